/*
 * Drives the device vibrator through static calls: each vibrate method fetches the vibrator
 * service from the given context, keeps it in a shared field and starts vibrating, so vibrateStop
 * can later cancel it.
 */
package com.zenvito.agent.merchant.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * 需要添加权限:android.permission.VIBRATE
 */
public class RxVibrateTool {
    /**
     * Holds the vibrator from the most recent vibrate call; it stays null until one runs, so
     * vibrateStop does nothing before that.
     */
    private static Vibrator vibrator;

    /**
     * 震动一次
     */
    public static void vibrateOnce(Context context, int milliseconds) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }


    /**
     * 震动复杂模式。
     * <p>
     * 数组表示手机震动的模式，数组里第奇数个是不震动的间隔，偶数个表示震动的间隔
     *
     * @param pattern  数组表示手机震动的模式，数组里第奇数个是不震动的间隔，偶数个表示震动的间隔
     * @param isRepeat 震动是否重复。若值为-1，则只震动一次；若值为0，则一直重复震动
     */
    public static void vibrateComplicated(Context context, long[] pattern, int isRepeat) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, isRepeat);
    }

    /**
     * 停止震动
     */
    public static void vibrateStop() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

}
