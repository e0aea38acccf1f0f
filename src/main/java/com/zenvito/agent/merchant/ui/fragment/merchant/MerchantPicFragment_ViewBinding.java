/*
 * Binds the three ImageView fields of MerchantPicFragment to views in its inflated layout and
 * clears them again. The constructor throws if any id is missing or is not an ImageView. unbind
 * nulls the fields and throws IllegalStateException if called a second time.
 */
package com.zenvito.agent.merchant.ui.fragment.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class MerchantPicFragment_ViewBinding implements Unbinder {
  private MerchantPicFragment target;

  @UiThread
  public MerchantPicFragment_ViewBinding(MerchantPicFragment target, View source) {
    this.target = target;

    target.merchantPicIdFront = Utils.findRequiredViewAsType(source, R.id.merchant_pic_id_front, "field 'merchantPicIdFront'", ImageView.class);
    target.merchantPicIdBack = Utils.findRequiredViewAsType(source, R.id.merchant_pic_id_back, "field 'merchantPicIdBack'", ImageView.class);
    target.merchantPicBusiness = Utils.findRequiredViewAsType(source, R.id.merchant_pic_business, "field 'merchantPicBusiness'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantPicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeat call fail.
    this.target = null;

    target.merchantPicIdFront = null;
    target.merchantPicIdBack = null;
    target.merchantPicBusiness = null;
  }
}
