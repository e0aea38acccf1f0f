/*
 * Binds AgentBasicActivity's annotated fields to the views found under a root view, and wires the
 * confirm button so that a click calls OnViewClicked. The one-argument constructor passes the
 * activity window's decor view as that root, and the two-argument constructor does the lookups.
 * unbind reverses all of this: it nulls each bound field, detaches the click listener and clears
 * target, and it may run only once per binding.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class AgentBasicActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this field, and a null value marks the bindings as already released.
     */
    private AgentBasicActivity target;

    /**
     * This holds the confirm button so that unbind can still detach its listener after the
     * target's own field has been nulled.
     */
    private View view2131296345;

    @UiThread
    public AgentBasicActivity_ViewBinding(AgentBasicActivity target) {
        // The decor view is the window's top-level view, so every id in the activity's layout can
        // be found under it once the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentBasicActivity_ViewBinding(final AgentBasicActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent under source or if the view is not of
        // the stated class. The quoted string names the field in that error.
        target.agentBasicTvNumber = Utils.findRequiredViewAsType(source, R.id.agent_basic_tv_number, "field 'agentBasicTvNumber'", TextView.class);
        target.agentBasicNumLayout = Utils.findRequiredViewAsType(source, R.id.agent_basic_num_layout, "field 'agentBasicNumLayout'", ConstraintLayout.class);
        target.agentBasicTvName = Utils.findRequiredViewAsType(source, R.id.agent_basic_tv_name, "field 'agentBasicTvName'", TextView.class);
        target.agentBasicNameLayout = Utils.findRequiredViewAsType(source, R.id.agent_basic_name_layout, "field 'agentBasicNameLayout'", ConstraintLayout.class);
        target.agentBasicTvTime = Utils.findRequiredViewAsType(source, R.id.agent_basic_tv_time, "field 'agentBasicTvTime'", TextView.class);
        target.agentBasicIncomeLayout = Utils.findRequiredViewAsType(source, R.id.agent_basic_income_layout, "field 'agentBasicIncomeLayout'", ConstraintLayout.class);
        target.agentBasicEtContactName = Utils.findRequiredViewAsType(source, R.id.agent_basic_et_contact_name, "field 'agentBasicEtContactName'", EditText.class);
        target.agentBasicContactNameLayout = Utils.findRequiredViewAsType(source, R.id.agent_basic_contact_name_layout, "field 'agentBasicContactNameLayout'", ConstraintLayout.class);
        target.agentBasicEtContactNumber = Utils.findRequiredViewAsType(source, R.id.agent_basic_et_contact_number, "field 'agentBasicEtContactNumber'", EditText.class);
        target.agentBasicContactNumberLayout = Utils.findRequiredViewAsType(source, R.id.agent_basic_contact_number_layout, "field 'agentBasicContactNumberLayout'", ConstraintLayout.class);
        target.agentBasicEtAddress = Utils.findRequiredViewAsType(source, R.id.agent_basic_et_address, "field 'agentBasicEtAddress'", EditText.class);
        target.agentBasicAdressLayout = Utils.findRequiredViewAsType(source, R.id.agent_basic_adress_layout, "field 'agentBasicAdressLayout'", ConstraintLayout.class);
        target.agentBasicTvProfileDay = Utils.findRequiredViewAsType(source, R.id.agent_basic_tv_profile_day, "field 'agentBasicTvProfileDay'", TextView.class);
        target.agentBasicProfileDayLayout = Utils.findRequiredViewAsType(source, R.id.agent_basic_profile_day_layout, "field 'agentBasicProfileDayLayout'", ConstraintLayout.class);
        target.agentBasicTvProfileMonth = Utils.findRequiredViewAsType(source, R.id.agent_basic_tv_profile_month, "field 'agentBasicTvProfileMonth'", TextView.class);
        target.agentBasicProfileMonthLayout = Utils.findRequiredViewAsType(source, R.id.agent_basic_profile_month_layout, "field 'agentBasicProfileMonthLayout'", ConstraintLayout.class);
        // The button is looked up once as a plain View to attach the listener and is then cast for
        // the field. The description names both uses so that a failure message covers each.
        view = Utils.findRequiredView(source, R.id.agent_basic_btn_confirm, "field 'agentBasicBtnConfirm' and method 'OnViewClicked'");
        target.agentBasicBtnConfirm = Utils.castView(view, R.id.agent_basic_btn_confirm, "field 'agentBasicBtnConfirm'", Button.class);
        view2131296345 = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables it, so a quick double tap triggers only one OnViewClicked and therefore one
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AgentBasicActivity target = this.target;
        // A second unbind call throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that this binding no longer keeps a reference to
        // the activity.
        this.target = null;

        target.agentBasicTvNumber = null;
        target.agentBasicNumLayout = null;
        target.agentBasicTvName = null;
        target.agentBasicNameLayout = null;
        target.agentBasicTvTime = null;
        target.agentBasicIncomeLayout = null;
        target.agentBasicEtContactName = null;
        target.agentBasicContactNameLayout = null;
        target.agentBasicEtContactNumber = null;
        target.agentBasicContactNumberLayout = null;
        target.agentBasicEtAddress = null;
        target.agentBasicAdressLayout = null;
        target.agentBasicTvProfileDay = null;
        target.agentBasicProfileDayLayout = null;
        target.agentBasicTvProfileMonth = null;
        target.agentBasicProfileMonthLayout = null;
        target.agentBasicBtnConfirm = null;

        // Removing the listener drops the anonymous class, which holds a reference to the activity
        // through the captured final target parameter.
        view2131296345.setOnClickListener(null);
        view2131296345 = null;
    }
}
