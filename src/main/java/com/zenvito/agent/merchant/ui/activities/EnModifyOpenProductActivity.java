/*
 * Loads one merchant's product fee rates, lets the user edit them and posts the whole record back.
 * When the "MODIFY_STATUS" extra is "1", loadData sends request one with mercId, and successOne
 * parses its "ext" object into merchantQueryDetail and fills the inputs from it. On submit,
 * checkInput copies every input into the String fields, then modifyOpenFee writes them onto
 * merchantQueryDetail and request two sends it as JSON. The D0 switch shows or hides the two D0
 * inputs and decides the isD0 value sent. Sending depends on the loaded record: without it,
 * validation still runs but no request goes out.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.MerchantQueryDetail;
import com.zenvito.agent.merchant.mvp.callback.IDoubleCallBack;
import com.zenvito.agent.merchant.mvp.presenter.DoublePresenterImpl;
import com.zenvito.agent.merchant.widget.LeftAndRightEditTextLayout;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.utils.AppUtil;

import java.util.WeakHashMap;

@Layout(layoutId = R.layout.activity_en_modify_product)
public class EnModifyOpenProductActivity extends BaseActivity implements IDoubleCallBack {
    /**
     * Besides toggling the D0 inputs, this switch decides whether D0 fees are validated and
     * written, and whether isD0 is sent as "2" or "1".
     */
    @BindView(R.id.merchant_query_product_cb_do)
    Switch merchantQueryProductCbDo;
    @BindView(R.id.merchant_product_d0_status)
    ConstraintLayout merchantProductD0Status;
    @BindView(R.id.merchant_query_product_en_t1_debit)
    LeftAndRightEditTextLayout merchantQueryProductEnT1Debit;
    @BindView(R.id.merchant_query_product_en_t1_debit_top)
    LeftAndRightEditTextLayout merchantQueryProductEnT1DebitTop;
    @BindView(R.id.merchant_query_product_en_t1_credit)
    LeftAndRightEditTextLayout merchantQueryProductEnT1Credit;
    @BindView(R.id.merchant_query_product_en_d0_debit)
    LeftAndRightEditTextLayout merchantQueryProductEnD0Debit;
    @BindView(R.id.merchant_query_product_en_d0_credit)
    LeftAndRightEditTextLayout merchantQueryProductEnD0Credit;
    @BindView(R.id.merchant_query_product_en_fix)
    LeftAndRightEditTextLayout merchantQueryProductEnFix;
    @BindView(R.id.merchant_query_product_en_yun)
    LeftAndRightEditTextLayout merchantQueryProductEnYun;
    @BindView(R.id.merchant_query_product_en_union)
    LeftAndRightEditTextLayout merchantQueryProductEnUnion;
    @BindView(R.id.merchant_product_fee_en)
    ConstraintLayout merchantProductFeeEn;
    @BindView(R.id.en_open_product_btn_submit)
    Button enOpenProductBtnSubmit;

    /**
     * 1 修改
     */
    private String modify_status;
    /**
     * Snapshots of the inputs, filled by checkInput and read by modifyOpenFee, so checkInput must
     * run first on each submit.
     */
    private String enT1Debit;
    private String enT1Credit;
    private String enD0Debit;
    private String enD0Credit;
    private String enT1DebitTOP;
    private String enFix;
    private String enYun;
    private String enUnion;
    private String mercId;
    /**
     * Null until successOne parses the detail response. It is the source for prefilling, the
     * object that submit changes, and the body that getParamsTwo serializes.
     */
    private MerchantQueryDetail merchantQueryDetail;
    /**
     * Given this activity as its callback; it is created in loadData, not in initViews.
     */
    private DoublePresenterImpl doublePresenter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A missing extra gives null, and "1".equals(null) is false, so the screen then falls into
        // the non-modify branch.
        modify_status = getIntent().getStringExtra("MODIFY_STATUS");
        mercId = getIntent().getStringExtra("mercId");

        if ("1".equals(modify_status)) {
            tvTitle.setText("企业商户修改-产品信息");
            enOpenProductBtnSubmit.setText("提交");
        } else {
            tvTitle.setText("商户入网-产品信息");
        }

        merchantQueryProductCbDo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppUtil.HideKeyboard(merchantQueryProductCbDo);
                if (isChecked) {
                    merchantQueryProductEnD0Credit.setVisibility(View.VISIBLE);
                    merchantQueryProductEnD0Debit.setVisibility(View.VISIBLE);
                    // Only empty D0 inputs are filled from the loaded record, so values typed
                    // before the switch was turned off come back unchanged when it is turned on
                    // again.
                    if (merchantQueryDetail != null) {
                        String inputContent = merchantQueryProductEnD0Debit.getInputContent();
                        if (TextUtils.isEmpty(merchantQueryProductEnD0Credit.getInputContent())) {
                            merchantQueryProductEnD0Credit.setEtContent(merchantQueryDetail.getD0CreditFee());
                        }
                        if (TextUtils.isEmpty(inputContent)) {
                            merchantQueryProductEnD0Debit.setEtContent(merchantQueryDetail.getD0DebitFee());
                        }
                    }
                } else {
                    merchantQueryProductEnD0Credit.setVisibility(View.GONE);
                    merchantQueryProductEnD0Debit.setVisibility(View.GONE);
                    merchantQueryProductCbDo.setChecked(false);
                }

            }
        });


    }

    @Override
    protected void loadData() {
        doublePresenter = new DoublePresenterImpl(this);
        if ("1".equals(modify_status)) {
            // The detail is fetched only in modify mode; otherwise merchantQueryDetail stays null.
            doublePresenter.doRequest1(true, HttpMethod.POST);

        }

    }

    public boolean checkInput() {


        // All inputs are read, hidden D0 ones included; their content only counts when the switch
        // is on.
        enT1Debit = merchantQueryProductEnT1Debit.getInputContent();
        enT1Credit = merchantQueryProductEnT1Credit.getInputContent();
        enD0Debit = merchantQueryProductEnD0Debit.getInputContent();
        enD0Credit = merchantQueryProductEnD0Credit.getInputContent();
        enT1DebitTOP = merchantQueryProductEnT1DebitTop.getInputContent();
        enFix = merchantQueryProductEnFix.getInputContent();
        enYun = merchantQueryProductEnYun.getInputContent();
        enUnion = merchantQueryProductEnUnion.getInputContent();

        // Checks run in this order and stop at the first empty field, so with both T1 credit and
        // the single fee empty, only the T1 credit warning is shown.
        if (TextUtils.isEmpty(enT1Credit)) {
            RxToast.warning("T1贷记费率不能为空");
            return false;
        } else if (TextUtils.isEmpty(enT1Debit)) {
            RxToast.warning("T1借记费率不能为空");
            return false;
        } else if (TextUtils.isEmpty(enFix)) {
            RxToast.warning("单笔费用不能为空");
            return false;
        } else if (TextUtils.isEmpty(enT1DebitTOP)) {
            RxToast.warning("T1借记封顶不能为空");
            return false;
        } else if (TextUtils.isEmpty(enYun)) {
            RxToast.warning("云闪付费率不能为空");
            return false;
        } else if (TextUtils.isEmpty(enUnion)) {
            RxToast.warning("银联二维码费率不能为空");
            return false;
        }

        //已开D0 勾选D0
        if (merchantQueryProductCbDo.isChecked() && TextUtils.isEmpty(enD0Debit)) {
            RxToast.warning("D0借记费率不能为空");
            return false;
        }

        if (merchantQueryProductCbDo.isChecked() && TextUtils.isEmpty(enD0Credit)) {
            RxToast.warning("D0贷记费率不能为空");
            return false;
        }


        return true;
    }


    @OnClick(R.id.en_open_product_btn_submit)
    public void modifyOpenFee() {
        AppUtil.HideKeyboard(enOpenProductBtnSubmit);
        if (checkInput()) {
            // Edits are applied to the loaded record, so fields not shown on this screen are sent
            // back as the server returned them.
            if (merchantQueryDetail != null) {
                merchantQueryDetail.setT1CreditFee(enT1Credit);
                merchantQueryDetail.setT1DebitFee(enT1Debit);
                merchantQueryDetail.setT1DebitTop(enT1DebitTOP);
                merchantQueryDetail.setApplyPayFee(enYun);
                merchantQueryDetail.setUnionpayQrCodeFee(enUnion);
                merchantQueryDetail.setD0FixedFee(enFix);

                // With the switch off, only isD0 changes to "1"; the D0 fees keep their loaded
                // values.
                if (merchantQueryProductCbDo.isChecked()) {
                    merchantQueryDetail.setD0CreditFee(enD0Credit);
                    merchantQueryDetail.setD0DebitFee(enD0Debit);
                    merchantQueryDetail.setIsD0("2");
                } else {
                    merchantQueryDetail.setIsD0("1");
                }
                // Sent as a string body built from getParamsTwo, unlike request one, which uses
                // plain POST.
                doublePresenter.doRequest2(true, HttpMethod.POST_STRING);

            }
        }
    }

    @Override
    public WeakHashMap<String, Object> getParamsOne() {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("mercId", mercId);
        return params;
    }

    @Override
    public WeakHashMap<String, Object> getParamsTwo() {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The whole record is serialized after modifyOpenFee has updated it, so this must run
        // after those setters.
        String json = JSON.toJSONString(merchantQueryDetail);
        params.put("reqJSON", json);
        return params;
    }

    @Override
    public void successOne(String data) {
        if (!TextUtils.isEmpty(data)) {
            JSONObject jsonObject = JSON.parseObject(data);
            JSONObject ext = jsonObject.getJSONObject("ext");
            String extStr = ext.toJSONString();
            merchantQueryDetail = JSON.parseObject(extStr, MerchantQueryDetail.class);
            if (merchantQueryDetail != null) {
                // "2" marks D0 as open, the same value modifyOpenFee writes when the switch is on.
                if ("2".equals(merchantQueryDetail.getIsD0())) {
                    merchantQueryProductEnD0Credit.setVisibility(View.VISIBLE);
                    merchantQueryProductEnD0Debit.setVisibility(View.VISIBLE);

                    merchantQueryProductEnD0Credit.setEtContent(merchantQueryDetail.getD0CreditFee());
                    merchantQueryProductEnD0Debit.setEtContent(merchantQueryDetail.getD0DebitFee());

                    // Checking the switch also fires its listener. Because both D0 inputs were
                    // just filled, its empty-field prefill leaves them alone unless the server
                    // sent empty fees.
                    merchantQueryProductCbDo.setChecked(true);
                } else {
                    merchantQueryProductEnD0Credit.setVisibility(View.GONE);
                    merchantQueryProductEnD0Debit.setVisibility(View.GONE);
                    merchantQueryProductCbDo.setChecked(false);
                }

                merchantQueryProductEnT1Debit.setEtContent(merchantQueryDetail.getT1DebitFee());
                merchantQueryProductEnT1Credit.setEtContent(merchantQueryDetail.getT1CreditFee());
                merchantQueryProductEnT1DebitTop.setEtContent(merchantQueryDetail.getT1DebitTop());

                merchantQueryProductEnYun.setEtContent(merchantQueryDetail.getApplyPayFee());
                merchantQueryProductEnUnion.setEtContent(merchantQueryDetail.getUnionpayQrCodeFee());
                // The single-fee input maps to D0FixedFee in both directions, here and in
                // modifyOpenFee.
                merchantQueryProductEnFix.setEtContent(merchantQueryDetail.getD0FixedFee());
            }
        }
    }

    @Override
    public void successTwo(String data) {
        // On success the screen closes, so the caller sees the result only through the toast.
        RxToast.success("产品费率修改成功");
        finish();
    }

    @Override
    public void errorOne(String msg) {
        // A failed load only shows a toast; the inputs stay empty and submit then sends nothing.
        RxToast.error(msg);
    }

    @Override
    public void errorTwo(String msg) {
        // A failed submit shows a dialog that stays until dismissed. The screen stays open with
        // its inputs kept, so the user can resubmit.
        showSingleRemind(msg, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getUrlOne() {
        // Both URLs are relative paths.
        return "/merchant/getMerchantDetails";
    }

    @Override
    public String getUrlTwo() {
        return "/merchant/modifyMerchantInfo";
    }
}
