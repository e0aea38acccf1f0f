/*
 * Shows an agent's base fee settings read-only by filling sixteen LeftCenterLayout rows from fee
 * data that arrives over the default EventBus. The fragment registers in onCreate and unregisters
 * in onDestroy, and each AGENT_INFO_FRESH event in between carries a JSON string that is parsed
 * into an AgentMerchantReq. The request's fee list is read by position: entry 0 fills the person
 * rows, entry 1 the enterprise rows and entry 2 the micro rows. Each value passes through
 * AppUtil.getBigDecimalText before it is shown, and every event rewrites only the rows its list
 * reaches.
 */
package com.zenvito.agent.merchant.ui.fragment.agent;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseFragment;
import com.zenvito.agent.merchant.model.AgentMerchantReq;
import com.zenvito.agent.merchant.utils.LogUtils;
import com.zenvito.agent.merchant.widget.LeftCenterLayout;
import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;
import com.garvoza.jingling.network.utils.AppUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(layoutId = R.layout.fragment_agent_fee_set)
public class AgentBasicActivityFragment extends BaseFragment {

    /**
     * The four person rows take entry 0, the four little rows take entry 2 and the eight qy and ye
     * rows take entry 1 of the fee list; onEventReceiver is the only code here that writes them.
     */
    @BindView(R.id.leftRightEt_agent_person_trade_fee)
    LeftCenterLayout leftRightEtAgentPersonTradeFee;
    @BindView(R.id.leftRightEt_agent_person_quick_fee)
    LeftCenterLayout leftRightEtAgentPersonQuickFee;
    @BindView(R.id.leftRightEt_agent_person_yun_fee)
    LeftCenterLayout leftRightEtAgentPersonYunFee;
    @BindView(R.id.leftRightEt_agent_person_unit_fee)
    LeftCenterLayout leftRightEtAgentPersonUnitFee;
    @BindView(R.id.leftRightEt_agent_little_trade_fee)
    LeftCenterLayout leftRightEtAgentLittleTradeFee;
    @BindView(R.id.leftRightEt_agent_little_quick_fee)
    LeftCenterLayout leftRightEtAgentLittleQuickFee;
    @BindView(R.id.leftRightEt_agent_little_yun_fee)
    LeftCenterLayout leftRightEtAgentLittleYunFee;
    @BindView(R.id.leftRightEt_agent_little_unit_fee)
    LeftCenterLayout leftRightEtAgentLittleUnitFee;
    @BindView(R.id.leftRightEt_agent_qy_t1_fee)
    LeftCenterLayout leftRightEtAgentQyT1Fee;
    @BindView(R.id.leftRightEt_agent_qy_t1_debit_max_fee)
    LeftCenterLayout leftRightEtAgentQyT1DebitMaxFee;
    @BindView(R.id.leftRightEt_agent_qy_t1_credit_fee)
    LeftCenterLayout leftRightEtAgentQyT1CreditFee;
    @BindView(R.id.leftRightEt_agent_qy_d0_debit_fee)
    LeftCenterLayout leftRightEtAgentQyD0DebitFee;
    @BindView(R.id.leftRightEt_agent_qy_d0_credit_fee)
    LeftCenterLayout leftRightEtAgentQyD0CreditFee;
    @BindView(R.id.leftRightEt_agent_ye_trade_fee)
    LeftCenterLayout leftRightEtAgentYeTradeFee;
    @BindView(R.id.leftRightEt_agent_qy_yun_fee)
    LeftCenterLayout leftRightEtAgentQyYunFee;
    @BindView(R.id.leftRightEt_agent_qy_unit_fee)
    LeftCenterLayout leftRightEtAgentQyUnitFee;

    private static AgentBasicActivityFragment fragment;

    private static AgentMerchantReq agentMerchantReq;

    public AgentBasicActivityFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering after super.onCreate lets events posted from here on reach onEventReceiver;
        // the matching unregister in onDestroy ends that window.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void loadData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiver(EventCenter eventCenter) {
        // Other event codes are ignored, and a null or empty payload is dropped before parsing, so
        // a refresh without data leaves the rows as they were.
        if (eventCenter.getEventCode() == EventCode.AGENT_INFO_FRESH) {
            String json = (String) eventCenter.getData();
            if (!TextUtils.isEmpty(json)) {
                AgentMerchantReq req = JSON.parseObject(json, AgentMerchantReq.class);
                if (req != null) {
                    List<AgentMerchantReq.BaseFeeBean> baseFee = req.getBaseFee();
                    // An empty list changes nothing, and each later entry is read only when the
                    // list is long enough. For example, a two-entry list updates the person and
                    // enterprise rows and leaves the micro rows untouched.
                    if (baseFee != null && baseFee.size() > 0) {
                        LogUtils.e("AgentMerchantReq.BaseFeeBean=?" + JSON.toJSONString(baseFee));
                        AgentMerchantReq.BaseFeeBean.OrgFeePersonInfoBean orgFeePersonInfoBean = baseFee.get(0).getOrgFeePersonInfo();
                        // The D0 fixed amount is passed with 1 as the second argument and the
                        // three rates with 2; the enterprise and micro groups below use the same
                        // split.
                        leftRightEtAgentPersonQuickFee.setTvValue(AppUtil.getBigDecimalText(orgFeePersonInfoBean.getPersonD0Fixed(), 1));
                        leftRightEtAgentPersonTradeFee.setTvValue(AppUtil.getBigDecimalText(orgFeePersonInfoBean.getPersonFeeRate(), 2));
                        leftRightEtAgentPersonYunFee.setTvValue(AppUtil.getBigDecimalText(orgFeePersonInfoBean.getPersonYunFeeRate(), 2));
                        leftRightEtAgentPersonUnitFee.setTvValue(AppUtil.getBigDecimalText(orgFeePersonInfoBean.getPersonUnionFeeRate(), 2));
                        if (baseFee.size() > 1) {
                            // The ye trade row takes the enterprise D0 fixed fee, and the debit
                            // cap also uses 1, while the six enterprise rates use 2.
                            AgentMerchantReq.BaseFeeBean.OrgFeeEnInfoBean orgFeeEnInfoBean = baseFee.get(1).getOrgFeeEnInfo();
                            leftRightEtAgentYeTradeFee.setTvValue(AppUtil.getBigDecimalText(orgFeeEnInfoBean.getEnD0FixedFee(), 1));
                            leftRightEtAgentQyUnitFee.setTvValue(AppUtil.getBigDecimalText(orgFeeEnInfoBean.getEnUnionFeeRate(), 2));
                            leftRightEtAgentQyYunFee.setTvValue(AppUtil.getBigDecimalText(orgFeeEnInfoBean.getEnYunFeeRate(), 2));
                            leftRightEtAgentQyT1Fee.setTvValue(AppUtil.getBigDecimalText(orgFeeEnInfoBean.getEnDebitT1FeeRate(), 2));
                            leftRightEtAgentQyT1CreditFee.setTvValue(AppUtil.getBigDecimalText(orgFeeEnInfoBean.getEnCreditT1FeeRate(), 2));
                            leftRightEtAgentQyT1DebitMaxFee.setTvValue(AppUtil.getBigDecimalText(orgFeeEnInfoBean.getEnDebitFeeTop(), 1));
                            leftRightEtAgentQyD0CreditFee.setTvValue(AppUtil.getBigDecimalText(orgFeeEnInfoBean.getEnCreditD0FeeRate(), 2));
                            leftRightEtAgentQyD0DebitFee.setTvValue(AppUtil.getBigDecimalText(orgFeeEnInfoBean.getEnDebitD0FeeRate(), 2));
                        }
                        if (baseFee.size() > 2) {
                            // Entry 2 is read through getOrgFeeMicroInfo and fills the little
                            // rows, with the fixed fee in the quick row.
                            AgentMerchantReq.BaseFeeBean.OrgFeeMicroInfoBean microinfoBean = baseFee.get(2).getOrgFeeMicroInfo();
                            leftRightEtAgentLittleQuickFee.setTvValue(AppUtil.getBigDecimalText(microinfoBean.getMicroD0FixedFee(), 1));
                            leftRightEtAgentLittleTradeFee.setTvValue(AppUtil.getBigDecimalText(microinfoBean.getMicroFeeRate(), 2));
                            leftRightEtAgentLittleYunFee.setTvValue(AppUtil.getBigDecimalText(microinfoBean.getMicroYunFeeRate(), 2));
                            leftRightEtAgentLittleUnitFee.setTvValue(AppUtil.getBigDecimalText(microinfoBean.getMicroUnionFeeRate(), 2));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unregister follows super.onDestroy and pairs with the registration in onCreate, so
        // no refresh reaches this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
