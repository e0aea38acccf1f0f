/*
 * Fills one agent row with six terminal counts, three for MPOS terminals and three for POS
 * terminals (total, active, inactive), and turns each non-zero count into a link to
 * TerminalDetailActivity. A single TerminalCountEntity per bind carries the agent's org number and
 * product type. Each count's click listener writes a terminal kind and a status filter into that
 * shared entity, then sends it as the "terminal" extra. The six cells follow one pattern and
 * differ only in the view id, the count read and the two values written on click.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.TerminalCountEntity;
import com.zenvito.agent.merchant.model.TerminalCountInfo;
import com.zenvito.agent.merchant.ui.activities.terminal.TerminalDetailActivity;

import java.util.List;

public class TerminalCountAdapter extends AbstractRecycleAdapter<TerminalCountInfo>{

    public TerminalCountAdapter(Context context, int layoutId, List<TerminalCountInfo> datas) {
        super(context, layoutId, datas);
    }

    @SuppressLint("ResourceType")
    @Override
    public void convert(RecycleViewHolder holder, TerminalCountInfo terminalCountInfo) {
        holder.setText(R.id.tv_agent_name, terminalCountInfo.getOrgName());
        // Each count is shown inside full-width parentheses after its label. The POS lines below
        // reuse the same three labels.
        holder.setText(R.id.terminal_mpos_num, "终端数量（" + terminalCountInfo.getMposTrmNum()+ "）");
        holder.setText(R.id.terminal_mpos_active_num, "激活数量（" + terminalCountInfo.getMposActTrmNum()+ "）");
        holder.setText(R.id.terminal_mpos_no_active_num, "未激活数（" + terminalCountInfo.getMposInaTrmNum()+ "）");

        holder.setText(R.id.terminal_pos_num, "终端数量（" + terminalCountInfo.getPosTrmNum() + "）");
        holder.setText(R.id.terminal_pos_active_num, "激活数量（" + terminalCountInfo.getPosActTrmNum() + "）");
        holder.setText(R.id.terminal_pos_no_active_num, "未激活数（" + terminalCountInfo.getPosInaTrmNum() + "）");

        // One entity is created per bind and captured by all six listeners of this row. The org
        // number and product type set below are therefore shared, while terminal kind and status
        // are rewritten on each tap.
        final TerminalCountEntity countEntity = new TerminalCountEntity();

        // A direct agent is sent as product type "1", and any other agent as "2".
        if (terminalCountInfo.isDirect()){
            countEntity.setProType("1");
        } else {
            countEntity.setProType("2");
        }
        // Every click from this row sends this org id.
        countEntity.setOrgNo(terminalCountInfo.getOrgId());

        // A count of zero gets the gray style instead of the tag style, and any click listener is
        // cleared in that branch.
        if (terminalCountInfo.getMposActTrmNum() > 0) {
            // The SuppressLint annotation on this method covers the getColor calls here that take
            // an R.drawable id.
            holder.setTextColor(R.id.terminal_mpos_active_num, mContext.getResources().getColor(R.drawable
                    .tag_item_color_selector));
            holder.setBackground(R.id.terminal_mpos_active_num, mContext.getDrawable(R.drawable.tag_item_selector));
            holder.setOnClickListener(R.id.terminal_mpos_active_num, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // MPOS cells send terminal kind "2", and the active cell sends status
                    // "SUCCESS". Both fields are set on every click, so an earlier tap on another
                    // cell of the same row leaves no stale value in the shared entity.
                    countEntity.setEpType("2");
                    countEntity.setValidStatus("SUCCESS");

                    // A new explicit intent is built on each tap, so every launch carries the
                    // entity as the tap just left it.
                    Intent intent = new Intent();
                    intent.setClass(mContext, TerminalDetailActivity.class);
                    intent.putExtra("terminal",countEntity);
                    mContext.startActivity(intent);
                }
            });
        } else {
            // The gray text color and gray background replace the tag style that a recycled view
            // may still have from a non-zero count.
            holder.setTextColor(R.id.terminal_mpos_active_num, mContext.getResources().getColor(R.color.tab_gray_color));
            holder.setBackground(R.id.terminal_mpos_active_num, mContext.getDrawable(R.drawable.flow_tab_bg_gray));
            // Passing null removes any listener left from an earlier bind of this recycled view,
            // so a zero count cannot open the detail screen. The cast selects the
            // View.OnClickListener overload of setOnClickListener.
            holder.setOnClickListener(R.id.terminal_mpos_active_num, (View.OnClickListener) null);
        }
        // Example: with 5 MPOS terminals, 3 of them active and 2 inactive, all three MPOS cells
        // become tappable. With 0 inactive, only that cell turns gray and loses its listener.
        if (terminalCountInfo.getMposTrmNum() > 0) {
            holder.setTextColor(R.id.terminal_mpos_num, mContext.getResources().getColor(R.drawable
                    .tag_item_color_selector));
            holder.setBackground(R.id.terminal_mpos_num,mContext.getDrawable( R.drawable.tag_item_selector));
            holder.setOnClickListener(R.id.terminal_mpos_num, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the MPOS total sends terminal kind "2" with status "ALL".
                    countEntity.setEpType("2");
                    countEntity.setValidStatus("ALL");

                    Intent intent = new Intent();
                    intent.setClass(mContext, TerminalDetailActivity.class);
                    intent.putExtra("terminal",countEntity);
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.setTextColor(R.id.terminal_mpos_num, mContext.getResources().getColor(R.color.tab_gray_color));
            holder.setBackground(R.id.terminal_mpos_num, mContext.getDrawable(R.drawable.flow_tab_bg_gray));
            holder.setOnClickListener(R.id.terminal_mpos_num, (View.OnClickListener) null);
        }

        // The inactive MPOS cell sends status "INIT". This completes the mapping used for both
        // terminal kinds: active gives SUCCESS, total gives ALL, inactive gives INIT.
        if (terminalCountInfo.getMposInaTrmNum() > 0) {
            holder.setTextColor(R.id.terminal_mpos_no_active_num, mContext.getResources().getColor(R.drawable
                    .tag_item_color_selector));
            holder.setBackground(R.id.terminal_mpos_no_active_num, mContext.getDrawable(R.drawable.tag_item_selector));
            holder.setOnClickListener(R.id.terminal_mpos_no_active_num, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    countEntity.setEpType("2");
                    countEntity.setValidStatus("INIT");

                    Intent intent = new Intent();
                    intent.setClass(mContext, TerminalDetailActivity.class);
                    intent.putExtra("terminal",countEntity);
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.setTextColor(R.id.terminal_mpos_no_active_num, mContext.getResources().getColor(R.color.tab_gray_color));
            holder.setBackground(R.id.terminal_mpos_no_active_num, mContext.getDrawable(R.drawable.flow_tab_bg_gray));
            holder.setOnClickListener(R.id.terminal_mpos_no_active_num, (View.OnClickListener) null);
        }

        // POS cells repeat the MPOS pattern with terminal kind "1" instead of "2". For example,
        // tapping the POS total of a direct agent sends product type "1", terminal kind "1",
        // status "ALL" and the row's org id.
        if (terminalCountInfo.getPosTrmNum() > 0) {
            holder.setTextColor(R.id.terminal_pos_num, mContext.getResources().getColor(R.drawable
                    .tag_item_color_selector));
            holder.setBackground(R.id.terminal_pos_num, mContext.getDrawable(R.drawable.tag_item_selector));
            holder.setOnClickListener(R.id.terminal_pos_num, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    countEntity.setEpType("1");
                    countEntity.setValidStatus("ALL");

                    Intent intent = new Intent();
                    intent.setClass(mContext, TerminalDetailActivity.class);
                    intent.putExtra("terminal",countEntity);
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.setTextColor(R.id.terminal_pos_num, mContext.getResources().getColor(R.color.tab_gray_color));
            holder.setBackground(R.id.terminal_pos_num, mContext.getDrawable(R.drawable.flow_tab_bg_gray));
            holder.setOnClickListener(R.id.terminal_pos_num, (View.OnClickListener) null);
        }

        // The active POS cell pairs terminal kind "1" with status "SUCCESS", matching its MPOS
        // counterpart.
        if (terminalCountInfo.getPosActTrmNum() > 0) {
            holder.setTextColor(R.id.terminal_pos_active_num, mContext.getResources().getColor(R.drawable
                    .tag_item_color_selector));
            holder.setBackground(R.id.terminal_pos_active_num, mContext.getDrawable(R.drawable.tag_item_selector));
            holder.setOnClickListener(R.id.terminal_pos_active_num, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    countEntity.setEpType("1");
                    countEntity.setValidStatus("SUCCESS");

                    Intent intent = new Intent();
                    intent.setClass(mContext, TerminalDetailActivity.class);
                    intent.putExtra("terminal",countEntity);
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.setTextColor(R.id.terminal_pos_active_num, mContext.getResources().getColor(R.color.tab_gray_color));
            holder.setBackground(R.id.terminal_pos_active_num, mContext.getDrawable(R.drawable.flow_tab_bg_gray));
            holder.setOnClickListener(R.id.terminal_pos_active_num, (View.OnClickListener) null);
        }


        // The inactive POS cell pairs terminal kind "1" with status "INIT". With a zero count, the
        // else branch grays it and clears its listener like the others.
        if (terminalCountInfo.getPosInaTrmNum() > 0) {
            holder.setTextColor(R.id.terminal_pos_no_active_num, mContext.getResources().getColor(R.drawable
                    .tag_item_color_selector));
            holder.setBackground(R.id.terminal_pos_no_active_num,mContext.getDrawable(R.drawable.tag_item_selector));
            holder.setOnClickListener(R.id.terminal_pos_no_active_num, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    countEntity.setEpType("1");
                    countEntity.setValidStatus("INIT");

                    Intent intent = new Intent();
                    intent.setClass(mContext, TerminalDetailActivity.class);
                    intent.putExtra("terminal",countEntity);
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.setTextColor(R.id.terminal_pos_no_active_num, mContext.getResources().getColor(R.color.tab_gray_color));
            holder.setBackground(R.id.terminal_pos_no_active_num, mContext.getDrawable(R.drawable.flow_tab_bg_gray));
            holder.setOnClickListener(R.id.terminal_pos_no_active_num, (View.OnClickListener) null);
        }
    }
}
