/*
 * ButterKnife view binding for SimpleMerchantAuthBasicActivity. The constructor finds each view by
 * id, casts it, and stores it in the activity's fields. It also gives the region row and the
 * submit button click listeners that call selectProvCity and next. unbind then clears those fields
 * and listeners, and it can be called only once.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.LeftAndRightEditTextLayout;
import com.zenvito.agent.merchant.widget.LeftAndRightLayout;

public class SimpleMerchantAuthBasicActivity_ViewBinding implements Unbinder {
  private SimpleMerchantAuthBasicActivity target;

  /**
   * These keep the two clickable views so that unbind can detach their listeners.
   */
  private View view2131296839;

  private View view2131297248;

  @UiThread
  public SimpleMerchantAuthBasicActivity_ViewBinding(SimpleMerchantAuthBasicActivity target) {
    // Binds against the window's decor view, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleMerchantAuthBasicActivity_ViewBinding(final SimpleMerchantAuthBasicActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // expected type, so a layout change shows up at bind time.
    target.leftRightEtName = Utils.findRequiredViewAsType(source, R.id.leftRightEt_name, "field 'leftRightEtName'", LeftAndRightEditTextLayout.class);
    target.leftRightEtShortName = Utils.findRequiredViewAsType(source, R.id.leftRightEt_short_name, "field 'leftRightEtShortName'", LeftAndRightEditTextLayout.class);
    target.leftRightEtFrName = Utils.findRequiredViewAsType(source, R.id.leftRightEt_fr_name, "field 'leftRightEtFrName'", LeftAndRightEditTextLayout.class);
    target.leftRightEtIdCard = Utils.findRequiredViewAsType(source, R.id.leftRightEt_id_card, "field 'leftRightEtIdCard'", LeftAndRightEditTextLayout.class);
    target.leftRightEtIdCardExpire = Utils.findRequiredViewAsType(source, R.id.leftRightEt_id_card_expire, "field 'leftRightEtIdCardExpire'", LeftAndRightEditTextLayout.class);
    target.leftRightEtPhone = Utils.findRequiredViewAsType(source, R.id.leftRightEt_phone, "field 'leftRightEtPhone'", LeftAndRightEditTextLayout.class);
    view = Utils.findRequiredView(source, R.id.leftRightEt_prov, "field 'leftRightEtProv' and method 'selectProvCity'");
    target.leftRightEtProv = Utils.castView(view, R.id.leftRightEt_prov, "field 'leftRightEtProv'", LeftAndRightLayout.class);
    view2131296839 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession. This
    // prevents the picker from opening twice and next() from running twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectProvCity();
      }
    });
    target.leftRightEtAddress = Utils.findRequiredViewAsType(source, R.id.leftRightEt_address, "field 'leftRightEtAddress'", LeftAndRightEditTextLayout.class);
    target.simpleAuthImageFront = Utils.findRequiredViewAsType(source, R.id.simple_auth_image_front, "field 'simpleAuthImageFront'", ImageView.class);
    target.simpleAuthImageReverse = Utils.findRequiredViewAsType(source, R.id.simple_auth_image_reverse, "field 'simpleAuthImageReverse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.simple_auth_btn_submit, "field 'simpleAuthBtnSubmit' and method 'next'");
    target.simpleAuthBtnSubmit = Utils.castView(view, R.id.simple_auth_btn_submit, "field 'simpleAuthBtnSubmit'", Button.class);
    view2131297248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleMerchantAuthBasicActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRightEtName = null;
    target.leftRightEtShortName = null;
    target.leftRightEtFrName = null;
    target.leftRightEtIdCard = null;
    target.leftRightEtIdCardExpire = null;
    target.leftRightEtPhone = null;
    target.leftRightEtProv = null;
    target.leftRightEtAddress = null;
    target.simpleAuthImageFront = null;
    target.simpleAuthImageReverse = null;
    target.simpleAuthBtnSubmit = null;

    // Detaching the listeners drops the references to the activity that the anonymous listeners
    // hold.
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
  }
}
