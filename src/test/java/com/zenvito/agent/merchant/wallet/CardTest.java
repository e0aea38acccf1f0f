/*
 * Walks the settlement-card screens under Robolectric: the card list reached from the member tab,
 * the empty case for an agent without cards, adding a card from the wallet's withdrawal sheet, and
 * the card-photo path through camera, crop and recognition. Navigation and list-reading helpers
 * come from WalletTest, whose static reset runs before each test. Pickers started for a result are
 * built from their intents by nextForResult, and returnResult hands their result back, so each
 * picker must be started before its result is returned.
 */
package com.zenvito.agent.merchant.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.TestSupport;
import com.zenvito.agent.merchant.ui.activities.AddBankCardActivity;
import com.zenvito.agent.merchant.ui.activities.BankPickerActivity;
import com.zenvito.agent.merchant.ui.activities.CardManagerActivity;
import com.zenvito.agent.merchant.ui.activities.MainTabActivity;
import com.zenvito.agent.merchant.ui.activities.SubBankPickerActivity;
import com.zenvito.agent.merchant.ui.activities.WalletDetailActivity;
import com.zenvito.agent.merchant.ui.activities.WithdrawalActivity;
import com.zenvito.agent.ui.loader.ElvesLoader;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Random;

import static com.zenvito.agent.merchant.TestSupport.idleUntil;
import static com.zenvito.agent.merchant.TestSupport.next;
import static com.zenvito.agent.merchant.TestSupport.screenText;
import static com.zenvito.agent.merchant.wallet.WalletTest.click;
import static com.zenvito.agent.merchant.wallet.WalletTest.clickText;
import static com.zenvito.agent.merchant.wallet.WalletTest.dialogText;
import static com.zenvito.agent.merchant.wallet.WalletTest.fromMember;
import static com.zenvito.agent.merchant.wallet.WalletTest.layout;
import static com.zenvito.agent.merchant.wallet.WalletTest.mainTabs;
import static com.zenvito.agent.merchant.wallet.WalletTest.openWallet;
import static com.zenvito.agent.merchant.wallet.WalletTest.rows;
import static com.zenvito.agent.merchant.wallet.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settlement cards: the list, and adding a card with the bank, city and branch pickers. */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

    @Before
    public void clearStaticsOfEarlierTests() {
        // Reuses WalletTest's reset of static state left by earlier tests.
        new WalletTest().clearStaticsOfEarlierTests();
    }

    @Test
    public void memberListsTheSettlementCards() {
        CardManagerActivity cards = fromMember(mainTabs(), R.id.member_menu_zc, CardManagerActivity.class);
        // More than one row means cards arrived, as the add entry is the first row.
        idleUntil(() -> rows(cards, R.id.cardmanager_recycleview).size() > 1);
        String list = String.join("\n", rows(cards, R.id.cardmanager_recycleview));
        // Cards show bank, type and a masked number with only the last four digits.
        assertTrue(list, list.startsWith("+ 添加结算卡\n") && list.contains("中国工商银行|借记卡|**** **** ****| 3445")
                && list.contains("中国建设银行|借记卡|**** **** ****| 5678"));
    }

    @Test
    public void anAgentWithoutCardsSeesTheNoContentView() {
        TestSupport.login("13800000002", TestSupport.PASSWORD);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        CardManagerActivity cards = fromMember(main, R.id.member_menu_zc, CardManagerActivity.class);
        idleUntil(() -> screenText(cards).contains("暂无结算卡"));
        // With no cards the list holds only the add entry.
        assertEquals(1, rows(cards, R.id.cardmanager_recycleview).size());
    }

    @Test
    public void aCardAddedFromTheWithdrawalSheetAppearsInBothCardLists() {
        MainTabActivity main = mainTabs();
        WalletDetailActivity wallet = openWallet(main);
        CardManagerActivity cards = fromMember(main, R.id.member_menu_zc, CardManagerActivity.class);
        // The agreement checkbox is ticked before the withdrawal button is pressed.
        click(wallet.findViewById(R.id.wallet_tx_proto_cb));
        click(wallet.findViewById(R.id.wallet_button_tx));
        idleUntil(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        WithdrawalActivity withdrawal = next(wallet, WithdrawalActivity.class);
        // The withdrawal screen opens with the card ending 3445 chosen.
        idleUntil(() -> text(withdrawal, R.id.withdrawal_tv_card_number).endsWith("3445"));
        click(withdrawal.findViewById(R.id.withdrawal_card_layout));
        // The sheet's add entry leads to AddBankCardActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layout_bottom_bank_relative));
        AddBankCardActivity add = next(withdrawal, AddBankCardActivity.class);
        // The holder is the cached agent's name (settleFlag "1").
        assertEquals("星辰支付服务有限公司", text(add, R.id.add_account_tv_name));

        // A random suffix of 13 digits, from 1000000000000 up to 1000999999999, makes a 19-digit
        // number that differs per run.
        String cardNo = "622848" + (1000000000000L + new Random().nextInt(1000000000));
        // The last four digits are what both card lists show, so they identify the new card there.
        String last4 = cardNo.substring(cardNo.length() - 4);
        ((EditText) add.findViewById(R.id.add_bank_et_accountno)).setText(cardNo);
        click(add.findViewById(R.id.add_bank_name_no_layout));
        BankPickerActivity banks = nextForResult(add, BankPickerActivity.class);
        // Waits until the bank list has loaded beyond a single row.
        idleUntil(() -> rows(banks, R.id.listview_all_city).size() > 1);
        clickText(banks.findViewById(R.id.listview_all_city), "中国工商银行");
        returnResult(add, banks);
        assertEquals("中国工商银行", text(add, R.id.add_bank_name_tv));

        // The province/city picker is built once bank_area.json is read: first province, its city.
        idleUntil(() -> {
            // The click is repeated until the dialog with its title shows, since an earlier click
            // finds no picker yet.
            click(add.findViewById(R.id.add_address_layout));
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && dialogText().contains("开户行城市选择");
        });
        // Confirming without scrolling keeps the first province and its first city.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("北京市北京市城区", text(add, R.id.add_bank_address_tv_name));

        click(add.findViewById(R.id.add_branch_layout));
        SubBankPickerActivity branches = nextForResult(add, SubBankPickerActivity.class);
        idleUntil(() -> rows(branches, R.id.listview_all_city).size() > 1);
        clickText(branches.findViewById(R.id.listview_all_city), "中国工商银行北京西单支行");
        returnResult(add, branches);
        assertEquals("中国工商银行北京西单支行", text(add, R.id.add_bank_branch_tv_name));

        // Submitting finishes the add screen with a success toast.
        click(add.findViewById(R.id.add_bank_btn_submit));
        idleUntil(add::isFinishing);
        assertTrue(ShadowToast.showedToast("结算卡添加成功"));
        // Event 10004 reloads both lists.
        idleUntil(() -> String.join("|", rows(cards, R.id.cardmanager_recycleview)).contains(" " + last4));
        // Each try opens the withdrawal sheet, lays it out so its text can be read, and cancels
        // it, so the next try reads a freshly opened sheet.
        idleUntil(() -> {
            click(withdrawal.findViewById(R.id.withdrawal_card_layout));
            Dialog sheet = ShadowDialog.getLatestDialog();
            layout(sheet.getWindow().getDecorView());
            boolean shown = dialogText().contains("中国工商银行(" + last4 + ")");
            click(sheet.findViewById(R.id.layout_bottom_bank_tv_cancel));
            return shown;
        });
    }

    @Test
    public void theCardPhotoGoesThroughTheCropToRecognitionAndTheUserTypesTheNumber() {
        CardManagerActivity cards = fromMember(mainTabs(), R.id.member_menu_zc, CardManagerActivity.class);
        idleUntil(() -> rows(cards, R.id.cardmanager_recycleview).size() > 1);
        clickText(cards.findViewById(R.id.cardmanager_recycleview), "+ 添加结算卡");
        AddBankCardActivity add = next(cards, AddBankCardActivity.class);

        // No camera permission yet: asked for, then granted.
        click(add.findViewById(R.id.add_card_num_icon_sm));
        // The scan icon requests the camera permission; the test grants what was asked and reports
        // every entry as granted to the activity's callback.
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        assertTrue(asked != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        ShadowActivity.IntentForResult camera = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera intent names the output Uri where the photo is expected.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // A 640x480 JPEG is served for that Uri, so reading it yields a real image.
        shadowOf(add.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        // The result carries no data, as the photo sits at the output Uri.
        shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult cropRequest = shadowOf(add).getNextStartedActivityForResult();
        // UCropActivity runs with the request's intent and finishes with RESULT_OK; its result
        // intent is handed back as the crop result.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(add).receiveResult(cropRequest.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // POST /auth/ocr is on its way (loading dialog); the stand-in recognises nothing.
        assertTrue(ElvesLoader.mDialogLoading.isShowing());
        idleUntil(() -> !ElvesLoader.mDialogLoading.isShowing());
        // Recognition gives no number, yet no failure toast appears and the card number field
        // stays empty for the user to type.
        assertTrue(!ShadowToast.showedToast("识别失败"));
        assertEquals("", text(add, R.id.add_bank_et_accountno));
    }

    private static <T extends Activity> T nextForResult(Activity from, Class<T> type) {
        // Peeks rather than takes, leaving the request queued for returnResult to take later.
        ShadowActivity.IntentForResult started = shadowOf(from).peekNextStartedActivityForResult();
        assertTrue("nothing started", started != null);
        // The started intent must name the expected picker class.
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Hands the picker's result back to the screen that started it. */
    private static void returnResult(Activity to, Activity picker) {
        // The picker must have finished, having set its result.
        assertTrue(picker.isFinishing());
        Intent request = shadowOf(to).getNextStartedActivityForResult().intent;
        // Passes the picker's result code and intent to the starter against its original request.
        shadowOf(to).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
