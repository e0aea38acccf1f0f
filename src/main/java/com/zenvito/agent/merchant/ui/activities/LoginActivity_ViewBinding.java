/*
 * Assigns LoginActivity's eight view fields by id and sends clicks on the five ids listed in its
 * @OnClick to onViewClicked. Each clickable view is also kept in a field of its own so unbind can
 * remove its listener. unbind nulls the activity fields, detaches and drops the kept views, and
 * can succeed only once. The one-argument constructor searches the activity's window decor view.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private LoginActivity target;

  /**
   * These five fields hold the click-bound views in assignment order: phone clear, password clear,
   * eye toggle, login button and forgot password.
   */
  private View view2131296635;

  private View view2131296634;

  private View view2131296636;

  private View view2131296423;

  private View view2131296586;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because one lookup serves both the field and the listener.
    // The quoted text names both in the failure message.
    View view;
    target.EdUerPhoneNumber = Utils.findRequiredViewAsType(source, R.id.Ed_uerPhoneNumber, "field 'EdUerPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.icon_PhoneNumber_clean, "field 'iconPhoneNumberClean' and method 'onViewClicked'");
    target.iconPhoneNumberClean = Utils.castView(view, R.id.icon_PhoneNumber_clean, "field 'iconPhoneNumberClean'", ImageView.class);
    view2131296635 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. The clicked view
    // is passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.EdUerPassword = Utils.findRequiredViewAsType(source, R.id.Ed_uerPassword, "field 'EdUerPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.icon_Password_clean, "field 'iconPasswordClean' and method 'onViewClicked'");
    target.iconPasswordClean = Utils.castView(view, R.id.icon_Password_clean, "field 'iconPasswordClean'", ImageView.class);
    view2131296634 = view;
    // Same routing as the phone-clear icon; the switch in onViewClicked tells the views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_eye_type, "field 'iconEyeType' and method 'onViewClicked'");
    target.iconEyeType = Utils.castView(view, R.id.icon_eye_type, "field 'iconEyeType'", ImageView.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296423 = view;
    // Login clicks go through the same debounced path, which keeps a quick double tap from
    // reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgotPassword' and method 'onViewClicked'");
    target.forgotPassword = Utils.castView(view, R.id.forgot_password, "field 'forgotPassword'", TextView.class);
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Field only, with no listener; its checked state is read in success.
    target.mRememberPwd = Utils.findRequiredViewAsType(source, R.id.remember_pwd, "field 'mRememberPwd'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references before the listeners are detached.
    target.EdUerPhoneNumber = null;
    target.iconPhoneNumberClean = null;
    target.EdUerPassword = null;
    target.iconPasswordClean = null;
    target.iconEyeType = null;
    target.btnLogin = null;
    target.forgotPassword = null;
    target.mRememberPwd = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
  }
}
