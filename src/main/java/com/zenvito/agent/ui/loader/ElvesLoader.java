/*
 * Shows one app-wide modal loading dialog and hides it again. Both loadingHttp overloads first
 * cancel any dialog still held in the static field. They then build a fresh dialog that neither
 * back key nor outside touch can close, tinted lightseagreen. So at most one loader is referenced
 * at a time, and stopLoading cancels it.
 */
package com.zenvito.agent.ui.loader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.zenvito.agent.ui.R;
import com.zenvito.agent.ui.dialog.RxDialogLoading;

public class ElvesLoader {
    @SuppressLint("StaticFieldLeak")
    public static RxDialogLoading mDialogLoading = null;

    public static void loadingHttp(Context context) {
        if (mDialogLoading != null) {
            mDialogLoading.cancel();
        }

        mDialogLoading = new RxDialogLoading(context);
        mDialogLoading.setCanceledOnTouchOutside(false);
        mDialogLoading.setCancelable(false);
        mDialogLoading.setLoadingColor(ContextCompat.getColor(context, R.color.lightseagreen));

        if (!mDialogLoading.isShowing()) {
            mDialogLoading.show();
        }
    }

    public static void loadingHttp(Context context, String text) {
        if (mDialogLoading != null) {
            mDialogLoading.cancel();
        }

        mDialogLoading = new RxDialogLoading(context);
        mDialogLoading.setCanceledOnTouchOutside(false);
        mDialogLoading.setCancelable(false);
        // This is the only step that differs from the first overload.
        mDialogLoading.setLoadingText(text);
        mDialogLoading.setLoadingColor(ContextCompat.getColor(context, R.color.lightseagreen));

        if (!mDialogLoading.isShowing()) {
            mDialogLoading.show();
        }
    }

    /**
     * The field keeps the cancelled dialog, and the next loadingHttp cancels it again harmlessly
     * before replacing it.
     */
    public static void stopLoading() {
        if (mDialogLoading != null) {
            mDialogLoading.cancel();
        }
    }
}
