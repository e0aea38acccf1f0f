package com.zenvito.agent.merchant.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 管理：BaseActivity 创建时加入、销毁时移除，按 getTAG() 关闭指定页面。
 */
public class AppActManager {

    private static AppActManager instance;
    private final List<BaseActivity> activities = new ArrayList<>();

    private AppActManager() {
    }

    public static AppActManager getInstance() {
        if (instance == null) {
            instance = new AppActManager();
        }
        return instance;
    }

    void add(BaseActivity activity) {
        activities.add(activity);
    }

    void remove(BaseActivity activity) {
        activities.remove(activity);
    }

    /**
     * The screen on top: the last one opened that is not finishing, or null.
     */
    BaseActivity currentActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    /**
     * Finishes every open screen whose getTAG() equals tag (the screens of the agent flow return
     * their class name).
     */
    public void finish(String tag) {
        for (BaseActivity activity : new ArrayList<>(activities)) {
            if (tag.equals(activity.getTAG())) {
                activity.finish();
            }
        }
    }

    void finishAll() {
        for (BaseActivity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
