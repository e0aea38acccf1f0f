/*
 * Shows a merchant's product settings and fees in one of two forms, chosen by the merchant type in
 * a MerchantQueryDetail. As in the other merchant fragments, newInstance stores the detail in a
 * static field that loadData reads, so the last call wins for every instance. loadData shows one
 * container and hides the other. The matching init method then uses the isD0 flag to show or hide
 * one fee row and to tick a single switch shared by both forms, and writes fee strings into the
 * LeftCenterLayout rows.
 */
package com.zenvito.agent.merchant.ui.fragment.merchant;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;

import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseFragment;
import com.zenvito.agent.merchant.model.MerchantQueryDetail;
import com.zenvito.agent.merchant.widget.LeftCenterLayout;

@Layout(layoutId = R.layout.fragment_merchant_product)
public class MerchantProductFragment extends BaseFragment {
    private static MerchantQueryDetail merchantQueryDetail;
    @BindView(R.id.merchant_query_product_micro_d0)
    LeftCenterLayout merchantQueryProductMicroD0;
    @BindView(R.id.merchant_query_product_micro_trade)
    LeftCenterLayout merchantQueryProductMicroTrade;
    @BindView(R.id.merchant_query_product_micro_union)
    LeftCenterLayout merchantQueryProductMicroUnion;
    @BindView(R.id.merchant_query_product_micro_yun)
    LeftCenterLayout merchantQueryProductMicroYun;
    @BindView(R.id.merchant_query_micro_layout)
    ConstraintLayout merchantQueryMicroLayout;
    /**
     * Both initMicroView and initEnView check this switch when isD0 is "2". Neither method ever
     * unchecks it, so otherwise it keeps its layout state.
     */
    @BindView(R.id.merchant_query_product_cb_do)
    Switch merchantQueryProductCbDo;
    @BindView(R.id.merchant_query_product_en_fix)
    LeftCenterLayout merchantQueryProductEnFix;
    @BindView(R.id.merchant_query_product_en_union)
    LeftCenterLayout merchantQueryProductEnUnion;
    @BindView(R.id.merchant_query_product_en_yun)
    LeftCenterLayout merchantQueryProductEnYun;
    @BindView(R.id.merchant_query_product_en_d0_credit)
    LeftCenterLayout merchantQueryProductEnD0Credit;
    @BindView(R.id.merchant_query_product_en_d0_debit)
    LeftCenterLayout merchantQueryProductEnD0Debit;
    @BindView(R.id.merchant_query_product_en_t1_credit)
    LeftCenterLayout merchantQueryProductEnT1Credit;
    @BindView(R.id.merchant_query_product_en_t1_debit)
    LeftCenterLayout merchantQueryProductEnT1Debit;
    @BindView(R.id.merchant_query_product_en_t1_debit_top)
    LeftCenterLayout merchantQueryProductEnT1DebitTop;
    @BindView(R.id.merchant_product_fee_en)
    ConstraintLayout merchantProductFeeEn;

    public static MerchantProductFragment newInstance(MerchantQueryDetail merchantQueryDetail) {
        MerchantProductFragment.merchantQueryDetail = merchantQueryDetail;
        return new MerchantProductFragment();
    }

    @Override
    protected void loadData() {
        // A fragment that the system restores in a new process finds no detail and leaves the
        // views as they are.
        if (merchantQueryDetail == null) {
            return;
        }
        // Same rule as the basic fragment: only the exact string "2" selects the En form, and null
        // or any other value shows the micro form.
        if ("2".equals(merchantQueryDetail.getMerchantInType())) {
            merchantQueryMicroLayout.setVisibility(View.GONE);
            merchantProductFeeEn.setVisibility(View.VISIBLE);
            //商家产品 企业信息
            initEnView();
        } else {
            merchantQueryMicroLayout.setVisibility(View.VISIBLE);
            merchantProductFeeEn.setVisibility(View.GONE);
            initMicroView();
        }
    }

    private void initMicroView() {
        // Example: isD0 "2" shows the D0 row and checks the switch, while "1" or null hides the
        // row.
        if ("2".equals(merchantQueryDetail.getIsD0())) {
            merchantQueryProductMicroD0.setVisibility(View.VISIBLE);
            merchantQueryProductCbDo.setChecked(true);
        } else {
            merchantQueryProductMicroD0.setVisibility(View.GONE);
        }
            // These values are written whether or not the D0 row is visible, so a hidden row still
            // holds getSecondsCost.
            merchantQueryProductMicroD0.setTvValue(merchantQueryDetail.getSecondsCost()); //d0手续费
            merchantQueryProductMicroTrade.setTvValue(merchantQueryDetail.getTransFee()); //交易手续费
            merchantQueryProductMicroUnion.setTvValue(merchantQueryDetail.getUnionpayQrCodeFee());  //银联手续费
            merchantQueryProductMicroYun.setTvValue(merchantQueryDetail.getApplyPayFee());
    }

    private void initEnView() {
        if ("2".equals(merchantQueryDetail.getIsD0())) {
            merchantQueryProductEnFix.setVisibility(View.VISIBLE);
            merchantQueryProductCbDo.setChecked(true);
        } else {
            merchantQueryProductEnFix.setVisibility(View.GONE);
        }
            // As in initMicroView, the fixed fee is set even when its row is hidden. This code
            // never changes the visibility of the credit and debit rows below.
            merchantQueryProductEnFix.setTvValue(merchantQueryDetail.getD0FixedFee()); //d0手续费
            merchantQueryProductEnUnion.setTvValue(merchantQueryDetail.getUnionpayQrCodeFee()); //银联手续费
            merchantQueryProductEnYun.setTvValue(merchantQueryDetail.getApplyPayFee());
            merchantQueryProductEnD0Credit.setTvValue(merchantQueryDetail.getD0CreditFee()); //d0贷记手续费
            merchantQueryProductEnD0Debit.setTvValue(merchantQueryDetail.getD0DebitFee());
            merchantQueryProductEnT1Credit.setTvValue(merchantQueryDetail.getT1CreditFee()); //t1贷记手续费
            merchantQueryProductEnT1Debit.setTvValue(merchantQueryDetail.getT1DebitFee());
            merchantQueryProductEnT1DebitTop.setTvValue(merchantQueryDetail.getT1DebitTop());

    }
}
