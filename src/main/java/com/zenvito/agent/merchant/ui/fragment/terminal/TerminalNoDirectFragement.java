/*
 * Lists terminal product counts for the non-direct (proType "2") category, mirroring the direct
 * fragment's flow. loadData creates a SinglePresenterImpl with this fragment as callback, starts a
 * POST request and sets up the RecyclerView with a TerminalCountAdapter. The request uses getUrl,
 * getParams_2 and getIContext, and its result arrives in success or error. A TERMINAL_SEARCH event
 * stores the search text and repeats the request filtered by it.
 */
package com.zenvito.agent.merchant.ui.fragment.terminal;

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
import com.zenvito.agent.merchant.model.TerminalCountInfo;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.ui.adapter.TerminalCountAdapter;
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
 * 非直营终端商品管理
 */
@Layout(layoutId = R.layout.fragment_terminal_no_direct)
public class TerminalNoDirectFragement extends BaseFragment implements ISingleCallback {

    @BindView(R.id.rv_terminal_no_direct)
    RecyclerView mRvTerminalNoDirect;

    /**
     * The adapter is built over this list; each success replaces the reference with a freshly
     * parsed list and passes that list to update.
     */
    List<TerminalCountInfo> mCountInfos = new ArrayList<>();
    private TerminalCountAdapter mCountAdapter;

    public static TerminalNoDirectFragement newInstance() {
        return new TerminalNoDirectFragement();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Exists only after loadData, so a TERMINAL_SEARCH arriving earlier cannot issue a request.
     */
    private SinglePresenterImpl mSinglePresenter;
    /**
     * Null until the first search event, so the first request sends a null orgIdnm.
     */
    private String search_txt;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventCenter eventCenter) {
        if (eventCenter != null) {
            switch (eventCenter.getEventCode()) {
                case EventCode.TERMINAL_SEARCH:
                    // The cast requires the event data to be a String; the value becomes the
                    // orgIdnm filter of the following request.
                    search_txt = (String) eventCenter.getData();
                    mSinglePresenter.doRequest(true, HttpMethod.POST);
                    break;
            }

        }
    }


    @Override
    protected void loadData() {
        //查询终端商品列表
        mSinglePresenter = new SinglePresenterImpl(this);
        // The request starts before the adapter below is created and attached.
        mSinglePresenter.doRequest(true, HttpMethod.POST);
        mRvTerminalNoDirect.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        mRvTerminalNoDirect.setHasFixedSize(true);
        mCountAdapter = new TerminalCountAdapter(getActivity(), R.layout.item_terminal_count, mCountInfos);
        mRvTerminalNoDirect.setAdapter(mCountAdapter);

    }


    @Override
    public WeakHashMap<String, Object> getParams_2() {
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("orgIdnm", search_txt);
        weakHashMap.put("proType", "2");
        return weakHashMap;
    }

    @Override
    public void success(String result) {
        JSONObject jsonObject_result = JSON.parseObject(result);
        // Reads the "list" array from the response object and turns it into TerminalCountInfo
        // items.
        mCountInfos = JSON.parseArray(jsonObject_result.getString("list"), TerminalCountInfo.class);
        // An empty result hides the list behind the no-content message; a non-empty one clears the
        // message first and then shows the list.
        if (RxDataTool.isEmpty(mCountInfos)) {
            mRvTerminalNoDirect.setVisibility(View.GONE);
            showNoContentView("暂无数据");
        } else {
            hideNoContentView();
            mRvTerminalNoDirect.setVisibility(View.VISIBLE);
            // Every item is flagged as non-direct, the opposite of what the direct fragment sets
            // on the same model type.
            for (TerminalCountInfo countInfo : mCountInfos) {
                countInfo.setDirect(false);
            }
            mCountAdapter.update(mCountInfos);
        }

    }

    @Override
    public void error(String errorInfo) {
        // A failed request only shows a toast and leaves the list as it was.
        RxToast.error(errorInfo);
    }

    @Override
    public Context getIContext() {
        return getActivity();
    }

    @Override
    public String getUrl() {
        // The endpoint is shared with the direct fragment; the proType parameter is the only
        // difference.
        return "/terminal/query/count";
    }
}
