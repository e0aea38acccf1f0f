/*
 * Shows one merchant's details in four swipeable tab pages. The merchant id arrives as the
 * "mercId" intent extra, and loadData posts it through a SinglePresenterImpl. This activity is the
 * presenter's ISingleCallback and receives the answer. success parses the "ext" object into a
 * MerchantQueryDetail and hands it to a MerchantDetailAdapter shown by the ViewPager, while error
 * shows the empty-content view.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.MerchantQueryDetail;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.ui.adapter.MerchantDetailAdapter;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.utils.LogUtils;

import java.util.WeakHashMap;

@Layout(layoutId = R.layout.activity_agent_show_detail)
public class MerchantShowDetailActivity extends BaseActivity implements ISingleCallback {

    @BindView(R.id.agent_show_tablayout)
    TabLayout agentShowTablayout;
    @BindView(R.id.agent_show_viewpager)
    ViewPager agentShowViewpager;
    private String mercId;
    private MerchantDetailAdapter merchantDetailAdapter;
    private SinglePresenterImpl singlePresenter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Null if the launching intent left out the extra; getParams_2 sends whatever is stored
        // here, so this must be read before the request is made.
        mercId = getIntent().getStringExtra("mercId");
    }

    @Override
    protected void loadData() {
        // A fresh presenter is created on each loadData call, with this activity passed as its
        // callback.
        singlePresenter = new SinglePresenterImpl(this);
        singlePresenter.doRequest(true, HttpMethod.POST);
    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The request carries this single entry; a null mercId is put as is.
        params.put("mercId", mercId);

        return params;
    }

    @Override
    public void success(String result) {
        // An empty response does nothing at all: no tabs are added and no empty view is shown.
        if(!TextUtils.isEmpty(result)){
            // The "ext" object is turned back into JSON text and parsed again so fastjson can map
            // it onto MerchantQueryDetail.
            MerchantQueryDetail merchantQueryDetail = JSON.parseObject(JSON.parseObject(result).getJSONObject("ext").toJSONString(), MerchantQueryDetail.class);
            LogUtils.e("merchantQueryDetail "+ merchantQueryDetail.getMercId());
            agentShowTablayout.addTab(agentShowTablayout.newTab().setText("基础信息"));
            agentShowTablayout.addTab(agentShowTablayout.newTab().setText("资质信息"));
            agentShowTablayout.addTab(agentShowTablayout.newTab().setText("产品信息"));
            agentShowTablayout.addTab(agentShowTablayout.newTab().setText("结算信息"));

            merchantDetailAdapter = new MerchantDetailAdapter(getSupportFragmentManager(), merchantQueryDetail);
            agentShowViewpager.setAdapter(merchantDetailAdapter);
            // With four pages, a limit of 3 keeps every other page alive, so switching tabs never
            // has to rebuild a page.
            agentShowViewpager.setOffscreenPageLimit(3);
            agentShowTablayout.setupWithViewPager(agentShowViewpager);

        }
    }

    @Override
    public void error(String result) {
        // Every failure, whatever its message, replaces the content with the no-content view.
        showNoContentView("");
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getUrl() {
        return "/merchant/getMerchantDetails";
    }
}
