/*
 * Looks up per-merchant profit detail records for a date range and lists them. The user types a
 * merchant id and picks start and end dates from one shared year-month-day wheel dialog. Either
 * the search button or the keyboard's search action runs checkForm, which stores the trimmed id in
 * mSearch_content, and only then asks the presenter for a POST. getParams_2 reads that id together
 * with begin_year_format and end_year_format, both of which default to yesterday. success parses
 * the reply's list field and either fills the adapter or brings back the empty-state view.
 */
package com.zenvito.agent.merchant.ui.activities.profit;

import android.content.Context;
import android.os.Bundle;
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
import com.zenvito.agent.merchant.model.ProfitDetailInfo;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.ui.adapter.ProfitDetailAdapter;
import com.zenvito.agent.ui.dialog.RxDialogWheelYearMonthDay;
import com.zenvito.agent.ui.loader.ElvesRemind;
import com.zenvito.agent.ui.util.RxDataTool;
import com.zenvito.agent.ui.util.RxTimeTool;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

@Layout(layoutId = R.layout.activity_profit_detail)
public class ProfitDetailActivity extends BaseActivity implements ISingleCallback {
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.search_close_btn)
    ImageView mSearchCloseBtn;
    @BindView(R.id.search_text)
    EditText mSearchText;
    @BindView(R.id.txt_search)
    TextView mTxtSearch;
    @BindView(R.id.tv_date_start)
    TextView mTvDateStart;
    @BindView(R.id.rl_date_start)
    RelativeLayout mRlDateStart;
    @BindView(R.id.tv_date_end)
    TextView mTvDateEnd;
    @BindView(R.id.rl_date_end)
    RelativeLayout mRlDateEnd;
    @BindView(R.id.rv_profit_detail)
    RecyclerView mRvProfitDetail;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.search_scan)
    ImageView mSearchScan;
    @BindView(R.id.img_01)
    ImageView mImg01;
    @BindView(R.id.img_02)
    ImageView mImg02;
    @BindView(R.id.tv_time_tip)
    TextView mTvTimeTip;

    private int current_year;
    /**
     * begin_year and end_year hold the dashed dates shown on the labels, while the _format pair
     * holds the separator-free values that compareDate checks and the request sends.
     */
    private String begin_year;
    private String end_year;
    private String begin_year_format;
    private String end_year_format;
    private RxDialogWheelYearMonthDay mRxDialogWheelYearMonthDay;
    /**
     * checkForm sets this from the search box and getParams_2 sends it as mercId, so it must be
     * refreshed before each request.
     */
    private String mSearch_content = "";
    private String orgNm;

    private List<ProfitDetailInfo> mProfitDetailInfos;
    private ProfitDetailAdapter mProfitDetailAdapter;

    SinglePresenterImpl mSinglePresenter;

    @Override
    protected boolean isLoadDefaultTitleBar() {
        // Turning off the default bar lets initViews install the layout's own toolbar and title
        // instead.
        return false;
    }

    @Override
    protected void initViews(Bundle bundle) {

        mSearchText.setHint("请输入商户编号，必填");
        mSearchScan.setVisibility(View.GONE);
        mTvTimeTip.setVisibility(View.VISIBLE);
        mTvTitle.setText(getTitle());
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        if (null != actionBar) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
        }
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Both ends start at yesterday, so the first search covers a single day; the label uses
        // yyyy-MM-dd and the request value uses yyyyMMdd.
        mTvDateStart.setText(RxTimeTool.getYestoryDate("yyyy-MM-dd"));
        mTvDateEnd.setText(RxTimeTool.getYestoryDate("yyyy-MM-dd"));
        begin_year_format = RxTimeTool.getYestoryDate("yyyyMMdd");
        end_year_format = RxTimeTool.getYestoryDate("yyyyMMdd");
        current_year = RxTimeTool.getCurYear();
        // One dialog serves both date fields, and its years run from 2019 through the current
        // year.
        mRxDialogWheelYearMonthDay = ElvesRemind.DialogWheelYearMonthDay(this, 2019, current_year);

        mSinglePresenter = new SinglePresenterImpl(this);

        // The adapter starts empty, and the list stays hidden behind a prompt until a search
        // returns rows.
        mProfitDetailAdapter = new ProfitDetailAdapter(this, R.layout.item_profit_detail, new ArrayList());
        mRvProfitDetail.setLayoutManager(new LinearLayoutManager(this));
        mRvProfitDetail.setHasFixedSize(true);
        mRvProfitDetail.setAdapter(mProfitDetailAdapter);
        mRvProfitDetail.setVisibility(View.GONE);
        showNoContentView("请输入商户编号进行查询");
    }


    @OnClick({R.id.rl_date_start, R.id.rl_date_end, R.id.txt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_date_start:
                // The shared dialog's confirm button gets a new listener on each open, so
                // confirming writes to whichever field was tapped, here the start date.
                mRxDialogWheelYearMonthDay.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        begin_year = mRxDialogWheelYearMonthDay.getSelectorYear() + "-" + mRxDialogWheelYearMonthDay.getSelectorMonth() + "-" + mRxDialogWheelYearMonthDay.getSelectorDay();
                        begin_year_format = mRxDialogWheelYearMonthDay.getSelectorYear() + mRxDialogWheelYearMonthDay.getSelectorMonth() + mRxDialogWheelYearMonthDay.getSelectorDay();
                        mTvDateStart.setText(begin_year);

                        mRxDialogWheelYearMonthDay.cancel();
                    }
                });
                mRxDialogWheelYearMonthDay.show();
                break;

            case R.id.rl_date_end:
                // The same shared button is rebound here so that confirming sets the end date.
                mRxDialogWheelYearMonthDay.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        end_year = mRxDialogWheelYearMonthDay.getSelectorYear() + "-" + mRxDialogWheelYearMonthDay.getSelectorMonth() + "-" + mRxDialogWheelYearMonthDay.getSelectorDay();
                        String end = mRxDialogWheelYearMonthDay.getSelectorYear() + mRxDialogWheelYearMonthDay.getSelectorMonth() + mRxDialogWheelYearMonthDay.getSelectorDay();
                        // The end date and its label change only when the range passes the check.
                        // Otherwise compareDate has already shown an error toast.
                        if (compareDate(begin_year_format, end)) {
                            end_year_format = end;
                            mTvDateEnd.setText(end_year);
                        }
                        mRxDialogWheelYearMonthDay.cancel();
                    }
                });
                mRxDialogWheelYearMonthDay.show();
                break;
            case R.id.txt_search:
                // A request goes out only when the merchant id box is not empty.
                if (checkForm()) {
                    mSinglePresenter.doRequest(true, HttpMethod.POST);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns whether the range is allowed and toasts the reason when it is not. Plain string
     * comparison orders the dates because both strings share the fixed-width yyyyMMdd shape, so a
     * later begin day compares greater and is rejected.
     */
    private boolean compareDate(String beginDate, String endDate) {
        if (beginDate.compareTo(endDate) > 0) {
            RxToast.error("结束日期不能小于开始日期");
            return false;
        }
        // As a second check, any span for which RxTimeTool.daysOf reports more than 5 is refused.
        if (!(RxTimeTool.daysOf(beginDate, endDate) <= 5)) {
            RxToast.error("最多查询5天");
            return false;
        }
        return true;
    }

    private boolean checkForm() {
        // Trimming makes a box holding only spaces count as empty; the trimmed text is kept for
        // getParams_2.
        mSearch_content = mSearchText.getText().toString().trim();
        if (RxDataTool.isEmpty(mSearch_content)) {
            RxToast.error("搜索内容不能为空!");
            return false;
        }
        return true;
    }

    @Override
    protected void loadData() {
        // The keyboard's search action follows the same check-then-request path as the search
        // button.
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 输入法搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (checkForm()) {
                        mSinglePresenter.doRequest(true, HttpMethod.POST);
                    }
                }
                // Returning false leaves the key event unconsumed, so the editor's default
                // handling still runs.
                return false;
            }
        });

    }

    @Override
    public String getUrl() {
        return "/profit/query/detail";
    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // All three values are read at request time, so the dates are the last accepted dialog
        // choices or the yesterday defaults.
        params.put("mercId", mSearch_content);
        params.put("acDtStart", begin_year_format);
        params.put("acDtEnd", end_year_format);
        return params;
    }

    @Override
    public void success(String response) {
        // The reply is an object whose list field holds the array of ProfitDetailInfo records.
        JSONObject object = JSON.parseObject(response);
        String listJson = object.getString("list");
        mProfitDetailInfos = JSON.parseArray(listJson, ProfitDetailInfo.class);
        // An empty result hides the RecyclerView and puts the no-record message in its place.
        if (RxDataTool.isEmpty(mProfitDetailInfos)) {
            mRvProfitDetail.setVisibility(View.GONE);
            showNoContentView("没有查到相关记录");
            getContentView().setText("没有查到相关记录");
        } else {
            hideNoContentView();
            mRvProfitDetail.setVisibility(View.VISIBLE);
            // Non-empty results replace the adapter's contents through update, and the list is
            // shown again.
            mProfitDetailAdapter.update(mProfitDetailInfos);
        }
    }

    @Override
    public void error(String msg) {
        // Errors only toast; the previous list or empty view stays on screen.
        RxToast.error(msg);
    }

    @Override
    public Context getIContext() {
        return this;
    }
}
