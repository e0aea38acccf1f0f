/*
 * Lists settlement cards as selectable rows, each showing the bank icon, the bank name with the
 * last four digits of the account, and the remaining balance rounded to two decimals. A single
 * checked row is tracked by lastIndex: onBindViewHolder checks only the row whose position equals
 * it, and toggling a row's checkbox moves lastIndex there and notifies CashBankClickListener.
 * Tapping elsewhere on a row also reports the position and card but leaves lastIndex unchanged.
 * setLastIndex changes the selection without redrawing any row.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.BankCode;
import com.zenvito.agent.merchant.model.SettleCardEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CashBankAdapter extends RecyclerView.Adapter<CashBankAdapter.CashBankListViewHolder> {

    private CashBankClickListener cashBankClickListener;

    private Context context;

    /**
     * Position of the checked row; it starts at 0, so the first card is checked by default.
     */
    private int lastIndex;

    private List<SettleCardEntity> bankList;

    private HashMap<Integer, Boolean> maps = new HashMap<>();

    public CashBankAdapter(Context context) {
        this.context = context;
        bankList = new ArrayList<>();
        maps.put(0,true);
    }

    /**
     * The list is stored by reference and all rows are redrawn; lastIndex is kept, so the same
     * position stays checked in the new list.
     */
    public void setBankList(List<SettleCardEntity> bankList) {
        this.bankList = bankList;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public CashBankListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_chioce_bank, parent, false);
        return new CashBankListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CashBankListViewHolder holder, final int position) {
        // The old checked-change listener is removed before setChecked, so restoring the state of
        // a recycled holder does not fire the previous row's callback and move lastIndex.
        holder.itemChoiceBankRightIcon.setOnCheckedChangeListener(null);
        if (lastIndex == position) {
            holder.itemChoiceBankRightIcon.setChecked(true);
        } else {
            holder.itemChoiceBankRightIcon.setChecked(false);
        }
        SettleCardEntity settleCard = bankList.get(position);
        BankCode bank = BankCode.getBank(settleCard.getBankAbbreviation());
        String accoutId = bankList.get(position).getSettlementAccount();
        if(!TextUtils.isEmpty(accoutId)){
            // 显示账号后四位
            String biger = accoutId.substring(accoutId.length()-4);
            // An account ending in 7890 shows as the settlement bank name followed by (7890).
            holder.itemChoiceBankTvBank.setText(settleCard.getSettlementBankName()+"("+biger+")");
        }
        if (bank != null) {
            holder.itemChoiceBankImage.setBackgroundResource(bank.getIcon());
        }
        if (settleCard.getBalance() != null) {
            // Rounds half up to two places, e.g. a balance of 1234.565 shows as 1234.57 and 50 as
            // 50.00.
            holder.itemTextlines.setText("剩余额度(元):" + settleCard.getBalance().setScale(2, BigDecimal.ROUND_HALF_UP).toString());

        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cashBankClickListener != null) {
                    cashBankClickListener.clickItem(position,bankList.get(position));
                }

            }
        });

        // lastIndex changes only while a listener is registered, and no notify call is made here,
        // so the previously checked row keeps its tick until it is rebound.
        holder.itemChoiceBankRightIcon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cashBankClickListener != null) {
                    lastIndex = position;
                    cashBankClickListener.clickItem(position,bankList.get(position));
                }

            }
        });

    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    private void specialUpdate(){
        new Handler().post(new Runnable() {

            @Override
            public void run() {

                notifyItemChanged(getItemCount() - 1);
            }
        });
    }

    class CashBankListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_choice_bank_image)
        ImageView itemChoiceBankImage;
        @BindView(R.id.item_choice_bank_tv_bank)
        TextView itemChoiceBankTvBank;
        @BindView(R.id.item_choice_bank_icon)
        CheckBox itemChoiceBankRightIcon;
        @BindView(R.id.item_choice_bank_tv_lines)
        TextView itemTextlines;

        public CashBankListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return bankList.size();
    }

    public void setCashBankClickListener(CashBankClickListener cashBankClickListener) {
        this.cashBankClickListener = cashBankClickListener;
    }

    /**
     * Receives the position and card for both whole-row taps and checkbox changes.
     */
    public interface CashBankClickListener {
        void clickItem(int position,SettleCardEntity settleCard);
    }
}
