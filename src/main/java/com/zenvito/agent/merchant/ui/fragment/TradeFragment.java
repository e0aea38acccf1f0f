/*
 * Shows four money totals from the first entry of the list carried by a HOME_REFRESH event, in the
 * same four-panel layout as TerminalFragment. A total above 10000 is divided by 10000 and labelled
 * in units of ten thousand yuan; otherwise it is shown as is and labelled in yuan. Either way it
 * is rounded half-up to two decimals. EventBus registration, main-thread delivery and the loadData
 * backgrounds follow the same steps as TerminalFragment.
 */
package com.zenvito.agent.merchant.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseFragment;
import com.zenvito.agent.merchant.model.TradeStasticInfo;
import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Same layout as TerminalFragment, so the same view ids are bound.
 */
@Layout(layoutId = R.layout.fragment_tab_home)
public class TradeFragment extends BaseFragment {

    /**
     * Value/label pairs: in the top row each label sits under its value; in the bottom row the
     * value is in a left view and its label in the right view on the same line.
     */
    @BindView(R.id.home_tv_left_top_top)
    TextView homeTvLeftTopTop;
    @BindView(R.id.home_tv_left_top_bottom)
    TextView homeTvLeftTopBottom;
    @BindView(R.id.home_tv_right_top_top)
    TextView homeTvRightTopTop;
    @BindView(R.id.home_tv_right_top_bottom)
    TextView homeTvRightTopBottom;
    @BindView(R.id.home_tv_left_bottom_top)
    TextView homeTvLeftBottomTop;
    @BindView(R.id.home_tv_right_bottom_top)
    TextView homeTvRightBottomTop;
    @BindView(R.id.home_tv_left_bottom_bottom)
    TextView homeTvLeftBottomBottom;
    @BindView(R.id.home_tv_right_bottom_bottom)
    TextView homeTvRightBottomBottom;

    /**
     * Panel containers whose backgrounds loadData replaces.
     */
    @BindView(R.id.home_last_month_layout)
    ConstraintLayout mHomeLastMonthLayout;

    @BindView(R.id.home_last_right_month_layout)
    ConstraintLayout mHomeLastRightMonthLayout;

    @BindView(R.id.home_bottom_Left_month_layout)
    ConstraintLayout mHomeBottomLeftMonthLayout;
    @BindView(R.id.home_bottom_right_month_layout)
    ConstraintLayout mHomeBottomRightMonthLayout;

    public static TradeFragment newInstance() {
        return new TradeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers once when the fragment is created, so HOME_REFRESH events reach onEventBus.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends delivery when the view is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it calls setText.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventCenter eventCenter) {
        // Null events and other codes are ignored.
        if (eventCenter != null && eventCenter.getEventCode() == EventCode.HOME_REFRESH) {
            // The list must be non-empty and the four totals of entry 0 must be non-null
            // BigDecimals, or the comparisons below throw.
            TradeStasticInfo tradeStasticInfo = ((List<TradeStasticInfo>)eventCenter.getData()).get(0);

            //左上
            if (tradeStasticInfo.getLastDayTotal().compareTo(new BigDecimal("10000")) == 1) {
                // compareTo returns 1 only for strictly greater values, so exactly 10000 takes the
                // yuan branch as 10000.00. Dividing by 10000 always gives a finite decimal, so
                // divide without a rounding mode cannot throw; e.g. 123456.789 becomes 12.3456789,
                // which setScale rounds to 12.35.
                BigDecimal divide = tradeStasticInfo.getLastDayTotal().divide(new BigDecimal("10000"));
                homeTvLeftTopTop.setText(divide.setScale(2,
                        RoundingMode.HALF_UP).toString());
                homeTvLeftTopBottom.setText("昨日交易(万元)");
            } else {
                homeTvLeftTopTop.setText(
                        tradeStasticInfo.getLastDayTotal().setScale(2, RoundingMode.HALF_UP).toString());
                homeTvLeftTopBottom.setText("昨日交易(元)");
            }

            //右上
            if (tradeStasticInfo.getLastMonthTotal().compareTo(new BigDecimal("10000")) == 1) {
                // Same threshold and rounding for last month's total.
                BigDecimal divide = tradeStasticInfo.getLastMonthTotal().divide(new BigDecimal("10000"));
                homeTvRightTopTop.setText(
                        divide.setScale(2, RoundingMode.HALF_UP).toString());
                homeTvRightTopBottom.setText("上月交易(万元)");
            } else {
                homeTvRightTopTop.setText(
                        tradeStasticInfo.getLastMonthTotal().setScale(2, RoundingMode.HALF_UP).toString());
                homeTvRightTopBottom.setText("上月交易(元)");
            }
            //左下
            if (tradeStasticInfo.getMonthTotal().compareTo(new BigDecimal("10000")) == 1) {
                // The monthly value goes to the lower-left top view and its unit label to the
                // right view on that line.
                BigDecimal divide = tradeStasticInfo.getMonthTotal().divide(new BigDecimal("10000"));
                homeTvLeftBottomTop.setText(
                        divide.setScale(2, RoundingMode.HALF_UP).toString());

                //右下
                homeTvRightBottomTop.setText("本月交易(万元)");
            } else {
                // Yuan branch for the monthly total, e.g. 42 shows as 42.00.
                homeTvLeftBottomTop.setText(
                        tradeStasticInfo.getMonthTotal().setScale(2, RoundingMode.HALF_UP).toString());

                //右下
                homeTvRightBottomTop.setText("本月交易(元)");
            }
            //左下
            if (tradeStasticInfo.getAllTotal().compareTo(new BigDecimal("10000")) == 1) {
                // The cumulative total fills the bottom-most pair, value on the left and label on
                // the right.
                BigDecimal divide = tradeStasticInfo.getAllTotal().divide(new BigDecimal("10000"));
                homeTvLeftBottomBottom.setText(
                        divide.setScale(2, RoundingMode.HALF_UP).toString());
                homeTvRightBottomBottom.setText("累计交易(万元)");
            } else {
                homeTvLeftBottomBottom.setText(
                        tradeStasticInfo.getAllTotal().setScale(2, RoundingMode.HALF_UP).toString());
                homeTvRightBottomBottom.setText("累计交易(元)");
            }


        }
    }

    @Override
    protected void loadData() {
        // Trade backgrounds replace whatever the shared layout sets for the four panels.
        mHomeLastMonthLayout.setBackgroundResource(R.mipmap.trade_let_top);
        mHomeLastRightMonthLayout.setBackgroundResource(R.mipmap.trade_right_top);
        mHomeBottomLeftMonthLayout.setBackgroundResource(R.mipmap.trade_left_bottom);
        mHomeBottomRightMonthLayout.setBackgroundResource(R.mipmap.trade_right_bottom);
    }

}
