/*
 * Resets a password through two requests run by a DoublePresenterImpl, with this activity as its
 * IDoubleCallBack. The send-code button checks the phone number and calls doRequest1 with GET;
 * getUrlOne gives /account/reset_passcode and getParamsOne gives the mobile number. The submit
 * button checks all four fields and calls doRequest2 with PUT; getUrlTwo gives /account/password
 * and getParamsTwo gives mobile, passcode and newPassword. Only the check methods copy the input
 * fields into strings, so each check must run before its request's parameters are read.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.mvp.callback.IDoubleCallBack;
import com.zenvito.agent.merchant.mvp.presenter.DoublePresenterImpl;
import com.zenvito.agent.merchant.widget.CountdownButton;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;

import java.util.WeakHashMap;

@Layout(layoutId = R.layout.activity_forgot_pwd)
public class ForgotPwdActivity extends BaseActivity implements IDoubleCallBack {
    @BindView(R.id.et_input_phone)
    TextInputEditText etInputPhone;
    @BindView(R.id.et_input_code)
    EditText etInputCode;
    @BindView(R.id.btn_send_pwd)
    CountdownButton btnGetCode;
    @BindView(R.id.et_input_pwd)
    TextInputEditText etInputPwd;
    @BindView(R.id.et_confirm_pwd)
    TextInputEditText etConfirmPwd;
    @BindView(R.id.btn_forgot_sumit)
    Button btnForgotSubmit;
    private DoublePresenterImpl mDoublePresenter;
    private String input_phone;
    private String input_code;
    private String inputPassword;
    private String confirmPassword;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mDoublePresenter = new DoublePresenterImpl(this);
    }

    @OnClick({R.id.btn_send_pwd, R.id.btn_forgot_sumit})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by view id. A failed check shows its
        // own toast and sends nothing.
        switch (view.getId()) {
            case R.id.btn_send_pwd:
                if (checkPhoneForm()) {
                    mDoublePresenter.doRequest1(true, HttpMethod.GET);
                }
                break;
            case R.id.btn_forgot_sumit:
                if (checkForm()) {
                    mDoublePresenter.doRequest2(true, HttpMethod.PUT);
                }
                break;

        }
    }

    private boolean checkForm() {
        input_phone = etInputPhone.getText().toString().trim();
        input_code = etInputCode.getText().toString().trim();
        inputPassword = etInputPwd.getText().toString().trim();
        confirmPassword = etConfirmPwd.getText().toString().trim();

        // Spaces are removed only for the length test: "123 4567 8901" passes as 11 characters,
        // but input_phone keeps the inner spaces and is sent with them.
        if (TextUtils.isEmpty(input_phone) || input_phone.replaceAll(" ", "").length() != 11) {
            RxToast.error("请输入11位手机号码");
            return false;
        } else if (TextUtils.isEmpty(input_code)) {
            RxToast.error("请输入手机验证码");
            return false;
        } else if (TextUtils.isEmpty(inputPassword)) {
            RxToast.error("请输入新密码");
            return false;
        } else if (TextUtils.isEmpty(confirmPassword)) {
            RxToast.error("请输入确认新密码");
            return false;
        } else if (!confirmPassword.equals(inputPassword)) {
            RxToast.error("两次输入密码不一致");
            return false;
        } else if (inputPassword.length() < 6) {
            RxToast.error("新密码长度最少6位");
            return false;
        } else if (confirmPassword.length() < 6) {
            RxToast.error("确认密码长度最少6位");
            return false;
        }
        return true;
    }

    private boolean checkPhoneForm() {
        input_phone = etInputPhone.getText().toString().trim();
        if (TextUtils.isEmpty(input_phone) || input_phone.replaceAll(" ", "").length() != 11) {
            // click_tag is set to 1 here when the number is invalid, and set back to 0 in
            // successOne.
            btnGetCode.click_tag = 1;
            RxToast.error("请输入11位手机号码");
            return false;
        }
        return true;
    }

    @Override
    public WeakHashMap<String, Object> getParamsOne() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("mobile", input_phone);
        return params;
    }

    @Override
    public WeakHashMap<String, Object> getParamsTwo() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // All three values come from the most recent checkForm run.
        params.put("mobile", input_phone);
        params.put("passcode", input_code);
        params.put("newPassword", inputPassword);
        return params;
    }

    @Override
    public void successOne(String object) {
        btnGetCode.click_tag = 0;
        RxToast.success(JSONObject.parseObject(object).getString("msg"));
    }

    @Override
    public void successTwo(String object) {
        RxToast.success(JSONObject.parseObject(object).getString("msg"));
        // Only the password change closes the screen; after a code is sent, the screen stays open
        // for the remaining fields.
        finish();
    }

    @Override
    public void errorOne(String object) {
        // Errors from either request are shown as they are.
        RxToast.error(object);
    }

    @Override
    public void errorTwo(String object) {
        RxToast.error(object);
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getUrlOne() {
        return "/account/reset_passcode";
    }

    @Override
    public String getUrlTwo() {
        return "/account/password";
    }

    @Override
    protected void loadData() {

    }
}
