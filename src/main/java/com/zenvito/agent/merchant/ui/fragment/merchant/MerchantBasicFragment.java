/*
 * Shows a merchant's basic details in one of two forms, chosen by the merchant type in a
 * MerchantQueryDetail. newInstance puts the detail in a static field shared by every instance, so
 * it must be called before the fragment loads, and a later call replaces what earlier instances
 * read. loadData checks the type, makes one ConstraintLayout visible and hides the other, then
 * fills the matching LeftCenterLayout rows through setTvValue. The generated
 * MerchantBasicFragment_ViewBinding fills the view fields, so they can be used only while that
 * binding is active.
 */
package com.zenvito.agent.merchant.ui.fragment.merchant;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.BindView;

import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseFragment;
import com.zenvito.agent.merchant.model.MerchantQueryDetail;
import com.zenvito.agent.merchant.widget.LeftCenterLayout;
import com.garvoza.jingling.network.utils.AppUtil;
import com.garvoza.jingling.network.utils.LogUtils;

@Layout(layoutId = R.layout.fragment_merchant_basic)
public class MerchantBasicFragment extends BaseFragment {
    /**
     * Shared by all instances. It stays set after the fragment goes away, until the next
     * newInstance call replaces it.
     */
    private static MerchantQueryDetail merchantQueryDetail;

    /**
     * Rows of the micro form. They are shown inside merchantQueryMircoLayout and filled by
     * initMicroView.
     */
    @BindView(R.id.merchant_query_micro_merchantId)
    LeftCenterLayout merchantQueryMicroMerchantId;
    @BindView(R.id.merchant_query_micro_name)
    LeftCenterLayout merchantQueryMicroName;
    @BindView(R.id.merchant_query_micro_short_name)
    LeftCenterLayout merchantQueryMicroShortName;
    @BindView(R.id.merchant_query_micro_id_name)
    LeftCenterLayout merchantQueryMicroIdName;
    @BindView(R.id.merchant_query_micro_id_card)
    LeftCenterLayout merchantQueryMicroIdCard;
    @BindView(R.id.merchant_query_micro_time)
    LeftCenterLayout merchantQueryMicroTime;
    @BindView(R.id.merchant_query_micro_contact_phone)
    LeftCenterLayout merchantQueryMicroContactPhone;
    @BindView(R.id.merchant_query_micro_area)
    LeftCenterLayout merchantQueryMicroArea;
    @BindView(R.id.merchant_query_micro_address)
    LeftCenterLayout merchantQueryMicroAddress;
    @BindView(R.id.merchant_query_mirco_layout)
    ConstraintLayout merchantQueryMircoLayout;
    /**
     * Rows of the form used when the merchant type is "2". They are shown inside
     * merchantQueryEnLayout and filled by initEnView.
     */
    @BindView(R.id.merchant_query_en_merchantId)
    LeftCenterLayout merchantQueryEnMerchantId;
    @BindView(R.id.merchant_query_en_short_name)
    LeftCenterLayout merchantQueryEnShortName;
    @BindView(R.id.merchant_query_en_name)
    LeftCenterLayout merchantQueryEnName;
    @BindView(R.id.merchant_query_en_area)
    LeftCenterLayout merchantQueryEnArea;
    @BindView(R.id.merchant_query_en_address)
    LeftCenterLayout merchantQueryEnAddress;
    @BindView(R.id.merchant_query_en_id_name)
    LeftCenterLayout merchantQueryEnIdName;
    @BindView(R.id.merchant_query_en_id_card)
    LeftCenterLayout merchantQueryEnIdCard;
    @BindView(R.id.merchant_query_en_business)
    LeftCenterLayout merchantQueryEnBusiness;
    @BindView(R.id.merchant_query_en_register)
    LeftCenterLayout merchantQueryEnRegister;
    @BindView(R.id.merchant_query_en_mcc)
    LeftCenterLayout merchantQueryEnMcc;
    @BindView(R.id.merchant_query_en_contact_person)
    LeftCenterLayout merchantQueryEnContactPerson;
    @BindView(R.id.merchant_query_en_phone)
    LeftCenterLayout merchantQueryEnPhone;
    @BindView(R.id.merchant_query_en_email)
    LeftCenterLayout merchantQueryEnEmail;
    @BindView(R.id.merchant_query_en_time)
    LeftCenterLayout merchantQueryEnTime;
    @BindView(R.id.merchant_query_en_layout)
    ConstraintLayout merchantQueryEnLayout;

    /**
     * Stores the detail statically and returns a new fragment. With a null detail loadData
     * leaves the views as they are.
     */
    public static MerchantBasicFragment newInstance(MerchantQueryDetail merchantQueryDetail) {
        MerchantBasicFragment.merchantQueryDetail = merchantQueryDetail;
        return new MerchantBasicFragment();
    }

    @Override
    protected void loadData() {
        // A fragment that the system restores in a new process finds no detail and leaves the
        // views as they are.
        if (merchantQueryDetail == null) {
            return;
        }
        // Only the exact string "2" selects the En form, and any other value, including null,
        // falls to the micro form. Example: type "1" or null shows merchantQueryMircoLayout and
        // hides merchantQueryEnLayout. Both visibilities are set every time, so the result does
        // not depend on the layout's starting state.
        if ("2".equals(merchantQueryDetail.getMerchantInType())) {
            merchantQueryMircoLayout.setVisibility(View.GONE);
            merchantQueryEnLayout.setVisibility(View.VISIBLE);
            //商家基础信息 企业信息
            initEnView();
        } else {
            merchantQueryMircoLayout.setVisibility(View.VISIBLE);
            merchantQueryEnLayout.setVisibility(View.GONE);
            initMicroView();
        }
    }

    private void initMicroView() {
        LogUtils.e("initMicroView ==>" + merchantQueryDetail.getMercId());
        // Each row takes its value straight from a getter of the static detail. Nothing is checked
        // for null here, so how a null value shows depends on LeftCenterLayout.setTvValue.
        merchantQueryMicroMerchantId.setTvValue(merchantQueryDetail.getMercId());  //商家编号
        merchantQueryMicroName.setTvValue(merchantQueryDetail.getMerchantName());  //商户名称
        merchantQueryMicroShortName.setTvValue(merchantQueryDetail.getPrintName());//商户简称
        merchantQueryMicroIdName.setTvValue(merchantQueryDetail.getLegalPersonName());  //身份证姓名
        // Only the ID card number passes through AppUtil.hideCardNumber before display. The other
        // values are shown as received.
        merchantQueryMicroIdCard.setTvValue(AppUtil.hideCardNumber(merchantQueryDetail.getLegalPersonIdCardNo())); //身份证号码
        merchantQueryMicroAddress.setTvValue(merchantQueryDetail.getLegalPersonIdCardAddress()); //身份证地址
        merchantQueryMicroArea.setTvValue(merchantQueryDetail.getMerchantLocationAddressName()); //所属地区
        merchantQueryMicroContactPhone.setTvValue(merchantQueryDetail.getMerchantContactPersonMobileNo()); //联系手机号
    }

    /**
     * Unlike initMicroView, the address row here shows getBusinessAddress rather than the ID card
     * address. It also adds contact person, email, business number, mcc and registered capital
     * rows.
     */
    private void initEnView() {
        merchantQueryEnMerchantId.setTvValue(merchantQueryDetail.getMercId());  //商家编号
        merchantQueryEnName.setTvValue(merchantQueryDetail.getMerchantName());  //商户名称
        merchantQueryEnShortName.setTvValue(merchantQueryDetail.getPrintName());//商户简称
        merchantQueryEnIdName.setTvValue(merchantQueryDetail.getLegalPersonName());  //身份证姓名
        merchantQueryEnIdCard.setTvValue(AppUtil.hideCardNumber(merchantQueryDetail.getLegalPersonIdCardNo()));//身份证号码
        merchantQueryEnAddress.setTvValue(merchantQueryDetail.getBusinessAddress()); //商家地址
        merchantQueryEnArea.setTvValue(merchantQueryDetail.getMerchantLocationAddressName()); //所属地区
        merchantQueryEnContactPerson.setTvValue(merchantQueryDetail.getMerchantContactPerson()); //联系人
        merchantQueryEnEmail.setTvValue(merchantQueryDetail.getEmail()); //商家邮箱
        merchantQueryEnPhone.setTvValue(merchantQueryDetail.getMerchantContactPersonMobileNo()); //联系手机号
        merchantQueryEnBusiness.setTvValue(merchantQueryDetail.getBusinessNo());//营业执照编号
        merchantQueryEnMcc.setTvValue(merchantQueryDetail.getMcc());//商家标准码
        merchantQueryEnRegister.setTvValue(merchantQueryDetail.getRegisteredCapital());//注册资本金

    }
}
