/*
 * Loads one purchase note by the id passed in the launch intent and shows it across tabbed
 * fragments. initViews reads purchaseId and creates the presenter, and loadData posts the request.
 * success parses the reply into PurchaseInfo, builds the tabs for it, links them to the tab strip
 * and then broadcasts the parsed object on EventBus under NOTE_DETAIL. The tab fragments are
 * created from factory references with no purchase data passed in, so that event is the only route
 * by which this activity hands the data on.
 */
package com.zenvito.agent.merchant.ui.activities.terminal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.PurchaseInfo;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.ui.fragment.terminal.NoteBasicInfoFragment;
import com.zenvito.agent.merchant.ui.fragment.terminal.NoteLogisticsInfoFragment;
import com.zenvito.agent.merchant.ui.fragment.terminal.NotePriceDetailFragment;
import com.zenvito.agent.merchant.ui.fragment.terminal.NoteStageDetailFragment;
import com.zenvito.agent.ui.adapter.TabFragmentPagerAdapter;
import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;
import com.zenvito.agent.ui.util.RxDataTool;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

@Layout(layoutId = R.layout.activity_purchase_note_detail)
public class PurchaseNoteDetailActivity extends BaseActivity implements ISingleCallback {
    @BindView(R.id.purchase_show_tablayout)
    TabLayout mPurchaseShowTablayout;
    @BindView(R.id.purchase_viewpager)
    ViewPager mPurchaseViewpager;
    private TabFragmentPagerAdapter mPagerAdapter;
    private int purchaseId;
    private SinglePresenterImpl singlePresenter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Intent mIntent = getIntent();
        singlePresenter = new SinglePresenterImpl(this);
        // The launching intent must carry extras; a missing "purchaseId" key reads as 0.
        purchaseId = mIntent.getExtras().getInt("purchaseId");
    }

    @Override
    protected void loadData() {
        // The POST is sent only when RxDataTool does not treat purchaseId as empty.
        if (!RxDataTool.isEmpty(purchaseId))
            singlePresenter.doRequest(true, HttpMethod.POST);
    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The only request parameter is the id read in initViews.
        params.put("purchaseId", purchaseId);
        return params;
    }

    @Override
    public void success(String result) {
        if (!TextUtils.isEmpty(result)) {
             PurchaseInfo purchaseInfo = JSON.parseObject(result, PurchaseInfo.class);
            //分期数
            int cycleCount = purchaseInfo.getCycleCount();
            // The set of tabs depends on cycleCount, so the pager can only be built once the
            // response has arrived, not in initViews.
            setupViewPager(mPurchaseViewpager, cycleCount);
            mPurchaseShowTablayout.setupWithViewPager(mPurchaseViewpager);
            // Sent after the pager and tab strip are set up; any subscriber to NOTE_DETAIL
            // receives the whole PurchaseInfo for this note.
            EventBus.getDefault().post(new EventCenter<>(EventCode.NOTE_DETAIL, purchaseInfo));
        }
    }

    private void setupViewPager(ViewPager viewPager, int cycleCount) {
        try {
            mPagerAdapter = new TabFragmentPagerAdapter(this);
            mPagerAdapter.addTab(NoteBasicInfoFragment::newInstance, "基础信息");
            mPagerAdapter.addTab(NotePriceDetailFragment::newInstance, "采购价格明细");
            // The installment tab is added only when cycleCount is nonzero, giving four tabs, or
            // three with logistics in third place when cycleCount is 0.
            if (cycleCount != 0) {
                mPagerAdapter.addTab(NoteStageDetailFragment::newInstance, "分期明细");
            }
            mPagerAdapter.addTab(NoteLogisticsInfoFragment::newInstance, "物流明细");
            // A limit of 4 covers every page in both the three-tab and four-tab cases, so no tab
            // page is dropped while swiping.
            viewPager.setOffscreenPageLimit(4);
            viewPager.setAdapter(mPagerAdapter);
            viewPager.setCurrentItem(0);
        }catch (Exception e) {
            Log.i("MyException", "setupViewPager: " + e.getMessage());
        }
    }


    @Override
    public void error(String responseString) {
        // The server's error text is shown as a toast, and no tabs are built.
        RxToast.error(responseString);
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getUrl() {
        return "/terminal/purchase/detail";
    }
}
