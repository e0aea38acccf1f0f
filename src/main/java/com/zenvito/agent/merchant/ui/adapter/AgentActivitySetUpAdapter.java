/*
 * Shows one row per activity in a RecyclerView, each row holding the activity name and editable
 * fee fields laid out for a merchant kind. getItemViewType maps each item's mercMold code to a
 * view type, onCreateViewHolder picks a layout and holder for that type, and onBindViewHolder
 * fills the holder. The setNormalValue flag, fixed at construction, chooses the fee source. It is
 * either the base fees in the AgentMerchantReq, indexed by merchant kind, or per-activity fees
 * parsed from a JSON list kept in shared storage under TEMP_CACHE_FEE_INFO. Items can be appended
 * later, which rebinds every row.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.AgentActivityResponse;
import com.zenvito.agent.merchant.model.AgentMerchantReq;
import com.zenvito.agent.merchant.utils.LogUtils;
import com.zenvito.agent.merchant.widget.LeftAndRightEditFeeTextLayout;
import com.garvoza.jingling.network.tools.SharedUtil;
import com.garvoza.jingling.network.utils.AppUtil;

import java.util.List;

public class AgentActivitySetUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so the caller's list and this adapter change together, both
     * through addAgentActivityResponses and through outside edits.
     */
    private List<AgentActivityResponse.ListBean> agentActivityResponses;
    private AgentMerchantReq agentMerchantReq;
    /**
     * View type codes returned by getItemViewType. They differ from the 0 the base adapter returns
     * for codes this class does not know.
     */
    private static final int LITTLE_MERCHANT = 10001;
    private static final int PERSON_MERCHANT = 10002;
    private static final int QY_MERCHANT = 10003;
    /**
     * True, the default, fills rows from the request's base fees. False fills them from the cached
     * per-activity fees.
     */
    private boolean setNormalValue = true;


    public AgentActivitySetUpAdapter(Context context, List<AgentActivityResponse.ListBean> agentActivityResponses, com.zenvito.agent.merchant.model.AgentMerchantReq agentMerchantReq) {
        this.context = context;
        this.agentActivityResponses = agentActivityResponses;
        this.agentMerchantReq = agentMerchantReq;
    }

    /**
     * Same as the three-argument constructor but lets the caller choose the fee source. Pass false
     * to show cached activity fees instead of base fees.
     */
    public AgentActivitySetUpAdapter(Context context, List<AgentActivityResponse.ListBean> agentActivityResponses, com.zenvito.agent.merchant.model.AgentMerchantReq agentMerchantReq, boolean setNormalValue) {
        this.context = context;
        this.agentActivityResponses = agentActivityResponses;
        this.agentMerchantReq = agentMerchantReq;
        this.setNormalValue = setNormalValue;
    }

    /**
     * Appends to the shared list, so that list must support addAll. notifyDataSetChanged then
     * rebinds every row, not only the new ones.
     */
    public void addAgentActivityResponses(List<AgentActivityResponse.ListBean> agentActivityResponseList) {
        this.agentActivityResponses.addAll(agentActivityResponseList);
        notifyDataSetChanged();
    }

    /**
     * viewType is one of the three codes from getItemViewType. The two normal types inflate the
     * same layout into the same holder class, as does any other type.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == LITTLE_MERCHANT) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_activity_normal, parent, false);
            viewHolder = new AgentActivityNormalHolder(inflate);
        } else if (viewType == PERSON_MERCHANT) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_activity_normal, parent, false);
            viewHolder = new AgentActivityNormalHolder(inflate);
        } else if (viewType == QY_MERCHANT) {
            // Only the enterprise type gets the wider layout and its holder, and the casts in
            // onBindViewHolder rely on this pairing.
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_activity_fee_qy, parent, false);
            viewHolder = new AgentActivityQyHolder(inflate);
        } else {
            // Unknown mercMold codes arrive here as view type 0. For example, mercMold "2" builds
            // a normal row, but onBindViewHolder has no branch for 0, so the row's name and fees
            // are never set.
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_activity_normal, parent, false);
            viewHolder = new AgentActivityNormalHolder(inflate);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The flag is read on every bind, so every row of one adapter uses the same fee source.
        if (setNormalValue) {
            // Base fees are read by position: index 0 holds person fees, 1 enterprise fees and 2
            // micro fees, the order the fee screen builds. The list needs an entry at the index of
            // every type that appears in the rows.
            List<AgentMerchantReq.BaseFeeBean> baseFee = agentMerchantReq.getBaseFee();
            // The view type is recomputed from the item at bind time. It must still match the type
            // the holder was created for, or the holder casts below throw ClassCastException.
            if (LITTLE_MERCHANT == getItemViewType(position)) {
                // The micro merchant row reads index 2.
                AgentMerchantReq.BaseFeeBean.OrgFeeMicroInfoBean orgFeeMicroInfoBean = baseFee.get(2).getOrgFeeMicroInfo();
                AgentActivityNormalHolder agentActivityNormalHolder = (AgentActivityNormalHolder) holder;
                agentActivityNormalHolder.listAgentFeeSetPersonFee.setText(agentActivityResponses.get(position).getActivityName());
                // Fixed amounts and the debit cap pass 1 to getBigDecimalText and rates pass 2,
                // and this split is the same in every branch.
                agentActivityNormalHolder.leftRightEtAgentPersonQuickFee.setEtContent(AppUtil.getBigDecimalText(orgFeeMicroInfoBean.getMicroD0FixedFee(), 1));
                agentActivityNormalHolder.leftRightEtAgentPersonTradeFee.setEtContent(AppUtil.getBigDecimalText(orgFeeMicroInfoBean.getMicroFeeRate(), 2));
                agentActivityNormalHolder.leftRightEtAgentPersonUnitFee.setEtContent(AppUtil.getBigDecimalText(orgFeeMicroInfoBean.getMicroUnionFeeRate(), 2));
                agentActivityNormalHolder.leftRightEtAgentPersonYunFee.setEtContent(AppUtil.getBigDecimalText(orgFeeMicroInfoBean.getMicroYunFeeRate(), 2));
            } else if (QY_MERCHANT == getItemViewType(position)) {
                // The enterprise row reads index 1 and fills every enterprise field except the T1
                // credit maximum, which no fee bean holds.
                AgentMerchantReq.BaseFeeBean.OrgFeeEnInfoBean orgFeeEnInfoBean = baseFee.get(1).getOrgFeeEnInfo();
                AgentActivityQyHolder agentActivityQyHolder = (AgentActivityQyHolder) holder;
                agentActivityQyHolder.listAgentFeeSetQyFee.setText(agentActivityResponses.get(position).getActivityName());
                agentActivityQyHolder.leftRightEtAgentQyT1Fee.setEtContent(AppUtil.getBigDecimalText(orgFeeEnInfoBean.getEnDebitT1FeeRate(), 2));
                agentActivityQyHolder.leftRightEtAgentQyT1DebitMaxFee.setEtContent(AppUtil.getBigDecimalText(orgFeeEnInfoBean.getEnDebitFeeTop(), 1));
                agentActivityQyHolder.leftRightEtAgentQyT1CreditFee.setEtContent(AppUtil.getBigDecimalText(orgFeeEnInfoBean.getEnCreditT1FeeRate(), 2));
                agentActivityQyHolder.leftRightEtAgentQyD0DebitFee.setEtContent(AppUtil.getBigDecimalText(orgFeeEnInfoBean.getEnDebitD0FeeRate(), 2));
                agentActivityQyHolder.leftRightEtAgentQyD0CreditFee.setEtContent(AppUtil.getBigDecimalText(orgFeeEnInfoBean.getEnCreditD0FeeRate(), 2));
                agentActivityQyHolder.leftRightEtAgentYeTradeFee.setEtContent(AppUtil.getBigDecimalText(orgFeeEnInfoBean.getEnD0FixedFee(), 1));
                agentActivityQyHolder.leftRightEtAgentQyYunFee.setEtContent(AppUtil.getBigDecimalText(orgFeeEnInfoBean.getEnYunFeeRate(), 2));
                agentActivityQyHolder.leftRightEtAgentQyUnitFee.setEtContent(AppUtil.getBigDecimalText(orgFeeEnInfoBean.getEnUnionFeeRate(), 2));
            } else if (PERSON_MERCHANT == getItemViewType(position)) {
                // The person row reads index 0. It shares its holder with the micro row, which is
                // why both fill the same four edit fields from different beans.
                AgentMerchantReq.BaseFeeBean.OrgFeePersonInfoBean orgFeePersonInfoBean = baseFee.get(0).getOrgFeePersonInfo();
                // Logs the whole person fee bean as JSON each time a person row is bound.
                LogUtils.e("orgFeePersonInfo " + JSON.toJSONString(orgFeePersonInfoBean));
                AgentActivityNormalHolder agentActivityNormalHolder = (AgentActivityNormalHolder) holder;
                agentActivityNormalHolder.listAgentFeeSetPersonFee.setText(agentActivityResponses.get(position).getActivityName());
                agentActivityNormalHolder.leftRightEtAgentPersonQuickFee.setEtContent(AppUtil.getBigDecimalText(orgFeePersonInfoBean.getPersonD0Fixed(), 1));
                agentActivityNormalHolder.leftRightEtAgentPersonTradeFee.setEtContent(AppUtil.getBigDecimalText(orgFeePersonInfoBean.getPersonFeeRate(), 2));
                agentActivityNormalHolder.leftRightEtAgentPersonUnitFee.setEtContent(AppUtil.getBigDecimalText(orgFeePersonInfoBean.getPersonUnionFeeRate(), 2));
                agentActivityNormalHolder.leftRightEtAgentPersonYunFee.setEtContent(AppUtil.getBigDecimalText(orgFeePersonInfoBean.getPersonYunFeeRate(), 2));
            }
        } else {
            // Cached mode sets the name first. A row with no cached entry, or with an entry
            // lacking the matching fee block, still shows its name while its fee fields keep
            // whatever text they already hold.
            if (LITTLE_MERCHANT == getItemViewType(position)) {
                AgentActivityNormalHolder agentActivityNormalHolder = (AgentActivityNormalHolder) holder;
                agentActivityNormalHolder.listAgentFeeSetPersonFee.setText(agentActivityResponses.get(position).getActivityName());
                // Each bind re-reads and re-parses the whole cached list to find this row's entry
                // by activity id.
                AgentMerchantReq.ActivityFeeBean cacheFeeObject = getCacheFeeObject(agentActivityResponses.get(position).getActivityId());
                if (cacheFeeObject != null) {
                    // Only the micro block of the cached entry is used here, and a null block
                    // leaves the fee fields as they are.
                    AgentMerchantReq.ActivityFeeBean.OrgFeeMicroInfoBeanX orgFeeMicroInfo = cacheFeeObject.getOrgFeeMicroInfo();
                    if (orgFeeMicroInfo != null) {
                        agentActivityNormalHolder.leftRightEtAgentPersonQuickFee.setEtContent(AppUtil.getBigDecimalText(orgFeeMicroInfo.getMicroD0FixedFee(), 1));
                        agentActivityNormalHolder.leftRightEtAgentPersonTradeFee.setEtContent(AppUtil.getBigDecimalText(orgFeeMicroInfo.getMicroFeeRate(), 2));
                        agentActivityNormalHolder.leftRightEtAgentPersonUnitFee.setEtContent(AppUtil.getBigDecimalText(orgFeeMicroInfo.getMicroUnionFeeRate(), 2));
                        agentActivityNormalHolder.leftRightEtAgentPersonYunFee.setEtContent(AppUtil.getBigDecimalText(orgFeeMicroInfo.getMicroYunFeeRate(), 2));
                    }
                }
            } else if (QY_MERCHANT == getItemViewType(position)) {

                AgentActivityQyHolder agentActivityQyHolder = (AgentActivityQyHolder) holder;
                agentActivityQyHolder.listAgentFeeSetQyFee.setText(agentActivityResponses.get(position).getActivityName());
                AgentMerchantReq.ActivityFeeBean cacheFeeObject = getCacheFeeObject(agentActivityResponses.get(position).getActivityId());
                if (cacheFeeObject != null) {
                    // The enterprise block of the cached entry fills the same eight fields as the
                    // base-fee branch, leaving the T1 credit maximum untouched.
                    AgentMerchantReq.ActivityFeeBean.OrgFeeEnInfoBeanX orgFeeEnInfoBean = cacheFeeObject.getOrgFeeEnInfo();
                    if (orgFeeEnInfoBean != null) {
                        agentActivityQyHolder.leftRightEtAgentQyT1Fee.setEtContent(AppUtil.getBigDecimalText(orgFeeEnInfoBean.getEnDebitT1FeeRate(), 2));
                        agentActivityQyHolder.leftRightEtAgentQyT1DebitMaxFee.setEtContent(AppUtil.getBigDecimalText(orgFeeEnInfoBean.getEnDebitFeeTop(), 1));
                        agentActivityQyHolder.leftRightEtAgentQyT1CreditFee.setEtContent(AppUtil.getBigDecimalText(orgFeeEnInfoBean.getEnCreditT1FeeRate(), 2));
                        agentActivityQyHolder.leftRightEtAgentQyD0DebitFee.setEtContent(AppUtil.getBigDecimalText(orgFeeEnInfoBean.getEnDebitD0FeeRate(), 2));
                        agentActivityQyHolder.leftRightEtAgentQyD0CreditFee.setEtContent(AppUtil.getBigDecimalText(orgFeeEnInfoBean.getEnCreditD0FeeRate(), 2));
                        agentActivityQyHolder.leftRightEtAgentYeTradeFee.setEtContent(AppUtil.getBigDecimalText(orgFeeEnInfoBean.getEnD0FixedFee(), 1));
                        agentActivityQyHolder.leftRightEtAgentQyYunFee.setEtContent(AppUtil.getBigDecimalText(orgFeeEnInfoBean.getEnYunFeeRate(), 2));
                        agentActivityQyHolder.leftRightEtAgentQyUnitFee.setEtContent(AppUtil.getBigDecimalText(orgFeeEnInfoBean.getEnUnionFeeRate(), 2));
                    }
                }

            } else if (PERSON_MERCHANT == getItemViewType(position)) {

                AgentActivityNormalHolder agentActivityNormalHolder = (AgentActivityNormalHolder) holder;
                agentActivityNormalHolder.listAgentFeeSetPersonFee.setText(agentActivityResponses.get(position).getActivityName());
                AgentMerchantReq.ActivityFeeBean cacheFeeObject = getCacheFeeObject(agentActivityResponses.get(position).getActivityId());
                if (cacheFeeObject != null) {
                    // The person block fills the four normal-row fields in the same order and with
                    // the same scale arguments as the base-fee person branch.
                    AgentMerchantReq.ActivityFeeBean.OrgFeePersonInfoBeanX orgFeePersonInfoBean = cacheFeeObject.getOrgFeePersonInfo();
                    if (orgFeePersonInfoBean != null) {
                        agentActivityNormalHolder.leftRightEtAgentPersonQuickFee.setEtContent(AppUtil.getBigDecimalText(orgFeePersonInfoBean.getPersonD0Fixed(), 1));
                        agentActivityNormalHolder.leftRightEtAgentPersonTradeFee.setEtContent(AppUtil.getBigDecimalText(orgFeePersonInfoBean.getPersonFeeRate(), 2));
                        agentActivityNormalHolder.leftRightEtAgentPersonUnitFee.setEtContent(AppUtil.getBigDecimalText(orgFeePersonInfoBean.getPersonUnionFeeRate(), 2));
                        agentActivityNormalHolder.leftRightEtAgentPersonYunFee.setEtContent(AppUtil.getBigDecimalText(orgFeePersonInfoBean.getPersonYunFeeRate(), 2));
                    }
                }
            }

        }

    }

    /**
     * Finds the cached fee entry for one activity by reading the JSON array stored under
     * TEMP_CACHE_FEE_INFO and parsing it into ActivityFeeBean objects. It returns the first entry
     * whose active id equals activityId. An empty stored value, an empty array or no match gives
     * null, which callers treat as no cached fees.
     */
    private AgentMerchantReq.ActivityFeeBean getCacheFeeObject(String activityId) {
        String listJsonCacheInfo = SharedUtil.read("TEMP_CACHE_FEE_INFO", "");
        if (!TextUtils.isEmpty(listJsonCacheInfo)) {
            List<AgentMerchantReq.ActivityFeeBean> cacheFeeBeanList = JSON.parseArray(listJsonCacheInfo, AgentMerchantReq.ActivityFeeBean.class);
            if (cacheFeeBeanList != null && cacheFeeBeanList.size() > 0) {
                for (AgentMerchantReq.ActivityFeeBean activityFeeBean : cacheFeeBeanList) {
                    // equals is called on each entry's active id, so every entry scanned needs a
                    // non-null id. A null activityId just matches nothing, and when ids repeat the
                    // earliest entry in the list wins.
                    if (activityFeeBean.getActiveId().equals(activityId)) {
                        return activityFeeBean;
                    }
                }
            }
        }

        return null;
    }


    @Override
    public int getItemViewType(int position) {
        // Maps the item's mercMold string: "0" is person, "1" is enterprise and "3" is micro. Any
        // other value, null included, falls through to the base adapter, which returns 0.
        // Comparing from the constant side makes a null code yield false rather than throw.
        String mercMold = agentActivityResponses.get(position).getMercMold();
        if ("0".equals(mercMold)) {
            return PERSON_MERCHANT;
        } else if ("1".equals(mercMold)) {
            return QY_MERCHANT;
        } else if ("3".equals(mercMold)) {
            return LITTLE_MERCHANT;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Counts every activity, including those whose type gets no fee branch when bound.
        return agentActivityResponses.size();
    }

    /**
     * Holder for person rows, micro rows and rows of unknown type, with the activity name and four
     * fee fields.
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
            // ButterKnife.bind fills the annotated fields through the matching _ViewBinding class.
            // The fields must stay non-private so that class can assign them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for enterprise rows, with the activity name and nine fee fields, all bound from
     * layout_activity_fee_qy.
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
            // Binding happens once per holder at creation. Later binds reuse these view references
            // as rows recycle.
            ButterKnife.bind(this, itemView);
        }
    }
}
