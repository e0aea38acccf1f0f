/*
 * Shows a searchable list of agents fetched from /org/orgQuery. Two request slots share that
 * endpoint. Slot one runs on load and on pull-to-refresh, sends no parameters and lists all
 * agents. Slot two runs from the keyboard search action and sends the trimmed keyword held in
 * searchKeyWords. Both success callbacks parse the response's "list" array into AgentQueryResponse
 * rows for the adapter, and failures or empty lists show the no-content view. The presenter is
 * created only in loadData, so the refresh and search listeners set up in initViews depend on
 * loadData having run before they fire.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.AgentQueryResponse;
import com.zenvito.agent.merchant.mvp.callback.IDoubleCallBack;
import com.zenvito.agent.merchant.mvp.presenter.DoublePresenterImpl;
import com.zenvito.agent.merchant.ui.adapter.AgentQueryAdapter;
import com.zenvito.agent.merchant.widget.SpacesItemDecoration;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.common.Eleves;
import com.garvoza.jingling.network.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

@Layout(layoutId = R.layout.activity_agent_query)
public class AgentQueryActivity extends BaseActivity implements IDoubleCallBack {

    @BindView(R.id.agent_search_close_btn)
    ImageView agentSearchCloseBtn;
    @BindView(R.id.agent_search_text)
    EditText agentSearchText;
    @BindView(R.id.agent_txt_search)
    TextView agentTxtSearch;
    @BindView(R.id.agent_query_recycleview)
    RecyclerView agentQueryRecycleview;
    /**
     * Unlike the annotated fields, this one is found with findViewById in initViews, so the view
     * binding neither sets nor clears it.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    private DoublePresenterImpl doublePresenter;
    private AgentQueryAdapter agentQueryAdapter;
    /**
     * Holds the last trimmed keyword from the search field. getParamsTwo reads it, so it must be
     * set before doRequest2 is called.
     */
    private String searchKeyWords;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        swipeRefreshLayout = findViewById(R.id.agent_query_swipe);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(agentQueryRecycleview.getContext());
        agentQueryRecycleview.setLayoutManager(linearLayoutManager);
        agentQueryAdapter = new AgentQueryAdapter(this, R.layout.layout_item_agent_query, new ArrayList<AgentQueryResponse>());

        agentQueryRecycleview.addItemDecoration(new SpacesItemDecoration(30));
        agentQueryRecycleview.setAdapter(agentQueryAdapter);

        agentSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The close button appears as soon as the text is non-empty, and afterTextChanged
            // hides it once the text is empty again. For example, typing "a" shows it and deleting
            // that character hides it.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    agentSearchCloseBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    agentSearchCloseBtn.setVisibility(View.GONE);
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reuses slot one, so it reloads the unfiltered list even while a search
                // result is on screen.
                doublePresenter.doRequest1(false, HttpMethod.GET);//刷新代理商列表
                // The spinner stops after a fixed 1000 ms rather than when the response arrives.
                // The null check covers the field being unset when the delayed task runs.
                Eleves.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 1000);
            }
        });

        agentSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 搜索：按条件获取代理商列表
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideNoContentView();//隐藏无内容缺省页
                    AppUtil.HideKeyboard(agentSearchText);
                    // Because the text is trimmed, input of only spaces counts as empty and gives
                    // the warning instead of a request.
                    searchKeyWords = agentSearchText.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchKeyWords)) {
                        doublePresenter.doRequest2(true, HttpMethod.GET);
                    } else {
                        RxToast.warning("查询条件不能为空");
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });


    }

    @Override
    protected void loadData() {
        doublePresenter = new DoublePresenterImpl(this);
        doublePresenter.doRequest1(true, HttpMethod.GET);
    }

    @OnClick(R.id.agent_txt_search)
    public void goToSearch() {
    }

    @OnClick(R.id.agent_search_close_btn)
    public void clearInputContent() {
        // Setting empty text also fires the TextWatcher, whose afterTextChanged hides the close
        // button again.
        hideNoContentView();//隐藏无内容缺省页
        agentSearchText.setText("");
    }

    /**
     * 获取所有代理商列表
     */
    @Override
    public WeakHashMap<String, Object> getParamsOne() {
        //所有代理商
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // No parameters are added, so slot one sends an unfiltered query.
        return params;
    }

    /**
     * 按照条件查找代理商
     */
    @Override
    public WeakHashMap<String, Object> getParamsTwo() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // A keyword that AppUtil.isNumber accepts goes under queryOrgId, and any other text goes
        // under queryName. Only one of the two keys is ever present.
        if (AppUtil.isNumber(searchKeyWords)) {
            params.put("queryOrgId", searchKeyWords);
        } else {
            params.put("queryName", searchKeyWords);
        }
        return params;
    }

    @Override
    public void successOne(String params) {
        // An empty response body is ignored, which leaves the current rows and the no-content
        // state as they were.
        if (!TextUtils.isEmpty(params)) {
            JSONObject jsonObject = JSON.parseObject(params);
            List<AgentQueryResponse> agentQueryList = JSON.parseArray(jsonObject.getJSONArray("list").toString(), AgentQueryResponse.class);
            if (agentQueryList != null && agentQueryList.size() > 0) {
                hideNoContentView();
                agentQueryAdapter.update(agentQueryList);
            } else {
                showNoContentView("无代理商");
            }
        }
    }

    @Override
    public void successTwo(String params) {
        if (!TextUtils.isEmpty(params)) {
            JSONObject jsonObject = JSON.parseObject(params);
            List<AgentQueryResponse> agentQueryList = JSON.parseArray(jsonObject.getJSONArray("list").toString(), AgentQueryResponse.class);
            // When the search finds no agent, the adapter keeps its previous rows while the
            // no-content view is shown.
            if (agentQueryList != null && agentQueryList.size() > 0) {
                agentQueryAdapter.update(agentQueryList);
                hideNoContentView();
            } else {
                showNoContentView("无代理商");
            }
        }
    }

    @Override
    public void errorOne(String params) {
        // Any failure of the full-list request shows the same message as an empty result.
        showNoContentView("无代理商");
    }

    @Override
    public void errorTwo(String params) {
        showNoContentView("无代理商");
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getUrlOne() {
        // Both slots use this endpoint and differ only in the maps from getParamsOne and
        // getParamsTwo.
        return "/org/orgQuery";
    }

    @Override
    public String getUrlTwo() {
        return "/org/orgQuery";
    }
}
