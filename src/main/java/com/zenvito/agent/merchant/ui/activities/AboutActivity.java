/*
 * Screen whose one action is logging out, with an app upgrade check each time its data loads.
 * Tapping the logout button opens a confirm dialog, and confirming sends a DELETE to /session
 * through a SinglePresenterImpl that uses this activity as its callback for the URL, the
 * parameters and the results. On success it shows the server's msg, clears every SharedUtil key,
 * closes itself and the main tab screen, and opens the login screen. On error it only shows the
 * error text.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.ui.loader.ElvesRemind;
import com.zenvito.agent.ui.util.RxToast;
import com.tencent.bugly.beta.Beta;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.tools.SharedUtil;

import java.util.WeakHashMap;

@Layout(layoutId = R.layout.activity_logout)
public class AboutActivity extends BaseActivity implements ISingleCallback {


    private SinglePresenterImpl mSinglePresenter;

    @Override
    protected void initViews(Bundle savedInstanceState) {

        mSinglePresenter = new SinglePresenterImpl(this);
    }

    @Override
    protected void loadData() {
        Beta.checkUpgrade(false, false);
    }
    @BindView(R.id.btn_logout) Button btnLogout;

    @OnClick(R.id.btn_logout)
    public void Logout() {
        ElvesRemind.DialogSureCancel(this,"提示","是否退出登录？",new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                mSinglePresenter.doRequest(false, HttpMethod.DELETE);
                // The dialog is closed through the static instance held by ElvesRemind, not
                // through the clicked view.
                ElvesRemind.rxDialogSureCancel.cancel();
            }
        });
    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {

        return new WeakHashMap<>();
    }

    @Override
    public void success(String s) {

        JSONObject jsonObject = JSONObject.parseObject(s);
        RxToast.success(jsonObject.getString("msg"));

        //清空全部缓存
        SharedUtil.clearAllKey();

        // Relies on MainTabActivity.instance pointing at the open main screen; finishing both
        // before forwarding means back from login returns to neither.
        AboutActivity.this.finish();
        //注销成功，退掉首页，跳转到login界面重新登录
        MainTabActivity.instance.finish();
        forward(LoginActivity.class);
    }

    @Override
    public void error(String s) {
        RxToast.error(s);
    }


    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getUrl() {
        return "/session";
    }
}
