/*
 * Checks the Home tab under Robolectric. Before each test it logs in, saves FIRST_OPEN as false
 * and builds MainTabActivity through setup(). The banner test waits for the pager to hold two
 * pages, taps the first image and checks that HtmlActivity receives a local banner link and loads
 * it. The grid test taps each of the six cells in turn and checks which activity each one starts.
 * A private layout() gives the views real positions so the pager and grid have children to read.
 */
package com.zenvito.agent.merchant.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;

import com.garvoza.jingling.network.tools.SharedUtil;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.TestSupport;
import com.zenvito.agent.merchant.ui.activities.AgentMerchantManagerActivity;
import com.zenvito.agent.merchant.ui.activities.HtmlActivity;
import com.zenvito.agent.merchant.ui.activities.MainTabActivity;
import com.zenvito.agent.merchant.ui.activities.MerchantManagerActivity;
import com.zenvito.agent.merchant.ui.activities.TradeManagerActivity;
import com.zenvito.agent.merchant.ui.activities.WalletDetailActivity;
import com.zenvito.agent.merchant.ui.activities.profit.ProfitManageActivity;
import com.zenvito.agent.merchant.ui.activities.terminal.TerminalManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static com.zenvito.agent.merchant.TestSupport.idleUntil;
import static com.zenvito.agent.merchant.TestSupport.next;
import static com.zenvito.agent.merchant.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab: banners from the server and the function grid. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * A new instance is built for each test by openHome.
     */
    private MainTabActivity main;

    @Before
    public void openHome() {
        TestSupport.login();
        SharedUtil.save("FIRST_OPEN", false);
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
    }

    /**
     * Measures and lays out the decor view at exactly 1080×1920 so the pager and grid create their
     * child views.
     */
    private void layout() {
        View d = main.getWindow().getDecorView();
        d.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        d.layout(0, 0, 1080, 1920);
    }

    @Test
    public void bannerShowsTheServersImagesAndATapOpensItsLink() {
        // The pager is taken as the first child of the banner view.
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
        // Waits for both banner pages to arrive before laying out, so the pager has children to
        // return.
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        layout();
        ImageView first = (ImageView) pager.getChildAt(0);
        // Waits until the image has a drawable, so the tap lands on a banner that has finished
        // loading.
        idleUntil(() -> first.getDrawable() != null);

        first.performClick();
        HtmlActivity page = next(main, HtmlActivity.class);
        String url = page.getIntent().getStringExtra("url");
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/download/banner1\\.html"));
        // The WebView must have loaded exactly the URL from the intent.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_base)).getLastLoadedUrl());
    }

    @Test
    public void eachGridCellOpensItsArea() throws InterruptedException {
        layout();
        GridView grid = main.findViewById(R.id.home_function_gridview);
        // Classes listed in grid order, positions 0 to 5.
        Class<?>[] areas = {TradeManagerActivity.class, WalletDetailActivity.class, MerchantManagerActivity.class,
                ProfitManageActivity.class, TerminalManageActivity.class, AgentMerchantManagerActivity.class};
        for (int i = 0; i < areas.length; i++) {
            View cell = grid.getChildAt(i);
            // Each cell's first text must be non-empty, so every cell carries a label.
            assertTrue(texts(cell).toString(), texts(cell).get(0).length() > 0);
            Thread.sleep(310); // taps closer than 300 ms are dropped as double clicks
            grid.performItemClick(cell, i, i);
            // getNextStartedActivity removes the intent, so each iteration sees only the start
            // caused by its own tap.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(areas[i].getName(), started.getComponent().getClassName());
        }
    }
}
