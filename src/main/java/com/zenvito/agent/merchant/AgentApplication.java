package com.zenvito.agent.merchant;

import android.app.Application;
import android.content.Intent;

import com.garvoza.jingling.network.common.Eleves;
import com.garvoza.jingling.network.common.ResourceProvider;
import com.garvoza.jingling.network.tools.SharedUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.Bugly;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.zenvito.agent.merchant.receiver.PushReceiver;
import com.zenvito.agent.ui.util.RxToast;

/**
 * Sets up the app-wide parts before any screen: the network module, storage, toasts, the
 * server settings, logging, Bugly and push registration.
 */
public class AgentApplication extends Application {
    /** The action PushReceiver listens for; the push registration sends the device token with it. */
    public static final String ACTION_DEVICE_TOKEN = "com.zenvito.agent.merchant.DEVICE_TOKEN";

    @Override
    public void onCreate() {
        super.onCreate();
        Eleves.init(this);
        RxToast.init(this);
        ResourceProvider.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        Bugly.init(this, getString(R.string.bugly_app_id), false);
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                SharedUtil.save(ResourceProvider.SP_DEVICE_TOKEN, deviceToken);
                sendBroadcast(new Intent(ACTION_DEVICE_TOKEN).setClass(AgentApplication.this, PushReceiver.class)
                        .putExtra("deviceToken", deviceToken));
            }

            @Override
            public void onFailure(String code, String msg) {
                Logger.e("push register failed: " + code + " " + msg);
            }
        });
    }
}
