/*
 * Collects the product fee settings for a small or personal merchant, either while onboarding or
 * while editing an existing merchant. initViews reads the intent extras and sets the title.
 * loadData creates the presenter and, in modify mode, fetches the merchant's details, which
 * successOne loads into the fee fields. On submit, next() validates the fields. If basic info came
 * in from the previous screen, it merges the fees into that JSON and forwards it. Otherwise it
 * copies the fees onto the loaded detail object and posts it back to the server.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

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

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 小微商户商户开通产品信息页面
 */

@Layout(layoutId = R.layout.activity_simple_open_product)
public class SimpleMerchantOpenProductActivity extends BaseActivity implements IDoubleCallBack {
    @BindView(R.id.simple_open_do_cb)
    Switch simpleOpenDoCb;
    @BindView(R.id.leftRightEt_product_trade_fee)
    LeftAndRightEditTextLayout leftRightEtProductTradeFee;
    @BindView(R.id.leftRightEt_product_quick_fee)
    LeftAndRightEditTextLayout leftRightEtProductQuickFee;
    @BindView(R.id.leftRightEt_product_yun_fee)
    LeftAndRightEditTextLayout leftRightEtProductYunFee;
    @BindView(R.id.leftRightEt_product_unit_fee)
    LeftAndRightEditTextLayout leftRightEtProductUnitFee;
    @BindView(R.id.simple_open_product_tv_tip)
    TextView simpleOpenProductTvTip;
    @BindView(R.id.simple_open_product_btn_submit)
    Button simpleOpenProductBtnSubmit;

    private String simple_basic_info;
    private String modify_status;
    private String tradeFee;
    private String yunFee;
    private String unitFee;
    private String quickFee;

    private MerchantQueryDetail merchantQueryDetail;
    private DoublePresenterImpl doublePresenter;
    private String mercId;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A non-empty SIMPLE_BASIC_INFO selects the onboarding path in next(); when it is absent,
        // next() takes the modify path instead.
        simple_basic_info = getIntent().getStringExtra("SIMPLE_BASIC_INFO");
        modify_status = getIntent().getStringExtra("MODIFY_STATUS");
        mercId = getIntent().getStringExtra("mercId");
        String merchantType = getIntent().getStringExtra("merchantType");
        // MODIFY_STATUS "1" is modify mode, where merchantType "1" picks the personal-merchant
        // title and any other value the small-merchant title. Any other status shows the
        // onboarding title.
        if ("1".equals(modify_status)) {
            if ("1".equals(merchantType))
                tvTitle.setText("个人商户修改-产品信息");
            else
                tvTitle.setText("小微商户修改-产品信息");
            simpleOpenProductBtnSubmit.setText("提交");
        } else {
            tvTitle.setText("商户入网");
        }
    }

    //检查输入内容
    private boolean checkInput() {
        // The trimmed-or-not inputs are cached in fields here, and next() reuses them in its
        // modify branch, so checkInput must run before those fields are read.
        tradeFee = leftRightEtProductTradeFee.getInputContent();
        yunFee = leftRightEtProductYunFee.getInputContent();
        quickFee = leftRightEtProductQuickFee.getInputContent();
        unitFee = leftRightEtProductUnitFee.getInputContent();
        // Checks run in a fixed order and stop at the first empty field with a toast. The
        // quick-settlement cost is required only while the switch is on.
        if (TextUtils.isEmpty(tradeFee)) {
            RxToast.warning("交易费率不能为空");
            return false;
        } else if (TextUtils.isEmpty(yunFee)) {
            RxToast.warning("云闪付费率不能为空");
            return false;
        } else if (TextUtils.isEmpty(unitFee)) {
            RxToast.warning("银联费率不能为空");
            return false;
        } else if (simpleOpenDoCb.isChecked()) {
            if (TextUtils.isEmpty(quickFee)) {
                RxToast.warning("秒到成本不能为空");
                return false;
            }
        }
        return true;
    }

    @OnClick(R.id.simple_open_product_btn_submit)
    public void next() {
        //实现了隐藏键盘的效果
        AppUtil.HideKeyboard(simpleOpenProductBtnSubmit);
        if (checkInput()) {
            if (!TextUtils.isEmpty(simple_basic_info)) {
                // Merges the fee inputs into the basic-info map. isD0 is "2" when the switch is on
                // and "1" when it is off, for example switch off gives isD0 "1". secondsCost is
                // still written from its field even when the switch is off.
                Map<String, String> params = JSON.parseObject(simple_basic_info, HashMap.class);
                params.put("isD0", simpleOpenDoCb.isChecked() ? "2" : "1");
                params.put("transFee", leftRightEtProductTradeFee.getInputContent());
                params.put("secondsCost", leftRightEtProductQuickFee.getInputContent());
                params.put("applyPayFee", leftRightEtProductYunFee.getInputContent());
                params.put("unionpayQrCodeFee", leftRightEtProductUnitFee.getInputContent());
                final Bundle bundle = new Bundle();
                //基础产品信息
                String product_infos = JSON.toJSONString(params);
                // The merged JSON string travels under BASIC_PRODUCT_INFO to
                // SimpleMerchantSettleAuthActivity.
                bundle.putString("BASIC_PRODUCT_INFO", product_infos);
//      入网
                forward(SimpleMerchantSettleAuthActivity.class, bundle);
            } else {
                //                重新设置信息
//                小微修改时进入
                if (merchantQueryDetail != null) {
                    // The modify path works only after successOne has loaded merchantQueryDetail;
                    // until then a click does nothing. The mutated object is what getParamsTwo
                    // serializes.
                    merchantQueryDetail.setIsD0(simpleOpenDoCb.isChecked() ? "2" : "1");
                    merchantQueryDetail.setTransFee(tradeFee);
                    // With the switch off, secondsCost keeps whatever value was loaded from the
                    // server.
                    if (simpleOpenDoCb.isChecked()) {
                        merchantQueryDetail.setSecondsCost(quickFee);
                    }
                    merchantQueryDetail.setUnionpayQrCodeFee(unitFee);
                    merchantQueryDetail.setApplyPayFee(yunFee);
                    // Sends the edited detail using the POST_STRING method.
                    doublePresenter.doRequest2(true, HttpMethod.POST_STRING);
                }
            }
        }
    }


    @Override
    public WeakHashMap<String, Object> getParamsOne() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The detail fetch is keyed only by the mercId taken from the intent.
        params.put("mercId", mercId);
        return params;
    }

    @Override
    public WeakHashMap<String, Object> getParamsTwo() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The whole detail object, including fields this page never touches, goes out as one JSON
        // string under reqJSON.
        params.put("reqJSON", JSON.toJSONString(merchantQueryDetail));
        return params;
    }

    @Override
    public void successOne(String json) {
        if (!TextUtils.isEmpty(json)) {
//            修改时获取到的产品信息
            JSONObject jsonObject = JSON.parseObject(json);
            // The merchant detail is read from the "ext" object of the response.
            merchantQueryDetail = JSON.parseObject(jsonObject.getJSONObject("ext").toJSONString(), MerchantQueryDetail.class);
            if (merchantQueryDetail != null) {
                // Each fee string is wrapped in a BigDecimal and formatted to two decimals, except
                // the seconds cost, which uses one decimal.
                leftRightEtProductTradeFee.setEtContent(AppUtil.getBigDecimalText(new BigDecimal(merchantQueryDetail.getTransFee()), 2));
                leftRightEtProductQuickFee.setEtContent(AppUtil.getBigDecimalText(new BigDecimal(merchantQueryDetail.getSecondsCost()), 1));
                leftRightEtProductYunFee.setEtContent(AppUtil.getBigDecimalText(new BigDecimal(merchantQueryDetail.getApplyPayFee()), 2));
                leftRightEtProductUnitFee.setEtContent(AppUtil.getBigDecimalText(new BigDecimal(merchantQueryDetail.getUnionpayQrCodeFee()), 2));
                // Only isD0 "2" turns the switch on and shows the quick-fee field. Any other
                // value, including null, turns it off and hides the field.
                if ("2".equals(merchantQueryDetail.getIsD0())) {
                    simpleOpenDoCb.setChecked(true);
                    leftRightEtProductQuickFee.setVisibility(View.VISIBLE);
                } else {
                    simpleOpenDoCb.setChecked(false);
                    leftRightEtProductQuickFee.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void successTwo(String json) {
        // After a successful modify the page closes.
        RxToast.success("商户产品费率修改成功");
        finish();
    }

    @Override
    public void errorOne(String msg) {
        RxToast.error(msg);
    }

    @Override
    public void errorTwo(String msg) {
        // Modify errors show a dismissible dialog, whereas detail-fetch errors in errorOne only
        // show a toast.
        showSingleRemind(msg, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void loadData() {
        // The presenter is created here, so next() must not take its modify branch before loadData
        // has run. The check on modify_status relies on initViews having already stored it.
        doublePresenter = new DoublePresenterImpl(this);
        if ("1".equals(modify_status))
            doublePresenter.doRequest1(true, HttpMethod.POST);
        // Keeps the quick-fee field visible only while the switch is checked.
        simpleOpenDoCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    leftRightEtProductQuickFee.setVisibility(View.VISIBLE);
                } else {
                    leftRightEtProductQuickFee.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public String getTAG() {
        return SimpleMerchantOpenProductActivity.class.getName();
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getUrlOne() {
        // Endpoint for the detail fetch whose parameters come from getParamsOne.
        return "/merchant/getMerchantDetails";
    }

    @Override
    public String getUrlTwo() {
        // Endpoint for the modify post whose parameters come from getParamsTwo.
        return "/merchant/modifyMerchantInfo";
    }
}
