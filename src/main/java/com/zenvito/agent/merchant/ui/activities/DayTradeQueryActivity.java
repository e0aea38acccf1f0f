/*
 * Shows one day's trade totals and a per-merchant trade list, filtered by the chosen date,
 * terminal type and an optional merchant id search, with pull-to-refresh and paging by scrolling.
 * The first load goes through request one and replaces the list. Every later query goes through
 * request two, and both post parameters read from the current views. The fields currentPage,
 * isLoadMore, isLoading and maxPage are shared by all query paths. A new query resets to page 1 in
 * replace mode, while reaching the bottom of the list asks for the next page in append mode.
 * initAmount parses each successful response, updates both totals and stores the page count.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.DateTimeEntity;
import com.zenvito.agent.merchant.model.TradeQueryResponse;
import com.zenvito.agent.merchant.mvp.callback.IDoubleCallBack;
import com.zenvito.agent.merchant.mvp.presenter.DoublePresenterImpl;
import com.zenvito.agent.merchant.ui.adapter.DayTradeQueryAdapter;
import com.zenvito.agent.merchant.utils.TimeTools;
import com.zenvito.agent.merchant.widget.PickerView;
import com.zenvito.agent.merchant.widget.SpinnerPopupWindow;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.common.Eleves;
import com.garvoza.jingling.network.utils.AppUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 当日交易查询Activity
 **/
@Layout(layoutId = R.layout.activity_day_trade_query)
public class DayTradeQueryActivity extends BaseActivity implements IDoubleCallBack {
    @BindView(R.id.day_trade_query_recycleview)
    RecyclerView dayTradeQueryRecycleview;
    @BindView(R.id.day_trade_query_layout)
    ConstraintLayout dayTradeQueryLayout;
    @BindView(R.id.day_trade_time_type_layout)
    ConstraintLayout dayTradeTimeTypeLayout;
    @BindView(R.id.day_trade_tv_select_time)
    TextView dayTradeTvSelectTime;
    @BindView(R.id.day_trade_tv_select_terminal)
    TextView dayTradeTvSelectTerminal;
    @BindView(R.id.day_trade_tv_total_amount)
    TextView dayTradeTvTotalAmount;
    @BindView(R.id.day_trade_tv_total_num)
    TextView dayTradeTvTotalNum;
    @BindView(R.id.day_trade_search_close_btn)
    ImageView dayTradeSearchCloseBtn;
    @BindView(R.id.day_trade_txt_search)
    TextView dayTradeTxtSearch;
    @BindView(R.id.day_trade_search_text)
    EditText dayTradeSearchText;
    /**
     * Looked up by id in initViews, not bound by annotation like the views above.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    private BottomSheetDialog bottomSheetDialog;//底部弹窗
    private DayTradeQueryAdapter dayTradeQueryAdapter;//适配器
    private DoublePresenterImpl doublePresenter;//请求
    /**
     * -1 means no terminal filter; otherwise it is the popup position, sent as trmType position +
     * 1, so position 0 is sent as 1.
     */
    private int selectIndex = -1;//选择的终端类型
    /**
     * Taken from pageTotal of the latest parsed response; scrolling stops asking for pages once
     * currentPage reaches it.
     */
    private int maxPage;//最大页数
    /**
     * True makes the next request-two result append to the list; false makes it replace the list.
     * An empty result shows the empty view only when false.
     */
    private boolean isLoadMore = true;//是否为加载更多
    private int currentPage = 1;//当前页数,默认显示第一页
    /**
     * Set when a page request is sent and cleared in successTwo and errorTwo, so one
     * bottom-of-list scroll sends at most one request at a time.
     */
    private boolean isLoading = false;//加载更多请求是否进行中
    /**
     * Stays null until the picker reports a selection; the confirm button copies its text into the
     * date view.
     */
    private DateTimeEntity pendingDateItem;//日期弹窗中当前选中的日期

    @Override
    protected void initViews(Bundle savedInstanceState) {
        swipeRefreshLayout = findViewById(R.id.day_trade_query_swipe);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(dayTradeQueryRecycleview.getContext());
        dayTradeQueryRecycleview.setLayoutManager(mLinearLayoutManager);
        // The adapter starts empty; responses later replace or append its rows.
        dayTradeQueryAdapter = new DayTradeQueryAdapter(this, R.layout.layout_item_day_record, new ArrayList<TradeQueryResponse.MerchantTotalRespBean>());
        dayTradeQueryRecycleview.setAdapter(dayTradeQueryAdapter);
        //默认显示当天日期
        dayTradeTvSelectTime.setText(AppUtil.getDateByLongTime(System.currentTimeMillis(), "yyyy-MM-dd"));
    }

    @Override
    protected void loadData() {
        // The dialog is built here, before any tap, so selectTime finds it non-null.
        initSelectDateDialog();
        doublePresenter = new DoublePresenterImpl(this);
        //获取今日交易交易列表
        doublePresenter.doRequest1(true, HttpMethod.POST);
        //点击跳转订单列表详情
        dayTradeQueryAdapter.setOnTradeListClickListener(new DayTradeQueryAdapter.OnTradeListClickListener() {
            @Override
            public void clickItem(TradeQueryResponse.MerchantTotalRespBean respBean) {
                Bundle bundle = new Bundle();
                // The detail screen gets the merchant's id, the date string currently shown, and
                // that merchant's page count.
                bundle.putString("merchantId", respBean.getMerchantSn());
                bundle.putString("today", dayTradeTvSelectTime.getText().toString().trim());
                bundle.putInt("pageTotal", respBean.getPageTotal());
                forward(NewOrderListActivity.class, bundle);
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            }
        });
        //刷新监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //重置页数
                currentPage = 1;
                // Replace mode makes the refreshed first page overwrite the list. The spinner is
                // stopped after a fixed 1000 ms, whatever the response.
                isLoadMore = false;
                doublePresenter.doRequest2(false, HttpMethod.POST);
                Eleves.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout != null)
                            swipeRefreshLayout.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        dayTradeSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The close button appears once there is text and is hidden again in
                // afterTextChanged when the box is emptied.
                if (!TextUtils.isEmpty(s)) {
                    dayTradeSearchCloseBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    dayTradeSearchCloseBtn.setVisibility(View.GONE);
                }
            }
        });
        //搜索动作
        dayTradeSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action with non-blank text runs a query. Returning false leaves
                // the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(dayTradeSearchText.getText().toString().trim())) {
                        //隐藏键盘
                        AppUtil.HideKeyboard(dayTradeSearchText);
                        currentPage = 1;
                        isLoadMore = false;
                        //执行搜索动作
                        doublePresenter.doRequest2(true, HttpMethod.POST);
                    }
                }
                return false;
            }
        });
        dayTradeQueryRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(…, 1) is false once the list cannot move further down. For
                // example, with maxPage 3 and currentPage 2, page 3 is requested in append mode.
                // At page 3 nothing is sent.
                if (!isLoading && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    if (currentPage < maxPage) {
                        currentPage++;
                        isLoadMore = true;
                        isLoading = true;
                        doublePresenter.doRequest2(false, HttpMethod.POST);
                    } else {
                        isLoadMore = false;
                    }

                }
            }
        });
    }

    /**
     * 清空搜索文本框
     */
    @OnClick(R.id.day_trade_search_close_btn)
    public void onClear() {
        // Clearing the box fires the watcher, which hides the close button; no new query is sent.
        dayTradeSearchText.setText("");
    }

    /**
     * 选择终端类型
     */
    @OnClick(R.id.day_trade_tv_select_terminal)
    public void selectTerminalType() {
        // A new popup is built on each tap and preselects the last chosen position.
        SpinnerPopupWindow popupWindow = new SpinnerPopupWindow(this);
        popupWindow.setSelectIndex(selectIndex);
        popupWindow.showAsDropDown(dayTradeTimeTypeLayout);
        popupWindow.setOnTerminalSelectListener(new SpinnerPopupWindow.OnTerminalSelectListener() {
            @Override
            public void choiceTerminal(int clickPos, String terminalType) {
                dayTradeTvSelectTerminal.setText(terminalType);
                // Set before the request so getParamsTwo sends the new trmType.
                selectIndex = clickPos;
                currentPage = 1;
                isLoadMore = false;
                //显示查询结果列表
                doublePresenter.doRequest2(true, HttpMethod.POST);

            }
        });

    }

    @Override
    public WeakHashMap<String, Object> getParamsOne() {
        // The date is read from the displayed text, so it always matches what the user sees. Pages
        // hold 10 rows.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("today", dayTradeTvSelectTime.getText().toString().trim());
        if (selectIndex > -1) {
            params.put("trmType", selectIndex + 1);
        }
        params.put("pageNo", currentPage);
        params.put("pageSize", 10);
        return params;
    }

    /**
     * 选择查询时间
     */
    @OnClick(R.id.day_trade_tv_select_time)
    public void selectTime() {
        // The dialog exists only after loadData has run initSelectDateDialog.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }

    /**
     * 初始化日期的底部弹窗
     */
    private void initSelectDateDialog() {
        bottomSheetDialog = new BottomSheetDialog(this);
        View dialogView = View.inflate(this, R.layout.layout_withdrawal_time_dialog, null);
        TextView dialogTvTip = dialogView.findViewById(R.id.time_dialog_tv_tip);
        dialogTvTip.setText("选择查询日期");
        TextView tvCancel = dialogView.findViewById(R.id.time_dialog_tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.time_dialog_tv_confirm);
        final PickerView pickerView = dialogView.findViewById(R.id.time_dialog_picker);
        Calendar calendar = Calendar.getInstance();
        // The picker offers every day from exactly two years before now up to now.
        calendar.add(Calendar.YEAR, -2);
        List<DateTimeEntity> mItems = TimeTools.betweenDays(calendar.getTimeInMillis(), System.currentTimeMillis());
        pickerView.setItems(mItems, new PickerView.OnItemSelectedListener<DateTimeEntity>() {
            @Override
            public void onItemSelected(DateTimeEntity selectedItem) {
                //记录选中的日期
                pendingDateItem = selectedItem;
            }
        });
        //默认选中当天的
        pickerView.setSelectedItemPosition(mItems.size() - 1);
        bottomSheetDialog.setContentView(dialogView);
        // With both switches off, the sheet closes only through the cancel or confirm buttons.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(false);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A date picked before cancelling stays in pendingDateItem and is applied by a
                // later confirm.
                bottomSheetDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 确定时,刷新列表
                 */
                //重置页数
                currentPage = 1;
                isLoadMore = false;
                // If the picker never reported a selection, the date already shown is kept.
                if (pendingDateItem != null) {
                    dayTradeTvSelectTime.setText(pendingDateItem.getText());
                }
                bottomSheetDialog.dismiss();
                // Sent after the date text is updated, so getParamsTwo reads the new date.
                doublePresenter.doRequest2(true, HttpMethod.POST);
            }
        });
    }

    @Override
    public WeakHashMap<String, Object> getParamsTwo() {
        // Uses the same keys as getParamsOne, plus mercId when the search box holds non-blank
        // text.
        WeakHashMap<String, Object> paramsTwo = new WeakHashMap<>();
        paramsTwo.put("today", dayTradeTvSelectTime.getText().toString().trim());
        if (selectIndex > -1) {
            paramsTwo.put("trmType", selectIndex + 1);
        }
        String searchWithId = dayTradeSearchText.getText().toString().trim();
        if (!TextUtils.isEmpty(searchWithId)) {
            paramsTwo.put("mercId", searchWithId);
        }
        paramsTwo.put("pageNo", currentPage);
        paramsTwo.put("pageSize", 10);
        return paramsTwo;
    }

    @Override
    public void successOne(String data) {
        // Request one always replaces the list; an empty or blank body shows the empty view.
        if (!TextUtils.isEmpty(data)) {
            TradeQueryResponse queryResponse = initAmount(data);
            List<TradeQueryResponse.MerchantTotalRespBean> merchantTotalRespList = queryResponse.getMerchantTotalResp();
            if (merchantTotalRespList != null && merchantTotalRespList.size() > 0) {
                hideNoContentView();
                dayTradeQueryAdapter.update(merchantTotalRespList);
            } else {
                showNoContentView("无交易记录");
            }
        } else {
            showNoContentView("无交易记录");
        }
    }

    @Override
    public void errorOne(String errorMessage) {
        showNoContentView("无交易记录");
    }

    /**
     * 根据返回的json信息,统计总笔数总金额
     *
     * @param data
     */
    private TradeQueryResponse initAmount(String data) {
        // Both totals color from index 11, the space after the colon, to the end. In "交易总笔数 (笔) :
        // " the characters run 交易总笔数 (0–4), space (5), (笔) (6–8), space (9), colon (10), space
        // (11), so only the value part is colored.
        TradeQueryResponse queryResponse = JSON.parseObject(data, TradeQueryResponse.class);
        String totalNum = "交易总笔数 (笔) : " + queryResponse.getTotalCnt();
        SpannableString spannableString = new SpannableString(totalNum);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 11, totalNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dayTradeTvTotalNum.setText(spannableString);
        String totalAmount = "交易总金额 (元) : " + queryResponse.getSumAmt();
        SpannableString spannableString1 = new SpannableString(totalAmount);
        spannableString1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 11, totalAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dayTradeTvTotalAmount.setText(spannableString1);
        // Shared with the scroll listener's bound check.
        maxPage = queryResponse.getPageTotal();
        return queryResponse;
    }

    @Override
    public void successTwo(String data) {
        // Cleared first so the next scroll to the bottom can send a request, whatever this
        // response holds.
        isLoading = false;
        if (!TextUtils.isEmpty(data)) {
            //统计总笔数和总金额
            TradeQueryResponse queryResponse = initAmount(data);
            List<TradeQueryResponse.MerchantTotalRespBean> totalRespBeanList = queryResponse.getMerchantTotalResp();
            maxPage = queryResponse.getPageTotal();
            if (totalRespBeanList != null && totalRespBeanList.size() > 0) {
                hideNoContentView();
                if (isLoadMore) {
                    dayTradeQueryAdapter.add(totalRespBeanList);
                } else {
                    dayTradeQueryAdapter.update(totalRespBeanList);
                }
            } else {
                // An empty page while appending leaves the rows already shown.
                if (!isLoadMore) {
                    showNoContentView("无交易记录");
                }
            }

        } else {
            if (!isLoadMore) {
                showNoContentView("无交易记录");
            }
        }
    }

    @Override
    public void errorTwo(String errorMessage) {
        isLoading = false;
        // A failed load-more page keeps the rows already shown and is asked for again on the next
        // scroll. Only a fresh query shows the empty view.
        if (isLoadMore && currentPage > 1) {
            currentPage--;
        }
        if (!isLoadMore) {
            showNoContentView("无交易记录");
        }
    }

    @Override
    public String getUrlOne() {
        // Both requests post to the same path; they differ only in their parameters and in how the
        // result is applied.
        return "/order/result";
    }

    @Override
    public String getUrlTwo() {
        return "/order/result";
    }

    @Override
    public Context getIContext() {
        return this;
    }
}
