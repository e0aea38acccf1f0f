/*
 * Menu screen with two entries: day trades open DayTradeQueryActivity and total trades open
 * TradeStatisticalActivity. The setup and data hooks are empty.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.os.Bundle;

import butterknife.OnClick;

import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;

@Layout(layoutId = R.layout.activity_trade_mmanager)
public class TradeManagerActivity extends BaseActivity {
    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Click handlers are attached by TradeManagerActivity_ViewBinding.
     */
    @OnClick(R.id.day_trade_menu)
    public void goToDay() {
        forward(DayTradeQueryActivity.class);
    }


    @OnClick(R.id.total_trade_menu)
    public void goToTotal() {
        forward(TradeStatisticalActivity.class);
    }
}
