/*
 * Binds the three views of AgentMerchantAuthActivitySet from a root view, and routes clicks on the
 * confirm button to goNext through a debouncing listener. unbind reverses this by clearing the
 * views and detaching the listener.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class AgentMerchantAuthActivitySet_ViewBinding implements Unbinder {
  private AgentMerchantAuthActivitySet target;

  private View agentActivityBtnConfirmView;

  @UiThread
  public AgentMerchantAuthActivitySet_ViewBinding(AgentMerchantAuthActivitySet target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentMerchantAuthActivitySet_ViewBinding(final AgentMerchantAuthActivitySet target,
      View source) {
    this.target = target;

    View view;
    target.activityAgentAuthActivitySet = Utils.findRequiredViewAsType(source, R.id.activity_agent_auth_activity_set, "field 'activityAgentAuthActivitySet'", RecyclerView.class);
    target.agentBasicImageTop = Utils.findRequiredViewAsType(source, R.id.agent_basic_image_top, "field 'agentBasicImageTop'", ImageView.class);
    // Throws if the id is missing. The description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.agent_activity_btn_confirm, "field 'agentActivityBtnConfirm' and method 'goNext'");
    target.agentActivityBtnConfirm = Utils.castView(view, R.id.agent_activity_btn_confirm, "field 'agentActivityBtnConfirm'", Button.class);
    // Kept so that unbind can detach the click listener later.
    agentActivityBtnConfirmView = view;
    // ButterKnife's debouncing listener drops clicks that arrive too close together, so a quick
    // double tap calls goNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentMerchantAuthActivitySet target = this.target;
    // A second unbind call throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityAgentAuthActivitySet = null;
    target.agentBasicImageTop = null;
    target.agentActivityBtnConfirm = null;

    agentActivityBtnConfirmView.setOnClickListener(null);
    agentActivityBtnConfirmView = null;
  }
}
