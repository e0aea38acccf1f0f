/*
 * Lists purchase notes and filters them by date, status and purchase number, querying the server
 * again each time a filter changes. Each trigger calls doRequest with POST: the first load in
 * initViews, the keyboard search key, pull-to-refresh, confirming the date sheet and picking a
 * status in the popup. getParams_2 reads the filters from the date label, the search box and
 * selectIndex each time it is called, so no filter value is passed along between these paths.
 * success replaces the adapter's rows or shows an empty message, and error shows a toast.
 */
package com.zenvito.agent.merchant.ui.activities.terminal;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.DateTimeEntity;
import com.zenvito.agent.merchant.model.PurchaseNoteInfo;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.ui.adapter.PurchaseNoteAdapter;
import com.zenvito.agent.merchant.utils.TimeTools;
import com.zenvito.agent.merchant.widget.PickerView;
import com.zenvito.agent.merchant.widget.SpinnerPopupWindow;
import com.zenvito.agent.ui.util.RxDataTool;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.common.Eleves;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

@Layout(layoutId = R.layout.activity_purchase_query)
public class PurchaseNoteQueryActivity extends BaseActivity implements ISingleCallback {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.search_text)
    EditText mSearchText;
    @BindView(R.id.search_scan)
    ImageView mSearchScan;
    @BindView(R.id.txt_search)
    TextView mTxtSearch;
    /**
     * Its text is both what the user sees and the orderAreaDate value sent with every query.
     */
    @BindView(R.id.tv_note_date)
    TextView mTvNoteDate;
    @BindView(R.id.tv_note_select)
    TextView mTvNoteSelect;
    @BindView(R.id.rl_purchase_query)
    RelativeLayout mRlPurchaseQuery;
    @BindView(R.id.purchase_query_recycleview)
    RecyclerView mPurchaseQueryRecycleview;
    @BindView(R.id.purchase_query_swipe)
    SwipeRefreshLayout mPurchaseQuerySwipe;

    private SinglePresenterImpl mSinglePresenter;
    private PurchaseNoteAdapter mNoteAdapter;
    /**
     * Starts empty so the adapter can be built around it; success later points this field at each
     * parsed list.
     */
    private List<PurchaseNoteInfo> mNoteInfos = new ArrayList<>();
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Holds the date last scrolled to in the picker. It reaches the label only when the sheet is
     * confirmed, so cancelling keeps the label's previous date.
     */
    private String pendingDate;

    /**
     * Index into both datas and status; 0 means no status filter is sent.
     */
    private int selectIndex = 0;

    /**
     * datas and status are parallel: the label at index i sends the code at the same index, so
     * picking "备货中" at index 3 sends "2".
     */
    private String[] datas = {"全部", "审核中", "待付款", "备货中", "已发货", "订单完成", "订单关闭"};
    private String[] status = {"", "0", "1", "2", "3", "4", "9"};
    private String searchKeyWords;

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mSearchText.setHint("请输入采购单号");
        mSearchScan.setVisibility(View.GONE);
        mTvTitle.setText(this.getTitle());
        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayShowTitleEnabled(false);
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayUseLogoEnabled(false);
        }
        supportActionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query; returning false leaves the event
                // unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSinglePresenter.doRequest(true, HttpMethod.POST);
                }
                return false;
            }
        });
        mPurchaseQuerySwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSinglePresenter.doRequest(true, HttpMethod.POST);
                // The spinner stops after a fixed 1000 ms whether or not the response has arrived;
                // the null check covers the field having been cleared by then.
                Eleves.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPurchaseQuerySwipe != null) {
                            mPurchaseQuerySwipe.setRefreshing(false);
                        }
                    }
                }, 1000);

            }
        });
        initSelectDateDialog();
        mSinglePresenter = new SinglePresenterImpl(this);
        mPurchaseQueryRecycleview.setLayoutManager(new LinearLayoutManager(this));
        mNoteAdapter = new PurchaseNoteAdapter(this, R.layout.layout_item_purchase_query, mNoteInfos);
        mPurchaseQueryRecycleview.setAdapter(mNoteAdapter);
        // The first query runs here, after the adapter exists, and uses whatever date text the
        // layout gives tv_note_date.
        mSinglePresenter.doRequest(true, HttpMethod.POST);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.tv_note_date, R.id.tv_note_select})
    public void Search(View view) {
        switch (view.getId()) {
            case R.id.tv_note_date:
                // The sheet is built once in initViews and reused, so its picker keeps its last
                // position between openings.
                if (bottomSheetDialog != null)
                    bottomSheetDialog.show();
                break;
            case R.id.tv_note_select:
                // A new popup is built on each tap and given the current selectIndex.
                SpinnerPopupWindow popupWindow = new SpinnerPopupWindow(PurchaseNoteQueryActivity.this);
                popupWindow.setSelectIndex(selectIndex);
                popupWindow.setDATA_SOURCE(datas);
                //显示PopupWindow
                popupWindow.showAsDropDown(mRlPurchaseQuery);
                // A choice updates the label and selectIndex before doRequest, so getParams_2
                // sends the new status.
                popupWindow.setOnTerminalSelectListener(new SpinnerPopupWindow.OnTerminalSelectListener() {
                    @Override
                    public void choiceTerminal(int i, String terminalText) {
                        mTvNoteSelect.setText(terminalText);
                        selectIndex = i;
                        mSinglePresenter.doRequest(true, HttpMethod.POST);
                    }
                });
        }
    }

    /**
     * 初始化日期选择对话框
     */
    private void initSelectDateDialog() {
        bottomSheetDialog = new BottomSheetDialog(PurchaseNoteQueryActivity.this);
        View view = View.inflate(PurchaseNoteQueryActivity.this, R.layout.layout_withdrawal_time_dialog, null);

        TextView cancelTv = view.findViewById(R.id.time_dialog_tv_cancel);
        TextView confirmTv = view.findViewById(R.id.time_dialog_tv_confirm);
        PickerView dayPv = view.findViewById(R.id.time_dialog_picker);

        //初始化picker的可选日期列表，默认选中最后一项
        List<DateTimeEntity> dayList = TimeTools.initTimeList("-");
        dayPv.setItems(dayList, new PickerView.OnItemSelectedListener<DateTimeEntity>() {
            @Override
            public void onItemSelected(DateTimeEntity dayModel) {
                // Only records the date; nothing is queried until confirm is tapped.
                pendingDate = dayModel.getText();
            }
        });

        dayPv.setSelectedItemPosition(dayList.size() - 1);
        bottomSheetDialog.setContentView(view);
        // The sheet closes only through its cancel or confirm buttons, not by an outside tap or
        // the back key.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(false);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                // If the picker never reported a selection, pendingDate is still null and the
                // label keeps its text, but the query runs anyway.
                if (pendingDate != null) {
                    mTvNoteDate.setText(pendingDate);
                }
                mSinglePresenter.doRequest(true, HttpMethod.POST);
            }
        });
    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        String orderAreaDate = mTvNoteDate.getText().toString().trim();
        searchKeyWords = mSearchText.getText().toString().trim();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("orderAreaDate", orderAreaDate);
        // The "全部" entry at index 0 sends no status key; for example, selectIndex 2 sends status
        // "1".
        if (selectIndex > 0)
            params.put("status", status[selectIndex]);
        // purchaseNo is added only when the trimmed search text is not empty.
        if (!RxDataTool.isEmpty(searchKeyWords))
            params.put("purchaseNo", searchKeyWords);
        return params;
    }

    @Override
    public void success(String result) {
        JSONObject object = JSON.parseObject(result);
        // A missing or empty "list" leaves the rows and the empty message exactly as they were.
        String listStr = object.getString("list");
        if (!RxDataTool.isEmpty(listStr)) {
            // mNoteInfos now refers to the parsed list rather than the one the adapter was built
            // with, and update receives that list.
            mNoteInfos = JSON.parseArray(listStr, PurchaseNoteInfo.class);
            if (!RxDataTool.isEmpty(mNoteInfos)) {
                mPurchaseQueryRecycleview.setVisibility(View.VISIBLE);
                hideNoContentView();
                mNoteAdapter.update(mNoteInfos);
            } else {
                mPurchaseQueryRecycleview.setVisibility(View.GONE);
                showNoContentView("暂无采购单数据");
            }
        }
    }

    @Override
    public void error(String responseString) {
        // Errors only show a toast; rows from an earlier query stay on screen.
        RxToast.error(responseString);
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getUrl() {
        return "/terminal/purchase/page";
    }
}
