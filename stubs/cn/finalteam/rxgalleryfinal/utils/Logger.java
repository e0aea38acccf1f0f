/*
 * Stand-in for RxGalleryFinal's cn.finalteam.rxgalleryfinal.utils.Logger (the library is not served
 * here): writes to the Android log under the tag "RxGalleryFinal".
 */
package cn.finalteam.rxgalleryfinal.utils;

import android.util.Log;

public class Logger {

    private static final String TAG = "RxGalleryFinal";

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
