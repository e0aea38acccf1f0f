/*
 * Binds AgentQueryActivity's annotated fields and click handlers to views found under a source
 * view, and releases them in unbind. The one-argument constructor uses the activity window's decor
 * view as that source. The two clickable views are kept in their own fields so that unbind can
 * detach their listeners.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class AgentQueryActivity_ViewBinding implements Unbinder {
  private AgentQueryActivity target;

  private View view2131296381;

  private View view2131296390;

  @UiThread
  public AgentQueryActivity_ViewBinding(AgentQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentQueryActivity_ViewBinding(final AgentQueryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The same view serves as both
    // the field and the click target.
    view = Utils.findRequiredView(source, R.id.agent_search_close_btn, "field 'agentSearchCloseBtn' and method 'clearInputContent'");
    target.agentSearchCloseBtn = Utils.castView(view, R.id.agent_search_close_btn, "field 'agentSearchCloseBtn'", ImageView.class);
    view2131296381 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so rapid
    // taps run clearInputContent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearInputContent();
      }
    });
    target.agentSearchText = Utils.findRequiredViewAsType(source, R.id.agent_search_text, "field 'agentSearchText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.agent_txt_search, "field 'agentTxtSearch' and method 'goToSearch'");
    target.agentTxtSearch = Utils.castView(view, R.id.agent_txt_search, "field 'agentTxtSearch'", TextView.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSearch();
      }
    });
    target.agentQueryRecycleview = Utils.findRequiredViewAsType(source, R.id.agent_query_recycleview, "field 'agentQueryRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentQueryActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agentSearchCloseBtn = null;
    target.agentSearchText = null;
    target.agentTxtSearch = null;
    target.agentQueryRecycleview = null;

    // Removing the listeners means the stored views no longer call into the activity after
    // unbinding.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
