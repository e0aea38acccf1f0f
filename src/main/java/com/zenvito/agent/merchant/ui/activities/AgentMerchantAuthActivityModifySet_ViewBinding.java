/*
 * Connects this screen's views and its confirm click. The constructor looks up the list, the top
 * image and the confirm button under a root view, stores them in the activity's fields, and sends
 * button clicks to goNext through a debouncing listener. unbind clears those fields and the
 * listener, and it may run only once.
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

public class AgentMerchantAuthActivityModifySet_ViewBinding implements Unbinder {
  private AgentMerchantAuthActivityModifySet target;

  private View agentActivityBtnConfirmView;

  @UiThread
  public AgentMerchantAuthActivityModifySet_ViewBinding(
      AgentMerchantAuthActivityModifySet activity) {
    // The activity form of the constructor searches from the window's decor view as the root.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AgentMerchantAuthActivityModifySet_ViewBinding(
      final AgentMerchantAuthActivityModifySet target, View source) {
    this.target = target;

    View view;
    target.activityAgentAuthActivitySet = Utils.findRequiredViewAsType(source, R.id.activity_agent_auth_activity_set, "field 'activityAgentAuthActivitySet'", RecyclerView.class);
    target.agentBasicImageTop = Utils.findRequiredViewAsType(source, R.id.agent_basic_image_top, "field 'agentBasicImageTop'", ImageView.class);
    // The error text names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.agent_activity_btn_confirm, "field 'agentActivityBtnConfirm' and method 'goNext'");
    target.agentActivityBtnConfirm = Utils.castView(view, R.id.agent_activity_btn_confirm, "field 'agentActivityBtnConfirm'", Button.class);
    // The button is kept here so unbind can remove its listener after the activity's field has
    // been cleared.
    agentActivityBtnConfirmView = view;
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
    AgentMerchantAuthActivityModifySet target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityAgentAuthActivitySet = null;
    target.agentBasicImageTop = null;
    target.agentActivityBtnConfirm = null;

    agentActivityBtnConfirmView.setOnClickListener(null);
    agentActivityBtnConfirmView = null;
  }
}
