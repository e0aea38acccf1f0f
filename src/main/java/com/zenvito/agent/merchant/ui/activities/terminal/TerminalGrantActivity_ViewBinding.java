/*
 * Connects TerminalGrantActivity's annotated fields to views in its layout and routes clicks on
 * the two scan icons, the agent row and the confirm button to onViewClicked. The one-argument
 * constructor binds against the activity's window decor view, and the two-argument one binds
 * against any given root. unbind clears the injected fields and the four click listeners, and it
 * can run once per instance.
 */
package com.zenvito.agent.merchant.ui.activities.terminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.LeftAndRightLayout;

public class TerminalGrantActivity_ViewBinding implements Unbinder {
  private TerminalGrantActivity target;

  /**
   * Views that carry click listeners, kept so unbind can detach them; the confirm button has a
   * listener but no field in the activity.
   */
  private View viewScanBegin;
  private View viewScanEnd;
  private View viewSerialNo;
  private View viewConfirm;

  @UiThread
  public TerminalGrantActivity_ViewBinding(TerminalGrantActivity target) {
    // Binding against the decor view needs the activity's content to be set already, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TerminalGrantActivity_ViewBinding(final TerminalGrantActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has another type;
    // the text in each call names the field or method for that message.
    target.mEtSerialBegin = Utils.findRequiredViewAsType(source, R.id.et_serial_begin, "field 'mEtSerialBegin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_serial_scan_begin, "field 'mIvSerialScanBegin' and method 'onViewClicked'");
    target.mIvSerialScanBegin = Utils.castView(view, R.id.iv_serial_scan_begin, "field 'mIvSerialScanBegin'", ImageView.class);
    viewScanBegin = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from launching
    // two screens or two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtSerialEnd = Utils.findRequiredViewAsType(source, R.id.et_serial_end, "field 'mEtSerialEnd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_serial_scan_end, "field 'mIvSerialScanEnd' and method 'onViewClicked'");
    target.mIvSerialScanEnd = Utils.castView(view, R.id.iv_serial_scan_end, "field 'mIvSerialScanEnd'", ImageView.class);
    viewScanEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSerialNum = Utils.findRequiredViewAsType(source, R.id.tv_serial_num, "field 'mTvSerialNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_serial_no, "field 'mEtSerialNo' and method 'onViewClicked'");
    target.mEtSerialNo = Utils.castView(view, R.id.et_serial_no, "field 'mEtSerialNo'", LeftAndRightLayout.class);
    viewSerialNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button is looked up only for its click; its id reaches onViewClicked through p0.
    view = Utils.findRequiredView(source, R.id.btn_grant_confim, "method 'onViewClicked'");
    viewConfirm = view;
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
    TerminalGrantActivity target = this.target;
    // A second unbind is rejected, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSerialBegin = null;
    target.mIvSerialScanBegin = null;
    target.mEtSerialEnd = null;
    target.mIvSerialScanEnd = null;
    target.mTvSerialNum = null;
    target.mEtSerialNo = null;

    // Removing the listeners stops the views from holding references back to the activity.
    viewScanBegin.setOnClickListener(null);
    viewScanBegin = null;
    viewScanEnd.setOnClickListener(null);
    viewScanEnd = null;
    viewSerialNo.setOnClickListener(null);
    viewSerialNo = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
