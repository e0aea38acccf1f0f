/*
 * Lists agents by organization name and reports the orgId of a tapped row to the
 * OnPickerSelectListener given to setOnPickerSelectListener. The listener field is read at click
 * time, so it can be registered before or after rows are bound. Until it is registered, taps do
 * nothing.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.AgentQueryResponse;

import java.util.List;

public class PickerAgentAdapter extends AbstractRecycleAdapter<AgentQueryResponse> {
    private OnPickerSelectListener onPickerSelectListener;

    public PickerAgentAdapter(Context context, int layoutResId, List<AgentQueryResponse> mDatas) {
        super(context, layoutResId, mDatas);
    }

    @Override
    public void convert(RecycleViewHolder holder, final AgentQueryResponse agentQueryResponse) {
        holder.setText(R.id.item_agent_picker_name, agentQueryResponse.getOrgName());
        // A new click listener replaces the previous one on every bind, so a tap always reports
        // the item the row currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击
                if (PickerAgentAdapter.this.onPickerSelectListener != null) {
                    onPickerSelectListener.click(agentQueryResponse.getOrgId());
                }
            }
        });
    }

    public void setOnPickerSelectListener(OnPickerSelectListener onPickerSelectListener) {
        this.onPickerSelectListener = onPickerSelectListener;
    }

    /**
     * Callback that receives the orgId of the chosen agent.
     */
    public interface OnPickerSelectListener {
        // 分润代理商 选择的 OrgId
        void click(String orgId);
    }
}
