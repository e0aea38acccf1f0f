/*
 * Handles a broadcast with a deviceToken extra and registers that token by POSTing it, with
 * osplatform set to Android, to /device. Registration happens only when the token is non-empty and
 * the stored TOKEN and UID values are both non-empty; otherwise the broadcast is ignored. The
 * context and token are kept in fields so that BindPush can read them after onReceive stores them.
 */
package com.zenvito.agent.merchant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.merchant.utils.LogUtils;
import com.zenvito.agent.ui.util.RxDataTool;
import com.garvoza.jingling.network.RestClient;
import com.garvoza.jingling.network.callback.ISuccess;
import com.garvoza.jingling.network.tools.SharedUtil;

import java.util.WeakHashMap;

public class PushReceiver extends BroadcastReceiver {
    private Context mContext;
    private String deviceToken;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        deviceToken = intent.getStringExtra("deviceToken");
        LogUtils.e("PushReceiver deviceToken "+deviceToken);
        if (!RxDataTool.isEmpty(deviceToken)){
            BindPush();
        }
    }

    private void BindPush(){
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("deviceToken", deviceToken);
        params.put("osplatform", "Android");
        String token = SharedUtil.read("TOKEN", "");
        final String uid = SharedUtil.read("UID", "");
        // Both stored values must be non-empty, so a broadcast that arrives before TOKEN and UID
        // are saved sends nothing.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(uid)) {
            RestClient.builder().url("/device")
                    .params(params)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            // Only the msg field of a non-empty response is logged, and no other
                            // outcome is acted on.
                            if (!TextUtils.isEmpty(response)){
                                LogUtils.e("pushReceiver", JSON.parseObject(response).getString("msg"));
                            }

                        }
                    })
                    .build().post();
        }
    }
}
