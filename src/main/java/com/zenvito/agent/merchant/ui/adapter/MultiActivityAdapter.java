/*
 * Shows agent activities as checkable rows. Selection flags live in a static SparseBooleanArray
 * keyed by row position and shared by every instance. The constructor seeds it, marking positions
 * whose activity id matches any entry in the current list. Binding copies each flag into the row's
 * selected state and checkbox. A click changes no flag itself; it hands position and item to the
 * registered listener, which must update the array and refresh the list.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.AgentActivityResponse;

import java.util.List;

/**
 * 所有活动的有适配器
 */
public class MultiActivityAdapter extends RecyclerView.Adapter<MultiActivityAdapter.MultiViewHolder> {


    /**
     * Static, so it outlives any one adapter; initStatus writes only keys 0 to size-1, so keys
     * past a shorter new list keep their old values, and get returns false for a key never put.
     */
    public static SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();

    private List<AgentActivityResponse.ListBean> listBeanList;
    private List<AgentActivityResponse.ListBean> currentListBeanList;

    private Context context;

    public MultiActivityAdapter(Context context, List<AgentActivityResponse.ListBean> listBeanList,
                                List<AgentActivityResponse.ListBean>currentListBeanList) {
        this.listBeanList = listBeanList;
        this.context = context;
        this.currentListBeanList=currentListBeanList;
        initStatus();
    }

    /**
     * The flags are not recomputed here, so they stay tied to positions from the list given at
     * construction.
     */
    public void setListBeanList(List<AgentActivityResponse.ListBean> listBeanList) {
        this.listBeanList = listBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MultiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_picker_active, parent,
                false);
        return new MultiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MultiViewHolder holder, final int position) {
        //初始化状态
        holder.itemView.setSelected(sparseBooleanArray.get(position));
        holder.itemActivePickerCb.setChecked(sparseBooleanArray.get(position));

        holder.itemActivePickerName.setText(listBeanList.get(position).getActivityName());

        holder.pickActiveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onMultiSelectListener != null) {
                    // With no listener set the click does nothing.
                    onMultiSelectListener.onMultiClick(position, listBeanList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeanList.size();
    }

    /**
     * 设置初始化状态，以免错乱
     */
    private void initStatus() {

        // Compares every item with every current item; for ids A, B, C and current list [B],
        // positions 0, 1, 2 become false, true, false.
        for(int  i=0;i<listBeanList.size();i++){
            // Reset to false first so a stale true from an earlier adapter is overwritten unless a
            // match sets it again.
            sparseBooleanArray.put(i,false);


            if(currentListBeanList!=null && currentListBeanList.size() > 0) {

                for (int k = 0; k < currentListBeanList.size(); k++) {

                    if(listBeanList.get(i).getActivityId().equals(currentListBeanList.get(k).getActivityId())) {
                        sparseBooleanArray.put(i, true);
                    }
                }
            }


        }

    }

    public  void  setOnMultiSelectListener(OnMultiSelectListener onMultiSelectListener){
        this.onMultiSelectListener=onMultiSelectListener;
    }

    class MultiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_active_picker_name)
        TextView itemActivePickerName;
        @BindView(R.id.item_active_picker_cb)
        CheckBox itemActivePickerCb;
        @BindView(R.id.pick_active_layout)
        ConstraintLayout pickActiveLayout;

        public MultiViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the three @BindView fields through the generated MultiViewHolder binding.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnMultiSelectListener {
        void onMultiClick(int position, AgentActivityResponse.ListBean listBean);
    }
    private  OnMultiSelectListener onMultiSelectListener;


}
