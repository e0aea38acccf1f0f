/*
 * Lists sub-branch names in a RecyclerView and reports which one the user tapped. The caller
 * supplies data with setBankInfoList and a receiver with setOnBankClickListener. Each bound row's
 * name view forwards a tap to that receiver, passing the BankSubInfo at the bound position.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.BankSubInfo;

import java.util.ArrayList;
import java.util.List;

public class SubBankListAdapter extends RecyclerView.Adapter<SubBankListAdapter.BankViewHolder> {
    private Context context;
    private List<BankSubInfo> bankInfoList;

    private OnBankClickListener onBankClickListener;

    public SubBankListAdapter(Context context) {
        this.context = context;
        // Starting with an empty list makes getItemCount return 0 until data arrives.
        this.bankInfoList = new ArrayList<>();
    }

    public void setBankInfoList(List<BankSubInfo> bankInfoList) {
        // The given list itself is kept, not copied, and it must not be null because getItemCount
        // calls size on it. notifyDataSetChanged then rebinds every visible row.
        this.bankInfoList = bankInfoList;
        notifyDataSetChanged();
    }

    @Override
    public SubBankListAdapter.BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bank_listview, parent, false);
        return new BankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BankViewHolder holder, final int position) {
        holder.tvItemBankListviewName.setText(bankInfoList.get(position).getSubBranchName());
        holder.tvItemBankListviewName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set after the rows are bound.
                // When none is set, taps do nothing.
                if (onBankClickListener != null) {
                    onBankClickListener.bankClick(bankInfoList.get(position));
                }
            }
        });
    }


     // 点击回调接口
     public void setOnBankClickListener(OnBankClickListener listener) {
         this.onBankClickListener = listener;
     }

    @Override
    public int getItemCount() {
        return bankInfoList.size();
    }

    public interface OnBankClickListener {
        void bankClick(BankSubInfo bankInfo);
    }


    class BankViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_bank_listview_name)
        TextView tvItemBankListviewName;

        public BankViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the annotated name field from this row's view.
            ButterKnife.bind(this, view);
        }
    }
}
