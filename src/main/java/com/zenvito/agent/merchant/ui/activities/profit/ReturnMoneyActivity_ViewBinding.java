/*
 * Binds the views of ReturnMoneyActivity using the ButterKnife runtime: the constructor looks up
 * each annotated id in the source view, casts it to the field's type and writes it into the
 * activity. The search text and both date rows also get debounced click listeners that forward to
 * onViewClicked. unbind reverses this by clearing every bound field and detaching those listeners,
 * and may run only once.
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

public class ReturnMoneyActivity_ViewBinding implements Unbinder {
  private ReturnMoneyActivity target;

  /**
   * Holds the clickable views so unbind can remove their listeners.
   */
  private View view2131297480;

  private View view2131297176;

  private View view2131297177;

  @UiThread
  public ReturnMoneyActivity_ViewBinding(ReturnMoneyActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnMoneyActivity_ViewBinding(final ReturnMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has another type.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mSearchCloseBtn = Utils.findRequiredViewAsType(source, R.id.search_close_btn, "field 'mSearchCloseBtn'", ImageView.class);
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'mSearchText'", EditText.class);
    // Views that are both a field and a click target are fetched once, then cast and remembered
    // for unbind.
    view = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onViewClicked'");
    target.mTxtSearch = Utils.castView(view, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
    view2131297480 = view;
    // The debouncing listener ignores a rapid repeat click before passing the event on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDateStart = Utils.findRequiredViewAsType(source, R.id.tv_date_start, "field 'mTvDateStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date_start, "field 'mRlDateStart' and method 'onViewClicked'");
    target.mRlDateStart = Utils.castView(view, R.id.rl_date_start, "field 'mRlDateStart'", RelativeLayout.class);
    view2131297177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_date_end, "field 'mTvDateEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date_end, "field 'mRlDateEnd' and method 'onViewClicked'");
    target.mRlDateEnd = Utils.castView(view, R.id.rl_date_end, "field 'mRlDateEnd'", RelativeLayout.class);
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabsReturnMoney = Utils.findRequiredViewAsType(source, R.id.tabs_return_money, "field 'mTabsReturnMoney'", TabLayout.class);
    target.mVpReturnMoney = Utils.findRequiredViewAsType(source, R.id.vp_return_money, "field 'mVpReturnMoney'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearchScan = Utils.findRequiredViewAsType(source, R.id.search_scan, "field 'mSearchScan'", ImageView.class);
    target.mImg01 = Utils.findRequiredViewAsType(source, R.id.img_01, "field 'mImg01'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnMoneyActivity target = this.target;
    // A second unbind call fails here, because the target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected after the activity is destroyed.
    target.mTvRight = null;
    target.mSearchCloseBtn = null;
    target.mSearchText = null;
    target.mTxtSearch = null;
    target.mTvDateStart = null;
    target.mRlDateStart = null;
    target.mTvDateEnd = null;
    target.mRlDateEnd = null;
    target.mTabsReturnMoney = null;
    target.mVpReturnMoney = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mSearchScan = null;
    target.mImg01 = null;

    // Detaches the three click listeners so they no longer call into the activity.
    view2131297480.setOnClickListener(null);
    view2131297480 = null;
    view2131297177.setOnClickListener(null);
    view2131297177 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
  }
}
