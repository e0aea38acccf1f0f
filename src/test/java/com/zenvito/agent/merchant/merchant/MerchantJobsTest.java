package com.zenvito.agent.merchant.merchant;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garvoza.jingling.network.utils.AppUtil;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.TestSupport;
import com.zenvito.agent.merchant.ui.activities.MainTabActivity;
import com.zenvito.agent.merchant.ui.activities.MerchantManagerActivity;
import com.zenvito.agent.merchant.ui.activities.MerchantQueryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static com.zenvito.agent.merchant.TestSupport.idleUntil;
import static com.zenvito.agent.merchant.TestSupport.next;
import static com.zenvito.agent.merchant.TestSupport.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The merchant jobs, from the Home grid's merchant cell. */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest {

    /** Logs in, opens the main tabs and taps the Home grid's merchant cell. */
    static MerchantManagerActivity openManager() throws Exception {
        TestSupport.login();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.home_function_gridview);
        Thread.sleep(AppUtil.DEFAULT_TIME + 50);
        grid.performItemClick(null, 2, 2);
        return next(main, MerchantManagerActivity.class);
    }

    static void layout(Activity activity) {
        View d = activity.getWindow().getDecorView();
        d.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        d.layout(0, 0, 1080, 1920);
    }

    /** A tap (ButterKnife takes the next one only after the main looper ran). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static int rows(MerchantQueryActivity query) {
        return ((RecyclerView) query.findViewById(R.id.query_merchan_list)).getAdapter().getItemCount();
    }

    @Test
    public void queryPagesSearchesByNumberAndFiltersByType() throws Exception {
        MerchantManagerActivity manager = openManager();
        click(manager, R.id.merchant_manager_query_menu);
        MerchantQueryActivity query = next(manager, MerchantQueryActivity.class);
        idleUntil(() -> rows(query) > 0);
        assertEquals(10, rows(query));

        // Scrolling to the end loads the second page.
        RecyclerView list = query.findViewById(R.id.query_merchan_list);
        layout(query);
        list.scrollToPosition(9);
        layout(query);
        idleUntil(() -> rows(query) > 10);
        list.scrollToPosition(rows(query) - 1);
        layout(query);
        assertTrue(screenText(query), screenText(query).contains("便民超市"));

        // Search by merchant number.
        ((EditText) query.findViewById(R.id.day_trade_search_text)).setText("M100003");
        click(query, R.id.day_trade_txt_search);
        idleUntil(() -> rows(query) == 1);
        layout(query);
        assertTrue(screenText(query), screenText(query).contains("小王水果店"));

        // Type filter: 企业商户.
        click(query, R.id.day_trade_search_close_btn);
        click(query, R.id.merchant_query_user_type);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView()).performItemClick(null, 2, 2);
        idleUntil(() -> {
            layout(query);
            return screenText(query).contains("鑫源餐饮有限公司");
        });
        String text = screenText(query);
        assertTrue(text, text.contains("企业商户") && text.contains("鑫源餐饮有限公司"));
        assertFalse(text, text.contains("小王水果店") || text.contains("便民超市"));
    }
}
