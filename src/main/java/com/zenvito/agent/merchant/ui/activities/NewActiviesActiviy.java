/*
 * Runs the activity-cost step of the agent onboarding or modification flow: it shows one input row
 * per activity and collects the typed fees into ActivityFeeBean objects. initViews parses the
 * intent extras and builds the list. From there the user leaves by one of two routes. The header
 * "新增" button collects leniently, caches the rows in SharedUtil, opens AddActivitySelectActivity
 * and finishes this screen. The confirm button validates strictly, posts the fees to
 * /org/verificationFee and forwards the updated request to AgentMerchantAuthSettleActivity. Both
 * routes set isRight first and then call initData, which reads the flag to choose strict or
 * lenient parsing.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.graphics.Color;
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
import com.garvoza.jingling.network.tools.SharedUtil;
import com.garvoza.jingling.network.utils.AppUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 入网时 活动成本
 */
@Layout(layoutId = R.layout.activity_auth_activity_set)
public class NewActiviesActiviy extends BaseActivity {

    private static final int REQUEST_ACTIVITY_CODE = 10001;
    @BindView(R.id.agent_basic_image_top)
    ImageView agentBasicImageTop;
    @BindView(R.id.activity_agent_auth_activity_set)
    RecyclerView activityAgentAuthActivitySet;
    @BindView(R.id.agent_activity_btn_confirm)
    Button agentActivityBtnConfirm;
    /**
     * Activities parsed from the ACTIVITY_LIST extra; the same list backs the adapter, so index i
     * here matches adapter position i, and each entry's mercMold picks which fee bean initData
     * builds for that row.
     */
    private List<AgentActivityResponse.ListBean> listBeans;
    private AgentActivitySetUpAdapter agentActivitySetUpAdapter;
    /**
     * Scratch bean that initData replaces with a new instance for every laid-out row before adding
     * it, so the collected list never holds the same object twice.
     */
    private AgentMerchantReq.ActivityFeeBean activityFeeBean;
    /**
     * Basic onboarding request parsed from AGENT_BASIC_AND_FEE_INFO; stays null when that extra is
     * empty, and its activityFee is overwritten with this screen's rows before it is serialized
     * and passed on.
     */
    private AgentMerchantReq agentMerchantReq;
    /**
     * Selects the initData mode: false (confirm button) rejects empty fields and parses with new
     * BigDecimal, true (header button) skips the emptiness checks and converts through
     * AppUtil.setBigDecimalTextNormal.
     */
    private boolean isRight;
    /**
     * A non-empty value marks modification mode; it drives the title and is handed unchanged to
     * the settlement screen.
     */
    private String old_merchant_req;

    /**
     * Nothing to fetch here, since every input arrives as an intent extra read in initViews.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //区分是否是修改界面
        String agent_basic_info = getIntent().getStringExtra("AGENT_BASIC_AND_FEE_INFO");
        // Only the presence of OLD_MERCHANT_REQ decides between the modification title and the
        // onboarding title.
        old_merchant_req = getIntent().getStringExtra("OLD_MERCHANT_REQ");
        if (!TextUtils.isEmpty(old_merchant_req)) {
            tvTitle.setText("代理商修改-活动成本");
        } else {
            tvTitle.setText("代理商入网-活动成本");
        }
        agentBasicImageTop.setVisibility(View.GONE);
        //具体活动信息
        String activity_list = getIntent().getStringExtra("ACTIVITY_LIST");
        LogUtils.e("ACTIVITY_LIST ==> " + activity_list);
        // Parsing the basic info before building the adapter lets the adapter receive the parsed
        // request rather than null whenever the extra is present.
        if (!TextUtils.isEmpty(agent_basic_info)) {
            //入网基本信息
            agentMerchantReq = JSON.parseObject(agent_basic_info, AgentMerchantReq.class);
        }
        // With an empty activity list no adapter is attached and listBeans stays unset.
        if (!TextUtils.isEmpty(activity_list)) {
            //活动信息
            listBeans = JSON.parseArray(activity_list, AgentActivityResponse.ListBean.class);
            agentActivitySetUpAdapter = new AgentActivitySetUpAdapter(NewActiviesActiviy.this, listBeans, agentMerchantReq, false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activityAgentAuthActivitySet.getContext());
            activityAgentAuthActivitySet.addItemDecoration(new SpacesItemDecoration(25));
            activityAgentAuthActivitySet.setLayoutManager(linearLayoutManager);
            activityAgentAuthActivitySet.setAdapter(agentActivitySetUpAdapter);
        }
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("新增");
        tvRight.setTextColor(Color.WHITE);
        //新增
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the flag before initData lets the user leave for the selection screen
                // with blank fields; only malformed numbers stop this route.
                isRight = true;
                //设置已经选中的数据List
                List<AgentMerchantReq.ActivityFeeBean> activityFeeBeans = new ArrayList<>();
                // A malformed number raised by the number conversion is turned into a toast, and
                // the user stays on this screen.
                try {
                    initData(activityFeeBeans);
                } catch (NumberFormatException e) {
                    RxToast.warning("费率格式不正确");
                    return;
                }
                // Stores the rows entered so far as JSON under TEMP_CACHE_FEE_INFO before this
                // screen finishes, so the typed values outlive it.
                SharedUtil.save("TEMP_CACHE_FEE_INFO", JSON.toJSONString(activityFeeBeans));
                //跳转到多选的界面
                Bundle bundle = new Bundle();
                // The original activity_list and basic-info strings are passed on unchanged; the
                // edited values travel only through the cache above.
                bundle.putString("Current_Activity", activity_list);
                bundle.putBoolean("IS_MODIFY", false);//表示新增
                bundle.putString("AGENT_BASIC_AND_FEE_INFO", agent_basic_info);
                forward(AddActivitySelectActivity.class, bundle);
                // Finishing after the forward takes this screen off the back stack.
                finish();
            }
        });
    }

    @Override
    public String getTAG() {
        return this.getClass().getName();
    }

    /**
     * Confirm handler: collects the rows strictly, has the server verify the fees when any rows
     * were collected, then forwards the request with its activityFee replaced by these rows.
     */
    @OnClick(R.id.agent_activity_btn_confirm)
    public void goNext() {
        // Strict mode: an empty field stops the walk with a toast naming the activity.
        isRight = false;
        AppUtil.HideKeyboard(agentActivityBtnConfirm);
        List<AgentMerchantReq.ActivityFeeBean> activityFeeBeans = new ArrayList<>();
        try {
            // A true result means initData has already shown a toast for the first empty field, so
            // the half-filled list is dropped.
            if (initData(activityFeeBeans)) return;
        } catch (NumberFormatException e) {
            RxToast.warning("费率格式不正确");
            return;
        }
        // Every row is laid out and adds a bean, so only an empty activity list skips the server's
        // check.
        if (activityFeeBeans.size() >= listBeans.size() && activityFeeBeans.size() > 0) {//检验通过了
            //网络请求
            WeakHashMap<String, Object> param = new WeakHashMap<>();
            // The request body is this map serialized by fastjson: feeType "1", action "0" and the
            // collected beans as "fee".
            param.put("feeType", "1");
            param.put("action", "0");
            param.put("fee", activityFeeBeans);
            // The loader is tied to this activity, and postString sends the JSON string built just
            // above.
            RestClient.builder()
                    .loader(NewActiviesActiviy.this)
                    .string(JSON.toJSONString(param))
                    .url("/org/verificationFee")
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            //入网基本信息
                            List<AgentMerchantReq.ActivityFeeBean> activityFeeBeans1 = agentMerchantReq.getActivityFee();
                            if (null == activityFeeBeans1 || activityFeeBeans1.size() <= 0) {
                                List<AgentMerchantReq.ActivityFeeBean> agentMerchantReqs = new ArrayList<>();
                                agentMerchantReqs.addAll(0, activityFeeBeans);
                            } else {
                                //需要去重
                                removeDuplicate(activityFeeBeans1, activityFeeBeans);
                                activityFeeBeans1.addAll(activityFeeBeans);
                            }
                            // The request's activityFee is then set to exactly the rows collected
                            // on this screen, and that is what the settlement screen receives.
                            agentMerchantReq.setActivityFee(activityFeeBeans);
                            String AGENT_ACTIVITY_FEE = JSON.toJSONString(agentMerchantReq);
                            Bundle bundle = new Bundle();
                            bundle.putString("AGENT_BASIC_AND_FEE_INFO", AGENT_ACTIVITY_FEE);
                            if (!TextUtils.isEmpty(old_merchant_req)) {
                                bundle.putString("OLD_MERCHANT_REQ", old_merchant_req);
                            }
                            LogUtils.e("AgentMerchantAuthActivitySet=>" + AGENT_ACTIVITY_FEE);
                            // Unlike the header route, this screen is not finished, so back
                            // navigation returns here.
                            forward(AgentMerchantAuthSettleActivity.class, bundle);
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void onError(String code, String msg) {
                            // Server rejection shows its message in a single-button dialog that
                            // only dismisses, leaving every input as typed.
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
        } else {
            // Uses the same bundle as the success path but without server verification, so
            // activityFee can be an empty list here.
            agentMerchantReq.setActivityFee(activityFeeBeans);
            String AGENT_ACTIVITY_FEE = JSON.toJSONString(agentMerchantReq);
            Bundle bundle = new Bundle();
            bundle.putString("AGENT_BASIC_AND_FEE_INFO", AGENT_ACTIVITY_FEE);
            if (!TextUtils.isEmpty(old_merchant_req)) {
                bundle.putString("OLD_MERCHANT_REQ", old_merchant_req);
            }
            LogUtils.e("AgentMerchantAuthActivitySet=>" + AGENT_ACTIVITY_FEE);
            forward(AgentMerchantAuthSettleActivity.class, bundle);
        }
    }

    /**
     * 检验数据，返回 true 表示有未填写的项
     */
    private boolean initData(List<AgentMerchantReq.ActivityFeeBean> activityFeeBeans) {
        for (int i = 0; i < listBeans.size(); i++) {
            // The list sits in a scroll view that lays out every row, so child i is row i.
            View child = activityAgentAuthActivitySet.getChildAt(i);
            // A row that is not attached yields no bean, so the list can be shorter than
            // listBeans.
            if (null != child) {
                activityFeeBean = new AgentMerchantReq.ActivityFeeBean();
                AgentActivitySetUpAdapter.AgentActivityNormalHolder agentActivityNormalHolder;
                AgentActivitySetUpAdapter.AgentActivityQyHolder agentActivityQyHolder;
                RecyclerView.ViewHolder viewHolder = activityAgentAuthActivitySet.getChildViewHolder(child);
                // Both the mercMold code and the holder class must match; when neither branch
                // matches, the bean added below carries no activity fields.
                if ("0".equals(listBeans.get(i).getMercMold()) && viewHolder instanceof AgentActivitySetUpAdapter.AgentActivityNormalHolder) {
                    AgentMerchantReq.ActivityFeeBean.OrgFeePersonInfoBeanX orgFeePersonInfoBeanX = new AgentMerchantReq.ActivityFeeBean.OrgFeePersonInfoBeanX();
                    agentActivityNormalHolder = (AgentActivitySetUpAdapter.AgentActivityNormalHolder) viewHolder;
                    String quick = agentActivityNormalHolder.leftRightEtAgentPersonQuickFee.getInputContent();
                    String trade = agentActivityNormalHolder.leftRightEtAgentPersonTradeFee.getInputContent();
                    String union = agentActivityNormalHolder.leftRightEtAgentPersonUnitFee.getInputContent();
                    String yun = agentActivityNormalHolder.leftRightEtAgentPersonYunFee.getInputContent();
                    // Checks run in field order, so only the first empty field of the first
                    // incomplete row is reported.
                    if (!isRight) {
                        if (TextUtils.isEmpty(quick)) {
                            RxToast.warning(listBeans.get(i).getActivityName() + "秒到成本不能为空");
                            return true;
                        }
                        if (TextUtils.isEmpty(trade)) {
                            RxToast.warning(listBeans.get(i).getActivityName() + "交易费率不能为空");
                            return true;
                        }
                        if (TextUtils.isEmpty(union)) {
                            RxToast.warning(listBeans.get(i).getActivityName() + "银联二维码成本不能为空");
                            return true;
                        }
                        if (TextUtils.isEmpty(yun)) {
                            RxToast.warning(listBeans.get(i).getActivityName() + "云闪付成本不能为空");
                            return true;
                        }
                        // Every text here is non-empty after the checks above; "0.55" parses,
                        // while "abc" throws NumberFormatException up to the caller.
                        orgFeePersonInfoBeanX.setPersonD0Fixed(new BigDecimal(quick));
                        orgFeePersonInfoBeanX.setPersonFeeRate(new BigDecimal(trade));
                        orgFeePersonInfoBeanX.setPersonUnionFeeRate(new BigDecimal(union));
                        orgFeePersonInfoBeanX.setPersonYunFeeRate(new BigDecimal(yun));
                        activityFeeBean.setActiveId(listBeans.get(i).getActivityId());
                        activityFeeBean.setActivityName(listBeans.get(i).getActivityName());
                        activityFeeBean.setMercMold(listBeans.get(i).getMercMold());
                        activityFeeBean.setOrgFeePersonInfo(orgFeePersonInfoBeanX);
                    } else {
                        // No emptiness check on this route; each text goes to
                        // AppUtil.setBigDecimalTextNormal as entered.
                        orgFeePersonInfoBeanX.setPersonD0Fixed(AppUtil.setBigDecimalTextNormal(quick));
                        orgFeePersonInfoBeanX.setPersonFeeRate(AppUtil.setBigDecimalTextNormal(trade));
                        orgFeePersonInfoBeanX.setPersonUnionFeeRate(AppUtil.setBigDecimalTextNormal(union));
                        orgFeePersonInfoBeanX.setPersonYunFeeRate(AppUtil.setBigDecimalTextNormal(yun));
                        activityFeeBean.setActiveId(listBeans.get(i).getActivityId());
                        activityFeeBean.setActivityName(listBeans.get(i).getActivityName());
                        activityFeeBean.setMercMold(listBeans.get(i).getMercMold());
                        activityFeeBean.setOrgFeePersonInfo(orgFeePersonInfoBeanX);
                    }
                } else if ("1".equals(listBeans.get(i).getMercMold()) && viewHolder instanceof AgentActivitySetUpAdapter.AgentActivityQyHolder) {
                    AgentMerchantReq.ActivityFeeBean.OrgFeeEnInfoBeanX orgFeeEnInfoBeanX = new AgentMerchantReq.ActivityFeeBean.OrgFeeEnInfoBeanX();
                    agentActivityQyHolder = (AgentActivitySetUpAdapter.AgentActivityQyHolder) viewHolder;
                    String t1DebitRate = agentActivityQyHolder.leftRightEtAgentQyT1Fee.getInputContent();
                    String t1DebitFeeMax = agentActivityQyHolder.leftRightEtAgentQyT1DebitMaxFee.getInputContent();
                    String t1CreditRate = agentActivityQyHolder.leftRightEtAgentQyT1CreditFee.getInputContent();
                    String d0DebitRate = agentActivityQyHolder.leftRightEtAgentQyD0DebitFee.getInputContent();
                    String d0CreditRate = agentActivityQyHolder.leftRightEtAgentQyD0CreditFee.getInputContent();
                    String enD0Fixed = agentActivityQyHolder.leftRightEtAgentYeTradeFee.getInputContent();
                    String enYunFeeRate = agentActivityQyHolder.leftRightEtAgentQyYunFee.getInputContent();
                    String enUnionFeeRate = agentActivityQyHolder.leftRightEtAgentQyUnitFee.getInputContent();
                    if (!isRight) {
                        // Validation order differs from input order: the D0 fixed fee is checked
                        // first, then the T1 cap, then the rates.
                        if (TextUtils.isEmpty(enD0Fixed)) {
                            RxToast.warning(listBeans.get(i).getActivityName() + "秒到成本不能为空");
                            return true;
                        }
                        if (TextUtils.isEmpty(t1DebitFeeMax)) {
                            RxToast.warning(listBeans.get(i).getActivityName() + "企业商户 T1借记封顶值不能为空");
                            return true;
                        }
                        if (TextUtils.isEmpty(t1DebitRate)) {
                            RxToast.warning(listBeans.get(i).getActivityName() + "企业商户 T1借记费率不能为空");
                            return true;
                        }
                        if (TextUtils.isEmpty(t1CreditRate)) {
                            RxToast.warning(listBeans.get(i).getActivityName() + "企业商户 T1贷记费率不能为空");
                            return true;
                        }
                        if (TextUtils.isEmpty(d0DebitRate)) {
                            RxToast.warning(listBeans.get(i).getActivityName() + "企业商户 D0贷记费率不能为空");
                            return true;
                        }
                        if (TextUtils.isEmpty(d0CreditRate)) {
                            RxToast.warning(listBeans.get(i).getActivityName() + "企业商户 D0借记费率不能为空");
                            return true;
                        }
                        if (TextUtils.isEmpty(d0CreditRate)) {
                            RxToast.warning(listBeans.get(i).getActivityName() + "企业商户 D0借记费率不能为空");
                            return true;
                        }
                        if (TextUtils.isEmpty(enUnionFeeRate)) {
                            RxToast.warning(listBeans.get(i).getActivityName() + "企业商户 银联二维码成本不能为空");
                            return true;
                        }
                        if (TextUtils.isEmpty(enYunFeeRate)) {
                            RxToast.warning(listBeans.get(i).getActivityName() + "企业商户 云闪付成本不能为空");
                            return true;
                        }
                        // Each text maps to one enterprise setter, for example the T1 cap text to
                        // setEnDebitFeeTop and the D0 fixed text to setEnD0FixedFee.
                        orgFeeEnInfoBeanX.setEnDebitT1FeeRate(new BigDecimal(t1DebitRate));
                        orgFeeEnInfoBeanX.setEnDebitFeeTop(new BigDecimal(t1DebitFeeMax));
                        orgFeeEnInfoBeanX.setEnCreditT1FeeRate(new BigDecimal(t1CreditRate));
                        orgFeeEnInfoBeanX.setEnDebitD0FeeRate(new BigDecimal(d0DebitRate));
                        orgFeeEnInfoBeanX.setEnCreditD0FeeRate(new BigDecimal(d0CreditRate));
                        orgFeeEnInfoBeanX.setEnD0FixedFee(new BigDecimal(enD0Fixed));
                        orgFeeEnInfoBeanX.setEnYunFeeRate(new BigDecimal(enYunFeeRate));
                        orgFeeEnInfoBeanX.setEnUnionFeeRate(new BigDecimal(enUnionFeeRate));
                        activityFeeBean.setActiveId(listBeans.get(i).getActivityId());
                        activityFeeBean.setActivityName(listBeans.get(i).getActivityName());
                        activityFeeBean.setMercMold(listBeans.get(i).getMercMold());
                        activityFeeBean.setOrgFeeEnInfo(orgFeeEnInfoBeanX);
                    } else {
                        orgFeeEnInfoBeanX.setEnDebitT1FeeRate(AppUtil.setBigDecimalTextNormal(t1DebitRate));
                        orgFeeEnInfoBeanX.setEnDebitFeeTop(AppUtil.setBigDecimalTextNormal(t1DebitFeeMax));
                        orgFeeEnInfoBeanX.setEnCreditT1FeeRate(AppUtil.setBigDecimalTextNormal(t1CreditRate));
                        orgFeeEnInfoBeanX.setEnDebitD0FeeRate(AppUtil.setBigDecimalTextNormal(d0DebitRate));
                        orgFeeEnInfoBeanX.setEnCreditD0FeeRate(AppUtil.setBigDecimalTextNormal(d0CreditRate));
                        orgFeeEnInfoBeanX.setEnD0FixedFee(AppUtil.setBigDecimalTextNormal(enD0Fixed));
                        orgFeeEnInfoBeanX.setEnYunFeeRate(AppUtil.setBigDecimalTextNormal(enYunFeeRate));
                        orgFeeEnInfoBeanX.setEnUnionFeeRate(AppUtil.setBigDecimalTextNormal(enUnionFeeRate));
                        activityFeeBean.setActiveId(listBeans.get(i).getActivityId());
                        activityFeeBean.setActivityName(listBeans.get(i).getActivityName());
                        activityFeeBean.setMercMold(listBeans.get(i).getMercMold());
                        activityFeeBean.setOrgFeeEnInfo(orgFeeEnInfoBeanX);
                    }
                } else if ("3".equals(listBeans.get(i).getMercMold()) && viewHolder instanceof AgentActivitySetUpAdapter.AgentActivityNormalHolder) {
                    AgentMerchantReq.ActivityFeeBean.OrgFeeMicroInfoBeanX orgFeeMicroInfoBeanX = new AgentMerchantReq.ActivityFeeBean.OrgFeeMicroInfoBeanX();
                    agentActivityNormalHolder = (AgentActivitySetUpAdapter.AgentActivityNormalHolder) viewHolder;
                    String quick = agentActivityNormalHolder.leftRightEtAgentPersonQuickFee.getInputContent();
                    String trade = agentActivityNormalHolder.leftRightEtAgentPersonTradeFee.getInputContent();
                    String union = agentActivityNormalHolder.leftRightEtAgentPersonUnitFee.getInputContent();
                    String yun = agentActivityNormalHolder.leftRightEtAgentPersonYunFee.getInputContent();
                    if (!isRight) {
                        if (TextUtils.isEmpty(quick)) {
                            RxToast.warning(listBeans.get(i).getActivityName() + "秒到成本不能为空");
                            return true;
                        }
                        if (TextUtils.isEmpty(trade)) {
                            RxToast.warning(listBeans.get(i).getActivityName() + "交易成本不能为空");
                            return true;
                        }
                        if (TextUtils.isEmpty(union)) {
                            RxToast.warning(listBeans.get(i).getActivityName() + "银联二维码成本不能为空");
                            return true;
                        }
                        if (TextUtils.isEmpty(yun)) {
                            RxToast.warning(listBeans.get(i).getActivityName() + "云闪付成本不能为空");
                            return true;
                        }
                        orgFeeMicroInfoBeanX.setMicroD0FixedFee(new BigDecimal(quick));
                        orgFeeMicroInfoBeanX.setMicroFeeRate(new BigDecimal(trade));
                        orgFeeMicroInfoBeanX.setMicroUnionFeeRate(new BigDecimal(union));
                        orgFeeMicroInfoBeanX.setMicroYunFeeRate(new BigDecimal(yun));
                        activityFeeBean.setActiveId(listBeans.get(i).getActivityId());
                        activityFeeBean.setActivityName(listBeans.get(i).getActivityName());
                        activityFeeBean.setMercMold(listBeans.get(i).getMercMold());
                        activityFeeBean.setOrgFeeMicroInfo(orgFeeMicroInfoBeanX);
                    } else {
                        orgFeeMicroInfoBeanX.setMicroD0FixedFee(AppUtil.setBigDecimalTextNormal(quick));
                        orgFeeMicroInfoBeanX.setMicroFeeRate(AppUtil.setBigDecimalTextNormal(trade));
                        orgFeeMicroInfoBeanX.setMicroUnionFeeRate(AppUtil.setBigDecimalTextNormal(union));
                        orgFeeMicroInfoBeanX.setMicroYunFeeRate(AppUtil.setBigDecimalTextNormal(yun));
                        activityFeeBean.setActiveId(listBeans.get(i).getActivityId());
                        activityFeeBean.setActivityName(listBeans.get(i).getActivityName());
                        activityFeeBean.setMercMold(listBeans.get(i).getMercMold());
                        activityFeeBean.setOrgFeeMicroInfo(orgFeeMicroInfoBeanX);
                    }
                }
                // Reached for every attached row, whichever branch ran.
                activityFeeBeans.add(activityFeeBean);
            }
        }
        // False means no empty field stopped the walk; the list holds one bean per attached row.
        return false;
    }

    /**
     * List 去重
     * strList 旧数据
     * strList2 新数据
     */
    private static List<AgentMerchantReq.ActivityFeeBean> removeDuplicate(List<AgentMerchantReq.ActivityFeeBean> strList, List<AgentMerchantReq.ActivityFeeBean> strList2) {
        // Capacity is only an initial hint; the result can grow to old size times new size
        // squared.
        List<AgentMerchantReq.ActivityFeeBean> listNoContain = new ArrayList<>(strList.size());
        for (AgentMerchantReq.ActivityFeeBean string : strList) {
            for (int i = 0; i < strList2.size(); i++) {
                if (!string.getActiveId().equals(strList2.get(i).getActiveId())) {
                    listNoContain.addAll(strList2);
                }
            }
        }
        return listNoContain;
    }

}
