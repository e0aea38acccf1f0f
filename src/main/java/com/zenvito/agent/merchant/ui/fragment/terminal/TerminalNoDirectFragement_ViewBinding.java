/*
 * Puts the terminal fragment's list view into its mRvTerminalNoDirect field, looked up under the
 * given source view, and sets that field back to null on unbind so the fragment no longer holds
 * the view.
 */
package com.zenvito.agent.merchant.ui.fragment.terminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

/**
 * Binds the single RecyclerView. A missing id throws in the constructor.
 */
public class TerminalNoDirectFragement_ViewBinding implements Unbinder {
  private TerminalNoDirectFragement target;

  @UiThread
  public TerminalNoDirectFragement_ViewBinding(TerminalNoDirectFragement target, View source) {
    this.target = target;

    target.mRvTerminalNoDirect = Utils.findRequiredViewAsType(source, R.id.rv_terminal_no_direct, "field 'mRvTerminalNoDirect'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalNoDirectFragement target = this.target;
    // Because target is nulled on the first call, a second unbind fails loudly instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTerminalNoDirect = null;
  }
}
