/*
 * Lists messages of type "0" fetched from "/account/note" in a RecyclerView with pull-to-refresh.
 * loadData creates a SinglePresenterImpl on this fragment, which supplies the URL and parameters.
 * It then wires the list and the refresh gesture and issues the first GET. Each reply lands in
 * success, which either refreshes the adapter or replaces the list with an empty-content view.
 * Failures show a toast.
 */
package com.zenvito.agent.merchant.ui.fragment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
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
 * 消息列表
 */
@Layout(layoutId = R.layout.fragment_notify)
public class SubMessageFragment extends BaseFragment implements ISingleCallback {

    @BindView(R.id.rv_note)
    RecyclerView mRvTask;
    @BindView(R.id.notify_swipe)
    SwipeRefreshLayout mNotifySwipe;
    private SinglePresenterImpl mSinglePresenter;
    private NotifyAdapter mNotifyAdapter;
    /**
     * Starts empty and is handed to the adapter when the adapter is built; success later replaces
     * it with the parsed list.
     */
    private List<NotifyInfo> mNotifyInfos = new ArrayList<>();

    @Override
    protected void loadData() {

        mSinglePresenter = new SinglePresenterImpl(this);
        //初始化ListRecyclerview
        mRvTask.setLayoutManager(new LinearLayoutManager(getActivity()));
        mNotifyAdapter = new NotifyAdapter(getActivity(), R.layout.item_notify_detail, mNotifyInfos);
        mRvTask.setAdapter(mNotifyAdapter);

        //下拉刷新设置
        mNotifySwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull re-runs the same GET. The spinner is stopped after a fixed 1000 ms
                // through Eleves.getHandler, whether or not the reply has arrived by then.
                mSinglePresenter.doRequest(false, HttpMethod.GET);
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
    public void success(String dataJson) {
        //请求结果 JsonArray 解析为对应的bean列表
        mNotifyInfos = JSON.parseArray(JSON.parseObject(dataJson).getString("list"), NotifyInfo.class);
        // success reassigns the field, so the adapter's original list is no longer the one kept
        // here. A non-empty result is therefore pushed through update. An empty result hides the
        // RecyclerView and shows "暂无消息".
        if (!RxDataTool.isEmpty(mNotifyInfos)) {
            hideNoContentView();
            mRvTask.setVisibility(View.VISIBLE);
            mNotifyAdapter.update(mNotifyInfos);
        } else {
            showNoContentView("暂无消息");
            mRvTask.setVisibility(View.GONE);
        }

    }

    @Override
    public void error(String errorMsg) {
        RxToast.error(errorMsg);
    }

    @Override
    public Context getIContext() {
        return getActivity();
    }

    @Override
    public String getUrl() {
        return "/account/note";
    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        // Rebuilt on each call; its only entry is msgType with the string value "0".
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("msgType", "0");
        return params;
    }
}
