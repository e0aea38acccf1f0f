/*
 * Drives the Home tab of the main screen under Robolectric and reads the texts of its trade,
 * profit and terminal pages. Setup logs in, builds the main activity, lays it out at a fixed phone
 * size and pulls to refresh so each page gets the totals. page then finds a page among the Home
 * fragment's children and joins its texts with bars for substring checks. One test reads the
 * seeded totals; the other posts its own totals on the event bus and checks how the trade page
 * formats them.
 */
package com.zenvito.agent.merchant.profit;

import android.support.v4.app.Fragment;
import android.view.View;

import com.garvoza.jingling.network.tools.SharedUtil;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.TestSupport;
import com.zenvito.agent.merchant.model.TradeStasticInfo;
import com.zenvito.agent.merchant.ui.activities.MainTabActivity;
import com.zenvito.agent.merchant.ui.fragment.ProfitFragment;
import com.zenvito.agent.merchant.ui.fragment.TerminalFragment;
import com.zenvito.agent.merchant.ui.fragment.TradeFragment;
import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Arrays;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static com.zenvito.agent.merchant.TestSupport.idleFor;
import static com.zenvito.agent.merchant.TestSupport.idleUntil;
import static com.zenvito.agent.merchant.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Home tab's Trade / Profit / Terminal pages. Seed, yesterday, for the top agent and its sub-agent: trades
 * 299.50 + 58.00 + 560.80 + 299.50, profit 0.30 (own, 0.1 %) + 0.03 + 0.28 + 0.15 (sub, 0.05 %), one activation;
 * all-time trades pass 10000 (shown in 万元).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeStatisticsTest {
    /**
     * Built afresh for each test by openHome and read by page.
     */
    private MainTabActivity main;

    @Before
    public void openHome() {
        TestSupport.login();
        // Saved before the activity is built, so the flag already reads false when the main screen
        // starts.
        SharedUtil.save("FIRST_OPEN", false);
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        layout();
        // Here the first answer may come before the pages exist (on a device the pages come first), so pull
        // to refresh as the user would: the pages then get the totals again.
        TestSupport.pullToRefresh(main.findViewById(R.id.home_swipe));
        idleFor(1000);
    }

    private void layout() {
        View d = main.getWindow().getDecorView();
        // Robolectric lays nothing out by itself; this exact 1080 × 1920 pass makes pagers and
        // lists create their child views, so texts can find the pages' labels.
        d.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        d.layout(0, 0, 1080, 1920);
    }

    private String page(Class<? extends Fragment> type) {
        // Laid out again on each call, so pages and values that came in since the last call have
        // views to read.
        layout();
        // The Home fragment is looked up by its tag. A page whose view is not yet made is skipped,
        // and with no match the empty string lets idleUntil keep polling.
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("首页").getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return String.join("|", texts(f.getView()));
            }
        }
        return "";
    }

    @Test
    public void theThreePagesShowTheTotalsOfTradesProfitsAndActivations() {
        // The totals come in after the pages appear, so the test waits for the label before
        // reading the figures.
        idleUntil(() -> page(TradeFragment.class).contains("昨日交易(元)"));
        String trade = page(TradeFragment.class);
        // 1217.80 is yesterday's four trades: 299.50 + 58.00 + 560.80 + 299.50. The bar ties the
        // figure to its own label. The all-time total passes 10000, hence the 万元 label.
        assertTrue(trade, trade.contains("1217.80|昨日交易(元)") && trade.contains("累计交易(万元)"));
        String profit = page(ProfitFragment.class);
        // 0.76 = 0.30 + 0.03 + 0.28 + 0.15, yesterday's own and sub-agent profit together.
        assertTrue(profit, profit.contains("0.76|昨日分润(元)") && profit.contains("累计分润(元)"));
        String terminal = page(TerminalFragment.class);
        // One activation yesterday.
        assertTrue(terminal, terminal.contains("1|昨日激活数") && terminal.contains("库存数"));
    }

    @Test
    public void tradeTotalsAbove10000AreShownIn10000Yuan() {
        // Waits until the page is built, so the posted event finds it listening.
        idleUntil(() -> page(TradeFragment.class).contains("昨日交易"));
        TradeStasticInfo trade = new TradeStasticInfo();
        trade.setLastDayTotal(new BigDecimal("10000"));
        trade.setLastMonthTotal(new BigDecimal("10000.01"));
        trade.setMonthTotal(new BigDecimal("123456.789"));
        trade.setAllTotal(new BigDecimal("0"));
        TradeStasticInfo other = new TradeStasticInfo();
        other.setLastDayTotal(BigDecimal.ONE);
        other.setLastMonthTotal(BigDecimal.ONE);
        other.setMonthTotal(BigDecimal.ONE);
        other.setAllTotal(BigDecimal.ONE);
        other.setInventoryTotal("1");
        // Only the trade page is checked, and its figures match the first entry. The other two
        // entries fill the rest of the list the event carries.
        EventBus.getDefault().post(new EventCenter<>(EventCode.HOME_REFRESH, Arrays.asList(trade, other, other)));
        // Only totals strictly above 10000 change unit. 10000 stays in yuan as 10000.00. 10000.01
        // is divided by 10000, giving 1.00 万元. 123456.789 becomes 12.3456789, rounded to 12.35.
        // Zero stays in yuan as 0.00.
        assertEquals("10000.00|昨日交易(元)|1.00|上月交易(万元)|12.35|本月交易(万元)|0.00|累计交易(元)",
                page(TradeFragment.class));
    }
}
