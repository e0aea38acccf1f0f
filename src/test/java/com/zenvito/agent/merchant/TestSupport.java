package com.zenvito.agent.merchant;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.common.Eleves;
import com.garvoza.jingling.network.utils.AppUtil;
import com.garvoza.jingling.network.tools.SharedUtil;
import com.zenvito.agent.merchant.mvp.IMvpCallBack;
import com.zenvito.agent.merchant.mvp.MvpModelFactory;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the screen tests share: waiting for the stand-in server's answers, and logging in. */
public final class TestSupport {
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "abc123";

    private TestSupport() {
    }

    /**
     * ButterKnife ignores taps until a runnable it posts has run; one still queued when a test ends
     * is dropped. AppUtil.isFastDoubleClick drops a tap within 300 ms (real clock) of the one before,
     * which may have been an earlier test's. So the shared entry points below let taps through again.
     */
    public static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
            java.lang.reflect.Field last = AppUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the main looper until the condition holds (answers arrive from okhttp's threads) and no request
     * is in flight any more, its answer handled: as a user waits for a list to load before the next tap, so
     * that no earlier answer for the same list comes after the one that the next tap asks for.
     */
    public static void idleUntil(Callable<Boolean> condition) {
        enableClicks();
        okhttp3.Dispatcher calls = Eleves.getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                boolean settled = calls.runningCallsCount() == 0;
                shadowOf(getMainLooper()).idle();
                if (settled && calls.runningCallsCount() == 0 && condition.call()) {
                    return;
                }
                assertTrue("timed out waiting", System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        } catch (RuntimeException | AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper until no request is in flight and every answer has been handled. */
    public static void settle() {
        idleUntil(() -> true);
    }

    /** Pulls the list down as a user would: SwipeRefreshLayout's listener is called, as its drag does. */
    public static void pullToRefresh(SwipeRefreshLayout swipe) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    /** Lets posted work and delays (e.g. Splash's one second) run. */
    public static void idleFor(long millis) {
        enableClicks();
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Logs the seeded agent in through the app's own request path and stores TOKEN and UID as Login does. */
    public static void login() {
        login(PHONE, PASSWORD);
    }

    public static void login(String phone, String password) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("mobile", phone);
        params.put("password", password);
        params.put("osPlatform", "android");
        params.put("deviceName", "test");
        String answer = request(HttpMethod.POST, "/sessions", params);
        SharedUtil.save("TOKEN", JSON.parseObject(answer).getString("authToken"));
        SharedUtil.save("UID", JSON.parseObject(answer).getString("userId"));
    }

    /** Sends a request as the presenters do and waits: the answer, or the error's message. */
    public static String request(HttpMethod method, String url, WeakHashMap<String, Object> params) {
        final String[] answer = new String[1];
        MvpModelFactory.getMvpModelFactory().startRequest(method, null, false, url, params,
                new IMvpCallBack<String>() {
                    @Override
                    public void success(String response) {
                        answer[0] = response;
                    }

                    @Override
                    public void error(String code, String msg) {
                        answer[0] = msg;
                    }
                });
        idleUntil(() -> answer[0] != null);
        return answer[0];
    }

    /** The activity the given one started last, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        enableClicks();
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started", intent != null);
        assertTrue("started " + intent.getComponent(), type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts of all visible TextViews under a view, for asserting what the user sees. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        collect(v, out, false);
    }

    private static void collect(View v, List<String> out, boolean seen) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (!seen || !covered(g, i)) {
                    collect(g.getChildAt(i), out, seen);
                }
            }
        }
    }

    /** Whether a later child of g (so drawn over it), shown and opaque, covers child i. */
    private static boolean covered(android.view.ViewGroup g, int i) {
        View c = g.getChildAt(i);
        for (int j = i + 1; j < g.getChildCount(); j++) {
            View o = g.getChildAt(j);
            if (o.getVisibility() == View.VISIBLE && o.getWidth() > 0 && o.getHeight() > 0 && o.getBackground() != null
                    && o.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE
                    && o.getLeft() <= c.getLeft() && o.getTop() <= c.getTop()
                    && o.getRight() >= c.getRight() && o.getBottom() >= c.getBottom()) {
                return true;
            }
        }
        return false;
    }

    /** All visible texts of an activity's window, joined. */
    public static String screenText(Activity activity) {
        return String.join("|", texts(activity.getWindow().getDecorView()));
    }

    /** The texts a user sees on a 1080x1920 screen: as screenText, less those under an opaque view on top. */
    public static String seenText(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        collect(decor, out, true);
        return String.join("|", out);
    }
}
