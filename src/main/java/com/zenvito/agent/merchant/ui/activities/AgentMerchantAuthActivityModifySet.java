/*
 * Screen for editing an agent's activity costs. It reads the agent request being edited and the
 * old agent request as JSON strings from the launching intent, and builds the list adapter from
 * the old request. It can open an activity picker and merge the picked activities into the list.
 * On confirm, each row's typed costs are read back into fee entries, checked and posted to a
 * verification endpoint. On success, the agent request with those fees attached is passed on as
 * JSON to the settle screen.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.zenvito.agent.merchant.ui.adapter.AgentActivityModifySetUpAdapter;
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
 * 类 名 称: 代理商修改界面-设置活动成本
 *
 */
@Layout(layoutId = R.layout.activity_auth_activity_set)
public class AgentMerchantAuthActivityModifySet extends BaseActivity {

    /**
     * Filled in by the generated binding class below, so these views are null before binding runs
     * and again after unbind.
     */
    @BindView(R.id.activity_agent_auth_activity_set)
    RecyclerView activityAgentAuthActivitySet;
    @BindView(R.id.agent_basic_image_top)
    ImageView agentBasicImageTop;
    @BindView(R.id.agent_activity_btn_confirm)
    Button agentActivityBtnConfirm;

    /**
     * Request being edited, parsed from the AGENT_BASIC_AND_FEE_INFO extra; left null when that
     * extra is missing or empty. Its activity fee list is replaced before each forward.
     */
    private AgentMerchantReq agentMerchantReq;
    /**
     * Old request parsed from OLD_MERCHANT_REQ. It builds the adapter, supplies the activity fee
     * list that confirm reads the rows against, and gives the org id sent as subOrgId.
     */
    private AgentMerchantReq oldAgentMerchantReq;
    /**
     * Raw JSON of the old request, passed on unchanged to the next screens whenever it is not
     * empty.
     */
    private String old_merchant_req;
    private List<AgentActivityResponse.ListBean> listBeans = new ArrayList<>();
    private List<AgentMerchantReq.ActivityFeeBean> activityFee;
    /**
     * Ties the picker launch in the add action to its result in onActivityResult.
     */
    private static final int ADD_ACTIVITY_REQ_CODE = 1000;
    private AgentActivityModifySetUpAdapter agentActivityModifySetUpAdapter;
    /**
     * Reassigned to a new instance for each row read in initData, so entries already added to the
     * output list are not overwritten.
     */
    private AgentMerchantReq.ActivityFeeBean activityFeeBean;

    /**
     * Nothing is fetched here; all data arrives through the intent extras read in initViews.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Vertical list with a 25 spacing decoration between rows; fixed size tells the list that
        // adapter changes do not resize the list view itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activityAgentAuthActivitySet.getContext());
        activityAgentAuthActivitySet.setLayoutManager(linearLayoutManager);
        activityAgentAuthActivitySet.setHasFixedSize(true);
        activityAgentAuthActivitySet.addItemDecoration(new SpacesItemDecoration(25));

        Intent intent = getIntent();
        String agentBasic = intent.getStringExtra("AGENT_BASIC_AND_FEE_INFO");
        intent.getStringExtra("ACTIVITY_LIST");
        if (!TextUtils.isEmpty(agentBasic))
            agentMerchantReq = JSON.parseObject(agentBasic, AgentMerchantReq.class);
        old_merchant_req = getIntent().getStringExtra("OLD_MERCHANT_REQ");
        agentBasicImageTop.setVisibility(View.GONE);
        tvTitle.setText("代理商修改-活动成本");
        // Parsed before the adapter is created, because the adapter is built from this object.
        oldAgentMerchantReq = JSON.parseObject(old_merchant_req, AgentMerchantReq.class);
        agentActivityModifySetUpAdapter = new AgentActivityModifySetUpAdapter(this, oldAgentMerchantReq);
        activityAgentAuthActivitySet.setAdapter(agentActivityModifySetUpAdapter);
        // The title bar's right action becomes the add button that opens the activity picker.
        tvRight.setText("新增");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.white));
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.HideKeyboard(tvRight);
                // The double-click guard runs after the first keyboard hide, so a quick second tap
                // only hides the keyboard and returns.
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                AppUtil.HideKeyboard(agentActivityBtnConfirm);
                List<AgentMerchantReq.ActivityFeeBean> beans = new ArrayList<>();
                oldAgentMerchantReq.getActivityFee();
                // The request sent to the picker carries an empty activity fee list; picked
                // activities come back through onActivityResult, not through this request.
                agentMerchantReq.setActivityFee(beans);
                String agentMerchantString = JSON.toJSONString(agentMerchantReq);
                Bundle bundle = new Bundle();
                bundle.putString("AGENT_BASIC_AND_FEE_INFO", agentMerchantString);
                if (!TextUtils.isEmpty(old_merchant_req)) {
                    bundle.putString("OLD_MERCHANT_REQ", old_merchant_req);
                }
                LogUtils.e("AgentMerchantAuthActivitySet=>" + agentMerchantString);
                bundle.putBoolean("IS_MODIFY",true);
                // The picker's answer is delivered to onActivityResult under this request code.
                forwardForResult(AddActivitySelectActivity.class, bundle, ADD_ACTIVITY_REQ_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker is handled; a cancel or another request code
        // leaves the list as it is.
        if (requestCode == ADD_ACTIVITY_REQ_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                String str = data.getStringExtra("ACTIVITY_LIST");
                // ACTIVITY_LIST holds a JSON array of picked activities. Each one becomes a fee
                // entry with only its name, merchant type and id set, and its costs are typed into
                // the new row later.
                List<AgentActivityResponse.ListBean> listData = JSON.parseArray(str, AgentActivityResponse.ListBean.class);
                List<AgentMerchantReq.ActivityFeeBean> activityFeeBeanList = new ArrayList<>();
                for (AgentActivityResponse.ListBean listDatum : listData) {
                    AgentMerchantReq.ActivityFeeBean activityFeeBean = new AgentMerchantReq.ActivityFeeBean();
                    activityFeeBean.setActivityName(listDatum.getActivityName());
                    activityFeeBean.setMercMold(listDatum.getMercMold());
                    activityFeeBean.setActiveId(listDatum.getActivityId());
                    activityFeeBeanList.add(activityFeeBean);
                }
                LogUtils.e("activityName " + JSON.toJSONString(activityFeeBeanList));
                List<AgentMerchantReq.ActivityFeeBean> agentActivityResponses = agentActivityModifySetUpAdapter.getAgentActivityResponses();
                boolean flag = false;
                List<AgentMerchantReq.ActivityFeeBean> realAddList = new ArrayList<>();
                // Merge rule: a null or empty adapter list takes every picked entry; otherwise a
                // picked entry is added only if no existing row has the same active id. Example:
                // rows with ids A and B plus picks B and C add just C.
                if (null != agentActivityResponses && agentActivityResponses.size() > 0) {
                    if (activityFeeBeanList.size() > 0) {
                        // 只添加列表中尚未存在的活动
                        for (int i = 0; i < activityFeeBeanList.size(); i++) {
                            // Reset for each picked entry, so a match for one entry does not
                            // suppress the entries after it.
                            flag = false;
                            for (int j = 0; j < agentActivityResponses.size(); j++) {
                                if (activityFeeBeanList.get(i).getActiveId().equals(
                                        agentActivityResponses.get(j).getActiveId()
                                )) {
                                    flag = true;
                                }
                            }
                            if (!flag) {
                                realAddList.add(activityFeeBeanList.get(i));
                            }
                        }
                        // Called even when every pick was already present, in which case the list
                        // passed in is empty.
                        agentActivityModifySetUpAdapter.addActivityList(realAddList);
                    }
                } else {
                    agentActivityModifySetUpAdapter.addActivityList(activityFeeBeanList);
                }
            }
        }
    }

    /**
     * 转换
     */
    private Object convert(Object object, Class<?> type) {
        return JSON.parseObject(JSON.toJSONString(object), type);
    }

    /**
     * Confirm handler, reached through the debouncing click listener set up by the binding class.
     */
    @OnClick(R.id.agent_activity_btn_confirm)
    public void goNext() {
        AppUtil.HideKeyboard(agentActivityBtnConfirm);
        List<AgentMerchantReq.ActivityFeeBean> activityFeeBeans = new ArrayList<>();
        // The old request's activity fee list decides how many rows are read and which merchant
        // type each row is read as.
        List<AgentMerchantReq.ActivityFeeBean> activityFeeBeanLists = oldAgentMerchantReq.getActivityFee();
        try {
            // A cost that BigDecimal cannot parse, such as "0.5.1", throws NumberFormatException
            // here. That is shown as a format warning and ends the confirm before any request.
            initData(activityFeeBeans, activityFeeBeanLists);
        } catch (NumberFormatException e) {
            RxToast.warning("成本格式不正确");
            return;
        }
        // initData stops at the first empty field after its toast, which leaves fewer entries than
        // the old activity list, so this check ends the click before any request is sent.
        if (activityFeeBeans.size() < activityFeeBeanLists.size()) {
            return;
        }

        WeakHashMap<String, Object> params = new WeakHashMap<>();

        // Request body: feeType and action are both fixed to "1", the old org id goes under
        // subOrgId when present, and the fee entries go under fee; the map is sent as a JSON
        // string.
        params.put("feeType", "1");

        params.put("action", "1");
        if (oldAgentMerchantReq != null) {
            AgentMerchantReq.OrgBaseInfoBean orgBaseInfo = oldAgentMerchantReq.getOrgBaseInfo();
            if (orgBaseInfo != null && !TextUtils.isEmpty(orgBaseInfo.getOrgId())) {
                params.put("subOrgId", orgBaseInfo.getOrgId());
            }
        }
        params.put("fee", activityFeeBeans);
        RestClient.builder()
                .loader(this).string(JSON.toJSONString(params))
                .url("/org/verificationFee")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The fees are written into the request only after the server accepts
                        // them, so a rejected set never reaches the settle screen.
                        agentMerchantReq.setActivityFee(activityFeeBeans);
                        String agentMerchantString = JSON.toJSONString(agentMerchantReq);
                        Bundle bundle = new Bundle();
                        bundle.putString("AGENT_BASIC_AND_FEE_INFO", agentMerchantString);
                        if (!TextUtils.isEmpty(old_merchant_req)) {
                            bundle.putString("OLD_MERCHANT_REQ", old_merchant_req);
                        }
                        LogUtils.e("AgentMerchantAuthActivitySet=>" + agentMerchantString);
                        // The next screen receives the updated request and, when present, the
                        // untouched old request JSON.
                        forward(AgentMerchantAuthSettleActivity.class, bundle);
                    }
                }).error(new IError() {
            @Override
            public void onError(String code, String msg) {
                // The server's message is shown in a single-button dialog that only closes,
                // leaving the user on this screen to correct the costs.
                showSingleRemind(msg, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
            }
        }).build().postString();
    }


    /**
     * Reads each row's typed costs into a new fee entry paired with entry i of beans and appends
     * it to activityFeeBeans. Merchant type 0 fills personal fees, 1 fills company fees and 3
     * fills micro fees, each only when the row holder is of the matching class. On the first empty
     * field it shows a toast naming the activity and returns true, keeping the entries built so
     * far. It returns false after all rows are read; unparsable numbers throw to the caller.
     */
    private boolean initData(List<AgentMerchantReq.ActivityFeeBean> activityFeeBeans, List<AgentMerchantReq.ActivityFeeBean> beans) {
        for (int i = 0; i < beans.size(); i++) {
            // 这里是MercMold
            String type = beans.get(i).getMercMold();
            String activityName = beans.get(i).getActivityName();
            String activeId = beans.get(i).getActiveId();
            // The list sits in a scroll view that lays out every row, so child i is row i. It is
            // paired with entry i of the old activity fee list, so the adapter's row order must
            // follow that list's order.
            final View childAt = activityAgentAuthActivitySet.getChildAt(i);
            // A row with no child view adds no entry, which makes the output shorter than beans,
            // and goNext then stops without a message.
            if (childAt != null) {
                activityFeeBean = new AgentMerchantReq.ActivityFeeBean();
                final RecyclerView.ViewHolder childViewHolder = activityAgentAuthActivitySet.getChildViewHolder(childAt);
                // Type 0 rows use the normal holder, with four inputs that are checked in order;
                // the first empty one stops the whole read.
                if ("0".equals(type) && childViewHolder instanceof AgentActivityModifySetUpAdapter.AgentActivityNormalHolder) {
                    AgentMerchantReq.ActivityFeeBean.OrgFeePersonInfoBeanX merchantFeePerson = new AgentMerchantReq.ActivityFeeBean.OrgFeePersonInfoBeanX();
                    AgentActivityModifySetUpAdapter.AgentActivityNormalHolder holder = (AgentActivityModifySetUpAdapter.AgentActivityNormalHolder) childViewHolder;
                    String personQuickFees = holder.leftRightEtAgentPersonQuickFee.getInputContent();
                    String personTradeFees = holder.leftRightEtAgentPersonTradeFee.getInputContent();
                    String personUnitFees = holder.leftRightEtAgentPersonUnitFee.getInputContent();
                    String personYunFees = holder.leftRightEtAgentPersonYunFee.getInputContent();
                    if (TextUtils.isEmpty(personQuickFees)) {
                        RxToast.warning(activityName + "秒到成本不能为空");
                        return true;
                    }
                    if (TextUtils.isEmpty(personTradeFees)) {
                        RxToast.warning(activityName + "交易费率不能为空");
                        return true;
                    }
                    if (TextUtils.isEmpty(personUnitFees)) {
                        RxToast.warning(activityName + "银联二维码成本不能为空");
                        return true;
                    }
                    if (TextUtils.isEmpty(personYunFees)) {
                        RxToast.warning(activityName + "云闪付成本不能为空");
                        return true;
                    }
                    // The four inputs map in order to the D0 fixed fee, the fee rate, the union
                    // rate and the yun rate of the personal fee object.
                    merchantFeePerson.setPersonD0Fixed(new BigDecimal(personQuickFees));
                    merchantFeePerson.setPersonFeeRate(new BigDecimal(personTradeFees));
                    merchantFeePerson.setPersonUnionFeeRate(new BigDecimal(personUnitFees));
                    merchantFeePerson.setPersonYunFeeRate(new BigDecimal(personYunFees));
                    activityFeeBean.setActiveId(activeId);
                    activityFeeBean.setActivityName(activityName);
                    activityFeeBean.setMercMold(type);
                    activityFeeBean.setOrgFeePersonInfo(merchantFeePerson);
                } else if ("1".equals(type) && childViewHolder instanceof AgentActivityModifySetUpAdapter.AgentActivityQyHolder) {
                    AgentMerchantReq.ActivityFeeBean.OrgFeeEnInfoBeanX merchantFeeEn = new AgentMerchantReq.ActivityFeeBean.OrgFeeEnInfoBeanX();
                    AgentActivityModifySetUpAdapter.AgentActivityQyHolder holder = (AgentActivityModifySetUpAdapter.AgentActivityQyHolder) childViewHolder;
                    String t1TradeFee = holder.leftRightEtAgentQyT1Fee.getInputContent();
                    String enDebitFeeTop = holder.leftRightEtAgentQyT1DebitMaxFee.getInputContent();
                    String enCreditT1FeeRate = holder.leftRightEtAgentQyT1CreditFee.getInputContent();
                    String enDebitD0FeeRate = holder.leftRightEtAgentQyD0DebitFee.getInputContent();
                    String enCreditD0FeeRate = holder.leftRightEtAgentQyD0CreditFee.getInputContent();
                    String d0FixedFee = holder.leftRightEtAgentYeTradeFee.getInputContent();
                    String enYunFeeRate = holder.leftRightEtAgentQyYunFee.getInputContent();
                    String enUnionFeeRate = holder.leftRightEtAgentQyUnitFee.getInputContent();
                    if (TextUtils.isEmpty(d0FixedFee)) {
                        RxToast.warning(activityName + "秒到成本不能为空");
                        return true;
                    }
                    if (TextUtils.isEmpty(enDebitFeeTop)) {
                        RxToast.warning(activityName + "企业商户 T1借记封顶值不能为空");
                        return true;
                    }
                    if (TextUtils.isEmpty(t1TradeFee)) {
                        RxToast.warning(activityName + "企业商户 T1借记费率不能为空");
                        return true;
                    }
                    if (TextUtils.isEmpty(enCreditT1FeeRate)) {
                        RxToast.warning(activityName + "企业商户 T1贷记费率不能为空");
                        return true;
                    }
                    if (TextUtils.isEmpty(enDebitD0FeeRate)) {
                        RxToast.warning(activityName + "企业商户 D0贷记费率不能为空");
                        return true;
                    }
                    if (TextUtils.isEmpty(enCreditD0FeeRate)) {
                        RxToast.warning(activityName + "企业商户 D0借记费率不能为空");
                        return true;
                    }
                    if (TextUtils.isEmpty(enCreditD0FeeRate)) {
                        RxToast.warning(activityName + "企业商户 D0借记费率不能为空");
                        return true;
                    }
                    if (TextUtils.isEmpty(enUnionFeeRate)) {
                        RxToast.warning(activityName + "企业商户 银联二维码成本不能为空");
                        return true;
                    }
                    if (TextUtils.isEmpty(enYunFeeRate)) {
                        RxToast.warning(activityName + "企业商户 云闪付成本不能为空");
                        return true;
                    }
                    // As the code stands, the holder's T1 fee input feeds the debit T1 rate, and
                    // its trade fee input feeds the D0 fixed fee.
                    merchantFeeEn.setEnDebitT1FeeRate(new BigDecimal(t1TradeFee));
                    merchantFeeEn.setEnDebitFeeTop(new BigDecimal(enDebitFeeTop));
                    merchantFeeEn.setEnCreditT1FeeRate(new BigDecimal(enCreditT1FeeRate));
                    merchantFeeEn.setEnDebitD0FeeRate(new BigDecimal(enDebitD0FeeRate));
                    merchantFeeEn.setEnCreditD0FeeRate(new BigDecimal(enCreditD0FeeRate));
                    merchantFeeEn.setEnD0FixedFee(new BigDecimal(d0FixedFee));
                    merchantFeeEn.setEnYunFeeRate(new BigDecimal(enYunFeeRate));
                    merchantFeeEn.setEnUnionFeeRate(new BigDecimal(enUnionFeeRate));
                    activityFeeBean.setActiveId(activeId);
                    activityFeeBean.setActivityName(activityName);
                    activityFeeBean.setMercMold(type);
                    activityFeeBean.setOrgFeeEnInfo(merchantFeeEn);
                } else if ("3".equals(type) && childViewHolder instanceof AgentActivityModifySetUpAdapter.AgentActivityNormalHolder) {
                    AgentMerchantReq.ActivityFeeBean.OrgFeeMicroInfoBeanX merchantFeeMicro = new AgentMerchantReq.ActivityFeeBean.OrgFeeMicroInfoBeanX();
                    AgentActivityModifySetUpAdapter.AgentActivityNormalHolder holder = (AgentActivityModifySetUpAdapter.AgentActivityNormalHolder) childViewHolder;
                    String personQuickFees = holder.leftRightEtAgentPersonQuickFee.getInputContent();
                    String personTradeFees = holder.leftRightEtAgentPersonTradeFee.getInputContent();
                    String personUnitFees = holder.leftRightEtAgentPersonUnitFee.getInputContent();
                    String personYunFees = holder.leftRightEtAgentPersonYunFee.getInputContent();
                    if (TextUtils.isEmpty(personQuickFees)) {
                        RxToast.warning(activityName + "秒到成本不能为空");
                        return true;
                    }
                    if (TextUtils.isEmpty(personTradeFees)) {
                        RxToast.warning(activityName + "交易成本不能为空");
                        return true;
                    }
                    if (TextUtils.isEmpty(personUnitFees)) {
                        RxToast.warning(activityName + "银联二维码成本不能为空");
                        return true;
                    }
                    if (TextUtils.isEmpty(personYunFees)) {
                        RxToast.warning(activityName + "云闪付成本不能为空");
                        return true;
                    }
                    // Same input-to-field order as type 0: D0 fixed fee, fee rate, union rate, yun
                    // rate.
                    merchantFeeMicro.setMicroD0FixedFee(new BigDecimal(personQuickFees));
                    merchantFeeMicro.setMicroFeeRate(new BigDecimal(personTradeFees));
                    merchantFeeMicro.setMicroUnionFeeRate(new BigDecimal(personUnitFees));
                    merchantFeeMicro.setMicroYunFeeRate(new BigDecimal(personYunFees));
                    activityFeeBean.setActiveId(activeId);
                    activityFeeBean.setActivityName(activityName);
                    activityFeeBean.setMercMold(type);
                    activityFeeBean.setOrgFeeMicroInfo(merchantFeeMicro);

                }
                // Added even when no branch matched, in which case the entry has no id, name, type
                // or fees set.
                activityFeeBeans.add(activityFeeBean);
            }
        }
        return false;
    }

    @Override
    public String getTAG() {
        return getClass().getName();
    }
}
