/*
 * Drives the merchant jobs under Robolectric, starting from the Home grid's merchant cell: paging,
 * search and type filter in the merchant query, the four-page merchant detail, a fee change, and a
 * full micro-merchant registration that must then show up in the query. Each screen after the
 * first is reached through TestSupport.next on the screen that started it. Waits poll with
 * idleUntil, laying the window out each time so RecyclerView rows exist. The static helpers
 * (click, layout, pickRegion, type and others) are shared with MerchantRulesTest. Data persists on
 * the server between runs, so the fee test alternates its value and the registration test makes
 * its merchant name unique.
 */
package com.zenvito.agent.merchant.merchant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvoza.jingling.network.utils.AppUtil;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.TestSupport;
import com.zenvito.agent.merchant.ui.activities.MainTabActivity;
import com.zenvito.agent.merchant.ui.activities.MerchantManagerActivity;
import com.zenvito.agent.merchant.model.BankInfo;
import com.zenvito.agent.merchant.model.BankSubInfo;
import com.zenvito.agent.merchant.ui.activities.BankPickerActivity;
import com.zenvito.agent.merchant.ui.activities.MerchantQueryActivity;
import com.zenvito.agent.merchant.ui.activities.SimpleMerchantAuthBasicActivity;
import com.zenvito.agent.merchant.ui.activities.SimpleMerchantSettleAuthActivity;
import com.zenvito.agent.merchant.ui.activities.SubBankPickerActivity;
import com.zenvito.agent.merchant.ui.activities.MerchantShowDetailActivity;
import com.zenvito.agent.merchant.ui.activities.SimpleMerchantOpenProductActivity;
import com.zenvito.agent.merchant.widget.LeftAndRightEditTextLayout;
import com.zenvito.agent.merchant.widget.LeftAndRightLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
        // Waits in real time, not on the looper's clock, for AppUtil.DEFAULT_TIME plus a 50 ms
        // margin before the grid is tapped.
        Thread.sleep(AppUtil.DEFAULT_TIME + 50);
        // Position 2 of the Home grid, with id 2 and no item view, is the merchant cell.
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
        // Called before every tap, so taps made in quick succession by these tests are not
        // dropped.
        TestSupport.enableClicks();
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static int rows(MerchantQueryActivity query) {
        // Counts the adapter's items, including rows not laid out or scrolled into view.
        return ((RecyclerView) query.findViewById(R.id.query_merchan_list)).getAdapter().getItemCount();
    }

    /** The query screen searched for one merchant number, its row laid out. */
    static MerchantQueryActivity queryOne(String mercId) throws Exception {
        MerchantManagerActivity manager = openManager();
        click(manager, R.id.merchant_manager_query_menu);
        MerchantQueryActivity query = next(manager, MerchantQueryActivity.class);
        // The first page must have loaded before searching, so the search result replaces a
        // finished list rather than racing it.
        idleUntil(() -> rows(query) > 0);
        ((EditText) query.findViewById(R.id.day_trade_search_text)).setText(mercId);
        click(query, R.id.day_trade_txt_search);
        RecyclerView list = query.findViewById(R.id.query_merchan_list);
        // Polls with a layout each time until row 0 exists and shows exactly the searched number,
        // so stale rows from the first page do not pass.
        idleUntil(() -> {
            layout(query);
            RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
            return first != null && mercId.equals(((TextView) first.itemView.findViewById(R.id.item_merchant_query_tv_merchantId)).getText().toString());
        });
        return query;
    }

    /** Taps 查看 (item_merchant_query_tv_show) or 修改 in the first row. */
    static void tapRow(MerchantQueryActivity query, int id) {
        RecyclerView list = query.findViewById(R.id.query_merchan_list);
        // Row 0 must already be laid out (as queryOne leaves it), or
        // findViewHolderForAdapterPosition returns null.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
    }

    /** The detail of the merchant in the query's row: its four pages in order, each shown in turn. */
    static View[] detailPages(MerchantQueryActivity query) {
        tapRow(query, R.id.item_merchant_query_tv_show);
        MerchantShowDetailActivity detail = next(query, MerchantShowDetailActivity.class);
        ViewPager pager = detail.findViewById(R.id.agent_show_viewpager);
        // The adapter is set only once the detail has loaded.
        idleUntil(() -> pager.getAdapter() != null);
        View[] pages = new View[4];
        for (int i = 0; i < 4; i++) {
            // Each page is selected without smooth scrolling and the looper is run, then the
            // window is laid out, before child i is taken as page i.
            pager.setCurrentItem(i, false);
            shadowOf(getMainLooper()).idle();
            layout(detail);
            pages[i] = pager.getChildAt(i);
        }
        return pages;
    }

    static String text(View page) {
        return String.join("|", TestSupport.texts(page));
    }

    @Test
    public void queryPagesSearchesByNumberAndFiltersByType() throws Exception {
        MerchantManagerActivity manager = openManager();
        click(manager, R.id.merchant_manager_query_menu);
        MerchantQueryActivity query = next(manager, MerchantQueryActivity.class);
        idleUntil(() -> rows(query) > 0);
        // The first page holds 10 rows.
        assertEquals(10, rows(query));

        // Scrolling to the end loads the second page.
        RecyclerView list = query.findViewById(R.id.query_merchan_list);
        layout(query);
        // Scrolling to row 9, the last loaded one, triggers loading the next page; the wait below
        // needs more than 10 rows.
        list.scrollToPosition(9);
        layout(query);
        idleUntil(() -> rows(query) > 10);
        // Scrolls to the new end, so the rows of the second page are laid out and their text can
        // be read.
        list.scrollToPosition(rows(query) - 1);
        layout(query);
        assertTrue(screenText(query), screenText(query).contains("便民超市"));

        // Search by merchant number.
        ((EditText) query.findViewById(R.id.day_trade_search_text)).setText("M100003");
        click(query, R.id.day_trade_txt_search);
        // A search by full merchant number must narrow the list to one row.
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
        // Merchants of the other type from earlier steps must be gone.
        assertFalse(text, text.contains("小王水果店") || text.contains("便民超市"));
    }

    @Test
    public void detailShowsTheFourPages() throws Exception {
        View[] pages = detailPages(queryOne("M100001"));
        String basic = text(pages[0]);
        // The legal person's full ID number must not appear anywhere on the basic page.
        assertTrue(basic, basic.contains("M100001") && basic.contains("便民超市") && basic.contains("赵强")
                && basic.contains("上海市上海市黄浦区") && !basic.contains("310101198502031111"));
        // No business licence photo: only the two ID card pictures show.
        assertEquals(View.VISIBLE, pages[1].findViewById(R.id.merchant_pic_id_front).getVisibility());
        assertEquals(View.GONE, pages[1].findViewById(R.id.merchant_pic_business).getVisibility());
        // The fee page must show the fee 0.60 and the text 3.
        assertTrue(text(pages[2]), text(pages[2]).contains("0.60") && text(pages[2]).contains("3"));
        assertTrue(text(pages[3]), text(pages[3]).contains("中国工商银行上海黄浦支行") && text(pages[3]).contains("赵强"));
    }

    @Test
    public void modifiedFeeShowsInTheDetail() throws Exception {
        MerchantQueryActivity query = queryOne("M100013");
        tapRow(query, R.id.item_merchant_query_tv_modify);
        SimpleMerchantOpenProductActivity modify = next(query, SimpleMerchantOpenProductActivity.class);
        LeftAndRightEditTextLayout tradeFee = modify.findViewById(R.id.leftRightEt_product_trade_fee);
        idleUntil(() -> !tradeFee.getInputContent().isEmpty());
        // The value alternates between 0.56 and 0.57, so the submit always changes something
        // whatever an earlier run left; e.g. 0.56 loaded gives 0.57.
        String fee = "0.56".equals(tradeFee.getInputContent()) ? "0.57" : "0.56";
        tradeFee.setEtContent(fee);
        click(modify, R.id.simple_open_product_btn_submit);
        idleUntil(modify::isFinishing);
        assertEquals("商户产品费率修改成功", ShadowToast.getTextOfLatestToast());
        // The query is reused: its first row still holds M100013, and its detail's fee page must
        // show the new value.
        assertTrue(text(detailPages(query)[2]).contains(fee));
    }

    /** Taps 确定 in the region picker (a dialog) the tap on the row opened. */
    static void pickRegion(Activity activity, int row) {
        // The row is tapped again on each poll until a dialog is showing, so a tap made before the
        // picker can open is retried.
        idleUntil(() -> {
            click(activity, row);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // Confirms whatever region the picker shows by default.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Depth-first search for a TextView whose text equals text exactly; it clicks it and returns
     * performClick's result.
     */
    static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            // A match whose performClick returns false does not end the search, so later siblings
            // are still tried.
            if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    static boolean photo(Activity activity, int id) {
        Drawable d = ((ImageView) activity.findViewById(id)).getDrawable();
        // True only for a bitmap 320 pixels wide, the width of the ID card photos, so the layout's
        // own icons never count.
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 320;
    }

    static void type(Activity activity, int id, String text) {
        ((LeftAndRightEditTextLayout) activity.findViewById(id)).setEtContent(text);
    }

    @Test
    public void registeredMicroMerchantAppearsInTheQuery() throws Exception {
        MerchantManagerActivity manager = openManager();
        click(manager, R.id.merchant_manager_simple_menu);
        // The registration screen starts only after a step the tap begins, so the test waits until
        // something was started.
        idleUntil(() -> shadowOf(manager).peekNextStartedActivity() != null);
        SimpleMerchantAuthBasicActivity basic = next(manager, SimpleMerchantAuthBasicActivity.class);
        LeftAndRightEditTextLayout legalName = basic.findViewById(R.id.leftRightEt_fr_name);
        // The legal person's name must arrive already filled in and locked.
        assertFalse(legalName.getInputContent().isEmpty() || legalName.getInputView().isEnabled());
        // The current time modulo 10000 is appended, e.g. 4821, so repeated runs usually register
        // different names that the query can find.
        String name = legalName.getInputContent() + "的小店" + System.currentTimeMillis() % 10000;
        type(basic, R.id.leftRightEt_name, name);
        type(basic, R.id.leftRightEt_short_name, "小店");
        type(basic, R.id.leftRightEt_phone, "13912345678");
        type(basic, R.id.leftRightEt_address, "文三路1号");
        pickRegion(basic, R.id.leftRightEt_prov);
        // The region the picker filled in, kept to check the detail later.
        String region = ((LeftAndRightLayout) basic.findViewById(R.id.leftRightEt_prov)).getTextViewContent();
        // The ID card photos (320×200) replace the layout's icons.
        idleUntil(() -> photo(basic, R.id.simple_auth_image_front) && photo(basic, R.id.simple_auth_image_reverse));
        click(basic, R.id.simple_auth_btn_submit);

        SimpleMerchantOpenProductActivity product = next(basic, SimpleMerchantOpenProductActivity.class);
        type(product, R.id.leftRightEt_product_trade_fee, "0.60");
        type(product, R.id.leftRightEt_product_yun_fee, "0.38");
        type(product, R.id.leftRightEt_product_unit_fee, "0.38");
        click(product, R.id.simple_open_product_btn_submit);

        SimpleMerchantSettleAuthActivity settle = next(product, SimpleMerchantSettleAuthActivity.class);
        // The legal name from the first screen must be carried through to the settlement screen.
        assertTrue(screenText(settle).contains(legalName.getInputContent()));
        ((EditText) settle.findViewById(R.id.add_bank_et_accountno)).setText("6222020200123456789");
        click(settle, R.id.add_bank_name_no_layout);
        // The bank picker is not run; its result is injected with bank id 3 against the Intent the
        // tap produced.
        Intent bankPicker = shadowOf(settle).getNextStartedActivity();
        assertEquals(BankPickerActivity.class.getName(), bankPicker.getComponent().getClassName());
        BankInfo bank = new BankInfo();
        bank.setId(3);
        bank.setBankName("中国建设银行");
        shadowOf(settle).receiveResult(bankPicker, Activity.RESULT_OK, new Intent().putExtra("bankInfo", bank));
        pickRegion(settle, R.id.add_address_layout);
        click(settle, R.id.add_branch_layout);
        Intent branchPicker = shadowOf(settle).getNextStartedActivity();
        assertEquals(SubBankPickerActivity.class.getName(), branchPicker.getComponent().getClassName());
        // The branch picker must receive the chosen bank's id and name, plus province and city
        // codes from the picked region.
        assertEquals(3, branchPicker.getIntExtra("id", 0));
        assertEquals("中国建设银行", branchPicker.getStringExtra("bankName"));
        assertTrue(branchPicker.getStringExtra("provCode") != null && branchPicker.getStringExtra("cityCode") != null);
        BankSubInfo branch = new BankSubInfo();
        branch.setSubBranchName("中国建设银行杭州文三路支行");
        branch.setUnitedBankNo("105331000123");
        // The branch result is injected the same way, with the branch name and its bank number.
        shadowOf(settle).receiveResult(branchPicker, Activity.RESULT_OK, new Intent().putExtra("subBank", branch));
        click(settle, R.id.add_bank_btn_submit);
        idleUntil(settle::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());

        // The manager screen is still open under the finished registration screens, so its query
        // opens again from there.
        click(manager, R.id.merchant_manager_query_menu);
        MerchantQueryActivity query = next(manager, MerchantQueryActivity.class);
        // Polls until the new name appears; it may not be on screen at the first layout.
        idleUntil(() -> {
            layout(query);
            return screenText(query).contains(name);
        });
        View[] pages = detailPages(query);
        assertTrue(text(pages[0]), text(pages[0]).contains(name) && text(pages[0]).contains("13912345678")
                && text(pages[0]).contains(region));
        // The settlement page of the detail must show the injected branch.
        assertTrue(text(pages[3]), text(pages[3]).contains("中国建设银行杭州文三路支行"));
    }
}
