/*
 * Shows a list of BankInfo entries in a RecyclerView, one TextView per bank name, and reports taps
 * on a name to an optional OnBankClickListener. setBankInfoList replaces the whole backing list
 * and redraws every row; onBindViewHolder reads from that list by position, both for the label and
 * when a click fires.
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
import com.zenvito.agent.merchant.model.BankInfo;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.BankViewHolder> {

    private List<BankInfo> bankInfoList;
    private Context context;
    private OnBankClickListener onBankClickListener;

    public BankListAdapter(Context context) {
        this.context = context;
        bankInfoList = new ArrayList<>();
    }

    /**
     * The list is stored by reference and must not be null, since getItemCount calls size on it;
     * every row is redrawn afterwards.
     */
    public void setBankInfoList(List<BankInfo> bankInfoList) {
        this.bankInfoList = bankInfoList;
        notifyDataSetChanged();
    }

    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bank_listview, parent, false);
        return new BankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BankViewHolder holder, final int position) {
        holder.tvItemBankListviewName.setText(bankInfoList.get(position).getBankName());
        // The handler looks up the bank at the bound position only when tapped, so it reports
        // whichever entry the current list holds there, and does nothing while no listener is set.
        holder.tvItemBankListviewName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBankClickListener != null) {
                    onBankClickListener.bankClick(bankInfoList.get(position));
                }
            }
        });
    }

    public void setOnBankClickListener(OnBankClickListener onBankClickListener) {
        this.onBankClickListener = onBankClickListener;
    }


    @Override
    public int getItemCount() {
        return bankInfoList.size();
    }

    class BankViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_bank_listview_name)
        TextView tvItemBankListviewName;

        public BankViewHolder(View itemView) {
            super(itemView);
            // Fills tvItemBankListviewName through the generated ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnBankClickListener {
        void bankClick(BankInfo bank);
    }

}
