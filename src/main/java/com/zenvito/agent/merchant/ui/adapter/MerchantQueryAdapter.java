/*
 * Fills one merchant list row per record: merchant id, name and a date, plus two buttons. The base
 * AbstractRecycleAdapter calls convert with the row's holder and item. The show button opens the
 * detail screen with the merchant id. The modify button chooses one of two activities by the
 * record's mold value and passes the id and a modify flag. Each click listener captures its own
 * row's final item.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.MerchantListQuery;
import com.zenvito.agent.merchant.ui.activities.EnModifyOpenProductActivity;
import com.zenvito.agent.merchant.ui.activities.MerchantShowDetailActivity;
import com.zenvito.agent.merchant.ui.activities.SimpleMerchantOpenProductActivity;
import com.garvoza.jingling.network.utils.AppUtil;

import java.text.ParseException;
import java.util.List;

/**
 * 描述：商户列表adapter
 */

public class MerchantQueryAdapter extends AbstractRecycleAdapter<MerchantListQuery> {

    public MerchantQueryAdapter(Context context, int layoutId, List<MerchantListQuery> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    public void convert(RecycleViewHolder holder, final MerchantListQuery merchantListQuery) {
        //填充数据
        holder.setText(R.id.item_merchant_query_tv_merchantId, merchantListQuery.getMercId());
        holder.setText(R.id.item_merchant_query_tv_name, merchantListQuery.getMercName());
        String timeStamp=merchantListQuery.getTimeStamp();
        // The time is parsed and re-formatted with the same "yyyy-MM-dd" pattern. If it is empty
        // or fails to parse, the time view is left blank.
        holder.setText(R.id.item_merchant_query_tv_time, "");
        if(!TextUtils.isEmpty(timeStamp)){
            try {
                long longTime= AppUtil.getLongTimeByDate(timeStamp,"yyyy-MM-dd");
                holder.setText(R.id.item_merchant_query_tv_time, AppUtil.getDateByLongTime(longTime,"yyyy-MM-dd"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        //查看商户详情
        holder.getView(R.id.item_merchant_query_tv_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // mContext comes from the base adapter, and the merchant id is passed under the
                // key "mercId".
                Intent intent = new Intent(mContext, MerchantShowDetailActivity.class);
                intent.putExtra("mercId",merchantListQuery.getMercId());
                mContext.startActivity(intent);

            }
        });

        holder.getView(R.id.item_merchant_query_tv_modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                // "2".equals tolerates a null mold: mold "2" opens EnModifyOpenProductActivity
                // with no merchantType extra, and any other value, null included, opens
                // SimpleMerchantOpenProductActivity and carries the mold as merchantType.
                if ("2".equals(merchantListQuery.getMercMold())) {
                    intent.setClass(mContext, EnModifyOpenProductActivity.class);
                } else {
                    intent.setClass(mContext, SimpleMerchantOpenProductActivity.class);
                    intent.putExtra("merchantType", merchantListQuery.getMercMold());
                }
                // Both targets receive MODIFY_STATUS "1" and the merchant id, whichever class was
                // chosen.
                intent.putExtra("MODIFY_STATUS", "1");
                intent.putExtra("mercId",merchantListQuery.getMercId());
                mContext.startActivity(intent);

            }
        });

    }
}
