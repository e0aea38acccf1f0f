/*
 * Exercises the terminal area reached from the fifth Home grid cell. It covers handing out a
 * serial range to a sub-agency, looking a terminal up by serial, per-agency terminal counts with a
 * paged drill-down, buying terminals, and following purchase orders by month, status and receipt.
 * Each test logs in through manage, taps its entry on the manage screen and picks up the started
 * activity with next. Results of child screens are fed back by hand with receiveResult. The
 * helpers lay out the window at a fixed size, find rows, wheels and texts in the view tree, and
 * replay finger drags, because rows only appear after a layout pass.
 */
package com.zenvito.agent.merchant.terminal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.TestSupport;
import com.zenvito.agent.merchant.ui.activities.ActivityScanerCode;
import com.zenvito.agent.merchant.ui.activities.MainTabActivity;
import com.zenvito.agent.merchant.ui.activities.terminal.PickerAgentListActivity;
import com.zenvito.agent.merchant.ui.activities.terminal.PurchaseNoteDetailActivity;
import com.zenvito.agent.merchant.ui.activities.terminal.PurchaseNoteQueryActivity;
import com.zenvito.agent.merchant.ui.activities.terminal.TerminalCountActivity;
import com.zenvito.agent.merchant.ui.activities.terminal.TerminalDetailActivity;
import com.zenvito.agent.merchant.ui.activities.terminal.TerminalGrantActivity;
import com.zenvito.agent.merchant.ui.activities.terminal.TerminalManageActivity;
import com.zenvito.agent.merchant.ui.activities.terminal.TerminalPurchaseActivity;
import com.zenvito.agent.merchant.ui.activities.terminal.TerminalQueryActivity;
import com.zenvito.agent.merchant.widget.LeftAndRightEditTextLayout;
import com.zenvito.agent.merchant.widget.PickerView;
import com.zenvito.agent.ui.loader.ElvesRemind;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static com.zenvito.agent.merchant.TestSupport.idleFor;
import static com.zenvito.agent.merchant.TestSupport.idleUntil;
import static com.zenvito.agent.merchant.TestSupport.next;
import static com.zenvito.agent.merchant.TestSupport.screenText;
import static com.zenvito.agent.merchant.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The terminal jobs (Home grid cell 4), one test each, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TerminalJobsTest {

    @Test
    public void handOutTerminalsToASubAgent() {
        // Each test logs in and starts from a new main screen.
        TerminalManageActivity manage = manage(TestSupport.PHONE);
        manage.findViewById(R.id.rl_terminal_grant).performClick();
        TerminalGrantActivity grant = next(manage, TerminalGrantActivity.class);

        grant.findViewById(R.id.et_serial_no).performClick();
        PickerAgentListActivity picker = next(grant, PickerAgentListActivity.class);
        row(picker, R.id.picker_agent_recycleview, "李娜商务服务部").performClick();
        // Robolectric does not pass the picker's result back by itself. The grant screen is given
        // the picker's own result intent, as if the picker had finished.
        shadowOf(grant).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        ((EditText) grant.findViewById(R.id.et_serial_begin)).setText("SN10000101");
        // Tapping the end scan icon only starts the scan screen. The test checks which activity
        // was started, then answers with a result extra as the scanner would.
        grant.findViewById(R.id.iv_serial_scan_end).performClick();
        Intent scan = shadowOf(grant).getNextStartedActivity();
        assertEquals(ActivityScanerCode.class.getName(), scan.getComponent().getClassName());
        shadowOf(grant).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "SN10000103"));
        // Gives the form time to count the range and show the chosen agency.
        idleFor(1000);
        // SN10000101 to SN10000103 inclusive is three terminals.
        assertEquals("3", ((TextView) grant.findViewById(R.id.tv_serial_num)).getText().toString());
        // The chosen sub-agency's number is now shown on the form.
        assertTrue(screenText(grant).contains("100002"));

        grant.findViewById(R.id.btn_grant_confim).performClick();
        // The screen closes once the hand-out is answered, so its finishing marks the end of the
        // request.
        idleUntil(grant::isFinishing);
        assertEquals("划拨成功，共3台", ShadowToast.getTextOfLatestToast());

        TerminalQueryActivity query = query(manage, "SN10000102");
        String row = String.join("|", texts(row(query, R.id.rv_terminal_list, "SN: SN10000102")));
        // A terminal from the middle of the range now belongs to the sub-agency and carries the
        // status texts of a handed-out, unused terminal.
        assertTrue(row, row.contains("李娜商务服务部") && row.contains("无效") && row.contains("未绑定"));
    }

    @Test
    public void lookUpATerminalBySerialNumber() {
        TerminalManageActivity manage = manage(TestSupport.PHONE);
        manage.findViewById(R.id.rl_terminal_query).performClick();
        TerminalQueryActivity query = next(manage, TerminalQueryActivity.class);
        // The hint shows before any search.
        assertTrue(screenText(query).contains("请输入终端序列号查询"));
        // no terminal has this one: the server answers an empty list, the screen says so
        search(query, "SN99999999");
        idleUntil(() -> screenText(query).contains("暂无数据"));
        // An empty answer hides the list view itself, not just its rows.
        assertEquals(View.GONE, query.findViewById(R.id.rv_terminal_list).getVisibility());

        // a terminal without a merchant: the next search's row reuses its view
        search(query, "SN10000004");
        // A terminal without a merchant has no merchant-number line in its row.
        assertTrue(!texts(row(query, R.id.rv_terminal_list, "SN: SN10000004")).toString().contains("商户号"));
        search(query, "SN10000001");
        String row = String.join("|", texts(row(query, R.id.rv_terminal_list, "SN: SN10000001")));
        // Exactly one row: the new answer replaces the old one instead of adding to it.
        assertEquals(1, ((RecyclerView) query.findViewById(R.id.rv_terminal_list)).getAdapter().getItemCount());
        assertTrue(row, row.contains("商户号： M100001") && row.contains("新大陆") && row.contains("ME31")
                && row.contains("星辰支付服务有限公司") && row.contains("有效") && row.contains("绑定"));
        // a miss after a hit shows the no-data text again
        search(query, "SN99999999");
        idleUntil(() -> TestSupport.seenText(query).contains("暂无数据"));
    }

    @Test
    public void terminalStatisticsAndTheDrillDownPageByPage() {
        TerminalManageActivity manage = manage(TestSupport.PHONE);
        manage.findViewById(R.id.rl_terminal_statistic).performClick();
        TerminalCountActivity count = next(manage, TerminalCountActivity.class);
        ViewPager pager = count.findViewById(R.id.vp_count);
        // Page 0 lists sub-agencies; page 1, reached below, lists own terminals.
        assertEquals("查看下级", pager.getAdapter().getPageTitle(0));
        View sub = row(count, R.id.rv_terminal_no_direct, "李娜商务服务部");
        assertEquals("终端数量（9）", text(sub, R.id.terminal_mpos_num));
        assertEquals("激活数量（1）", text(sub, R.id.terminal_mpos_active_num));
        // 8 = 9 terminals less 1 active.
        assertEquals("未激活数（8）", text(sub, R.id.terminal_mpos_no_active_num));
        pager.setCurrentItem(1);
        View own = row(count, R.id.rv_terminal_direct, "星辰支付服务有限公司");
        assertEquals("终端数量（4）", text(own, R.id.terminal_mpos_num));
        // 4 terminals, 3 of them not active.
        assertEquals("未激活数（3）", text(own, R.id.terminal_mpos_no_active_num));

        // The inactive count on the sub-agency's row is tappable and opens a list of terminals.
        sub.findViewById(R.id.terminal_mpos_no_active_num).performClick();
        TerminalDetailActivity detail = next(count, TerminalDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.rv_terminal_detail);
        // The first page brings seven rows; the second is loaded only on reaching the end.
        idleUntil(() -> list.getAdapter().getItemCount() == 7);
        layout(detail);
        assertTrue(screenText(detail).contains("SN: SN10000012"));
        // Pulling up to the end asks for the next page, which brings the total to nine.
        swipeUp(detail, list);
        idleUntil(() -> list.getAdapter().getItemCount() == 9);
        layout(detail);
        // A further pull finds no more rows and shows the end text, leaving the count at nine.
        swipeUp(detail, list);
        assertTrue(screenText(detail).contains("SN: SN20000007"));
        assertTrue(screenText(detail).contains("没有更多了"));
        assertEquals(9, list.getAdapter().getItemCount());

        ((EditText) count.findViewById(R.id.search_text)).setText("100009");
        // A search for 100009 leaves both agency lists hidden.
        count.findViewById(R.id.txt_search).performClick();
        idleUntil(() -> count.findViewById(R.id.rv_terminal_no_direct).getVisibility() == View.GONE
                && count.findViewById(R.id.rv_terminal_direct).getVisibility() == View.GONE);
    }

    @Test
    public void purchaseTerminals() {
        TerminalManageActivity manage = manage(TestSupport.PHONE);
        manage.findViewById(R.id.rl_terminal_purchase).performClick();
        TerminalPurchaseActivity purchase = next(manage, TerminalPurchaseActivity.class);
        // The unit price arrives after the screen opens, so it is awaited before anything is read.
        idleUntil(() -> screenText(purchase).contains("299.00"));
        assertTrue(screenText(purchase).contains("春季激活返现"));

        purchase.findViewById(R.id.layout_specfit_model).performClick();
        Dialog models = ShadowDialog.getLatestDialog();
        // The second wheel holds the models. Its values fill in later, so the test waits for N910
        // among them.
        idleUntil(() -> String.valueOf(java.util.Arrays.toString(
                wheels(models.getWindow().getDecorView()).get(1).getDisplayedValues())).contains("N910"));
        // Confirming without turning a wheel keeps the "no model given" choice.
        find(models.getWindow().getDecorView(), "确定").performClick();
        assertTrue(screenText(purchase).contains("不指定机型"));

        ((LeftAndRightEditTextLayout) purchase.findViewById(R.id.layout_purchase_count)).getInputView().setText("7");
        // 7 × 299.00 = 2093.00, updated as the count is typed.
        assertTrue(screenText(purchase).contains("2093.00"));
        purchase.findViewById(R.id.btn_apply_terminal).performClick();
        // The success dialog appears only after the request is answered.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog done = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("申请成功，请前往采购单查询跟踪进度", done.getContentView().getText().toString());
        done.getActionButton(DialogAction.POSITIVE).performClick();
        // The dialog's positive button closes the purchase screen.
        assertTrue(purchase.isFinishing());

        // The new order, with its count of 7, shows in the orders list under review.
        String orders = shown(orders(manage));
        assertTrue(orders, orders.contains("采购数量: 7") && orders.contains("状态: 审核中"));
    }

    @Test
    public void purchaseOrdersByMonthAndStatus() {
        PurchaseNoteQueryActivity notes = orders(manage(TestSupport.PHONE));
        // The default list includes CG100004.
        assertTrue(screenText(notes).contains("CG100004"));

        notes.findViewById(R.id.tv_note_date).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        PickerView months = sheet.findViewById(R.id.time_dialog_picker);
        // One picker item is taken as 45 dp in pixels, so the two drags move the picker one item
        // and back.
        int item = (int) (45 * months.getResources().getDisplayMetrics().density);
        drag(months, item);
        drag(months, -item);
        // The month comes from the clock in the same yyyy-MM form the field shows.
        String month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
        sheet.findViewById(R.id.time_dialog_tv_confirm).performClick();
        assertEquals(month, ((TextView) notes.findViewById(R.id.tv_note_date)).getText().toString());
        // Choosing the month reloads the list: CG100004 goes and CG100005 stays.
        idleUntil(() -> !shown(notes).contains("CG100004"));
        assertTrue(shown(notes).contains("CG100005"));

        notes.findViewById(R.id.tv_note_select).performClick();
        // The status menu is a popup window whose content is a ListView. Item 1 is the
        // under-review filter, as the checks below show.
        ListView choices = (ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        choices.performItemClick(null, 1, 1);
        idleUntil(() -> !shown(notes).contains("CG100005"));
        String text = shown(notes);
        assertTrue(text, text.contains("审核中|") && text.contains("CG100001") && !text.contains("CG100003")
                && !text.contains("已发货") && !text.contains("订单关闭"));
    }

    @Test
    public void confirmReceiptOfAShippedOrder() {
        PurchaseNoteQueryActivity notes = orders(manage(TestSupport.PHONE));
        EditText search = notes.findViewById(R.id.search_text);
        search.setText("CG100003");
        // The keyboard's search action also runs the search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> ((RecyclerView) notes.findViewById(R.id.purchase_query_recycleview)).getAdapter().getItemCount() == 1);
        View row = row(notes, R.id.purchase_query_recycleview, "CG100003");
        assertTrue(texts(row).contains("状态: 已发货"));

        // The same row view is kept and checked after the answer: its status text changes and its
        // confirm button is hidden in place.
        row.findViewById(R.id.tv_comfim_receiving).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(String.join("|", texts(ask.getWindow().getDecorView())).contains("是否确认收货？"));
        ask.findViewById(R.id.dialog_tv_sure).performClick();
        idleUntil(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(row).contains("状态: 订单完成"));
        assertEquals(View.GONE, row.findViewById(R.id.tv_comfim_receiving).getVisibility());
    }

    @Test
    public void purchaseOrderDetailWithItsPages() {
        PurchaseNoteQueryActivity notes = orders(manage(TestSupport.PHONE));
        row(notes, R.id.purchase_query_recycleview, "CG100002").findViewById(R.id.tv_query_detail).performClick();
        PurchaseNoteDetailActivity detail = next(notes, PurchaseNoteDetailActivity.class);
        ViewPager pager = detail.findViewById(R.id.purchase_viewpager);
        // The pager gets its adapter only once the detail has loaded.
        idleUntil(() -> pager.getAdapter() != null);
        // Four pages; the third is titled for the instalment details.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("分期明细", pager.getAdapter().getPageTitle(2));
        // Laid out so the pager's pages have views whose texts screenText can read.
        layout(detail);
        String text = screenText(detail);
        for (String seen : new String[]{"CG100002", "分期购机活动", "MPOS", "A8", "20", "已发货", "5980", "1980",
                "1333.33", "未结清", "出库单号 CK100002-1", "顺丰速运", "SF1234567890", "SN30000001", "SN30000020"}) {
            assertTrue(seen + " in " + text, text.contains(seen));
        }
    }

    // --- how the user gets there and what they do --------------------------------------------

    /** Logs in, opens the main tabs and taps Home grid cell 4. */
    static TerminalManageActivity manage(String phone) {
        // The phone picks the account, so a test can log in as a different one.
        TestSupport.login(phone, TestSupport.PASSWORD);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Lets the Home screen's first loads arrive before the grid is tapped.
        idleFor(400);
        GridView grid = main.findViewById(R.id.home_function_gridview);
        // Index 4 is the fifth cell; the clicked view is passed as null.
        grid.performItemClick(null, 4, 4);
        TerminalManageActivity manage = next(main, TerminalManageActivity.class);
        // Gives the manage screen time to load before a test taps it.
        idleFor(200);
        return manage;
    }

    private static TerminalQueryActivity query(TerminalManageActivity manage, String sn) {
        manage.findViewById(R.id.rl_terminal_query).performClick();
        TerminalQueryActivity query = next(manage, TerminalQueryActivity.class);
        search(query, sn);
        // The list becomes visible only once an answer with rows arrives, so a lookup that finds
        // nothing would keep this waiting.
        idleUntil(() -> query.findViewById(R.id.rv_terminal_list).getVisibility() == View.VISIBLE);
        return query;
    }

    private static void search(TerminalQueryActivity query, String sn) {
        ((EditText) query.findViewById(R.id.search_text)).setText(sn);
        query.findViewById(R.id.txt_search).performClick();
    }

    private static PurchaseNoteQueryActivity orders(TerminalManageActivity manage) {
        manage.findViewById(R.id.rl_purchase_orders).performClick();
        PurchaseNoteQueryActivity notes = next(manage, PurchaseNoteQueryActivity.class);
        // Waits for the first page of orders, then lays out so their rows exist.
        idleUntil(() -> ((RecyclerView) notes.findViewById(R.id.purchase_query_recycleview)).getAdapter().getItemCount() > 0);
        layout(notes);
        return notes;
    }

    static void layout(Activity activity) {
        // Full phone height; swipeUp uses a shorter window.
        layout(activity, 1920);
    }

    private static void layout(Activity activity, int height) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(height, EXACTLY));
        decor.layout(0, 0, 1080, height);
    }

    /** The laid-out row of the list that shows the text (waits for it). */
    static View row(Activity activity, int listId, String shown) {
        // A one-slot array lets the polling lambda hand back the match.
        View[] found = new View[1];
        idleUntil(() -> {
            // Laid out on every poll, because rows for data that just arrived exist only after
            // layout.
            layout(activity);
            RecyclerView list = activity.findViewById(listId);
            for (int i = 0; i < list.getChildCount(); i++) {
                // The loop does not stop at a match, so with several rows showing the text the
                // last one wins.
                if (texts(list.getChildAt(i)).contains(shown)) {
                    found[0] = list.getChildAt(i);
                }
            }
            // No match yet keeps idleUntil polling.
            return found[0] != null;
        });
        return found[0];
    }

    static List<NumberPicker> wheels(View root) {
        // Depth-first, so pickers come in tree order; purchaseTerminals takes the second.
        List<NumberPicker> found = new java.util.ArrayList<>();
        if (root instanceof NumberPicker) {
            found.add((NumberPicker) root);
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                found.addAll(wheels(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    /** What the user sees once the lists have been laid out. */
    static String shown(Activity activity) {
        layout(activity);
        return screenText(activity);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static View find(View root, String text) {
        // Only a whole-text match counts. The first in depth-first order is returned, or null if
        // there is none.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger drag on a view: down, moves by dy, a pause, up. */
    private static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f + 1;
        // The drag starts at a fixed 100 px down the view.
        float y = 100;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves 100 ms apart, each a fifth of dy. With dy = -3000 each step is 600 px up.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 5f, 0));
        }
        // The finger rests at the end point from 500 ms to 2000 ms and lifts at 2100 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Pulls the list up to its end on a phone-sized screen, as a finger does, and lets the answer arrive. */
    static void swipeUp(Activity activity, RecyclerView list) {
        // A 1000 px window makes the list shorter than its rows so it can scroll, and the 3000 px
        // drag reaches its end.
        layout(activity, 1000);
        drag(list, -3000);
        idleFor(300);
        // Laid out again so rows from the next page get views.
        layout(activity, 1000);
    }
}
