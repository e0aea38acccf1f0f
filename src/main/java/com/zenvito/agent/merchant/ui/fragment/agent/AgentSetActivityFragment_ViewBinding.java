/*
 * Connects AgentSetActivityFragment's RecyclerView field to a view tree and releases it on unbind.
 * The constructor sets the field, and unbind clears it. Unbind may run only once per binding.
 */
package com.zenvito.agent.merchant.ui.fragment.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class AgentSetActivityFragment_ViewBinding implements Unbinder {
  private AgentSetActivityFragment target;

  @UiThread
  public AgentSetActivityFragment_ViewBinding(AgentSetActivityFragment target, View source) {
    this.target = target;

    // Throws if the view tree has no view with this id or the view is not a RecyclerView, so a
    // wrong layout fails at bind time.
    target.activityAgentAuthActivitySet = Utils.findRequiredViewAsType(source, R.id.fragment_agent_auth_activity_set, "field 'activityAgentAuthActivitySet'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentSetActivityFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityAgentAuthActivitySet = null;
  }
}
