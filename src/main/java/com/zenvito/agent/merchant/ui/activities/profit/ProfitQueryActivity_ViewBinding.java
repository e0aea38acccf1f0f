/*
 * Binds ProfitQueryActivity's annotated fields to views found under a root view. Clicks on the
 * search text and on the two date rows are routed to onViewClicked with the tapped view, so the
 * activity can switch on its id. Plain fields are looked up and type-checked in one step. The
 * three clickable views are also kept privately so that unbind can remove their listeners. The
 * swipe layout is not bound here and is left to the activity. unbind nulls every bound field and
 * listener and may run only once.
 */
package com.zenvito.agent.merchant.ui.activities.profit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.ui.widget.TabLayout;

public class ProfitQueryActivity_ViewBinding implements Unbinder {
  private ProfitQueryActivity target;

  private View viewTxtSearch;
  private View viewRlDateStart;
  private View viewRlDateEnd;

  @UiThread
  public ProfitQueryActivity_ViewBinding(ProfitQueryActivity target) {
    // Searches from the window's decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitQueryActivity_ViewBinding(final ProfitQueryActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the view and checks its type in one call; a missing or wrongly typed view fails
    // with the given field description.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.searchCloseBtn = Utils.findRequiredViewAsType(source, R.id.search_close_btn, "field 'searchCloseBtn'", ImageView.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", EditText.class);
    // Clickable views are looked up first and cast second, because the raw view is also needed to
    // attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.txt_search, "field 'txtSearch' and method 'onViewClicked'");
    target.txtSearch = Utils.castView(view, R.id.txt_search, "field 'txtSearch'", TextView.class);
    viewTxtSearch = view;
    // The listener passes the clicked view on, and onViewClicked uses its id to decide between
    // search, start date and end date.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDateStart = Utils.findRequiredViewAsType(source, R.id.tv_date_start, "field 'tvDateStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date_start, "field 'rlDateStart' and method 'onViewClicked'");
    target.rlDateStart = Utils.castView(view, R.id.rl_date_start, "field 'rlDateStart'", RelativeLayout.class);
    viewRlDateStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_date_end, "field 'tvDateEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date_end, "field 'rlDateEnd' and method 'onViewClicked'");
    target.rlDateEnd = Utils.castView(view, R.id.rl_date_end, "field 'rlDateEnd'", RelativeLayout.class);
    viewRlDateEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout and pager are bound without listeners; the activity links them itself in
    // setupViewPager.
    target.mTabsProfit = Utils.findRequiredViewAsType(source, R.id.tabs_profit, "field 'mTabsProfit'", TabLayout.class);
    target.mVpProfit = Utils.findRequiredViewAsType(source, R.id.vp_profit, "field 'mVpProfit'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearchScan = Utils.findRequiredViewAsType(source, R.id.search_scan, "field 'mSearchScan'", ImageView.class);
    target.mImg01 = Utils.findRequiredViewAsType(source, R.id.img_01, "field 'mImg01'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitQueryActivity target = this.target;
    // Nulling target first turns a second unbind into an immediate IllegalStateException rather
    // than a call on already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.searchCloseBtn = null;
    target.searchText = null;
    target.txtSearch = null;
    target.tvDateStart = null;
    target.rlDateStart = null;
    target.tvDateEnd = null;
    target.rlDateEnd = null;
    target.mTabsProfit = null;
    target.mVpProfit = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mSearchScan = null;
    target.mImg01 = null;

    // Detaching listeners removes the anonymous listeners' references to the activity, and only
    // the three stored clickable views need this step.
    viewTxtSearch.setOnClickListener(null);
    viewTxtSearch = null;
    viewRlDateStart.setOnClickListener(null);
    viewRlDateStart = null;
    viewRlDateEnd.setOnClickListener(null);
    viewRlDateEnd = null;
  }
}
