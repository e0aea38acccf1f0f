/*
 * Shows a paged list of terminal detail records filtered by the TerminalCountEntity passed in the
 * intent extra "terminal". The activity acts as the ISingleCallback of a SinglePresenterImpl: it
 * supplies the context, URL and POST parameters and handles the success and error results. success
 * appends each parsed page to the adapter. The current page, page count, total and next-page flag
 * are shared by the scroll listener, the refresh listener, the parameter map and the callbacks.
 * The refresh and load-more listeners use the presenter created in loadData, so they rely on
 * loadData having run.
 */
package com.zenvito.agent.merchant.ui.activities.terminal;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.interfaces.EndlessRecyclerOnScrollListener;
import com.zenvito.agent.merchant.model.TerminalCountEntity;
import com.zenvito.agent.merchant.model.TerminalDetailInfo2;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.ui.adapter.TerminalDetailInfoAdapter;
import com.zenvito.agent.ui.util.RxDataTool;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.common.Eleves;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

@Layout(layoutId = R.layout.activity_terminal_detail) public class TerminalDetailActivity
    extends BaseActivity implements ISingleCallback {

  @BindView(R.id.rv_terminal_detail) RecyclerView mRvTerminalDetail;
  @BindView(R.id.terminal_swipe) SwipeRefreshLayout mTerminalSwipe;

  private TerminalDetailInfoAdapter mQueryInfoAdapter;
  /**
   * Backing list handed to the adapter. success reassigns this field to each newly parsed page, so
   * after the first response it no longer refers to the list the adapter was built with.
   */
  private List<TerminalDetailInfo2.ListBean> mQueryInfos = new ArrayList<>();

  /**
   * The paging state is static and therefore shared by every instance of this activity; initViews
   * resets currentPage to 1.
   */
  private static int currentPage;
  private static boolean hasNextPage;
  private static int lastVisibleItem;
  //当前数据总条数
  private int total = 0;
  //总页数
  private int pages = 0;

  private SinglePresenterImpl mSinglePresenter;
  private TerminalCountEntity mCountEntity;

  @Override protected void initViews(Bundle savedInstanceState) {
    // Its fields become the request filters in getParams_2.
    mCountEntity = (TerminalCountEntity) getIntent().getSerializableExtra("terminal");

    currentPage = 1;

    mRvTerminalDetail.setLayoutManager(new LinearLayoutManager(this));
    mRvTerminalDetail.setHasFixedSize(true);
    mQueryInfoAdapter = new TerminalDetailInfoAdapter(this, R.layout.item_terminal_detail_info, mQueryInfos);
    mRvTerminalDetail.setAdapter(mQueryInfoAdapter);

    // Refresh restarts from page 1 and zeroes total before requesting again. The spinner is
    // stopped after 1000 ms whether or not the response has arrived, with a null check in case the
    // view was unbound in the meantime.
    mTerminalSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        mQueryInfoAdapter.clear(mQueryInfos);
        currentPage = 1;
        total = 0;
        if (!RxDataTool.isEmpty(mCountEntity)) {
          mSinglePresenter.doRequest(true, HttpMethod.POST);
        }
        Eleves.getHandler().postDelayed(new Runnable() {
          @Override public void run() {
            if (mTerminalSwipe != null) {
              mTerminalSwipe.setRefreshing(false);
            }
          }
        }, 1000);
      }
    });

    // The footer is set to LOADING first. A page is requested only if the server reported
    // hasNextPage and currentPage is still below pages. For example, page 2 of 3 requests page 3,
    // while page 3 of 3 switches the footer to LOADING_END.
    mRvTerminalDetail.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
      @Override public void onLoadMore() {
        mQueryInfoAdapter.setLoadState(mQueryInfoAdapter.LOADING);
        if (hasNextPage && currentPage < pages) {
          currentPage++;
          mSinglePresenter.doRequest(true, HttpMethod.POST);
        } else {
          mQueryInfoAdapter.setLoadState(mQueryInfoAdapter.LOADING_END);
        }
      }
    });
  }

  @Override protected void loadData() {
    mSinglePresenter = new SinglePresenterImpl(this);
    if (!RxDataTool.isEmpty(mCountEntity)) {
      mSinglePresenter.doRequest(true, HttpMethod.POST);
    }
  }

  /**
   * Each call builds a new map from the current paging state. pageNo is currentPage, and
   * resultCount echoes the total from the previous response, which is 0 on the first page or after
   * a refresh.
   */
  @Override public WeakHashMap<String, Object> getParams_2() {
    WeakHashMap<String, Object> weakParams = new WeakHashMap<>();
    weakParams.put("orgNo", mCountEntity.getOrgNo());
    weakParams.put("epType", mCountEntity.getEpType());
    weakParams.put("validStatus", mCountEntity.getValidStatus());
    weakParams.put("proType", mCountEntity.getProType());
    weakParams.put("pageNo", currentPage);
    weakParams.put("pageSize", "6");
    weakParams.put("resultCount", total);
    return weakParams;
  }

  /**
   * Reads the paging metadata first, then parses the "list" field into ListBean items that replace
   * mQueryInfos.
   */
  @Override public void success(String result) {
    JSONObject jsonObject = JSON.parseObject(result);
    hasNextPage = jsonObject.getBoolean("hasNextPage");
    pages = jsonObject.getInteger("pages");
    total = jsonObject.getInteger("total");
    mQueryInfos = JSON.parseArray(jsonObject.getString("list"), TerminalDetailInfo2.ListBean.class);

    // A page is appended only when currentPage is within the reported page count. For example,
    // with pages = 2, a response for page 3 adds nothing and marks the footer LOADING_COMPLETE.
    if (currentPage <= pages) {
      mQueryInfoAdapter.add(mQueryInfos);
    } else {
      mQueryInfoAdapter.setLoadState(mQueryInfoAdapter.LOADING_COMPLETE);
    }
  }

  @Override public void error(String msg) {
    // On a failed load-more the page counter is rolled back, so the next scroll asks for the same
    // page again; a failed first page leaves currentPage at 1.
    if (currentPage > 1) {
      currentPage--;
      mQueryInfoAdapter.setLoadState(mQueryInfoAdapter.LOADING_COMPLETE);
    }
    RxToast.error(msg);
  }

  @Override public Context getIContext() {
    return this;
  }

  @Override public String getUrl() {
    return "/terminal/query/count/detail";
  }
}
