/*
 * Shows one agency's profit summary. The presenter created in initViews is asked to send a POST in
 * loadData, and the ISingleCallback overrides supply the path and the parameters, which are copied
 * from the launching intent. The JSON reply reaches success, where it is parsed into an
 * AgencyProfitInfo and spread over the bound text views: the overall totals, then the T1 and D0
 * splits. A failure only raises an error toast.
 */
package com.zenvito.agent.merchant.ui.activities.profit;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.AgencyProfitInfo;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;

import java.math.RoundingMode;
import java.util.WeakHashMap;

@Layout(layoutId = R.layout.activity_agency_profit)
public class AgencyProfitDetailActivity extends BaseActivity implements ISingleCallback {
    @BindView(R.id.tv_agency_name)
    TextView mTvAgencyName;
    @BindView(R.id.tv_agency_trade_sum)
    TextView mTvAgencyTotalSum;
    @BindView(R.id.tv_profit_sum)
    TextView mTvProfitSum;
    @BindView(R.id.tv_t1_trade_sum)
    TextView mTvT1TradeSum;
    @BindView(R.id.tv_t1_trade_count)
    TextView mTvT1TradeCount;
    @BindView(R.id.tv_t1_profit_sum)
    TextView mTvT1ProfitSum;
    @BindView(R.id.tv_sec_trade_sum)
    TextView mTvSecTradeSum;
    @BindView(R.id.tv_sec_trade_count)
    TextView mTvSecTradeCount;
    @BindView(R.id.tv_sec_profit_sum)
    TextView mTvSecProfitSum;

    @BindView(R.id.tv_agency_id)
    TextView mTvAgencyId;

    /**
     * Holds the last parsed reply; success writes it and nothing else in this class reads it.
     */
    private AgencyProfitInfo mAgencyProfitInfo;

    private SinglePresenterImpl mSinglePresenter;

    @Override
    protected void initViews(Bundle bundle) {
        // Passing this activity gives the presenter its ISingleCallback, and loadData relies on
        // this field being set before it runs.
        mSinglePresenter = new SinglePresenterImpl(this);
    }

    @Override
    protected void loadData() {
        // The request body comes from getParams_2 and the path from getUrl; this screen passes
        // false where ProfitDetailActivity's searches pass true.
        mSinglePresenter.doRequest(false, HttpMethod.POST);
    }

    @Override
    public String getUrl() {
        return "/profit/query/agent";
    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // Each value comes from the launching intent, and getStringExtra yields null for an extra
        // the caller did not put, which is then stored as a null value.
        params.put("orgId", getIntent().getStringExtra("orgId"));
        params.put("acDtStart", getIntent().getStringExtra("acDtStart"));
        params.put("acDtEnd", getIntent().getStringExtra("acDtEnd"));
        params.put("proType", getIntent().getStringExtra("proType"));
        return params;
    }

    @Override

    public void success(String response) {
        // fastjson maps the whole response body straight onto AgencyProfitInfo, with no wrapping
        // list field as in ProfitDetailActivity.
        mAgencyProfitInfo = JSON.parseObject(response,AgencyProfitInfo.class);
        mTvAgencyName.setText(mAgencyProfitInfo.getOrgNm());
        // Money amounts are rounded half-up to two decimals before display, e.g. 12.345 becomes
        // 12.35 and 7 becomes 7.00; the two counts are shown as returned.
        mTvAgencyTotalSum.setText(mAgencyProfitInfo.getTxnAmtAllSum().setScale(2, RoundingMode.HALF_UP) + "");
        mTvProfitSum.setText(mAgencyProfitInfo.getProfitAmtAllSum().setScale(2, RoundingMode.HALF_UP) + "");
        mTvAgencyId.setText(mAgencyProfitInfo.getOrgId());
        mTvT1ProfitSum.setText(mAgencyProfitInfo.getProfitAmtT1Sum().setScale(2, RoundingMode.HALF_UP) + "");
        mTvT1TradeCount.setText(mAgencyProfitInfo.getT1Count() + "");
        mTvT1TradeSum.setText(mAgencyProfitInfo.getTxnAmtT1Sum().setScale(2, RoundingMode.HALF_UP) + "");
        mTvSecProfitSum.setText(mAgencyProfitInfo.getProfitAmtD0Sum().setScale(2, RoundingMode.HALF_UP) + "");
        mTvSecTradeSum.setText(mAgencyProfitInfo.getTxnAmtD0Sum().setScale(2, RoundingMode.HALF_UP) + "");
        mTvSecTradeCount.setText(mAgencyProfitInfo.getD0Count() + "");
    }

    @Override
    public void error(String msg) {
        // Only a toast is shown; the text views keep whatever they displayed before.
        RxToast.error(msg);

    }

    @Override
    public Context getIContext() {
        return this;
    }
}
