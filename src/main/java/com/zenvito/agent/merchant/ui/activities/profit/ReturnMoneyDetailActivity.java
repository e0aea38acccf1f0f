/*
 * Shows cashback details for one organization. initViews builds a SinglePresenterImpl with this
 * activity as its callback, and loadData asks it for a POST to getUrl; the request parameters come
 * from getParams_2, which copies four string extras from the launching intent. The ISingleCallback
 * methods below receive the reply text or an error message. success fills the list adapter from
 * the reply's "list" array and sets the header fields.
 */
package com.zenvito.agent.merchant.ui.activities.profit;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.RtMoneyDetail;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.ui.adapter.RtMoneyDetailAdapter;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 返现数据详情
 */
@Layout(layoutId = R.layout.activity_return_money_detail)
public class ReturnMoneyDetailActivity extends BaseActivity implements ISingleCallback {

    @BindView(R.id.tv_rm_orgNm)
    TextView mTvRmOrgNm;
    @BindView(R.id.tv_rm_marketAmt)
    TextView mTvRmMarketAmt;
    @BindView(R.id.tv_rm_sumCount)
    TextView mTvRmSumCount;
    @BindView(R.id.rv_rt_money)
    RecyclerView mRvRtMoney;
    /**
     * Created in initViews, so it must exist before loadData calls doRequest.
     */
    SinglePresenterImpl mSinglePresenter;

    /**
     * Starts empty and is handed to the adapter; success replaces this reference and passes the
     * new list through update.
     */
    private List<RtMoneyDetail> mMoneyDetails = new ArrayList<>();
    private RtMoneyDetailAdapter mRtMoneyDetailAdapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mSinglePresenter = new SinglePresenterImpl(this);

        mRvRtMoney.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size lets the RecyclerView skip re-measuring itself when items change.
        mRvRtMoney.setHasFixedSize(true);
        mRtMoneyDetailAdapter = new RtMoneyDetailAdapter(this, R.layout.item_rt_money_detail, mMoneyDetails);
        mRvRtMoney.setAdapter(mRtMoneyDetailAdapter);

    }

    @Override
    protected void loadData() {
        mSinglePresenter.doRequest(true, HttpMethod.POST);
    }


    @Override
    public WeakHashMap<String, Object> getParams_2() {
        // A missing intent extra yields a null value for that key.
        WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
        paramsMap.put("orgId", getIntent().getStringExtra("orgId"));
        paramsMap.put("acDtStart", getIntent().getStringExtra("acDtStart"));
        paramsMap.put("acDtEnd", getIntent().getStringExtra("acDtEnd"));
        paramsMap.put("proType", getIntent().getStringExtra("proType"));
        return paramsMap;
    }

    @Override
    public void success(String result) {
        JSONObject jsonResult = JSON.parseObject(result);
        // Each element of the reply's "list" array becomes one RtMoneyDetail row.
        mMoneyDetails = JSON.parseArray(jsonResult.getString("list"), RtMoneyDetail.class);
        mRtMoneyDetailAdapter.update(mMoneyDetails);
        String marketAmt = jsonResult.getString("marketAmt");
        String sumCount = jsonResult.getString("sumCount");
        String orgNm = jsonResult.getString("orgNm");
        String orgId = jsonResult.getString("orgId");

        // The amount is rounded half-up to two decimals, e.g. "12.345" shows as "12.35"; an empty
        // or null value shows "0.00", and non-numeric text makes BigDecimal throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(marketAmt)) {
            mTvRmMarketAmt.setText(new BigDecimal(marketAmt).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            mTvRmMarketAmt.setText(new BigDecimal("0").setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }
        // Name and count are shown exactly as received.
        mTvRmOrgNm.setText(orgNm);
        mTvRmSumCount.setText(sumCount);
    }

    @Override
    public void error(String errorMsg) {
        // The presenter's error text is shown as a toast.
        RxToast.error(errorMsg);
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getUrl() {
        // Relative endpoint path for the detail query.
        return "/profit/query/returnMoney/detail";
    }
}
