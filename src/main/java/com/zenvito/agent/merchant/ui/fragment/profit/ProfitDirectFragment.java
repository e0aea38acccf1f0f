/*
 * Lists the profit records for proType "1" in a RecyclerView inside ProfitQueryActivity. onCreate
 * registers the fragment on the default EventBus and turns on lazy loading. loadData then builds
 * the presenter and adapter and starts a POST through SinglePresenterImpl, which is built with
 * this fragment as its ISingleCallback. The request path comes from getUrl, and the parameters
 * from getParams_2, which reads the host activity's shared date info. The reply arrives in success
 * or error. A PROFIT_QUERT_TIME_SELECT_TWO event repeats the request with the current date info.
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
import com.zenvito.agent.merchant.model.ProfitInfo;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.ui.activities.profit.ProfitQueryActivity;
import com.zenvito.agent.merchant.ui.adapter.ProfitBelongAdapter;
import com.zenvito.agent.merchant.widget.SpaceItemDecoration;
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

@Layout(layoutId = R.layout.fragment_direct_belong)
public class ProfitDirectFragment extends BaseFragment implements ISingleCallback {
    /**
     * Bound by ProfitDirectFragment_ViewBinding. It is hidden whenever a reply carries no records.
     */
    @BindView(R.id.rv_direct)
    RecyclerView mRvDirect;
    private ProfitBelongAdapter mProfitBelongAdapter;
    /**
     * Set in loadData. getParams_2 and the adapter both read the activity's date info object
     * through it.
     */
    private ProfitQueryActivity mQueryActivity;
    private SinglePresenterImpl mSinglePresenter;

    /**
     * 直控机构归属
     */
    public static ProfitDirectFragment newInstance() {
        return new ProfitDirectFragment();
    }

    /**
     * Replaced by each successful reply and then passed to the adapter.
     */
    private List<ProfitInfo> mProfitInfos;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens once, in onCreate. The matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        setLazyLoadData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the view is gone, so onEventBus is not called on a fragment
        // without views.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadData() {
        // The cast requires the host to be ProfitQueryActivity, otherwise it throws
        // ClassCastException.
        mQueryActivity = (ProfitQueryActivity) getActivity();
        mSinglePresenter = new SinglePresenterImpl(this);
        // Writes "1" into the activity's shared date info. ProfitNoDirectFragment writes "2" into
        // the same object, so the value left there depends on which loadData ran last.
        mQueryActivity.getDateInfo().setProType("1");
        // Starts with an empty list. Rows appear only after success calls update.
        mProfitBelongAdapter = new ProfitBelongAdapter(getActivity(), R.layout.item_direct_belong, new ArrayList<>(), mQueryActivity.getDateInfo());
        mRvDirect.setLayoutManager(new LinearLayoutManager(baseActivity));
        mRvDirect.addItemDecoration(new SpaceItemDecoration(baseActivity, 1));
        mRvDirect.setHasFixedSize(true);
        mRvDirect.setAdapter(mProfitBelongAdapter);
        mSinglePresenter.doRequest(true, HttpMethod.POST);
    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("orgNm", mQueryActivity.getDateInfo().getOrgNm());
        weakHashMap.put("acDtStart", mQueryActivity.getDateInfo().getBegin_year());
        weakHashMap.put("acDtEnd", mQueryActivity.getDateInfo().getEnd_year());
        // proType is fixed here and does not depend on the date info value set in loadData.
        weakHashMap.put("proType", "1");
        return weakHashMap;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventCenter eventCenter) {
        if (eventCenter != null) {
            switch (eventCenter.getEventCode()) {
                // A change of the time selection re-sends the query. getParams_2 then picks up the
                // new begin and end values from the activity.
                case EventCode.PROFIT_QUERT_TIME_SELECT_TWO:
                    mSinglePresenter.doRequest(true, HttpMethod.POST);
                    break;
                default:
                    break;

            }
        }
    }

    @Override
    public void success(String result) {
        // Expects a JSON object with a "list" field holding an array of ProfitInfo. For example,
        // {"list":[]} gives an empty list, which hides the list and shows the "暂无数据" placeholder.
        JSONObject jsonObject = JSON.parseObject(result);
        String data = jsonObject.getString("list");
        mProfitInfos = JSON.parseArray(data, ProfitInfo.class);
        if (!RxDataTool.isEmpty(mProfitInfos)) {
            hideNoContentView();
            mRvDirect.setVisibility(View.VISIBLE);
            mProfitBelongAdapter.update(mProfitInfos);
        }  else {
            showNoContentView("暂无数据");
            mRvDirect.setVisibility(View.GONE);
        }
    }

    @Override
    public void error(String message) {
        // Failures are only shown as a toast. The list keeps whatever it showed before.
        RxToast.error(message);
    }

    @Override
    public Context getIContext() {
        return getActivity();
    }

    @Override
    public String getUrl() {
        // Same path as ProfitNoDirectFragment. The two queries differ only in the proType
        // parameter.
        return "/profit/query";
    }

    @Override
    protected boolean isLoadData() {
        return true;
    }
}
