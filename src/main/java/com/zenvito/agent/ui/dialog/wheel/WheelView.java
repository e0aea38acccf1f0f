/*
 * Vertical picker that always holds VISIBLE_ITEMS fixed-height rows centred on mCurrentItem,
 * rebuilding every row from the adapter whenever the current item or the data changes. Touches are
 * taken from the children and turned into index steps: a drag past the touch slop moves one item
 * per row height dragged, and a tap without dragging selects the tapped row. Change, click and
 * scroll listeners are called synchronously from setCurrentItem and onTouchEvent, and the adapter
 * is observed so that a shrinking range clamps the current item.
 */
package com.zenvito.agent.ui.dialog.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:滚轮选择控件。竖直排列 visibleItems 行，中间一行为当前项（上下画分隔线）；
 * 上下拖动每过一行高度当前项变化一次，点击某一行即选中该行。
 * 行视图由 {@link WheelViewAdapter} 提供，超出范围的行用 getEmptyItem 占位。
 */
public class WheelView extends LinearLayout {
    /**
     * The value must stay odd: the row loop adds 2 * (VISIBLE_ITEMS / 2) + 1 rows, which is one
     * more than onMeasure makes room for when the value is even.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int ITEM_HEIGHT_DP = 40;

    private WheelViewAdapter mAdapter;
    private int mCurrentItem;
    /**
     * Row height in pixels, 40dp scaled by density (120 px at density 3). It is used for layout,
     * drag steps and tap hit-testing.
     */
    private final int mItemHeight;
    private final int mTouchSlop;
    private final Paint mLinePaint = new Paint();

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private float mDownY;
    private float mLastY;
    /**
     * Drag distance not yet turned into index steps; after each move it stays strictly between
     * -mItemHeight and mItemHeight.
     */
    private float mDragOffset;
    private boolean mScrolling;

    /**
     * 适配器数据变化（如天数随月份改变）时，把当前项限制在新范围内并重建行
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // setCurrentItem re-clamps the index to the new count but returns early when the index
            // is still valid, so the rows are rebuilt here in every case.
            setCurrentItem(mCurrentItem);
            rebuildItems();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        mItemHeight = (int) (ITEM_HEIGHT_DP * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLinePaint.setColor(Color.parseColor("#DDDDDD"));
        mLinePaint.setStrokeWidth(density);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // A new adapter may have fewer items than the old index allows, so the index is clamped
        // before the rows are built.
        setCurrentItem(mCurrentItem);
        rebuildItems();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * 设为当前项（限制在 0..count-1），变化时通知 OnWheelChangedListener
     */
    public void setCurrentItem(int index) {
        int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
        // With no adapter or no items, the index is left unchanged.
        if (count == 0) {
            return;
        }
        // Clamp example: with a count of 28, index 30 becomes 27 and -1 becomes 0.
        index = Math.max(0, Math.min(index, count - 1));
        // An unchanged index neither rebuilds rows nor calls the change listeners.
        if (index == mCurrentItem) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = index;
        rebuildItems();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private void rebuildItems() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getItemsCount();
        int half = VISIBLE_ITEMS / 2;
        // Rows run from current - half to current + half. Indexes outside 0..count-1, such as -2
        // and -1 when the first item is current, get empty placeholder rows so the current item
        // stays in the middle.
        for (int i = mCurrentItem - half; i <= mCurrentItem + half; i++) {
            View item = (i >= 0 && i < count) ? mAdapter.getItem(i, null, this) : mAdapter.getEmptyItem(null, this);
            // 离中间越远越淡
            item.setAlpha(i == mCurrentItem ? 1f : 0.4f);
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to VISIBLE_ITEMS row heights whatever the parent asks for; the
        // width follows the parent's spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * VISIBLE_ITEMS, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The two lines frame the middle row; with 5 rows of 120 px they sit at y 240 and y 360.
        int top = mItemHeight * (VISIBLE_ITEMS / 2);
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mLinePaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 行视图不处理触摸，全部交给滚轮
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mAdapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                mDragOffset = 0;
                mScrolling = false;
                if (getParent() != null) {
                    // This stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Movement within the touch slop is still treated as a possible tap rather than a
                // drag.
                if (!mScrolling && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mScrolling = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                if (mScrolling) {
                    // The offset accumulates the delta of each event, so a slow drag adds up
                    // across many events.
                    mDragOffset += event.getY() - mLastY;
                    // 向下拖出现前面的项，向上拖出现后面的项
                    while (mDragOffset >= mItemHeight) {
                        mDragOffset -= mItemHeight;
                        // At the first item setCurrentItem clamps and changes nothing, but the
                        // offset is still consumed, so dragging past the end does not build up a
                        // backlog.
                        setCurrentItem(mCurrentItem - 1);
                    }
                    while (mDragOffset <= -mItemHeight) {
                        mDragOffset += mItemHeight;
                        setCurrentItem(mCurrentItem + 1);
                    }
                }
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (mScrolling) {
                    mScrolling = false;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                } else {
                    // The row under the finger is y divided by the row height, shifted so the
                    // middle row maps to the current item. With current item 10 and 120 px rows, a
                    // tap at y 50 is row 0, which gives index 8.
                    int index = mCurrentItem - VISIBLE_ITEMS / 2 + (int) (event.getY() / mItemHeight);
                    if (index >= 0 && index < mAdapter.getItemsCount()) {
                        for (OnWheelClickedListener listener : clickingListeners) {
                            listener.onItemClicked(this, index);
                        }
                        // The click listeners run before the selection moves, so they still see
                        // the old current item.
                        setCurrentItem(index);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mScrolling) {
                    mScrolling = false;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                }
                return true;
            default:
                // Actions not handled above fall back to the default handling.
                return super.onTouchEvent(event);
        }
    }
}
