/*
 * Image carousel that wraps a ViewPager whose inner adapter reads the mImages list. setPages
 * replaces the list and installs a new adapter. Each page is an ImageView loaded by Glide that
 * reports its position on click. Auto-turning is a self-reposting Runnable on this view's message
 * queue, guarded by mTurning, which startTurning sets and stopTurning clears.
 */
package com.zenvito.agent.ui.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:图片轮播。每页一张按 URL 用 Glide 加载的图片，点击某页回调 OnItemClickListener；
 * startTurning 后每隔 3 秒翻到下一页（最后一页后回到第一页），stopTurning 停止。
 */
public class ConvenientBanner extends FrameLayout {
    private static final long TURNING_PERIOD = 3000;

    private final ViewPager mViewPager;
    private final List<String> mImages = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * True while the turning task is meant to run; it also stops startTurning from posting a
     * second task.
     */
    private boolean mTurning;

    private final Runnable mTurningTask = new Runnable() {
        @Override
        public void run() {
            if (!mTurning) {
                return;
            }
            // 图片还没到时只等下一轮
            if (mImages.size() > 1) {
                // The modulo wraps past the last page, so with 4 images page 3 goes to page 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mImages.size());
            }
            // The task reposts itself each period until stopTurning clears the flag and removes
            // the callback.
            postDelayed(this, TURNING_PERIOD);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置要轮播的图片地址，从第一页开始显示
     */
    public void setPages(List<String> images) {
        mImages.clear();
        mImages.addAll(images);
        // Installing a new adapter, rather than notifying the old one, makes the pager rebuild its
        // pages and start from page 0.
        mViewPager.setAdapter(new ImagePagerAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void startTurning() {
        if (mTurning) {
            return;
        }
        mTurning = true;
        postDelayed(mTurningTask, TURNING_PERIOD);
    }

    public void stopTurning() {
        mTurning = false;
        // This removes the pending run, and because the flag is cleared, a later startTurning can
        // schedule the task again.
        removeCallbacks(mTurningTask);
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The position captured when the page was created is reported; it indexes
                        // mImages.
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(imageView);
            // Glide.with(View) ties the load to the view's lifecycle. The URL is read from mImages
            // when the page is instantiated.
            Glide.with(imageView).load(mImages.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
