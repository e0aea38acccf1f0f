/*
 * Shows monthly trade totals and a per-day list for one month, with an optional terminal type
 * filter. The month label and selectIndex hold the filter state, and getParams_2 reads both each
 * time a request is built. The terminal popup, the date dialog's Confirm and pull to refresh
 * therefore only set state and call doRequest again. success fills the two total lines and the
 * adapter, or shows the no-content view when the day list is empty.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.DateTimeEntity;
import com.zenvito.agent.merchant.model.TradeStatistiCalResponse;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.ui.adapter.TradeStatistiCalAdapter;
import com.zenvito.agent.merchant.utils.TimeTools;
import com.zenvito.agent.merchant.widget.PickerView;
import com.zenvito.agent.merchant.widget.SpacesItemDecoration;
import com.zenvito.agent.merchant.widget.SpinnerPopupWindow;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.common.Eleves;
import com.garvoza.jingling.network.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

@Layout(layoutId = R.layout.activity_trade_statistical)
public class TradeStatisticalActivity extends BaseActivity implements ISingleCallback {
    @BindView(R.id.statistical_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.statistical_trade_tv_select_terminal)
    TextView statisticalTradeTvSelectTerminal;
    @BindView(R.id.statistical_trade_tv_select_terminal_type)
    TextView statisticalTradeTvSelectTerminalType;
    @BindView(R.id.statistical_trade_tv_total_num)
    TextView statisticalTradeTvTotalNum;
    @BindView(R.id.statistical_trade_tv_total_amount)
    TextView statisticalTradeTvTotalAmount;
    @BindView(R.id.trade_statistical_trade_time_type_layout)
    ConstraintLayout tradeStatisticalTradeTimeTypeLayout;
    /**
     * Not annotated, so it is looked up by id in initViews instead of bound.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Zero-based position from the terminal popup; -1 means no filter and leaves trmType out of
     * the request.
     */
    private int selectIndex=-1;
    /**
     * Sent as pageNo, so each request here asks for page 1 of up to 31 days.
     */
    private int currentPage = 1;
    private TradeStatistiCalAdapter tradeStatistiCalAdapter;
    @BindView(R.id.trade_statistical_trade_tv_select_time)
    TextView tradeStatisticalTradeTvSelectTime;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Month text chosen in the picker but not yet confirmed; null until the picker reports a
     * selection.
     */
    private String pendingMonth;
    private int maxPage;

    private SinglePresenterImpl singlePresenter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        swipeRefreshLayout = findViewById(R.id.trade_statiscal_query_swipe);
        // The label starts on the current month in yyyy-MM form, and that text is what the first
        // request sends as orderMonth.
        String longToDate = AppUtil.getDateByLongTime(System.currentTimeMillis(), "yyyy-MM");
        tradeStatisticalTradeTvSelectTime.setText(longToDate);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        recyclerView.setLayoutManager(layoutManager);
        // Starts empty; success replaces its contents through update.
        tradeStatistiCalAdapter = new TradeStatistiCalAdapter(this, R.layout.layout_item_trade_statistical, new ArrayList<TradeStatistiCalResponse.OrderDayTotalRespBean>());
        recyclerView.setAdapter(tradeStatistiCalAdapter);
    }

    @Override
    protected void loadData() {
        // The dialog is built before the presenter exists, but its Confirm handler reads
        // singlePresenter only when clicked.
        initSelectDateDialog();
        singlePresenter = new SinglePresenterImpl(this);
        // The initial load uses the current month from the label and no terminal filter.
        singlePresenter.doRequest(true, HttpMethod.POST);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh sends the same parameters with false as the first argument. The spinner
                // stops after a fixed 1000 ms whether or not the response has arrived.
                singlePresenter.doRequest(false, HttpMethod.POST);
                Eleves.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != swipeRefreshLayout) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 1000);
            }
        });
    }


    private void initSelectDateDialog() {
        bottomSheetDialog = new BottomSheetDialog(this);
        View dateView = View.inflate(this, R.layout.layout_withdrawal_time_dialog, null);
        TextView tvCancel = dateView.findViewById(R.id.time_dialog_tv_cancel);
        TextView tvConfirm = dateView.findViewById(R.id.time_dialog_tv_confirm);
        PickerView pickerView = dateView.findViewById(R.id.time_dialog_picker);
        List<DateTimeEntity> timeList = TimeTools.initTimeList("-");
        pickerView.setItems(timeList, new PickerView.OnItemSelectedListener<DateTimeEntity>() {
            @Override
            public void onItemSelected(DateTimeEntity item) {
                // Picking a month only remembers it. The label and the request wait for Confirm,
                // and Cancel leaves the label on the month already shown.
                pendingMonth = item.getText();
            }
        });
        // Starts the picker on the last entry of the month list.
        pickerView.setSelectedItemPosition(timeList.size() - 1);
        bottomSheetDialog.setContentView(dateView);
        // Neither Back nor an outside tap closes the dialog, so only Cancel and Confirm do.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(false);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // Confirm sends a request even when no month was picked, which reloads the month
                // already on the label.
                if (pendingMonth != null) {
                    tradeStatisticalTradeTvSelectTime.setText(pendingMonth);
                }
                singlePresenter.doRequest(true, HttpMethod.POST);
            }
        });
    }


    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getUrl() {
        return "/order/monthTotal";
    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        // orderMonth is read from the label text, so the shown month and the requested month
        // cannot differ.
        String timeSelect = tradeStatisticalTradeTvSelectTime.getText().toString().trim();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("pageNo", currentPage);
        // A page size of 31 covers every day of any month in one page.
        params.put("pageSize",31);
        params.put("orderMonth", timeSelect);
        if (selectIndex>-1) {
            // Positions are zero-based but trmType is sent one-based: popup position 0 becomes
            // trmType 1.
            params.put("trmType", selectIndex+1);
        }
        return params;
    }

    @Override
    public void success(String result) {
        if (!TextUtils.isEmpty(result)) {
            TradeStatistiCalResponse tradeStatistiCalResponse = JSON.parseObject(result, TradeStatistiCalResponse.class);
            String sumAmt = tradeStatistiCalResponse.getSumAmt();
            String s = "交易总笔数 (笔) : " + tradeStatistiCalResponse.getTotalCnt();
            SpannableString spannableString = new SpannableString(s);
            // The fixed text before the count is 12 characters. The color span starts at offset
            // 11, the space before the count, and runs to the end, so only that space and the
            // number are colored. The amount line below uses the same prefix length and offset.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 11, s.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            statisticalTradeTvTotalNum.setText(spannableString);
            String sumAmount = "交易总金额 (元) : " + sumAmt;
            SpannableString amountSpan = new SpannableString(sumAmount);
            amountSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 11, sumAmount.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            statisticalTradeTvTotalAmount.setText(amountSpan);
            List<TradeStatistiCalResponse.OrderDayTotalRespBean> orderDayTotalResps = tradeStatistiCalResponse.getOrderDayTotalResp();
            // The totals are set even when the day list is empty; only the list area switches to
            // the no-content view.
            if (orderDayTotalResps != null && orderDayTotalResps.size() > 0) {
                hideNoContentView();
                tradeStatistiCalAdapter.update(orderDayTotalResps);
            } else {
                showNoContentView("无交易记录");
            }
        }
    }

    @Override
    public void error(String result) {
        // A failed request shows the no-content view but leaves the totals and list as last shown.
        showNoContentView("无交易记录");
    }


    @OnClick(R.id.trade_statistical_trade_tv_select_terminal)
    public void selectTerminalType() {
        SpinnerPopupWindow spinnerPopupWindow = new SpinnerPopupWindow(this);
        // The popup opens on the current selection and drops down under the time and type row;
        // choosing a type updates the label, stores its position and reloads.
        spinnerPopupWindow.setSelectIndex(selectIndex);
        spinnerPopupWindow.showAsDropDown(tradeStatisticalTradeTimeTypeLayout);
        spinnerPopupWindow.setOnTerminalSelectListener(new SpinnerPopupWindow.OnTerminalSelectListener() {
            @Override
            public void choiceTerminal(int pos, String type) {
                statisticalTradeTvSelectTerminal.setText(type);
                selectIndex = pos;
                singlePresenter.doRequest(true, HttpMethod.POST);
            }
        });
    }

    /**
     * 时间选择
     */
    @OnClick(R.id.trade_statistical_trade_tv_select_time)
    public void selectTime() {
        // Null only until loadData has built the dialog; a tap before then does nothing.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }


}
