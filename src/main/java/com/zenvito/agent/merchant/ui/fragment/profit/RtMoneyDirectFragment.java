/*
 * Loads the cash-back records sent with proType "1" and lists them in a RecyclerView hosted by
 * ReturnMoneyActivity. loadData builds the list and adapter from the activity's date info, creates
 * the presenter with this fragment as its ISingleCallback and sends the first POST. The callback
 * side supplies getUrl, getParams_2 and getIContext, and success or error receives the reply. An
 * RT_MONEY_TIME_QUERY_TWO event on EventBus copies the activity's current range into the adapter
 * and sends the query again.
 */
package com.zenvito.agent.merchant.ui.fragment.profit;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseFragment;
import com.zenvito.agent.merchant.model.RtMoneyInfo;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.ui.activities.profit.ReturnMoneyActivity;
import com.zenvito.agent.merchant.ui.adapter.RtMoneyBelongAdapter;
import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;
import com.zenvito.agent.ui.util.RxDataTool;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 返现明细（直接代理商）
 *
 */
@Layout(layoutId = R.layout.fragment_rt_direct_money)
public class RtMoneyDirectFragment extends BaseFragment implements ISingleCallback {

    /**
     * Set by RtMoneyDirectFragment_ViewBinding from R.id.rv_direct_money and set back to null by
     * its unbind.
     */
    @BindView(R.id.rv_direct_money)
    RecyclerView mRvDirectMoney;

    private SinglePresenterImpl mSinglePresenter;
    /**
     * Starts empty and is handed to the adapter in loadData; success later points this field at
     * the newly parsed list and passes that list to adapter.update.
     */
    private List<RtMoneyInfo> mRtMoneyInfos = new ArrayList<>();
    private RtMoneyBelongAdapter mRtMoneyBelongAdapter;
    /**
     * Filled by the cast in loadData, which throws ClassCastException if the host activity is of
     * any other type; every request parameter and the adapter's date range are read through it.
     */
    private ReturnMoneyActivity mMoneyActivity;

    public static RtMoneyDirectFragment newInstance() {
        return new RtMoneyDirectFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        // Passes true to BaseFragment's lazy-load switch.
        setLazyLoadData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadData() {
        mMoneyActivity = (ReturnMoneyActivity) getActivity();
        mSinglePresenter = new SinglePresenterImpl(this);
        mRvDirectMoney.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvDirectMoney.setHasFixedSize(true);  //设置固定大小
        //设置适配器
        mRtMoneyBelongAdapter = new RtMoneyBelongAdapter(getActivity(), R.layout.item_rt_money, mRtMoneyInfos
                , mMoneyActivity.getDateInfo().getBegin_year()
                , mMoneyActivity.getDateInfo().getEnd_year()
                , "1");
        // The adapter above takes the activity's begin and end years and the type "1", the same
        // value getParams_2 sends as proType, so the two must be changed together.
        mRvDirectMoney.setAdapter(mRtMoneyBelongAdapter);
        mSinglePresenter.doRequest(true, HttpMethod.POST);
    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        // Builds a fresh map on each call from the activity's current date info, so a changed
        // range reaches the next request without any extra step.
        WeakHashMap<String, Object> rtMoneyMap = new WeakHashMap<>();
        rtMoneyMap.put("orgNm", mMoneyActivity.getDateInfo().getOrgNm());
        rtMoneyMap.put("acDtStart", mMoneyActivity.getDateInfo().getBegin_year());
        rtMoneyMap.put("acDtEnd", mMoneyActivity.getDateInfo().getEnd_year());
        // "1" here versus "2" in RtMoneyNoDirectFragment is the only difference between the two
        // requests.
        rtMoneyMap.put("proType", "1");
        return rtMoneyMap;
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the UI thread, so the adapter and view calls below
     * run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventCenter eventCenter) {
        if (eventCenter != null) {
            switch (eventCenter.getEventCode()) {
                // Uses the adapter and presenter that loadData creates, so this event is only
                // handled correctly after loadData has run.
                case EventCode.RT_MONEY_TIME_QUERY_TWO://日期范围变更，重新查询
                    mRtMoneyBelongAdapter.setEndTime(mMoneyActivity.getDateInfo().getEnd_year());
                    mRtMoneyBelongAdapter.setStartTime(mMoneyActivity.getDateInfo().getBegin_year());
                    // The new range is already in the activity, so getParams_2 picks it up;
                    // success then replaces the rows.
                    mSinglePresenter.doRequest(true, HttpMethod.POST);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void success(String result) {
        // JSON.parseObject throws if the reply is not valid JSON, and error is not reached in that
        // case.
        JSONObject jsonObject = JSON.parseObject(result);
        // The "list" member is read back as text and then parsed into RtMoneyInfo objects.
        String rtMoneyJsonStr = jsonObject.getString("list");
        mRtMoneyInfos = JSON.parseArray(rtMoneyJsonStr, RtMoneyInfo.class);
        // On an empty result the list is hidden and the "暂无返现记录" message is shown, but the adapter
        // is not updated, so the previous rows stay in it until the next non-empty reply.
        if (RxDataTool.isEmpty(mRtMoneyInfos)) {
            mRvDirectMoney.setVisibility(View.GONE);
            showNoContentView("暂无返现记录");
        } else {
            mRvDirectMoney.setVisibility(View.VISIBLE);
            hideNoContentView();
            mRtMoneyBelongAdapter.update(mRtMoneyInfos);
        }
    }

    @Override
    public void error(String result) {
        // Shows the failure text as a toast and leaves the current list and its visibility
        // unchanged.
        RxToast.error(result);
    }

    @Override
    public Context getIContext() {
        return getActivity();
    }

    @Override
    public String getUrl() {
        // Same endpoint as the non-direct fragment; only proType separates the two queries.
        return "/profit/query/returnMoney";
    }

    @Override
    protected boolean isLoadData() {
        return true;
    }
}
