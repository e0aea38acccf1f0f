/*
 * Checks where the launcher leads from SplashActivity: to the guide on a first start, to
 * LoginActivity without a token, and to the three-tab main screen with one, steering each case by
 * the values stored through SharedUtil before launch.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.Manifest;
import android.widget.TabHost;

import com.garvoza.jingling.network.tools.SharedUtil;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.ui.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zenvito.agent.merchant.TestSupport.idleFor;
import static com.zenvito.agent.merchant.TestSupport.next;
import static com.zenvito.agent.merchant.TestSupport.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher routes to the guide, Login or the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void grant() {
        // The camera and storage permissions are granted before every test so that the app finds
        // them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A second of idle time lets the splash screen move on before next() looks for the started
        // activity.
        idleFor(1000);
        return splash;
    }

    @Test
    public void firstStartShowsTheGuideWhoseLastPageLeadsToLogin() {
        WelcomeGuideActivity guide = next(launch(), WelcomeGuideActivity.class);
        ((android.support.v4.view.ViewPager) guide.findViewById(R.id.in_viewpager)).setCurrentItem(2);
        guide.findViewById(R.id.go_instant).performClick();
        next(guide, LoginActivity.class);
        // Leaving the guide stores FIRST_OPEN as false, which skips the guide on later starts.
        assertEquals(false, SharedUtil.read("FIRST_OPEN", true));
    }

    @Test
    public void startWithoutTokenShowsLogin() {
        SharedUtil.save("FIRST_OPEN", false);
        next(launch(), LoginActivity.class);
    }

    @Test
    public void startWithTokenShowsTheThreeTabs() {
        SharedUtil.save("FIRST_OPEN", false);
        // These tests pair a token with a UID for the main tabs; FIRST_OPEN false keeps the guide
        // out.
        SharedUtil.save("TOKEN", "t");
        SharedUtil.save("UID", "u");
        MainTabActivity main = next(launch(), MainTabActivity.class);
        TabHost tabs = main.findViewById(R.id.tab_host);
        assertEquals("首页", tabs.getCurrentTabTag());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("首页") instanceof HomeFragment);
        String text = screenText(main);
        assertTrue(text, text.contains("首页") && text.contains("消息") && text.contains("我的"));
    }
}
