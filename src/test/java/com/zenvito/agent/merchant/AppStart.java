package com.zenvito.agent.merchant;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.zenvito.agent.merchant.ui.activities.LoginActivity;
import com.zenvito.agent.merchant.ui.activities.MainTabActivity;
import com.zenvito.agent.merchant.ui.activities.SplashActivity;
import com.zenvito.agent.merchant.ui.activities.WelcomeGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static com.zenvito.agent.merchant.TestSupport.idleFor;
import static com.zenvito.agent.merchant.TestSupport.idleUntil;
import static com.zenvito.agent.merchant.TestSupport.next;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the app from the launcher under Robolectric, grants the
 * permissions as a device user would, logs in through the Login screen with the seeded account, and
 * writes a PNG of each screen it reaches to screens/. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void run() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shot(splash, "1-splash");
        idleFor(1000);
        WelcomeGuideActivity guide = next(splash, WelcomeGuideActivity.class);
        shot(guide, "2-guide");
        ((android.support.v4.view.ViewPager) guide.findViewById(R.id.in_viewpager)).setCurrentItem(2, false);
        idleFor(100);
        shot(guide, "3-guide-last-page");
        guide.findViewById(R.id.go_instant).performClick();
        LoginActivity login = next(guide, LoginActivity.class);
        shot(login, "4-login");
        ((EditText) login.findViewById(R.id.Ed_uerPhoneNumber)).setText(TestSupport.PHONE);
        ((EditText) login.findViewById(R.id.Ed_uerPassword)).setText(TestSupport.PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainTabActivity main = next(login, MainTabActivity.class);
        // The first statistics answer may have come while the tabs were set up, before the Home pages
        // existed (on a device they are laid out first): lay them out, then pull to refresh as a user would.
        layout(main);
        TestSupport.pullToRefresh(main.findViewById(R.id.home_swipe));
        idleFor(1000);
        idleUntil(() -> !TestSupport.screenText(main).contains("|0.00|"));
        idleFor(2000);
        shot(main, "5-main-tabs");
    }

    private static View layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return root;
    }

    private static void shot(Activity activity, String name) throws Exception {
        View root = layout(activity);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("user.dir"), "screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + new File(dir, name + ".png"));
    }
}
