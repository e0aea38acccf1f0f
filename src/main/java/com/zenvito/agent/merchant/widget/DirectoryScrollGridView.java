package com.zenvito.agent.merchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class DirectoryScrollGridView extends GridView {
    public DirectoryScrollGridView(Context context) {
        super(context);
    }

    public DirectoryScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isDispatchDraw = false;

    // Measure with an unbounded height so that all rows are laid out (e.g. inside a ScrollView)
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 536870911 is Integer.MAX_VALUE >> 2, enough for any number of rows yet within the size
        // bits of a MeasureSpec.
        int expandSpec = MeasureSpec.makeMeasureSpec(536870911,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
