/*
 * ButterKnife binding for NoteStageDetailFragment. The constructor assigns nine views to the
 * fragment's fields. It also attaches a debounced click listener to the detail link that calls
 * showFqDetail. unbind nulls every field, detaches that listener and may run only once.
 */
package com.zenvito.agent.merchant.ui.fragment.terminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.LeftCenterLayout;

public class NoteStageDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind; a null value marks the bindings as already cleared.
   */
  private NoteStageDetailFragment target;

  /**
   * Keeps the clickable view after the field on the fragment is nulled, so unbind can still remove
   * its listener.
   */
  private View view2131297278;

  @UiThread
  public NoteStageDetailFragment_ViewBinding(final NoteStageDetailFragment target, View source) {
    this.target = target;

    View view;
    target.noteStageTotalPay = Utils.findRequiredViewAsType(source, R.id.note_stage_total_pay, "field 'noteStageTotalPay'", LeftCenterLayout.class);
    target.noteStageTotalFirstPay = Utils.findRequiredViewAsType(source, R.id.note_stage_total_first_pay, "field 'noteStageTotalFirstPay'", LeftCenterLayout.class);
    target.noteStageTotalFenQiNum = Utils.findRequiredViewAsType(source, R.id.note_stage_total_fen_qi_num, "field 'noteStageTotalFenQiNum'", LeftCenterLayout.class);
    target.noteStageTotalFenQiAmount = Utils.findRequiredViewAsType(source, R.id.note_stage_total_fen_qi_amount, "field 'noteStageTotalFenQiAmount'", LeftCenterLayout.class);
    target.noteStagePayTime = Utils.findRequiredViewAsType(source, R.id.note_stage_pay_time, "field 'noteStagePayTime'", LeftCenterLayout.class);
    target.noteStageLastPayStatu = Utils.findRequiredViewAsType(source, R.id.note_stage_last_pay_statu, "field 'noteStageLastPayStatu'", LeftCenterLayout.class);
    target.noteStageTopLayout = Utils.findRequiredViewAsType(source, R.id.note_stage_top_layout, "field 'noteStageTopLayout'", ConstraintLayout.class);
    // The link is looked up with findRequiredView and then cast separately because it serves both
    // a field and a click method; the message names both for the error thrown when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.stage_note_detail_tv_show, "field 'stageNoteDetailTvShow' and method 'showFqDetail'");
    target.stageNoteDetailTvShow = Utils.castView(view, R.id.stage_note_detail_tv_show, "field 'stageNoteDetailTvShow'", TextView.class);
    view2131297278 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before the current
    // one has been handled, so showFqDetail is not run twice by a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFqDetail();
      }
    });
    target.noteStageTopRecycleview = Utils.findRequiredViewAsType(source, R.id.note_stage_top_recycleview, "field 'noteStageTopRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteStageDetailFragment target = this.target;
    // Throws on a repeated unbind, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noteStageTotalPay = null;
    target.noteStageTotalFirstPay = null;
    target.noteStageTotalFenQiNum = null;
    target.noteStageTotalFenQiAmount = null;
    target.noteStagePayTime = null;
    target.noteStageLastPayStatu = null;
    target.noteStageTopLayout = null;
    target.stageNoteDetailTvShow = null;
    target.noteStageTopRecycleview = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // view.
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
  }
}
