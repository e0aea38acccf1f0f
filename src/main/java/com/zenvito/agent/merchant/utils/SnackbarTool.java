/*
 * Shows short-duration Snackbar messages anchored to a view, optionally with one action button;
 * newSnackbar builds the same message without showing it, leaving the caller to customise it and
 * call show.
 */
package com.zenvito.agent.merchant.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarTool {

    public static void show(View view, String title) {
        Snackbar.make(view, title, Snackbar.LENGTH_SHORT).show();
    }

    public static void show(View view, String title, String actionName, View.OnClickListener listener) {
        Snackbar.make(view, title, Snackbar.LENGTH_SHORT).setAction(actionName, listener).show();
    }

    public static Snackbar newSnackbar(View view, String title) {
        return Snackbar.make(view, title, Snackbar.LENGTH_SHORT);
    }

}
