/*
 * Links MerchantShowDetailActivity's tab layout and view pager fields to their views by id in the
 * constructor. It clears them again in unbind, which may run only once for each binding.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class MerchantShowDetailActivity_ViewBinding implements Unbinder {
  private MerchantShowDetailActivity target;

  @UiThread
  public MerchantShowDetailActivity_ViewBinding(MerchantShowDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantShowDetailActivity_ViewBinding(MerchantShowDetailActivity target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a wrong view type fails here instead of leaving a
    // null field.
    target.agentShowTablayout = Utils.findRequiredViewAsType(source, R.id.agent_show_tablayout, "field 'agentShowTablayout'", TabLayout.class);
    target.agentShowViewpager = Utils.findRequiredViewAsType(source, R.id.agent_show_viewpager, "field 'agentShowViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantShowDetailActivity target = this.target;
    // A cleared target marks a finished unbind, so a repeat call throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agentShowTablayout = null;
    target.agentShowViewpager = null;
  }
}
