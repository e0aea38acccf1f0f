/*
 * Assigns HomeFragment's five bound view fields (banner, function grid, swipe layout, tab layout
 * and pager) from the given root view by id, and sets them back to null on unbind.
 * homeBottomRightMonthLayout is not touched here.
 */
package com.zenvito.agent.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.ui.widget.ConvenientBanner;
import com.zenvito.agent.ui.widget.TabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing from source or the view has another
        // class, so the layout must contain all five views.
        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", ConvenientBanner.class);
        target.homeFunctionGridview = Utils.findRequiredViewAsType(source, R.id.home_function_gridview, "field 'homeFunctionGridview'", GridView.class);
        target.homeSwipe = Utils.findRequiredViewAsType(source, R.id.home_swipe, "field 'homeSwipe'", SwipeRefreshLayout.class);
        target.homeTabLayout = Utils.findRequiredViewAsType(source, R.id.home_tabLayout, "field 'homeTabLayout'", TabLayout.class);
        target.mVpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mVpHome'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // unbind may run only once: the stored target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, work still pending on the fragment, such as the delayed refresh
        // runnable, finds these fields null.
        target.homeBanner = null;
        target.homeFunctionGridview = null;
        target.homeSwipe = null;
        target.homeTabLayout = null;
        target.mVpHome = null;
    }
}
