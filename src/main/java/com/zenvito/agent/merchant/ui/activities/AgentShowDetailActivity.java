/*
 * Shows one agent's details in four tabs. initViews reads the agent id from the "orgId" intent
 * extra, and loadData issues a GET to /org/orgQueryDetail with that id under queryOrgId. On a
 * non-empty response, success builds the tabs and pager and posts the raw JSON as a sticky
 * EventCenter event for the pages. An error shows the no-content view instead.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.ui.adapter.AgentDetailAdapter;
import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;
import com.garvoza.jingling.network.HttpMethod;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

@Layout(layoutId = R.layout.activity_agent_show_detail)
public class AgentShowDetailActivity extends BaseActivity implements ISingleCallback {
    @BindView(R.id.agent_show_tablayout)
    TabLayout agentShowTablayout;
    @BindView(R.id.agent_show_viewpager)
    ViewPager agentShowViewpager;

    private SinglePresenterImpl singlePresenter;
    private AgentDetailAdapter agentDetailAdapter;
    /**
     * Set in initViews and read by getParams_2. If the intent lacks the extra, getParams_2 puts
     * null under queryOrgId.
     */
    private String orgId;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        orgId = getIntent().getStringExtra("orgId");

    }

    @Override
    protected void loadData() {
        singlePresenter = new SinglePresenterImpl(this);
        //请求单个代理商详情
        singlePresenter.doRequest(true, HttpMethod.GET);
    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("queryOrgId", orgId);
        return params;
    }

    @Override
    public void success(String result) {
        if (!TextUtils.isEmpty(result)) {
            agentShowTablayout.addTab(agentShowTablayout.newTab().setText("基础信息"));
            agentShowTablayout.addTab(agentShowTablayout.newTab().setText("基础成本"));
            agentShowTablayout.addTab(agentShowTablayout.newTab().setText("活动成本"));
            agentShowTablayout.addTab(agentShowTablayout.newTab().setText("结算信息"));

            agentDetailAdapter = new AgentDetailAdapter(getSupportFragmentManager());
            agentShowViewpager.setAdapter(agentDetailAdapter);
            // A limit of 4 keeps every page of this four-page pager alive once created, so pages
            // are not destroyed when the user switches tabs.
            agentShowViewpager.setOffscreenPageLimit(4);

            //发送代理商单个详情Json至Fragment
            EventBus.getDefault().postSticky(new EventCenter<String>(EventCode.AGENT_INFO_FRESH, result));
            // The JSON was posted sticky just above, so EventBus keeps it for pages that subscribe
            // after they are created. setupWithViewPager then links tab selection and page swipes.
            agentShowTablayout.setupWithViewPager(agentShowViewpager);
        }

    }

    @Override
    public void error(String error) {
        // Shows the no-content view with an empty message, and no tabs are built.
        showNoContentView("");
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getUrl() {
        return "/org/orgQueryDetail";
    }
}
