/*
 * Walks the profit area opened from the fourth Home grid cell. It covers profit per agency over a
 * date range, one merchant's profit records, and cash-back per agency with its detail, then the
 * input rules those screens keep. Each test starts on the manage screen, opens a screen from its
 * menu, changes dates through the shared wheel dialog and the search box, and polls the shown
 * texts until the expected parts appear. The asserted figures are the seeded amounts run through
 * the percentage and per-activation rules.
 */
package com.zenvito.agent.merchant.profit;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.garvoza.jingling.network.tools.SharedUtil;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.TestSupport;
import com.zenvito.agent.merchant.ui.activities.MainTabActivity;
import com.zenvito.agent.merchant.ui.activities.profit.AgencyProfitDetailActivity;
import com.zenvito.agent.merchant.ui.activities.profit.ProfitDetailActivity;
import com.zenvito.agent.merchant.ui.activities.profit.ProfitManageActivity;
import com.zenvito.agent.merchant.ui.activities.profit.ProfitQueryActivity;
import com.zenvito.agent.merchant.ui.activities.profit.ReturnMoneyActivity;
import com.zenvito.agent.merchant.ui.activities.profit.ReturnMoneyDetailActivity;
import com.zenvito.agent.merchant.ui.fragment.HomeFragment;
import com.zenvito.agent.ui.dialog.RxDialogWheelYearMonthDay;
import com.zenvito.agent.ui.dialog.wheel.WheelView;
import com.zenvito.agent.ui.loader.ElvesRemind;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static com.zenvito.agent.merchant.TestSupport.idleFor;
import static com.zenvito.agent.merchant.TestSupport.idleUntil;
import static com.zenvito.agent.merchant.TestSupport.next;
import static com.zenvito.agent.merchant.TestSupport.texts;
import static org.junit.Assert.assertEquals;

/**
 * Profit and cash-back (Home grid cell 3), against the stand-in's rules (ProfitApi): own orders earn 0.1 %,
 * subordinates' 0.05 %; cash-back 100 per own activation, 50 per subordinate's. Seed, yesterday: own order 299.50
 * (T+1); the sub-agent 李娜商务服务部's orders 58.00 (D0), 560.80 and 299.50 (T+1). Two and three days ago: own
 * 18800.00 (D0), 560.80 (D0); sub 120.00, 299.50. Activations: own today and three days ago, sub yesterday.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfitTest {
    /**
     * The agency names as the lists show them: the sub-agency's and the logged-in agency's own.
     */
    private static final String SUB = "李娜商务服务部";
    private static final String OWN = "星辰支付服务有限公司";
    /**
     * Reached afresh in openProfitArea; every test opens its screen from here.
     */
    private ProfitManageActivity manage;

    @Before
    public void openProfitArea() {
        // As in a fresh start: no date picker made yet; each screen that asks makes its own.
        ElvesRemind.mRxDialogWheelYearMonthDay = null;
        TestSupport.login();
        SharedUtil.save("FIRST_OPEN", false);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("首页");
        GridView grid = home.getView().findViewById(R.id.home_function_gridview);
        // Index 3 is the fourth cell. The adapter's own view for that position is passed as the
        // clicked view.
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        manage = next(main, ProfitManageActivity.class);
    }

    private <T extends Activity> T open(int menuId, Class<T> type) {
        click(manage, menuId);
        return next(manage, type);
    }

    private static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        d.layout(0, 0, 1080, 1920);
    }

    /** The visible texts under the view (a list's rows included) and its siblings (the "no content" text). */
    private static String shown(Activity a, int id) {
        layout(a);
        // Joined with bars so a check such as "|3|" matches a whole field and not a digit inside
        // an amount.
        return String.join("|", texts((View) a.findViewById(id).getParent()));
    }

    private static void waitFor(Activity a, int id, String... parts) {
        // Polls until every part is present; with no parts given it is met at once.
        idleUntil(() -> {
            String text = shown(a, id);
            for (String part : parts) {
                if (!text.contains(part)) {
                    return false;
                }
            }
            return true;
        });
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idleFor(10); // lets ButterKnife take the next tap
    }

    /** Opens the date picker from the row, turns its wheels to the day and confirms. */
    private static void pick(Activity a, int rowId, LocalDate day) {
        click(a, rowId);
        // Read after the click, once the row has made or reused the picker that setup cleared.
        RxDialogWheelYearMonthDay dialog = ElvesRemind.mRxDialogWheelYearMonthDay;
        ((WheelView) dialog.findViewById(com.zenvito.agent.ui.R.id.wheel_year)).setCurrentItem(day.getYear() - 2019);
        ((WheelView) dialog.findViewById(com.zenvito.agent.ui.R.id.wheel_month)).setCurrentItem(day.getMonthValue() - 1);
        ((WheelView) dialog.findViewById(com.zenvito.agent.ui.R.id.wheel_day)).setCurrentItem(day.getDayOfMonth() - 1);
        // Each wheel position is an offset from its first item. For 2024-03-05 that is year 2024 −
        // 2019 = 5, month 3 − 1 = 2 and day 5 − 1 = 4. Confirming hands the day to the screen,
        // which may still refuse it.
        dialog.getSureView().performClick();
    }

    private static void tab(Activity a, int tabsId, int position) {
        // Laid out first so the tab strip has child views to click.
        layout(a);
        ((ViewGroup) a.findViewById(tabsId)).getChildAt(position).performClick();
    }

    private static void tapFirstRow(Activity a, int listId) {
        // Laid out first so the list's top row exists as child 0.
        layout(a);
        ((ViewGroup) a.findViewById(listId)).getChildAt(0).performClick();
    }

    private static void search(Activity a, String text) {
        ((EditText) a.findViewById(R.id.search_text)).setText(text);
        click(a, R.id.txt_search);
    }

    private static LocalDate daysAgo(int days) {
        // Taken from the real clock, like the seeded dates, which count back from today.
        return LocalDate.now().minusDays(days);
    }

    @Test
    public void profitPerAgencyOverADateRangeForSubordinatesAndOwnWithItsDetail() {
        ProfitQueryActivity query = open(R.id.profit_menu_query, ProfitQueryActivity.class);
        // 918.30 = 58.00 + 560.80 + 299.50 over three orders. At 0.05 % that is 0.459, shown as
        // 0.46.
        waitFor(query, R.id.rv_no_direct, SUB, "918.30", "|3|", "0.46");

        pick(query, R.id.rl_date_start, daysAgo(3));
        // From three days ago the sub-agent adds 120.00 and 299.50. That gives 1337.80 over five
        // orders, and 0.6689 shown as 0.67.
        waitFor(query, R.id.rv_no_direct, SUB, "1337.80", "|5|", "0.67");

        tab(query, R.id.tabs_profit, 1);
        // The second tab lists own orders: 299.50 + 18800.00 + 560.80 = 19660.30 over three
        // orders, and at 0.1 % that is 19.66.
        waitFor(query, R.id.rv_direct, OWN, "19660.30", "|3|", "19.66");
        tapFirstRow(query, R.id.rv_direct);
        AgencyProfitDetailActivity detail = next(query, AgencyProfitDetailActivity.class);
        // The detail fills in after it opens, so the sum is awaited before any field is read.
        idleUntil(() -> text(detail, R.id.tv_agency_trade_sum).equals("19660.30"));
        // Split by settlement: the one T+1 order of 299.50 earns 0.2995, shown as 0.30. The two D0
        // orders, 18800.00 + 560.80 = 19360.80, earn 19.36.
        assertEquals(OWN + "|100001|19.66|299.50|1|0.30|19360.80|2|19.36", String.join("|", text(detail, R.id.tv_agency_name),
                text(detail, R.id.tv_agency_id), text(detail, R.id.tv_profit_sum), text(detail, R.id.tv_t1_trade_sum),
                text(detail, R.id.tv_t1_trade_count), text(detail, R.id.tv_t1_profit_sum), text(detail, R.id.tv_sec_trade_sum),
                text(detail, R.id.tv_sec_trade_count), text(detail, R.id.tv_sec_profit_sum)));
    }

    @Test
    public void profitDetailOfOneMerchant() {
        ProfitDetailActivity detail = open(R.id.profit_menu_detail, ProfitDetailActivity.class);
        pick(detail, R.id.rl_date_end, daysAgo(2)); // refused (before the start): the query keeps yesterday
        // Its record is the 560.80 order; 560.80 × 0.05 % = 0.2804, shown as 0.28.
        search(detail, "M100005");
        waitFor(detail, R.id.rv_profit_detail, "商户名称：恒达五金商行", "分润金额：0.28", "交易金额：560.80",
                "T+1", "卡类型：贷记卡", "交易日期：" + daysAgo(1));
        // The detail fields match yesterday's order, so the start stayed at yesterday after the
        // refused end.
        search(detail, "M999999"); // a miss after a hit shows the no-records text again
        waitFor(detail, R.id.rv_profit_detail, "没有查到相关记录");
    }

    @Test
    public void cashBackPerAgencyReloadsOnEachPageAndShowsItsDetail() {
        ReturnMoneyActivity money = open(R.id.profit_menu_cash, ReturnMoneyActivity.class);
        waitFor(money, R.id.rv_rt_no_direct, "暂无返现记录"); // today: no activation of a sub-agent
        tab(money, R.id.tabs_return_money, 1);
        // One own activation today at 100 each.
        waitFor(money, R.id.rv_direct_money, OWN, "100.00");
        tab(money, R.id.tabs_return_money, 0);
        TestSupport.settle(); // the page's reloads with the old dates have come back

        pick(money, R.id.rl_date_start, daysAgo(3));
        // From three days ago the range takes in the sub-agent's one activation, made yesterday,
        // at 50.
        waitFor(money, R.id.rv_rt_no_direct, SUB, "100002", "50.00", "|1|");
        tab(money, R.id.tabs_return_money, 1); // the page switch reloads "mine" with the new range
        // Own activations today and three days ago: 2 × 100 = 200.00.
        waitFor(money, R.id.rv_direct_money, OWN, "200.00", "|2|");

        tapFirstRow(money, R.id.rv_direct_money);
        ReturnMoneyDetailActivity detail = next(money, ReturnMoneyDetailActivity.class);
        // The detail lists both terminals, each at 100.00, and the one activated three days ago.
        waitFor(detail, R.id.rv_rt_money, "SN:SN10000001", "SN:SN10000002", "返现金额(元):100.00",
                "激活时间：" + daysAgo(3), "鑫源餐饮有限公司", "活动名称：春季激活返现");
        // The header repeats the total and count from the row tapped.
        assertEquals(OWN + "|200.00|2", String.join("|", text(detail, R.id.tv_rm_orgNm),
                text(detail, R.id.tv_rm_marketAmt), text(detail, R.id.tv_rm_sumCount)));
    }

    // Rules the jobs rest on.

    @Test
    public void profitQueryNeedsASearchTextFindsByAgencyNameAndRefusesAnEndBeforeTheStart() {
        ProfitQueryActivity query = open(R.id.profit_menu_query, ProfitQueryActivity.class);
        waitFor(query, R.id.rv_no_direct, SUB);

        // A single space is refused like an empty box, with a toast and no search.
        search(query, " ");
        assertEquals("搜索内容不能为空!", ShadowToast.getTextOfLatestToast());
        // Part of the agency name is enough to find it.
        search(query, "李娜");
        waitFor(query, R.id.rv_no_direct, SUB);
        search(query, "无此代理");
        waitFor(query, R.id.rv_no_direct, "暂无数据");

        String end = text(query, R.id.tv_date_end);
        // Two days ago lies before the range's start, so the pick is refused and the shown end
        // stays.
        pick(query, R.id.rl_date_end, daysAgo(2));
        assertEquals("结束日期不能小于开始日期", ShadowToast.getTextOfLatestToast());
        assertEquals(end, text(query, R.id.tv_date_end));
    }

    @Test
    public void cashBackRefusesAnEndBeforeTheStartAndSearchesTheRangeShown() {
        ReturnMoneyActivity money = open(R.id.profit_menu_cash, ReturnMoneyActivity.class);
        // Lets the first loads return before the dates change, so their answers cannot replace the
        // new range's list.
        TestSupport.settle();
        pick(money, R.id.rl_date_start, daysAgo(3));
        String end = text(money, R.id.tv_date_end);
        // Four days ago is before the chosen start of three days ago, so it is refused. The search
        // still runs over the range shown, which takes in the sub-agent's activation yesterday.
        pick(money, R.id.rl_date_end, daysAgo(4));
        assertEquals(end, text(money, R.id.tv_date_end));
        waitFor(money, R.id.rv_rt_no_direct, SUB, "50.00");
        search(money, "无此代理");
        waitFor(money, R.id.rv_rt_no_direct, "暂无返现记录");
    }

    @Test
    public void profitDetailNeedsAMerchantAtMostFiveDaysAndSaysWhenNothingIsFound() {
        ProfitDetailActivity detail = open(R.id.profit_menu_detail, ProfitDetailActivity.class);
        search(detail, "");
        assertEquals("搜索内容不能为空!", ShadowToast.getTextOfLatestToast());

        String end = text(detail, R.id.tv_date_end);
        // From nine days ago, an end of three days ago is six days later and is refused by the
        // limit. An end of four days ago is five days later and is accepted, shown in ISO form.
        pick(detail, R.id.rl_date_start, daysAgo(9));
        pick(detail, R.id.rl_date_end, daysAgo(3));
        assertEquals("最多查询5天", ShadowToast.getTextOfLatestToast());
        assertEquals(end, text(detail, R.id.tv_date_end));
        pick(detail, R.id.rl_date_end, daysAgo(4));
        assertEquals(daysAgo(4).toString(), text(detail, R.id.tv_date_end));

        // Its orders fall outside nine to four days ago, so nothing is found.
        search(detail, "M100004"); // its orders: yesterday, two days and a month ago
        waitFor(detail, R.id.rv_profit_detail, "没有查到相关记录");
    }
}
