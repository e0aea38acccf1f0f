/*
 * Shows announcements fetched from "/account/note" with msgType "1" in a RecyclerView with
 * pull-to-refresh. loadData wires the list, adapter and refresh listener, then sends the first GET
 * through a SinglePresenterImpl. The presenter reads getUrl and getParams_2 from this fragment and
 * reports back through success or error. On success the parsed "list" either fills the adapter or
 * is replaced by a placeholder view.
 */
package com.zenvito.agent.merchant.ui.fragment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseFragment;
import com.zenvito.agent.merchant.model.NotifyInfo;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.ui.adapter.NotifyAdapter;
import com.zenvito.agent.ui.util.RxDataTool;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.common.Eleves;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * @Description: 通知
 */
@Layout(layoutId = R.layout.fragment_notify)
public class AnnouncementFragment extends BaseFragment implements ISingleCallback {
    @BindView(R.id.rv_note)
    RecyclerView mRvNote;
    @BindView(R.id.notify_swipe)
    SwipeRefreshLayout mNotifySwipe;
    /**
     * Starts empty so the adapter has a list before the first response arrives; success later
     * points this field at the newly parsed list.
     */
    private List<NotifyInfo> mNotifyInfos = new ArrayList<>();
    private SinglePresenterImpl mSinglePresenter;
    private NotifyAdapter mNotifyAdapter;

    @Override
    protected void loadData() {
        // The presenter must exist before the refresh listener and the initial request below use
        // it.
        mSinglePresenter = new SinglePresenterImpl(this);
        mRvNote.setLayoutManager(new LinearLayoutManager(getActivity()));
        mNotifyAdapter = new NotifyAdapter(getActivity(), R.layout.item_notify_detail, mNotifyInfos);
        mRvNote.setAdapter(mNotifyAdapter);
        mNotifySwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSinglePresenter.doRequest(false, HttpMethod.GET);
                // The spinner is cleared after a fixed 1000 ms on the handler from
                // Eleves.getHandler(), whether or not the request has answered by then.
                Eleves.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mNotifySwipe.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        mSinglePresenter.doRequest(false, HttpMethod.GET);
    }

    @Override
    public String getUrl() {
        return "/account/note";
    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The only parameter sent, given as the string "1" rather than a number.
        params.put("msgType", "1");
        return params;
    }

    @Override
    public void success(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        // Expects a JSON object whose "list" field holds an array of NotifyInfo; for example
        // {"list":[{...},{...}]} yields two items.
        mNotifyInfos = JSON.parseArray(jsonObject.getString("list"), NotifyInfo.class);
        // An empty result takes the else branch, which removes the RecyclerView from layout and
        // shows the "暂无公告" placeholder instead.
        if (!RxDataTool.isEmpty(mNotifyInfos)) {
            hideNoContentView();
            mRvNote.setVisibility(View.VISIBLE);
            mNotifyAdapter.update(mNotifyInfos);
        } else {
            mRvNote.setVisibility(View.GONE);
            showNoContentView("暂无公告");
        }
    }

    @Override
    public void error(String message) {
        // Errors only toast the message; the list and its visibility stay as they were.
        RxToast.error(message);
    }

    @Override
    public Context getIContext() {
        return getActivity();
    }
}
