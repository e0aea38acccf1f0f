/*
 * Builds the last 24 months once, at construction, as zero-padded year-month strings, newest first
 * starting with the current month. Each is shown as a grey 18sp TextView; getItem returns the
 * position rather than the string.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvito.agent.merchant.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateTimeArrayAdapter extends BaseAdapter {

    private List<String> timeList = new ArrayList<>();

    private Context context;

    public DateTimeArrayAdapter(Context context) {
        this.context = context;
        initTimeList();
    }

    // 生成最近24个月的"yyyy-MM"列表
    private void initTimeList() {
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 24; i++) {
            int year = calendar.get(Calendar.YEAR);
            int month = (calendar.get(Calendar.MONTH) + 1 - i);
            // Months that fall before January roll back into earlier years: in May (MONTH 4),
            // i = 5 gives 0, so the else branch yields 12 of last year.
            if (month >= 1) {
                timeList.add(year + "-" + (month < 10 ? "0" : "") + month);
            } else {
                int offset = calendar.get(Calendar.MONTH) - i;
                // Integer division truncates toward zero, so subtracting 11 first makes it round
                // down: offset -12 gives -23/12 = -1, one year back, and offset -13 gives -24/12 =
                // -2.
                int lastyear = year + (offset - 11) / 12;
                // The double modulo keeps the remainder non-negative: -13 % 12 is -1, and (-1 +
                // 12) % 12 + 1 gives month 12.
                int lastmonth = ((offset % 12) + 12) % 12 + 1;
                timeList.add(lastyear + "-" + (lastmonth < 10 ? "0" : "") + lastmonth);
            }
        }
    }

    @Override
    public int getCount() {
        return timeList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new TextView is built on every call; the passed-in view is never reused.
        TextView textView = new TextView(context);
        textView.setTextSize(18);
        textView.setTextColor(context.getResources().getColor(R.color.text_grey_color));
        textView.setText(timeList.get(i));
        return textView;
    }


}
