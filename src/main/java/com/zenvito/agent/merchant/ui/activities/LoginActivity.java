/*
 * Signs a user in with an 11-digit mobile number and a password. Both fields are prefilled from
 * SharedUtil, and the screen goes straight to MainTabActivity when a token and a user id are
 * already stored. The request runs through SinglePresenterImpl, with this activity as
 * ISingleCallback supplying the path "/sessions" and the body from getParams_2 and receiving
 * success or error. checkForm must run before the request, because it fills input_phone and
 * login_pwd, which getParams_2 reads. On success the token, user id and phone are saved and the
 * password is kept or cleared per the remember box. If a push device token is stored, it is posted
 * to "/device", and the main screen opens whether that post succeeds or fails.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.utils.LogUtils;
import com.zenvito.agent.ui.util.RxDeviceTool;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.RestClient;
import com.garvoza.jingling.network.callback.IError;
import com.garvoza.jingling.network.callback.ISuccess;
import com.garvoza.jingling.network.common.ResourceProvider;
import com.garvoza.jingling.network.tools.SharedUtil;

import java.util.WeakHashMap;

@Layout(layoutId = R.layout.activity_login)
public class LoginActivity extends BaseActivity implements ISingleCallback {
    private static final int REQUEST_PERMISSION = 1000;

    @BindView(R.id.Ed_uerPhoneNumber)
    EditText EdUerPhoneNumber;
    @BindView(R.id.icon_PhoneNumber_clean)
    ImageView iconPhoneNumberClean;
    @BindView(R.id.Ed_uerPassword)
    EditText EdUerPassword;
    @BindView(R.id.icon_Password_clean)
    ImageView iconPasswordClean;
    @BindView(R.id.icon_eye_type)
    ImageView iconEyeType;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.forgot_password)
    TextView forgotPassword;
    @BindView(R.id.remember_pwd)
    CheckBox mRememberPwd;

    private SinglePresenterImpl mSinglePresenterImpl;
    /**
     * Shared between checkForm, getParams_2 and success. login_pwd first holds the stored password
     * even when remember is off.
     */
    private String input_phone, login_pwd;

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mSinglePresenterImpl = new SinglePresenterImpl(this);
        // These keys are the ones success writes. The password is shown only when the remember
        // flag was saved as true.
        String login_id = SharedUtil.read("PHONE", "");
        login_pwd = SharedUtil.read("PASSWORD_PREF", "");
        boolean remember = SharedUtil.read("REMEMBER_PWD_PREF", false);
        if (!TextUtils.isEmpty(login_id)) {
            EdUerPhoneNumber.setText(login_id);
        }
        if (remember) {
            EdUerPassword.setText(login_pwd);
            mRememberPwd.setChecked(true);
        }
        // The watchers are added after the prefill, so the setText calls above do not run them.
        initEvent();
    }

    @Override
    protected void loadData() {
        // Auto-login needs both values non-empty. finish() removes this screen, so back from the
        // main screen does not return to login.
        String token = SharedUtil.read("TOKEN", "");
        String userId = SharedUtil.read("UID", "");
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(userId)) {
            forward(MainTabActivity.class);
            finish();
        }
    }

    private boolean checkForm() {
        input_phone = EdUerPhoneNumber.getText().toString().trim();
        login_pwd = EdUerPassword.getText().toString().trim();
        // Spaces are removed only for the length test: "138 0013 8000" has 13 characters, becomes
        // 11 digits and passes, while input_phone keeps the spaces.
        if (TextUtils.isEmpty(input_phone) || input_phone.replaceAll(
                " ",
                ""
        ).length() != 11) {
            RxToast.error("请输入11位手机号码");
            return false;
        }
        if (TextUtils.isEmpty(login_pwd)) {
            RxToast.error("请输入登录密码");
            return false;
        }
        // Checked after the empty test; "12345" fails here with the length message.
        if (login_pwd.length() < 6) {
            RxToast.error("密码长度最少6位");
            return false;
        }
        return true;
    }

    @OnClick({
            R.id.btn_login,
            R.id.forgot_password,
            R.id.icon_eye_type,
            R.id.icon_Password_clean,
            R.id.icon_PhoneNumber_clean
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_PhoneNumber_clean:
                //清空电话号码
                EdUerPhoneNumber.setText("");
                break;
            case R.id.icon_Password_clean:
                //清空密码
                EdUerPassword.setText("");
                break;
            case R.id.icon_eye_type:
                //切换密码可见与不可见
                if (EdUerPassword.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    EdUerPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    iconEyeType.setImageResource(R.mipmap.pass_visuable);
                } else {
                    EdUerPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                            .TYPE_TEXT_VARIATION_PASSWORD);
                    iconEyeType.setImageResource(R.mipmap.pass_gone);
                }
                // Puts the cursor back at the end after the input type changes.
                String pwd = EdUerPassword.getText().toString();
                if (!TextUtils.isEmpty(pwd)) {
                    EdUerPassword.setSelection(pwd.length());
                }
                break;
            case R.id.forgot_password:
                //忘记密码
                forward(ForgotPwdActivity.class);
                break;
            case R.id.btn_login:
                //登录
                if (checkForm()) {
                    // Sent only after checkForm has filled input_phone and login_pwd, which
                    // getParams_2 reads.
                    mSinglePresenterImpl.doRequest(
                            true,
                            HttpMethod.POST
                    );
                }
                break;
        }
    }

    /**
     * Builds the login body from the values checkForm stored. deviceName joins the two
     * RxDeviceTool strings with no separator.
     */
    @Override
    public WeakHashMap<String, Object> getParams_2() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put(
                "mobile",
                input_phone
        );
        params.put(
                "password",
                login_pwd
        );
        params.put(
                "osPlatform",
                "android"
        );
        params.put(
                "deviceName",
                RxDeviceTool.getBuildMANUFACTURER() + RxDeviceTool.getBuildBrandModel()
        );
        return params;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initEvent() {
        EdUerPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(
                    CharSequence s,
                    int start,
                    int count,
                    int before
            ) {

            }

            @Override
            public void onTextChanged(
                    CharSequence s,
                    int start,
                    int before,
                    int count
            ) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible exactly when the field has text.
                if (!TextUtils.isEmpty(s) && iconPhoneNumberClean.getVisibility() == View.GONE) {
                    iconPhoneNumberClean.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    iconPhoneNumberClean.setVisibility(View.GONE);
                }
            }
        });
        EdUerPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(
                    CharSequence s,
                    int start,
                    int count,
                    int after
            ) {

            }

            @Override
            public void onTextChanged(
                    CharSequence s,
                    int start,
                    int before,
                    int count
            ) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && iconPasswordClean.getVisibility() == View.GONE) {
                    iconPasswordClean.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    iconPasswordClean.setVisibility(View.GONE);
                }
                // An empty field, including one emptied by the filter below, stops here.
                if (s.toString().isEmpty()) {
                    return;
                }
                // Any character outside ASCII letters and digits triggers a toast, and the whole
                // text is replaced by its filtered form: "ab#1" becomes "ab1". The replace runs
                // this watcher again, which then matches or is empty, so the recursion ends.
                if (!s.toString().matches("[A-Za-z0-9]+")) {
                    String temp = s.toString();
                    RxToast.error("请输入数字或字母");
                    s.replace(
                            0,
                            temp.length(),
                            temp.replaceAll("[^A-Za-z0-9]", "")
                    );
                    EdUerPassword.setSelection(s.length());
                }
            }
        });

    }

    @Override
    public void success(String data) {
        // The response is expected to carry "authToken" and "userId", which loadData later checks
        // to skip login.
        JSONObject jsonObject = JSONObject.parseObject(data);
        String authToken = jsonObject.getString("authToken");
        String userId = jsonObject.getString("userId");
        SharedUtil.save(
                "TOKEN",
                authToken
        );
        SharedUtil.save(
                "UID",
                userId
        );
        SharedUtil.save(
                "PHONE",
                input_phone
        );
        // With the box unchecked, both keys are cleared, so the next start prefills only the
        // phone.
        if (mRememberPwd.isChecked()) {
            SharedUtil.save(
                    "REMEMBER_PWD_PREF",
                    true
            );
            SharedUtil.save(
                    "PASSWORD_PREF",
                    login_pwd
            );
        } else {
            SharedUtil.clear("REMEMBER_PWD_PREF");
            SharedUtil.clear("PASSWORD_PREF");
        }
        // Leaving this screen is left to BindPush, on every path it takes.
        BindPush();
    }

    @Override
    public String getUrl() {
        return "/sessions";
    }

    /**
     * A stored device token is posted to "/device". Success and error both forward to
     * MainTabActivity and finish, so a failed push binding never blocks login. With no token, the
     * screen moves on at once.
     */
    private void BindPush() {
        final String registrationID = SharedUtil.read(
                ResourceProvider.SP_DEVICE_TOKEN,
                ""
        );
        if (!TextUtils.isEmpty(registrationID)) {
            final WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put(
                    "deviceToken",
                    registrationID
            );
            params.put(
                    "osplatform",
                    "Android"
            );
            RestClient.builder()
                    .url("/device")
                    .params(params)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            // The server "msg" is only logged, and only when the response is
                            // non-empty.
                            if (!TextUtils.isEmpty(response)) {
                                String msg = JSON.parseObject(response).getString("msg");
                                LogUtils.e(
                                        "pushReceiver",
                                        msg
                                );
                            }
                            forward(MainTabActivity.class);
                            finish();
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void onError(
                                String code,
                                String msg
                        ) {

                            forward(MainTabActivity.class);
                            finish();
                        }
                    })
                    .build()
                    .post();
        } else {
            forward(MainTabActivity.class);
            finish();
        }
    }

    @Override
    public void error(String msg) {
        // Shows the message; the fields keep their input for another try.
        RxToast.error(msg);
    }

    @Override
    public Context getIContext() {
        // Gives the presenter this activity as its Context.
        return this;
    }
}
