/*
 * Sends requests the way presenters do, through MvpModelFactory.startRequest, and also through
 * RestClient, to a running test server. Each test checks which way the answer comes back: as
 * success data, as an error code and message, or as an event posted on EventBus. The callback or
 * the onEvent subscriber fills the fields, and awaitAnswer pumps the main looper until one of them
 * is set. JUnit creates a new instance for each test, so the fields start null each time, and the
 * instance is registered with EventBus only between setUp and tearDown.
 */
package com.garvoza.jingling.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garvoza.jingling.network.tools.SharedUtil;
import com.zenvito.agent.merchant.mvp.IMvpCallBack;
import com.zenvito.agent.merchant.mvp.MvpModelFactory;
import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.WeakHashMap;

/**
 * The network layer against the running stand-in server (stubs/server), called the way the
 * presenters call it: MvpModelFactory.startRequest.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    private String success;
    /**
     * Both error fields are set by the same error call.
     */
    private String errorCode;
    private String errorMsg;
    /**
     * The last EventBus event received while this instance is registered.
     */
    private EventCenter<?> event;

    @Subscribe
    public void onEvent(EventCenter<?> eventCenter) {
        event = eventCenter;
    }

    @Before
    public void setUp() {
        // Registration lets onEvent receive the expired-session event; without it that test would
        // time out in awaitAnswer.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering stops the default bus from holding this instance and delivering events to
        // it after the test.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void postParamsArriveDecryptedAndTheAnswerReachesSuccess() {
        // A stale long token from an earlier login makes the TOKEN JSON longer than one RSA block.
        SharedUtil.save("TOKEN", "expired-0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef");
        send(HttpMethod.POST, "/sessions", params("mobile", "13800000001", "password", "abc123"));

        JSONObject answer = JSON.parseObject(success);
        assertEquals("20001", answer.getString("userId"));
        assertFalse(answer.getString("authToken").isEmpty());
    }

    @Test
    public void anErrorKeyReachesErrorWithItsMessage() {
        send(HttpMethod.POST, "/sessions", params("mobile", "13800000001", "password", "wrong1"));

        // The server's error key arrives as the code together with its message, and the success
        // field stays null.
        assertEquals("100101", errorCode);
        assertEquals("用户名或密码错误", errorMsg);
        assertNull(success);
    }

    @Test
    public void anExpiredSessionPostsEvent10003InsteadOfCallingTheScreen() {
        // A token the server rejects, together with a user id, makes the DELETE fail as an expired
        // session.
        SharedUtil.save("TOKEN", "bad");
        SharedUtil.save("UID", "20001");

        send(HttpMethod.DELETE, "/session", params());

        assertEquals(EventCode.token_fail_code, event.getEventCode());
        assertEquals("登录已失效,请重新登录", event.getData());
        // Both nulls show that the expired session never reaches the screen's callback.
        assertNull(errorCode);
        assertNull(success);
    }

    @Test
    public void aGetSendsItsParamsInTheQueryString() {
        send(HttpMethod.GET, "/account/reset_passcode", params("mobile", "13800000002"));

        // The first argument of assertTrue is the failure message, so the whole answer is printed
        // when the masked number is missing.
        assertTrue(success, JSON.parseObject(success).getString("msg").contains("138****0002"));
    }

    @Test
    public void aPutStringSendsItsJsonString() {
        // Goes through RestClient directly, so its callbacks are written inline here instead of
        // coming from callback().
        RestClient.builder().url("/account/password")
                .string("{\"mobile\":\"13800000002\",\"passcode\":\"12345\",\"newPassword\":\"abc123\"}")
                .success(response -> success = response)
                .error((code, msg) -> {
                    errorCode = code;
                    errorMsg = msg;
                })
                .build()
                .putString();
        // The passcode in the body is not one the server issued, so the answer arrives through
        // error.
        awaitAnswer();

        assertEquals("验证码错误", errorMsg);
    }

    private static WeakHashMap<String, Object> params(String... keysAndValues) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // Arguments are key and value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key, and no arguments give an empty map.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    // Sends like a presenter does and waits (at most 10 s) until the answer has reached the screen.
    private void send(HttpMethod method, String url, WeakHashMap<String, Object> params) {
        MvpModelFactory.getMvpModelFactory().startRequest(method, RuntimeEnvironment.getApplication(), false, url,
                params, callback());
        awaitAnswer();
    }

    private void awaitAnswer() {
        // At most 500 rounds of idle(), each sleeping 20 ms on top of the looper work, so the wait
        // lasts at least 10 s before it fails; it stops as soon as any of the three fields is set.
        for (int i = 0; i < 500 && success == null && errorCode == null && event == null; i++) {
            idle();
        }
        // Fails with this message if no answer reached any of the three places.
        assertTrue("no answer from the stand-in server", success != null || errorCode != null || event != null);
    }

    private IMvpCallBack<String> callback() {
        return new IMvpCallBack<String>() {
            @Override
            public void success(String data) {
                success = data;
            }

            @Override
            public void error(String code, String msg) {
                errorCode = code;
                errorMsg = msg;
            }
        };
    }

    private static void idle() {
        // Under Robolectric's paused looper, work posted to the main thread from network threads
        // runs only when the looper is idled, so this delivers pending answers.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            // Gives the network threads time to produce the answer between idles.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Wraps the checked exception so that callers need no throws clause.
            throw new RuntimeException(e);
        }
    }
}
