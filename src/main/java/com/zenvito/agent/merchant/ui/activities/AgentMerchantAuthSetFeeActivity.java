/*
 * Lets base cost rates be entered for personal, enterprise and micro merchants, either for a new
 * agent or for one being edited. In new mode loadData fetches default costs through the
 * presenter's first request, and successOne fills the inputs. In edit mode the inputs are filled
 * from the stored detail's baseFee list by position. Submitting validates the inputs, rebuilds
 * agentMerchantReq's baseFee list and posts it for verification. It then fetches or reuses
 * activity costs, may ask whether to set them, and forwards the request JSON to the next screen. A
 * non-null oldAgentMerchantReq marks edit mode throughout.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.AgentActivityResponse;
import com.zenvito.agent.merchant.model.AgentFeeSetReq;
import com.zenvito.agent.merchant.model.AgentMerchantReq;
import com.zenvito.agent.merchant.mvp.callback.IDoubleCallBack;
import com.zenvito.agent.merchant.mvp.presenter.DoublePresenterImpl;
import com.zenvito.agent.merchant.widget.LeftAndRightEditTextLayout;
import com.zenvito.agent.ui.loader.ElvesRemind;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.RestClient;
import com.garvoza.jingling.network.callback.IError;
import com.garvoza.jingling.network.callback.ISuccess;
import com.garvoza.jingling.network.utils.AppUtil;
import com.garvoza.jingling.network.utils.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * describe 设置代理商成本页
 */
@Layout(layoutId = R.layout.activity_agent_fee_set)
public class AgentMerchantAuthSetFeeActivity extends BaseActivity implements IDoubleCallBack {
    @BindView(R.id.agent_fee_set_qy_fee)
    TextView agentFeeSetQyFee;
    /**
     * Despite its name, this input holds the enterprise fixed D0 fee (enD0FixedFee), not a trade
     * rate. The other enterprise inputs follow their names: Unit is the UnionPay QR rate and Yun
     * is the cloud-pay rate.
     */
    @BindView(R.id.leftRightEt_agent_ye_trade_fee)
    LeftAndRightEditTextLayout leftRightEtAgentYeTradeFee;
    @BindView(R.id.leftRightEt_agent_qy_unit_fee)
    LeftAndRightEditTextLayout leftRightEtAgentQyUnitFee;
    @BindView(R.id.leftRightEt_agent_qy_yun_fee)
    LeftAndRightEditTextLayout leftRightEtAgentQyYunFee;
    @BindView(R.id.leftRightEt_agent_qy_t1_fee)
    LeftAndRightEditTextLayout leftRightEtAgentQyT1Fee;
    @BindView(R.id.leftRightEt_agent_qy_t1_credit_fee)
    LeftAndRightEditTextLayout leftRightEtAgentQyT1CreditFee;
    @BindView(R.id.leftRightEt_agent_qy_d0_debit_fee)
    LeftAndRightEditTextLayout leftRightEtAgentQyD0DebitFee;
    @BindView(R.id.leftRightEt_agent_qy_d0_credit_fee)
    LeftAndRightEditTextLayout leftRightEtAgentQyD0CreditFee;
    @BindView(R.id.leftRightEt_agent_person_quick_fee)
    LeftAndRightEditTextLayout leftRightEtAgentPersonQuickFee;
    @BindView(R.id.leftRightEt_agent_person_trade_fee)
    LeftAndRightEditTextLayout leftRightEtAgentPersonTradeFee;
    @BindView(R.id.leftRightEt_agent_person_yun_fee)
    LeftAndRightEditTextLayout leftRightEtAgentPersonYunFee;
    @BindView(R.id.leftRightEt_agent_person_unit_fee)
    LeftAndRightEditTextLayout leftRightEtAgentPersonUnitFee;
    @BindView(R.id.leftRightEt_agent_qy_t1_debit_max_fee)
    LeftAndRightEditTextLayout leftRightEtAgentQyT1DebitMaxFee;
    @BindView(R.id.btn_agent_set_fee_submit)
    Button btnAgentSetFeeSubmit;
    @BindView(R.id.agent_basic_image_top)
    ImageView agentBasicImageTop;
    @BindView(R.id.leftRightEt_agent_little_quick_fee)
    LeftAndRightEditTextLayout leftRightEtAgentLittleQuickFee;
    @BindView(R.id.leftRightEt_agent_little_trade_fee)
    LeftAndRightEditTextLayout leftRightEtAgentLittleTradeFee;
    @BindView(R.id.leftRightEt_agent_little_yun_fee)
    LeftAndRightEditTextLayout leftRightEtAgentLittleYunFee;
    @BindView(R.id.leftRightEt_agent_little_unit_fee)
    LeftAndRightEditTextLayout leftRightEtAgentLittleUnitFee;
    private DoublePresenterImpl doublePresenter;
    /**
     * Raw JSON of the agent's basic info, as passed in by the previous screen.
     */
    private String AGENT_BASIC_INFO;
    /**
     * Request being built across screens; initData replaces its baseFee list, and initDataAndNext
     * forwards it as AGENT_BASIC_AND_FEE_INFO.
     */
    private AgentMerchantReq agentMerchantReq;
    /**
     * Stored agent detail, parsed only in edit mode. Every branch that differs between adding and
     * editing checks this field for null.
     */
    private AgentMerchantReq oldAgentMerchantReq;

    /**
     * The String fields below are a snapshot of the inputs taken by checkInput. initData parses
     * them, so checkInput must run first or initData reads stale or null text.
     */
    private String microD0FixedFee;
    //小额商户交易费率
    private String microFeeRate;
    //小额商户产云闪付费率
    private String microYunFeeRate;
    //小额商户银联二维码费率
    private String microUnionFeeRate;
    //个人商户秒到成本
    private String personD0Fixed;
    //个人商户交易费率
    private String personFeeRate;
    //个人商户产云闪付费率
    private String personYunFeeRate;
    //个人商户银联二维码费率
    private String personUnionFeeRate;
    //企业商户借记卡T1费率
    private String enDebitT1FeeRate;
    //企业商户贷记卡t1费率
    private String enCreditT1FeeRate;
    //企业商户借记卡最高费率
    private String enDebitFeeTop;
    //企业商户贷记卡d0费率
    private String enCreditD0FeeRate;
    //(微信、支付宝-储蓄卡)d0费率
    private String enDebitD0FeeRate;
    //微信、支付宝其他d0费率
    private String enYunFeeRate;
    //银联二维码费率
    private String enUnionFeeRate;
    //快捷商户代付成本
    private String enD0FixedFee;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Both extras are JSON strings. AGENT_DETAIL is present only when an existing agent is
        // edited, which switches the title and hides the step image.
        AGENT_BASIC_INFO = getIntent().getStringExtra("AGENT_BASIC_INFO");
        String stringOldAgentInfo = getIntent().getStringExtra("AGENT_DETAIL");
        if (!TextUtils.isEmpty(stringOldAgentInfo)) {
            oldAgentMerchantReq = JSON.parseObject(stringOldAgentInfo, AgentMerchantReq.class);
            tvTitle.setText("代理商修改-基础成本");
            agentBasicImageTop.setVisibility(View.GONE);
        } else {
            tvTitle.setText("代理商入网-基础成本");
        }
        // agentMerchantReq stays null when the extra is empty; goNext and initDataAndNext both
        // read it.
        if (!TextUtils.isEmpty(AGENT_BASIC_INFO))
            agentMerchantReq = JSON.parseObject(AGENT_BASIC_INFO, AgentMerchantReq.class);
    }

    @Override
    protected void loadData() {
        // The presenter is created only in new mode. The edit path in goNext's success callback
        // creates its own before calling doRequest2.
        if (oldAgentMerchantReq == null) {
            doublePresenter = new DoublePresenterImpl(this);
            // Runs request one (getUrlOne) as a POST with an empty parameter map; the result
            // arrives in successOne or errorOne.
            doublePresenter.doRequest1(true, HttpMethod.POST);
        } else {
            List<AgentMerchantReq.BaseFeeBean> BaseFeeBeen = oldAgentMerchantReq.getBaseFee();
            // Entries are read by position: 0 personal, 1 enterprise, 2 micro. This is the same
            // order initData writes them in, so a detail saved by this screen reads back into the
            // same inputs.
            if (BaseFeeBeen != null && BaseFeeBeen.size() > 0) {
                LogUtils.e("AgentMerchantReq.BaseFeeBean=?" + JSON.toJSONString(BaseFeeBeen));
                //个人商户
                AgentMerchantReq.BaseFeeBean.OrgFeePersonInfoBean orgFeePersonInfo = BaseFeeBeen.get(0).getOrgFeePersonInfo();
                // The second argument to getBigDecimalText is 1 for fixed amounts and the debit
                // top fee, and 2 for rates, on every input here and in initAgentFee.
                leftRightEtAgentPersonQuickFee.setEtContent(AppUtil.getBigDecimalText(orgFeePersonInfo.getPersonD0Fixed(), 1));
                leftRightEtAgentPersonTradeFee.setEtContent(AppUtil.getBigDecimalText(orgFeePersonInfo.getPersonFeeRate(), 2));
                leftRightEtAgentPersonYunFee.setEtContent(AppUtil.getBigDecimalText(orgFeePersonInfo.getPersonYunFeeRate(), 2));
                leftRightEtAgentPersonUnitFee.setEtContent(AppUtil.getBigDecimalText(orgFeePersonInfo.getPersonUnionFeeRate(), 2));
                //企业商户
                if (BaseFeeBeen.size() > 1) {
                AgentMerchantReq.BaseFeeBean.OrgFeeEnInfoBean enInfoBean = BaseFeeBeen.get(1).getOrgFeeEnInfo();
                leftRightEtAgentYeTradeFee.setEtContent(AppUtil.getBigDecimalText(enInfoBean.getEnD0FixedFee(), 1));
                leftRightEtAgentQyUnitFee.setEtContent(AppUtil.getBigDecimalText(enInfoBean.getEnUnionFeeRate(), 2));
                leftRightEtAgentQyYunFee.setEtContent(AppUtil.getBigDecimalText(enInfoBean.getEnYunFeeRate(), 2));
                leftRightEtAgentQyT1Fee.setEtContent(AppUtil.getBigDecimalText(enInfoBean.getEnDebitT1FeeRate(), 2));
                leftRightEtAgentQyT1CreditFee.setEtContent(AppUtil.getBigDecimalText(enInfoBean.getEnCreditT1FeeRate(), 2));
                leftRightEtAgentQyT1DebitMaxFee.setEtContent(AppUtil.getBigDecimalText(enInfoBean.getEnDebitFeeTop(), 1));
                leftRightEtAgentQyD0CreditFee.setEtContent(AppUtil.getBigDecimalText(enInfoBean.getEnCreditD0FeeRate(), 2));
                leftRightEtAgentQyD0DebitFee.setEtContent(AppUtil.getBigDecimalText(enInfoBean.getEnDebitD0FeeRate(), 2));
                }

                //小额商户
                if (BaseFeeBeen.size() > 2) {
                AgentMerchantReq.BaseFeeBean.OrgFeeMicroInfoBean orgFeeMicroInfo = BaseFeeBeen.get(2).getOrgFeeMicroInfo();
                leftRightEtAgentLittleQuickFee.setEtContent(AppUtil.getBigDecimalText(orgFeeMicroInfo.getMicroD0FixedFee(), 1));
                leftRightEtAgentLittleTradeFee.setEtContent(AppUtil.getBigDecimalText(orgFeeMicroInfo.getMicroFeeRate(), 2));
                leftRightEtAgentLittleYunFee.setEtContent(AppUtil.getBigDecimalText(orgFeeMicroInfo.getMicroYunFeeRate(), 2));
                leftRightEtAgentLittleUnitFee.setEtContent(AppUtil.getBigDecimalText(orgFeeMicroInfo.getMicroUnionFeeRate(), 2));
                }
            }
        }
    }

    @Override
    public WeakHashMap<String, Object> getParamsOne() {
        // Both requests send no parameters; a fresh map is returned on each call.
        return new WeakHashMap<>();
    }

    @Override
    public WeakHashMap<String, Object> getParamsTwo() {
        return new WeakHashMap<>();
    }

    //代理商基础成本
    @Override
    public void successOne(String data) {
        initAgentFee(data);
    }

    private void initAgentFee(String data) {
        // Returns without touching the inputs when the body is empty or isn't JSON, so the fields
        // stay blank for manual entry.
        if (TextUtils.isEmpty(data) || !AppUtil.isJson(data)) {
            return;
        }
        JSONObject jsonObject = JSON.parseObject(data);
        JSONArray agentCostResp = jsonObject.getJSONArray("agentCostResp");
        if (agentCostResp == null || agentCostResp.size() <= 0) {
            return;
        }
        // The array is serialized back to text and re-parsed into typed beans.
        List<AgentFeeSetReq> feeBeans = JSON.parseArray(agentCostResp.toString(), AgentFeeSetReq.class);
        if (feeBeans == null || feeBeans.size() <= 0) {
            return;
        }
        // mercMold picks the group: "0" personal, "1" enterprise, "3" micro; any other value is
        // skipped. If two entries share a mold, the later one overwrites the earlier one's values.
        for (AgentFeeSetReq bean : feeBeans) {
            if ("0".equals(bean.getMercMold())) {//个人商户
                // Bean getters map onto inputs in this way: getUnionFee fills the cloud-pay (Yun)
                // input and getUnionCodeFee the UnionPay QR (Unit) input. For enterprise,
                // getFeeRat fills the debit T1 rate.
                leftRightEtAgentPersonQuickFee.setEtContent(AppUtil.getBigDecimalText(bean.getFixedFee(), 1));
                leftRightEtAgentPersonTradeFee.setEtContent(AppUtil.getBigDecimalText(bean.getFeeRat(), 2));
                leftRightEtAgentPersonYunFee.setEtContent(AppUtil.getBigDecimalText(bean.getUnionFee(), 2));
                leftRightEtAgentPersonUnitFee.setEtContent(AppUtil.getBigDecimalText(bean.getUnionCodeFee(), 2));
            } else if ("1".equals(bean.getMercMold())) {//企业商户
                leftRightEtAgentYeTradeFee.setEtContent(AppUtil.getBigDecimalText(bean.getFixedFee(), 1));
                leftRightEtAgentQyUnitFee.setEtContent(AppUtil.getBigDecimalText(bean.getUnionCodeFee(), 2));
                leftRightEtAgentQyYunFee.setEtContent(AppUtil.getBigDecimalText(bean.getUnionFee(), 2));
                leftRightEtAgentQyT1Fee.setEtContent(AppUtil.getBigDecimalText(bean.getFeeRat(), 2));
                leftRightEtAgentQyT1CreditFee.setEtContent(AppUtil.getBigDecimalText(bean.getT1CreditFee(), 2));
                leftRightEtAgentQyT1DebitMaxFee.setEtContent(AppUtil.getBigDecimalText(bean.getMaxFeeAmt(), 1));
                leftRightEtAgentQyD0CreditFee.setEtContent(AppUtil.getBigDecimalText(bean.getD0CreditFee(), 2));
                leftRightEtAgentQyD0DebitFee.setEtContent(AppUtil.getBigDecimalText(bean.getD0DebitFee(), 2));
            } else if ("3".equals(bean.getMercMold())) {//小额商户
                leftRightEtAgentLittleQuickFee.setEtContent(AppUtil.getBigDecimalText(bean.getFixedFee(), 1));
                leftRightEtAgentLittleTradeFee.setEtContent(AppUtil.getBigDecimalText(bean.getFeeRat(), 2));
                leftRightEtAgentLittleYunFee.setEtContent(AppUtil.getBigDecimalText(bean.getUnionFee(), 2));
                leftRightEtAgentLittleUnitFee.setEtContent(AppUtil.getBigDecimalText(bean.getUnionCodeFee(), 2));
            }
        }
    }

    @Override
    public void successTwo(String data) {
        // Called after verification succeeds, with the activity list from getUrlTwo.
        if (TextUtils.isEmpty(data))
            return;
        JSONObject jsonObject = JSON.parseObject(data);
        JSONArray list = jsonObject.getJSONArray("list");
        // Only activities with status "0" are offered. If none qualify, or the list is missing,
        // the flow skips the dialog and goes straight to the settlement page with no
        // ACTIVITY_LIST.
        if (list != null && list.size() > 0) {
            List<AgentActivityResponse.ListBean> activityList = JSON.parseArray(list.toString(), AgentActivityResponse.ListBean.class);
            List<AgentActivityResponse.ListBean> selectList = new ArrayList<>();
            for (int i = 0; i < activityList.size(); i++) {
                if ("0".equals(activityList.get(i).getStatus())) {
                    selectList.add(activityList.get(i));
                }
            }
            if (selectList.size() > 0) {
                showActivitySetDialog(JSON.toJSONString(selectList));
            } else {
                initDataAndNext(false, "");
            }
        } else {
            initDataAndNext(false, "");
        }
    }


    //选择是否跳转到活动成本的设置页面
    private void showActivitySetDialog(String activityList) {
        // Both buttons dismiss the shared static dialog and pass the same list on. Confirm goes to
        // activity setup (true); cancel goes to settlement (false), which still receives
        // ACTIVITY_LIST because the string isn't empty.
        ElvesRemind.DialogSureAndCancelRemind(this, "信息补全小能手", "是否需要去设置活动成本", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转设置活动成本的页面
                if (ElvesRemind.rxDialogSureCancel != null)
                    ElvesRemind.rxDialogSureCancel.dismiss();
                initDataAndNext(true, activityList);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不跳转设置活动成本的页面，跳转到结算方式的页面
                if (ElvesRemind.rxDialogSureCancel != null)
                    ElvesRemind.rxDialogSureCancel.dismiss();
                initDataAndNext(false, activityList);
            }
        });
    }

    @Override
    public void errorOne(String error) {
        // Failing to load default costs only shows a toast, so the inputs can still be filled by
        // hand.
        RxToast.warning(error);
    }

    @Override
    public void errorTwo(String error) {
        RxToast.warning(error);
    }

    private boolean checkInput() {
        // All sixteen inputs are captured before any check runs, so initData later sees the
        // current text even for optional fields.
        microD0FixedFee = leftRightEtAgentLittleQuickFee.getInputContent();
        microFeeRate = leftRightEtAgentLittleTradeFee.getInputContent();
        microYunFeeRate = leftRightEtAgentLittleYunFee.getInputContent();
        microUnionFeeRate = leftRightEtAgentLittleUnitFee.getInputContent();

        personD0Fixed = leftRightEtAgentPersonQuickFee.getInputContent();
        personFeeRate = leftRightEtAgentPersonTradeFee.getInputContent();
        personYunFeeRate = leftRightEtAgentPersonYunFee.getInputContent();
        personUnionFeeRate = leftRightEtAgentPersonUnitFee.getInputContent();

        enDebitT1FeeRate = leftRightEtAgentQyT1Fee.getInputContent();
        enCreditT1FeeRate = leftRightEtAgentQyT1CreditFee.getInputContent();
        enDebitFeeTop = leftRightEtAgentQyT1DebitMaxFee.getInputContent();
        enCreditD0FeeRate = leftRightEtAgentQyD0CreditFee.getInputContent();
        enDebitD0FeeRate = leftRightEtAgentQyD0DebitFee.getInputContent();
        enYunFeeRate = leftRightEtAgentQyYunFee.getInputContent();
        enUnionFeeRate = leftRightEtAgentQyUnitFee.getInputContent();
        enD0FixedFee = leftRightEtAgentYeTradeFee.getInputContent();
        // Only the four personal fields are required, checked in screen order, and only the first
        // empty one is reported. Enterprise and micro fields may be left blank.
        if (TextUtils.isEmpty(personD0Fixed)) {
            RxToast.warning("个人商户秒到成本不能为空");
            return false;
        }
        if (TextUtils.isEmpty(personFeeRate)) {
            RxToast.warning("个人商户交易费率不能为空");
            return false;
        }
        if (TextUtils.isEmpty(personYunFeeRate)) {
            RxToast.warning("个人商户云闪付费率不能为空");
            return false;
        }
        if (TextUtils.isEmpty(personUnionFeeRate)) {
            RxToast.warning("个人商户银联二维码费率不能为空");
            return false;
        }

        return true;
    }

    @OnClick(R.id.btn_agent_set_fee_submit)
    public void goNext() {
        // The keyboard is hidden first so the toast or dialog that follows isn't covered.
        AppUtil.HideKeyboard(btnAgentSetFeeSubmit);
        if (checkInput()) {
            // initData turns the personal strings into BigDecimal. Text that passes checkInput but
            // isn't a number, such as ".", throws here, and submission stops with a toast.
            try {
                initData();
            } catch (NumberFormatException e) {
                RxToast.warning("请输入正确的数字");
                return;
            }

            // This is the same list object that initData just filled and stored on
            // agentMerchantReq, so the posted fee and the forwarded request hold the same entries.
            List<AgentMerchantReq.BaseFeeBean> feeBeans = agentMerchantReq.getBaseFee();

            AgentMerchantReq merchantReq = new AgentMerchantReq();
            merchantReq.setFee(feeBeans);
            // Action "0" marks a new agent and "1" an edit. In edit mode the existing org id is
            // added when the stored detail has one.
            merchantReq.setAction(oldAgentMerchantReq == null ? "0" : "1");
            if (oldAgentMerchantReq != null) {
                AgentMerchantReq.OrgBaseInfoBean orgBaseInfo = oldAgentMerchantReq.getOrgBaseInfo();
                if (orgBaseInfo != null && !TextUtils.isEmpty(orgBaseInfo.getOrgId())) {
                    merchantReq.setSubOrgId(orgBaseInfo.getOrgId());
                }
            }
            merchantReq.setFeeType("0");

            // The request object is sent as a JSON string body. Success triggers the activity
            // step; an error shows the server message in a one-button dialog and keeps the user on
            // this page.
            RestClient.builder()
                    .loader(this)
                    .string(JSON.toJSONString(merchantReq))
                    .url("/org/verificationFee")
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            if (oldAgentMerchantReq == null) {//只在新增的时候请求获取活动成本
                                // New mode reuses the presenter built in loadData.
                                doublePresenter.doRequest2(true, HttpMethod.GET);
                            } else {//只在修改的时候请求获取活动成本
                                List<AgentMerchantReq.ActivityFeeBean> beans = oldAgentMerchantReq.getActivityFee();
                                if (beans != null && beans.size() > 0) {//修改时原先存在活动成本，跳转到活动成本的页面进行修改
                                    // When editing an agent that already has activity costs, those
                                    // are offered directly instead of fetching the activity list.
                                    showActivitySetDialog(JSON.toJSONString(beans));
                                } else {//修改时原先的活动成本不存在，尝试请求活动接口判断是否需要新增活动成本，如果有活动成本则弹框
                                    // A presenter is created here because loadData skips it in
                                    // edit mode.
                                    doublePresenter = new DoublePresenterImpl(AgentMerchantAuthSetFeeActivity.this);
                                    doublePresenter.doRequest2(true, HttpMethod.GET);
                                }
                            }
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void onError(String code, String msg) {
                            showSingleRemind(msg, new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    })
                    .build()
                    .postString();
        }
    }

    /**
     * 跳转下一步的数据处理
     */
    private void initDataAndNext(boolean isModify, String activityList) {
        Bundle bundle = new Bundle();
        // Serialized after initData ran in goNext, so it carries the baseFee list just entered.
        bundle.putString("AGENT_BASIC_AND_FEE_INFO", JSON.toJSONString(agentMerchantReq));
        //有活动的情况
        if (!TextUtils.isEmpty(activityList)) {
            bundle.putString("ACTIVITY_LIST", activityList);
        }
        //需要跳转到活动设置页面,此时，点击下一步跳转到结算方式的页面
        if (isModify) {
            if (oldAgentMerchantReq != null) {
                bundle.putString("OLD_MERCHANT_REQ", JSON.toJSONString(oldAgentMerchantReq));
                List<AgentMerchantReq.ActivityFeeBean> activityFee = oldAgentMerchantReq.getActivityFee();
                // An edited agent with stored activity costs goes to the modify screen. Otherwise,
                // and for a new agent, the add-selection screen opens with IS_MODIFY false.
                if (activityFee != null && activityFee.size() > 0) {//修改时原先存在活动成本，跳转到活动成本的页面进行修改
                    forward(AgentMerchantAuthActivityModifySet.class, bundle);//修改活动成本
                } else {//修改时原先的活动成本不存在，跳转到添加活动成本的页面
                    bundle.putBoolean("IS_MODIFY", false);
                    forward(AddActivitySelectActivity.class, bundle);//修改时，添加活动成本的选择页面
                }
            } else {//新增代理商
                bundle.putBoolean("IS_MODIFY", false);
                forward(AddActivitySelectActivity.class, bundle);//选择活动
            }
        } else {//跳转到结算方式的页面
            // The settlement page receives the stored detail only in edit mode, which lets it tell
            // editing from adding.
            if (oldAgentMerchantReq != null) {
                bundle.putString("OLD_MERCHANT_REQ", JSON.toJSONString(oldAgentMerchantReq));
            }
            forward(AgentMerchantAuthSettleActivity.class, bundle);
        }
    }

    /**
     * Reuses the request's existing fee list after clearing it, or makes a new one if it is
     * absent. The list then holds the personal, enterprise and micro entries, in the order the
     * stored detail is read. Only the personal costs are required; an empty other field is left
     * out.
     */
    private void initData() {
        List<AgentMerchantReq.BaseFeeBean> baseFeeBeen = agentMerchantReq.getBaseFee();
        if (baseFeeBeen == null) {
            baseFeeBeen = new ArrayList<>();
        } else {
            baseFeeBeen.clear();
        }

        // One BaseFeeBean per merchant group, each with only its own info object set. feeBean is
        // reassigned for each group.
        AgentMerchantReq.BaseFeeBean feeBean;//个人商户
        AgentMerchantReq.BaseFeeBean.OrgFeePersonInfoBean orgFeePersonInfoBean;//个人商户

        feeBean = new AgentMerchantReq.BaseFeeBean();
        orgFeePersonInfoBean = new AgentMerchantReq.BaseFeeBean.OrgFeePersonInfoBean();
        // new BigDecimal throws NumberFormatException on text that isn't a number; goNext catches
        // it. The other groups go through AppUtil.setBigDecimalTextNormal instead.
        orgFeePersonInfoBean.setPersonD0Fixed(new BigDecimal(personD0Fixed));
        orgFeePersonInfoBean.setPersonFeeRate(new BigDecimal(personFeeRate));
        orgFeePersonInfoBean.setPersonYunFeeRate(new BigDecimal(personYunFeeRate));
        orgFeePersonInfoBean.setPersonUnionFeeRate(new BigDecimal(personUnionFeeRate));
        feeBean.setOrgFeePersonInfo(orgFeePersonInfoBean);
        // Inserting at index 0 on a just-cleared or new list is the same as appending. It keeps
        // personal first, matching the positions loadData reads.
        baseFeeBeen.add(0, feeBean);

        AgentMerchantReq.BaseFeeBean.OrgFeeEnInfoBean orgFeeEnInfoBean = new AgentMerchantReq.BaseFeeBean.OrgFeeEnInfoBean();//企业商户
        orgFeeEnInfoBean.setEnDebitT1FeeRate(AppUtil.setBigDecimalTextNormal(enDebitT1FeeRate));
        orgFeeEnInfoBean.setEnCreditT1FeeRate(AppUtil.setBigDecimalTextNormal(enCreditT1FeeRate));
        orgFeeEnInfoBean.setEnDebitFeeTop(AppUtil.setBigDecimalTextNormal(enDebitFeeTop));
        orgFeeEnInfoBean.setEnCreditD0FeeRate(AppUtil.setBigDecimalTextNormal(enCreditD0FeeRate));
        orgFeeEnInfoBean.setEnDebitD0FeeRate(AppUtil.setBigDecimalTextNormal(enDebitD0FeeRate));
        orgFeeEnInfoBean.setEnYunFeeRate(AppUtil.setBigDecimalTextNormal(enYunFeeRate));
        orgFeeEnInfoBean.setEnUnionFeeRate(AppUtil.setBigDecimalTextNormal(enUnionFeeRate));
        orgFeeEnInfoBean.setEnD0FixedFee(AppUtil.setBigDecimalTextNormal(enD0FixedFee));
        feeBean = new AgentMerchantReq.BaseFeeBean();
        feeBean.setOrgFeeEnInfo(orgFeeEnInfoBean);
        baseFeeBeen.add(feeBean);

        AgentMerchantReq.BaseFeeBean.OrgFeeMicroInfoBean orgFeeMicroInfoBean = new AgentMerchantReq.BaseFeeBean.OrgFeeMicroInfoBean();//小额商户
        orgFeeMicroInfoBean.setMicroD0FixedFee(AppUtil.setBigDecimalTextNormal(microD0FixedFee));
        orgFeeMicroInfoBean.setMicroFeeRate(AppUtil.setBigDecimalTextNormal(microFeeRate));
        orgFeeMicroInfoBean.setMicroYunFeeRate(AppUtil.setBigDecimalTextNormal(microYunFeeRate));
        orgFeeMicroInfoBean.setMicroUnionFeeRate(AppUtil.setBigDecimalTextNormal(microUnionFeeRate));
        feeBean = new AgentMerchantReq.BaseFeeBean();
        feeBean.setOrgFeeMicroInfo(orgFeeMicroInfoBean);
        baseFeeBeen.add(feeBean);

        // Needed when the list was newly created; when the existing list was reused it is already
        // attached.
        agentMerchantReq.setBaseFee(baseFeeBeen);
    }

    @Override
    public String getTAG() {
        // The class name serves as the presenter's tag.
        return this.getClass().getName();
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getUrlOne() {
        // Default base costs for a new agent; paired with doRequest1, successOne and errorOne.
        return "/agent/selectCostFee";
    }

    @Override
    public String getUrlTwo() {
        // Activity list fetched after verification; paired with doRequest2, successTwo and
        // errorTwo.
        return "/org/getAllActivity";
    }
}
