/*
 * Shows one fee card per activity in a RecyclerView, choosing the card type from each activity's
 * merchant mold and filling it from the matching entry of the request body's activity fee list.
 * getItemViewType maps the mold to one of three types, and onCreateViewHolder inflates the normal
 * or enterprise layout for that type. onBindViewHolder reads the fee sub-bean for the row's type
 * and writes its values into the card. The activity list and the request's fee list are read at
 * the same position, so they must stay in the same order.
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

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.AgentActivityResponse;
import com.zenvito.agent.merchant.model.AgentMerchantReq;
import com.zenvito.agent.merchant.widget.LeftCenterLayout;
import com.garvoza.jingling.network.utils.AppUtil;

import java.util.List;

public class AgentFramentActivitySetUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType; a mold outside the three known values yields
     * the default type 0, which none of these codes match.
     */
    private static final int LITTLE_MERCHANT = 10001;
    private static final int PERSON_MERCHANT = 10002;
    private static final int QY_MERCHANT = 10003;
    private Context context;
    /**
     * This list sets both the row count and each row's view type and title. The constructor stores
     * the caller's list reference, so later changes to it by the caller show up after a notify
     * call.
     */
    private List<AgentActivityResponse.ListBean> agentActivityResponses;
    //请求体对象
    private AgentMerchantReq agentMerchantReq;

    public AgentFramentActivitySetUpAdapter(
            Context context, List<AgentActivityResponse.ListBean> agentActivityResponses, AgentMerchantReq agentMerchantReq
    ) {
        this.context = context;
        this.agentActivityResponses = agentActivityResponses;
        this.agentMerchantReq = agentMerchantReq;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Micro and personal merchants share the same layout and holder; they differ only in which
        // fee sub-bean onBindViewHolder reads.
        if (viewType == LITTLE_MERCHANT) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_fragment_activity_normal, parent, false);
            viewHolder = new AgentActivityNormalHolder(view);
        } else if (viewType == PERSON_MERCHANT) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_fragment_activity_normal, parent, false);
            viewHolder = new AgentActivityNormalHolder(view);

        } else if (viewType == QY_MERCHANT) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_fragment_activity_fee_qy, parent, false);
            viewHolder = new AgentActivityQyHolder(view);

        } else {
            // Unknown types get a holder around an empty View, so the row shows nothing, and
            // onBindViewHolder leaves it untouched.
            viewHolder = new RecyclerView.ViewHolder(new View(context)) {
            };
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The fee entry is fetched before the type check, so the request's activity fee list needs
        // an entry at every position of the activity list, even for rows of unknown type. A
        // shorter list throws IndexOutOfBoundsException here.
        AgentMerchantReq.ActivityFeeBean activityFeeBean = agentMerchantReq.getActivityFee().get(position);
        if (LITTLE_MERCHANT == getItemViewType(position)) {//小微商户
            AgentMerchantReq.ActivityFeeBean.OrgFeeMicroInfoBeanX orgFeeMicroInfo = activityFeeBean.getOrgFeeMicroInfo();
            AgentActivityNormalHolder normalHolder = (AgentActivityNormalHolder) holder;
            // The second argument to getBigDecimalText is 1 for fixed fees and 2 for rates
            // throughout. For example, the D0 fixed fee goes to the quick-fee row with 1, while
            // the fee rate goes to the trade-fee row with 2.
            normalHolder.listAgentFeeSetPersonFee.setText(agentActivityResponses.get(position).getActivityName());
            normalHolder.leftRightEtAgentPersonQuickFee.setTvValue(AppUtil.getBigDecimalText(orgFeeMicroInfo.getMicroD0FixedFee(), 1));
            normalHolder.leftRightEtAgentPersonTradeFee.setTvValue(AppUtil.getBigDecimalText(orgFeeMicroInfo.getMicroFeeRate(), 2));
            normalHolder.leftRightEtAgentPersonUnitFee.setTvValue(AppUtil.getBigDecimalText(orgFeeMicroInfo.getMicroUnionFeeRate(), 2));
            normalHolder.leftRightEtAgentPersonYunFee.setTvValue(AppUtil.getBigDecimalText(orgFeeMicroInfo.getMicroYunFeeRate(), 2));

        } else if (QY_MERCHANT == getItemViewType(position)) {  //企业商户
            // Enterprise rows fill eight fee fields: the debit cap and the D0 fixed fee use 1, and
            // the six rates use 2.
            AgentMerchantReq.ActivityFeeBean.OrgFeeEnInfoBeanX orgFeeEnInfo = activityFeeBean.getOrgFeeEnInfo();
            AgentActivityQyHolder qyHolder = (AgentActivityQyHolder) holder;
            qyHolder.listAgentFeeSetQyFee.setText(agentActivityResponses.get(position).getActivityName());
            qyHolder.leftRightEtAgentQyT1Fee.setTvValue(AppUtil.getBigDecimalText(orgFeeEnInfo.getEnDebitT1FeeRate(), 2));
            qyHolder.leftRightEtAgentQyT1DebitMaxFee.setTvValue(AppUtil.getBigDecimalText(orgFeeEnInfo.getEnDebitFeeTop(), 1));
            qyHolder.leftRightEtAgentQyT1CreditFee.setTvValue(AppUtil.getBigDecimalText(orgFeeEnInfo.getEnCreditT1FeeRate(), 2));
            qyHolder.leftRightEtAgentQyD0DebitFee.setTvValue(AppUtil.getBigDecimalText(orgFeeEnInfo.getEnDebitD0FeeRate(), 2));
            qyHolder.leftRightEtAgentQyD0CreditFee.setTvValue(AppUtil.getBigDecimalText(orgFeeEnInfo.getEnCreditD0FeeRate(), 2));
            qyHolder.leftRightEtAgentYeTradeFee.setTvValue(AppUtil.getBigDecimalText(orgFeeEnInfo.getEnD0FixedFee(), 1));
            qyHolder.leftRightEtAgentQyYunFee.setTvValue(AppUtil.getBigDecimalText(orgFeeEnInfo.getEnYunFeeRate(), 2));
            qyHolder.leftRightEtAgentQyUnitFee.setTvValue(AppUtil.getBigDecimalText(orgFeeEnInfo.getEnUnionFeeRate(), 2));

        } else if (PERSON_MERCHANT == getItemViewType(position)) {  //商户个人
            // Uses the same holder and fields as the micro branch, filled from the personal
            // sub-bean instead.
            AgentMerchantReq.ActivityFeeBean.OrgFeePersonInfoBeanX orgFeePersonInfo = activityFeeBean.getOrgFeePersonInfo();
            AgentActivityNormalHolder normalHolder = (AgentActivityNormalHolder) holder;
            normalHolder.listAgentFeeSetPersonFee.setText(agentActivityResponses.get(position).getActivityName());
            normalHolder.leftRightEtAgentPersonQuickFee.setTvValue(AppUtil.getBigDecimalText(orgFeePersonInfo.getPersonD0Fixed(), 1));
            normalHolder.leftRightEtAgentPersonTradeFee.setTvValue(AppUtil.getBigDecimalText(orgFeePersonInfo.getPersonFeeRate(), 2));
            normalHolder.leftRightEtAgentPersonUnitFee.setTvValue(AppUtil.getBigDecimalText(orgFeePersonInfo.getPersonUnionFeeRate(), 2));
            normalHolder.leftRightEtAgentPersonYunFee.setTvValue(AppUtil.getBigDecimalText(orgFeePersonInfo.getPersonYunFeeRate(), 2));


        }

    }

    @Override
    public int getItemViewType(int position) {
        // Mold "0" maps to personal, "1" to enterprise and "3" to micro. For example, a mold of
        // "2" or null falls through to the default type 0 and gets the blank placeholder row.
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
        // The row count comes from the activity list alone, not from the request's fee list.
        return agentActivityResponses.size();
    }

    /**
     * Holder for micro and personal rows: an activity name label plus four fee rows.
     */
    public static class AgentActivityNormalHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.list_agent_fee_set_person_fee)
        public TextView listAgentFeeSetPersonFee;
        @BindView(R.id.leftRightEt_agent_person_trade_fee)
        public LeftCenterLayout leftRightEtAgentPersonTradeFee;
        @BindView(R.id.leftRightEt_agent_person_quick_fee)
        public LeftCenterLayout leftRightEtAgentPersonQuickFee;
        @BindView(R.id.leftRightEt_agent_person_yun_fee)
        public LeftCenterLayout leftRightEtAgentPersonYunFee;
        @BindView(R.id.leftRightEt_agent_person_unit_fee)
        public LeftCenterLayout leftRightEtAgentPersonUnitFee;

        public AgentActivityNormalHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind finds the matching _ViewBinding class by name and fills the
            // @BindView fields from itemView, so every ID above must exist in the inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for enterprise rows: an activity name label plus eight fee rows, bound the same way.
     */
    public static class AgentActivityQyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.list_agent_fee_set_qy_fee)
        public TextView listAgentFeeSetQyFee;
        @BindView(R.id.leftRightEt_agent_qy_t1_fee)
        public LeftCenterLayout leftRightEtAgentQyT1Fee;
        @BindView(R.id.leftRightEt_agent_qy_t1_debit_max_fee)
        public LeftCenterLayout leftRightEtAgentQyT1DebitMaxFee;
        @BindView(R.id.leftRightEt_agent_qy_t1_credit_fee)
        public LeftCenterLayout leftRightEtAgentQyT1CreditFee;
        @BindView(R.id.leftRightEt_agent_qy_d0_debit_fee)
        public LeftCenterLayout leftRightEtAgentQyD0DebitFee;
        @BindView(R.id.leftRightEt_agent_qy_d0_credit_fee)
        public LeftCenterLayout leftRightEtAgentQyD0CreditFee;
        @BindView(R.id.leftRightEt_agent_ye_trade_fee)
        public LeftCenterLayout leftRightEtAgentYeTradeFee;
        @BindView(R.id.leftRightEt_agent_qy_yun_fee)
        public LeftCenterLayout leftRightEtAgentQyYunFee;
        @BindView(R.id.leftRightEt_agent_qy_unit_fee)
        public LeftCenterLayout leftRightEtAgentQyUnitFee;

        public AgentActivityQyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
