/*
 * Binds the four views that SubBankPickerActivity marks with @BindView and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and each lookup throws if
 * its id is missing or the view has a different type. unbind nulls the fields and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.SideLetterBar;

public class SubBankPickerActivity_ViewBinding implements Unbinder {
  private SubBankPickerActivity target;

  @UiThread
  public SubBankPickerActivity_ViewBinding(SubBankPickerActivity target) {
    // Uses the whole window as the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubBankPickerActivity_ViewBinding(SubBankPickerActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.sub_bank_toolbar, "field 'toolbar'", Toolbar.class);
    target.listviewAllCity = Utils.findRequiredViewAsType(source, R.id.listview_all_city, "field 'listviewAllCity'", RecyclerView.class);
    target.tvLetterOverlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'", TextView.class);
    target.sideLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'sideLetterBar'", SideLetterBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubBankPickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listviewAllCity = null;
    target.tvLetterOverlay = null;
    target.sideLetterBar = null;
  }
}
