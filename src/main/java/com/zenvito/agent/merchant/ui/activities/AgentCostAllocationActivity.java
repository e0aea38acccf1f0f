/*
 * Lets an agent view and save its cost fees for personal, super micro and enterprise merchants.
 * loadData creates a DoublePresenterImpl with this activity as its callback and sends the first
 * POST. Its reply reaches successOne, where initAgentFee fills the inputs and sets isUpdate, which
 * decides whether a later save is an update or an insert. Tapping submit runs checkInput, builds
 * agentFeeSetReqs from the personal-merchant values and sends the second POST, whose body comes
 * from getParamsTwo. A successful save closes the screen, a failed load shows a toast, and a
 * failed save shows a dialog that can be dismissed.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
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
import com.zenvito.agent.merchant.model.AgentFeeSetReq;
import com.zenvito.agent.merchant.mvp.callback.IDoubleCallBack;
import com.zenvito.agent.merchant.mvp.presenter.DoublePresenterImpl;
import com.zenvito.agent.merchant.widget.LeftAndRightEditTextLayout;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.utils.AppUtil;
import com.garvoza.jingling.network.utils.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 非下有商户 费率配置
 */

@Layout(layoutId = R.layout.activity_agent_cost_alloction)
public class AgentCostAllocationActivity extends BaseActivity implements IDoubleCallBack {
    @BindView(R.id.agent_fee_set_person_fee)
    TextView agentFeeSetPersonFee;

    @BindView(R.id.leftRightEt_agent_person_trade_fee)
    LeftAndRightEditTextLayout leftRightEtAgentPersonTradeFee;

    @BindView(R.id.leftRightEt_agent_person_quick_fee)
    LeftAndRightEditTextLayout leftRightEtAgentPersonQuickFee;

    @BindView(R.id.leftRightEt_agent_person_yun_fee)
    LeftAndRightEditTextLayout leftRightEtAgentPersonYunFee;

    @BindView(R.id.leftRightEt_agent_person_unit_fee)
    LeftAndRightEditTextLayout leftRightEtAgentPersonUnitFee;


    @BindView(R.id.agent_fee_set_little_fee)
    TextView agentFeeSetLittleFee;

    @BindView(R.id.leftRightEt_agent_little_trade_fee)
    LeftAndRightEditTextLayout leftRightEtAgentLittleTradeFee;

    @BindView(R.id.leftRightEt_agent_little_quick_fee)
    LeftAndRightEditTextLayout leftRightEtAgentLittleQuickFee;

    @BindView(R.id.leftRightEt_agent_little_yun_fee)
    LeftAndRightEditTextLayout leftRightEtAgentLittleYunFee;

    @BindView(R.id.leftRightEt_agent_little_unit_fee)
    LeftAndRightEditTextLayout leftRightEtAgentLittleUnitFee;


    @BindView(R.id.agent_fee_set_qy_fee)
    TextView agentFeeSetQyFee;

    @BindView(R.id.leftRightEt_agent_qy_t1_fee)
    LeftAndRightEditTextLayout leftRightEtAgentQyT1Fee;

    @BindView(R.id.leftRightEt_agent_qy_t1_debit_max_fee)
    LeftAndRightEditTextLayout leftRightEtAgentQyT1DebitMaxFee;

    @BindView(R.id.leftRightEt_agent_qy_t1_credit_fee)
    LeftAndRightEditTextLayout leftRightEtAgentQyT1CreditFee;

    @BindView(R.id.leftRightEt_agent_qy_d0_debit_fee)
    LeftAndRightEditTextLayout leftRightEtAgentQyD0DebitFee;

    @BindView(R.id.leftRightEt_agent_qy_d0_credit_fee)
    LeftAndRightEditTextLayout leftRightEtAgentQyD0CreditFee;

    @BindView(R.id.leftRightEt_agent_ye_trade_fee)
    LeftAndRightEditTextLayout leftRightEtAgentYeTradeFee;

    @BindView(R.id.leftRightEt_agent_qy_yun_fee)
    LeftAndRightEditTextLayout leftRightEtAgentQyYunFee;

    @BindView(R.id.leftRightEt_agent_qy_unit_fee)
    LeftAndRightEditTextLayout leftRightEtAgentQyUnitFee;

    /**
     * Created in loadData with this activity as callback and reused by goSetFee for the save
     * request.
     */
    private DoublePresenterImpl doublePresenter;
    /**
     * Rebuilt on every submit and read by getParamsTwo as the orgFeeMoldList value; it holds a
     * single entry, the personal-merchant cost.
     */
    private List<AgentFeeSetReq> agentFeeSetReqs;

    /**
     * The String fields below hold raw input text that each checkInput call refreshes; goSetFee
     * parses them to BigDecimal only at submit time.
     */
    private String personD0Fixed;//个人商户:秒到固定费用
    private String personFeeRate;//个人商户:交易费率
    private String personYunFeeRate;//个人商户:云闪付费率
    private String personUnionFeeRate;//个人商户:银联二维码费率

    private String microD0FixedFee;//超级微商:秒到固定费用
    private String microFeeRate;//超级微商:交易费率
    private String microYunFeeRate;//超级微商:云闪付费率
    private String microUnionFeeRate;//超级微商:银联二维码费率

    private String enDebitT1FeeRate;//企业商户:T1借记卡费率
    private String enCreditT1FeeRate;//企业商户:T1贷记卡费率
    private String enDebitFeeTop;//企业商户:借记卡封顶值
    private String enCreditD0FeeRate;//企业商户:D0贷记卡费率
    private String enDebitD0FeeRate;//企业商户:D0借记卡费率
    private String enYunFeeRate;//企业商户:云闪付费率
    private String enUnionFeeRate;//企业商户:银联二维码
    private String enD0FixedFee;//企业商户:秒到固定费用

    /**
     * Starts true, so a load that fails, returns empty text or returns non-JSON leaves the save as
     * UPDATE; initAgentFee sets it false only when the reply has no usable agentCostResp entries,
     * and the save then becomes an INSERT.
     */
    private boolean isUpdate = true;//是否修改，默认为true

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
        doublePresenter = new DoublePresenterImpl(this);
        // Loads the stored costs as soon as the screen opens; getParamsOne supplies an empty map,
        // and the reply arrives in successOne or errorOne.
        doublePresenter.doRequest1(true, HttpMethod.POST);

    }


    /**
     * 校验数据
     */
    private boolean checkInput() {
        // Every input is copied into its field before any check runs, so goSetFee reads these
        // fields rather than the views.
        microD0FixedFee = leftRightEtAgentLittleQuickFee.getInputContent();//超级微商:秒到固定费用
        microFeeRate = leftRightEtAgentLittleTradeFee.getInputContent();//超级微商:交易费率
        microYunFeeRate = leftRightEtAgentLittleYunFee.getInputContent();//超级微商:云闪付费率
        microUnionFeeRate = leftRightEtAgentLittleUnitFee.getInputContent();//超级微商:银联二维码费率

        personD0Fixed = leftRightEtAgentPersonQuickFee.getInputContent();//个人商户:秒到固定费用
        personFeeRate = leftRightEtAgentPersonTradeFee.getInputContent();//个人商户:交易费率
        personYunFeeRate = leftRightEtAgentPersonYunFee.getInputContent();//个人商户:云闪付费率
        personUnionFeeRate = leftRightEtAgentPersonUnitFee.getInputContent();//个人商户:银联二维码费率

        enDebitT1FeeRate = leftRightEtAgentQyT1Fee.getInputContent();//企业商户:T1借记卡费率
        enCreditT1FeeRate = leftRightEtAgentQyT1CreditFee.getInputContent();//企业商户:T1贷记卡费率
        enDebitFeeTop = leftRightEtAgentQyT1DebitMaxFee.getInputContent();//企业商户:借记卡封顶值
        enCreditD0FeeRate = leftRightEtAgentQyD0CreditFee.getInputContent();//企业商户:D0贷记卡费率
        enDebitD0FeeRate = leftRightEtAgentQyD0DebitFee.getInputContent();//企业商户:D0借记卡费率
        enYunFeeRate = leftRightEtAgentQyYunFee.getInputContent();//企业商户:云闪付费率
        enUnionFeeRate = leftRightEtAgentQyUnitFee.getInputContent();//企业商户:银联二维码
        enD0FixedFee = leftRightEtAgentYeTradeFee.getInputContent();//企业商户:秒到固定费用
        // Only the four personal-merchant values are required, checked in this order; the first
        // empty one shows a toast and stops the submit, and TextUtils.isEmpty also treats null as
        // empty.
        if (TextUtils.isEmpty(personD0Fixed)) {
            RxToast.warning("个人商户秒到成本不能为空");
            return false;
        } else if (TextUtils.isEmpty(personFeeRate)) {
            RxToast.warning("个人商户交易成本不能为空");
            return false;

        } else if (TextUtils.isEmpty(personYunFeeRate)) {
            RxToast.warning("个人商户云闪付费率不能为空");
            return false;

        } else if (TextUtils.isEmpty(personUnionFeeRate)) {
            RxToast.warning("个人商户银联二维码费率不能为空");
            return false;

        }
        return true;
    }

    @OnClick(R.id.btn_agent_cost_set_fee_submit)
    public void goSetFee() {
        // Validation runs before the double-tap guard, so an empty field still shows its warning
        // on a quick second tap.
        if (checkInput()) {
            // Skips a tap that AppUtil judges too close to the previous one; this is in addition
            // to the debouncing listener that the binding installs.
            if (!AppUtil.isFastDoubleClick()) {
                //代理商配置个人商户成本
                agentFeeSetReqs = new ArrayList<>();
                // The list was just replaced with a new one, so nothing from an earlier attempt is
                // sent again.
                AgentFeeSetReq agentPersonFeeReq = new AgentFeeSetReq();
                // new BigDecimal throws NumberFormatException for text such as "abc" or "1,5", and
                // the toast then replaces the request; a value like "0.38" parses exactly, with
                // scale 2.
                try {
                    agentPersonFeeReq.setUnionFee(new BigDecimal(personYunFeeRate));
                    agentPersonFeeReq.setUnionCodeFee(new BigDecimal(personUnionFeeRate));
                    agentPersonFeeReq.setFeeRat(new BigDecimal(personFeeRate));
                    agentPersonFeeReq.setFixedFee(new BigDecimal(personD0Fixed));
                } catch (NumberFormatException e) {
                    RxToast.warning("个人商户成本格式不正确");
                    return;
                }
                // Mold "0" is the value initAgentFee matches to fill the personal inputs; for this
                // entry the cap amount is always sent as zero.
                agentPersonFeeReq.setMercMold("0");
                agentPersonFeeReq.setMaxFeeAmt(new BigDecimal("0"));
                // Example: if the load returned {"agentCostResp":[]}, isUpdate is false and this
                // sends INSERT; if it returned stored entries, it sends UPDATE.
                agentPersonFeeReq.setCostFlag(isUpdate ? "UPDATE" : "INSERT");
                agentFeeSetReqs.add(agentPersonFeeReq);

                // Must come after the list is filled, because getParamsTwo reads the field when it
                // builds the body.
                doublePresenter.doRequest2(true, HttpMethod.POST);
            }
        }
    }

    @Override
    public WeakHashMap<String, Object> getParamsOne() {
        // The load request takes no parameters.
        return new WeakHashMap();
    }

    @Override
    public WeakHashMap<String, Object> getParamsTwo() {
        WeakHashMap map = new WeakHashMap();
        // Puts the list built in goSetFee under the orgFeeMoldList key.
        map.put("orgFeeMoldList", agentFeeSetReqs);
        return map;
    }

    @Override
    public void successOne(String response) {
        // An empty reply is ignored, leaving the inputs blank and isUpdate at true.
        if (!TextUtils.isEmpty(response)) {
            LogUtils.e("successOne " + response);
            initAgentFee(response);
        }
    }

    private void initAgentFee(String response) {
        // Text that AppUtil does not recognise as JSON is skipped, with the same effect as an
        // empty reply.
        if (!TextUtils.isEmpty(response) && AppUtil.isJson(response)) {
            JSONObject jsonObject = JSON.parseObject(response);

            //业务逻辑返回JSONArray字符串
            JSONArray jsonArray = jsonObject.getJSONArray("agentCostResp");
            // A missing or empty agentCostResp array, or a parse that yields no entries, means no
            // stored costs, so the next save inserts.
            if (jsonArray != null && jsonArray.size() > 0) {
                // This local list hides the field of the same name, so loading never changes what
                // a submit sends.
                List<AgentFeeSetReq> agentFeeSetReqs = JSON.parseArray(jsonArray.toString(), AgentFeeSetReq.class);
                if (agentFeeSetReqs != null && agentFeeSetReqs.size() > 0) {
                    isUpdate = true;
                    // Each entry fills the inputs of the group its mercMold picks, and entries
                    // with any other mold are skipped. A later entry with the same mold overwrites
                    // an earlier one. Fixed fees and caps are formatted with argument 1 and rates
                    // with argument 2.
                    for (AgentFeeSetReq req : agentFeeSetReqs) {
                        if ("0".equals(req.getMercMold())) {//个人商户
                            leftRightEtAgentPersonQuickFee.setEtContent(AppUtil.getBigDecimalText(req.getFixedFee(), 1));
                            leftRightEtAgentPersonTradeFee.setEtContent(AppUtil.getBigDecimalText(req.getFeeRat(), 2));
                            leftRightEtAgentPersonYunFee.setEtContent(AppUtil.getBigDecimalText(req.getUnionFee(), 2));
                            leftRightEtAgentPersonUnitFee.setEtContent(AppUtil.getBigDecimalText(req.getUnionCodeFee(), 2));
                        } else if ("1".equals(req.getMercMold())) {//企业商户
                            leftRightEtAgentYeTradeFee.setEtContent(AppUtil.getBigDecimalText(req.getFixedFee(), 1));
                            leftRightEtAgentQyUnitFee.setEtContent(AppUtil.getBigDecimalText(req.getUnionCodeFee(), 2));
                            leftRightEtAgentQyYunFee.setEtContent(AppUtil.getBigDecimalText(req.getUnionFee(), 2));

                            // For enterprise merchants the general feeRat fills the T1 debit
                            // input, and maxFeeAmt fills the debit cap input.
                            leftRightEtAgentQyT1Fee.setEtContent(AppUtil.getBigDecimalText(req.getFeeRat(), 2));
                            leftRightEtAgentQyT1CreditFee.setEtContent(AppUtil.getBigDecimalText(req.getT1CreditFee(), 2));//T1贷记卡
                            leftRightEtAgentQyT1DebitMaxFee.setEtContent(AppUtil.getBigDecimalText(req.getMaxFeeAmt(), 1));
                            leftRightEtAgentQyD0CreditFee.setEtContent(AppUtil.getBigDecimalText(req.getD0CreditFee(), 2));
                            leftRightEtAgentQyD0DebitFee.setEtContent(AppUtil.getBigDecimalText(req.getD0DebitFee(), 2));

                        } else if ("3".equals(req.getMercMold())) {//超级微商
                            leftRightEtAgentLittleQuickFee.setEtContent(AppUtil.getBigDecimalText(req.getFixedFee(), 1));
                            leftRightEtAgentLittleTradeFee.setEtContent(AppUtil.getBigDecimalText(req.getFeeRat(), 2));
                            leftRightEtAgentLittleYunFee.setEtContent(AppUtil.getBigDecimalText(req.getUnionFee(), 2));
                            leftRightEtAgentLittleUnitFee.setEtContent(AppUtil.getBigDecimalText(req.getUnionCodeFee(), 2));
                        }
                    }
                } else {
                    isUpdate = false;
                }
            } else {
                isUpdate = false;
            }
        }
    }

    @Override
    public void successTwo(String response) {
        // The reply body is not read; any success closes the screen.
        RxToast.success("代理商成本配置修改成功");
        this.finish();
    }

    @Override
    public void errorOne(String msg) {
        // A failed load only shows a toast, and the inputs stay blank.
        RxToast.warning(msg);
    }

    @Override
    public void errorTwo(String msg) {
        // A failed save shows a dialog whose single button only dismisses it, so the screen and
        // its inputs remain for another try.
        showSingleRemind(msg, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public String getTAG() {
        // Returns the fully qualified class name, for example
        // com.zenvito.agent.merchant.ui.activities.AgentCostAllocationActivity.
        return getClass().getName();
    }

    @Override
    public Context getIContext() {
        return AgentCostAllocationActivity.this;
    }

    @Override
    public String getUrlOne() {
        // Path for the load request, whose reply goes to successOne.
        return "/agent/selectCostFee";
    }

    @Override
    public String getUrlTwo() {
        // Path for the save request, which carries the getParamsTwo body and replies to successTwo
        // or errorTwo.
        return "/agent/costAgentFee";
    }
}
