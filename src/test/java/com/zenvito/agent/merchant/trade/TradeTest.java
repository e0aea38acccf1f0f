/*
 * Drives the trade screens from the home grid through Robolectric and checks what they show
 * against seeded server data: the day screen's totals and per-merchant rows, a merchant's paged
 * orders, an order's detail and the month statistics, plus the TimeTools and AppUtil helpers
 * behind them. Navigation helpers open each screen from MainTabActivity and wait on text changes,
 * since answers arrive asynchronously. List checks read rows by laying out the window and joining
 * each row's texts with "|". The month check does not hard-code figures but recomputes them from
 * the seed JSON files, so it follows whatever those files hold.
 */
package com.zenvito.agent.merchant.trade;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garvoza.jingling.network.utils.AppUtil;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.TestSupport;
import com.zenvito.agent.merchant.model.DateTimeEntity;
import com.zenvito.agent.merchant.ui.activities.DayTradeQueryActivity;
import com.zenvito.agent.merchant.ui.activities.MainTabActivity;
import com.zenvito.agent.merchant.ui.activities.NewOrderListActivity;
import com.zenvito.agent.merchant.ui.activities.TradeManagerActivity;
import com.zenvito.agent.merchant.ui.activities.TradeStatisticalActivity;
import com.zenvito.agent.merchant.ui.activities.UnionPayDetailActivity;
import com.zenvito.agent.merchant.utils.TimeTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static com.zenvito.agent.merchant.TestSupport.idleUntil;
import static com.zenvito.agent.merchant.TestSupport.next;
import static com.zenvito.agent.merchant.TestSupport.screenText;
import static com.zenvito.agent.merchant.TestSupport.seenText;
import static com.zenvito.agent.merchant.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Trade jobs (Home grid cell 0): one day's trade per merchant, a merchant's orders, an order, month statistics. */
@RunWith(RobolectricTestRunner.class)
public class TradeTest {
    // The day of the paging orders of seed/trade.json (21 orders of 11 merchants, 11 of them M100001's).
    private static final int PAGING_DAY = 400;

    @Before
    public void login() {
        // Logs in before each test, as every screen here is opened from MainTabActivity.
        TestSupport.login();
    }

    @Test
    public void dayTradeShowsTotalsAndMerchantsByDateTerminalAndSearch() {
        DayTradeQueryActivity day = openDayTrade();
        // today: M100001 18800.00, M100003 one failed order, M100005 (sub-agent's) 2350.00
        assertTotals(day, R.id.day_trade_tv_total_num, R.id.day_trade_tv_total_amount, "2", "21150.00");
        // Only successful orders count: 18800.00 + 2350.00 = 21150.00 in two orders, while the
        // merchant with one failed order still has a row showing zero, giving three rows.
        assertEquals(3, rows(day, R.id.day_trade_query_recycleview).size());
        assertTrue(row(day, R.id.day_trade_query_recycleview, "M100003").contains("0.00 元|0 笔"));
        assertTrue(row(day, R.id.day_trade_query_recycleview, "M100005").contains("代理商名称: 李娜商务服务部"));

        pickDate(day, PAGING_DAY);
        // Of the 21 orders on that day the failed one is left out, giving 20; M100001's 11 orders
        // likewise show as 10.
        assertTotals(day, R.id.day_trade_tv_total_num, R.id.day_trade_tv_total_amount, "20", "7782.50");
        waitRows(day, R.id.day_trade_query_recycleview, 11);
        assertTrue(row(day, R.id.day_trade_query_recycleview, "M100001").contains("便民超市|商户编号: M100001|代理商名称: 星辰支付服务有限公司|3309.50 元|10 笔"));

        day.findViewById(R.id.day_trade_tv_select_terminal).performClick();
        // Position 0 of the terminal-type popup narrows the totals to 13 orders and puts its label
        // on the selector.
        terminalTypes().performItemClick(null, 0, 0);
        assertTotals(day, R.id.day_trade_tv_total_num, R.id.day_trade_tv_total_amount, "13", "4859.50");
        assertEquals("传统POS", ((TextView) day.findViewById(R.id.day_trade_tv_select_terminal)).getText().toString());

        search(day, "M2000");
        // Searching by merchant code narrows both totals and rows to the matching four.
        assertTotals(day, R.id.day_trade_tv_total_num, R.id.day_trade_tv_total_amount, "4", "1650.00");
        assertEquals(4, rows(day, R.id.day_trade_query_recycleview).size());
        // a pull to refresh keeps the search
        TestSupport.pullToRefresh(day.findViewById(R.id.day_trade_query_swipe));
        TestSupport.settle();
        assertEquals(4, rows(day, R.id.day_trade_query_recycleview).size());

        search(day, "M9");
        // A code with no match zeroes the totals rather than keeping the earlier ones.
        assertTotals(day, R.id.day_trade_tv_total_num, R.id.day_trade_tv_total_amount, "0", "0.00");
        // only the message, not the rows of the search before
        String seen = seenText(day);
        assertTrue(seen, seen.contains("无交易记录") && !seen.contains("M2000"));
    }

    @Test
    public void merchantOrdersOfTheDayArePagedAndAFailedOneCannotBeOpened() {
        DayTradeQueryActivity day = openDayTrade();
        pickDate(day, PAGING_DAY);
        waitRows(day, R.id.day_trade_query_recycleview, 10);
        NewOrderListActivity orders = openRow(day, "M100001", NewOrderListActivity.class);
        // 11 orders on two pages (which may answer in either order), then the "no more" footer;
        // paging stops there
        List<String> list = waitRows(orders, R.id.new_order_recycleview, 12);
        // Order times are printed with the date derived as today minus PAGING_DAY.
        String date = LocalDate.now().minusDays(PAGING_DAY).toString();
        assertTrue(list.contains("中国农业银行 (0111)|银联闪付|秒到|交易状态:交易成功|" + date + " 11:10:00|36.50"));
        assertTrue(list.contains("中国工商银行 (0101)|POS收单|T+1|交易状态:交易成功|" + date + " 08:00:00|100.00"));
        // The footer row is the twelfth, after all 11 orders.
        assertEquals("没有更多了", list.get(11));
        ((RecyclerView) orders.findViewById(R.id.new_order_recycleview)).scrollBy(0, 100000);
        // A further scroll past the footer must not load another page: the count stays at 12.
        assertEquals(12, waitRows(orders, R.id.new_order_recycleview, 12).size());

        String failed = row(orders, R.id.new_order_recycleview, "交易失败");
        assertEquals("中国建设银行 (0106)|小额双免|服务费|交易状态:交易失败|" + date + " 09:35:00|250.00", failed);
        rowView(orders, R.id.new_order_recycleview, "交易失败").performClick();
        // Tapping the failed order gives this toast.
        assertEquals("失败订单不可查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOrdersDetailShowsAmountsCardAndTypes() {
        NewOrderListActivity orders = openRow(openDayTrade(), "M100001", NewOrderListActivity.class);
        waitRows(orders, R.id.new_order_recycleview, 2);
        rowView(orders, R.id.new_order_recycleview, "交易成功").performClick();
        UnionPayDetailActivity detail = next(orders, UnionPayDetailActivity.class);
        String text = screenText(detail);
        // T00000001: 18800.00, fee 112.80, ICBC debit card ****1001, 秒到, POS收单
        assertTrue(text, text.contains("中国工商银行(1001)") && text.contains("18800.00") && text.contains("18687.20元")
                && text.contains("112.80元") && text.contains("秒到") && text.contains("POS收单")
                && text.contains(LocalDate.now() + " 09:07:13"));
    }

    @Test
    public void monthStatisticsShowDaysAndTotalsByMonthAndTerminal() {
        TradeStatisticalActivity month = openTrade(R.id.total_trade_menu, TradeStatisticalActivity.class);
        // The first seven characters of an ISO date are the yyyy-MM month, as the selector shows
        // it.
        String thisMonth = LocalDate.now().toString().substring(0, 7);
        assertMonth(month, thisMonth, null);

        month.findViewById(R.id.statistical_trade_tv_select_terminal).performClick();
        // Position 1 of the popup corresponds to trmType "2" in the seed, which assertMonth
        // filters on.
        terminalTypes().performItemClick(null, 1, 1);
        assertMonth(month, thisMonth, "2");

        month.findViewById(R.id.trade_statistical_trade_tv_select_time).performClick();
        // Dragging one item back selects the previous month, keeping the terminal filter.
        drag(ShadowDialog.getLatestDialog(), 1);
        assertMonth(month, LocalDate.now().minusMonths(1).toString().substring(0, 7), "2");
    }

    @Test
    public void datePickersOfferEveryDayOfTwoYearsAndTheLastTwelveMonths() {
        Calendar start = Calendar.getInstance();
        start.set(2019, Calendar.DECEMBER, 30, 18, 0);
        Calendar end = Calendar.getInstance();
        end.set(2020, Calendar.MARCH, 1, 9, 0);
        List<DateTimeEntity> days = TimeTools.betweenDays(start.getTimeInMillis(), end.getTimeInMillis());
        // Both ends count and the time of day is ignored: Dec 30 and 31 (2), January (31),
        // February 2020 (29, a leap year) and March 1 give 63.
        assertEquals(63, days.size());
        // Index 61 lands on the leap day, so all of February's 29 days are listed.
        assertEquals("2019-12-30|2020-02-29|2020-03-01", days.get(0) + "|" + days.get(61) + "|" + days.get(62));
        // The same instant at both ends still yields one day.
        assertEquals(1, TimeTools.betweenDays(end.getTimeInMillis(), end.getTimeInMillis()).size());

        List<DateTimeEntity> months = TimeTools.initTimeList("-");
        // Twelve months, oldest first, ending with the current one; the argument is the separator
        // between year and month, "-" giving the yyyy-MM form and "" the digits joined.
        assertEquals(12, months.size());
        assertEquals(LocalDate.now().minusMonths(11).toString().substring(0, 7), months.get(0).getText());
        assertEquals(LocalDate.now().toString().substring(0, 7), months.get(11).getText());
        assertEquals(LocalDate.now().toString().substring(0, 7).replace("-", ""), TimeTools.initTimeList("").get(11).getText());
    }

    @Test
    public void amountsGetTwoDecimalsOnlyWhenTheyHaveNone() {
        // Two zeros are appended only to a value without a decimal point: "58.5" is left as is,
        // not padded to "58.50", and the text "null" passes through unchanged.
        assertEquals("58.00", AppUtil.addZero("58"));
        assertEquals("58.5", AppUtil.addZero("58.5"));
        assertEquals("null", AppUtil.addZero("null"));
    }

    // --- the way there and what the screens show

    private static <T extends Activity> T openTrade(int menu, Class<T> type) {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Half a second idle lets the home grid fill before cell 0 is clicked.
        TestSupport.idleFor(500);
        GridView grid = main.findViewById(R.id.home_function_gridview);
        grid.performItemClick(null, 0, 0);
        TradeManagerActivity trade = next(main, TradeManagerActivity.class);
        trade.findViewById(menu).performClick();
        return next(trade, type);
    }

    private static DayTradeQueryActivity openDayTrade() {
        DayTradeQueryActivity day = openTrade(R.id.day_trade_menu, DayTradeQueryActivity.class);
        // A non-empty total count means the first query has answered.
        idleUntil(() -> ((TextView) day.findViewById(R.id.day_trade_tv_total_num)).length() > 0);
        return day;
    }

    private static <T extends Activity> T openRow(Activity from, String key, Class<T> type) {
        // Rows are always looked up in the day-trade list, whatever screen from is.
        rowView(from, R.id.day_trade_query_recycleview, key).performClick();
        return next(from, type);
    }

    private static void pickDate(DayTradeQueryActivity day, int daysBack) {
        day.findViewById(R.id.day_trade_tv_select_time).performClick();
        // The old count text is kept so the wait below can tell when the new date's answer
        // arrived; a date whose totals read the same as before would not end the wait.
        String before = ((TextView) day.findViewById(R.id.day_trade_tv_total_num)).getText().toString();
        drag(ShadowDialog.getLatestDialog(), daysBack);
        assertEquals(LocalDate.now().minusDays(daysBack).toString(),
                ((TextView) day.findViewById(R.id.day_trade_tv_select_time)).getText().toString());
        idleUntil(() -> !before.equals(((TextView) day.findViewById(R.id.day_trade_tv_total_num)).getText().toString()));
    }

    // Drags the dialog's picker down by that many items (to earlier dates) and confirms.
    private static void drag(Dialog dialog, int items) {
        View picker = dialog.findViewById(R.id.time_dialog_picker);
        // Each item is taken as 40dp tall, so the finger moves items × 40dp: one item is 40dp,
        // PAGING_DAY's 400 items 16000dp.
        float step = 40 * picker.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // Down, move and up share the down time t and the same x, forming one vertical drag
        // gesture.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 10 + items * step, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 10 + items * step, 0));
        // Confirming applies whichever item the picker settled on.
        dialog.findViewById(R.id.time_dialog_tv_confirm).performClick();
    }

    private static ListView terminalTypes() {
        // The terminal selector shows a PopupWindow; its content view is the list whose item
        // clicks pick a type.
        return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void search(DayTradeQueryActivity day, String mercId) {
        EditText box = day.findViewById(R.id.day_trade_search_text);
        box.setText(mercId);
        // Sends the keyboard's search action, as pressing the search key would, which is what
        // starts the query.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void assertTotals(Activity a, int numId, int amountId, String count, String sum) {
        // Matches the whole label text, prefix included, not just the figure.
        waitText(a, numId, "交易总笔数 (笔) : " + count);
        waitText(a, amountId, "交易总金额 (元) : " + sum);
    }

    private static void waitText(Activity a, int id, String text) {
        idleUntil(() -> ((TextView) a.findViewById(id)).getText().toString().equals(text));
    }

    private static List<String> waitRows(Activity a, int list, int count) {
        // Waits for an exact row count, then reads the rows again after the wait.
        idleUntil(() -> rows(a, list).size() == count);
        return rows(a, list);
    }

    // The texts of the list's rows as laid out in a 1080x1920 window.
    private static List<String> rows(Activity a, int list) {
        View decor = a.getWindow().getDecorView();
        // Measuring and laying out the decor view makes the RecyclerView attach children; only
        // rows that fit in 1920 pixels are counted.
        decor.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        RecyclerView recycler = a.findViewById(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            out.add(String.join("|", texts(recycler.getChildAt(i))));
        }
        return out;
    }

    private static String row(Activity a, int list, String key) {
        return String.join("|", texts(rowView(a, list, key)));
    }

    private static View rowView(Activity a, int list, String key) {
        // Called for its layout pass, so the children searched below exist.
        rows(a, list);
        RecyclerView recycler = a.findViewById(list);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (String.join("|", texts(recycler.getChildAt(i))).contains(key)) {
                return recycler.getChildAt(i);
            }
        }
        // On a miss the error lists the rows present.
        throw new AssertionError("no row with " + key + " in " + rows(a, list));
    }

    // The month's per-day rows and totals must be those of the seeded SUCCESS orders of both agents' merchants.
    private static void assertMonth(TradeStatisticalActivity month, String yearMonth, String trmType) {
        // The reversed comparator orders ISO date keys newest first, the order the screen lists
        // days in.
        Map<String, BigDecimal[]> days = new TreeMap<>((x, y) -> y.compareTo(x));
        BigDecimal count = BigDecimal.ZERO;
        BigDecimal sum = BigDecimal.ZERO;
        for (Object o : seedOrders()) {
            JSONObject order = (JSONObject) o;
            // Each seed order's date is today minus its daysAgo.
            String date = LocalDate.now().minusDays(order.getIntValue("daysAgo")).toString();
            if (date.startsWith(yearMonth) && "SUCCESS".equals(order.getString("tradeState"))
                    && (trmType == null || trmType.equals(order.getString("trmType")))) {
                // Per day, slot 0 counts orders and slot 1 sums amounts.
                BigDecimal[] d = days.computeIfAbsent(date, k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
                d[0] = d[0].add(BigDecimal.ONE);
                d[1] = d[1].add(order.getBigDecimal("tradeAmt"));
                count = count.add(BigDecimal.ONE);
                sum = sum.add(order.getBigDecimal("tradeAmt"));
            }
        }
        assertEquals(yearMonth, ((TextView) month.findViewById(R.id.trade_statistical_trade_tv_select_time)).getText().toString());
        // setScale(2) pads sums to two decimals, e.g. 21150 becomes 21150.00; it throws
        // ArithmeticException if a sum had more decimals.
        assertTotals(month, R.id.statistical_trade_tv_total_num, R.id.statistical_trade_tv_total_amount, count.toString(), sum.setScale(2).toString());
        List<String> expected = new ArrayList<>();
        for (Map.Entry<String, BigDecimal[]> d : days.entrySet()) {
            // Each expected row reads date|amount|count, matching the row layout's text order.
            expected.add(d.getKey() + "|" + d.getValue()[1].setScale(2) + "|" + d.getValue()[0]);
        }
        // With no matching orders the wait ends at once, leaving only the totals checked.
        idleUntil(() -> expected.equals(rows(month, R.id.statistical_recycleview)) || expected.isEmpty());
    }

    private static JSONArray seedOrders() {
        try {
            // Paths are relative to the working directory; trade.json's orders are appended to
            // seed.json's, so both sets feed the expected figures.
            JSONArray orders = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8")).getJSONArray("orders");
            orders.addAll(JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed/trade.json")), "UTF-8")).getJSONArray("orders"));
            return orders;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
