/*
 * ButterKnife binding for NotePriceDetailFragment. The constructor looks up five LeftCenterLayout
 * rows in the inflated view and assigns each to the matching field. unbind nulls the same fields
 * and may run only once.
 */
package com.zenvito.agent.merchant.ui.fragment.terminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.LeftCenterLayout;

public class NotePriceDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null state is how a second unbind is
   * detected.
   */
  private NotePriceDetailFragment target;

  @UiThread
  public NotePriceDetailFragment_ViewBinding(NotePriceDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a LeftCenterLayout, and
    // the quoted text names the field in that error.
    target.notePriceTerminalType = Utils.findRequiredViewAsType(source, R.id.note_price_terminal_type, "field 'notePriceTerminalType'", LeftCenterLayout.class);
    target.notePriceTerminalModel = Utils.findRequiredViewAsType(source, R.id.note_price_terminal_model, "field 'notePriceTerminalModel'", LeftCenterLayout.class);
    target.notePriceTerminalNumber = Utils.findRequiredViewAsType(source, R.id.note_price_terminal_number, "field 'notePriceTerminalNumber'", LeftCenterLayout.class);
    target.notePriceTerminalAmount = Utils.findRequiredViewAsType(source, R.id.note_price_terminal_amount, "field 'notePriceTerminalAmount'", LeftCenterLayout.class);
    target.notePriceTerminalAmountTotal = Utils.findRequiredViewAsType(source, R.id.note_price_terminal_amount_total, "field 'notePriceTerminalAmountTotal'", LeftCenterLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotePriceDetailFragment target = this.target;
    // A second unbind throws instead of failing silently, because target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notePriceTerminalType = null;
    target.notePriceTerminalModel = null;
    target.notePriceTerminalNumber = null;
    target.notePriceTerminalAmount = null;
    target.notePriceTerminalAmountTotal = null;
  }
}
