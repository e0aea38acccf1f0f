/*
 * Lists the profit records for proType "2" in a RecyclerView hosted by ProfitQueryActivity. It
 * follows the same flow as ProfitDirectFragment: loadData sets up the adapter and presenter and
 * sends a POST, getParams_2 and getUrl describe the query, and success or error handle the reply.
 * Two things differ. onCreate does not call setLazyLoadData, and the first request passes false
 * where later ones pass true. The fragment reloads on PROFIT_QUERT_TIME_SELECT_ONE rather than on
 * the _TWO code that ProfitDirectFragment uses.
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

@Layout(layoutId = R.layout.fragment_no_direct_belong)
public class ProfitNoDirectFragment extends BaseFragment implements ISingleCallback {
    /**
     * Assigned in loadData, where getActivity is cast to ProfitQueryActivity. It supplies the date
     * info that both the adapter and getParams_2 read.
     */
    private ProfitQueryActivity mQueryActivity;
    @BindView(R.id.rv_no_direct)
    RecyclerView mRvNoDirect;
    /**
     * The adapter starts out holding this empty list. success later assigns a new parsed list to
     * the field and passes it to update.
     */
    private List<ProfitInfo> mProfitInfos = new ArrayList<>();
    private ProfitBelongAdapter mProfitBelongAdapter;
    private SinglePresenterImpl mSinglePresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once in onCreate and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 非直接归属
     */
    public static ProfitNoDirectFragment newInstance() {
        return new ProfitNoDirectFragment();
    }

    @Override
    protected void loadData() {
        mQueryActivity = (ProfitQueryActivity) getActivity();
        mSinglePresenter = new SinglePresenterImpl(this);
        // Sets the shared date info to "2". It is the same object that ProfitDirectFragment sets
        // to "1".
        mQueryActivity.getDateInfo().setProType("2");
        mProfitBelongAdapter = new ProfitBelongAdapter(getActivity(), R.layout.item_direct_belong, mProfitInfos, mQueryActivity.getDateInfo());
        mRvNoDirect.setLayoutManager(new LinearLayoutManager(baseActivity));
        mRvNoDirect.addItemDecoration(new SpaceItemDecoration(baseActivity, 1));
        mRvNoDirect.setHasFixedSize(true);
        mRvNoDirect.setAdapter(mProfitBelongAdapter);
        // The first request passes false as its first argument. The refresh in onEventBus passes
        // true.
        mSinglePresenter.doRequest(false, HttpMethod.POST);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventCenter eventCenter) {
        if (eventCenter != null) {
            // Only the _ONE time-selection code triggers a reload. All other codes are ignored.
            if (eventCenter.getEventCode() == EventCode.PROFIT_QUERT_TIME_SELECT_ONE) {
                mSinglePresenter.doRequest(true, HttpMethod.POST);
            }
        }
    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("orgNm", mQueryActivity.getDateInfo().getOrgNm());
        weakHashMap.put("acDtStart", mQueryActivity.getDateInfo().getBegin_year());
        weakHashMap.put("acDtEnd", mQueryActivity.getDateInfo().getEnd_year());
        // Fixed at "2", which separates this query from the direct one on the same path.
        weakHashMap.put("proType", "2");
        return weakHashMap;
    }

    @Override
    public void success(String result) {
        // Reads the array under "list". A reply with an empty array hides the list and shows the
        // "暂无数据" placeholder instead.
        JSONObject jsonObject = JSON.parseObject(result);
        String data = jsonObject.getString("list");
        mProfitInfos = JSON.parseArray(data, ProfitInfo.class);
        if (!RxDataTool.isEmpty(mProfitInfos)) {
            mRvNoDirect.setVisibility(View.VISIBLE);
            hideNoContentView();
            mProfitBelongAdapter.update(mProfitInfos);
        }  else {
            mRvNoDirect.setVisibility(View.GONE);
            showNoContentView("暂无数据");
        }
    }

    @Override
    public void error(String message) {
        // Only a toast is shown. The list and placeholder stay as they were.
        RxToast.error(message);
    }

    @Override
    public Context getIContext() {
        return getActivity();
    }

    @Override
    public String getUrl() {
        // Shared with ProfitDirectFragment. Only proType tells the two requests apart.
        return "/profit/query";
    }

    @Override
    protected boolean isLoadData() {
        return true;
    }
}
