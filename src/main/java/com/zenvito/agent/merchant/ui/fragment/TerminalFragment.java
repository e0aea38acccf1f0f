/*
 * Fills a four-panel statistics layout with activation figures read from the third entry of the
 * list carried by a HOME_REFRESH event. onCreate registers the fragment on the default EventBus.
 * After that, onEventBus runs on the main thread for each posted event and writes each figure into
 * one text view and a fixed label into its partner view. loadData only sets the four panel
 * backgrounds. Both methods use the bound view fields directly, so the views must be bound before
 * either runs.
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * TradeFragment uses the same layout, so both fragments bind identical ids and differ only in
 * backgrounds and texts.
 */
@Layout(layoutId = R.layout.fragment_tab_home)
public class TerminalFragment extends BaseFragment {

    /**
     * Four value/label pairs: in the top row each value sits above its label, while in the bottom
     * row the value goes into a left view and its label into the right view at the same height.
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
     * The four panel containers; only their backgrounds are changed, in loadData.
     */
    @BindView(R.id.home_last_month_layout)
    ConstraintLayout mHomeLastMonthLayout;

    @BindView(R.id.home_last_right_month_layout)
    ConstraintLayout mHomeLastRightMonthLayout;

    @BindView(R.id.home_bottom_Left_month_layout)
    ConstraintLayout mHomeBottomLeftMonthLayout;
    @BindView(R.id.home_bottom_right_month_layout)
    ConstraintLayout mHomeBottomRightMonthLayout;

    public static TerminalFragment newInstance() {
        return new TerminalFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what lets onEventBus receive events; EventBus rejects a class with no
        // @Subscribe method, which onEventBus provides.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the view is gone, so onEventBus no longer writes into it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers on the Android main thread, where setText must be called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventCenter eventCenter) {
        // Null events and any other event code are ignored.
        if (eventCenter != null && eventCenter.getEventCode() == EventCode.HOME_REFRESH) {
            // The data must be a List of TradeStasticInfo with at least three entries, or get(2)
            // throws IndexOutOfBoundsException; this fragment reads index 2, TradeFragment reads
            // index 0.
            TradeStasticInfo tradeStasticInfo = ((List<TradeStasticInfo>)eventCenter.getData()).get(2);

            //左上
            homeTvLeftTopTop.setText(tradeStasticInfo.getLastDayTotal().toString());
            // Numbers are shown as their toString output, without the scaling and rounding
            // TradeFragment applies.
            homeTvLeftTopBottom.setText("昨日激活数");

            //右上
            homeTvRightTopTop.setText(tradeStasticInfo.getInventoryTotal());
            homeTvRightTopBottom.setText("库存数");
            //左下
            homeTvLeftBottomTop.setText(tradeStasticInfo.getMonthTotal().toString());

            //右下
            homeTvRightBottomTop.setText("本月激活数");
            //左下
            homeTvLeftBottomBottom.setText(tradeStasticInfo.getAllTotal().toString());

            //右下
            homeTvRightBottomBottom.setText("累计激活数");
        }
    }

    /**
     * Sets the terminal background images on the four panels; the layout fields must already be
     * bound.
     */
    @Override
    protected void loadData() {
        mHomeLastMonthLayout.setBackgroundResource(R.mipmap.terminal_left_top);
        mHomeLastRightMonthLayout.setBackgroundResource(R.mipmap.terminal_right_top);
        mHomeBottomLeftMonthLayout.setBackgroundResource(R.mipmap.terminal_left_bottom);
        mHomeBottomRightMonthLayout.setBackgroundResource(R.mipmap.terminal_right_bottom);
    }


}
