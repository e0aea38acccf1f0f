package com.zenvito.agent.merchant.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制小数位数：an edit that would leave more than the given number of digits after the point
 * is refused.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int digits;

    public DecimalDigitsInputFilter(int digits) {
        this.digits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        if (point >= 0 && result.length() - point - 1 > digits) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
