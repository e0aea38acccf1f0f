/*
 * Finds the tab strip and view pager of the purchase note screen in a root view and stores them in
 * the activity's fields; unbind clears both. Both must be bound before success calls
 * setupViewPager and setupWithViewPager.
 */
package com.zenvito.agent.merchant.ui.activities.terminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class PurchaseNoteDetailActivity_ViewBinding implements Unbinder {
  private PurchaseNoteDetailActivity target;

  @UiThread
  public PurchaseNoteDetailActivity_ViewBinding(PurchaseNoteDetailActivity target) {
    // Searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseNoteDetailActivity_ViewBinding(PurchaseNoteDetailActivity target, View source) {
    this.target = target;

    target.mPurchaseShowTablayout = Utils.findRequiredViewAsType(source, R.id.purchase_show_tablayout, "field 'mPurchaseShowTablayout'", TabLayout.class);
    target.mPurchaseViewpager = Utils.findRequiredViewAsType(source, R.id.purchase_viewpager, "field 'mPurchaseViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseNoteDetailActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPurchaseShowTablayout = null;
    target.mPurchaseViewpager = null;
  }
}
