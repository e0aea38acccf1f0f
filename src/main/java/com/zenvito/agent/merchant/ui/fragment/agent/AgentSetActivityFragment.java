/*
 * Shows the list of activities and their rate settings for an agent's first registration, and
 * fills it from two sources. The fragment registers with EventBus in onCreate and unregisters in
 * onDestroy. While registered, an AGENT_INFO_FRESH event carrying agent JSON is parsed, and its
 * activityFee list is shown. As an ISingleCallback, the fragment supplies the path
 * /org/getAllActivity with no parameters, and success shows the reply's "list" array. Both paths
 * build a new adapter from the current agentMerchantReq, so whichever result arrives last is the
 * one shown.
 */
package com.zenvito.agent.merchant.ui.fragment.agent;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseFragment;
import com.zenvito.agent.merchant.model.AgentActivityResponse;
import com.zenvito.agent.merchant.model.AgentMerchantReq;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.ui.adapter.AgentFramentActivitySetUpAdapter;
import com.zenvito.agent.merchant.utils.LogUtils;
import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;
import com.zenvito.agent.ui.util.RxToast;

import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：代理商 首次注册 ==》 开通活动列表
 *
 */

@Layout(layoutId = R.layout.fragment_auth_activity_set)
public class AgentSetActivityFragment extends BaseFragment implements ISingleCallback {

    /**
     * The request most recently parsed from an AGENT_INFO_FRESH event; it stays null until such an
     * event arrives, and each new adapter receives it.
     */
    private AgentMerchantReq agentMerchantReq;

    /**
     * Replaced, never updated, each time the event handler or success has items to show.
     */
    private AgentFramentActivitySetUpAdapter agentActivitySetUpAdapter;

    @BindView(R.id.fragment_agent_auth_activity_set)
    RecyclerView activityAgentAuthActivitySet;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventReceiver get events on the main thread; it is paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void loadData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiver(EventCenter eventCenter) {
        // Events with any other code are ignored.
        if (eventCenter.getEventCode() == EventCode.AGENT_INFO_FRESH) {
            String requser = (String) eventCenter.getData();
            // A null or empty payload returns early, so the field and the adapter keep their
            // previous values.
            if (TextUtils.isEmpty(requser)) {
                return;
            }
            agentMerchantReq = JSON.parseObject(requser, AgentMerchantReq.class);
            /**
             * 得到 开通的活动 费率 设置 活动列表
             */
            if (agentMerchantReq != null) {

                // A new layout manager is set for every parsed event, before any adapter is
                // attached.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activityAgentAuthActivitySet.getContext());
                activityAgentAuthActivitySet.setLayoutManager(linearLayoutManager);
                List<?> activityFeeArray =   agentMerchantReq.getActivityFee();
                LogUtils.e("activityFee =>" + JSON.toJSONString(activityFeeArray));
                // When activityFee is null or empty, no adapter is set and the no-content view is
                // not shown either, so the list keeps whatever it showed before.
                if (activityFeeArray != null && activityFeeArray.size() > 0) {
                    // The untyped list is written back to JSON text and parsed again, which turns
                    // each element into a ListBean.
                    List<AgentActivityResponse.ListBean> agentActivityResponseList = JSON.parseArray(JSON.toJSONString(activityFeeArray), AgentActivityResponse.ListBean.class);
                    activityAgentAuthActivitySet.setHasFixedSize(true);
                    agentActivitySetUpAdapter = new AgentFramentActivitySetUpAdapter(getActivity(),agentActivityResponseList,agentMerchantReq);
                    activityAgentAuthActivitySet.setAdapter(agentActivitySetUpAdapter);
                }
            } else {
                // Reached only when parsing produced no object, for example when the payload is
                // the JSON text null.
                showNoContentView("无活动记录");
            }


        }
    }

    @Override
    public String getUrl() {
        return "/org/getAllActivity";
    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        // A fresh empty map is returned on each call, so the request carries no parameters.
        return new WeakHashMap<>();
    }

    @Override
    public void success(String result) {
        // An empty result, a reply without a "list" key, or an empty list all leave the current
        // adapter in place.
        if (!TextUtils.isEmpty(result)) {
            JSONObject jsonObject = JSON.parseObject(result);
            JSONArray list = jsonObject.getJSONArray("list");
            if (list != null && list.size() > 0) {
                // 开通活动列表
                List<AgentActivityResponse.ListBean> agentActivityResponseList = JSON.parseArray(list.toString(), AgentActivityResponse.ListBean.class);
                // Passes agentMerchantReq as it stands, which is null if no event has arrived yet.
                agentActivitySetUpAdapter = new AgentFramentActivitySetUpAdapter(getActivity(),agentActivityResponseList,agentMerchantReq);
                activityAgentAuthActivitySet.setHasFixedSize(true);
                activityAgentAuthActivitySet.setAdapter(agentActivitySetUpAdapter);

            }

        }
    }

    @Override
    public void error(String msg) {
        RxToast.error(msg);
    }

    @Override
    public Context getIContext() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
