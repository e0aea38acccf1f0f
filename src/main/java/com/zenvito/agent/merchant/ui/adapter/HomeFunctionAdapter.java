/*
 * Supplies the home screen's six function tiles, each pairing a title from the FUNCTION_TITLE
 * string array resource with the icon at the same index in ICONS. getView inflates a tile only
 * when no recycled view is offered; otherwise it reuses the holder stored in that view's tag.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvito.agent.merchant.R;

public class HomeFunctionAdapter extends BaseAdapter {

    private Context context;

    private String[] FUNCTION_TITLE;
    private  int [] ICONS = {R.mipmap.trade_manger,R.mipmap.my_wallet,R.mipmap.merchant_manager,R.mipmap.profile,R.mipmap.terminal,R.mipmap.agent}
            ;

    public HomeFunctionAdapter(Context context) {
        this.context = context;
        FUNCTION_TITLE = context.getResources()
                .getStringArray(R.array.FUNCTION_TITLE);
    }

    @Override
    public int getCount() {
        // Fixed at six to match ICONS, so the FUNCTION_TITLE resource needs at least six entries
        // or getView fails with an index error.
        return 6;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FunctionAdapterHolder holder;
        if (convertView == null) {
            holder = new FunctionAdapterHolder();
            // Inflated without a parent, so the layout params on the item's root element are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_function_item, null);
            holder.imageView =  convertView.findViewById(R.id.layout_function_item_image);
            holder.textView =  convertView.findViewById(R.id.layout_function_item_name);
            convertView.setTag(holder);
        } else {
            holder = (FunctionAdapterHolder) convertView.getTag();
        }
        holder.textView.setText(FUNCTION_TITLE[position]);
        holder.imageView.setBackgroundResource(ICONS[position]);
        return convertView;
    }

    static class FunctionAdapterHolder {
        private ImageView imageView;
        private TextView textView;
    }
}
