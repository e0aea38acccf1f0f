/*
 * A generic row holder used by the list adapters. get inflates a layout and wraps it. getView
 * finds child views by id and caches them, so repeated binds skip findViewById. Each setter casts
 * the view to the widget type it needs, applies one change and returns this, so calls can chain.
 * The Glide setters load images asynchronously against the holder's context.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenvito.agent.merchant.widget.LeftCenterLayout;

public class RecycleViewHolder extends RecyclerView.ViewHolder {

    /**
     * Cache of views by id. getView fills it lazily, and it lives as long as the holder.
     */
    private SparseArray<View> mViews;
    private View mConvertView;
    private Context mContext;

    public RecycleViewHolder(Context context, View itemView, ViewGroup parent) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
        mViews = new SparseArray<View>();
    }

    public static RecycleViewHolder get(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView attaches item views itself. Passing the
        // parent still lets the layout params of the XML root be resolved.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new RecycleViewHolder(context, itemView, parent);
    }

    public View getItemView() {
        return mConvertView;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The cast is unchecked: asking for the wrong widget type fails with ClassCastException where
     * the result is assigned. An id that is not in the layout returns null, and since a cached
     * null reads as a miss, it is searched again on every call.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * The target must be a TextView. An id that is not found makes this throw
     * NullPointerException.
     */
    public RecycleViewHolder setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * The target must be a LeftCenterLayout. This sets its value text; setLayoutLeftText sets its
     * left text.
     */
    public RecycleViewHolder setLayoutText(int viewId, String text) {
        LeftCenterLayout leftCenterLayout = getView(viewId);
        leftCenterLayout.setTvValue(text);
        return this;
    }

    public RecycleViewHolder setLayoutLeftText(int viewId, String text) {
        LeftCenterLayout leftCenterLayout = getView(viewId);
        leftCenterLayout.setLeftTvValue(text);
        return this;
    }

    public RecycleViewHolder setTextColor(int viewId, int textColor) {
        TextView textView = getView(viewId);
        textView.setTextColor(textColor);
        return this;
    }

    public RecycleViewHolder setText(int viewId, SpannableString string) {
        TextView textView = getView(viewId);
        textView.setText(string);
        return this;
    }

    public RecycleViewHolder setImageResource(int viewId, int imageResId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(imageResId);
        return this;
    }

    /**
     * Sets the checked state of a CheckBox, not the View selected flag.
     */
    public RecycleViewHolder setSelected(int viewId, boolean isSelected) {
        CheckBox checkBox = getView(viewId);
        checkBox.setChecked(isSelected);
        return this;
    }

    public boolean isChecked(int viewId) {
        CheckBox checkBox = getView(viewId);
        return checkBox.isChecked();
    }

    /**
     * The load is asynchronous: the image appears only when Glide finishes.
     */
    public RecycleViewHolder setImageResourceWithGlide(int viewId, String filePath) {
        ImageView imageView = getView(viewId);
        Glide.with(mContext)
                .load(filePath)
                .into(imageView);
        return this;
    }

    /**
     * Casts to TextView even though setBackground is defined on View, so the target must still be
     * a TextView.
     */
    public RecycleViewHolder setBackground(int viewId, Drawable background) {
        TextView textView = getView(viewId);
        textView.setBackground(background);
        return this;
    }

    /**
     * CircleCrop crops the loaded image into a circle before it is shown.
     */
    public RecycleViewHolder setRoundImageResourceWithGlide(int viewId, String filePath) {
        ImageView imageView = getView(viewId);
        Glide.with(mContext)
                .load(filePath)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
        return this;
    }

    /**
     * Same circular load, but from a drawable resource id instead of a path.
     */
    public RecycleViewHolder setRoundImageResourceWithGlide(int viewId, int imageResId) {
        ImageView imageView = getView(viewId);
        Glide.with(mContext)
                .load(imageResId)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
        return this;
    }

    public RecycleViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
