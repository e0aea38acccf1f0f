/*
 * Shows an agent's cost fees as read-only values. loadData creates a SinglePresenterImpl with this
 * activity as its callback and issues a POST request, and the ISingleCallback methods supply the
 * endpoint path, an empty parameter map and the context. On success, the JSON body's agentCostResp
 * array is parsed into AgentFeeSetReq items. Each item's mercMold picks which group of
 * LeftCenterLayout rows receives its formatted amounts. On failure, the message is shown in an
 * error toast.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.AgentFeeSetReq;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.widget.LeftCenterLayout;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.utils.AppUtil;

import java.util.List;
import java.util.WeakHashMap;

/**
 * @describe 代理商费率查询
 */
@Layout(layoutId = R.layout.activity_query_agent_fee)
public class QueryAgentFeeActivity extends BaseActivity implements ISingleCallback {
    /**
     * Sixteen fee rows, grouped by merchant type: four person rows (mercMold "0"), four little
     * rows ("3") and eight qy/ye rows ("1"). Each row is filled only from the matching item in
     * success.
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
    /**
     * Built anew on every loadData call, replacing any earlier instance; it is null before the
     * first load.
     */
    private SinglePresenterImpl singlePresenter;

    /**
     * Nothing to set up here, because the views come from the binding and are filled only when a
     * request succeeds.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    /**
     * <pre>
     *     description：加载数据
     * </pre>
     */
    @Override
    protected void loadData() {
        // This activity is both the callback that receives the result and the source of the
        // request's URL, parameters and context.
        singlePresenter = new SinglePresenterImpl(this);
        singlePresenter.doRequest(true, HttpMethod.POST);
    }

    /**
     * <pre>
     *     description：传递参数
     * </pre>
     */
    @Override
    public WeakHashMap<String, Object> getParams_2() {
        // A fresh empty map is returned each time, so the request sends no parameters.
        return new WeakHashMap<>();
    }

    /**
     * <pre>
     *     description：请求数据成功
     * </pre>
     */
    @Override
    public void success(String data) {
        // Empty or non-JSON data is ignored without any message, and the rows keep whatever they
        // showed before.
        if (!TextUtils.isEmpty(data)) {
            if (AppUtil.isJson(data)) {
                JSONObject jsonObject = JSON.parseObject(data);
                // Only the agentCostResp array is read; if it is missing or empty, every row stays
                // unchanged.
                JSONArray agentCostReq = jsonObject.getJSONArray("agentCostResp");
                if (agentCostReq != null && agentCostReq.size() > 0) {
                    // Re-serialising the array and parsing it as a typed list maps each JSON
                    // object onto AgentFeeSetReq properties by name.
                    List<AgentFeeSetReq> list = JSON.parseArray(agentCostReq.toString(), AgentFeeSetReq.class);
                    if (list != null && list.size() > 0) {
                        // Items are applied in order, so if two items share a mercMold the later
                        // one's values overwrite the earlier's. A mercMold other than "0", "1" or
                        // "3", including null, matches no branch and is skipped.
                        for (AgentFeeSetReq item : list) {
                            String mercMold = item.getMercMold();
                            if ("0".equals(mercMold)) {
                                // For type "0", the fixed fee goes to the quick row and feeRat to
                                // the trade row. Fixed amounts are formatted with second argument
                                // 1, the other fees with 2.
                                leftRightEtAgentPersonQuickFee.setTvValue(AppUtil.getBigDecimalText(item.getFixedFee(), 1));
                                leftRightEtAgentPersonTradeFee.setTvValue(AppUtil.getBigDecimalText(item.getFeeRat(), 2));
                                leftRightEtAgentPersonYunFee.setTvValue(AppUtil.getBigDecimalText(item.getUnionFee(), 2));
                                leftRightEtAgentPersonUnitFee.setTvValue(AppUtil.getBigDecimalText(item.getUnionCodeFee(), 2));
                            } else if ("1".equals(mercMold)) {
                                // Type "1" fills eight rows; its fixed fee lands in the ye trade
                                // row, while feeRat fills the T1 row below.
                                leftRightEtAgentYeTradeFee.setTvValue(AppUtil.getBigDecimalText(item.getFixedFee(), 1));
                                leftRightEtAgentQyUnitFee.setTvValue(AppUtil.getBigDecimalText(item.getUnionCodeFee(), 2));
                                leftRightEtAgentQyYunFee.setTvValue(AppUtil.getBigDecimalText(item.getUnionFee(), 2));

                                leftRightEtAgentQyT1Fee.setTvValue(AppUtil.getBigDecimalText(item.getFeeRat(), 2));
                                leftRightEtAgentQyT1CreditFee.setTvValue(AppUtil.getBigDecimalText(item.getT1CreditFee(), 2));
                                // Like the fixed fee, maxFeeAmt is formatted with 1 rather than 2.
                                leftRightEtAgentQyT1DebitMaxFee.setTvValue(AppUtil.getBigDecimalText(item.getMaxFeeAmt(), 1));

                                leftRightEtAgentQyD0CreditFee.setTvValue(AppUtil.getBigDecimalText(item.getD0CreditFee(), 2));
                                leftRightEtAgentQyD0DebitFee.setTvValue(AppUtil.getBigDecimalText(item.getD0DebitFee(), 2));
                            } else if ("3".equals(mercMold)) {
                                // Type "3" mirrors type "0" field for field, but writes to the
                                // little rows.
                                leftRightEtAgentLittleQuickFee.setTvValue(AppUtil.getBigDecimalText(item.getFixedFee(), 1));
                                leftRightEtAgentLittleTradeFee.setTvValue(AppUtil.getBigDecimalText(item.getFeeRat(), 2));
                                leftRightEtAgentLittleYunFee.setTvValue(AppUtil.getBigDecimalText(item.getUnionFee(), 2));
                                leftRightEtAgentLittleUnitFee.setTvValue(AppUtil.getBigDecimalText(item.getUnionCodeFee(), 2));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * <pre>
     *     description：error信息
     * </pre>
     */
    @Override
    public void error(String errMsg) {
        // No row is cleared here, so values from an earlier success stay on screen.
        RxToast.error(errMsg);
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getUrl() {
        // A relative path with a leading slash; it carries no host.
        return "/agent/resultCostFee";
    }
}
