/*
 * Shows a paged list of one day's orders for a merchant, fetched from "/order/merchantDetail"
 * through a SinglePresenterImpl that calls back into this activity for the URL, parameters and
 * results. initViews reads the "today", "pageTotal" and "merchantId" extras and wires two
 * triggers: reaching the list bottom requests the next page, and pull-to-refresh reloads page 1.
 * Both triggers use singlePresenter, which is only assigned in loadData. currentPage, isLoadMore
 * and isLoading are shared between those triggers, getParams_2 and the callbacks: success appends
 * or replaces rows, and error rolls a failed load-more back.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.NewOrderResponse;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.ui.adapter.NewOrderListAdapter;
import com.zenvito.agent.merchant.widget.VpSwipeRefreshLayout;
import com.orhanobut.logger.Logger;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.common.Eleves;

import java.util.List;
import java.util.WeakHashMap;

@Layout(layoutId = R.layout.activity_new_order)
public class NewOrderListActivity extends BaseActivity implements ISingleCallback {
    /**
     * 交易列表
     */
    @BindView(R.id.new_order_recycleview)
    RecyclerView newOrderRecycleview;
    /**
     * 刷新
     */
    @BindView(R.id.new_order_swipe)
    VpSwipeRefreshLayout newOrderSwipe;
    private NewOrderListAdapter listAdapter;
    private String merchantId;//商户ID

    private SinglePresenterImpl singlePresenter;

    /**
     * Page sent as pageNo, starting at 1. It is raised before a load-more, reset to 1 on refresh,
     * and lowered again when a load-more fails.
     */
    private int currentPage = 1;
    private String today;

    /**
     * Chooses between appending (true) and replacing (false) in success. It stays true after a
     * load-more until a refresh clears it.
     */
    private boolean isLoadMore;

    /**
     * True while a load-more request is pending, so only one page is requested at a time.
     */
    private boolean isLoading;

    /**
     * Comes from the "pageTotal" extra and defaults to 0. With 0, the check currentPage < maxPage
     * (1 < 0) never passes, so no further page is ever requested.
     */
    private int maxPage;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(newOrderRecycleview.getContext());
        newOrderRecycleview.setLayoutManager(manager);
        listAdapter = new NewOrderListAdapter(this);
        today = getIntent().getStringExtra("today");
        maxPage = getIntent().getIntExtra("pageTotal", 0);
        merchantId = getIntent().getStringExtra("merchantId");
        newOrderRecycleview.setAdapter(listAdapter);
        newOrderRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //是否到底部
                if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                    Logger.e("onScrolled=>> 到底部了 maxPage==>" + maxPage);
                    if (currentPage < maxPage && !isLoading) {
                        isLoading = true;
                        ++currentPage;
                        isLoadMore = true;
                        loadMoreData();
                    }
                }
            }
        });
        //刷新
        swipeRefresh();
    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("today", today);
        if (!TextUtils.isEmpty(merchantId)) {
            param.put("mercId", merchantId);
        }
        param.put("pageNo", currentPage);
        param.put("pageSize", 10);
        return param;
    }

    @Override
    public void success(String response) {
        isLoading = false;
        if (!TextUtils.isEmpty(response)) {
            // The response object carries the rows in its "orderDetailResps" array, which is
            // re-serialised and parsed into NewOrderResponse items.
            List<NewOrderResponse> orderList = JSON.parseArray(JSON.parseObject(response).getJSONArray("orderDetailResps").toString(), NewOrderResponse.class);
            if (orderList != null && orderList.size() > 0) {
                //隐藏无交易记录
                hideNoContentView();
                if (isLoadMore) {
                    listAdapter.addOrderList(orderList);
                } else {
                    listAdapter.setOrderList(orderList);
                }
            } else {
                // An empty page during load-more leaves the shown rows untouched; only a first
                // load or refresh shows the empty text.
                if (!isLoadMore)
                    showNoContentView("无交易记录");
            }
        }
    }

    @Override
    public void error(String message) {
        // Only a failed load-more undoes its page bump. For example, a failing request for page 3
        // sets currentPage back to 2, so the next bottom scroll asks for 3 again.
        if (isLoading) {
            isLoading = false;
            if (isLoadMore) {
                --currentPage;
            }
        }
        // The footer row is always counted; the text only covers a list without orders.
        if (listAdapter.getItemCount() <= 1) {
            showNoContentView("无交易记录");
        }
    }

    private void loadMoreData() {
        singlePresenter.doRequest(false, HttpMethod.POST);
    }

    @Override
    protected void loadData() {
        singlePresenter = new SinglePresenterImpl(this);
        singlePresenter.doRequest(true, HttpMethod.POST);
    }

    @Override
    public String getUrl() {
        return "/order/merchantDetail";
    }

    @Override
    public Context getIContext() {
        return this;
    }

    /**
     * 下拉刷新
     */
    private void swipeRefresh(){
        newOrderSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A request is sent only if the layout reports it is refreshing; otherwise a
                // snackbar is shown.
                if (newOrderSwipe.isRefreshing()) {
                    //重置索引
                    isLoadMore = false;
                    currentPage = 1;
                    singlePresenter.doRequest(true, HttpMethod.POST);
                } else {
                    showSnackBar("当前没有网络连接");
                }
                //加载延迟1s
                Eleves.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        newOrderSwipe.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }
}
