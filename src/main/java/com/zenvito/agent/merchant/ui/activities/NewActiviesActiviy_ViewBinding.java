/*
 * Binds the activity's image, RecyclerView and confirm button from the layout through Butter Knife
 * and routes confirm clicks to goNext; unbind clears those fields and the click listener.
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

public class NewActiviesActiviy_ViewBinding implements Unbinder {
  private NewActiviesActiviy target;

  /**
   * Keeps the confirm button view so unbind can detach its listener.
   */
  private View view2131296343;

  @UiThread
  public NewActiviesActiviy_ViewBinding(NewActiviesActiviy target) {
    // Uses the window's decor view as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewActiviesActiviy_ViewBinding(final NewActiviesActiviy target, View source) {
    this.target = target;

    View view;
    target.agentBasicImageTop = Utils.findRequiredViewAsType(source, R.id.agent_basic_image_top, "field 'agentBasicImageTop'", ImageView.class);
    target.activityAgentAuthActivitySet = Utils.findRequiredViewAsType(source, R.id.activity_agent_auth_activity_set, "field 'activityAgentAuthActivitySet'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.agent_activity_btn_confirm, "field 'agentActivityBtnConfirm' and method 'goNext'");
    target.agentActivityBtnConfirm = Utils.castView(view, R.id.agent_activity_btn_confirm, "field 'agentActivityBtnConfirm'", Button.class);
    view2131296343 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap triggers one goNext call.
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
    NewActiviesActiviy target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agentBasicImageTop = null;
    target.activityAgentAuthActivitySet = null;
    target.agentActivityBtnConfirm = null;

    view2131296343.setOnClickListener(null);
    view2131296343 = null;
  }
}
