/*
 * Shows an agent's registration and settlement details read-only in LeftCenterLayout rows, with
 * the submit button hidden. The fragment registers with the default EventBus in onCreate and
 * unregisters in onDestroy. Each AGENT_INFO_FRESH event with non-empty JSON replaces the stored
 * AgentMerchantReq and fills the rows through initView. loadData hides the button and replays any
 * stored request through initView, so data that arrived before that call still reaches the rows.
 */
package com.zenvito.agent.merchant.ui.fragment.agent;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseFragment;
import com.zenvito.agent.merchant.model.AgentMerchantReq;
import com.zenvito.agent.merchant.widget.LeftCenterLayout;
import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;
import com.garvoza.jingling.network.utils.AppUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(layoutId = R.layout.fragment_agent_auth_basic)
public class AgentBasicFragment extends BaseFragment {

    @BindView(R.id.leftRightEt_agent_name)
    LeftCenterLayout leftRightEtAgentName;
    @BindView(R.id.leftRightEt_agent_prov)
    LeftCenterLayout leftRightEtAgentProv;
    @BindView(R.id.leftRightEt_agent_register_num)
    LeftCenterLayout leftRightEtAgentRegisterNum;
    @BindView(R.id.leftRightEt_agent_register_address)
    LeftCenterLayout leftRightEtAgentRegisterAddress;
    @BindView(R.id.leftRightEt_agent_id_card_name)
    LeftCenterLayout leftRightEtAgentIdCardName;
    @BindView(R.id.leftRightEt_agent_id_card)
    LeftCenterLayout leftRightEtAgentIdCard;
    @BindView(R.id.leftRightEt_agent_phone)
    LeftCenterLayout leftRightEtAgentPhone;
    @BindView(R.id.leftRightEt_agent_fenrun_model)
    LeftCenterLayout leftRightEtAgentFenrunModel;
    @BindView(R.id.leftRightEt_agent_fr_dj_radio)
    LeftCenterLayout leftRightEtAgentFrDjRadio;
    @BindView(R.id.leftRightEt_agent_fenrun_js_model)
    LeftCenterLayout leftRightEtAgentFenrunJsModel;
    @BindView(R.id.leftRightEt_agent_return_djie)
    LeftCenterLayout leftRightEtAgentReturnDjie;
    @BindView(R.id.btn_agent_auth_btn_submit)
    Button btnStandardAuthBtnSubmit;

    /**
     * Holds the request from the last event, so loadData can fill the rows when it runs after that
     * event.
     */
    private AgentMerchantReq agentMerchantReq;

    public AgentBasicFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void loadData() {
        // The button is hidden on every load, because this screen only displays data.
        btnStandardAuthBtnSubmit.setVisibility(View.GONE);
        if (agentMerchantReq != null) {
            initView(agentMerchantReq);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiver(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventCode.AGENT_INFO_FRESH) {
            String json = (String) eventCenter.getData();
            if (!TextUtils.isEmpty(json)) {
                // The field is overwritten even when parsing yields null, which also leaves
                // loadData with nothing to replay.
                agentMerchantReq = JSON.parseObject(json, AgentMerchantReq.class);
                if (agentMerchantReq != null) {
                    initView(agentMerchantReq);
                }
            }
        }
    }

    /**
     * Copies the org base info into the rows; when getOrgBaseInfo returns null, no row changes.
     */
    private void initView(AgentMerchantReq agentMerchantReq) {
        AgentMerchantReq.OrgBaseInfoBean orgBaseInfoBean = agentMerchantReq.getOrgBaseInfo();
        if (orgBaseInfoBean != null) {
            leftRightEtAgentPhone.setTvValue(orgBaseInfoBean.getPhone());
            leftRightEtAgentRegisterAddress.setTvValue(orgBaseInfoBean.getRegAddr());
            // The province and city names are joined with no separator, and only the city name is
            // trimmed.
            leftRightEtAgentProv.setLeftRightTvValue(orgBaseInfoBean.getOrgProvName() + orgBaseInfoBean.getOrgCityName().trim(),
                    getResources().getColor(R.color.black));
            leftRightEtAgentName.setTvValue(orgBaseInfoBean.getOrgName());
            leftRightEtAgentRegisterNum.setTvValue(orgBaseInfoBean.getBusinessLicense());
            leftRightEtAgentIdCardName.setTvValue(orgBaseInfoBean.getLegalPerson());
            // The legal id is shown only after it passes through AppUtil.hideCardNumber.
            leftRightEtAgentIdCard.setTvValue(AppUtil.hideCardNumber(orgBaseInfoBean.getLegalId()));
            // A profit model of 1 shows "月结", and any other value, including 0, shows "日结"; the
            // market model row below uses the same rule.
            leftRightEtAgentFenrunModel.setLeftRightTvValue(orgBaseInfoBean.getProfitModel() == 1 ? "月结" : "日结", getResources().getColor(R.color.black));
            leftRightEtAgentFenrunJsModel.setLeftRightTvValue(orgBaseInfoBean.getMarketModel() == 1 ? "月结" : "日结", getResources().getColor(R.color.black));
            // Joining with "" shows the frozen rates in their default string form, not through
            // getBigDecimalText as the fee screen does.
            leftRightEtAgentFrDjRadio.setTvValue("" + orgBaseInfoBean.getProfitFrozenRate());
            leftRightEtAgentReturnDjie.setTvValue("" + orgBaseInfoBean.getMarketFrozenRate());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate, so no refresh reaches a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
