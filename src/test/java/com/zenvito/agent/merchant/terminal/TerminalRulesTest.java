/*
 * Checks the serial-range rule of TerminalTool.getTermSnNew directly, then how the terminal grant
 * and purchase screens apply their rules, by driving real activities under Robolectric. Both
 * screen tests reach the terminal management screen through TerminalJobsTest.manage, click through
 * to the next activity and read toasts or the visible text. The range helper clears the last toast
 * before each attempt and waits for a new one, so each message it returns belongs to that attempt.
 */
package com.zenvito.agent.merchant.terminal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.ui.activities.terminal.TerminalGrantActivity;
import com.zenvito.agent.merchant.ui.activities.terminal.TerminalManageActivity;
import com.zenvito.agent.merchant.ui.activities.terminal.TerminalPurchaseActivity;
import com.zenvito.agent.merchant.utils.TerminalTool;
import com.zenvito.agent.merchant.widget.LeftAndRightEditTextLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.zenvito.agent.merchant.TestSupport.idleFor;
import static com.zenvito.agent.merchant.TestSupport.idleUntil;
import static com.zenvito.agent.merchant.TestSupport.next;
import static com.zenvito.agent.merchant.TestSupport.screenText;
import static com.zenvito.agent.merchant.terminal.TerminalJobsTest.find;
import static com.zenvito.agent.merchant.terminal.TerminalJobsTest.manage;
import static com.zenvito.agent.merchant.terminal.TerminalJobsTest.wheels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the terminal jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class TerminalRulesTest {

    @Test
    public void serialRangeCountsBothEndsAndRejectsMixedOrReversedRanges() {
        // The count includes both ends: 101 to 103 gives 103 - 101 + 1 = 3, and equal ends give 1.
        assertEquals(3, TerminalTool.getTermSnNew("SN10000101", "SN10000103"));
        assertEquals(1, TerminalTool.getTermSnNew("20000001", "20000001"));
        // A prefix on one end only, or an empty or non-numeric end, returns -1; a reversed range
        // returns -2.
        assertEquals(-1, TerminalTool.getTermSnNew("SN10000101", "10000105"));
        assertEquals(-1, TerminalTool.getTermSnNew("", "SN10000105"));
        assertEquals(-2, TerminalTool.getTermSnNew("SN10000105", "SN10000101"));
        assertEquals(-1, TerminalTool.getTermSnNew("+", "5"));
        // The end passes Integer.MAX_VALUE by one, and the expected count of 2 requires that the
        // difference not wrap around.
        assertEquals(2, TerminalTool.getTermSnNew("2147483647", "2147483648"));
    }

    @Test
    public void grantRefusesBadRangesWithTheScreensMessageAndTheServersRefusal() {
        TerminalManageActivity manage = manage("13800000001");
        manage.findViewById(R.id.rl_terminal_grant).performClick();
        TerminalGrantActivity grant = next(manage, TerminalGrantActivity.class);
        // Confirming before any agent is picked must stop at the agent check, the first toast the
        // screen gives.
        grant.findViewById(R.id.btn_grant_confim).performClick();
        assertEquals("请选择代理商编号", ShadowToast.getTextOfLatestToast());
        idleFor(10); // ButterKnife takes the next click only after this one's frame

        grant.findViewById(R.id.et_serial_no).performClick();
        Intent pick = shadowOf(grant).getNextStartedActivity();
        // Clicking the serial field starts a picker; handing its intent back with RESULT_OK and an
        // orgId extra acts as the pick, which the range checks below need to get past the agent
        // check.
        shadowOf(grant).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("orgId", "100002"));
        // These two screen messages line up with getTermSnNew's -1 (mixed forms) and -2 (reversed)
        // results.
        assertEquals("终端序列号规则不一致", range(grant, "SN10000104", "10000106"));
        assertEquals("终止终端序列号必须比起始终端序列号大", range(grant, "SN10000106", "SN10000104"));
        // Terminals of the sub-agent itself: the server refuses, the screen stays open.
        assertEquals("终端SN10000009不属于您", range(grant, "SN10000009", "SN10000010"));
        // A refusal only toasts; the screen does not finish.
        assertFalse(grant.isFinishing());
    }

    @Test
    public void anInstalmentActivitySplitsThePriceIntoFirstAndStagedPayments() {
        TerminalManageActivity manage = manage("13800000001");
        manage.findViewById(R.id.rl_terminal_purchase).performClick();
        TerminalPurchaseActivity purchase = next(manage, TerminalPurchaseActivity.class);
        idleUntil(() -> screenText(purchase).contains("299.00"));
        // The stage row stays hidden until an instalment activity is picked; the wait above lets
        // the unit price 299.00 load first.
        assertEquals(View.GONE, purchase.findViewById(R.id.rl_stage).getVisibility());
        // the count comes first here: picking the activity afterwards recounts every figure
        ((LeftAndRightEditTextLayout) purchase.findViewById(R.id.layout_purchase_count)).getInputView().setText("3");

        purchase.findViewById(R.id.layout_activity).performClick();
        Dialog activities = ShadowDialog.getLatestDialog();
        idleFor(100);
        NumberPicker wheel = wheels(activities.getWindow().getDecorView()).get(0);
        // Scrolls by a third of the wheel's height, about one of NumberPicker's three visible
        // rows.
        wheel.scrollBy(0, -wheel.getHeight() / 3);
        find(activities.getWindow().getDecorView(), "确定").performClick();
        idleUntil(() -> purchase.findViewById(R.id.rl_stage).getVisibility() == View.VISIBLE);
        assertTrue(screenText(purchase).contains("分期购机活动"));
        String picked = screenText(purchase);
        // With 3 terminals at 299.00 the total is 897.00, split as 600.00 + 297.00 between the
        // first and staged payments.
        assertTrue(picked, picked.contains("600.00") && picked.contains("297.00") && picked.contains("897.00"));

        ((LeftAndRightEditTextLayout) purchase.findViewById(R.id.layout_purchase_count)).getInputView().setText("03");
        // Typing "03" leaves the count input empty, so a leading zero is not taken as a count.
        assertEquals("", ((LeftAndRightEditTextLayout) purchase.findViewById(R.id.layout_purchase_count)).getInputContent());
        ((LeftAndRightEditTextLayout) purchase.findViewById(R.id.layout_purchase_count)).getInputView().setText("3");
        String text = screenText(purchase);
        // Retyping 3 brings back the same three figures.
        assertTrue(text, text.contains("600.00") && text.contains("297.00") && text.contains("897.00"));
    }

    /** Types a range, lets the recount run, confirms, and returns the toast. */
    private static String range(TerminalGrantActivity grant, String begin, String end) {
        // Cleared so the wait below ends only on this attempt's toast, not an earlier one.
        ShadowToast.reset();
        ((EditText) grant.findViewById(R.id.et_serial_begin)).setText(begin);
        ((EditText) grant.findViewById(R.id.et_serial_end)).setText(end);
        // One idle second for the recount that follows typing, before confirming.
        idleFor(1000);
        grant.findViewById(R.id.btn_grant_confim).performClick();
        // A server refusal arrives later than the local checks, hence the wait instead of a single
        // read.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
