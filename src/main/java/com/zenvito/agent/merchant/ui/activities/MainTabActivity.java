/*
 * Hosts the main screen as a tab bar of fragments. initViews stores this activity in the static
 * instance field and builds one tab for each MainTab constant, and each tab shows a fragment of
 * that constant's class inside tab_content. Switching tabs re-marks which indicator view is
 * selected and rebuilds the options menu. Activity results are passed on to the fragments the
 * support fragment manager holds. The back key must be pressed twice within two seconds to leave
 * the screen.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.ui.MainTab;
import com.zenvito.agent.merchant.widget.MyFragmentTabHost;
import com.zenvito.agent.ui.util.RxToast;

import java.util.List;

/**
 * Describe: 主界面
 */
@Layout(layoutId = R.layout.activity_main_tab)
public class MainTabActivity extends BaseActivity implements TabHost.OnTabChangeListener {

    /**
     * 按两次返回键退出应用 tips;
     */
    private static final int TIME_INTERVAL = 2000;
    /**
     * fragment 切换控件;
     */
    @BindView(R.id.tab_content)
    FrameLayout tabContent;
    /**
     * Tab host whose tab fragments are placed into the container with tabContent's id, as set up
     * in initTabHost.
     */
    @BindView(R.id.tab_host)
    MyFragmentTabHost mTabHost;
    /**
     * Assigned in initViews and reset nowhere in this class, so it keeps pointing at the most
     * recently created activity.
     */
    public static MainTabActivity instance;
    /**
     * Zero until the first back press, so the first press always takes the toast branch of
     * onBackPressed.
     */
    private long mBackPressed;//第一次按返回键的时间;


    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        instance = this;
        initTabHost();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onTabChanged(String tabId) {
        // Walks every indicator and marks only the one at the current tab index as selected; tabId
        // is not consulted, the index alone decides.
        int count = mTabHost.getTabWidget().getTabCount();
        for (int i = 0; i < count; i++) {
            View view = mTabHost.getTabWidget().getChildAt(i);
            if (i == mTabHost.getCurrentTab()) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }
        // Forces the options menu to be rebuilt after every switch.
        supportInvalidateOptionsMenu();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the fragments in list order. The loop stops at the first null
        // entry, so fragments listed after it receive nothing.
        List<Fragment> fs = getSupportFragmentManager().getFragments();
        for (Fragment f : fs) {
            if (f == null) {
                break;
            } else {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void initTabHost() {
        // setup must come before any addTab call, because it gives the host the fragment manager
        // and the container id where tab fragments are placed.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.tab_content);
        // setShowDividers exists only from API 11, hence the version guard.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            mTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }
        // One tab per MainTab constant, in declaration order, tagged with the tab's localized
        // name.
        for (MainTab navigateTab : MainTab.values()) {
            View indicator = View.inflate(this, R.layout.tab_indicator, null);
            TextView title = indicator.findViewById(R.id.tab_title);
            ImageView icon = indicator.findViewById(R.id.iv_icon);
            icon.setImageDrawable(getResources().getDrawable(navigateTab.getResIcon()));
            title.setText(getString(navigateTab.getResName()));
            TabHost.TabSpec spec = mTabHost.newTabSpec(getResources().getString(
                    navigateTab.getResName()));
            spec.setIndicator(indicator);
            // The empty View only meets TabSpec's content requirement; the visible content is the
            // fragment class passed to addTab.
            spec.setContent(new TabHost.TabContentFactory() {
                @Override
                public View createTabContent(String s) {
                    return new View(MainTabActivity.this);
                }
            });
            mTabHost.addTab(spec, navigateTab.getClz(), null);
        }
        // The first tab is selected before the listener is registered, so onTabChanged does not
        // run for the initial tab.
        mTabHost.setCurrentTab(0);
        mTabHost.setOnTabChangedListener(this);
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at 10000 ms stores 10000. A second press at 11500 passes
        // 10000+2000 > 11500 and exits. A press at 12500 fails the check, shows the toast again
        // and restarts the window.
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            RxToast.showToast("再次点击返回键退出");
            mBackPressed = System.currentTimeMillis();
        }
    }
}
