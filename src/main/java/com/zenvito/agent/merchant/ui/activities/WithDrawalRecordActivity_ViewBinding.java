/*
 * Connects WithDrawalRecordActivity's five view fields and its date-search tap to views found
 * under a source view, and undoes both on unbind. The one-argument constructor uses the activity's
 * window decor view as that source. Taps on search_date_record call selectTime. Unbind clears the
 * fields and the listener, then nulls the target, so a second call throws.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class WithDrawalRecordActivity_ViewBinding implements Unbinder {
  private WithDrawalRecordActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View searchDateRecordView;

  @UiThread
  public WithDrawalRecordActivity_ViewBinding(WithDrawalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawalRecordActivity_ViewBinding(final WithDrawalRecordActivity target, View source) {
    this.target = target;

    target.withRecordTvTotalZc = Utils.findRequiredViewAsType(source, R.id.with_record_tv_total_zc, "field 'withRecordTvTotalZc'", TextView.class);
    target.withRecordTvTxAlready = Utils.findRequiredViewAsType(source, R.id.with_record_tv_tx_already, "field 'withRecordTvTxAlready'", TextView.class);
    target.withRecordTvNotTx = Utils.findRequiredViewAsType(source, R.id.with_record_tv_not_tx, "field 'withRecordTvNotTx'", TextView.class);
    target.withdrawalRecordRecycleview = Utils.findRequiredViewAsType(source, R.id.withdrawal_record_recycleview, "field 'withdrawalRecordRecycleview'", RecyclerView.class);
    target.selectDateTv = Utils.findRequiredViewAsType(source, R.id.with_record_tv_select_date, "field 'selectDateTv'", TextView.class);
    // Looked up only to attach the listener. If the view is absent, the lookup throws with a
    // message naming the method selectTime.
    searchDateRecordView = Utils.findRequiredView(source, R.id.search_date_record, "method 'selectTime'");
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so a
    // double tap calls selectTime once.
    searchDateRecordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawalRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withRecordTvTotalZc = null;
    target.withRecordTvTxAlready = null;
    target.withRecordTvNotTx = null;
    target.withdrawalRecordRecycleview = null;
    target.selectDateTv = null;

    searchDateRecordView.setOnClickListener(null);
    searchDateRecordView = null;
  }
}
