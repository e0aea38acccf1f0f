/*
 * Connects ProfitDetailActivity's view fields to their layout ids, and routes clicks on the search
 * text and both date rows to its onViewClicked. The constructor assigns every field from one root
 * view and keeps its own references to the three clickable views. unbind nulls the activity's
 * fields, then uses those references to remove the click listeners. It needs those references set
 * and may run only once.
 */
package com.zenvito.agent.merchant.ui.activities.profit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ProfitDetailActivity_ViewBinding implements Unbinder {
  private ProfitDetailActivity target;

  /**
   * These are held here so unbind can detach the listeners after the activity's own fields are
   * cleared.
   */
  private View mTxtSearchView;
  private View mRlDateStartView;
  private View mRlDateEndView;

  @UiThread
  public ProfitDetailActivity_ViewBinding(ProfitDetailActivity target) {
    // The decor view is the search root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitDetailActivity_ViewBinding(final ProfitDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mSearchCloseBtn = Utils.findRequiredViewAsType(source, R.id.search_close_btn, "field 'mSearchCloseBtn'", ImageView.class);
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'mSearchText'", EditText.class);
    // An untyped lookup followed by castView is used because the plain view is also needed to
    // attach the listener and to keep in mTxtSearchView.
    view = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onViewClicked'");
    target.mTxtSearch = Utils.castView(view, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
    mTxtSearchView = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled, so a
    // double tap sends one search. All three clickable views land in the same onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Field lookups and click wiring are interleaved in field order, and each lookup throws if its
    // id is missing or the view has the wrong type.
    target.mTvDateStart = Utils.findRequiredViewAsType(source, R.id.tv_date_start, "field 'mTvDateStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date_start, "field 'mRlDateStart' and method 'onViewClicked'");
    target.mRlDateStart = Utils.castView(view, R.id.rl_date_start, "field 'mRlDateStart'", RelativeLayout.class);
    mRlDateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_date_end, "field 'mTvDateEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date_end, "field 'mRlDateEnd' and method 'onViewClicked'");
    target.mRlDateEnd = Utils.castView(view, R.id.rl_date_end, "field 'mRlDateEnd'", RelativeLayout.class);
    mRlDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRvProfitDetail = Utils.findRequiredViewAsType(source, R.id.rv_profit_detail, "field 'mRvProfitDetail'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearchScan = Utils.findRequiredViewAsType(source, R.id.search_scan, "field 'mSearchScan'", ImageView.class);
    target.mImg01 = Utils.findRequiredViewAsType(source, R.id.img_01, "field 'mImg01'", ImageView.class);
    target.mImg02 = Utils.findRequiredViewAsType(source, R.id.img_02, "field 'mImg02'", ImageView.class);
    target.mTvTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_time_tip, "field 'mTvTimeTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitDetailActivity target = this.target;
    // target is cleared just below, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mSearchCloseBtn = null;
    target.mSearchText = null;
    target.mTxtSearch = null;
    target.mTvDateStart = null;
    target.mRlDateStart = null;
    target.mTvDateEnd = null;
    target.mRlDateEnd = null;
    target.mRvProfitDetail = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mSearchScan = null;
    target.mImg01 = null;
    target.mImg02 = null;
    target.mTvTimeTip = null;

    // Listeners are removed through the binding's own view references, because the activity's
    // matching fields were nulled above.
    mTxtSearchView.setOnClickListener(null);
    mTxtSearchView = null;
    mRlDateStartView.setOnClickListener(null);
    mRlDateStartView = null;
    mRlDateEndView.setOnClickListener(null);
    mRlDateEndView = null;
  }
}
