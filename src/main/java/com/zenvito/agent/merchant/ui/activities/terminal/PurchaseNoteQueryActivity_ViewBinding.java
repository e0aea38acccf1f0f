/*
 * Connects a PurchaseNoteQueryActivity to the views of its layout. The constructors look up each
 * required view by id, store it in the matching activity field, and attach debounced click
 * listeners that send taps on the date and select text views to the activity's Search method. The
 * one-argument constructor searches the activity window's decor view, while the two-argument form
 * accepts any root view. unbind may run only once: it releases the activity, nulls every bound
 * field and detaches both click listeners.
 */
package com.zenvito.agent.merchant.ui.activities.terminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class PurchaseNoteQueryActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private PurchaseNoteQueryActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same date view instance it was set
   * on.
   */
  private View tvNoteDateView;

  private View tvNoteSelectView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content hierarchy.
   */
  @UiThread
  public PurchaseNoteQueryActivity_ViewBinding(PurchaseNoteQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseNoteQueryActivity_ViewBinding(final PurchaseNoteQueryActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the field name in its message if the id is missing or the
    // view has another type, so dropping any of these ids from the layout fails at bind time.
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'mSearchText'", EditText.class);
    target.mTxtSearch = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearchScan = Utils.findRequiredViewAsType(source, R.id.search_scan, "field 'mSearchScan'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mPurchaseQueryRecycleview = Utils.findRequiredViewAsType(source, R.id.purchase_query_recycleview, "field 'mPurchaseQueryRecycleview'", RecyclerView.class);
    // The date view is found as a plain View and then cast separately, because the same instance
    // serves both as the mTvNoteDate field and as a click source for Search.
    view = Utils.findRequiredView(source, R.id.tv_note_date, "field 'mTvNoteDate' and method 'Search'");
    target.mTvNoteDate = Utils.castView(view, R.id.tv_note_date, "field 'mTvNoteDate'", TextView.class);
    tvNoteDateView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled.
    // The tapped view is forwarded, so one Search method serves both this view and the select view
    // below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Search(p0);
      }
    });
    // Same pattern as the date view: the select view also routes its clicks to Search.
    view = Utils.findRequiredView(source, R.id.tv_note_select, "field 'mTvNoteSelect' and method 'Search'");
    target.mTvNoteSelect = Utils.castView(view, R.id.tv_note_select, "field 'mTvNoteSelect'", TextView.class);
    tvNoteSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Search(p0);
      }
    });
    target.mRlPurchaseQuery = Utils.findRequiredViewAsType(source, R.id.rl_purchase_query, "field 'mRlPurchaseQuery'", RelativeLayout.class);
    target.mPurchaseQuerySwipe = Utils.findRequiredViewAsType(source, R.id.purchase_query_swipe, "field 'mPurchaseQuerySwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseNoteQueryActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released first, so the binding itself no longer references the activity.
    this.target = null;

    target.mSearchText = null;
    target.mTxtSearch = null;
    target.mToolbar = null;
    target.mSearchScan = null;
    target.mTvTitle = null;
    target.mPurchaseQueryRecycleview = null;
    target.mTvNoteDate = null;
    target.mTvNoteSelect = null;
    target.mRlPurchaseQuery = null;
    target.mPurchaseQuerySwipe = null;

    // The listeners are removed as well as the references dropped, because the views may still be
    // clicked and would otherwise keep calling target.Search.
    tvNoteDateView.setOnClickListener(null);
    tvNoteDateView = null;
    tvNoteSelectView.setOnClickListener(null);
    tvNoteSelectView = null;
  }
}
