/*
 * Shows up to three images of a merchant, each sent as Base64 text in the MerchantQueryDetail: the
 * ID card front, the ID card back and a business image. newInstance stores the detail in a static
 * field that loadData later reads. For each non-empty string, loadData decodes the bytes and hands
 * them to Glide, which loads them into the bound ImageView.
 */
package com.zenvito.agent.merchant.ui.fragment.merchant;

import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseFragment;
import com.zenvito.agent.merchant.model.MerchantQueryDetail;

@Layout(layoutId = R.layout.fragment_merchant_pic)
public class MerchantPicFragment extends BaseFragment {

    /**
     * Static, so the newest newInstance call replaces it for every instance.
     */
    private static MerchantQueryDetail merchantQueryDetail;
    @BindView(R.id.merchant_pic_id_front)
    ImageView merchantPicIdFront;
    @BindView(R.id.merchant_pic_id_back)
    ImageView merchantPicIdBack;
    @BindView(R.id.merchant_pic_business)
    ImageView merchantPicBusiness;

    public static MerchantPicFragment newInstance(MerchantQueryDetail merchantQueryDetail) {
        MerchantPicFragment.merchantQueryDetail = merchantQueryDetail;
        return new MerchantPicFragment();
    }

    @Override
    protected void loadData() {
        // A fragment that the system restores in a new process finds no detail and leaves the
        // views as they are.
        if (merchantQueryDetail == null) {
            return;
        }
        // A null or empty string skips the load, so the ID view keeps whatever image the layout
        // gives it.
        if (!TextUtils.isEmpty(merchantQueryDetail.getIdCardFrontImg())) {
            // Base64.decode throws IllegalArgumentException on malformed input, and that exception
            // is not caught here.
            byte[] bt = Base64.decode(merchantQueryDetail.getIdCardFrontImg(), Base64.DEFAULT);//base64转字节数组
            // Glide shows the placeholder icon while decoding, and the same icon if the bytes are
            // not a readable image. The request is tied to the lifecycle of getActivity().
            Glide.with(getActivity()).load(bt)
                    .placeholder(R.mipmap.icon_id_front)
                    .error(R.mipmap.icon_id_front)
                    .centerCrop()
                    .into(merchantPicIdFront);
        }
        if (!TextUtils.isEmpty(merchantQueryDetail.getIdCardBackImg())) {
            byte[] bt = Base64.decode(merchantQueryDetail.getIdCardBackImg(), Base64.DEFAULT);//base64转字节数组
            Glide.with(getActivity()).load(bt)
                    .centerCrop()
                    .placeholder(R.mipmap.icon_id_back)
                    .error(R.mipmap.icon_id_back)
                    .into(merchantPicIdBack);

        }
        if (!TextUtils.isEmpty(merchantQueryDetail.getBusinessImg())) {
            byte[] bt = Base64.decode(merchantQueryDetail.getBusinessImg(), Base64.DEFAULT);//base64转字节数组
            Glide.with(getActivity()).load(bt)
                    .centerCrop()
                    .placeholder(R.mipmap.icon_business)
                    .error(R.mipmap.icon_business)
                    .into(merchantPicBusiness);

        } else {
            // Unlike the ID views, the business view is hidden when there is no image.
            merchantPicBusiness.setVisibility(View.GONE);
        }
    }
}
