/*
 * Assigns HtmlActivity's eight @BindView fields from views found by id in a view tree, and clears
 * them again. The one-argument constructor searches the activity's window decor view. unbind nulls
 * every field and can succeed only once.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.ui.widget.RxTextAutoZoom;

public class HtmlActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the binding as cleared.
   */
  private HtmlActivity target;

  @UiThread
  public HtmlActivity_ViewBinding(HtmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HtmlActivity_ViewBinding(HtmlActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to be present with the stated type, and the quoted text names the
    // field in the failure message.
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mRxTextAutoZoom = Utils.findRequiredViewAsType(source, R.id.afet_tv_title, "field 'mRxTextAutoZoom'", RxTextAutoZoom.class);
    target.mLlIncludeTitle = Utils.findRequiredViewAsType(source, R.id.ll_include_title, "field 'mLlIncludeTitle'", LinearLayout.class);
    target.pbWebBase = Utils.findRequiredViewAsType(source, R.id.pb_web_base, "field 'pbWebBase'", ProgressBar.class);
    target.webBase = Utils.findRequiredViewAsType(source, R.id.web_base, "field 'webBase'", WebView.class);
    target.mLlWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'mLlWeb'", LinearLayout.class);
    target.mActivityWebView = Utils.findRequiredViewAsType(source, R.id.activity_web_view, "field 'mActivityWebView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view reference so the activity no longer points into its layout.
    target.mIvFinish = null;
    target.mIvClose = null;
    target.mRxTextAutoZoom = null;
    target.mLlIncludeTitle = null;
    target.pbWebBase = null;
    target.webBase = null;
    target.mLlWeb = null;
    target.mActivityWebView = null;
  }
}
