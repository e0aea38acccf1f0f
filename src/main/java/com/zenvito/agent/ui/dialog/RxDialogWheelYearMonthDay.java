/*
 * Year, month and day picker dialog made of three WheelViews, each fed by a NumberAdapter over a
 * range of integers. The year and month wheels share one change listener that recomputes the month
 * length and narrows or widens the day adapter's range. The adapter then notifies its observer,
 * the day WheelView, which clamps its current item and rebuilds its rows. Selections are read back
 * as wheel indexes offset by each range's start.
 */
package com.zenvito.agent.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zenvito.agent.ui.R;
import com.zenvito.agent.ui.dialog.wheel.OnWheelChangedListener;
import com.zenvito.agent.ui.dialog.wheel.WheelView;
import com.zenvito.agent.ui.dialog.wheel.WheelViewAdapter;

import java.util.Calendar;
import java.util.Locale;

/**
 * 说明:年/月/日滚轮选择框。年份范围 beginYear..endYear，初始为今天；
 * 天数随年、月变化。选中值以 "yyyy"、"MM"、"dd" 文本读出，拼接即得 yyyyMMdd。
 * 确定、取消按钮不自动关闭对话框，由调用方设置点击事件。
 */
public class RxDialogWheelYearMonthDay extends Dialog {
    /**
     * Offset that turns a year wheel index back into a year; index 0 is beginYear.
     */
    private final int mBeginYear;
    private WheelView mWheelYear;
    private WheelView mWheelMonth;
    private WheelView mWheelDay;
    private NumberAdapter mDayAdapter;
    private TextView mTvSure;
    private TextView mTvCancel;

    public RxDialogWheelYearMonthDay(Context context, int beginYear, int endYear) {
        super(context);
        mBeginYear = beginYear;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wheel_year_month_day);
        mWheelYear = findViewById(R.id.wheel_year);
        mWheelMonth = findViewById(R.id.wheel_month);
        mWheelDay = findViewById(R.id.wheel_day);
        mTvSure = findViewById(R.id.wheel_tv_sure);
        mTvCancel = findViewById(R.id.wheel_tv_cancel);

        Calendar today = Calendar.getInstance();
        // Years are shown unpadded, while months and days are zero-padded to two digits, so 3
        // becomes 03月.
        mWheelYear.setViewAdapter(new NumberAdapter(context, beginYear, endYear, "%d年"));
        mWheelMonth.setViewAdapter(new NumberAdapter(context, 1, 12, "%02d月"));
        // The day adapter is kept in a field so that updateDays can change its upper bound; it
        // starts at 31.
        mDayAdapter = new NumberAdapter(context, 1, 31, "%02d日");
        mWheelDay.setViewAdapter(mDayAdapter);

        OnWheelChangedListener updateDays = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        // The listeners are added before the initial setCurrentItem calls, so moving to today's
        // year or month already triggers updateDays.
        mWheelYear.addChangingListener(updateDays);
        mWheelMonth.addChangingListener(updateDays);

        // If today lies outside beginYear..endYear, setCurrentItem clamps the index to the first
        // or last year.
        mWheelYear.setCurrentItem(today.get(Calendar.YEAR) - beginYear);
        // Calendar.MONTH is zero-based, like the month wheel index, so January is index 0 and
        // shows 01月.
        mWheelMonth.setCurrentItem(today.get(Calendar.MONTH));
        // This explicit call is needed because setCurrentItem fires no change event when the index
        // stays the same, as when the wheels already sit at index 0. The day range has to match
        // today's month before today's day is selected.
        updateDays();
        // DAY_OF_MONTH is one-based and the wheel index is zero-based, so day 15 becomes index 14.
        mWheelDay.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /**
     * 当前年、月的天数作为日滚轮的范围，超出时日滚轮退到该月最后一天
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields, and day 1 exists in every month, so the date never
        // rolls into the next month before its length is read. The zero-based month wheel index is
        // passed to Calendar unchanged.
        calendar.clear();
        calendar.set(mBeginYear + mWheelYear.getCurrentItem(), mWheelMonth.getCurrentItem(), 1);
        // Example: with day 31 selected, switching to February 2023 sets the max to 28, and the
        // day wheel's observer clamps index 30 to 27, which is day 28.
        mDayAdapter.setMax(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public TextView getSureView() {
        return mTvSure;
    }

    public TextView getCancleView() {
        return mTvCancel;
    }

    public String getSelectorYear() {
        return String.valueOf(mBeginYear + mWheelYear.getCurrentItem());
    }

    public String getSelectorMonth() {
        // The month index is zero-based, so index 0 gives "01" and index 11 gives "12".
        return String.format(Locale.CHINA, "%02d", mWheelMonth.getCurrentItem() + 1);
    }

    public String getSelectorDay() {
        return String.format(Locale.CHINA, "%02d", mWheelDay.getCurrentItem() + 1);
    }

    /**
     * 连续整数 min..max 的滚轮数据，每行一个居中的 TextView
     */
    private static class NumberAdapter implements WheelViewAdapter {
        private final Context mContext;
        private final int mMin;
        private int mMax;
        private final String mFormat;
        private final DataSetObservable mObservable = new DataSetObservable();

        NumberAdapter(Context context, int min, int max, String format) {
            mContext = context;
            mMin = min;
            mMax = max;
            mFormat = format;
        }

        /**
         * Observers are notified only when the bound really changes, so switching between months
         * of equal length causes no rebuild.
         */
        void setMax(int max) {
            if (max != mMax) {
                mMax = max;
                mObservable.notifyChanged();
            }
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            TextView view = createTextView();
            // The row text is the index offset by mMin; index 2 with mMin 2020 and "%d年" gives
            // 2022年.
            view.setText(String.format(Locale.CHINA, mFormat, mMin + index));
            return view;
        }

        @Override
        public int getItemsCount() {
            // The range is inclusive, so 1..31 gives 31 rows.
            return mMax - mMin + 1;
        }

        @Override
        public View getEmptyItem(View convertView, ViewGroup parent) {
            return createTextView();
        }

        private TextView createTextView() {
            TextView view = new TextView(mContext);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setTextColor(0xFF333333);
            return view;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mObservable.registerObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mObservable.unregisterObserver(observer);
        }
    }
}
