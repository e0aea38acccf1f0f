/*
 * ButterKnife binding for TerminalDirectFragment. It assigns the RecyclerView to mRvTerminalDirect
 * and nulls it on unbind, which may run only once.
 */
package com.zenvito.agent.merchant.ui.fragment.terminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class TerminalDirectFragment_ViewBinding implements Unbinder {
  private TerminalDirectFragment target;

  @UiThread
  public TerminalDirectFragment_ViewBinding(TerminalDirectFragment target, View source) {
    this.target = target;

    // Throws if the layout has no such id or the view is not a RecyclerView.
    target.mRvTerminalDirect = Utils.findRequiredViewAsType(source, R.id.rv_terminal_direct, "field 'mRvTerminalDirect'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalDirectFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTerminalDirect = null;
  }
}
