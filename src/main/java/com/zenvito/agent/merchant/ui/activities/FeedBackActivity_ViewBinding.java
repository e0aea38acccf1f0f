/*
 * Wires FeedBackActivity's BindView fields and its Submit click handler to views found under a
 * given root, and undoes that in unbind. The one-argument constructor searches the window's decor
 * view. Each lookup is required by id and cast to the field's type. Clicks pass through a
 * DebouncingOnClickListener before reaching Submit.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.DirectoryScrollGridView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View btnFeedbackView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.mEditQuestion = Utils.findRequiredViewAsType(source, R.id.edit_question, "field 'mEditQuestion'", AppCompatEditText.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mGridFeedback = Utils.findRequiredViewAsType(source, R.id.grid_feedback, "field 'mGridFeedback'", DirectoryScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.btn_feedback, "field 'mBtnFeedback' and method 'Submit'");
    target.mBtnFeedback = Utils.castView(view, R.id.btn_feedback, "field 'mBtnFeedback'", Button.class);
    // The button view is kept so unbind can detach its listener.
    btnFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // target is nulled the first time unbind runs, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditQuestion = null;
    target.mTvTip = null;
    target.mGridFeedback = null;
    target.mBtnFeedback = null;

    btnFeedbackView.setOnClickListener(null);
    btnFeedbackView = null;
  }
}
