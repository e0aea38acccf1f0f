/*
 * Wires MemberFragment's header views and menu rows to its fields and click handlers, and undoes
 * that wiring on unbind. The constructor looks up each view by id in the inflated source tree and
 * stores it on the target. For each clickable row it also keeps its own reference, so the listener
 * can still be removed after the target's fields are cleared. Create it once the fragment's layout
 * exists, and call unbind once when the views go away, because a second unbind throws.
 */
package com.zenvito.agent.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.MenuItemView;

public class MemberFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private MemberFragment target;

  /**
   * Each of these View fields holds a clickable row privately, so unbind can detach its listener
   * without relying on the fragment's fields, which it nulls first.
   */
  private View memberMenuInfoView;

  private View memberMenuZcView;

  private View memberMenuYjView;

  private View memberMenuModifyPsdView;

  private View memberMenuPushView;

  private View memberMenuKfView;

  private View memberMenuAboutView;

  private View memberMenuTxView;

  @UiThread
  public MemberFragment_ViewBinding(final MemberFragment target, View source) {
    this.target = target;

    // Reused for each clickable row: the row is found once, cast into the target field where one
    // exists, then given its listener.
    View view;
    // findRequiredViewAsType fails with an exception carrying the quoted description if the id is
    // missing or the view has another type, so a layout change shows up here rather than as a
    // later null.
    target.memberUserIcon = Utils.findRequiredViewAsType(source, R.id.member_user_icon, "field 'memberUserIcon'", ImageView.class);
    target.memberUserTvName = Utils.findRequiredViewAsType(source, R.id.member_user_tv_name, "field 'memberUserTvName'", TextView.class);
    target.memberUserTvNumber = Utils.findRequiredViewAsType(source, R.id.member_user_tv_number, "field 'memberUserTvNumber'", TextView.class);
    target.memberTopLayout = Utils.findRequiredViewAsType(source, R.id.member_top_layout, "field 'memberTopLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.member_menu_info, "field 'memberMenuInfo' and method 'goToUserInfo'");
    target.memberMenuInfo = Utils.castView(view, R.id.member_menu_info, "field 'memberMenuInfo'", MenuItemView.class);
    memberMenuInfoView = view;
    // DebouncingOnClickListener suppresses clicks that follow too quickly, so a fast double tap on
    // this row calls goToUserInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.member_menu_zc, "field 'memberMenuZc' and method 'goToZc'");
    target.memberMenuZc = Utils.castView(view, R.id.member_menu_zc, "field 'memberMenuZc'", MenuItemView.class);
    memberMenuZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToZc();
      }
    });
    view = Utils.findRequiredView(source, R.id.member_menu_yj, "field 'memberMenuYj' and method 'goToYijian'");
    target.memberMenuYj = Utils.castView(view, R.id.member_menu_yj, "field 'memberMenuYj'", MenuItemView.class);
    memberMenuYjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToYijian();
      }
    });
    view = Utils.findRequiredView(source, R.id.member_menu_modify_psd, "field 'memberMenuModifyPsd' and method 'goToModifyPsd'");
    target.memberMenuModifyPsd = Utils.castView(view, R.id.member_menu_modify_psd, "field 'memberMenuModifyPsd'", MenuItemView.class);
    memberMenuModifyPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToModifyPsd();
      }
    });
    view = Utils.findRequiredView(source, R.id.member_menu_push, "field 'memberMenuPush' and method 'goToPushSet'");
    target.memberMenuPush = Utils.castView(view, R.id.member_menu_push, "field 'memberMenuPush'", MenuItemView.class);
    memberMenuPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPushSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.member_menu_kf, "field 'memberMenuKf' and method 'goToContact'");
    target.memberMenuKf = Utils.castView(view, R.id.member_menu_kf, "field 'memberMenuKf'", MenuItemView.class);
    memberMenuKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.member_menu_about, "field 'memberMenuAbout' and method 'goToAbout'");
    target.memberMenuAbout = Utils.castView(view, R.id.member_menu_about, "field 'memberMenuAbout'", MenuItemView.class);
    memberMenuAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAbout();
      }
    });
    // The member_menu_tx row has no target field and is looked up only to attach goToWithdrawal.
    // That is why unbind clears no field for it but still detaches its listener.
    view = Utils.findRequiredView(source, R.id.member_menu_tx, "method 'goToWithdrawal'");
    memberMenuTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToWithdrawal();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberFragment target = this.target;
    // this.target is nulled right after this check, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the old view tree.
    target.memberUserIcon = null;
    target.memberUserTvName = null;
    target.memberUserTvNumber = null;
    target.memberTopLayout = null;
    target.memberMenuInfo = null;
    target.memberMenuZc = null;
    target.memberMenuYj = null;
    target.memberMenuModifyPsd = null;
    target.memberMenuPush = null;
    target.memberMenuKf = null;
    target.memberMenuAbout = null;

    // Each listener is an anonymous class that holds the target, so removing it breaks the link
    // from the view back to the fragment.
    memberMenuInfoView.setOnClickListener(null);
    memberMenuInfoView = null;
    memberMenuZcView.setOnClickListener(null);
    memberMenuZcView = null;
    memberMenuYjView.setOnClickListener(null);
    memberMenuYjView = null;
    memberMenuModifyPsdView.setOnClickListener(null);
    memberMenuModifyPsdView = null;
    memberMenuPushView.setOnClickListener(null);
    memberMenuPushView = null;
    memberMenuKfView.setOnClickListener(null);
    memberMenuKfView = null;
    memberMenuAboutView.setOnClickListener(null);
    memberMenuAboutView = null;
    memberMenuTxView.setOnClickListener(null);
    memberMenuTxView = null;
  }
}
