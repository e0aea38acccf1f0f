/*
 * Finds the agent list RecyclerView in a root view and assigns it to the picker activity's field,
 * clearing it again on unbind; the binding must exist before loadData configures the list.
 */
package com.zenvito.agent.merchant.ui.activities.terminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class PickerAgentListActivity_ViewBinding implements Unbinder {
  private PickerAgentListActivity target;

  @UiThread
  public PickerAgentListActivity_ViewBinding(PickerAgentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickerAgentListActivity_ViewBinding(PickerAgentListActivity target, View source) {
    this.target = target;

    // Throws if the root view has no such id or the view there is not a RecyclerView.
    target.pickerAgentRecycleview = Utils.findRequiredViewAsType(source, R.id.picker_agent_recycleview, "field 'pickerAgentRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickerAgentListActivity target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerAgentRecycleview = null;
  }
}
