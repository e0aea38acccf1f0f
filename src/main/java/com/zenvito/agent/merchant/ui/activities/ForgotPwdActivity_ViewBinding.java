/*
 * Binds ForgotPwdActivity's six view fields and routes both buttons to onViewClicked, then
 * reverses all of it in unbind. The one-argument constructor uses the window's decor view as the
 * search root. Every lookup is required by id and cast to the declared type, so a layout change
 * that drops or retypes one of these views fails here. Each button gets its own
 * DebouncingOnClickListener, and both button views are kept so unbind can detach them.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.CountdownButton;

public class ForgotPwdActivity_ViewBinding implements Unbinder {
  private ForgotPwdActivity target;

  private View btnSendPwdView;

  private View btnForgotSubmitView;

  @UiThread
  public ForgotPwdActivity_ViewBinding(ForgotPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPwdActivity_ViewBinding(final ForgotPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", TextInputEditText.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_pwd, "field 'btnGetCode' and method 'onViewClicked'");
    // The send-code button is bound as a CountdownButton, because the activity sets its click_tag.
    target.btnGetCode = Utils.castView(view, R.id.btn_send_pwd, "field 'btnGetCode'", CountdownButton.class);
    btnSendPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputPwd = Utils.findRequiredViewAsType(source, R.id.et_input_pwd, "field 'etInputPwd'", TextInputEditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forgot_sumit, "field 'btnForgotSubmit' and method 'onViewClicked'");
    target.btnForgotSubmit = Utils.castView(view, R.id.btn_forgot_sumit, "field 'btnForgotSubmit'", Button.class);
    btnForgotSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.etInputPhone = null;
    target.etInputCode = null;
    target.btnGetCode = null;
    target.etInputPwd = null;
    target.etConfirmPwd = null;
    target.btnForgotSubmit = null;

    // Listeners are removed through the stored views, because the activity's fields were nulled
    // just above.
    btnSendPwdView.setOnClickListener(null);
    btnSendPwdView = null;
    btnForgotSubmitView.setOnClickListener(null);
    btnForgotSubmitView = null;
  }
}
