/*
 * Fills TextViews with plain, formatted, HTML or number text, and rearranges a compact timestamp
 * string. Each setter ignores a null view. The money overloads fall through to one four-argument
 * version that uses Locale.CHINA unless a locale is given, and the number setters route their
 * result through the plain setText.
 */
package com.zenvito.agent.merchant.utils;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * 文本处理类
 */

public class TextHelper {

    /**
     * A null or empty text clears the view instead of leaving its old content.
     */
    public static void setText(TextView textView, String text) {
        if (textView == null)
            return;
        if (!TextUtils.isEmpty(text))
            textView.setText(text);
        else
            textView.setText("");
    }

    public static void setText(TextView textView, String pattern, Object... args) {
        if (textView == null)
            return;
        if (!TextUtils.isEmpty(pattern))
            textView.setText(String.format(pattern, args));
        else
            textView.setText("");
    }

    public static void setHTMLText(TextView textView, String text) {
        if (textView == null)
            return;
        if (!TextUtils.isEmpty(text))
            textView.setText(Html.fromHtml(text));
        else
            textView.setText("");
    }

    public static void setMoney(TextView textView, Double money) {
        setMoney(textView, money, Locale.CHINA);
    }

    public static void setMoney(TextView textView, Double money, Locale locale) {
        setMoney(textView, null, money, locale);
    }

    public static void setMoney(TextView textView, String pattern, Double money) {
        setMoney(textView, pattern, money, Locale.CHINA);
    }

    public static void setMoney(TextView textView, String pattern, Double money, Locale locale) {
        // A negative or NaN amount fails !(money >= 0), so the view keeps its previous text rather
        // than being cleared.
        if (textView == null || money == null || !(money >= 0))
            return;
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        format.setMinimumFractionDigits(2);
        // At least two decimals are shown, so 12.5 appears as 12.50 after the locale's currency
        // symbol; the optional pattern then receives this string as its only argument.
        String moneyStr = format.format(money);
        if (!TextUtils.isEmpty(pattern))
            moneyStr = String.format(pattern, moneyStr);
        textView.setText(moneyStr);
    }

    public static void setFormatD(TextView textView, Double obj) {
        if (textView == null || obj == null)
            return;
        // Groups thousands and keeps at most two decimals without trailing zeros: 1234567.891
        // becomes '1,234,567.89' and 5.0 becomes '5'.
        DecimalFormat df = new DecimalFormat("###,###.##");
        setText(textView, df.format(obj));
    }

    public static void setFormatL(TextView textView, Long obj) {
        if (textView == null || obj == null)
            return;
        DecimalFormat df = new DecimalFormat("###,###");
        setText(textView, df.format(obj));
    }

    /**
     * Expects at least 14 characters; shorter input throws, and extra characters are ignored:
     * '12345678901234' becomes '1234-56-78 90:12:34'.
     */
    public static String formatDateTimeStr(String str){
        return MessageFormat.format("{0}-{1}-{2} {3}:{4}:{5}",
                        str.substring(0,4),
                        str.substring(4,6),
                        str.substring(6,8),
                        str.substring(8,10),
                        str.substring(10,12),
                        str.substring(12,14));
    }
}
