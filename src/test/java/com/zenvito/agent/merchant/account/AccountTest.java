/*
 * Runs the app's account screens under Robolectric against a running test server. Tests type into
 * fields and tap views, then check toasts, dialogs, stored preferences and which activity starts
 * next. Waits go through TestSupport.idleUntil, and facts only the server can show, such as device
 * binding and SMS codes, are read from its log file. Tests that change the second agent's password
 * or contact details put them back at the end, because other tests log in with the seeded values.
 */
package com.zenvito.agent.merchant.account;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;

import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.common.ResourceProvider;
import com.garvoza.jingling.network.tools.SharedUtil;
import com.zenvito.agent.merchant.AgentApplication;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.TestSupport;
import com.zenvito.agent.merchant.receiver.PushReceiver;
import com.zenvito.agent.merchant.ui.activities.AboutActivity;
import com.zenvito.agent.merchant.ui.activities.AgentBasicActivity;
import com.zenvito.agent.merchant.ui.activities.ForgotPwdActivity;
import com.zenvito.agent.merchant.ui.activities.LoginActivity;
import com.zenvito.agent.merchant.ui.activities.MainTabActivity;
import com.zenvito.agent.merchant.ui.activities.UpdatePwdActivity;
import com.zenvito.agent.merchant.ui.activities.terminal.TerminalManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.zenvito.agent.merchant.TestSupport.PASSWORD;
import static com.zenvito.agent.merchant.TestSupport.PHONE;
import static com.zenvito.agent.merchant.TestSupport.idleUntil;
import static com.zenvito.agent.merchant.TestSupport.login;
import static com.zenvito.agent.merchant.TestSupport.next;
import static com.zenvito.agent.merchant.TestSupport.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Session and account jobs: log in, push binding, log out, expiry, password reset/change, agent info. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The second seeded agent; tests that change account data use it, and its terminal screen
     * hides the purchase entries.
     */
    private static final String PHONE2 = "13800000002";

    @Before
    public void enableTaps() {
        // Runs before every test so that debouncing state left by an earlier test does not swallow
        // the first tap.
        TestSupport.enableClicks();
    }

    // ---- jobs ----

    @Test
    public void loginRemembersThePasswordBindsTheDeviceAndOpensTheTabs() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.Ed_uerPhoneNumber, PHONE);
        type(login, R.id.Ed_uerPassword, PASSWORD);
        // With remember_pwd checked, the credentials are kept for a later login screen.
        click(login, R.id.remember_pwd);
        click(login, R.id.btn_login);
        // The login screen finishes itself once the answer is handled, and only then has it
        // started the tabs.
        idleUntil(login::isFinishing);
        next(login, MainTabActivity.class);
        assertFalse(SharedUtil.read("TOKEN", "").isEmpty());
        String token = SharedUtil.read(ResourceProvider.SP_DEVICE_TOKEN, "");
        // bound scans the server log for a POST /device line that carries the stored device token.
        assertTrue(bound(token));

        // TOKEN is cleared before a second login screen opens; that screen must show the
        // remembered phone and password.
        SharedUtil.clear("TOKEN");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(PHONE, text(again, R.id.Ed_uerPhoneNumber));
        assertEquals(PASSWORD, text(again, R.id.Ed_uerPassword));
    }

    @Test
    public void pushReceiverBindsTheDeviceTokenOnlyWhenLoggedIn() {
        Application app = RuntimeEnvironment.getApplication();
        // nanoTime makes both tokens unique, so lines left in the log by earlier runs cannot
        // match.
        String early = "before" + System.nanoTime();
        app.sendBroadcast(pushIntent(early));
        login();
        String token = "after" + System.nanoTime();
        app.sendBroadcast(pushIntent(token));
        idleUntil(() -> bound(token));
        // The token broadcast before login must never reach the server, while the one sent after
        // login must.
        assertFalse(serverLog().contains(early));
    }

    @Test
    public void logoutFromAboutClearsStorageAndShowsLogin() {
        login();
        MainTabActivity main = memberTab();
        click(main, R.id.member_menu_about);
        AboutActivity about = next(main, AboutActivity.class);
        click(about, R.id.btn_logout);
        // The logout button opens a confirmation dialog, which is the latest one shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(dialogText(confirm).contains("是否退出登录？"));
        click(confirm, R.id.dialog_tv_sure);
        idleUntil(about::isFinishing);
        toast("已退出登录");
        assertEquals("", SharedUtil.read("TOKEN", ""));
        assertEquals("", SharedUtil.read("PHONE", ""));
        // Logging out finishes the tab screen as well as About, and starts Login.
        assertTrue(main.isFinishing());
        assertFalse(next(about, LoginActivity.class).isFinishing());
    }

    @Test
    public void expiredLoginTellsTheUserAndLeadsToLogin() {
        // A token the server rejects plus a user id, so the Member tab's request fails as an
        // expired session.
        SharedUtil.save("TOKEN", "expired");
        SharedUtil.save("UID", "20001");
        MainTabActivity main = memberTab();
        Dialog[] expired = new Dialog[1];
        // The dialog appears only after the answer arrives, so each round rescans the shown
        // dialogs for a visible one with the expiry text.
        idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && dialogText(d).contains("登录失效，请重新登录")) {
                    expired[0] = d;
                }
            }
            return expired[0] != null;
        });
        click(expired[0], R.id.dialog_tv_sure);
        // Lets the work posted by the dialog button run before the test checks that the tabs
        // closed.
        TestSupport.idleFor(100);
        assertTrue(main.isFinishing());
        assertEquals("", SharedUtil.read("TOKEN", ""));
        assertFalse(next(main, LoginActivity.class).isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forgot_password);
        ForgotPwdActivity forgot = next(login, ForgotPwdActivity.class);
        type(forgot, R.id.et_input_phone, PHONE2);
        click(forgot, R.id.btn_send_pwd);
        toast("验证码已发送至138****0002");
        // The code comes from the server log, which records each SMS; the last code for the phone
        // is used.
        type(forgot, R.id.et_input_code, smsCode(PHONE2));
        type(forgot, R.id.et_input_pwd, "reset99");
        type(forgot, R.id.et_confirm_pwd, "reset99");
        click(forgot, R.id.btn_forgot_sumit);
        idleUntil(forgot::isFinishing);
        toast("密码重置成功");
        // Logging in with the new password proves the reset worked; restore then puts the seeded
        // password back.
        login(PHONE2, "reset99");
        restore("reset99");
    }

    @Test
    public void changedPasswordMustBeUsedAtTheNextLogin() {
        login(PHONE2, PASSWORD);
        MainTabActivity main = memberTab();
        click(main, R.id.member_menu_modify_psd);
        UpdatePwdActivity update = next(main, UpdatePwdActivity.class);
        type(update, R.id.et_input_oldPwd, PASSWORD);
        type(update, R.id.et_input_newPwd, "change77");
        type(update, R.id.et_input_confirmCode, "change77");
        click(update, R.id.btn_update_sumit);
        idleUntil(update::isFinishing);
        toast("修改密码成功");
        // After the change, the app sends the user to Login, which must stay open.
        LoginActivity login = next(update, LoginActivity.class);
        assertFalse(login.isFinishing());
        type(login, R.id.Ed_uerPhoneNumber, PHONE2);
        type(login, R.id.Ed_uerPassword, "change77");
        click(login, R.id.btn_login);
        idleUntil(login::isFinishing);
        next(login, MainTabActivity.class);
        restore("change77");
    }

    @Test
    public void agentInfoIsCachedAndShownInTheMemberHeader() {
        login();
        MainTabActivity main = memberTab();
        // The header is filled from an answer, so the test waits for the agent number text to
        // appear.
        idleUntil(() -> screenText(main).contains("代理商编号: 100001"));
        assertTrue(screenText(main).contains("星辰支付服务有限公司"));
        // The profile is also cached in preferences as JSON.
        assertTrue(SharedUtil.read(ResourceProvider.AGENT_MERCHANT_INFO, "").contains("\"levelNo\":\"1\""));
    }

    @Test
    public void editedContactShowsOnTheNextOpen() {
        login(PHONE2, PASSWORD);
        // The suffix runs from 0 to 999; a nanoTime ending in ...123456789 gives 789, so the saved
        // name usually differs from the last run's.
        String name = "联系人" + System.nanoTime() % 1000;
        AgentBasicActivity basic = openAgentBasic();
        assertTrue(screenText(basic).contains("李娜商务服务部"));
        type(basic, R.id.agent_basic_et_contact_name, name);
        click(basic, R.id.agent_basic_btn_confirm);
        idleUntil(basic::isFinishing);
        toast("修改成功");
        // Clearing the cache makes openAgentBasic wait for a fresh fetch, so the name shown comes
        // from the server.
        SharedUtil.clear(ResourceProvider.AGENT_MERCHANT_INFO);
        assertEquals(name, text(openAgentBasic(), R.id.agent_basic_et_contact_name));

        // With no profile cached the save still closes the screen, and the next fetch fills the cache.
        SharedUtil.clear(ResourceProvider.AGENT_MERCHANT_INFO);
        AgentBasicActivity uncached = Robolectric.buildActivity(AgentBasicActivity.class).setup().get();
        type(uncached, R.id.agent_basic_et_contact_name, name);
        type(uncached, R.id.agent_basic_et_contact_number, PHONE2);
        type(uncached, R.id.agent_basic_et_address, "杭州市西湖区文三路200号");
        click(uncached, R.id.agent_basic_btn_confirm);
        idleUntil(uncached::isFinishing);
        // Saving with nothing cached leaves the cache empty.
        assertEquals("", SharedUtil.read(ResourceProvider.AGENT_MERCHANT_INFO, ""));
        WeakHashMap<String, Object> seeded = new WeakHashMap<>();
        seeded.put("linkMan", "李娜");
        seeded.put("linkPhone", PHONE2);
        seeded.put("goodsAddress", "杭州市西湖区文三路200号");
        // Puts the contact details back to the seeded values for the other tests.
        TestSupport.request(HttpMethod.POST, "/account/upd_linkinfo", seeded);
    }

    // ---- rules and error paths ----

    @Test
    public void loginChecksTheFieldsAndShowsTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ten digits, one short of the eleven the screen requires.
        type(login, R.id.Ed_uerPhoneNumber, "1380000000");
        assertLoginToast(login, "请输入11位手机号码");
        type(login, R.id.Ed_uerPhoneNumber, PHONE);
        assertLoginToast(login, "请输入登录密码");
        type(login, R.id.Ed_uerPassword, "abc12");
        // Five characters, one below the six-character minimum.
        assertLoginToast(login, "密码长度最少6位");
        ((EditText) login.findViewById(R.id.Ed_uerPassword)).append("#");
        toast("请输入数字或字母");
        // The appended character was refused and the field was left unchanged; the insert in the
        // middle below is refused as well.
        assertEquals("abc12", text(login, R.id.Ed_uerPassword));
        ((EditText) login.findViewById(R.id.Ed_uerPassword)).getText().insert(1, "#");
        assertEquals("abc12", text(login, R.id.Ed_uerPassword));
        // The format is valid but the password is wrong, so this rejection comes from the server.
        type(login, R.id.Ed_uerPassword, "wrong1");
        click(login, R.id.btn_login);
        toast("用户名或密码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void aSubAgentsTerminalScreenHidesThePurchaseEntries() {
        login(PHONE2, PASSWORD);
        TerminalManageActivity terminals = Robolectric.buildActivity(TerminalManageActivity.class).setup().get();
        // The purchase entries are hidden after the screen's answer arrives, so the test waits for
        // one of them and then checks the other.
        idleUntil(() -> terminals.findViewById(R.id.rl_terminal_purchase).getVisibility() == View.GONE);
        assertEquals(View.GONE, terminals.findViewById(R.id.rl_purchase_orders).getVisibility());
    }

    @Test
    public void passwordChangeChecksTheFieldsAndTheOldPassword() {
        login();
        UpdatePwdActivity update = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        // The checks run in this order: old password length first, then equality of new and
        // confirmation, and only then the server's old-password check.
        type(update, R.id.et_input_oldPwd, "abc");
        click(update, R.id.btn_update_sumit);
        toast("原始密码长度最少6位");
        type(update, R.id.et_input_oldPwd, "wrong1");
        type(update, R.id.et_input_newPwd, "new123");
        type(update, R.id.et_input_confirmCode, "new124");
        click(update, R.id.btn_update_sumit);
        toast("登录密码与确认密码不一致");
        type(update, R.id.et_input_confirmCode, "new123");
        click(update, R.id.btn_update_sumit);
        toast("原始密码错误");
        assertFalse(update.isFinishing());
    }

    @Test
    public void passwordResetRejectsAWrongCodeAndUnequalPasswords() {
        ForgotPwdActivity forgot = Robolectric.buildActivity(ForgotPwdActivity.class).setup().get();
        type(forgot, R.id.et_input_phone, PHONE2);
        // The password mismatch is reported before the code is checked; once the passwords agree,
        // the server rejects the code.
        type(forgot, R.id.et_input_code, "000000x");
        type(forgot, R.id.et_input_pwd, "abc1234");
        type(forgot, R.id.et_confirm_pwd, "abc1235");
        click(forgot, R.id.btn_forgot_sumit);
        toast("两次输入密码不一致");
        type(forgot, R.id.et_confirm_pwd, "abc1234");
        click(forgot, R.id.btn_forgot_sumit);
        toast("验证码错误");
        assertFalse(forgot.isFinishing());
        // Logging in with the seeded password shows that the failed reset left the password
        // unchanged.
        login(PHONE2, PASSWORD);
    }

    // ---- helpers ----

    /** The main tabs, switched to the Member tab as the user taps it. */
    private static MainTabActivity memberTab() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        TabHost tabs = main.findViewById(R.id.tab_host);
        tabs.setCurrentTabByTag("我的");
        // Lets the work posted by the tab switch run.
        TestSupport.idleFor(10);
        return main;
    }

    private static AgentBasicActivity openAgentBasic() {
        MainTabActivity main = memberTab();
        // Waits until the profile is cached before the test opens the info screen.
        idleUntil(() -> !SharedUtil.read(ResourceProvider.AGENT_MERCHANT_INFO, "").isEmpty());
        click(main, R.id.member_menu_info);
        return next(main, AgentBasicActivity.class);
    }

    private static void assertLoginToast(LoginActivity login, String message) {
        click(login, R.id.btn_login);
        toast(message);
    }

    /** A tap as the user makes it; ButterKnife takes the next one only after the looper ran. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs the runnable ButterKnife posts, so the next tap is accepted.
        shadowOf(getMainLooper()).idle();
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void toast(String message) {
        // Waits until the latest toast's text equals the message exactly.
        idleUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Intent pushIntent(String token) {
        Application app = RuntimeEnvironment.getApplication();
        // The explicit class delivers the broadcast straight to PushReceiver.
        return new Intent(AgentApplication.ACTION_DEVICE_TOKEN).setClass(app, PushReceiver.class)
                .putExtra("deviceToken", token);
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    private static String dialogText(Dialog d) {
        return String.join("|", TestSupport.texts(d.getWindow().getDecorView()));
    }

    private static String serverLog() {
        try {
            // The path is relative to the working directory; a missing log surfaces as a
            // RuntimeException.
            return new String(Files.readAllBytes(Paths.get("stubs/server/build/server.log")), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Whether the stand-in server bound this device token (its log line of POST /device). */
    private static boolean bound(String token) {
        for (String line : serverLog().split("\n")) {
            // Only a line for this exact token that also ends in the ' -> 000000' result counts.
            if (line.startsWith("POST /device ") && line.contains(token) && line.contains(" -> 000000")) {
                return true;
            }
        }
        return false;
    }

    /** The last code the stand-in server "sent" to the phone (written to its log). */
    private static String smsCode(String phone) {
        // Keeps the last match, so after two sends to the same phone the newer code is returned;
        // returns null when there is none.
        Matcher m = Pattern.compile("SMS to " + phone + ": 验证码 (\\d{6})").matcher(serverLog());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** Sets the second agent's password back to the seeded one (other tests log in with it). */
    private static void restore(String current) {
        // Logs in with the current password, changes it back over PUT, then logs in with the
        // seeded password again.
        login(PHONE2, current);
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("oldPassword", current);
        params.put("newPassword", PASSWORD);
        TestSupport.request(HttpMethod.PUT, "/account/upd_password", params);
        login(PHONE2, PASSWORD);
    }
}
