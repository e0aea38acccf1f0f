/*
 * Lets a logged-in user change the login password. A tap on submit first runs checkForm, which
 * reads and trims the three inputs into fields and rejects bad input with a toast. Only if it
 * passes does the presenter send a PUT to getUrl with the old and new passwords from getParams_2.
 * On success the stored token is cleared, the main tab screen and this one are closed, and the
 * login screen opens.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.tools.SharedUtil;

import java.util.WeakHashMap;

@Layout(layoutId = R.layout.activity_update_pwd)
public class UpdatePwdActivity extends BaseActivity implements ISingleCallback {

    /**
     * Created in initViews with this activity as its callback, so it must exist before any submit
     * tap.
     */
    SinglePresenterImpl mSinglePresenter;
    @BindView(R.id.et_input_oldPwd)
    TextInputEditText etInputOldPwd;
    @BindView(R.id.et_input_newPwd)
    TextInputEditText etInputNewPwd;
    @BindView(R.id.et_input_confirmCode)
    TextInputEditText etInputConfirmCode;
    @BindView(R.id.btn_update_sumit)
    Button btnUpdateSumit;

    /**
     * Set only by checkForm; getParams_2 reads them, so they hold current input only after a check
     * has just passed.
     */
    private String primary_pwd;
    private String new_pwd;
    private String confim_pwd;

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mSinglePresenter = new SinglePresenterImpl(this);

    }

    @Override
    public void success(String msg) {
        RxToast.success("修改密码成功");

        // The token is cleared before the login screen opens, so the old session cannot be used
        // again.
        SharedUtil.clear("TOKEN");
        // Closes the main screen through its static instance, so the user is left on the login
        // screen.
        MainTabActivity.instance.finish();
        finish();
        forward(LoginActivity.class);
    }

    @Override
    public void error(String msg) {
        RxToast.error(msg);
    }

    /**
     * Runs the checks in order and stops at the first failure, which shows exactly one toast. For
     * example, an old password of "12345" is five characters after trimming and fails the
     * six-character minimum. Spaces at either end are not counted.
     */
    private boolean checkForm(){
        primary_pwd = etInputOldPwd.getText().toString().trim();
        new_pwd = etInputNewPwd.getText().toString().trim();
        confim_pwd = etInputConfirmCode.getText().toString().trim();
        if(TextUtils.isEmpty(primary_pwd)){
            RxToast.error("请输入原始密码");
            return false;
        }else if(primary_pwd.length() < 6){
            RxToast.error("原始密码长度最少6位");
            return false;
        }else if(TextUtils.isEmpty(new_pwd)){
            RxToast.error("请输入新密码");
            return false;
        }else if(new_pwd.length() < 6){
            RxToast.error("新密码长度最少6位");
            return false;
        }else if(TextUtils.isEmpty(confim_pwd)){
            RxToast.error("请输入确认密码");
            return false;
        }else if(confim_pwd.length() < 6){
            RxToast.error("确认密码长度最少6位");
            return false;
        }
        else if(!new_pwd.equals(confim_pwd)){
            RxToast.error("登录密码与确认密码不一致");
            return false;
        }
        return true;

    }

    @OnClick(R.id.btn_update_sumit)
    public void onViewClicked(View view) {
        if (checkForm()){
            // Sent only after validation passes, so getParams_2 never sends empty fields from this
            // path.
            mSinglePresenter.doRequest(true, HttpMethod.PUT);
        }
    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        // Holds only the new and old passwords; the confirmation is checked locally and is not
        // sent.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("newPassword", new_pwd);
        map.put("oldPassword", primary_pwd);
        return map;
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getUrl() {
        return "/account/upd_password";
    }
}
