/*
 * Payment sound setting screen with a single switch. loadData requests "/account/sound" with ext=1
 * while isFirst is true. success reads "paysound" and checks the switch for "0", then clears
 * isFirst, so later switch changes each send a request with no parameters. Every switch change,
 * including the one caused by success, posts a VOLUME_ON_OFF event with 0 for on and 1 for off and
 * records that value. The value is saved to SharedUtil on destroy.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.common.ResourceProvider;
import com.garvoza.jingling.network.tools.SharedUtil;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 支付设置
 */
@Layout(layoutId = R.layout.activity_put_set)
public class PutSetttingActivity extends BaseActivity implements ISingleCallback {
    /**
     * Created in initViews, and loadData uses it, so loadData depends on initViews having run.
     */
    private SinglePresenterImpl mSinglePresenter;
    @BindView(R.id.put_item_switch)
    SwitchCompat mPutItemSwitch;
    //默认是一次
    private boolean isFirst = true;
    /**
     * Last switch state: 0 means on, 1 means off. It stays 0 if the switch never changes, and that
     * value is what onDestroy saves.
     */
    private int volume_tag = 0;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mSinglePresenter = new SinglePresenterImpl(this);
        //效果：0是开，1是关
        mPutItemSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked in success runs while isFirst is still true, so restoring the server
                // state sends no request back, but it still posts the event.
                if (!isFirst) {
                    mSinglePresenter.doRequest(false, HttpMethod.POST);
                }
                if (isChecked) {
                    EventBus.getDefault().post(new EventCenter<>(EventCode.VOLUME_ON_OFF, 0));
                    volume_tag = 0;
                } else {
                    EventBus.getDefault().post(new EventCenter<>(EventCode.VOLUME_ON_OFF, 1));
                    volume_tag = 1;
                }
            }
        });
    }

    @Override
    protected void loadData() {
        mSinglePresenter.doRequest(false, HttpMethod.POST);
    }

    @Override
    public String getUrl() {
        return "/account/sound";
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // Only the first request carries ext=1; later requests send an empty map.
        if (isFirst) {
            params.put("ext", "1");
        }
        return params;
    }

    @Override
    public void success(String response) {
        // The response's "paysound" string: "0" means the sound is on; any other value, or a
        // missing one, means off.
        String volumeData = JSON.parseObject(response).getString("paysound");
        if (isFirst) {
            if ("0".equals(volumeData)) {
                mPutItemSwitch.setChecked(true);
            } else {
                mPutItemSwitch.setChecked(false);
            }
        }
        // Cleared after the first response of any value, so only that response drives the switch.
        isFirst = false;
    }

    @Override
    public void error(String message) {
        RxToast.error(message);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the last switch state when the screen closes, not at each toggle.
        SharedUtil.save(ResourceProvider.VOLUME_ON_OFF, volume_tag);
        isFirst = true;
    }
}
