/*
 * Draws the items around selectedPosition, with the selected one in the centre band between two
 * lines, all shifted by offsetY while a finger drags. Each move adds to offsetY and steps
 * selectedPosition whenever the drag passes half an item, which keeps offsetY within about half an
 * item of rest. Lifting or cancelling snaps offsetY back to 0 and reports the item only if the
 * position differs from where the drag began. setItems resets the selection to the first item.
 */
package com.zenvito.agent.merchant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器：a vertical list of texts (each item's toString()) with the selected one in the
 * middle. Dragging up or down moves the selection; the listener hears the item the drag ends on.
 */
public class PickerView extends View {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(T item);
    }

    /**
     * Rows the default height makes room for; the measured height is five item heights unless the
     * parent fixes it.
     */
    private static final int VISIBLE_ITEMS = 5;

    private List<?> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int selectedPosition;
    private int positionAtDown;
    /**
     * Pixel shift of all rows from their resting place; a positive value means dragged down.
     */
    private float offsetY;
    private float lastY;
    private final int itemHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    public PickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Each row is 40dp tall, converted to pixels.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        linePaint.setColor(Color.LTGRAY);
    }

    /**
     * Takes the list and the listener together so their types match; the listener is not called
     * here.
     */
    public <T> void setItems(List<T> items, OnItemSelectedListener<T> listener) {
        this.items = items;
        this.listener = listener;
        selectedPosition = 0;
        offsetY = 0;
        invalidate();
    }

    /**
     * Moves the selection without telling the listener.
     */
    public void setSelectedItemPosition(int position) {
        // Out-of-range positions, including every position on an empty list, are ignored.
        if (position >= 0 && position < items.size()) {
            selectedPosition = position;
            offsetY = 0;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        // Draws one row beyond each visible end (three above and three below), so rows sliding in
        // during a drag are already drawn before they reach the edge.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selectedPosition + i;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            Paint paint = i == 0 ? selectedPaint : textPaint;
            // Subtracting half of descent plus ascent centres the glyphs vertically on the row's
            // middle line.
            float y = centerY + i * itemHeight + offsetY - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(items.get(index)), centerX, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                positionAtDown = selectedPosition;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example with itemHeight 120: dragging down 70 px makes offsetY 70, which is
                // above 60, so selectedPosition drops by one and offsetY becomes -50.
                offsetY += event.getY() - lastY;
                lastY = event.getY();
                // Each half item dragged past the middle moves the selection by one.
                while (offsetY > itemHeight / 2f && selectedPosition > 0) {
                    selectedPosition--;
                    offsetY -= itemHeight;
                }
                // Both loops stop at the first and last item, so past the ends offsetY keeps
                // growing and the rows just follow the finger.
                while (offsetY < -itemHeight / 2f && selectedPosition < items.size() - 1) {
                    selectedPosition++;
                    offsetY += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offsetY = 0;
                invalidate();
                // Only a change from the position at touch-down is reported; a tap, or a drag back
                // to the start, reports nothing.
                if (selectedPosition != positionAtDown && listener != null) {
                    listener.onItemSelected(items.get(selectedPosition));
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
