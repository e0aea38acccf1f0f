package com.zenvito.agent.merchant.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zenvito.agent.merchant.ui.activities.LoginActivity;
import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;
import com.zenvito.agent.ui.loader.ElvesRemind;
import com.garvoza.jingling.network.tools.SharedUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述 : 业务 Activity 基类：默认带标题栏，登记到 AppActManager，并接收 EventBus 事件。
 */
public abstract class BaseActivity extends QuickActivity {

    /**
     * True once this screen has shown the login-expired dialog; the dialog's button then posts
     * the event again, which leads to Login.
     */
    private boolean tokenExpired = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppActManager.getInstance().add(this);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        AppActManager.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected boolean isSwitchFragment() {
        return false;
    }

    @Override
    protected void backEvent() {
        finish();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Every open screen gets the event; only the one on top answers the expired login.
        if (eventCenter.getEventCode() == EventCode.token_fail_code
                && AppActManager.getInstance().currentActivity() == this) {
            if (!tokenExpired) {
                tokenExpired = true;
                ElvesRemind.expiredDialogSure(this, LoginActivity.class);
            } else if (ElvesRemind.rxDialogSure == null || !ElvesRemind.rxDialogSure.isShowing()) {
                // The dialog's button: drop the session and leave every screen for Login.
                SharedUtil.clear("TOKEN");
                SharedUtil.clear("UID");
                AppActManager.getInstance().finishAll();
                forward(LoginActivity.class);
            }
        }
        receiveEvent(eventCenter);
    }

    /**
     * Screens override this to react to events.
     */
    protected void receiveEvent(EventCenter eventCenter) {
    }
}
