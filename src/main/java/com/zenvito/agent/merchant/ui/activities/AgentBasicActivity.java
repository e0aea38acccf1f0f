/*
 * Shows the agent's cached profile and lets the user edit and submit the contact name, contact
 * phone and goods address. loadData reads the profile JSON stored through SharedUtil under
 * AGENT_MERCHANT_INFO, parses it into agentBasicInfo and fills the views through initUserInfo. A
 * confirm tap captures the three edited values into fields and starts a POST through the
 * presenter; getParams_2 exposes those fields under the keys linkMan, linkPhone and goodsAddress.
 * On success the values are merged into the cached profile and the screen closes, and on error a
 * toast shows the message.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.AgentBasicInfo;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.common.ResourceProvider;
import com.garvoza.jingling.network.tools.SharedUtil;

import java.util.WeakHashMap;

@Layout(layoutId = R.layout.activity_agent_basic)
public class AgentBasicActivity extends BaseActivity implements ISingleCallback {
    @BindView(R.id.agent_basic_tv_number)
    TextView agentBasicTvNumber;
    @BindView(R.id.agent_basic_num_layout)
    ConstraintLayout agentBasicNumLayout;
    @BindView(R.id.agent_basic_tv_name)
    TextView agentBasicTvName;
    @BindView(R.id.agent_basic_name_layout)
    ConstraintLayout agentBasicNameLayout;
    @BindView(R.id.agent_basic_tv_time)
    TextView agentBasicTvTime;
    @BindView(R.id.agent_basic_income_layout)
    ConstraintLayout agentBasicIncomeLayout;
    @BindView(R.id.agent_basic_et_contact_name)
    EditText agentBasicEtContactName;
    @BindView(R.id.agent_basic_contact_name_layout)
    ConstraintLayout agentBasicContactNameLayout;
    @BindView(R.id.agent_basic_et_contact_number)
    EditText agentBasicEtContactNumber;
    @BindView(R.id.agent_basic_contact_number_layout)
    ConstraintLayout agentBasicContactNumberLayout;
    @BindView(R.id.agent_basic_et_address)
    EditText agentBasicEtAddress;
    @BindView(R.id.agent_basic_adress_layout)
    ConstraintLayout agentBasicAdressLayout;
    @BindView(R.id.agent_basic_tv_profile_day)
    TextView agentBasicTvProfileDay;
    @BindView(R.id.agent_basic_profile_day_layout)
    ConstraintLayout agentBasicProfileDayLayout;
    @BindView(R.id.agent_basic_tv_profile_month)
    TextView agentBasicTvProfileMonth;
    @BindView(R.id.agent_basic_profile_month_layout)
    ConstraintLayout agentBasicProfileMonthLayout;
    @BindView(R.id.agent_basic_btn_confirm)
    Button agentBasicBtnConfirm;

    /**
     * These hold the values captured at the last confirm tap. getParams_2 returns them and success
     * writes the same values into the cached profile, so both see what was submitted even if the
     * user edits the inputs again in between.
     */
    private String linkMan;
    private String linkPhone;
    private String goodsAddress;
    /**
     * This is created in loadData, and OnViewClicked calls it without a null check, so loadData
     * must have run before the confirm button can be tapped.
     */
    private SinglePresenterImpl mSinglePresenter;
    /**
     * This may be null when no profile was cached, and success checks for that before saving.
     */
    private AgentBasicInfo agentBasicInfo;
    @OnClick(R.id.agent_basic_btn_confirm)
    public void OnViewClicked() {
        // After trimming, an input of only spaces becomes an empty string, and nothing checks the
        // fields for emptiness before the request starts.
        linkMan = agentBasicEtContactName.getText().toString().trim();
        linkPhone = agentBasicEtContactNumber.getText().toString().trim();
        goodsAddress = agentBasicEtAddress.getText().toString().trim();
        // The three assignments above must come before this call, because getParams_2 and success
        // read those fields rather than the EditTexts.
        mSinglePresenter.doRequest(true, HttpMethod.POST);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    /**
     * Each text view is set only when its cached value is non-empty, so a missing value leaves
     * whatever the layout shows by default.
     */
    private void initUserInfo(AgentBasicInfo agentBasicInfo) {
        if(!TextUtils.isEmpty(agentBasicInfo.getAgentName())){
            agentBasicTvName.setText(agentBasicInfo.getAgentName());
        }
        if(!TextUtils.isEmpty(agentBasicInfo.getAgentId())){
            agentBasicTvNumber.setText(agentBasicInfo.getAgentId());
        }
        if(!TextUtils.isEmpty(agentBasicInfo.getAccessDateTime())){
            agentBasicTvTime.setText(agentBasicInfo.getAccessDateTime());
        }
        if(!TextUtils.isEmpty(agentBasicInfo.getLinkman())){
            agentBasicEtContactName.setText(agentBasicInfo.getLinkman());
        }
        if(!TextUtils.isEmpty(agentBasicInfo.getLinkPhone())){
            agentBasicEtContactNumber.setText(agentBasicInfo.getLinkPhone());
        }
        if(!TextUtils.isEmpty(agentBasicInfo.getGoodsAddress())){
            agentBasicEtAddress.setText(agentBasicInfo.getGoodsAddress());
        }
        // "0" means the settlement option is enabled
        if(!TextUtils.isEmpty(agentBasicInfo.getProfitDaySett())){
            // Only the exact string "0" shows the enabled label. For example "1", "00", an empty
            // string and null all show the not-enabled label, through this else branch or the
            // outer one.
            if("0".equals(agentBasicInfo.getProfitDaySett())){
                agentBasicTvProfileDay.setText("开通");
            }else{
                agentBasicTvProfileDay.setText("未开通");
            }
        }else{
            agentBasicTvProfileDay.setText("未开通");
        }
        // The rebate flag follows the same rule, and its result is shown in the month row.
        if(!TextUtils.isEmpty(agentBasicInfo.getRebateDaySett())){
            if("0".equals(agentBasicInfo.getRebateDaySett())){
                agentBasicTvProfileMonth.setText("开通");
            }else{
                agentBasicTvProfileMonth.setText("未开通");
            }
        }else{
            agentBasicTvProfileMonth.setText("未开通");
        }

    }

    @Override
    protected void loadData() {
        mSinglePresenter = new SinglePresenterImpl(this);
        String infoJson = SharedUtil.read(ResourceProvider.AGENT_MERCHANT_INFO, "");
        agentBasicInfo = JSON.parseObject(infoJson, AgentBasicInfo.class);
        // With an empty cache initUserInfo is skipped, because it dereferences agentBasicInfo
        // without a null check.
        if (!TextUtils.isEmpty(infoJson)) {
            initUserInfo(agentBasicInfo);
        }

    }

    @Override
    public void success(String json) {
        // The message shown in the success toast is read from the msg field of the response JSON.
        String msg = JSON.parseObject(json).getString("msg");
        // Only the three edited fields change; the rest of the cached profile is kept. It is saved
        // back under the same key that loadData reads, so the next visit shows the update. With no
        // cached profile nothing is saved, and the next agentinfo fetch fills it.
        if (agentBasicInfo != null) {
            agentBasicInfo.setLinkman(linkMan);
            agentBasicInfo.setLinkPhone(linkPhone);
            agentBasicInfo.setGoodsAddress(goodsAddress);
            String s = JSON.toJSONString(agentBasicInfo);
            SharedUtil.save(ResourceProvider.AGENT_MERCHANT_INFO, s);
        }
        RxToast.success(msg);
        // Closing here means the next visit rebuilds the screen from the profile that was just
        // saved.
        finish();
    }

    @Override
    public void error(String msg) {
        // On failure the screen stays open with the user's edits still in place, so the tap can be
        // retried.
        RxToast.error(msg);

    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("linkMan", linkMan);
        param.put("linkPhone", linkPhone);
        param.put("goodsAddress", goodsAddress);
        return param;
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getUrl() {
        // This is the path of the contact-info update that a confirm tap submits.
        return "/account/upd_linkinfo";
    }
}
