/*
 * Looks up the tab strip and view pager of AgentShowDetailActivity in a source view, which is the
 * window's decor view by default, and nulls both fields in unbind. Neither view gets a click
 * listener, so unbind has only fields to clear.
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

public class AgentShowDetailActivity_ViewBinding implements Unbinder {
  private AgentShowDetailActivity target;

  @UiThread
  public AgentShowDetailActivity_ViewBinding(AgentShowDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentShowDetailActivity_ViewBinding(AgentShowDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.agentShowTablayout = Utils.findRequiredViewAsType(source, R.id.agent_show_tablayout, "field 'agentShowTablayout'", TabLayout.class);
    target.agentShowViewpager = Utils.findRequiredViewAsType(source, R.id.agent_show_viewpager, "field 'agentShowViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentShowDetailActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agentShowTablayout = null;
    target.agentShowViewpager = null;
  }
}
