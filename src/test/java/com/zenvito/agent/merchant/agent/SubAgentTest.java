/*
 * Drives the sub-agent area end to end under Robolectric, acting as a user would. Each test logs
 * in, builds the home screen and taps grid cell 5 to reach the agent menu. From there it moves
 * between screens by clicking view ids, typing into LeftAndRightEditTextLayout inputs and taking
 * the next started activity from the shadow. The static helpers at the bottom wrap these steps,
 * and most of them call TestSupport.idleFor(10) after a tap. Results are read back from toasts,
 * the latest dialog and the visible text of list rows and detail fragments. Several tests depend
 * on data stored by earlier steps, such as a new agent that is later found by search.
 */
package com.zenvito.agent.merchant.agent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.TestSupport;
import com.zenvito.agent.ui.dialog.RxDialogSureCancel;
import com.zenvito.agent.merchant.model.BankInfo;
import com.zenvito.agent.merchant.model.BankSubInfo;
import com.zenvito.agent.merchant.ui.activities.AddActivitySelectActivity;
import com.zenvito.agent.merchant.ui.activities.AgentMerchantAuthBasicActivity;
import com.zenvito.agent.merchant.ui.activities.AgentMerchantAuthSetFeeActivity;
import com.zenvito.agent.merchant.ui.activities.AgentMerchantAuthSettleActivity;
import com.zenvito.agent.merchant.ui.activities.AgentMerchantManagerActivity;
import com.zenvito.agent.merchant.ui.activities.AgentQueryActivity;
import com.zenvito.agent.merchant.ui.activities.BankPickerActivity;
import com.zenvito.agent.merchant.ui.activities.MainTabActivity;
import com.zenvito.agent.merchant.ui.activities.NewActiviesActiviy;
import com.zenvito.agent.merchant.ui.activities.SubBankPickerActivity;
import com.zenvito.agent.merchant.widget.LeftAndRightEditTextLayout;

import android.support.v4.app.Fragment;

import com.zenvito.agent.merchant.ui.activities.AgentCostAllocationActivity;
import com.zenvito.agent.merchant.ui.activities.AgentFeeManagerActivity;
import com.zenvito.agent.merchant.ui.activities.AgentMerchantAuthActivityModifySet;
import com.zenvito.agent.merchant.ui.activities.AgentShowDetailActivity;
import com.zenvito.agent.merchant.ui.activities.QueryAgentFeeActivity;
import com.zenvito.agent.merchant.ui.fragment.agent.AgentBasicActivityFragment;
import com.zenvito.agent.merchant.ui.fragment.agent.AgentBasicFragment;
import com.zenvito.agent.merchant.ui.fragment.agent.AgentSetActivityFragment;
import com.zenvito.agent.merchant.ui.fragment.agent.AgentSettleFragment;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.zenvito.agent.merchant.TestSupport.idleUntil;
import static com.zenvito.agent.merchant.TestSupport.next;
import static com.zenvito.agent.merchant.TestSupport.screenText;
import static com.zenvito.agent.merchant.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sub-agent management: Home grid cell 5 → AgentMerchantManagerActivity → onboarding, query, detail, costs. */
@RunWith(RobolectricTestRunner.class)
public class SubAgentTest {

    /**
     * Runs the whole onboarding chain: basic info, base costs, three activity costs and the
     * settlement account. It then checks that the new agent is found by name and that its detail
     * page lists all three activities.
     */
    @Test
    public void onboardASubAgentWhoThenAppearsInTheQuery() {
        AgentMerchantManagerActivity menu = openAgentMenu();
        // The suffix is nanoTime modulo 100000, for example 测试代理 plus 48213, so that repeated runs
        // add differently named agents.
        String name = "测试代理" + System.nanoTime() % 100000;
        AgentMerchantAuthBasicActivity basic = startBasic(menu, name, uniquePhone());
        click(basic, R.id.btn_agent_auth_btn_submit);
        AgentMerchantAuthSetFeeActivity fee = nextWhenStarted(basic, AgentMerchantAuthSetFeeActivity.class);
        // Waits for the fee screen to fill in its prefilled value before overwriting it, so the
        // typed 0.6 is not replaced when the load lands.
        idleUntil(() -> !input(fee, R.id.leftRightEt_agent_person_trade_fee).isEmpty());
        type(fee, R.id.leftRightEt_agent_person_trade_fee, "0.6");
        click(fee, R.id.btn_agent_set_fee_submit);
        // Submitting the costs raises a yes/no RxDialogSureCancel. Answering 是 continues to the
        // activity picker instead of going straight to settlement.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof RxDialogSureCancel);
        assertTrue(dialogText().contains("是否需要去设置活动成本"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");

        // nextWhenStarted is used because the picker starts only after the dialog answer is
        // processed, not during the click itself.
        AddActivitySelectActivity select = nextWhenStarted(fee, AddActivitySelectActivity.class);
        RecyclerView list = select.findViewById(R.id.picker_activity_recycleview);
        // Waits for exactly three activities, then lays the picker out at 1080×5000 so every row
        // has a child view that clickText can find.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        layout(select);
        String[] names = {"春季激活返现", "分期购机活动", "企业商户优惠"};
        // Clicks each of the three activity titles in the list by its exact text.
        for (String activityName : names) {
            clickText(list, activityName);
        }
        // Confirms through the options menu item rather than a button, using the shadow's captured
        // menu.
        Menu options = shadowOf(select).getOptionsMenu();
        options.performIdentifierAction(R.id.menu_confirm, 0);

        // Laid out at the screen's own size, where the three rows do not all fit.
        NewActiviesActiviy activity = next(select, NewActiviesActiviy.class);
        // The view holds one row per selected activity, so three rows are expected.
        RecyclerView rows = activity.findViewById(R.id.activity_agent_auth_activity_set);
        assertEquals(3, rows.getChildCount());
        // Every EditText inside each row, found recursively by fillAll, gets 20 as its cost.
        for (int i = 0; i < rows.getChildCount(); i++) {
            fillAll(rows.getChildAt(i), "20");
        }
        click(activity, R.id.agent_activity_btn_confirm);

        // The settlement form starts after the activity costs are accepted.
        AgentMerchantAuthSettleActivity settle = nextWhenStarted(activity, AgentMerchantAuthSettleActivity.class);
        ((EditText) settle.findViewById(R.id.add_bank_et_accountno)).setText("6222021234567890123");
        // Tapping the bank field starts BankPickerActivity for a result. deliver then consumes
        // that start and returns a BankInfo, without driving the picker screen.
        click(settle, R.id.add_bank_name_no_layout);
        BankInfo bank = new BankInfo();
        bank.setBankName("中国工商银行");
        deliver(settle, BankPickerActivity.class, "bankInfo", bank);
        // The region dialog is confirmed with its preselected entry once its data has loaded.
        pick(settle, R.id.add_address_layout);
        // The branch picker works the same way. The returned BankSubInfo carries both the branch
        // name and its united bank number.
        click(settle, R.id.add_branch_layout);
        BankSubInfo branch = new BankSubInfo();
        branch.setSubBranchName("中国工商银行宁波海曙支行");
        branch.setUnitedBankNo("102332000001");
        deliver(settle, SubBankPickerActivity.class, "subBank", branch);
        click(settle, R.id.add_agent_bank_btn_submit);
        // Submitting finishes the settle screen when onboarding succeeds; the success toast is
        // read only after that.
        idleUntil(settle::isFinishing);
        assertEquals("代理商入网成功", ShadowToast.getTextOfLatestToast());
        // A successful onboarding closes every step of the chain, not only the last one.
        assertTrue(basic.isFinishing() && fee.isFinishing() && activity.isFinishing());

        // Searches for the new name and checks that the returned row shows it together with the
        // expected status text.
        String found = screenText(search(menu, name));
        assertTrue(found, found.contains(name) && found.contains("分润日结 :未开通"));
        // Opens the same agent's detail and reads only the activity-cost page.
        String costs = pageText(openDetail(menu, name), AgentSetActivityFragment.class);
        assertTrue(costs, costs.contains(names[0]) && costs.contains(names[1]) && costs.contains(names[2]));
    }

    /**
     * Searches once by org id and once by name. Because search waits until every shown row
     * contains the keyword, each result is checked for a field that was not part of the query.
     */
    @Test
    public void querySubAgentsByIdOrName() {
        AgentMerchantManagerActivity menu = openAgentMenu();
        String byId = screenText(search(menu, "100002"));
        assertTrue(byId, byId.contains("李娜商务服务部") && byId.contains("手机号 :13800000002"));
        String byName = screenText(search(menu, "李娜"));
        assertTrue(byName, byName.contains("100002") && byName.contains("证件号 :330106199002023456"));
    }

    /**
     * The detail screen for org 100002 must hold exactly four fragments. Each page is checked for
     * values already stored for that agent: basic info, base costs, activity costs and settlement.
     */
    @Test
    public void detailShowsTheFourPagesAsStored() {
        AgentShowDetailActivity detail = openDetail(openAgentMenu(), "100002");
        List<Fragment> pages = detail.getSupportFragmentManager().getFragments();
        assertEquals(4, pages.size());
        String basic = pageText(detail, AgentBasicFragment.class);
        assertTrue(basic, basic.contains("李娜商务服务部") && basic.contains("浙江省杭州市") && basic.contains("月结"));
        String base = pageText(detail, AgentBasicActivityFragment.class);
        assertTrue(base, base.contains("0.55") && base.contains("20.00") && base.contains("0.6"));
        String activity = pageText(detail, AgentSetActivityFragment.class);
        assertTrue(activity, activity.contains("春季激活返现") && activity.contains("2.50") && activity.contains("0.52"));
        String settle = pageText(detail, AgentSettleFragment.class);
        assertTrue(settle, settle.contains("中国建设银行杭州西湖支行") && settle.contains("浙江省杭州市") && settle.contains("李娜"));
    }

    /**
     * Edits an existing agent through the same four steps, then reopens its detail to confirm that
     * the changed address and fee were saved.
     */
    @Test
    public void modifyASubAgentAndSeeTheChangeInTheDetail() {
        AgentMerchantManagerActivity menu = openAgentMenu();
        AgentQueryActivity query = search(menu, "100002");
        // 修改 is the edit action in the search result row; clickText clicks the first match found
        // depth-first.
        clickText(query.findViewById(R.id.agent_query_recycleview), "修改");
        AgentMerchantAuthBasicActivity basic = next(query, AgentMerchantAuthBasicActivity.class);
        // Waits until the edit form has loaded the stored phone, so later typing lands on a
        // populated form.
        idleUntil(() -> "13800000002".equals(input(basic, R.id.leftRightEt_agent_phone)));
        // The address ends in nanoTime modulo 1000, for example 文三路417号, so each run saves a
        // different value the detail check can tell apart.
        String address = "杭州市西湖区文三路" + System.nanoTime() % 1000 + "号";
        type(basic, R.id.leftRightEt_agent_register_address, address);
        click(basic, R.id.btn_agent_auth_btn_submit);
        AgentMerchantAuthSetFeeActivity fee = nextWhenStarted(basic, AgentMerchantAuthSetFeeActivity.class);
        // The fee form is prefilled with stored values, here 20.00 for this field.
        assertEquals("20.00", input(fee, R.id.leftRightEt_agent_qy_t1_debit_max_fee));
        // 3.1 is typed, and the detail page later shows it as 3.10.
        type(fee, R.id.leftRightEt_agent_little_quick_fee, "3.1");
        click(fee, R.id.btn_agent_set_fee_submit);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof RxDialogSureCancel);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        // On the edit path, answering 是 opens AgentMerchantAuthActivityModifySet rather than the
        // picker used for a new agent.
        AgentMerchantAuthActivityModifySet activities = next(fee, AgentMerchantAuthActivityModifySet.class);
        layout(activities);
        click(activities, R.id.agent_activity_btn_confirm);
        AgentMerchantAuthSettleActivity settle = nextWhenStarted(activities, AgentMerchantAuthSettleActivity.class);
        // The settlement step is submitted unchanged, keeping the stored account.
        click(settle, R.id.add_agent_bank_btn_submit);
        idleUntil(settle::isFinishing);
        assertEquals("代理商修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(basic.isFinishing() && fee.isFinishing() && activities.isFinishing());

        AgentShowDetailActivity detail = openDetail(menu, "100002");
        String shown = pageText(detail, AgentBasicFragment.class);
        assertTrue(shown, shown.contains(address));
        String base = pageText(detail, AgentBasicActivityFragment.class);
        assertTrue(base, base.contains("3.10"));
    }

    /**
     * Opens the agent's own cost table and checks the values it shows. Waiting for 18.00 to appear
     * signals that the table has loaded before the other values are checked.
     */
    @Test
    public void ownCostTableShowsTheAgentsBaseCost() {
        AgentMerchantManagerActivity menu = openAgentMenu();
        click(menu, R.id.agent_set_up_fee);
        AgentFeeManagerActivity fees = next(menu, AgentFeeManagerActivity.class);
        click(fees, R.id.agent_fee_query_menu);
        QueryAgentFeeActivity table = next(fees, QueryAgentFeeActivity.class);
        idleUntil(() -> screenText(table).contains("18.00"));
        String text = screenText(table);
        assertTrue(text, text.contains("2.00") && text.contains("0.5") && text.contains("0.45") && text.contains("0.35"));
    }

    /**
     * Raises one next-level cost by 0.01, saves it, reopens the screen and waits for the saved
     * value to reappear.
     */
    @Test
    public void costForNextLevelAgentsIsSavedAndShownAgain() {
        AgentMerchantManagerActivity menu = openAgentMenu();
        click(menu, R.id.agent_set_up_fee);
        AgentFeeManagerActivity fees = next(menu, AgentFeeManagerActivity.class);
        click(fees, R.id.agent_fee_next_menu);
        AgentCostAllocationActivity cost = next(fees, AgentCostAllocationActivity.class);
        idleUntil(() -> !input(cost, R.id.leftRightEt_agent_person_trade_fee).isEmpty());
        // BigDecimal keeps the decimal exact. For example, 0.55 plus 0.01 gives 0.56, and
        // toPlainString keeps it out of exponent form so it matches the field text later.
        String raised = new BigDecimal(input(cost, R.id.leftRightEt_agent_person_trade_fee)).add(new BigDecimal("0.01")).toPlainString();
        type(cost, R.id.leftRightEt_agent_person_trade_fee, raised);
        // Keeps the submit tap more than 300 ms away from the previous tap so the double-click
        // guard does not drop it.
        pause();
        click(cost, R.id.btn_agent_cost_set_fee_submit);
        idleUntil(cost::isFinishing);
        assertEquals("代理商成本配置修改成功", ShadowToast.getTextOfLatestToast());

        // Opens the same screen again from the fee manager, so the value must come from storage
        // rather than the previous instance.
        click(fees, R.id.agent_fee_next_menu);
        AgentCostAllocationActivity again = next(fees, AgentCostAllocationActivity.class);
        idleUntil(() -> raised.equals(input(again, R.id.leftRightEt_agent_person_trade_fee)));
    }

    /**
     * Walks through the basic-info checks: local format checks raise toasts, while an
     * already-registered phone or id card raises a dialog. None of them may start the next step.
     */
    @Test
    public void basicInfoStepChecksIdAndPhoneLocallyAndAgainstRegisteredAgents() {
        String phone = uniquePhone();
        AgentMerchantAuthBasicActivity basic = startBasic(openAgentMenu(), "规则代理", phone);
        // The id built by startBasic has 18 characters; dropping the first leaves 17, which fails
        // the format check.
        String id = input(basic, R.id.leftRightEt_agent_id_card);
        type(basic, R.id.leftRightEt_agent_id_card, id.substring(1));
        click(basic, R.id.btn_agent_auth_btn_submit);
        assertEquals("法人代表身份证格式错误", ShadowToast.getTextOfLatestToast());
        type(basic, R.id.leftRightEt_agent_id_card, id);
        // An 11-digit phone cut to 10 digits fails the local phone check.
        type(basic, R.id.leftRightEt_agent_phone, phone.substring(1));
        click(basic, R.id.btn_agent_auth_btn_submit);
        assertEquals("请输入正确的联系人手机号", ShadowToast.getTextOfLatestToast());

        // A well-formed phone that belongs to agent 100002 passes the local checks and is rejected
        // by the registration check, shown in a dialog.
        type(basic, R.id.leftRightEt_agent_phone, "13800000002");
        click(basic, R.id.btn_agent_auth_btn_submit);
        idleUntil(() -> dialogText().contains("该手机号已注册代理商"));
        type(basic, R.id.leftRightEt_agent_phone, phone);
        // The id card of agent 100002 is rejected in the same way once the phone is unique again.
        type(basic, R.id.leftRightEt_agent_id_card, "330106199002023456");
        click(basic, R.id.btn_agent_auth_btn_submit);
        idleUntil(() -> dialogText().contains("该法人身份证已注册代理商"));
        // peekNextStartedActivity still being null proves that no rejection moved on to the fee
        // step.
        assertEquals(null, shadowOf(basic).peekNextStartedActivity());
    }

    /**
     * Checks the cost rules on two screens: the onboarding fee form and the next-level cost
     * allocation form. Empty or malformed input raises a toast, and a cost below the agent's own
     * cost raises a dialog.
     */
    @Test
    public void costsMustBeFilledAndNotBelowTheAgentsOwnCost() {
        AgentMerchantManagerActivity menu = openAgentMenu();
        AgentMerchantAuthBasicActivity basic = startBasic(menu, "费率代理", uniquePhone());
        click(basic, R.id.btn_agent_auth_btn_submit);
        AgentMerchantAuthSetFeeActivity fee = nextWhenStarted(basic, AgentMerchantAuthSetFeeActivity.class);
        idleUntil(() -> !input(fee, R.id.leftRightEt_agent_person_quick_fee).isEmpty());
        // An empty field gives an empty-value toast. A lone dot then gives a number-format toast,
        // and 0.4 is rejected against the own cost of 0.5.
        type(fee, R.id.leftRightEt_agent_person_quick_fee, "");
        click(fee, R.id.btn_agent_set_fee_submit);
        assertEquals("个人商户秒到成本不能为空", ShadowToast.getTextOfLatestToast());
        type(fee, R.id.leftRightEt_agent_person_quick_fee, "3");
        type(fee, R.id.leftRightEt_agent_person_trade_fee, ".");
        pause();
        click(fee, R.id.btn_agent_set_fee_submit);
        assertEquals("请输入正确的数字", ShadowToast.getTextOfLatestToast());
        type(fee, R.id.leftRightEt_agent_person_trade_fee, "0.4");
        pause();
        click(fee, R.id.btn_agent_set_fee_submit);
        idleUntil(() -> dialogText().contains("成本不能低于本级成本 0.5"));
        assertEquals(null, shadowOf(fee).peekNextStartedActivity());

        // The agent menu is still running under the fee form, so it can open the fee manager
        // directly.
        click(menu, R.id.agent_set_up_fee);
        AgentFeeManagerActivity fees = next(menu, AgentFeeManagerActivity.class);
        click(fees, R.id.agent_fee_next_menu);
        AgentCostAllocationActivity cost = next(fees, AgentCostAllocationActivity.class);
        idleUntil(() -> !input(cost, R.id.leftRightEt_agent_person_quick_fee).isEmpty());
        // On this screen a lone dot gives its own format message. Then 1.5 is rejected against the
        // own cost of 2, and the screen stays open.
        type(cost, R.id.leftRightEt_agent_person_quick_fee, ".");
        pause();
        click(cost, R.id.btn_agent_cost_set_fee_submit);
        assertEquals("个人商户成本格式不正确", ShadowToast.getTextOfLatestToast());
        type(cost, R.id.leftRightEt_agent_person_quick_fee, "1.5");
        pause();
        click(cost, R.id.btn_agent_cost_set_fee_submit);
        idleUntil(() -> dialogText().contains("成本不能低于本级成本 2"));
        assertTrue(!cost.isFinishing());
    }

    // --- helpers: the user's steps ---

    static AgentMerchantManagerActivity openAgentMenu() {
        // Logs in, builds the home screen through setup(), and taps grid position 5, which
        // HomeTest also maps to AgentMerchantManagerActivity.
        TestSupport.login();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.home_function_gridview);
        // Waits out the 300 ms double-click guard before the grid tap.
        pause();
        // The item is clicked with a null view; only the position and id are passed.
        grid.performItemClick(null, 5, 5);
        return next(main, AgentMerchantManagerActivity.class);
    }

    /**
     * Fills every field of the new-agent basic form but does not submit it, so callers can change
     * fields first or submit as they are.
     */
    static AgentMerchantAuthBasicActivity startBasic(AgentMerchantManagerActivity menu, String name, String phone) {
        click(menu, R.id.agent_merchant);
        AgentMerchantAuthBasicActivity basic = next(menu, AgentMerchantAuthBasicActivity.class);
        // The region is picked first because pick keeps tapping until the region data has loaded.
        pick(basic, R.id.leftRightEt_agent_prov);
        type(basic, R.id.leftRightEt_agent_name, name);
        type(basic, R.id.leftRightEt_agent_id_card_name, "王测");
        // The id card is 330203, then the phone's last eight digits, then 0000. For phone
        // 13912345678 that gives 330203123456780000, which has 18 characters and differs for each
        // unique phone.
        type(basic, R.id.leftRightEt_agent_id_card, "330203" + phone.substring(3) + "0000");
        type(basic, R.id.leftRightEt_agent_phone, phone);
        type(basic, R.id.leftRightEt_agent_register_num, "91330203TEST");
        type(basic, R.id.leftRightEt_agent_register_address, "宁波市海曙区中山路1号");
        type(basic, R.id.leftRightEt_agent_fr_dj_radio, "10");
        type(basic, R.id.leftRightEt_agent_return_djie, "5");
        return basic;
    }

    /**
     * Opens the query screen, searches with the keyword and returns once the list shows only
     * matching rows.
     */
    static AgentQueryActivity search(AgentMerchantManagerActivity menu, String keyword) {
        click(menu, R.id.agent_query);
        AgentQueryActivity query = next(menu, AgentQueryActivity.class);
        RecyclerView list = query.findViewById(R.id.agent_query_recycleview);
        idleUntil(() -> list.getAdapter().getItemCount() > 0); // the full list first, so it cannot land over the search
        EditText box = query.findViewById(R.id.agent_search_text);
        box.setText(keyword);
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> { // every row shown matches the keyword
            layout(query);
            for (int i = 0; i < list.getChildCount(); i++) {
                // texts returns a list, and its toString joins the texts of the row so a substring
                // check covers every field.
                if (!texts(list.getChildAt(i)).toString().contains(keyword)) {
                    return false;
                }
            }
            // An empty result never satisfies this check, so a search with no hits keeps polling.
            return list.getChildCount() > 0;
        });
        return query;
    }

    /**
     * Searches for the org id and opens the first row's 查看 action, then waits for all four detail
     * pages and lays the screen out so their views have text to read.
     */
    static AgentShowDetailActivity openDetail(AgentMerchantManagerActivity menu, String orgId) {
        AgentQueryActivity query = search(menu, orgId);
        clickText(query.findViewById(R.id.agent_query_recycleview), "查看");
        AgentShowDetailActivity detail = next(query, AgentShowDetailActivity.class);
        idleUntil(() -> detail.getSupportFragmentManager().getFragments().size() == 4);
        layout(detail);
        return detail;
    }

    /**
     * Joins the visible texts of the first fragment of the given class with |. It returns an empty
     * string when no such fragment exists, which makes the callers' contains checks fail.
     */
    static String pageText(AgentShowDetailActivity detail, Class<? extends Fragment> page) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return String.join("|", texts(f.getView()));
            }
        }
        return "";
    }

    /**
     * Builds 139 followed by nanoTime modulo 10^8, zero-padded to eight digits. For example, a
     * remainder of 4567 gives 13900004567, always 11 characters.
     */
    static String uniquePhone() {
        return "139" + String.format("%08d", System.nanoTime() % 100000000L);
    }

    /**
     * Sleeps 350 ms, 50 ms more than the guard window.
     */
    static void pause() {
        try {
            Thread.sleep(350); // AppUtil.isFastDoubleClick drops taps within 300 ms of the last
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * For screens started after asynchronous work, this waits until the shadow has recorded a
     * start before next reads it; calling next at once could run before anything was started.
     */
    static <T extends Activity> T nextWhenStarted(Activity from, Class<T> type) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    /**
     * Clicks by view id, then idles for 10 so work posted by the click can run.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.idleFor(10);
    }

    static void type(Activity a, int id, String text) {
        ((LeftAndRightEditTextLayout) a.findViewById(id)).getInputView().setText(text);
    }

    /**
     * Reads the input part of a LeftAndRightEditTextLayout, the counterpart of type.
     */
    static String input(Activity a, int id) {
        return ((LeftAndRightEditTextLayout) a.findViewById(id)).getInputContent();
    }

    /**
     * Walks the tree depth-first and sets the text on every EditText under root, including root
     * itself.
     */
    static void fillAll(View root, String text) {
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            fillAll(((ViewGroup) root).getChildAt(i), text);
        }
        if (root instanceof EditText) {
            ((EditText) root).setText(text);
        }
    }

    /** Opens a region picker (once its data has loaded) and confirms the preselected entry. */
    static void pick(Activity a, int id) {
        // The field is tapped again on every poll, because a tap made before the data loads shows
        // no dialog. Polling stops when a showing dialog contains a 确定 text.
        idleUntil(() -> {
            a.findViewById(id).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains("确定");
        });
        // Confirms without changing the selection, so the preselected entry is kept.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    /**
     * Finds the first TextView, depth-first, whose whole text equals the given text, and clicks
     * its nearest clickable ancestor, since row labels are often not clickable themselves. It
     * returns false if nothing matches, and the callers ignore that.
     */
    static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            // If no ancestor is clickable, the climb stops at the top View and clicks that.
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            v.performClick();
            TestSupport.idleFor(10);
            return true;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Hands a picker's answer back to the screen that started it for a result. */
    static void deliver(Activity a, Class<?> picker, String key, java.io.Serializable value) {
        // getNextStartedActivity removes the intent, so it must be the picker's. The result is
        // then delivered as RESULT_OK with the value under the given extra key.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(picker.getName(), started.getComponent().getClassName());
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra(key, value));
    }

    /**
     * Returns an empty string when no dialog exists yet, so idleUntil conditions that call it keep
     * polling instead of failing.
     */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? "" : String.join("|", texts(d.getWindow().getDecorView()));
    }

    /**
     * Measures and lays the decor view out at exactly 1080×5000, far taller than a phone screen,
     * so long lists and fragments create views for all their rows.
     */
    static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 5000);
        TestSupport.idleFor(10);
    }
}
