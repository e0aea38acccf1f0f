/*
 * Shows the merchant's settlement cards in a pull-to-refresh list and reloads them from the server
 * on demand. The activity passes itself to SinglePresenterImpl as the ISingleCallback. In that
 * role it supplies the endpoint path, an empty parameter map and its own context, and it receives
 * either success with the raw response text or error. A successful response fills
 * CardManagerAdapter, which also draws the add-card header row; an empty result or a failure
 * brings up a placeholder view instead. The first load, a swipe, an ADD_CARD_EVENT and the retry
 * button all send the same GET through the one presenter created in loadData.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.SettleCardEntity;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;
import com.garvoza.jingling.network.HttpMethod;

import java.util.List;
import java.util.WeakHashMap;

@Layout(layoutId = R.layout.activity_card_manager)
public class CardManagerActivity extends BaseActivity implements ISingleCallback {
    @BindView(R.id.cardmanager_recycleview)
    RecyclerView cardmanagerRecycleview;
    @BindView(R.id.cardmanager_swipe)
    SwipeRefreshLayout cardmanagerSwipe;
    private CardManagerAdapter cardManagerAdapter;
    private SinglePresenterImpl singlePresenter;

    @Override
    protected void initViews(Bundle savedInstanceState) {

        LinearLayoutManager manager = new LinearLayoutManager(cardmanagerRecycleview.getContext());
        cardmanagerRecycleview.setLayoutManager(manager);

        // The adapter starts with an empty list, so until data arrives the list shows only the
        // add-card header row.
        cardManagerAdapter = new CardManagerAdapter(this);
        cardmanagerRecycleview.setAdapter(cardManagerAdapter);
    }

    @Override
    protected void receiveEvent(EventCenter eventCenter) {
        super.receiveEvent(eventCenter);
        // Reloads the list after a card is added. singlePresenter is created in loadData, so this
        // path relies on loadData having run before the event arrives.
        if (eventCenter.getEventCode() == EventCode.ADD_CARD_EVENT) {
            singlePresenter.doRequest(true, HttpMethod.GET);
        }

    }

    @Override
    protected void loadData() {
        singlePresenter = new SinglePresenterImpl(this);
        singlePresenter.doRequest(true, HttpMethod.GET);
        // Pulling down sends the same request again; success and error both clear the spinner.
        cardmanagerSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                singlePresenter.doRequest(true, HttpMethod.GET);
            }
        });
    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        return new WeakHashMap<>();
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public void success(String data) {
        // Stops the spinner first, so it ends whether or not the body holds any cards.
        cardmanagerSwipe.setRefreshing(false);
        if (!TextUtils.isEmpty(data)) {
            JSONObject parseObject = JSON.parseObject(data);
            // The body is read as a JSON object whose "list" field holds an array of card objects;
            // for example, {"list":[{...},{...}]} yields two entities and three adapter rows.
            String list = parseObject.getString("list");
            List<SettleCardEntity> settleCardEntityList = JSON.parseArray(list, SettleCardEntity.class);
            // A missing or empty array leaves the adapter as it is and shows the no-content view.
            if (settleCardEntityList != null && settleCardEntityList.size() > 0) {
                hideNoContentView();
                cardManagerAdapter.setBindCardEntities(settleCardEntityList);
            } else {
                showNoContentView("暂无结算卡");
            }
        } else {
            showNoContentView("暂无结算卡");
        }
    }

    @Override
    public String getUrl() {
        return "/wallet/getSettleBankList";
    }

    @Override
    public void error(String exception) {
        cardmanagerSwipe.setRefreshing(false);
        // The retry button sends the GET again; meanwhile the adapter keeps the cards it last
        // received.
        showBadNetworkView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                singlePresenter.doRequest(true, HttpMethod.GET);
            }
        });
    }
}
