/*
 * Input box that recomputes its text size whenever the text or the view size changes.
 * adjustTextSize works out the usable width and looks up or computes a size with fitTextSize,
 * which steps down one pixel at a time from the initial size and measures with a copy of the
 * view's Paint. The size is applied only when it differs from the current one. setNormalization is
 * a separate helper that clears focus and hides the keyboard on touches outside the box.
 */
package com.zenvito.agent.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 说明:文字自动缩放的输入框。文字放不下一行（宽度）或超过最大高度时缩小字号，
 * 最大为布局里设置的字号，最小为 setMinTextSize（px）。
 */
public class RxTextAutoZoom extends AppCompatEditText {
    /**
     * Text size in pixels taken from the layout or style at construction; the search never goes
     * above it.
     */
    private final float mMaxTextSize;
    private float mMinTextSize;
    private boolean mEnableSizeCache = true;
    /**
     * 文字与可用宽度 -> 算出的字号
     */
    private final Map<String, Float> mSizeCache = new HashMap<>();
    private final Paint mMeasurePaint = new Paint();

    public RxTextAutoZoom(Context context) {
        this(context, null);
    }

    public RxTextAutoZoom(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RxTextAutoZoom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaxTextSize = getTextSize();
        // The default floor is 8sp converted to pixels.
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
    }

    /**
     * 最小字号（px）
     */
    public void setMinTextSize(int minTextSize) {
        mMinTextSize = minTextSize;
        // Cached sizes were computed against the old floor, so they are dropped before
        // recomputing.
        mSizeCache.clear();
        adjustTextSize();
    }

    /**
     * 是否缓存算过的字号（同样的文字与宽度不再重算）
     */
    public void setEnableSizeCache(boolean enable) {
        mEnableSizeCache = enable;
        mSizeCache.clear();
    }

    /**
     * 触摸 rootView 中输入框以外的地方时，输入框失去焦点并收起软键盘
     */
    public static void setNormalization(final Activity activity, View rootView, final RxTextAutoZoom autoZoom) {
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is checked, once per gesture. The bounds test uses raw screen
                // coordinates to match getLocationOnScreen.
                if (event.getAction() == MotionEvent.ACTION_DOWN && !isInside(autoZoom, event)) {
                    autoZoom.clearFocus();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(autoZoom.getWindowToken(), 0);
                    }
                }
                // Returning false lets the touch continue to the root view's normal handling.
                return false;
            }
        });
    }

    private static boolean isInside(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        adjustTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        adjustTextSize();
    }

    private void adjustTextSize() {
        // 父类构造中 setText 会先于本类字段初始化回调 onTextChanged
        if (mSizeCache == null) {
            return;
        }
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Before layout the width is 0, so nothing is computed; onSizeChanged calls this again
        // once the view is laid out.
        if (width <= 0) {
            return;
        }
        String text = getText() == null ? "" : getText().toString();
        // The key joins width and text, as in "300|abc", so a change of width misses the cache.
        String key = width + "|" + text;
        Float size = mEnableSizeCache ? mSizeCache.get(key) : null;
        if (size == null) {
            size = fitTextSize(text, width);
            if (mEnableSizeCache) {
                mSizeCache.put(key, size);
            }
        }
        // Equal sizes are skipped to avoid a needless relayout.
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /**
     * 从最大字号往下找第一个放得下的字号，都放不下时取最小字号
     */
    private float fitTextSize(String text, int width) {
        int maxHeight = getMaxHeight();
        // Without a max height, or with a non-positive one, the height test always passes;
        // otherwise the vertical padding is subtracted.
        int height = maxHeight == Integer.MAX_VALUE || maxHeight <= 0 ? Integer.MAX_VALUE
                : maxHeight - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // Measuring with a copy leaves the view's own Paint size untouched during the search.
        mMeasurePaint.set(getPaint());
        // Sizes step down by 1 px, so with a 48 px start and a 24 px floor the last size tested is
        // 25. The floor itself is never tested and is returned when nothing fits.
        for (float size = mMaxTextSize; size > mMinTextSize; size -= 1) {
            mMeasurePaint.setTextSize(size);
            Paint.FontMetrics metrics = mMeasurePaint.getFontMetrics();
            // The width is checked against a single line of text. The line height is descent minus
            // ascent, where ascent is negative.
            if (mMeasurePaint.measureText(text) <= width && metrics.descent - metrics.ascent <= height) {
                return size;
            }
        }
        return mMinTextSize;
    }
}
