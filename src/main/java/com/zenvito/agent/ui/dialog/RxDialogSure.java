/*
 * Single-button prompt: the constructor inflates the shared sure/cancel layout without a title bar
 * and keeps the title, content and sure TextViews, which callers reach through getters to set text
 * and the click listener.
 */
package com.zenvito.agent.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zenvito.agent.ui.R;

/**
 * 说明:只有一个确定按钮的提示框。视图在构造时创建，show 之前即可设置文字与点击事件；
 * 确定按钮默认不关闭对话框，由调用方设置的点击事件关闭。
 */
public class RxDialogSure extends Dialog {
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvSure;

    public RxDialogSure(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sure_cancel);
        mTvTitle = findViewById(R.id.dialog_tv_title);
        mTvContent = findViewById(R.id.dialog_tv_content);
        mTvSure = findViewById(R.id.dialog_tv_sure);
        // The layout is shared with the two-button dialog, so its cancel button and divider are
        // hidden here; GONE also gives up their space in the layout.
        findViewById(R.id.dialog_tv_cancel).setVisibility(View.GONE);
        findViewById(R.id.dialog_btn_divider).setVisibility(View.GONE);
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    public TextView getContentView() {
        return mTvContent;
    }

    public TextView getSureView() {
        return mTvSure;
    }
}
