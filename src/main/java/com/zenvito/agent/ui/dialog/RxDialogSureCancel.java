/*
 * Two-button confirm dialog whose constructor inflates the shared sure/cancel layout without a
 * title bar and keeps the four TextViews. Title and content are reached through getters, while the
 * two buttons are changed only through the setters for text, color and click listener.
 */
package com.zenvito.agent.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zenvito.agent.ui.R;

/**
 * 说明:确定/取消两个按钮的提示框。视图在构造时创建；两个按钮都不自动关闭对话框，
 * 由调用方设置的监听关闭。
 */
public class RxDialogSureCancel extends Dialog {
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvSure;
    private TextView mTvCancel;

    public RxDialogSureCancel(Context context) {
        super(context);
        // requestWindowFeature has to come before setContentView, because a Dialog rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sure_cancel);
        mTvTitle = findViewById(R.id.dialog_tv_title);
        mTvContent = findViewById(R.id.dialog_tv_content);
        mTvSure = findViewById(R.id.dialog_tv_sure);
        mTvCancel = findViewById(R.id.dialog_tv_cancel);
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    public TextView getContentView() {
        return mTvContent;
    }

    public void setSure(String text) {
        mTvSure.setText(text);
    }

    public void setCancel(String text) {
        mTvCancel.setText(text);
    }

    /**
     * The color is a packed ARGB int such as 0xFF333333, not a color resource id.
     */
    public void setSureColor(int color) {
        mTvSure.setTextColor(color);
    }

    public void setCancelColor(int color) {
        mTvCancel.setTextColor(color);
    }

    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        mTvCancel.setOnClickListener(listener);
    }
}
