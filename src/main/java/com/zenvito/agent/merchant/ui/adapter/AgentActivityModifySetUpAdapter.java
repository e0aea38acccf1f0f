/*
 * Shows one editable fee row per activity entry of a merchant request, picking the row layout from
 * each entry's merchant kind. getItemViewType turns the entry's mercMold string into one of three
 * type ids, onCreateViewHolder inflates the matching layout, and onBindViewHolder writes the
 * activity name and the values of the matching fee block into the row's fields. The entry list is
 * taken from the request at construction and shared with callers through getAgentActivityResponses
 * and addActivityList.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.AgentMerchantReq;
import com.zenvito.agent.merchant.utils.LogUtils;
import com.zenvito.agent.merchant.widget.LeftAndRightEditFeeTextLayout;
import com.garvoza.jingling.network.utils.AppUtil;

import java.math.BigDecimal;
import java.util.List;

public class AgentActivityModifySetUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Type ids returned by getItemViewType; any other mold yields RecyclerView's default type 0,
     * which none of these equals.
     */
    private static final int LITTLE_MERCHANT = 10001;
    private static final int PERSON_MERCHANT = 10002;
    private static final int QY_MERCHANT = 10003;
    private Context context;
    /**
     * Rows of the list; RecyclerView position n is index n here, and every fee lookup searches
     * this same list.
     */
    private List<AgentMerchantReq.ActivityFeeBean> agentActivityResponses;
    private AgentMerchantReq agentMerchantReq;

    public AgentActivityModifySetUpAdapter(Context context, AgentMerchantReq agentMerchantReq) {
        this.context = context;
        // The list getActivityFee returns is held as is and must not be null, since getItemCount
        // calls size on it.
        agentActivityResponses = agentMerchantReq.getActivityFee();
        this.agentMerchantReq = agentMerchantReq;
    }

    public void addActivityList(List<AgentMerchantReq.ActivityFeeBean> agentActivityResponses) {
        // Appends in place, so the held list must accept additions, and redraws every row because
        // the inserted range is not reported.
        this.agentActivityResponses.addAll(agentActivityResponses);
        notifyDataSetChanged();
    }

    public List<AgentMerchantReq.ActivityFeeBean> getAgentActivityResponses() {
        // Returns the live list, not a copy, so a caller's changes to it reach this adapter on its
        // next redraw.
        return agentActivityResponses;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the normal layout when viewType matches none of the three ids.
        RecyclerView.ViewHolder recyclerView = null;
        // Micro and person rows share the normal layout and holder; only enterprise rows inflate
        // the enterprise layout with its larger set of fee fields.
        if (viewType == LITTLE_MERCHANT) {
            View parentView = LayoutInflater.from(this.context).inflate(R.layout.layout_activity_normal, parent, false);
            recyclerView = new AgentActivityNormalHolder(parentView);
        } else if (viewType == PERSON_MERCHANT) {
            View parentView = LayoutInflater.from(this.context).inflate(R.layout.layout_activity_normal, parent, false);
            recyclerView = new AgentActivityNormalHolder(parentView);
        } else if (viewType == QY_MERCHANT) {
            View parentView = LayoutInflater.from(this.context).inflate(R.layout.layout_activity_fee_qy, parent, false);
            recyclerView = new AgentActivityQyHolder(parentView);
        } else {
            View parentView = LayoutInflater.from(this.context).inflate(R.layout.layout_activity_normal, parent, false);
            recyclerView = new AgentActivityNormalHolder(parentView);
        }
        return recyclerView;
    }

    /**
     * Linear search for the first entry whose mold and activity id both equal the arguments, or
     * null when none does; activeId must be non-null since equals is called on it. With duplicates
     * the first wins: for entries [{mold "0", id "A"}, {mold "0", id "A"}], binding either
     * position reads the fees of index 0.
     */
    private AgentMerchantReq.ActivityFeeBean getFeeBeanByMerMold(String mercMold, String activeId) {
        for (int i = 0; i < agentActivityResponses.size(); i++) {
            if (mercMold.equals(agentActivityResponses.get(i).getMercMold()) &&
                    activeId.equals(agentActivityResponses.get(i).getActiveId())) {
                return agentActivityResponses.get(i);
            }
        }
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each branch finds the fee entry by the row's own activity id and the mold literal
        // matching its type, so normally the row's own entry or an earlier duplicate is found.
        if (LITTLE_MERCHANT == getItemViewType(position)) {
            AgentMerchantReq.ActivityFeeBean littleFeeBean = getFeeBeanByMerMold("3",agentActivityResponses.get(position).getActiveId());
            AgentActivityNormalHolder agentActivityNormalHolder = (AgentActivityNormalHolder) holder;
            // The name comes from the row itself, so it is shown even when the fee lookup fails.
            agentActivityNormalHolder.listAgentFeeSetPersonFee.setText(agentActivityResponses.get(position).getActivityName());
            // When the lookup or the micro fee block is null, the four fields are not written and
            // keep what the holder showed before.
            if (littleFeeBean != null) {
                AgentMerchantReq.ActivityFeeBean.OrgFeeMicroInfoBeanX orgFeeMicroInfo = littleFeeBean.getOrgFeeMicroInfo();
                if (orgFeeMicroInfo != null) {
                    // Fixed-fee fields pass 1 and rate fields pass 2 as the second argument to
                    // getBigDecimalText, in this branch and the two below.
                    agentActivityNormalHolder.leftRightEtAgentPersonQuickFee.setEtContent(AppUtil.getBigDecimalText(orgFeeMicroInfo.getMicroD0FixedFee(), 1));
                    agentActivityNormalHolder.leftRightEtAgentPersonTradeFee.setEtContent(AppUtil.getBigDecimalText(orgFeeMicroInfo.getMicroFeeRate(), 2));
                    agentActivityNormalHolder.leftRightEtAgentPersonUnitFee.setEtContent(AppUtil.getBigDecimalText(orgFeeMicroInfo.getMicroUnionFeeRate(), 2));
                    agentActivityNormalHolder.leftRightEtAgentPersonYunFee.setEtContent(AppUtil.getBigDecimalText(orgFeeMicroInfo.getMicroYunFeeRate(), 2));
                }
            }
        } else if (QY_MERCHANT == getItemViewType(position)) {
            AgentMerchantReq.ActivityFeeBean qyFeeBean = getFeeBeanByMerMold("1",agentActivityResponses.get(position).getActiveId());
            AgentActivityQyHolder agentActivityQyHolder = (AgentActivityQyHolder) holder;
            agentActivityQyHolder.listAgentFeeSetQyFee.setText(agentActivityResponses.get(position).getActivityName());
            if (qyFeeBean != null) {
                AgentMerchantReq.ActivityFeeBean.OrgFeeEnInfoBeanX orgFeeEnInfo = qyFeeBean.getOrgFeeEnInfo();
                // As in the micro branch, a null entry or a null enterprise fee block leaves every
                // field untouched.
                if (orgFeeEnInfo != null) {
                    agentActivityQyHolder.leftRightEtAgentQyT1Fee.setEtContent(AppUtil.getBigDecimalText(orgFeeEnInfo.getEnDebitT1FeeRate(), 2));
                    agentActivityQyHolder.leftRightEtAgentQyT1DebitMaxFee.setEtContent(AppUtil.getBigDecimalText(orgFeeEnInfo.getEnDebitFeeTop(), 1));
                    agentActivityQyHolder.leftRightEtAgentQyT1CreditFee.setEtContent(AppUtil.getBigDecimalText(orgFeeEnInfo.getEnCreditT1FeeRate(), 2));
                    agentActivityQyHolder.leftRightEtAgentQyD0DebitFee.setEtContent(AppUtil.getBigDecimalText(orgFeeEnInfo.getEnDebitD0FeeRate(), 2));
                    agentActivityQyHolder.leftRightEtAgentQyD0CreditFee.setEtContent(AppUtil.getBigDecimalText(orgFeeEnInfo.getEnCreditD0FeeRate(), 2));
                    agentActivityQyHolder.leftRightEtAgentYeTradeFee.setEtContent(AppUtil.getBigDecimalText(orgFeeEnInfo.getEnD0FixedFee(), 1));
                    agentActivityQyHolder.leftRightEtAgentQyYunFee.setEtContent(AppUtil.getBigDecimalText(orgFeeEnInfo.getEnYunFeeRate(), 2));
                    // Unlike the other fields, the union rate is read into a local first.
                    // A null rate clears the field.
                    BigDecimal enUnionFeeRate = orgFeeEnInfo.getEnUnionFeeRate();
                    if(enUnionFeeRate!=null){
                        agentActivityQyHolder.leftRightEtAgentQyUnitFee.setEtContent(AppUtil.getBigDecimalText(enUnionFeeRate, 2));
                    } else {
                        agentActivityQyHolder.leftRightEtAgentQyUnitFee.setEtContent(AppUtil.getBigDecimalText(null, 2));
                    }
                }
            }
        } else if (PERSON_MERCHANT == getItemViewType(position)) {
            AgentMerchantReq.ActivityFeeBean baseFeeBean = getFeeBeanByMerMold("0",agentActivityResponses.get(position).getActiveId());
            // Serializes the whole fee entry to JSON through fastjson and logs it on every bind of
            // a person row.
            LogUtils.e("baseFeeBean ==>" + JSON.toJSONString(baseFeeBean));
            AgentActivityNormalHolder agentActivityNormalHolder = (AgentActivityNormalHolder) holder;
            agentActivityNormalHolder.listAgentFeeSetPersonFee.setText(agentActivityResponses.get(position).getActivityName());
            if (baseFeeBean != null) {
                AgentMerchantReq.ActivityFeeBean.OrgFeePersonInfoBeanX orgFeePersonInfo = baseFeeBean.getOrgFeePersonInfo();
                if (orgFeePersonInfo != null) {
                    LogUtils.e("orgFeePersonInfo " + JSON.toJSONString(orgFeePersonInfo));
                    agentActivityNormalHolder.leftRightEtAgentPersonQuickFee.setEtContent(AppUtil.getBigDecimalText(orgFeePersonInfo.getPersonD0Fixed(), 1));
                    agentActivityNormalHolder.leftRightEtAgentPersonTradeFee.setEtContent(AppUtil.getBigDecimalText(orgFeePersonInfo.getPersonFeeRate(), 2));
                    agentActivityNormalHolder.leftRightEtAgentPersonUnitFee.setEtContent(AppUtil.getBigDecimalText(orgFeePersonInfo.getPersonUnionFeeRate(), 2));
                    agentActivityNormalHolder.leftRightEtAgentPersonYunFee.setEtContent(AppUtil.getBigDecimalText(orgFeePersonInfo.getPersonYunFeeRate(), 2));
                }else {
                    agentActivityNormalHolder.leftRightEtAgentPersonQuickFee.setEtContent(AppUtil.getBigDecimalText(null, 1));
                    agentActivityNormalHolder.leftRightEtAgentPersonTradeFee.setEtContent(AppUtil.getBigDecimalText(null, 2));
                    agentActivityNormalHolder.leftRightEtAgentPersonUnitFee.setEtContent(AppUtil.getBigDecimalText(null, 2));
                    agentActivityNormalHolder.leftRightEtAgentPersonYunFee.setEtContent(AppUtil.getBigDecimalText(null, 2));
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        //0-个人 1-企业 3-小微
        String mercMold = agentActivityResponses.get(position).getMercMold();
        // Comparing from the literal side lets a null mold reach the default type instead of
        // throwing.
        if ("0".equals(mercMold)) {
            return PERSON_MERCHANT;
        } else if ("1".equals(mercMold)) {
            return QY_MERCHANT;
        } else if ("3".equals(mercMold)) {
            return LITTLE_MERCHANT;
        }
        // RecyclerView's default type is 0, so an unknown mold gets the normal layout from
        // onCreateViewHolder and onBindViewHolder writes nothing into it.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including those whose mold maps to no known type.
        return agentActivityResponses.size();
    }

    /**
     * Holder for enterprise rows; the ten fields are public so the adapter can write to them
     * directly, and they are filled by ButterKnife.bind in the constructor.
     */
    public static class AgentActivityQyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.list_agent_fee_set_qy_fee)
        public TextView listAgentFeeSetQyFee;
        @BindView(R.id.leftRightEt_agent_qy_t1_fee)
        public LeftAndRightEditFeeTextLayout leftRightEtAgentQyT1Fee;
        @BindView(R.id.leftRightEt_agent_qy_t1_debit_max_fee)
        public LeftAndRightEditFeeTextLayout leftRightEtAgentQyT1DebitMaxFee;
        @BindView(R.id.leftRightEt_agent_qy_t1_credit_fee)
        public LeftAndRightEditFeeTextLayout leftRightEtAgentQyT1CreditFee;
        @BindView(R.id.leftRightEt_agent_qy_t1_credit_max_fee)
        public LeftAndRightEditFeeTextLayout leftRightEtAgentQyT1CreditMaxFee;
        @BindView(R.id.leftRightEt_agent_qy_d0_debit_fee)
        public LeftAndRightEditFeeTextLayout leftRightEtAgentQyD0DebitFee;
        @BindView(R.id.leftRightEt_agent_qy_d0_credit_fee)
        public LeftAndRightEditFeeTextLayout leftRightEtAgentQyD0CreditFee;
        @BindView(R.id.leftRightEt_agent_ye_trade_fee)
        public LeftAndRightEditFeeTextLayout leftRightEtAgentYeTradeFee;
        @BindView(R.id.leftRightEt_agent_qy_yun_fee)
        public LeftAndRightEditFeeTextLayout leftRightEtAgentQyYunFee;
        @BindView(R.id.leftRightEt_agent_qy_unit_fee)
        public LeftAndRightEditFeeTextLayout leftRightEtAgentQyUnitFee;

        public AgentActivityQyHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before the holder is returned, since onBindViewHolder reads these fields
            // right away and they are null until bound.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder shared by person and micro rows: both kinds write their own fee values into the same
     * five fields named for person fees.
     */
    public static class AgentActivityNormalHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.list_agent_fee_set_person_fee)
        public TextView listAgentFeeSetPersonFee;
        @BindView(R.id.leftRightEt_agent_person_trade_fee)
        public LeftAndRightEditFeeTextLayout leftRightEtAgentPersonTradeFee;
        @BindView(R.id.leftRightEt_agent_person_quick_fee)
        public LeftAndRightEditFeeTextLayout leftRightEtAgentPersonQuickFee;
        @BindView(R.id.leftRightEt_agent_person_yun_fee)
        public LeftAndRightEditFeeTextLayout leftRightEtAgentPersonYunFee;
        @BindView(R.id.leftRightEt_agent_person_unit_fee)
        public LeftAndRightEditFeeTextLayout leftRightEtAgentPersonUnitFee;

        public AgentActivityNormalHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
