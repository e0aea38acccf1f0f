/*
 * Colored toasts drawn as a rounded TextView, sharing one application Context and one main-thread
 * Handler that init sets up; both are null until init runs. The four public methods differ only in
 * background color and all go through show, which reposts itself to the main thread when called
 * from elsewhere. On the main thread, show replaces the toast's default view with the custom one.
 */
package com.zenvito.agent.ui.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 说明:Toast 工具，使用前须在 Application 中调用 {@link #init(Context)}。
 * error 红底、success 绿底、warning 橙底、showToast 灰底。
 */
public class RxToast {
    private static final int COLOR_ERROR = Color.parseColor("#D50000");
    private static final int COLOR_SUCCESS = Color.parseColor("#388E3C");
    private static final int COLOR_WARNING = Color.parseColor("#FFA900");
    private static final int COLOR_NORMAL = Color.parseColor("#353A3E");

    /**
     * 保存的是 Application 的 Context，不会泄漏 Activity
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    /**
     * Handler on the main looper that moves calls from other threads onto the UI thread.
     */
    private static Handler mainHandler;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void error(String message) {
        show(message, COLOR_ERROR);
    }

    public static void success(String message) {
        show(message, COLOR_SUCCESS);
    }

    public static void warning(String message) {
        show(message, COLOR_WARNING);
    }

    public static void showToast(String message) {
        show(message, COLOR_NORMAL);
    }

    @SuppressWarnings("deprecation")
    private static void show(final String message, final int color) {
        // Toast 只能在主线程显示，其它线程的调用转到主线程
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The reposted call runs on the main thread, so this second pass reaches the
                    // display branch.
                    show(message, color);
                }
            });
            return;
        }
        // A null message shows an empty toast instead of being passed on to makeText.
        String text = message == null ? "" : message;
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // setView is deprecated, which is why show carries the suppression; the custom view
        // replaces the default toast layout.
        toast.setView(createView(text, color));
        toast.show();
    }

    private static TextView createView(String text, int color) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        // Padding is 16dp horizontally and 10dp vertically, which is 48 and 30 px at density 3.
        int h = (int) (16 * density);
        int v = (int) (10 * density);
        view.setPadding(h, v, h, v);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(8 * density);
        view.setBackground(background);
        return view;
    }
}
