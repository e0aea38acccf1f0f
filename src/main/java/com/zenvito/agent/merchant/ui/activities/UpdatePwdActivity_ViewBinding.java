/*
 * Binds the password change activity's three inputs and submit button, and forwards button clicks
 * to onViewClicked. Lookups run under a root view, which by default is the window's decor view.
 * unbind clears the fields, detaches the listener, and may run only once.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  /**
   * Kept so unbind can detach the listener after it has nulled the activity's button field.
   */
  private View btnUpdateSumitView;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    target.etInputOldPwd = Utils.findRequiredViewAsType(source, R.id.et_input_oldPwd, "field 'etInputOldPwd'", TextInputEditText.class);
    target.etInputNewPwd = Utils.findRequiredViewAsType(source, R.id.et_input_newPwd, "field 'etInputNewPwd'", TextInputEditText.class);
    target.etInputConfirmCode = Utils.findRequiredViewAsType(source, R.id.et_input_confirmCode, "field 'etInputConfirmCode'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_update_sumit, "field 'btnUpdateSumit' and method 'onViewClicked'");
    target.btnUpdateSumit = Utils.castView(view, R.id.btn_update_sumit, "field 'btnUpdateSumit'", Button.class);
    btnUpdateSumitView = view;
    // The debouncing listener drops quick repeat taps, so one burst sends at most one password
    // change request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes on the clicked view; onViewClicked handles only this button.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputOldPwd = null;
    target.etInputNewPwd = null;
    target.etInputConfirmCode = null;
    target.btnUpdateSumit = null;

    btnUpdateSumitView.setOnClickListener(null);
    btnUpdateSumitView = null;
  }
}
