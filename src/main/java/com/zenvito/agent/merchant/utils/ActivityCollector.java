package com.zenvito.agent.merchant.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 已打开 Activity 的登记表；QuickActivity 在 onCreate 时登记，在 finish/onDestroy 时移除同一个弱引用。
 */
public class ActivityCollector {

    private static final List<WeakReference<Activity>> activityList = new ArrayList<>();

    public static void add(WeakReference<Activity> weakRefActivity) {
        activityList.add(weakRefActivity);
    }

    /**
     * Called twice per activity (finish and onDestroy); the second call finds nothing to remove.
     */
    public static void remove(WeakReference<Activity> weakRefActivity) {
        activityList.remove(weakRefActivity);
    }
}
