package com.garvoza.jingling.network.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * App-wide objects of the network module. The Application calls init(Context) before anything
 * else; RestClient takes the OkHttpClient once, when its class loads.
 */
public final class Eleves {
    private static Context sContext;
    private static Handler sHandler;
    private static OkHttpClient sOkHttpClient;

    private Eleves() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
        sHandler = new Handler(Looper.getMainLooper());
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
    }

    public static Context getApplicationContext() {
        return sContext;
    }

    // Runs posted work on the main thread.
    public static Handler getHandler() {
        return sHandler;
    }

    public static OkHttpClient getOkHttpClient() {
        return sOkHttpClient;
    }
}
