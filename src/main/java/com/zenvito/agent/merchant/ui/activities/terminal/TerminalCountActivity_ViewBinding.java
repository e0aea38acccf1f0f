/*
 * Connects a TerminalCountActivity to its layout. Each required view is looked up by id under the
 * given root and stored in the activity's matching field, and the search text view gets a
 * debounced click listener that calls searchAction. The one-argument constructor uses the activity
 * window's decor view as the root. unbind may run only once: it releases the activity, nulls all
 * nine bound fields and detaches the click listener, and it throws if called again.
 */
package com.zenvito.agent.merchant.ui.activities.terminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.ui.widget.TabLayout;

public class TerminalCountActivity_ViewBinding implements Unbinder {
  private TerminalCountActivity target;

  /**
   * Held so unbind can remove the listener from the same view instance it was set on.
   */
  private View txtSearchView;

  @UiThread
  public TerminalCountActivity_ViewBinding(TerminalCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TerminalCountActivity_ViewBinding(final TerminalCountActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes findRequiredViewAsType throw with the field name in
    // its message, so all of these ids must stay in the layout.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearchScan = Utils.findRequiredViewAsType(source, R.id.search_scan, "field 'mSearchScan'", ImageView.class);
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'mSearchText'", EditText.class);
    // mTxtSearch is both a field and a click source, so the view is found once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'searchAction'");
    target.mTxtSearch = Utils.castView(view, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
    txtSearchView = view;
    // Debouncing ignores a second tap delivered before the first is handled, so a quick double tap
    // calls searchAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchAction();
      }
    });
    // mTabsCount is the app's own TabLayout widget rather than the support library's, so the
    // layout must declare that class for the type check to pass.
    target.mTabsCount = Utils.findRequiredViewAsType(source, R.id.tabs_count, "field 'mTabsCount'", TabLayout.class);
    target.mVpCount = Utils.findRequiredViewAsType(source, R.id.vp_count, "field 'mVpCount'", ViewPager.class);
    target.mTerminalSwipe = Utils.findRequiredViewAsType(source, R.id.terminal_swipe, "field 'mTerminalSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalCountActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mToolbar = null;
    target.mSearchScan = null;
    target.mSearchText = null;
    target.mTxtSearch = null;
    target.mTabsCount = null;
    target.mVpCount = null;
    target.mTerminalSwipe = null;

    // Detaching the listener stops taps on the still-living view from reaching searchAction after
    // unbind.
    txtSearchView.setOnClickListener(null);
    txtSearchView = null;
  }
}
