/*
 * Shows the same loading layout in a dialog without a title, on a transparent window, with setters
 * for the spinner colour and for the text below it.
 */
package com.zenvito.agent.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvito.agent.ui.R;

/**
 * 说明:网络请求时的加载框（转圈 + 文字，默认“加载中...”）
 */
public class RxDialogLoading extends Dialog {
    private ProgressBar mProgressBar;
    private TextView mTvText;

    public RxDialogLoading(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        // The transparent window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mProgressBar = findViewById(R.id.dialog_loading_progress);
        mTvText = findViewById(R.id.dialog_loading_text);
    }

    /**
     * 转圈的颜色
     */
    public void setLoadingColor(int color) {
        // SRC_IN tints the spinner's indeterminate drawable with the colour while keeping its
        // shape.
        mProgressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void setLoadingText(String text) {
        mTvText.setText(text);
    }
}
