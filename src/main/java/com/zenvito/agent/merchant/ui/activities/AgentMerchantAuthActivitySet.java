/*
 * Collects an agent's cost fees for each onboarding activity, checks them with the server, and
 * passes them on to the settlement screen. initViews reads the agent request JSON, an optional
 * older request string and the activity list JSON, and shows one RecyclerView row per activity.
 * When confirm is clicked, goNext reads each row's inputs and chooses the person, enterprise or
 * micro fee shape from the activity's mercMold and the row's holder type. It then posts the
 * collected list for verification. Only after the server accepts the list is it stored in the
 * parsed request, which is forwarded together with the older request string.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.AgentActivityResponse;
import com.zenvito.agent.merchant.model.AgentMerchantReq;
import com.zenvito.agent.merchant.ui.adapter.AgentActivitySetUpAdapter;
import com.zenvito.agent.merchant.utils.LogUtils;
import com.zenvito.agent.merchant.widget.SpacesItemDecoration;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.RestClient;
import com.garvoza.jingling.network.callback.IError;
import com.garvoza.jingling.network.callback.ISuccess;
import com.garvoza.jingling.network.utils.AppUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 代理商入网活动成本
 */
@Layout(layoutId = R.layout.activity_auth_activity_set)
public class AgentMerchantAuthActivitySet extends BaseActivity {
    /**
     * Filled in by the generated binding. goNext reads this list's child views directly to collect
     * what the user typed.
     */
    @BindView(R.id.activity_agent_auth_activity_set)
    RecyclerView activityAgentAuthActivitySet;
    @BindView(R.id.agent_basic_image_top)
    ImageView agentBasicImageTop;
    /**
     * The binding routes clicks on this button to goNext.
     */
    @BindView(R.id.agent_activity_btn_confirm)
    Button agentActivityBtnConfirm;

    /**
     * Parsed in initViews from the AGENT_BASIC_AND_FEE_INFO extra. It gets its activity fees only
     * in the success callback, and is then sent on whole.
     */
    private AgentMerchantReq agentMerchantReq;
    /**
     * Starts as an empty list, so goNext's loop runs zero times when the extras were missing.
     * Otherwise it is replaced by the parsed activity list, and entry i describes row i.
     */
    private List<AgentActivityResponse.ListBean> listBeans = new ArrayList<>();
    private AgentActivitySetUpAdapter agentActivitySetUpAdapter;
    /**
     * Shared across loop iterations: each laid-out row gets a fresh instance before it is filled
     * and added, so entries never alias one another.
     */
    private AgentMerchantReq.ActivityFeeBean activityFeeBean;
    private List<AgentMerchantReq.ActivityFeeBean> activityFee;
    private AgentMerchantReq oldAgentMerchantReq;
    /**
     * Forwarded unchanged to the settlement screen, and only when non-empty.
     */
    private String old_merchant_req;

    @Override
    public String getTAG() {
        // Returns the fully qualified name, e.g.
        // com.zenvito.agent.merchant.ui.activities.AgentMerchantAuthActivitySet.
        return getClass().getName();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activityAgentAuthActivitySet.getContext());
        activityAgentAuthActivitySet.setLayoutManager(mLayoutManager);
        activityAgentAuthActivitySet.setHasFixedSize(true);
        // Adds row spacing through SpacesItemDecoration with the value 25.
        activityAgentAuthActivitySet.addItemDecoration(new SpacesItemDecoration(25));

        String agentbasic = getIntent().getStringExtra("AGENT_BASIC_AND_FEE_INFO");
        old_merchant_req = getIntent().getStringExtra("OLD_MERCHANT_REQ");
        tvTitle.setText("代理商入网-活动成本");
        String activityList = getIntent().getStringExtra("ACTIVITY_LIST");
        LogUtils.e("ACTIVITY_LIST ==> " + activityList);
        //数据进行解析
        if (!TextUtils.isEmpty(agentbasic) && !TextUtils.isEmpty(activityList)) {
            agentMerchantReq = JSON.parseObject(agentbasic, AgentMerchantReq.class);
            listBeans = JSON.parseArray(activityList, AgentActivityResponse.ListBean.class);
            // The adapter gets the same listBeans object that goNext indexes, so list entry i and
            // row i describe the same activity.
            agentActivitySetUpAdapter = new AgentActivitySetUpAdapter(this, listBeans, agentMerchantReq);
            activityAgentAuthActivitySet.setAdapter(agentActivitySetUpAdapter);
        }
    }

    @OnClick(R.id.agent_activity_btn_confirm)
    public void goNext(){
        // Hides the soft keyboard before any toast is shown.
        AppUtil.HideKeyboard(agentActivityBtnConfirm);
        // Declared final because the anonymous success callback captures it and stores it into the
        // request.
        final List<AgentMerchantReq.ActivityFeeBean> activityFeeBeans = new ArrayList<>();
        // One try covers every row, so a bad number in any row discards all the entries collected
        // so far.
        try {
        for (int i = 0; i < listBeans.size(); i++) {
            // The list sits in a scroll view that lays out every row, so child i is row i.
            View childAt = activityAgentAuthActivitySet.getChildAt(i);
            // A row with no child view adds nothing. The count check after the loop then stops the
            // submit.
            if (childAt != null) {
                activityFeeBean = new AgentMerchantReq.ActivityFeeBean();
                RecyclerView.ViewHolder holder = activityAgentAuthActivitySet.getChildViewHolder(childAt);
                // Both mercMold "0" and the normal holder type must match. A row where either
                // disagrees falls through every branch.
                if ("0".equals(listBeans.get(i).getMercMold()) && holder instanceof AgentActivitySetUpAdapter.AgentActivityNormalHolder) {
                    //设置个人商户
                    //个体
                    AgentMerchantReq.ActivityFeeBean.OrgFeePersonInfoBeanX orgFeePersonInfoBeanX
                            = new AgentMerchantReq.ActivityFeeBean.OrgFeePersonInfoBeanX();
                    AgentActivitySetUpAdapter.AgentActivityNormalHolder normalHolder
                            = (AgentActivitySetUpAdapter.AgentActivityNormalHolder) holder;
                    // getInputContent returns the typed text. An empty string trips the checks
                    // below.
                    String agentPersonQuickFee = normalHolder.leftRightEtAgentPersonQuickFee.getInputContent();
                    String agentPersonTradeFee = normalHolder.leftRightEtAgentPersonTradeFee.getInputContent();
                    String agentPersonUintFee = normalHolder.leftRightEtAgentPersonUnitFee.getInputContent();
                    String agentPersonYuFee = normalHolder.leftRightEtAgentPersonYunFee.getInputContent();
                    // Only the first empty field is reported. For example, with the quick fee
                    // filled and the trade fee blank, the toast shows the activity name plus the
                    // trade-fee message, and nothing is posted.
                    if (TextUtils.isEmpty(agentPersonQuickFee)) {
                        RxToast.warning(listBeans.get(i).getActivityName() + "秒到成本不能为空");
                        return;
                    } else if (TextUtils.isEmpty(agentPersonTradeFee)) {
                        RxToast.warning(listBeans.get(i).getActivityName() + "交易费率不能为空");
                        return;
                    } else if (TextUtils.isEmpty(agentPersonUintFee)) {
                        RxToast.warning(listBeans.get(i).getActivityName() + "银联二维码成本不能为空");
                        return;
                    } else if (TextUtils.isEmpty(agentPersonYuFee)) {
                        RxToast.warning(listBeans.get(i).getActivityName() + "云闪付成本不能为空");
                        return;
                    }
                    // Parsing comes after every field has passed the empty checks. For example,
                    // "0.38" becomes a BigDecimal with scale 2, while "0.38%" throws
                    // NumberFormatException, which the catch below turns into a toast.
                    orgFeePersonInfoBeanX.setPersonD0Fixed(new BigDecimal(agentPersonQuickFee));
                    orgFeePersonInfoBeanX.setPersonFeeRate(new BigDecimal(agentPersonTradeFee));
                    orgFeePersonInfoBeanX.setPersonUnionFeeRate(new BigDecimal(agentPersonUintFee));
                    orgFeePersonInfoBeanX.setPersonYunFeeRate(new BigDecimal(agentPersonYuFee));
                    // The id, name and mercMold come from the list entry, not from the row's
                    // inputs.
                    activityFeeBean.setActiveId(listBeans.get(i).getActivityId());
                    activityFeeBean.setActivityName(listBeans.get(i).getActivityName());
                    activityFeeBean.setMercMold(listBeans.get(i).getMercMold());
                    activityFeeBean.setOrgFeePersonInfo(orgFeePersonInfoBeanX);
                } else if ("1".equals(listBeans.get(i).getMercMold()) && holder instanceof AgentActivitySetUpAdapter.AgentActivityQyHolder) {
                    //设置企业商户
                    AgentMerchantReq.ActivityFeeBean.OrgFeeEnInfoBeanX orgFeeEnInfoBeanX
                            = new AgentMerchantReq.ActivityFeeBean.OrgFeeEnInfoBeanX();
                    // Enterprise rows use a separate holder with eight inputs instead of four.
                    AgentActivitySetUpAdapter.AgentActivityQyHolder qyHolder
                            = (AgentActivitySetUpAdapter.AgentActivityQyHolder) holder;
                    String agentT1DebitFee = qyHolder.leftRightEtAgentQyT1Fee.getInputContent();
                    String agentT1MaxFee = qyHolder.leftRightEtAgentQyT1DebitMaxFee.getInputContent();
                    String agentCreditFee = qyHolder.leftRightEtAgentQyT1CreditFee.getInputContent();
                    String aenD0DebitFee = qyHolder.leftRightEtAgentQyD0DebitFee.getInputContent();
                    String agenD0CrediFee = qyHolder.leftRightEtAgentQyD0CreditFee.getInputContent();
                    String agenD0Fee = qyHolder.leftRightEtAgentYeTradeFee.getInputContent();
                    String agenUnitFee = qyHolder.leftRightEtAgentQyUnitFee.getInputContent();
                    String agenYunShanFu = qyHolder.leftRightEtAgentQyYunFee.getInputContent();
                    // Checks run in this fixed order, starting with the D0 fixed fee even though
                    // it is read sixth, so an empty field reports before any later one.
                    if (TextUtils.isEmpty(agenD0Fee)) {
                        RxToast.warning(listBeans.get(i).getActivityName() + "秒到成本不能为空");
                        return;
                    } else if (TextUtils.isEmpty(agentT1MaxFee)) {
                        RxToast.warning(listBeans.get(i).getActivityName() + "企业商户 T1借记封顶值不能为空");
                        return;
                    } else if (TextUtils.isEmpty(agentT1DebitFee)) {
                        RxToast.warning(listBeans.get(i).getActivityName() + "企业商户 T1借记费率不能为空");
                        return;
                    } else if (TextUtils.isEmpty(agentCreditFee)) {
                        RxToast.warning(listBeans.get(i).getActivityName() + "企业商户 T1贷记费率不能为空");
                        return;
                    } else if (TextUtils.isEmpty(aenD0DebitFee)) {
                        RxToast.warning(listBeans.get(i).getActivityName() + "企业商户 D0贷记费率不能为空");
                        return;
                    } else if (TextUtils.isEmpty(agenD0CrediFee)) {
                        RxToast.warning(listBeans.get(i).getActivityName() + "企业商户 D0借记费率不能为空");
                        return;
                    } else if (TextUtils.isEmpty(agenD0CrediFee)) {
                        RxToast.warning(listBeans.get(i).getActivityName() + "企业商户 D0借记费率不能为空");
                        return;
                    } else if (TextUtils.isEmpty(agenUnitFee)) {
                        RxToast.warning(listBeans.get(i).getActivityName() + "企业商户 银联二维码成本不能为空");
                        return;
                    } else if (TextUtils.isEmpty(agenYunShanFu)) {
                        RxToast.warning(listBeans.get(i).getActivityName() + "企业商户 云闪付成本不能为空");
                        return;
                    }
                    // The raw strings are converted here. Text such as "1,5" throws and is caught
                    // below.
                    orgFeeEnInfoBeanX.setEnDebitT1FeeRate(new BigDecimal(agentT1DebitFee));
                    orgFeeEnInfoBeanX.setEnDebitFeeTop(new BigDecimal(agentT1MaxFee));
                    orgFeeEnInfoBeanX.setEnCreditT1FeeRate(new BigDecimal(agentCreditFee));
                    orgFeeEnInfoBeanX.setEnDebitD0FeeRate(new BigDecimal(aenD0DebitFee));
                    orgFeeEnInfoBeanX.setEnCreditD0FeeRate(new BigDecimal(agenD0CrediFee));
                    orgFeeEnInfoBeanX.setEnD0FixedFee(new BigDecimal(agenD0Fee));
                    orgFeeEnInfoBeanX.setEnYunFeeRate(new BigDecimal(agenYunShanFu));
                    orgFeeEnInfoBeanX.setEnUnionFeeRate(new BigDecimal(agenUnitFee));

                    activityFeeBean.setActiveId(listBeans.get(i).getActivityId());
                    activityFeeBean.setActivityName(listBeans.get(i).getActivityName());
                    activityFeeBean.setMercMold(listBeans.get(i).getMercMold());
                    activityFeeBean.setOrgFeeEnInfo(orgFeeEnInfoBeanX);

                } else if ("3".equals(listBeans.get(i).getMercMold()) && holder instanceof AgentActivitySetUpAdapter.AgentActivityNormalHolder) {
                    //微型
                    AgentMerchantReq.ActivityFeeBean.OrgFeeMicroInfoBeanX orgFeeMicroInfoBeanX = new AgentMerchantReq.ActivityFeeBean.OrgFeeMicroInfoBeanX();
                    // Micro rows (mercMold "3") reuse the normal holder and its person input
                    // fields. Only the bean they fill differs.
                    AgentActivitySetUpAdapter.AgentActivityNormalHolder microHolder = (AgentActivitySetUpAdapter.AgentActivityNormalHolder) holder;
                    String agentMicroQuickFee = microHolder.leftRightEtAgentPersonQuickFee.getInputContent();
                    String agentMicroTradeFee = microHolder.leftRightEtAgentPersonTradeFee.getInputContent();
                    String agentMicroUintFee = microHolder.leftRightEtAgentPersonUnitFee.getInputContent();
                    String agentMicroYuFee = microHolder.leftRightEtAgentPersonYunFee.getInputContent();
                    if (TextUtils.isEmpty(agentMicroQuickFee)) {
                        RxToast.warning(listBeans.get(i).getActivityName() + "秒到成本不能为空");
                        return;
                    } else if (TextUtils.isEmpty(agentMicroTradeFee)) {
                        RxToast.warning(listBeans.get(i).getActivityName() + "交易成本不能为空");
                        return;
                    } else if (TextUtils.isEmpty(agentMicroUintFee)) {
                        RxToast.warning(listBeans.get(i).getActivityName() + "银联二维码成本不能为空");
                        return;
                    } else if (TextUtils.isEmpty(agentMicroYuFee)) {
                        RxToast.warning(listBeans.get(i).getActivityName() + "云闪付成本不能为空");
                        return;
                    }
                    // The quick fee becomes the micro D0 fixed fee and the trade fee becomes the
                    // micro fee rate, matching the person mapping above.
                    orgFeeMicroInfoBeanX.setMicroD0FixedFee(new BigDecimal(agentMicroQuickFee));
                    orgFeeMicroInfoBeanX.setMicroFeeRate(new BigDecimal(agentMicroTradeFee));
                    orgFeeMicroInfoBeanX.setMicroUnionFeeRate(new BigDecimal(agentMicroUintFee));
                    orgFeeMicroInfoBeanX.setMicroYunFeeRate(new BigDecimal(agentMicroYuFee));
                    activityFeeBean.setActiveId(listBeans.get(i).getActivityId());
                    activityFeeBean.setActivityName(listBeans.get(i).getActivityName());
                    activityFeeBean.setMercMold(listBeans.get(i).getMercMold());
                    activityFeeBean.setOrgFeeMicroInfo(orgFeeMicroInfoBeanX);
                }
                // Runs for every row that has a child view, even when no branch matched. In that
                // case the entry keeps whatever defaults the bean has.
                activityFeeBeans.add(activityFeeBean);

            }
        }
        } catch (NumberFormatException e) {
            // A single generic message covers every row and field, so it does not say which input
            // held the bad number.
            RxToast.warning("费率格式不正确");
            return;
        }
        // Every row is laid out, so each one has added an entry by here.
        if (activityFeeBeans.size() < listBeans.size()) {
            // Stops silently, with neither a toast nor a request, when some row produced no entry.
            return;
        }
        // The body is a map with feeType "1" and the full fee list, which fastjson serializes into
        // a single JSON string.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("feeType", "1");
        params.put("fee", activityFeeBeans);
        // Posts the JSON string to /org/verificationFee, with this activity passed to loader.
        RestClient.builder()
                .loader(this)
                .string(JSON.toJSONString(params))
                .url("/org/verificationFee")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The fee list is attached only after the server accepts it. An error
                        // leaves agentMerchantReq unchanged, so a retry starts clean.
                        agentMerchantReq.setActivityFee(activityFeeBeans);
                        String agentReqSettle = JSON.toJSONString(agentMerchantReq);
                        Bundle settle = new Bundle();
                        // Uses the same key this screen read its input from, so the next screen
                        // receives the request in the same form.
                        settle.putString("AGENT_BASIC_AND_FEE_INFO", agentReqSettle);
                        // The older request string is passed along only if one arrived, so an
                        // empty value does not reach the next screen.
                        if (!TextUtils.isEmpty(old_merchant_req)){
                            settle.putString("OLD_MERCHANT_REQ",old_merchant_req);
                        }
                        LogUtils.e("AgentMerchantAuthActivitySet=>"+agentReqSettle);
                        forward(AgentMerchantAuthSettleActivity.class, settle);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(String code, String msg) {
                        // Shows the server's message in a one-button dialog. The user stays on
                        // this screen with the inputs intact and can submit again.
                        showSingleRemind(msg, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Dismissing is the button's only action.
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .build()
                .postString();
    }
}
