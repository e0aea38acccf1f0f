/*
 * Checks the validation rules behind the merchant jobs. Most screens are started directly with one
 * string extra, and their submit button is pressed again and again. Each press must produce the
 * toast for the first required field still empty. The test then fills that field and presses
 * again, so the order of the checks is part of what is tested. It also covers the enterprise
 * fee-modify screen's D0 fields and that the merchant query shows only the agent's own merchants.
 * click, layout, pickRegion and type come from MerchantJobsTest.
 */
package com.zenvito.agent.merchant.merchant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.TestSupport;
import com.zenvito.agent.merchant.model.BankInfo;
import com.zenvito.agent.merchant.ui.activities.EnModifyOpenProductActivity;
import com.zenvito.agent.merchant.ui.activities.MerchantManagerActivity;
import com.zenvito.agent.merchant.ui.activities.MerchantQueryActivity;
import com.zenvito.agent.merchant.ui.activities.SimpleMerchantAuthBasicActivity;
import com.zenvito.agent.merchant.ui.activities.SimpleMerchantOpenProductActivity;
import com.zenvito.agent.merchant.ui.activities.SimpleMerchantSettleAuthActivity;
import com.zenvito.agent.merchant.widget.LeftAndRightEditTextLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.zenvito.agent.merchant.TestSupport.idleUntil;
import static com.zenvito.agent.merchant.TestSupport.next;
import static com.zenvito.agent.merchant.TestSupport.screenText;
import static com.zenvito.agent.merchant.merchant.MerchantJobsTest.click;
import static com.zenvito.agent.merchant.merchant.MerchantJobsTest.layout;
import static com.zenvito.agent.merchant.merchant.MerchantJobsTest.pickRegion;
import static com.zenvito.agent.merchant.merchant.MerchantJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the merchant jobs rest on: the registration's field checks, the fee inputs, whose merchants show. */
@RunWith(RobolectricTestRunner.class)
public class MerchantRulesTest {

    static <T extends Activity> T start(Class<T> type, String name, String value) {
        // Builds and sets up the screen directly with one string extra, skipping the screens that
        // would normally start it.
        return Robolectric.buildActivity(type, new Intent().putExtra(name, value)).setup().get();
    }

    /** Taps the button and checks the warning it gives. */
    static void warns(Activity activity, int button, String warning) {
        click(activity, button);
        // Only the latest toast is compared, so each call expects the click to have shown a new
        // warning.
        assertEquals(warning, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void basicInfoAsksForEachFieldInTurnAndKeepsElevenPhoneDigits() {
        // The ID_INFO extra is empty, so the screen starts without ID check data.
        SimpleMerchantAuthBasicActivity basic = start(SimpleMerchantAuthBasicActivity.class, "ID_INFO", "");
        int next = R.id.simple_auth_btn_submit;
        warns(basic, next, "商户名称不能为空");
        type(basic, R.id.leftRightEt_name, "小店");
        warns(basic, next, "小票名称不能为空");
        type(basic, R.id.leftRightEt_short_name, "小店");
        warns(basic, next, "联系电话不能为空");
        type(basic, R.id.leftRightEt_phone, "139123456789");
        // Twelve digits typed, eleven kept: 139123456789 becomes 13912345678.
        assertEquals("13912345678", ((LeftAndRightEditTextLayout) basic.findViewById(R.id.leftRightEt_phone)).getInputContent());
        warns(basic, next, "请选择省市地区");
        pickRegion(basic, R.id.leftRightEt_prov);
        warns(basic, next, "联系地址不能为空");
        type(basic, R.id.leftRightEt_address, "文三路1号");
        // Without the ID check there are no ID card photos.
        warns(basic, next, "身份证反面不能为空");
        // After every warning nothing was started, so no check let the form through.
        assertNull(shadowOf(basic).getNextStartedActivity());
    }

    @Test
    public void settlementAsksForCardBankCityAndBranchAndTheBankBeforeTheBranch() {
        SimpleMerchantSettleAuthActivity settle = start(SimpleMerchantSettleAuthActivity.class,
                "BASIC_PRODUCT_INFO", "{\"legalPersonName\":\"张三\"}");
        // Tapping the branch row before a bank is chosen warns and starts no picker.
        warns(settle, R.id.add_branch_layout, "请先选择开户银行");
        assertNull(shadowOf(settle).getNextStartedActivity());
        int submit = R.id.add_bank_btn_submit;
        warns(settle, submit, "银行卡号不能为空");
        ((EditText) settle.findViewById(R.id.add_bank_et_accountno)).setText("6222020200123456789");
        warns(settle, submit, "银行名称不能为空");
        click(settle, R.id.add_bank_name_no_layout);
        BankInfo bank = new BankInfo();
        bank.setBankName("中国银行");
        // The bank picker's result is injected against the Intent the tap just started.
        shadowOf(settle).receiveResult(shadowOf(settle).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("bankInfo", bank));
        warns(settle, submit, "开户行所在地不能为空");
        pickRegion(settle, R.id.add_address_layout);
        warns(settle, submit, "开户支行不能为空");
    }

    @Test
    public void feesAreRequiredAndTheSecondsCostOnlyWithD0() {
        // The basic-info extra is an empty JSON object; only the fee inputs are checked here.
        SimpleMerchantOpenProductActivity product = start(SimpleMerchantOpenProductActivity.class, "SIMPLE_BASIC_INFO", "{}");
        int submit = R.id.simple_open_product_btn_submit;
        warns(product, submit, "交易费率不能为空");
        type(product, R.id.leftRightEt_product_trade_fee, "0.60");
        warns(product, submit, "云闪付费率不能为空");
        type(product, R.id.leftRightEt_product_yun_fee, "0.38");
        warns(product, submit, "银联费率不能为空");
        type(product, R.id.leftRightEt_product_unit_fee, "0.38");
        Switch d0 = product.findViewById(R.id.simple_open_do_cb);
        View secondsCost = product.findViewById(R.id.leftRightEt_product_quick_fee);
        d0.setChecked(true);
        assertEquals(View.VISIBLE, secondsCost.getVisibility());
        // With D0 on, the seconds-cost field shows and is required.
        warns(product, submit, "秒到成本不能为空");
        d0.setChecked(false);
        assertEquals(View.GONE, secondsCost.getVisibility());
        // With D0 off the field is hidden and no longer required, so the submit goes through to
        // the settlement screen.
        click(product, submit);
        Intent settle = next(product, SimpleMerchantSettleAuthActivity.class).getIntent();
        // The settlement screen's extra carries isD0 as the string "1" after this submit.
        assertEquals("1", JSON.parseObject(settle.getStringExtra("BASIC_PRODUCT_INFO")).getString("isD0"));
    }

    @Test
    public void enterpriseD0FeesAreRequiredWhileD0IsOnRefillFromTheLoadedDetailAndSave() {
        TestSupport.login();
        // The screen opens with MODIFY_STATUS "1" for merchant M100002 and loads that merchant's
        // fees.
        Intent intent = new Intent().putExtra("MODIFY_STATUS", "1").putExtra("mercId", "M100002");
        EnModifyOpenProductActivity modify = Robolectric.buildActivity(EnModifyOpenProductActivity.class, intent).setup().get();
        LeftAndRightEditTextLayout d0Debit = modify.findViewById(R.id.merchant_query_product_en_d0_debit);
        // Waits for the loaded fees before editing, so the emptied field is not refilled by a late
        // load.
        idleUntil(() -> !d0Debit.getInputContent().isEmpty());
        String loaded = d0Debit.getInputContent();
        d0Debit.setEtContent("");
        warns(modify, R.id.en_open_product_btn_submit, "D0借记费率不能为空");
        Switch d0 = modify.findViewById(R.id.merchant_query_product_cb_do);
        d0.setChecked(false);
        assertEquals(View.GONE, d0Debit.getVisibility());
        d0.setChecked(true);
        // Turning D0 off and on again restores the loaded value, not the emptied one.
        assertEquals(loaded, d0Debit.getInputContent());
        // Only the T1 credit fee is changed before saving.
        type(modify, R.id.merchant_query_product_en_t1_credit, "0.61");
        click(modify, R.id.en_open_product_btn_submit);
        idleUntil(modify::isFinishing);
        assertEquals("产品费率修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theQueryShowsOnlyTheAgentsOwnMerchants() throws Exception {
        MerchantManagerActivity manager = MerchantJobsTest.openManager();
        click(manager, R.id.merchant_manager_query_menu);
        MerchantQueryActivity query = next(manager, MerchantQueryActivity.class);
        idleUntil(() -> MerchantJobsTest.rows(query) > 0);
        // M100005 belongs to the sub-agent.
        ((EditText) query.findViewById(R.id.day_trade_search_text)).setText("M100005");
        click(query, R.id.day_trade_txt_search);
        idleUntil(() -> {
            layout(query);
            // Searching a number that is not among the agent's own merchants gives the no-record
            // text instead of a row.
            return screenText(query).contains("无商户记录");
        });
    }
}
