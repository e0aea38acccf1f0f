/*
 * Merchant search screen with two request paths run through DoublePresenterImpl, which calls back
 * into this activity for URLs, parameters and results. Request one is the paged listing: the first
 * load, pull-to-refresh and scrolling to the bottom fetch pages of ten, appending on load-more and
 * replacing otherwise. Request two is the filtered search by typed merchant id and/or chosen
 * merchant type, and it always replaces the list. The fields currentPage, maxPage, hasNextPage,
 * isLoadMore and isLoading carry paging state between the listeners and the callbacks, and each
 * trigger resets part of that state before it requests.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewCompat;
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.MerchantListQuery;
import com.zenvito.agent.merchant.mvp.callback.IDoubleCallBack;
import com.zenvito.agent.merchant.mvp.presenter.DoublePresenterImpl;
import com.zenvito.agent.merchant.ui.adapter.MerchantQueryAdapter;
import com.zenvito.agent.merchant.widget.SpacesItemDecoration;
import com.zenvito.agent.merchant.widget.SpinnerPopupWindow;
import com.orhanobut.logger.Logger;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.common.Eleves;
import com.garvoza.jingling.network.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Describe: 商户查询
 */
@Layout(layoutId = R.layout.activity_merchant_query)
public class MerchantQueryActivity extends BaseActivity implements IDoubleCallBack {
    /**
     * 搜索按钮;
     */
    @BindView(R.id.day_trade_txt_search)
    TextView dayTradeTxtSearch;
    /**
     * 搜索输入框;
     */
    @BindView(R.id.day_trade_search_text)
    EditText dayTradeSearchText;
    /**
     * Shown while the search field has text and hidden once it is empty, by the text watcher set
     * in loadData.
     */
    @BindView(R.id.day_trade_search_close_btn)
    ImageView dayTradeSearchCloseBtn;
    @BindView(R.id.merchant_tv_select_type)
    TextView merchantTvSelectType;
    @BindView(R.id.merchant_query_type_layout)
    ConstraintLayout merchantQueryLayout;
    @BindView(R.id.query_merchan_list)
    RecyclerView queryMerchanList;
    @BindView(R.id.merchant_query_user_type)
    TextView merchantQueryUserType;
    /**
     * Not bound by annotation; it is looked up at the start of loadData and is null before then.
     */
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * -1 means no type chosen yet; the value is passed to each new popup as its current selection.
     */
    private int selectIndex = -1;//当前选择的项数
    private int currentPage = 1;//当前所处的页数
    private DoublePresenterImpl doublePresenter;
    private MerchantQueryAdapter merchantQueryAdapter;
    /**
     * Together with maxPage, filled from the last request-one response; both gate load-more in
     * onScrolled.
     */
    private boolean hasNextPage;//是否有下一页
    private boolean isLoadMore;//是否加载更多
    /**
     * Set when a load-more request starts and cleared in successOne or errorOne, so scroll events
     * during the request do not ask for the same page again.
     */
    private boolean isLoading;//加载更多请求是否进行中
    /**
     * Sent with request one. It is zeroed when the type changes or when scrolling hits the end
     * with no pages left, and is not otherwise updated here.
     */
    private int resultCount;//查询结果的总个数
    private int maxPage;//当前数据量的总页数

    /**
     * -1 means no type filter: both parameter builders add mercMold only when the value is 0 or
     * more. Once a type is chosen, it stays set for every later request.
     */
    private int MERCHANT_TYPE = -1;//商户类型

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void loadData() {
        // Looked up here because the refresh listener below needs it.
        swipeRefreshLayout = findViewById(R.id.main_query_swipe);
        merchantQueryAdapter = new MerchantQueryAdapter(MerchantQueryActivity.this, R.layout.layout_item_merchant_query, new ArrayList<MerchantListQuery>());
        LinearLayoutManager manager = new LinearLayoutManager(queryMerchanList.getContext());
        queryMerchanList.setLayoutManager(manager);
        queryMerchanList.addItemDecoration(new SpacesItemDecoration(30));
        queryMerchanList.setAdapter(merchantQueryAdapter);
        // The presenter must exist before the first doRequest1, which reads getParamsOne with page
        // 1 and no type filter.
        doublePresenter = new DoublePresenterImpl(this);
        //首次进入.第一个方法needRefresh为true,需要显示加载指示器
        doublePresenter.doRequest1(true, HttpMethod.POST);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and replaces the list, since isLoadMore is false
                // when successOne runs.
                isLoadMore = false;
                currentPage = 1;
                maxPage = 0;
                //下拉刷新是隐藏指示器;
                doublePresenter.doRequest1(false, HttpMethod.POST);
                // The spinner is hidden after a fixed 1000 ms instead of when the response
                // arrives. The null check covers a run after the field is gone.
                Eleves.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout != null)
                            swipeRefreshLayout.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        queryMerchanList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            // isLoading keeps repeated scroll events at the bottom from firing a second request
            // for the page already in flight.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //当不能往下滑动时即到底部了
                if (!isLoading && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    Logger.e("onScrolled=>> 到底部了 maxPage==>" + maxPage);
                    // Example: with maxPage 3 and currentPage 1, reaching the bottom twice loads
                    // pages 2 and 3. At page 3 the check fails, and the else branch sets the page
                    // back to 1 and isLoadMore to false.
                    if (hasNextPage && currentPage < maxPage) {
                        currentPage = currentPage + 1;
                        isLoadMore = true;
                        isLoading = true;
                        //加载更多时不刷新列表;
                        //加载更多时隐藏指示器;
                        doublePresenter.doRequest1(false, HttpMethod.POST);

                    } else {
                        //reset数据
                        resultCount = 0;
                        currentPage = 1;
                        isLoadMore = false;
                    }
                }
            }
        });
        dayTradeSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The button appears on any non-empty text and is hidden only after the text
                // becomes empty.
                if (!TextUtils.isEmpty(charSequence)) {
                    dayTradeSearchCloseBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    dayTradeSearchCloseBtn.setVisibility(View.GONE);
                }
            }
        });

        dayTradeSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action with non-blank text starts a query. Returning
                // false lets the editor also do its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String data = dayTradeSearchText.getText().toString().trim();
                    if (!TextUtils.isEmpty(data)) {
                        hasNextPage = false;
                        // maxPage 1 and hasNextPage false block load-more in onScrolled until
                        // request one runs again, so scrolling a search result does not append
                        // pages of the listing, which has no id filter.
                        maxPage = 1;
                        currentPage = 1;
                        //隐藏键盘
                        AppUtil.HideKeyboard(dayTradeSearchText);
                        doublePresenter.doRequest2(true, HttpMethod.POST);
                    }
                }
                return false;
            }
        });

    }

    @OnClick({R.id.merchant_query_user_type, R.id.merchant_query_type_layout})
    public void selectUserType() {
        // A new popup is built on every tap; the chosen position is kept in selectIndex for the
        // next one.
        SpinnerPopupWindow window = new SpinnerPopupWindow(this);
        window.setSelectIndex(selectIndex);
        window.showAsDropDown(merchantQueryLayout);
        window.setDATA_SOURCE(new String[]{"个人商户", "小微商户", "企业商户"});
        window.setOnTerminalSelectListener(new SpinnerPopupWindow.OnTerminalSelectListener() {
            @Override
            public void choiceTerminal(int position, String terminalValue) {
                merchantTvSelectType.setText(terminalValue);
                selectIndex = position;
                currentPage = 1;
                isLoadMore= false;
                resultCount = 0;
                // Labels map to codes by their text, not by position: the first label gives 1, the
                // second 3 and the third 2.
                if ("个人商户".equals(terminalValue)) {
                    MERCHANT_TYPE = 1;
                } else if ("小微商户".equals(terminalValue)) {
                    MERCHANT_TYPE = 3;
                } else if ("企业商户".equals(terminalValue)) {
                    MERCHANT_TYPE = 2;
                }
                // A type change goes through request two, so any typed merchant id is applied as
                // well.
                doublePresenter.doRequest2(true, HttpMethod.POST);
            }
        });

    }

    @OnClick(R.id.day_trade_search_close_btn)
    public void clearSearch() {
        // Only the empty view is hidden; the list keeps its last rows until the next request.
        hideNoContentView();
        dayTradeSearchText.setText("");
    }

    @OnClick(R.id.day_trade_txt_search)
    public void search() {
        // Unlike the keyboard action, this button searches even with blank text. Request two then
        // filters by type alone, or not at all if no type was chosen.
        currentPage = 1;
        doublePresenter.doRequest2(true, HttpMethod.POST);
    }


    @Override
    public WeakHashMap<String, Object> getParamsOne() {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        // Example: the third page after choosing the third type gives page=3, mercMold=2,
        // pageSize=10, resultCount=0.
        params.put("page", currentPage);
        if (MERCHANT_TYPE > -1) {
            params.put("mercMold", MERCHANT_TYPE);
        }
        params.put("pageSize", 10);
        params.put("resultCount", resultCount);
        return params;
    }

    @Override
    public WeakHashMap<String, Object> getParamsTwo() {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        // A blank field leaves mercId out instead of sending it empty.
        final String mercId = dayTradeSearchText.getText().toString().trim();
        if (!TextUtils.isEmpty(mercId)) {
            params.put("mercId", mercId);
        }
        if (MERCHANT_TYPE > -1) {
            params.put("mercMold", MERCHANT_TYPE);
        }
        params.put("page", currentPage);
        params.put("pageSize", 10);
        return params;
    }

    @Override
    public void successOne(String response) {
        // Cleared first, for every response of request one, so load-more is released even when the
        // page is empty.
        isLoading = false;
        if (!TextUtils.isEmpty(response)) {
            final JSONObject extObject = JSON.parseObject(response).getJSONObject("ext");
            // ext must be present; hasNextPage and pages feed the load-more check in onScrolled.
            hasNextPage = extObject.getBoolean("hasNextPage");
            maxPage = extObject.getInteger("pages");
            final JSONArray listArray = extObject.getJSONArray("list");
            if (listArray != null && listArray.size() > 0) {
                hideNoContentView();
                final List<MerchantListQuery> merchantListQueries = JSON.parseArray(listArray.toString(), MerchantListQuery.class);
                if (merchantListQueries != null && merchantListQueries.size() > 0) {
                    // isLoadMore decides between appending and replacing. An empty page during
                    // load-more keeps the current rows and shows no empty view.
                    if (isLoadMore) {
                        merchantQueryAdapter.add(merchantListQueries);
                    } else {
                        merchantQueryAdapter.update(merchantListQueries);
                    }
                }
            } else {
                if (!isLoadMore) {
                    showNoContentView("无商户记录");
                }
            }
        }
    }

    @Override
    public void successTwo(String response) {
        // Request two leaves the paging fields alone, so onScrolled afterwards works from the
        // values the search triggers set.
        if (!TextUtils.isEmpty(response)) {
            final JSONObject extObject = JSON.parseObject(response).getJSONObject("ext");
            final JSONArray listArray = extObject.getJSONArray("list");
            if (listArray != null && listArray.size() > 0) {
                hideNoContentView();
                final List<MerchantListQuery> merchantListQueries = JSON.parseArray(listArray.toString(), MerchantListQuery.class);
                if (merchantListQueries != null && merchantListQueries.size() > 0) {
                    merchantQueryAdapter.update(merchantListQueries);
                }
            } else {
                showNoContentView("无商户记录");
            }
        }
    }

    @Override
    public void errorOne(String msg) {
        // A failed load-more page keeps the rows shown and is asked for again on the next scroll.
        if (isLoading) {
            isLoading = false;
            currentPage--;
        } else {
            // Any other failure of request one, such as the first load or a refresh, shows the
            // empty view.
            showNoContentView("无商户记录");
        }
    }

    @Override
    public void errorTwo(String msg) {
        showNoContentView("无商户记录");
    }

    @Override
    public String getUrlOne() {
        // Both requests use this same URL; they differ only in their parameters and in how their
        // results are applied.
        return "/merchant/getMerchantList";
    }

    @Override
    public String getUrlTwo() {
        return "/merchant/getMerchantList";
    }

    @Override
    public Context getIContext() {
        return this;
    }

}
