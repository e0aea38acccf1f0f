/*
 * Looks up the purchase screen's views by id under a root view, casts each to its widget type and
 * stores it on a TerminalPurchaseActivity, and sends clicks on three of them to the activity's
 * onViewClicked. The constructor does all lookups in one pass, and any missing id or wrong type
 * throws at once. The three clickable views are also kept in this object so that unbind can detach
 * their listeners. unbind may run only once after construction: it nulls every bound field,
 * removes those listeners and clears the target, and a second call throws.
 */
package com.zenvito.agent.merchant.ui.activities.terminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.LeftAndRightEditTextLayout;
import com.zenvito.agent.merchant.widget.LeftCenterLayout;

public class TerminalPurchaseActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, and that null is how a repeated unbind is detected.
     */
    private TerminalPurchaseActivity target;

    /**
     * Kept only so unbind can remove this view's click listener; the views bound without a
     * listener need no such handle.
     */
    private View layoutActivityView;
    private View layoutSpecfitModelView;
    private View btnApplyTerminalView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the required lookups fail.
     */
    @UiThread
    public TerminalPurchaseActivity_ViewBinding(TerminalPurchaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TerminalPurchaseActivity_ViewBinding(final TerminalPurchaseActivity target, View source) {
        this.target = target;
        View view;
        // The description string only feeds the error message raised when the id is absent from
        // the layout.
        view = Utils.findRequiredView(source,R.id.layout_activity,"field 'mLayoutActivity' and method 'onViewClicked'");
        target.mLayoutActivity = Utils.castView(view,R.id.layout_activity,"field 'mLayoutActivity'",LeftCenterLayout.class);
        layoutActivityView = view;
        // The debouncing listener ignores repeat clicks that arrive before the main thread has run
        // again, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All three clickable views share onViewClicked, so the activity must tell them
                // apart by the clicked view's id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source,R.id.layout_specfit_model,"field 'mLayoutSpecfitModel' and method 'onViewClicked'");
        target.mLayoutSpecfitModel = Utils.castView(view,R.id.layout_specfit_model,"field 'mLayoutSpecfitModel'",LeftCenterLayout.class);
        layoutSpecfitModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Finds and casts in one call; no listener is attached, so no handle is kept for unbind.
        target.mLayoutPurchaseCount = Utils.findRequiredViewAsType(source,R.id.layout_purchase_count,"field 'mLayoutPurchaseCount'",LeftAndRightEditTextLayout.class);
        target.mLayoutUnitPrice = Utils.findRequiredViewAsType(source, R.id.layout_unit_price, "field 'mLayoutUnitPrice'", LeftCenterLayout.class);
        target.mLayoutAllPrice = Utils.findRequiredViewAsType(source, R.id.layout_all_price, "field 'mLayoutAllPrice'", LeftCenterLayout.class);
        target.mLayoutFirstPayment = Utils.findRequiredViewAsType(source, R.id.layout_first_payment, "field 'mLayoutFirstPayment'", LeftCenterLayout.class);
        target.mLayoutStagesCount = Utils.findRequiredViewAsType(source, R.id.layout_stages_count, "field 'mLayoutStagesCount'", LeftCenterLayout.class);
        target.mLayoutStagesSum = Utils.findRequiredViewAsType(source, R.id.layout_stages_sum, "field 'mLayoutStagesSum'", LeftCenterLayout.class);
        // The apply button follows the same find, cast, keep and listen steps as the two layouts
        // above.
        view = Utils.findRequiredView(source,R.id.btn_apply_terminal,"field 'mBtnApplyTerminal' and method 'onViewClicked'");
        target.mBtnApplyTerminal = Utils.castView(view,R.id.btn_apply_terminal,"field 'mBtnApplyTerminal'",Button.class);
        btnApplyTerminalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The stage and type radio groups and their buttons are bound for reading state only;
        // their checks produce no callbacks here.
        target.mRlStage = Utils.findRequiredViewAsType(source, R.id.rl_stage, "field 'mRlStage'", RelativeLayout.class);
        target.mLlStageLayout = Utils.findRequiredViewAsType(source, R.id.ll_stage_layout, "field 'mLlStageLayout'", LinearLayout.class);
        target.mRbStageOne = Utils.findRequiredViewAsType(source, R.id.rb_stage_one, "field 'mRbStageOne'", RadioButton.class);
        target.mRbStageTwo = Utils.findRequiredViewAsType(source, R.id.rb_stage_two, "field 'mRbStageTwo'", RadioButton.class);
        target.mRgStageMethod = Utils.findRequiredViewAsType(source, R.id.rg_stage_method, "field 'mRgStageMethod'", RadioGroup.class);
        target.mRbTypeOne = Utils.findRequiredViewAsType(source, R.id.rb_type_one, "field 'mRbTypeOne'", RadioButton.class);
        target.mRbTypeTwo = Utils.findRequiredViewAsType(source, R.id.rb_type_two, "field 'mRbTypeTwo'", RadioButton.class);
        target.mRgTypeMethod = Utils.findRequiredViewAsType(source, R.id.rg_type_method, "field 'mRgTypeMethod'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TerminalPurchaseActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the view handles that
        // were nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the object counts as unbound even if a later
        // step throws.
        this.target = null;

        target.mLayoutActivity = null;
        target.mLayoutSpecfitModel = null;
        target.mLayoutPurchaseCount = null;
        target.mLayoutUnitPrice = null;
        target.mLayoutAllPrice = null;
        target.mLayoutFirstPayment = null;
        target.mLayoutStagesCount = null;
        target.mLayoutStagesSum = null;
        target.mBtnApplyTerminal = null;
        target.mRlStage = null;
        target.mLlStageLayout = null;
        target.mRbStageOne = null;
        target.mRbStageTwo = null;
        target.mRgStageMethod = null;
        target.mRbTypeOne = null;
        target.mRbTypeTwo = null;
        target.mRgTypeMethod = null;

        // Removing the listener drops the anonymous class's reference to the activity, so a
        // surviving view no longer keeps it reachable.
        layoutActivityView.setOnClickListener(null);
        layoutActivityView = null;
        layoutSpecfitModelView.setOnClickListener(null);
        layoutSpecfitModelView = null;
        btnApplyTerminalView.setOnClickListener(null);
        btnApplyTerminalView = null;
    }
}
