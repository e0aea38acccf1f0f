/*
 * Builds a row of equal-width text tabs from a ViewPager adapter's page count and titles, and
 * keeps the tabs and the pager in step. A tap on a tab moves the pager, and the pager's
 * page-selected callback selects the tab. Every selection goes through selectTab, which recolours
 * the tab text, updates mSelectedTab and notifies the registered listeners; dispatchDraw then
 * paints a bar under the selected tab. setupWithViewPager must run after the pager has its
 * adapter, and it can be called again to rebind, which discards the previous tabs and listener.
 */
package com.zenvito.agent.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvito.agent.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:页签条。setupWithViewPager 按适配器的页标题生成等宽页签，点击页签切换页面，
 * 翻页时页签跟随；选中页签文字为主色，下方画一条宽度可设（setIndictorWidth）的指示线。
 */
public class TabLayout extends LinearLayout {
    /**
     * Tab height in dp, multiplied by mDensity when each tab is added; for example 44 at density 3
     * gives 132 px.
     */
    private static final int TAB_HEIGHT_DP = 44;
    /**
     * Indicator thickness in dp, converted at draw time; at density 2 the bar is 4 px tall, flush
     * with the bottom edge.
     */
    private static final int INDICATOR_HEIGHT_DP = 2;

    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint();
    private final float mDensity;
    private final int mSelectedColor;
    private final int mNormalColor;
    /**
     * Indicator width in pixels, already scaled by density; 0, the default, makes the bar as wide
     * as the selected tab.
     */
    private int mIndicatorWidth;
    /**
     * Null until the first selection and again after each rebind; while it is null, dispatchDraw
     * draws no indicator.
     */
    private Tab mSelectedTab;
    private ViewPager mViewPager;
    /**
     * Kept so the next setupWithViewPager can remove it from the previously bound pager.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mDensity = context.getResources().getDisplayMetrics().density;
        mSelectedColor = ContextCompat.getColor(context, R.color.main_color);
        mNormalColor = 0xFF666666;
        mIndicatorPaint.setColor(mSelectedColor);
    }

    /**
     * 一个页签
     */
    public static class Tab {
        private final int position;
        private final TextView view;

        Tab(int position, TextView view) {
            this.position = position;
            this.view = view;
        }

        public int getPosition() {
            return position;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // Adding the same listener twice is ignored, so it is called once per event.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /**
     * 指示线宽度（dp），0 表示与页签同宽
     */
    public void setIndictorWidth(int width) {
        // Stored in pixels and truncated by the cast; for example 25 dp at density 1.5 is 37.5 and
        // becomes 37.
        mIndicatorWidth = (int) (width * mDensity);
        invalidate();
    }

    /**
     * 按 ViewPager 适配器的页数和页标题生成页签，并与 ViewPager 互相联动。
     * 须在 ViewPager 设置适配器之后调用；选中 ViewPager 当前页对应的页签（会通知监听）。
     */
    public void setupWithViewPager(final ViewPager viewPager) {
        if (mViewPager != null && mPageChangeListener != null) {
            // Detaches from the old pager first, so that pager no longer drives these tabs.
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        removeAllViews();
        mTabs.clear();
        // Reset without calling onTabUnselected, so listeners hear only the new selection that
        // follows.
        mSelectedTab = null;
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager with no adapter yields no tabs, and the check further down then selects nothing.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView view = new TextView(getContext());
            view.setText(adapter.getPageTitle(i));
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.setTextColor(mNormalColor);
            final Tab tab = new Tab(i, view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 切到别的页时由 onPageSelected 选中页签；点当前页只通知重选
                    if (viewPager.getCurrentItem() == tab.position) {
                        selectTab(tab);
                    } else {
                        viewPager.setCurrentItem(tab.position);
                    }
                }
            });
            mTabs.add(tab);
            // Zero width with weight 1 splits the row evenly; 4 tabs in a 1080 px row get 270 px
            // each.
            addView(view, new LayoutParams(0, (int) (TAB_HEIGHT_DP * mDensity), 1));
        }
        mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 只跟随本次绑定的 ViewPager
                if (mViewPager == viewPager && position < mTabs.size()) {
                    selectTab(mTabs.get(position));
                }
            }
        };
        viewPager.addOnPageChangeListener(mPageChangeListener);
        // Shows the pager's current page as selected; mSelectedTab is null here, so listeners get
        // onTabSelected rather than onTabReselected.
        if (viewPager.getCurrentItem() < mTabs.size()) {
            selectTab(mTabs.get(viewPager.getCurrentItem()));
        }
    }

    private void selectTab(Tab tab) {
        // Selecting the already selected tab only reports a reselection; the colours and the
        // indicator stay as they are.
        if (tab == mSelectedTab) {
            for (OnTabSelectedListener listener : mListeners) {
                listener.onTabReselected(tab);
            }
            return;
        }
        Tab old = mSelectedTab;
        // Updated before any callback runs, so listeners already see the new selection.
        mSelectedTab = tab;
        if (old != null) {
            old.view.setTextColor(mNormalColor);
            for (OnTabSelectedListener listener : mListeners) {
                listener.onTabUnselected(old);
            }
        }
        tab.view.setTextColor(mSelectedColor);
        // Requests a redraw so that dispatchDraw moves the indicator to the new tab.
        invalidate();
        for (OnTabSelectedListener listener : mListeners) {
            listener.onTabSelected(tab);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children draw first, so the bar is painted over the bottom of the tab text views.
        super.dispatchDraw(canvas);
        if (mSelectedTab == null) {
            return;
        }
        View view = mSelectedTab.view;
        // For example, a 360 px tab with the indicator set to 40 dp at density 3 (120 px) gets a
        // 120 px bar; a width larger than the tab is clamped to the tab's width.
        int width = mIndicatorWidth > 0 ? Math.min(mIndicatorWidth, view.getWidth()) : view.getWidth();
        // Centres the bar in the tab, here (360 - 120) / 2 = 120 px from the tab's left edge;
        // getLeft is relative to this layout because the tabs are its direct children.
        float left = view.getLeft() + (view.getWidth() - width) / 2f;
        float bottom = getHeight();
        canvas.drawRect(left, bottom - INDICATOR_HEIGHT_DP * mDensity, left + width, bottom, mIndicatorPaint);
    }
}
