/*
 * Shows the agent's profile header and a menu of entries, each of which opens an activity.
 * loadData fills in the name and agent number from the agent-info JSON cached under
 * AGENT_MERCHANT_INFO. When that cache is empty, it requests "/account/agentinfo" through a
 * SinglePresenterImpl, whose success callback caches the raw response and fills the same views.
 * HomeFragment writes to the same cache, so whichever screen fetches agent info first saves it for
 * the other.
 */
package com.zenvito.agent.merchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseFragment;
import com.zenvito.agent.merchant.model.AgentBasicInfo;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.ui.activities.AboutActivity;
import com.zenvito.agent.merchant.ui.activities.AgentBasicActivity;
import com.zenvito.agent.merchant.ui.activities.CardManagerActivity;
import com.zenvito.agent.merchant.ui.activities.ContactServiceActivity;
import com.zenvito.agent.merchant.ui.activities.FeedBackActivity;
import com.zenvito.agent.merchant.ui.activities.PutSetttingActivity;
import com.zenvito.agent.merchant.ui.activities.UpdatePwdActivity;
import com.zenvito.agent.merchant.ui.activities.WithDrawalRecordActivity;
import com.zenvito.agent.merchant.widget.MenuItemView;
import com.zenvito.agent.ui.util.RxDataTool;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.common.ResourceProvider;
import com.garvoza.jingling.network.tools.SharedUtil;
import com.garvoza.jingling.network.utils.AppUtil;

import java.util.WeakHashMap;

@Layout(layoutId = R.layout.fragment_member)
public class MemberFragment extends BaseFragment implements ISingleCallback {
    @BindView(R.id.member_user_tv_name)
    TextView memberUserTvName;
    @BindView(R.id.member_user_tv_number)
    TextView memberUserTvNumber;
    @BindView(R.id.member_user_icon)
    ImageView memberUserIcon;
    @BindView(R.id.member_top_layout)
    ConstraintLayout memberTopLayout;
    @BindView(R.id.member_menu_info)
    MenuItemView memberMenuInfo;
    @BindView(R.id.member_menu_zc)
    MenuItemView memberMenuZc;
    @BindView(R.id.member_menu_yj)
    MenuItemView memberMenuYj;
    @BindView(R.id.member_menu_modify_psd)
    MenuItemView memberMenuModifyPsd;
    @BindView(R.id.member_menu_push)
    MenuItemView memberMenuPush;
    @BindView(R.id.member_menu_kf)
    MenuItemView memberMenuKf;
    @BindView(R.id.member_menu_about)
    MenuItemView memberMenuAbout;
    /**
     * Built in loadData and used only for the agent-info request when the cache is empty.
     */
    private SinglePresenterImpl singlePresenter;
    @Override
    protected boolean isLoadData() {
        return false;
    }

    @Override
    protected void loadData() {
        singlePresenter = new SinglePresenterImpl(this);
        // The second argument is the value returned when nothing is stored, which sends the flow
        // to the network request.
        String agentInfo = SharedUtil.read(ResourceProvider.AGENT_MERCHANT_INFO, "");
        if (RxDataTool.isEmpty(agentInfo)) {
            // Unlike the other presenter calls shown, this request passes true as its first
            // argument.
            singlePresenter.doRequest(true, HttpMethod.GET);
        } else {
            // The cached text is the raw server response, parsed here into AgentBasicInfo; each
            // field is set only if non-empty, so a blank id or name leaves the layout's existing
            // text.
            AgentBasicInfo agentBasicInfo = JSON.parseObject(agentInfo, AgentBasicInfo.class);
            if (agentBasicInfo != null) {
                if (!TextUtils.isEmpty(agentBasicInfo.getAgentId())) {
                    // For example, an id of 1001 displays as "代理商编号: 1001".
                    memberUserTvNumber.setText("代理商编号: " + agentBasicInfo.getAgentId());
                }
                if (!TextUtils.isEmpty(agentBasicInfo.getAgentName())) {
                    memberUserTvName.setText(agentBasicInfo.getAgentName());
                }
            }
        }
    }

    @Override
    public String getUrl() {
        return "/account/agentinfo";
    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        return new WeakHashMap<>();
    }

    @Override
    public void success(String result) {
        if (!TextUtils.isEmpty(result)) {
            AgentBasicInfo agentBasicInfo = JSON.parseObject(result, AgentBasicInfo.class);
            if (agentBasicInfo != null) {
                // The response is cached only after it parses into a non-null object, so the next
                // loadData skips the network.
                SharedUtil.save(ResourceProvider.AGENT_MERCHANT_INFO, result);
                if (!TextUtils.isEmpty(agentBasicInfo.getAgentId())) {
                    memberUserTvNumber.setText("代理商编号: " + agentBasicInfo.getAgentId());
                }
                if (!TextUtils.isEmpty(agentBasicInfo.getAgentName())) {
                    memberUserTvName.setText(agentBasicInfo.getAgentName());
                }
            }
        }
    }

    @Override
    public void error(String message) {
        // Failures only toast the message; the header keeps whatever it showed before.
        RxToast.error(message);
    }

    @Override
    public Context getIContext() {
        return getActivity();
    }

    /**
     * Each menu handler opens one activity with no extras; only goToWithdrawal passes a Bundle.
     */
    @OnClick(R.id.member_menu_info)
    public void goToUserInfo() {
        forward(AgentBasicActivity.class);
    }

    @OnClick(R.id.member_menu_zc)
    public void goToZc() {
        forward(CardManagerActivity.class);
    }

    @OnClick(R.id.member_menu_yj)
    public void goToYijian() {
        forward(FeedBackActivity.class);
    }

    @OnClick(R.id.member_menu_modify_psd)
    public void goToModifyPsd() {
        forward(UpdatePwdActivity.class);
    }

    @OnClick(R.id.member_menu_push)
    public void goToPushSet() {
        forward(PutSetttingActivity.class);
    }

    @OnClick(R.id.member_menu_kf)
    public void goToContact() {
        forward(ContactServiceActivity.class);
    }

    @OnClick(R.id.member_menu_about)
    public void goToAbout() {
        forward(AboutActivity.class);
    }

    @OnClick(2131296941)
    public void goToWithdrawal() {
        Bundle bundle = new Bundle();
        // "queryDate" is the current time formatted as "yyyyMM", a four-digit year followed by a
        // two-digit month.
        bundle.putString("queryDate", AppUtil.getDateByLongTime(System.currentTimeMillis(), "yyyyMM"));
        forward(WithDrawalRecordActivity.class, bundle);
    }
}
