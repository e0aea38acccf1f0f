/*
 * A dialog without a title, on a transparent window, that shows the loading layout with a settable
 * tip text and a getter for the Context it was made with.
 */
package com.zenvito.agent.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.zenvito.agent.ui.R;

/**
 * 说明:页面级加载框，记住创建它的 Context，QuickActivity 据此判断能否复用
 */
public class LoadingDialog extends Dialog {
    private final Context mContext;
    private TextView mTvTip;

    public LoadingDialog(Context context) {
        super(context);
        mContext = context;
        // This must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mTvTip = findViewById(R.id.dialog_loading_text);
    }

    public Context getLoadingDialogContext() {
        return mContext;
    }

    /**
     * 加载框下方的提示文字
     */
    public void setTip(String tip) {
        mTvTip.setText(tip);
    }
}
