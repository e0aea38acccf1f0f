/*
 * Shows a merchant's settlement details: settlement type, account name, masked card number, bank,
 * branch and address. newInstance stores a MerchantQueryDetail in a static field, and loadData
 * later copies its values into the bound views. When the merchant-in type is "2", the
 * settlement-type row is shown, and the check boxes and the account name follow settlementType.
 * For any other merchant-in type, that row is hidden and the legal person's name is used as the
 * account name. The card number, bank, branch and address are filled the same way in every case.
 */
package com.zenvito.agent.merchant.ui.fragment.merchant;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseFragment;
import com.zenvito.agent.merchant.model.MerchantQueryDetail;
import com.zenvito.agent.merchant.widget.LeftCenterLayout;
import com.garvoza.jingling.network.utils.AppUtil;

@Layout(layoutId = R.layout.fragment_merchant_settle)
public class MerchantSettleFragment extends BaseFragment {
    //结算信息
    @BindView(R.id.merchant_settle_settle_type_layout)
    ConstraintLayout merchantSettleSettleTypeLayout;
    /**
     * This check box and agentSettleTypeCbPrivate are only ever set as opposite values by
     * loadData. This class never reads their state back.
     */
    @BindView(R.id.agent_settle_type_cb_public)
    CheckBox agentSettleTypeCbPublic;
    @BindView(R.id.agent_settle_type_cb_private)
    CheckBox agentSettleTypeCbPrivate;
    @BindView(R.id.merchant_settle_accountName)
    LeftCenterLayout merchantSettleAccountName;
    @BindView(R.id.merchant_settle_accountNo)
    LeftCenterLayout merchantSettleAccountNo;
    @BindView(R.id.merchant_settle_bankName)
    LeftCenterLayout merchantSettleBankName;
    @BindView(R.id.merchant_settle_address)
    LeftCenterLayout merchantSettleAddress;
    @BindView(R.id.merchant_settle_branch)
    LeftCenterLayout merchantSettleBranch;

    /**
     * Static, so each newInstance call replaces the data that every instance of this fragment
     * reads. loadData relies on newInstance having been called first.
     */
    private static MerchantQueryDetail merchantQueryDetail;

    /**
     * Stores result before the fragment exists. Calling this again for another merchant changes
     * what an earlier instance shows the next time its loadData runs.
     */
    public static  MerchantSettleFragment newInstance(MerchantQueryDetail result) {
        merchantQueryDetail = result;
        return new MerchantSettleFragment();
    }

    @Override
    protected void loadData() {
        // A fragment that the system restores in a new process finds no detail and leaves the
        // views as they are.
        if (merchantQueryDetail == null) {
            return;
        }
        // Example: merchantInType "2" with settlementType "0" checks the public box and shows the
        // merchant name. With "1" it checks the private box and shows the legal person's name. Any
        // other settlementType shows the row but leaves both boxes and the account name as they
        // were.
        if ("2".equals(merchantQueryDetail.getMerchantInType())) {
            merchantSettleSettleTypeLayout.setVisibility(View.VISIBLE);
            String settlementType = merchantQueryDetail.getSettlementType();
            if ("0".equals(settlementType)) {
                agentSettleTypeCbPublic.setChecked(true);
                agentSettleTypeCbPrivate.setChecked(false);
                merchantSettleAccountName.setTvValue(merchantQueryDetail.getMerchantName());
            } else if ("1".equals(settlementType)) {
                merchantSettleAccountName.setTvValue(merchantQueryDetail.getLegalPersonName());
                agentSettleTypeCbPublic.setChecked(false);
                agentSettleTypeCbPrivate.setChecked(true);
            }
        } else {
            // For every type other than "2", the row is hidden, so the check boxes are not
            // touched.
            merchantSettleSettleTypeLayout.setVisibility(View.GONE);
            merchantSettleAccountName.setTvValue(merchantQueryDetail.getLegalPersonName());
        }
        // The card number passes through AppUtil.hideCardNumber before it is shown. The four views
        // set here are filled for every merchant-in type.
        merchantSettleAccountNo.setTvValue(AppUtil.hideCardNumber(merchantQueryDetail.getBankCardNo()));
        merchantSettleBankName.setTvValue(merchantQueryDetail.getBankName());
        merchantSettleBranch.setTvValue(merchantQueryDetail.getBankBranchName());
        merchantSettleAddress.setTvValue(merchantQueryDetail.getSettlementAddressName());
    }
}
