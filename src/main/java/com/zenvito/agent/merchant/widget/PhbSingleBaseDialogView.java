/*
 * Shows a dialog with a title, a content text and one button. The setters only store strings in
 * fields. onCreate inflates the layout and copies those strings into the views, so the texts must
 * be set before the dialog is first shown. A click on the button passes the dialog to the confirm
 * listener if one is set. The button does not dismiss the dialog by itself.
 */
package com.zenvito.agent.merchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvito.agent.merchant.R;

/**
 * 单一按钮提示框
 */
public class PhbSingleBaseDialogView extends Dialog{
    private String confirmText;
    private String conCancelText;
    private String content;
    private String title;

    //界面上的控件
    TextView customDiagloTvTitle;
    TextView customDialogContentLayout;
    Button customDiagloBtnConfirm;

    //用于回调的接口变量
    private OnConfirmListener onConfirmListener;
    private OnCancelListener onCancelListener;

    private Context context;

    public PhbSingleBaseDialogView(Context context) {
        super(context);
        this.context = context;
    }

    public PhbSingleBaseDialogView(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain all three ids used below, otherwise findViewById returns null
        // and the later setOnClickListener or setText calls throw.
        setContentView(R.layout.layout_modify_model_dialog);

        customDiagloTvTitle = findViewById(R.id.custom_dialog_tv_title);
        // The single button is looked up under the id custom_dialog_btn_cancel and is used as the
        // confirm button.
        customDiagloBtnConfirm = findViewById(R.id.custom_dialog_btn_cancel);
        customDialogContentLayout = findViewById(R.id.custom_dialog_content_layout);

        //确定按钮监听
        customDiagloBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so one set after the dialog opens
                // still receives clicks. With none set, the click does nothing and the dialog
                // stays open.
                if (null != onConfirmListener) {
                    onConfirmListener.onConfirm(PhbSingleBaseDialogView.this);
                }
            }
        });
        // Texts are applied only here, and Dialog runs onCreate once per instance, so setter calls
        // after the first show do not update the views.
        customDiagloBtnConfirm.setText(confirmText);
        customDiagloTvTitle.setText(title);
        customDialogContentLayout.setText(content);
    }

    //设置展示内容
    public void setContent(String content){
        this.content = content;
    }

    //true则按空白处或返回键消失；false不会
    public void cancelable(boolean cancelable){
        this.setCancelable(cancelable);
    }

    //设置标题
    public void setCustomDialogTvTitle(String title){
        this.title = title;
    }

    //设置确定按钮的文字
    public void setConfirmText(String name) {
        this.confirmText = name;
    }

    //保存取消文字
    public void setCancelText(String name) {
        this.conCancelText = name;
    }
    //展示自定义对话框
    public void showDialog() {
        // The first show creates the dialog, which runs onCreate and applies the stored title,
        // content and button text.
        this.show();
    }

    /**
     *  监听设置
     *  定义两种回调接口：确定回调和取消回调
     */
    public interface OnConfirmListener {
        /**
         * 点击确定按钮事件
         */
        public void onConfirm(PhbSingleBaseDialogView dialog);
    }

    public interface OnCancelListener {
        /**
         * 取消事件
         */
        public void onCancel(PhbSingleBaseDialogView dialog);
    }

    //设置监听实例
    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.onConfirmListener = confirmListener;
    }
    public void setOnCancelListener(OnCancelListener cancleListener) {
        this.onCancelListener = cancleListener;
    }
}
