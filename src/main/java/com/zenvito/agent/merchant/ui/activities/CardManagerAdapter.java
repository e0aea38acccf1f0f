/*
 * Draws a vertical list whose first row is always an add-card entry; each remaining row shows one
 * settlement card. Row positions are shifted by one: position 0 is the header, and card n sits at
 * position n + 1. getItemCount, getItemViewType and onBindViewHolder all depend on this shift
 * together. Tapping the header opens AddBankCardActivity. Tapping a row's delete icon passes the
 * card and its adapter position to an optional OnDeleteBankListener.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.BankCode;
import com.zenvito.agent.merchant.model.SettleCardEntity;

import java.util.ArrayList;
import java.util.List;

public class CardManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type code for the header row; a card row is any row whose type is not this one.
     */
    private static final int ADD_CARD = 10;
    private static final int CARD_ITEM = 11;
    private Context context;
    private List<SettleCardEntity> bindCardEntities;

    public CardManagerAdapter(Context context) {
        // Starts with an empty list, so getItemCount returns 1 and the header shows before any
        // data is loaded.
        this.context = context;
        this.bindCardEntities = new ArrayList<>();
    }

    public void setBindCardEntities(List<SettleCardEntity> settleCardEntityList) {
        // Keeps the caller's list object itself rather than a copy, then redraws every row.
        this.bindCardEntities = settleCardEntityList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        // Any type other than ADD_CARD, including the default 0 that getItemViewType returns for
        // card rows, inflates a card row.
        if (i == ADD_CARD) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_item_card_top, viewGroup, false);
            return new AddCardListViewHolder(view);
        } else {//card_item
            view = LayoutInflater.from(context).inflate(R.layout.layout_item_cardmanager, viewGroup, false);
            return new BindCardListViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ADD_CARD;
        }
        // super returns 0 here, so all card rows share one view type that differs from ADD_CARD.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BindCardListViewHolder) {
            if (position > 0) {
                // position 0 is the add-card header, so cards start at index position - 1
                final SettleCardEntity bindCardEntity = bindCardEntities.get(position - 1);
                String settlementAccount = bindCardEntity.getSettlementAccount();
                // An account of 8 or more characters shows only its last four; for example,
                // "1234567890123456" becomes " 3456". Shorter values appear in full after the
                // leading space.
                if(!TextUtils.isEmpty(settlementAccount) && settlementAccount.length()>=8){
                    String cardNum=settlementAccount.substring(settlementAccount.length()-4);
                    ((BindCardListViewHolder) holder).layoutItemCardTvNumber.setText(" "+cardNum);
                }else {
                    ((BindCardListViewHolder) holder).layoutItemCardTvNumber.setText(" "+settlementAccount);
                }
                // The bank abbreviation picks both the row's background and its logo.
                BankCode bank = BankCode.getBank(bindCardEntity.getBankAbbreviation());

                ((BindCardListViewHolder) holder).layoutItemTvBankName.setText(bindCardEntity.getSettlementBankName());
                ((BindCardListViewHolder) holder).itemCardmanagerCardview.setBackgroundResource(bank.getBackIcon());
                ((BindCardListViewHolder) holder).layoutItemCardIcon.setImageResource(bank.getIcon());
                // Type codes "0", "1" and "2" each map to one of three card-type labels; any other
                // code leaves the type text as it already was.
                if("0".equals(bindCardEntity.getSettCardType())){
                    ((BindCardListViewHolder) holder).layoutItemTvBankType.setText("借记卡");
                }else if("1".equals(bindCardEntity.getSettCardType())){
                    ((BindCardListViewHolder) holder).layoutItemTvBankType.setText("贷记卡");
                }else if("2".equals(bindCardEntity.getSettCardType())){
                    ((BindCardListViewHolder) holder).layoutItemTvBankType.setText("准贷记卡");
                }
                ((BindCardListViewHolder) holder).layoutItemCardIconDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener registered, the delete icon does nothing.
                        if(onDeleteBankListener!=null){
                            // position is the adapter position captured at bind time and includes
                            // the header offset, so the card's list index is position - 1.
                            onDeleteBankListener.onBankDelete(bindCardEntity, position);
                        }
                    }
                });
            }
        } else {
            ((AddCardListViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AddBankCardActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header; for example, three cards give four rows, and an empty list
        // gives just the header.
        return bindCardEntities.size() + 1;
    }

    public void setOnDeleteBankListener(OnDeleteBankListener onDeleteBankListener) {
        this.onDeleteBankListener = onDeleteBankListener;
    }

    public interface OnDeleteBankListener {
        void onBankDelete(SettleCardEntity bankCard, int position);
    }

    /**
     * Stays null until setOnDeleteBankListener is called.
     */
    private OnDeleteBankListener onDeleteBankListener;

    class AddCardListViewHolder extends RecyclerView.ViewHolder {

        /**
         * The header has no views to bind; its click handler is attached in onBindViewHolder.
         */
        public AddCardListViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class BindCardListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_item_card_icon)
        ImageView layoutItemCardIcon;
        @BindView(R.id.layout_item_tv_bank_name)
        TextView layoutItemTvBankName;
        @BindView(R.id.layout_item_tv_bank_type)
        TextView layoutItemTvBankType;
        @BindView(R.id.layout_item_card_icon_delete)
        ImageView layoutItemCardIconDelete;
        @BindView(R.id.layout_item_card_tv_divider)
        TextView layoutItemCardTvDivider;
        @BindView(R.id.layout_item_card_tv_number)
        TextView layoutItemCardTvNumber;
        @BindView(R.id.item_cardmanager_cardview)
        RelativeLayout itemCardmanagerCardview;

        public BindCardListViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from this row's view, so they can be used as soon as the
            // holder is built.
            ButterKnife.bind(this, itemView);
        }
    }
}
