/*
 * Covers the Message tab: opening tab 1 of MainTabActivity, reading the ViewPager's announcement
 * page (0) and message page (1), and checking order, empty states and pull-to-refresh. pageShowing
 * is the only way the tests read a page. It selects the page, then re-lays the window out on every
 * poll until the page's joined texts contain the expected text. pageView picks the page by its
 * left offset, not by child index. The empty-state test logs in as a second account, reads both
 * pages, then logs back in as the default account and refreshes page 0 in place.
 */
package com.zenvito.agent.merchant.home;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TabHost;

import com.garvoza.jingling.network.tools.SharedUtil;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.TestSupport;
import com.zenvito.agent.merchant.ui.activities.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static com.zenvito.agent.merchant.TestSupport.idleFor;
import static com.zenvito.agent.merchant.TestSupport.idleUntil;
import static com.zenvito.agent.merchant.TestSupport.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Message tab: announcements and messages from GET /account/note. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /**
     * Kept so pageShowing can lay out this activity's window on each poll.
     */
    private MainTabActivity main;

    private ViewPager openMessageTab() {
        SharedUtil.save("FIRST_OPEN", false);
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // What a tap on the "消息" tab does (Robolectric's TabHost keeps no TabWidget to tap).
        ((TabHost) main.findViewById(R.id.tab_host)).setCurrentTab(1);
        // The tab switch must settle before the pager is looked up.
        idleFor(10);
        return main.findViewById(R.id.message_viewpager);
    }

    /** The visible texts of one page once they contain the given text (laying the window out each time). */
    private String pageShowing(ViewPager pager, int page, String text) {
        pager.setCurrentItem(page);
        // A one-element array, because the lambda below cannot assign to a local variable; it
        // carries the last texts seen out of the poll.
        String[] seen = new String[1];
        idleUntil(() -> {
            View d = main.getWindow().getDecorView();
            d.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
            d.layout(0, 0, 1080, 1920);
            // The page counts as absent until the pager holds more than page children, and is read
            // as an empty string until then.
            View child = pager.getChildCount() > page ? pageView(pager, page) : null;
            // Texts are joined with "|", the same separator the regular expression in the first
            // test expects.
            seen[0] = child == null ? "" : String.join("|", texts(child));
            return seen[0].contains(text);
        });
        return seen[0];
    }

    private static View pageView(ViewPager pager, int page) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // Page n sits at n times the pager width; e.g. with a width of 1080, page 1 is the
            // child whose left edge is 1080, whatever its child index.
            if (child.getLeft() == page * pager.getWidth()) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void announcementsAndMessagesShowNewestFirst() {
        TestSupport.login();
        ViewPager pager = openMessageTab();
        String announcements = pageShowing(pager, 0, "分润结算说明");
        // The announcements must appear in this sequence: the 09:30:00 entry with its title and
        // body, then later the 10:00:00 one, with any year-month-day dates.
        assertTrue(announcements, announcements.matches(".*\\d{4}-\\d\\d-\\d\\d 09:30:00\\|系统升级通知\\|本周六凌晨系统升级.*"
                + "\\d{4}-\\d\\d-\\d\\d 10:00:00\\|分润结算说明\\|分润按月结算.*"));
        String messages = pageShowing(pager, 1, "提现到账");
        // On the messages page, the first text must come before the second.
        assertTrue(messages, messages.indexOf("终端下发成功") < messages.indexOf("提现到账"));
        // Announcements must not leak into the messages page.
        assertFalse(messages, messages.contains("系统升级通知"));
    }

    @Test
    public void emptyListsSayNothingYetAndPullToRefreshFetchesAgain() {
        // A second account, for which both lists come back empty.
        TestSupport.login("13800000002", "abc123");
        ViewPager pager = openMessageTab();
        pageShowing(pager, 1, "暂无消息");
        pageShowing(pager, 0, "暂无公告");

        // Switching back to the default account before the refresh, so the refresh must fetch
        // again to show entries.
        TestSupport.login();
        SwipeRefreshLayout swipe = pageView(pager, 0).findViewById(R.id.notify_swipe);
        // The spinner is set showing before the refresh is triggered; the test later checks it is
        // turned off.
        swipe.setRefreshing(true);
        TestSupport.pullToRefresh(swipe);
        String page = pageShowing(pager, 0, "系统升级通知");
        assertFalse(page, page.contains("暂无公告"));
        // After a second of idling, the finished load must have stopped the refresh spinner.
        idleFor(1000);
        assertFalse(swipe.isRefreshing());
    }
}
