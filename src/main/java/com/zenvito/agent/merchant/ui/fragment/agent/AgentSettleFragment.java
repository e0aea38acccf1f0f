/*
 * Shows an agent's settlement account as read-only details during first registration. The data
 * comes from the same AGENT_INFO_FRESH event JSON, received between EventBus registration in
 * onCreate and unregistration in onDestroy. initView reads the settlement and base info. A settle
 * type of "1" shows the organisation name and hides the authorizer rows. A settle type of "0"
 * shows the authorizer choice and takes the account name from the legal person or from the
 * authorizer. The bank number, branch, name and address are filled in every case. loadData hides
 * the submit button because the screen only displays data.
 */
package com.zenvito.agent.merchant.ui.fragment.agent;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseFragment;
import com.zenvito.agent.merchant.model.AgentMerchantReq;
import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;
import com.garvoza.jingling.network.utils.AppUtil;
import com.garvoza.jingling.network.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：代理商 首次注册 ==》 结算设置
 *
 *
 */
@Layout(layoutId = R.layout.fragment_agent_auth_settle)
public class AgentSettleFragment extends BaseFragment {

    @BindView(R.id.add_grant_account_layout)
    ConstraintLayout addGrantAccountLayout;

    @BindView(R.id.add_grant_id_card_layout)
    ConstraintLayout addGrantIdCardLayout;

    @BindView(R.id.add_grant_account_tv_name)
    TextView addGrantAccountTvName; //授权人名称

    @BindView(R.id.add_grant_account_tv_idcard)
    TextView addGrantAccountTvIdcard;

    @BindView(R.id.add_account_tv_name)
    TextView addAccountTvName;

    @BindView(R.id.add_bank_et_accountno)
    TextView addBankEtAccountno;

    @BindView(R.id.add_card_num_icon_sm)
    ImageView addCardNumIconSm;

    @BindView(R.id.add_bank_name_tv)
    TextView addBankNameTv;

    @BindView(R.id.add_bank_name_no_layout)
    ConstraintLayout addBankNameNoLayout;

    @BindView(R.id.add_address_tv_label)
    TextView addAddressTvLabel;

    @BindView(R.id.add_bank_address_tv_name)
    TextView addBankAddressTvName;

    @BindView(R.id.add_address_layout)
    ConstraintLayout addAddressLayout;

    @BindView(R.id.add_bank_branch_tv_name)
    TextView addBankBranchTvName;

    @BindView(R.id.add_branch_layout)
    ConstraintLayout addBranchLayout;

    @BindView(R.id.add_agent_bank_btn_submit)
    Button addBankBtnSubmit;


    @BindView(R.id.agent_settle_type_cb_public)
    CheckBox agentSettleTypeCbPublic;     // 对公账号check  1
    @BindView(R.id.agent_settle_type_cb_private)
    CheckBox agentSettleTypeCbPrivate;    // 对私账号check  0

    @BindView(R.id.add_account_no_layout)
    ConstraintLayout addAccountNoLayout;

    @BindView(R.id.add_bank_name_tv_label)
    TextView addBankNameTvLabel;

    @BindView(R.id.agent_grant_settle_type_cb_ok)
    CheckBox agentGrantSettleTypeCbOk;  // 是  0

    @BindView(R.id.agent_settle_type_cb_no)
    CheckBox agentSettleTypeCbNo;    // 否  1

    @BindView(R.id.agent_grant_settle_type_layout)
    ConstraintLayout agentGrantSettleTypeLayout;

    /**
     * The last request parsed from an event; initView relies on it being non-null.
     */
    private AgentMerchantReq agentMerchantReq;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void loadData() {
         /* 不需要弹出提交按钮*/
        addBankBtnSubmit.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiver(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventCode.AGENT_INFO_FRESH) {
            String requser = (String) eventCenter.getData();
            LogUtils.e("onEventReceiver " + requser);
            // A null or empty payload returns early and leaves the views showing their previous
            // values.
            if (TextUtils.isEmpty(requser)) {
                return;
            }
            agentMerchantReq = JSON.parseObject(requser, AgentMerchantReq.class);
            // initView runs only for a parsed object, and it reads getOrgSettInfo and
            // getOrgBaseInfo without null checks, so both must be present in the JSON.
            if (agentMerchantReq != null) {
                initView();
            }
        }
    }


    private void initView() {
        AgentMerchantReq.OrgSettInfoBean orgSettInfoBean = agentMerchantReq.getOrgSettInfo(); // 结算账户信息 orgsettinfo
        AgentMerchantReq.OrgBaseInfoBean orgBaseInfoBean = agentMerchantReq.getOrgBaseInfo(); // 基础信息  orgbaseinfo

        String isAuthorization = orgSettInfoBean.getIsAuthorization(); // 是否授权人 "0" 是 "1" 否 对应 "agentGrantSettleTypeCbOk" 和 "agentSettleTypeCbNo"
        // The value is compared as text, so anything other than "0" or "1" matches neither branch.
        // In that case the checkboxes, the name and the section visibility stay unchanged, and
        // only the bank fields below are set.
        String settleType = String.valueOf(orgSettInfoBean.getSettleType()); // 结算类型（对公/对私）0:对私、1:对公  对应 "agentSettleTypeCbPublic"
        if ("1".equals(settleType)) {
            /** 1 为 对公 */
            agentSettleTypeCbPublic.setChecked(true);
            agentSettleTypeCbPrivate.setChecked(false);
            // For a public account, the account name is the organisation name, and every
            // authorizer section is hidden.
            addAccountTvName.setText(orgBaseInfoBean.getOrgName()); //结算账户的姓名 对应orgname 公司名称
            addGrantIdCardLayout.setVisibility(View.GONE);
            addGrantAccountLayout.setVisibility(View.GONE);
            agentGrantSettleTypeLayout.setVisibility(View.GONE);
        } else if ("0".equals(settleType)) {
            /** 0 为 对私 */
            agentSettleTypeCbPrivate.setChecked(true);
            agentSettleTypeCbPublic.setChecked(false);
            // The yes/no authorizer choice appears only for private accounts.
            agentGrantSettleTypeLayout.setVisibility(View.VISIBLE);

            // An empty value is handled the same way as "1": the legal person's name and "No" are
            // shown. A value such as "2" matches no branch, so the choice stays visible with
            // neither box changed.
            if (TextUtils.isEmpty(isAuthorization)) {
                /**  为空 为 法人 */
                addAccountTvName.setText(orgBaseInfoBean.getLegalPerson()); //结算账户的姓名 对应 法人姓名 INFORMATION => legalPerson
                agentSettleTypeCbNo.setChecked(true);
                agentGrantSettleTypeCbOk.setChecked(false);

                addGrantIdCardLayout.setVisibility(View.GONE);
                addGrantAccountLayout.setVisibility(View.GONE);

            } else if ("0".equals(isAuthorization)) {
                /**  0 是 授权人 */
                agentGrantSettleTypeCbOk.setChecked(true);
                agentSettleTypeCbNo.setChecked(false);
                /** 授权人名称 */
                addAccountTvName.setText(orgSettInfoBean.getAuthorizerName()); //结算账户的姓名 对应 授权人名称 INFORMATION => settinfo => authorizername
                /** 授权人身份证号（部分隐藏） */
                addGrantAccountTvIdcard.setText(AppUtil.hideIdCardNumber(orgSettInfoBean.getAuthorizerId()));
                /** 授权人名称 */
                addGrantAccountTvName.setText(orgSettInfoBean.getAuthorizerName()); // 结算账户的姓名 对应 授权人名称 INFORMATION => settinfo => authorizername

                // This is the only branch that makes both authorizer rows visible.
                addGrantIdCardLayout.setVisibility(View.VISIBLE);
                addGrantAccountLayout.setVisibility(View.VISIBLE);

            } else if ("1".equals(isAuthorization)) {
                /**   1 否 */
                agentSettleTypeCbNo.setChecked(true);
                addAccountTvName.setText(orgBaseInfoBean.getLegalPerson()); //结算账户的姓名 法人姓名 INFORMATION => legalPerson
                agentGrantSettleTypeCbOk.setChecked(false);

                addGrantIdCardLayout.setVisibility(View.GONE);
               addGrantAccountLayout.setVisibility(View.GONE);

            }


        }
        /** 银行 开户   */
        addBankEtAccountno.setText(AppUtil.hideCardNumber(orgSettInfoBean.getAcctNo())); // 银行银行开户账号
        // These bank fields are set after the branching, whatever the settle type is; the account
        // number is shown masked by AppUtil.hideCardNumber.
        addBankBranchTvName.setText(orgSettInfoBean.getBankBranch());  // 开户支行
        addBankNameTv.setText(orgSettInfoBean.getBankName()); // 银行名称
        // Province and city are joined with no separator. A null part is shown as empty text,
        // for example "A" + null gives "A".
        addBankAddressTvName.setText((nullToEmpty(orgSettInfoBean.getBankProvName()) + nullToEmpty(orgSettInfoBean.getBankCityName())));
    }

    /**
     * Java string concatenation would turn a null into the text "null", for example null + "B"
     * gives "nullB"; mapping null to an empty string avoids this.
     */
    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery; without it, EventBus would keep a reference to the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
