/*
 * Robolectric tests that log in, open the wallet from the home grid and the withdrawal records
 * from the "我的" tab, and check what those screens show against the data the server returns. The
 * tests cover the masked balance, the month picker and the flow totals, the agreement page, a full
 * withdrawal that lowers the balance and adds a record, and the month filter of the records.
 * Further tests cover the refusals and the AppUtil amount and card helpers. Every screen
 * interaction goes through click, which idles the main looper, and through layout, which measures
 * a fixed 1080×1920 window so that RecyclerView rows exist before rows reads them. Results that
 * arrive asynchronously are waited for with idleUntil.
 */
package com.zenvito.agent.merchant.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TabHost;
import android.widget.TextView;

import com.garvoza.jingling.network.common.ResourceProvider;
import com.garvoza.jingling.network.utils.AppUtil;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.TestSupport;
import com.zenvito.agent.merchant.ui.activities.HtmlActivity;
import com.zenvito.agent.merchant.ui.activities.MainTabActivity;
import com.zenvito.agent.merchant.ui.activities.WalletDetailActivity;
import com.zenvito.agent.merchant.ui.activities.WithDrawalRecordActivity;
import com.zenvito.agent.merchant.ui.activities.WithdrawalActivity;
import com.zenvito.agent.ui.loader.ElvesLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static com.zenvito.agent.merchant.TestSupport.idleFor;
import static com.zenvito.agent.merchant.TestSupport.idleUntil;
import static com.zenvito.agent.merchant.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Wallet: balance and month flows, withdrawing, withdrawal records; and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Static fields outlive each test's activities, so this reset runs before every test.
     */
    @Before
    public void clearStaticsOfEarlierTests() {
        // The loading dialog of an earlier test's window.
        ElvesLoader.mDialogLoading = null;
    }

    @Test
    public void walletShowsTheBalanceOnDemandTheMonthsFlowsAndTheAgreement() throws Exception {
        WalletDetailActivity wallet = openWallet(mainTabs());
        TextView amount = wallet.findViewById(R.id.wallet_tv_amount_value);
        // The balance starts masked. Each press of the hide button toggles between the four
        // asterisks and a two-decimal amount, so two presses return to the mask.
        assertEquals("****", amount.getText().toString());
        click(wallet.findViewById(R.id.wallet_button_hide));
        assertTrue(amount.getText().toString(), amount.getText().toString().matches("\\d+\\.\\d\\d"));
        click(wallet.findViewById(R.id.wallet_button_hide));
        assertEquals("****", amount.getText().toString());

        String month = month(0);
        // The wallet opens on the current month in yyyyMM form. Its flow rows show the same month
        // as yyyy-MM, which is what dashed produces.
        assertEquals(month, text(wallet, R.id.wallet_tv_select_date));
        assertFlowsOf(wallet, month);
        // The picker lists the last twelve months, oldest first; pick the one two months back.
        click(wallet.findViewById(R.id.wallet_tv_select_date));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The picker's rows run 0..11 with the current month at 11. Nine rows later than the
        // oldest row is row 9, which is month(-2), the value the next assertion expects.
        drag(sheet.findViewById(R.id.time_dialog_picker), 9);
        click(sheet.findViewById(R.id.time_dialog_tv_confirm));
        String earlier = month(-2);
        assertEquals(earlier, text(wallet, R.id.wallet_tv_select_date));
        // Flows reload asynchronously. Waiting until the first row shows the new month keeps
        // assertFlowsOf from summing the previous month's rows.
        idleUntil(() -> rows(wallet, R.id.wallet_recycleview).get(0).contains(dashed(earlier)));
        assertFlowsOf(wallet, earlier);

        click(wallet.findViewById(R.id.wallet_tx_proto_cb_tv));
        HtmlActivity page = next(wallet, HtmlActivity.class);
        WebView web = page.findViewById(R.id.web_base);
        assertEquals(ResourceProvider.BASE_URL + "/agreement.html", shadowOf(web).getLastLoadedUrl());
        // This fetches the page over the network, so it needs the server to be reachable. The
        // "\\A" delimiter makes the Scanner return the whole stream as one token.
        try (java.util.Scanner served = new java.util.Scanner(new java.net.URL(shadowOf(web).getLastLoadedUrl()).openStream(), "UTF-8")) {
            assertTrue(served.useDelimiter("\\A").next().contains("结算协议"));
        }
    }

    @Test
    public void withdrawingTakesTheBalanceToTheChosenCardAndARecordAppears() {
        MainTabActivity main = mainTabs();
        WalletDetailActivity wallet = openWallet(main);
        click(wallet.findViewById(R.id.wallet_button_hide));
        BigDecimal before = new BigDecimal(text(wallet, R.id.wallet_tv_amount_value));
        // The amount is the revealed balance capped at 98000, scaled to two decimals. For example,
        // 120000.5 gives 98000.00, and 35.5 gives 35.50.
        BigDecimal amount = before.min(new BigDecimal("98000")).setScale(2);
        // Without the agreement ticked, the withdraw button only shows a toast (see the rules
        // test).
        click(wallet.findViewById(R.id.wallet_tx_proto_cb));
        click(wallet.findViewById(R.id.wallet_button_tx));
        // The withdrawal screen is started after an asynchronous step, so the test waits for the
        // started intent before taking it with next.
        idleUntil(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        WithdrawalActivity withdrawal = next(wallet, WithdrawalActivity.class);
        // The default card loads asynchronously. Its masked number keeps the first and last four
        // digits.
        idleUntil(() -> text(withdrawal, R.id.withdrawal_tv_card_number).endsWith("3445"));
        assertEquals("6222 *********** 3445", text(withdrawal, R.id.withdrawal_tv_card_number));
        assertEquals("¥ " + amount, text(withdrawal, R.id.withdrawal_cash_tv_amount));
        assertEquals("您的最低提现金额为: 10.00元", text(withdrawal, R.id.withdrawal_tv_low_amount));

        // The second card's quota (50000) is below the amount: refused with the screen's dialog.
        pickCard(withdrawal, "中国建设银行(5678)");
        assertEquals("6217 *********** 5678", text(withdrawal, R.id.withdrawal_tv_card_number));
        // Gives the closed card sheet and the screen 400 ms of idling before the confirm press.
        idleFor(400);
        click(withdrawal.findViewById(R.id.withdrawal_btn_confirm));
        assertTrue(dialogText().contains("提现金额大于当前结算卡月可提现额度,请更换结算卡"));

        pickCard(withdrawal, "中国工商银行(3445)");
        idleFor(400);
        click(withdrawal.findViewById(R.id.withdrawal_btn_confirm));
        // A successful withdrawal finishes the screen.
        idleUntil(withdrawal::isFinishing);
        assertTrue(ShadowToast.showedToast("提现受理成功"));
        // Event AMOUNT_REFRESH reloads the wallet.
        String after = before.subtract(amount).setScale(2).toPlainString();
        idleUntil(() -> after.equals(text(wallet, R.id.wallet_tv_amount_value)));

        WithDrawalRecordActivity records = openRecords(main);
        // The trailing "|" makes the amount end a cell in the joined row text.
        idleUntil(() -> String.join("|", rows(records, R.id.withdrawal_record_recycleview)).contains(amount + "|"));
        // The newest record comes first: today's date, the masked card and the pending status.
        String row = rows(records, R.id.withdrawal_record_recycleview).get(0);
        assertTrue(row, row.contains(AppUtil.getDateByLongTime(System.currentTimeMillis(), "yyyy-MM-dd"))
                && row.contains("6222 *********** 3445") && row.contains("处理中"));
    }

    @Test
    public void withdrawalRecordsGoByMonth() {
        WithDrawalRecordActivity records = openRecords(mainTabs());
        assertEquals(month(0), text(records, R.id.with_record_tv_select_date));
        idleUntil(() -> !rows(records, R.id.withdrawal_record_recycleview).isEmpty());
        for (String row : rows(records, R.id.withdrawal_record_recycleview)) {
            assertTrue(row, row.startsWith(dashed(month(0))));
        }
        // The seeded failed withdrawal, 38 days back, the latest of its month.
        Calendar day = Calendar.getInstance();
        // The failed record is dated 38 days back, which is always one or two months before the
        // current one. The loop counts that distance as back.
        day.add(Calendar.DAY_OF_MONTH, -38);
        String month = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(day.getTime());
        int back = 0;
        while (!month(-back).equals(month)) {
            back++;
        }
        click(records.findViewById(R.id.search_date_record));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // A negative drag moves towards earlier months.
        drag(sheet.findViewById(R.id.time_dialog_picker), -back);
        click(sheet.findViewById(R.id.time_dialog_tv_confirm));
        assertEquals(month, text(records, R.id.with_record_tv_select_date));
        // Rows of the earlier month arrive asynchronously. The failure reason marks that they have
        // loaded.
        idleUntil(() -> String.join("|", rows(records, R.id.withdrawal_record_recycleview)).contains("收款账户状态异常"));
        for (String row : rows(records, R.id.withdrawal_record_recycleview)) {
            assertTrue(row, row.startsWith(dashed(month)));
        }
        String failed = rows(records, R.id.withdrawal_record_recycleview).stream()
                .filter(r -> r.contains("收款账户状态异常")).findFirst().get();
        // The failed row carries amount 1000.00, fee 5.96, the failure-reason label and the failed
        // status.
        assertTrue(failed, failed.contains("1000.00|手续费(元)|5.96") && failed.contains("失败原因") && failed.contains("失败"));

        // Back to this month: rows that showed the failure show their amounts in black again.
        click(records.findViewById(R.id.search_date_record));
        // The sheet fetched earlier is dragged again, so the screen must re-show that same dialog.
        drag(sheet.findViewById(R.id.time_dialog_picker), back);
        click(sheet.findViewById(R.id.time_dialog_tv_confirm));
        assertEquals(month(0), text(records, R.id.with_record_tv_select_date));
        idleUntil(() -> rows(records, R.id.withdrawal_record_recycleview).get(0).startsWith(dashed(month(0))));
        RecyclerView list = records.findViewById(R.id.withdrawal_record_recycleview);
        // Recycled row views that showed the failed record must have their amount colour reset, so
        // each laid-out row is checked for text_black.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView amount = list.getChildAt(i).findViewById(R.id.item_drawal_record_tv_tx_amount);
            assertEquals(records.getResources().getColor(R.color.text_black), amount.getCurrentTextColor());
        }
    }

    // ---- rules ----

    @Test
    public void withdrawingNeedsTheAgreementADailySettlingAgentAndTheMinimum() {
        WalletDetailActivity wallet = openWallet(mainTabs());
        click(wallet.findViewById(R.id.wallet_button_tx));
        // Without the agreement ticked, the press is refused with a toast.
        assertTrue(ShadowToast.showedToast("请先勾选同意光速服务结算协议"));

        // The sub-agent settles monthly (status "1"): the server's reason is shown.
        TestSupport.login("13800000002", TestSupport.PASSWORD);
        // The wallet is built directly for the newly logged-in account rather than through the
        // home grid.
        WalletDetailActivity sub = Robolectric.buildActivity(WalletDetailActivity.class).setup().get();
        idleUntil(() -> sub.findViewById(R.id.wallet_button_tx).getVisibility() == View.VISIBLE);
        click(sub.findViewById(R.id.wallet_tx_proto_cb));
        click(sub.findViewById(R.id.wallet_button_tx));
        idleUntil(() -> ShadowToast.showedToast("当前代理商结算模式为月结,不可提现"));
        // The refusal must leave no activity started.
        assertEquals(null, shadowOf(sub).peekNextStartedActivity());

        // Below the minimum (10.00 yuan = minLimit 1000 fen) the withdrawal screen refuses.
        Intent intent = new Intent().putExtra("CurrentBalance", "9.99").putExtra("queryDate", month(0));
        intent.setClassName(sub, WithdrawalActivity.class.getName());
        WithdrawalActivity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class, intent).setup().get();
        idleUntil(() -> text(withdrawal, R.id.withdrawal_tv_low_amount).contains("10.00"));
        click(withdrawal.findViewById(R.id.withdrawal_btn_confirm));
        assertTrue(ShadowToast.showedToast("提现金额小于最低限额"));
        // The refused screen stays open.
        assertTrue(!withdrawal.isFinishing());
    }

    @Test
    public void amountsConvertBetweenFenAndYuanAndCardNumbersAreMasked() {
        // yuanToFen truncates beyond two decimals, so 12.349 gives 1234, not 1235. Missing
        // decimals count as zeros, so 12.3 gives 1230.
        assertEquals("12345", AppUtil.yuanToFen("123.45"));
        assertEquals("1230", AppUtil.yuanToFen("12.3"));
        assertEquals("1200", AppUtil.yuanToFen("12"));
        assertEquals("1234", AppUtil.yuanToFen("12.349"));
        assertEquals("50", AppUtil.yuanToFen("0.5"));
        assertEquals("0.05", AppUtil.fenToYuan("5"));
        // Leading zeros and a minus sign are read as numbers: "050" fen is 0.50 yuan, and "-5" is
        // -0.05.
        assertEquals("0.50", AppUtil.fenToYuan("050"));
        assertEquals("9800000.00", AppUtil.fenToYuan("980000000"));
        assertEquals("-0.05", AppUtil.fenToYuan("-5"));
        assertEquals("0.60", AppUtil.getFeeAmount("100.60", "0.6"));

        // Masking keeps four digits at each end and puts one asterisk per hidden digit. 19 digits
        // leave 11 asterisks, 9 digits leave 1, and 8 or fewer digits are returned unchanged.
        assertEquals("6222 *********** 3445", AppUtil.hideCardNumber("6222020200112233445"));
        assertEquals("1234 * 6789", AppUtil.hideCardNumber("123456789"));
        assertEquals("12345678", AppUtil.hideCardNumber("12345678"));
    }

    // ---- helpers ----

    /** The main tabs of the logged-in top agent. */
    static MainTabActivity mainTabs() {
        TestSupport.login();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Lets the home screen's asynchronous start-up run for 400 ms before the grid is used.
        idleFor(400);
        return main;
    }

    static WalletDetailActivity openWallet(MainTabActivity main) {
        GridView grid = main.findViewById(R.id.home_function_gridview);
        // Position 1 of the home grid opens the wallet. A null view is passed, and the id is 1.
        grid.performItemClick(null, 1, 1);
        WalletDetailActivity wallet = next(main, WalletDetailActivity.class);
        // The null check covers the view not yet being inflated. The frozen-amount label's text
        // marks the wallet as loaded.
        idleUntil(() -> wallet.findViewById(R.id.wallet_tv_dj_amount) != null
                && text(wallet, R.id.wallet_tv_dj_amount).startsWith("冻结金额"));
        return wallet;
    }

    static <T extends Activity> T fromMember(MainTabActivity main, int row, Class<T> type) {
        ((TabHost) main.findViewById(R.id.tab_host)).setCurrentTabByTag("我的");
        // Lets the tab switch settle before the member row is pressed.
        idleFor(100);
        click(main.findViewById(row));
        return next(main, type);
    }

    private static WithDrawalRecordActivity openRecords(MainTabActivity main) {
        return fromMember(main, R.id.member_menu_tx, WithDrawalRecordActivity.class);
    }

    private static void pickCard(WithdrawalActivity withdrawal, String card) {
        click(withdrawal.findViewById(R.id.withdrawal_card_layout));
        Dialog sheet = ShadowDialog.getLatestDialog();
        View list = sheet.findViewById(R.id.layout_bottom_bank_recycleview);
        // The sheet's list has no rows until it is laid out, so the root is measured before
        // searching it.
        layout(list.getRootView());
        clickText(list, card);
        // Choosing a card must close the sheet.
        assertTrue(!sheet.isShowing());
    }

    /** Drags the month picker by that many rows (positive: towards later months). */
    private static void drag(View picker, int rows) {
        // One picker row is taken as 40 dp. At density 1, rows 9 moves the finger from y 500 to
        // 140, and rows -2 moves it to 580.
        float step = 40 * picker.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // A down, a single move and an up, 10 ms apart, form one gesture.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 500 - rows * step, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 500 - rows * step, 0));
    }

    /** yyyyMM of this month plus the given number of months. */
    private static String month(int add) {
        Calendar c = Calendar.getInstance();
        // Starting from day 1 keeps the result independent of today's day of month.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, add);
        return new SimpleDateFormat("yyyyMM", Locale.CHINA).format(c.getTime());
    }

    private static String dashed(String yyyyMM) {
        // For example, six digits "yyyyMM" become "yyyy-MM".
        return yyyyMM.substring(0, 4) + "-" + yyyyMM.substring(4);
    }

    /** The flow rows all fall in the month, and the month's income and spending add up from them. */
    private static void assertFlowsOf(WalletDetailActivity wallet, String month) {
        BigDecimal in = BigDecimal.ZERO;
        BigDecimal out = BigDecimal.ZERO;
        List<String> rows = rows(wallet, R.id.wallet_recycleview);
        assertTrue(!rows.isEmpty());
        for (String row : rows) {
            assertTrue(row, row.contains(dashed(month)));
            // The amount is the row's last cell. Income starts with "+ ", and any other row counts
            // as spending after its two-character prefix is dropped.
            String amount = row.substring(row.lastIndexOf('|') + 1);
            if (amount.startsWith("+ ")) {
                in = in.add(new BigDecimal(amount.substring(2)));
            } else {
                out = out.add(new BigDecimal(amount.substring(2)));
            }
        }
        // setScale(2) prints sums at two decimals, so a month with no spending rows shows "支出 ¥
        // 0.00".
        assertEquals("收入 ¥ " + in.setScale(2), text(wallet, R.id.wallet_tv_income_amount));
        assertEquals("支出 ¥ " + out.setScale(2), text(wallet, R.id.wallet_tv_zc_amount));
    }

    /** The texts of each laid-out row of a list, joined by "|". */
    static List<String> rows(Activity activity, int listId) {
        // Only rows attached after layout are read, not the whole adapter.
        layout(activity.getWindow().getDecorView());
        RecyclerView list = activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(String.join("|", TestSupport.texts(list.getChildAt(i))));
        }
        return rows;
    }

    /** A click, then the main looper idled (ButterKnife re-opens its click guard by a post). */
    static void click(View view) {
        view.performClick();
        // Idling runs posted work, so the click's effects are visible when this returns.
        shadowOf(getMainLooper()).idle();
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // A fixed 1080×1920 pixel frame keeps list sizes the same for every run.
        root.layout(0, 0, 1080, 1920);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String dialogText() {
        // Reads every text of the most recently shown dialog as one "|"-joined string.
        return String.join("|", TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    /** Clicks the visible TextView (or its row) showing exactly this text. */
    static void clickText(View root, String text) {
        View found = find(root, text);
        assertTrue("no " + text + " in " + TestSupport.texts(root), found != null);
        // Climbs to the nearest ancestor with a click listener, since list rows often take the
        // click on the row rather than the TextView. The climb stops at a parent that is not a
        // View.
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        click(found);
    }

    private static View find(View v, String text) {
        // A hidden or gone view skips its whole subtree. The search is depth-first, and the first
        // match in child order wins.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
