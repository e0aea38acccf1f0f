/*
 * Builds and shows the app's confirmation dialogs, each non-cancelable by the back key. The newest
 * dialog of each kind is kept in a public static field. Every call constructs a new dialog and
 * overwrites its field. Older dialogs are left open, except in expiredDialogSure, which first
 * cancels a showing sure-dialog. The year-month-day picker is returned unshown, for the caller to
 * configure and show. Confirming the expired-login dialog posts an EventCenter carrying
 * token_fail_code on the default EventBus.
 */
package com.zenvito.agent.ui.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.zenvito.agent.ui.R;
import com.zenvito.agent.ui.dialog.RxDialogSure;
import com.zenvito.agent.ui.dialog.RxDialogSureCancel;
import com.zenvito.agent.ui.dialog.RxDialogWheelYearMonthDay;
import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;

import org.greenrobot.eventbus.EventBus;

public class ElvesRemind {
    public static RxDialogSure rxDialogSure;
    public static RxDialogSureCancel rxDialogSureCancel;
    public static RxDialogWheelYearMonthDay mRxDialogWheelYearMonthDay;

    /**
     * Its button cancels this dialog. The local copy lets the click close this exact instance even
     * after a later call has replaced the field.
     */
    public static void DialogSure(Context context, String title, String content){
        rxDialogSure = new RxDialogSure(context);
        final RxDialogSure dialog = rxDialogSure;
        rxDialogSure.getTitleView().setText(title);
        rxDialogSure.getContentView().setText(content);
        rxDialogSure.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // The field is cleared only if it still points here. For example, after two
                // DialogSure calls, clicking the first dialog's button closes the first and leaves
                // the second in the field.
                if (rxDialogSure == dialog) {
                    rxDialogSure = null;
                }
            }
        });
        rxDialogSure.setCancelable(false);
        rxDialogSure.show();
    }

    /**
     * The caller's listener replaces any default, so the dialog closes only if that listener
     * closes it.
     */
    public static void DialogSure(Context context, String title, String content,View.OnClickListener listener){
        rxDialogSure = new RxDialogSure(context);
        rxDialogSure.getTitleView().setText(title);
        rxDialogSure.getContentView().setText(content);
        rxDialogSure.getSureView().setOnClickListener(listener);
        rxDialogSure.setCancelable(false);
        rxDialogSure.show();
    }

    /**
     * The caller's listener handles confirm and must close the dialog itself. Cancel closes this
     * instance.
     */
    public static void DialogSureCancel(Context context, String title, String content,View.OnClickListener listener){
        rxDialogSureCancel = new RxDialogSureCancel(context);
        // Captured so that the cancel click closes this dialog even after the field is reassigned.
        final RxDialogSureCancel dialog = rxDialogSureCancel;
        rxDialogSureCancel.getTitleView().setText(title);
        rxDialogSureCancel.getContentView().setText(content);
        rxDialogSureCancel.setSureListener(listener);
        // This cancels the dialog it was set on.
        rxDialogSureCancel.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        rxDialogSureCancel.setCancelable(false);
        rxDialogSureCancel.show();
    }

    /**
     * Both buttons run caller listeners, and neither closes the dialog unless the listener does.
     */
    public static void DialogSureAndCancel(Context context, String title, String content,View.OnClickListener listener1,View.OnClickListener listener2){
        rxDialogSureCancel = new RxDialogSureCancel(context);
        rxDialogSureCancel.getTitleView().setText(title);
        rxDialogSureCancel.getContentView().setText(content);
        rxDialogSureCancel.setSureListener(listener1);
        rxDialogSureCancel.setCancelListener(listener2);
        rxDialogSureCancel.setCancelable(false);
        rxDialogSureCancel.show();
    }

    /**
     * Same as DialogSureAndCancel, but the buttons read 是/否 (yes/no) and both use main_color.
     */
    public static void DialogSureAndCancelRemind(Context context, String title, String content,View.OnClickListener listener1,View.OnClickListener listener2){
        rxDialogSureCancel = new RxDialogSureCancel(context);
        rxDialogSureCancel.getTitleView().setText(title);
        rxDialogSureCancel.getContentView().setText(content);
        rxDialogSureCancel.setSure("是");
        rxDialogSureCancel.setCancel("否");
        rxDialogSureCancel.setSureColor(context.getResources().getColor(R.color.main_color));
        rxDialogSureCancel.setCancelColor(context.getResources().getColor(R.color.main_color));

        rxDialogSureCancel.setSureListener(listener1);
        rxDialogSureCancel.setCancelListener(listener2);
        rxDialogSureCancel.setCancelable(false);
        rxDialogSureCancel.show();
    }


    /**
     * Created on each call for the given context, startYear and endYear.
     */
    public static RxDialogWheelYearMonthDay DialogWheelYearMonthDay(Context context, int startYear, int endYear){
        // The helper stores the new dialog in the static field, and this returns that field.
        // Nothing shows it here.
        initWheelYearMonthDayDialog(context,startYear,endYear);
        return mRxDialogWheelYearMonthDay;
    }


    private static void initWheelYearMonthDayDialog(Context context, int startYear, int endYear){
        final RxDialogWheelYearMonthDay dialog = new RxDialogWheelYearMonthDay(context,startYear,endYear);
        mRxDialogWheelYearMonthDay = dialog;
        mRxDialogWheelYearMonthDay.setCancelable(false);
        // Only the cancel view is wired here, to close this instance.
        mRxDialogWheelYearMonthDay.getCancleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }


    /**
     * Activity.isDestroyed requires API 17.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void expiredDialogSure(Context context, Class sContext){
        // The old dialog is cancelled only when the context is not an Activity that is finishing
        // or destroyed. For a non-Activity context it is always cancelled.
        if (rxDialogSure != null && rxDialogSure.isShowing()) {
            // 宿主 Activity 已结束或销毁时不再关闭旧对话框
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing() || activity.isDestroyed()) {
                }else{
                    rxDialogSure.cancel();
                }
            }else{
                rxDialogSure.cancel();
            }
        }

        rxDialogSure = new RxDialogSure(context);
        rxDialogSure.setCancelable(false);
        rxDialogSure.getTitleView().setText("提示");
        rxDialogSure.getContentView().setText("登录失效，请重新登录");
        // The handler reads the field when clicked, not a captured local. It therefore dismisses
        // whichever dialog the field holds at that moment.
        rxDialogSure.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSure.dismiss();

                // Posted after dismiss, with a fixed string payload. Subscribers to
                // token_fail_code decide what happens next.
                EventBus.getDefault().post(new EventCenter<String>(EventCode.token_fail_code, "this is an event"));
            }
        });
        rxDialogSure.show();
    }
}
