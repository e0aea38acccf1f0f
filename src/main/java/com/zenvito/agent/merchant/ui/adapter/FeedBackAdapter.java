/*
 * Displays a list of strings, writing each item as text into the row view with id img through the
 * holder's setText.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;

import com.zenvito.agent.merchant.R;

import java.util.List;

public class FeedBackAdapter extends AbstractRecycleAdapter<String> {

    public FeedBackAdapter(Context context, int layoutId, List<String> list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(RecycleViewHolder holder, String item) {
        holder.setText(R.id.img, item);
    }


}
