/*
 * Displays four profit figures in a two-by-two grid of tiles, filled from an EventBus HOME_REFRESH
 * event rather than by a request of its own. loadData only sets each tile's background image. The
 * numbers and their labels arrive later in onEventBus, which reads the second TradeStasticInfo of
 * the posted list. The fragment registers with the default EventBus in onCreate and unregisters in
 * onDestroyView.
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

@Layout(layoutId = R.layout.fragment_tab_home)
public class ProfitFragment extends BaseFragment {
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
    @BindView(R.id.home_last_month_layout)
    ConstraintLayout mHomeLastMonthLayout;
    @BindView(R.id.home_last_right_month_layout)
    ConstraintLayout mHomeLastRightMonthLayout;
    @BindView(R.id.home_bottom_Left_month_layout)
    ConstraintLayout mHomeBottomLeftMonthLayout;
    @BindView(R.id.home_bottom_right_month_layout)
    ConstraintLayout mHomeBottomRightMonthLayout;

    /**
     * Plain factory: it puts no arguments into a Bundle.
     */
    public static ProfitFragment newInstance() {
        return new ProfitFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the setText calls below run on the
     * thread that owns the views. Null events and codes other than HOME_REFRESH are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventCenter eventCenter) {
        if (eventCenter != null) {
            switch (eventCenter.getEventCode()) {
                case EventCode.HOME_REFRESH:
                    // The payload is cast unchecked. It must be a List of TradeStasticInfo with at
                    // least two entries, since index 1 is read and a shorter list throws
                    // IndexOutOfBoundsException.
                    List<TradeStasticInfo> tradeStasticInfoList = (List<TradeStasticInfo>) eventCenter.getData();
                    TradeStasticInfo tradeStasticInfo = tradeStasticInfoList.get(1);
                    // Each getter's result goes through toString, so all four totals must be
                    // non-null. In the top row, each value sits above its label: yesterday's
                    // profit on the left and last month's on the right.
                    homeTvLeftTopTop.setText(tradeStasticInfo.getLastDayTotal().toString());
                    homeTvLeftTopBottom.setText("昨日分润(元)");
                    homeTvRightTopTop.setText(tradeStasticInfo.getLastMonthTotal().toString());
                    homeTvRightTopBottom.setText("上月分润(元)");
                    // In the bottom row, a value and its label sit in different columns. This
                    // month's total goes to the left-top view and its label to the right-top view.
                    // The cumulative total goes to the left-bottom view and its label to the
                    // right-bottom view.
                    homeTvLeftBottomTop.setText(tradeStasticInfo.getMonthTotal().toString());
                    homeTvRightBottomTop.setText("本月分润(元)");
                    homeTvLeftBottomBottom.setText(tradeStasticInfo.getAllTotal().toString());
                    homeTvRightBottomBottom.setText("累计分润(元)");
                    break;
            }
        }
    }

    @Override
    protected void loadData() {
        // Only backgrounds are set here; the tiles show no figures until a HOME_REFRESH event
        // arrives.
        mHomeLastMonthLayout.setBackgroundResource(R.mipmap.profile_left_top);
        mHomeLastRightMonthLayout.setBackgroundResource(R.mipmap.profile_right_top);
        mHomeBottomLeftMonthLayout.setBackgroundResource(R.mipmap.profile_left_bootom);
        mHomeBottomRightMonthLayout.setBackgroundResource(R.mipmap.profile_right_bottom);
    }
}
