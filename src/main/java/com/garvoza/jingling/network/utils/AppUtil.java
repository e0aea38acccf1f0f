/*
 * Static helpers for the app: yuan and fen strings and BigDecimal values, fees with fixed, minimum
 * and maximum charges, masked card and ID numbers, styled price text, regex format checks, hex and
 * byte conversion, date text, and Android device, location, network, service and keyboard queries.
 * Most methods are pure functions of their arguments. State shared across calls lives in
 * lastClickTime, used for click debouncing, and in sTempValue, which is guarded by sLock. Helpers
 * call each other: yuanToFen and fenToYuan strip zeros through removeZero, calcTotalFee delegates
 * to calc, getHexByte takes bytes from int2byte, and the date helpers go through dateToString and
 * stringToDate.
 */
package com.garvoza.jingling.network.utils;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so callers use the class name and never need an instance.
 */
public class AppUtil {

    /**
     * Gap in milliseconds used by isFastDoubleClick; two calls 300 ms apart or closer count as a
     * double click.
     */
    public static final long DEFAULT_TIME = 300l;

    /**
     * Matcher.matches requires the whole sequence to fit the pattern, not just a part of it.
     */
    public static boolean check(CharSequence charSequence, Pattern pattern){
        Matcher matcher = pattern.matcher(charSequence);
        return matcher.matches();
    }

    /**
     * Matches exactly 15 digits: a non-zero digit, seven more digits, a month field from 00 to 12,
     * a two-character day field, then three digits.
     */
    private static final Pattern CHECK_ID_18= Pattern.compile("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$");
    /**
     * Matches 18 characters: six digits not starting with 0, a four-digit year not starting with
     * 0, month, day, three digits, then a final digit or uppercase X; a lowercase x fails.
     */
    private static final Pattern CHECK_ID_15=Pattern.compile("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$");
    /**
     * One or more digits and nothing else; the empty string fails because of the plus.
     */
    private static final Pattern CHECK_ALL_NUM_PWD=Pattern.compile("^\\d+$");
    /**
     * ASCII letters only, at least one; digits, spaces and non-Latin letters fail.
     */
    private static final Pattern CHECKIDP_ALL_ABC_PWD=Pattern.compile("^[a-zA-Z]+$");
    /**
     * With matches(), every character must be ASCII punctuation; one letter, digit or space makes
     * the check fail.
     */
    private static final Pattern SPECIAL_SYMBOL=Pattern.compile("\\p{Punct}+");

    /**
     * Treats feeRate as a percentage r and returns baseFee × r / (1 + r), which is the fee part of
     * an amount that already includes the fee. Non-numeric text makes the BigDecimal constructor
     * throw NumberFormatException.
     */
    public static String getFeeAmount(String baseFee,String feeRate){
        BigDecimal ibaseFee=new BigDecimal(baseFee);
        BigDecimal iFeeRate = new BigDecimal(feeRate);
        // The inner divides by 100 need no scale because dividing by 100 always terminates; the
        // outer divide keeps two places with rounding mode 4 (ROUND_HALF_UP). Example: baseFee
        // "101", feeRate "1": 101 × 0.01 = 1.01, divided by 1.01 gives "1.00".
        BigDecimal result = ibaseFee.multiply(iFeeRate.divide(new BigDecimal(100))).divide(new BigDecimal(1).add((iFeeRate.divide(new BigDecimal(100)))), 2, 4);
        return result.toString();
    }
    /**
     * 取BigDecimal值
     *
     * @param tr
     * @return 为空时返回 null； 否则 返回 BigDecimal值
     */
    public static BigDecimal setBigDecimalTextNormal(String tr) {

        // TextUtils.isEmpty catches only null and "", so whitespace such as " " reaches the
        // constructor and throws NumberFormatException.
        if( TextUtils.isEmpty(tr)){
            return null;
        }
        // BigDecimal also accepts exponent text here, so "1E3" gives a value of 1000.
        return new BigDecimal(tr.toString());
    }

    /**
     * ba 为 null 时返回空字符串
     *
     * @param ba
     * @param scaleType 1 小数点两位，其他 小数点4位 并去掉末尾的零
     * @return
     */
    public static String getBigDecimalText(BigDecimal ba, int scaleType) {

        if (ba == null) {
            return "";
        }
        // scaleType 1 always gives exactly two decimals: 3.005 becomes 3.01 and 3 becomes 3.00.
        if (scaleType == 1) {
            return ba.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        }
        String str = ba.toString();
        // These four textual forms of zero return "0" at once, before any rounding.
        if ("0".equals(str) || "0.00".equals(str) || "0.000".equals(str) || "0.0000".equals(str)) {
            return "0";
        }
        // Rounds half up to four places, drops trailing zeros, and prints without an exponent:
        // 1.23450 gives 1.2345, 2.50 gives 2.5, and 1200 gives "1200", although stripTrailingZeros
        // alone would hold it as 1.2E+3.
        ba = ba.setScale(4, BigDecimal.ROUND_HALF_UP);
        ba = ba.stripTrailingZeros();
        return ba.toPlainString();
    }

    /***
     * 构建成带有背景颜色的价格展示
     */
    public static SpannableString getAmountSpanable(String string1, String string2, int color, boolean isFillColor) {
        // Amounts without a dot get ".00", so money always has at least three characters and
        // contains a dot.
        if (!string2.contains(".")) {
            string2 = string2 + ".00";
        }
        String money = string1 + string2;
        SpannableString spannableString = new SpannableString(money);
        // Shrinks the text to 0.8 size from the first dot in the joined text to the end. Example:
        // string1 "¥", string2 "12" gives "¥12.00", and the span covers ".00" from index 3 to 6.
        if (string2.contains("."))
            spannableString.setSpan(new RelativeSizeSpan(0.8f), money.indexOf("."), money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The background colour covers only the string2 part, never the string1 prefix.
        if (isFillColor)
            spannableString.setSpan(new BackgroundColorSpan(color), string1.length(), money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The first character, the start of string1 when it is not empty, is fixed at 12 dp; the
        // true flag makes the size density-independent.
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Only the length is checked, so any 11-character string passes, digits or not; null throws
     * NullPointerException.
     */
    public static boolean isPhone(String phoneNum) {
        return phoneNum.length() == 11 ? true : false;
    }
    //账号 的显示 加星
    public static String hideCardNumber(String cardNumber) {
        StringBuffer sb = new StringBuffer();
        // Keeps the first and last four characters, puts one star for each character between them,
        // and separates the three groups with spaces: a 16-character number gives "6222 ********
        // 7890" for "6222…7890". Null, empty or strings of 8 characters or fewer come back
        // unchanged.
        if (!TextUtils.isEmpty(cardNumber) && cardNumber.length() > 8) {
            sb.append(cardNumber.substring(0, 4));
            int len = cardNumber.length() - 8;
            sb.append(" ");
            for (int i = 0; i < len; i++) {
                sb.append("*");
            }
            sb.append(" ").append(cardNumber.substring(cardNumber.length() - 4));
            return sb.toString();
        } else
            return cardNumber;
    }

    //证件 的显示 加星
    public static String hideIdCardNumber(String cardNumber) {
        StringBuffer sb = new StringBuffer();
        // Like hideCardNumber, but the star count is length minus 9, one fewer than the hidden
        // middle; an 18-character number shows 4 characters, 9 stars and 4 characters. Null, empty
        // or strings of 9 characters or fewer come back unchanged.
        if (!TextUtils.isEmpty(cardNumber) && cardNumber.length() > 9) {
            sb.append(cardNumber.substring(0, 4));
            int len = cardNumber.length() - 9;
            sb.append(" ");
            for (int i = 0; i < len; i++) {
                sb.append("*");
            }
            sb.append(" ").append(cardNumber.substring(cardNumber.length() - 4));
            return sb.toString();
        } else
            return cardNumber;
    }

    /***
     * 构建成带有文字颜色的价格展示
     */
    public static SpannableString getTextAmountSpanable(String string1, String string2, int color) {
        if (!string2.contains(".")) {
            string2 = string2 + ".00";
        }
        // A "¥ " sits between the label and the amount. Example: string1 "Total ", string2 "8"
        // gives "Total ¥ 8.00".
        String money = string1 + "¥ " + string2;
        SpannableString spannableString = new SpannableString(money);
        if (string2.contains(".")) {
            // In the example, ".00" from index 9 is drawn at 0.8 size; the first dot in the whole
            // text sets the start.
            spannableString.setSpan(new RelativeSizeSpan(0.8f), money.indexOf("."), money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The colour starts after the "¥ ", so it covers "8.00" from index 8 and leaves the label
        // and sign uncoloured.
        spannableString.setSpan(new ForegroundColorSpan(color), (string1 + "¥ ").length(), money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only the "¥" right after string1 is set to 13 dp; that is index 6 in the example.
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), string1.length(), string1.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    // 2次点击间隔<=DEFAULT_TIME认为  double Click
    private static long lastClickTime;
    /**
     * Each call stores the current time, whether or not it reports a double click, so in a burst
     * of taps each tap is compared with the one just before it. lastClickTime starts at 0, so the
     * first call compares against the epoch and returns false. The field is shared by all callers,
     * so taps on two different views within 300 ms also count as a double click.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return timeD <= DEFAULT_TIME;
    }

    //将map中的参数拼接成&形式的字符串
    public static String buildMap(Map<String, Object> map) {
        StringBuffer sb = new StringBuffer();
        // Pairs come out in the map's keySet order; keys are appended raw and only values are
        // URL-encoded.
        if (map.size() > 0) {
            for (String key : map.keySet()) {
                sb.append(key + "=");
                Object vObj = map.get(key);
                // A null value is written as the text "null", so {"b": null} gives "b=null", not
                // an empty value.
                if (vObj == null) {
                    sb.append(vObj + "&");
                } else {
                    try {
                        // Encodes the value's string form as UTF-8 URL text, with spaces becoming
                        // '+': {"a": "x y"} gives "a=x+y". UTF-8 is always supported, and if the
                        // exception did occur the raw value would be appended.
                        vObj = URLEncoder.encode(map.get(key) + "", "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    sb.append(vObj + "&");
                }
            }
        }
        String s = sb.toString();
        // An empty map leaves an empty string, and nothing is trimmed.
        if (s.length() > 0) {
            // Removes the last character, which is the '&' added after each value.
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /*
	 * 判断字符串是否为数字
	 */
    public static boolean isNumber(String text) {

        // Accepts non-negative decimals without leading zeros and with at most six fraction
        // digits. "0", "12", "0.5" and "12." (dot with no digits) pass; "012", "-1", "1.1234567"
        // and "" fail. The pattern is compiled again on each call.
        Pattern p = Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,6})?$");
        Matcher m = p.matcher(text);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 将字符串转换成ASCII码
     *
     * @param str
     * @return
     */
    public static String stringToAscii(String str) {
        // Appends each char's UTF-16 code as decimal with no separator: "AB" gives "6566", and "中"
        // gives "20013".
        StringBuffer sb = new StringBuffer();
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i != chars.length - 1) {
                sb.append((int) chars[i]);
            } else {
                sb.append((int) chars[i]);
            }
        }
        return sb.toString();
    }

    /**
     * Puts token, securityKey and the current epoch milliseconds into a map and serialises it with
     * JSON.toJSONString. It then returns what RSASign.encrypt makes of that text and publicKey.
     * The timestamp makes the plaintext differ from call to call. Any exception is printed and
     * turned into "", so callers must treat an empty result as failure.
     */
    public static String calculateToken(String token, String secKey, String publicKey) {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", token);
        map.put("securityKey", secKey);
        map.put("timestamp", Calendar.getInstance().getTimeInMillis());
        String toEncryptionToken = JSON.toJSONString(map);
        RSASign sign = new RSASign();
        try {
            return sign.encrypt(toEncryptionToken, publicKey);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Queues the work on the parent, which needs the parent to be a View when this is called or
     * the cast throws ClassCastException. The run happens later on the UI thread, once layout has
     * given the view its real hit rectangle in parent coordinates. That rectangle grows by the
     * four pixel margins and becomes the parent's TouchDelegate. A parent holds one delegate, so
     * expanding a second child of the same parent replaces the first.
     */
    public static void expandViewTouchDelegate(final View v, int top, int bottom, int left,
                                               int right) {
        ((View) v.getParent()).post(new Runnable() {

            @Override
            public void run() {
                Rect bounds = new Rect();
                // Side effect: the view is enabled every time its touch area is expanded.
                v.setEnabled(true);
                v.getHitRect(bounds);

                // Example: a hit rect (100,100)-(140,140) with all margins 10 becomes
                // (90,90)-(150,150), 60 by 60 pixels.
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;

                TouchDelegate touchDelegate = new TouchDelegate(bounds, v);

                // Checked again because the parent can change between posting and running.
                if (View.class.isInstance(v.getParent())) {
                    ((View) v.getParent()).setTouchDelegate(touchDelegate);
                }

            }
        });
    }

    /**
     * Installs a delegate whose rectangle is empty and so contains no point, which stops the
     * parent forwarding touches to v; the delegate is replaced, not removed.
     */
    public static void restoreViewTouchDelegate(final View v) {
        ((View) v.getParent()).post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                bounds.setEmpty();
                TouchDelegate touchDelegate = new TouchDelegate(bounds, v);

                if (View.class.isInstance(v.getParent())) {
                    ((View) v.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    /**
     * Lookup string for encodehex: index 0 to 15 gives the uppercase hex digit.
     */
    private static String hexString = "0123456789ABCDEF";
    /**
     * encodehex declares a local builder with the same name, so it never touches this field.
     */
    public static StringBuffer sb = new StringBuffer();

    /*
     * 将字符串编码为十六进制字符串
     */
    public static String encodehex(String str) {
        byte[] data = str.getBytes(); // 根据默认编码获取字节数组
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            // High nibble, then low nibble, for each byte. Masking before the shift keeps sign
            // extension of negative bytes out: byte 0xC3 gives 'C' then '3', and "A" (0x41)
            // encodes to "41".
            sb.append(hexString.charAt((data[i] & 0xf0) >> 4));
            sb.append(hexString.charAt((data[i] & 0x0f) >> 0));
        }
        return sb.toString();
    }

    /**
     * 获取随机字符串
     *
     */

    public static String getRandomString() {

        // Drops the dashes from a random UUID and keeps the first 16 of its 32 lowercase hex
        // digits. The 13th digit is the fixed version digit 4, so 15 of the kept digits are
        // random.
        String prex = UUID.randomUUID().toString();
        prex = prex.replaceAll("-", "");
        return prex.substring(0, 16);

    }

    /**
     * 获得支付密码输入时候的随机数
     *
     * @return
     */
    public static String getInputPasswordRandomString() {
        // All 32 lowercase hex digits of a random UUID, with the dashes removed.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 获取下一个流水号（6位，不足补零）
     *
     * @return
     */
    public static String getSeqNo(String sn) {
        // Null or empty counts as 0, so the first number is "000001", and "41" gives "000042". The
        // pattern pads to six digits but never truncates, so 999999 gives "1000000". Non-numeric
        // text throws NumberFormatException, and Integer.MAX_VALUE wraps to "-2147483648".
        int sNumber = Integer.parseInt(TextUtils.isEmpty(sn) ? "0" : sn);
        sNumber += 1;
        DecimalFormat df = new DecimalFormat("000000");
        return df.format(sNumber);
    }

    /**
     * Result of getJSONType, which looks only at the first character.
     */
    public static enum JSON_TYPE {
        /**
         * JSONObject
         */
        JSON_TYPE_OBJECT,
        /**
         * JSONArray
         */
        JSON_TYPE_ARRAY,
        /**
         * NOT JSON TYPE
         */
        JSON_TYPE_ERROR
    }

    /**
     * Nothing is parsed: "{abc" counts as an object, and " {}" with a leading space counts as an
     * error.
     */
    public static JSON_TYPE getJSONType(String str) {
        if (TextUtils.isEmpty(str)) {
            return JSON_TYPE.JSON_TYPE_ERROR;
        }

        final char[] strChar = str.substring(0, 1).toCharArray();
        final char firstChar = strChar[0];

        if (firstChar == '{') {
            return JSON_TYPE.JSON_TYPE_OBJECT;
        } else if (firstChar == '[') {
            return JSON_TYPE.JSON_TYPE_ARRAY;
        } else {
            return JSON_TYPE.JSON_TYPE_ERROR;
        }
    }

    /**
     * Splits the int big-endian, with each cast keeping the low eight bits of its shift:
     * 0x12345678 gives {0x12, 0x34, 0x56, 0x78}.
     */
    public static byte[] int2byte(int res) {
        byte[] targets = new byte[4];
        targets[0] = (byte) (res >> 24);// 最高位
        targets[1] = (byte) (res >> 16);// 次高位
        targets[2] = (byte) (res >> 8); // 次低位
        targets[3] = (byte) (res); // 最低位
        return targets;

    }

    /**
     * servicePrice is removed before the percentage fee is computed and added back afterwards, so
     * the rate, fixed charge and caps apply only to the rest. Example: money 10000, servicePrice
     * 200, rate 0.6, no fixed charge or caps: calc on 9800 gives 58.8, rounded to 59, for a total
     * of 259.
     */
    public static long calcTotalFee(long money, BigDecimal rate, Long singleFixedCharge, Long singleMaxCharge,
                                    Long singleMinCharge, long servicePrice) {
        long fee = calc(money - servicePrice, rate, singleFixedCharge, singleMaxCharge, singleMinCharge);
        return fee + servicePrice;
    }

    /**
     * rate is a percentage: fee = money × rate / 100 + fixed charge. A null rate throws
     * NullPointerException, while a null fixed charge counts as 0. The minimum is tested only when
     * the cap did not apply, so when the minimum is above the cap, large fees still get the cap.
     */
    public static long calc(long money, BigDecimal rate, Long singleFixedCharge, Long singleMaxCharge,
                             Long singleMinCharge) {
        BigDecimal result = rate.multiply(BigDecimal.valueOf(money)).divide(BigDecimal.valueOf(100))
                .add(BigDecimal.valueOf(singleFixedCharge == null ? 0 : singleFixedCharge));
        BigDecimal max = BigDecimal.valueOf(singleMaxCharge == null ? 0 : singleMaxCharge);
        // 上限为 0 时不限制
        if (result.compareTo(max) > 0 && !BigDecimal.ZERO.equals(max)) {
            // Returns the cap unrounded: money 100000 at rate 1 gives 1000, and a cap of 500
            // returns 500.
            return singleMaxCharge;
        } else if (singleMinCharge != null && result.compareTo(BigDecimal.valueOf(singleMinCharge)) < 0) {
            // Raises small fees to the floor: a computed 58.8 with minimum 100 returns 100.
            return singleMinCharge;
        } else {
            // Rounds half up to a whole unit: 58.5 gives 59, and 58.4 gives 58.
            return result.setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
        }
    }

    /**
     * 元转分
     *
     * @param obj
     * @return String
     */
    public static String yuanToFen(Object obj) {
        // Converts yuan text to fen by moving digits around, not by arithmetic. It splits at the
        // first dot, keeps exactly two fraction digits, padding with zeros or cutting extras
        // without rounding, and then strips leading zeros. "12.5" gives "1250", "3" gives "300",
        // "0.05" gives "5", and "0" gives "0".
        if (obj == null) {
            return "0";
        }
        String num = obj.toString();
        StringBuilder sBuilder = new StringBuilder();
        // Besides a real null, blank text and the word "null" in any case count as zero.
        if (num == null || num.trim().length() <= 0 || num.equalsIgnoreCase("null")) {
            sBuilder.append("0");
        } else {
            int indexOf = num.indexOf(".");
            // indexOf > 0 requires at least one character before the dot.
            if (indexOf > 0) {
                int numLen = num.length();
                if (numLen == indexOf + 1) //没有小数位
                {
                    String substring = num.substring(0, indexOf);
                    sBuilder.append(substring == "0" ? "" : substring);
                    sBuilder.append("00");
                } else if (numLen == indexOf + 2) //一位小数
                {
                    String substring = num.substring(0, indexOf);
                    sBuilder.append(substring == "0" ? "" : substring);
                    sBuilder.append(num.substring(indexOf + 1, indexOf + 2));
                    sBuilder.append("0");
                } else if (numLen == indexOf + 3) //两位小数
                {
                    String substring = num.substring(0, indexOf);
                    sBuilder.append(substring == "0" ? "" : substring);
                    sBuilder.append(num.substring(indexOf + 1, indexOf + 3));
                } else  //多于两位小数，截取前两位
                {
                    // Extra decimals are cut, not rounded: "1.999" gives "199".
                    String substring = num.substring(0, indexOf);
                    sBuilder.append(substring == "0" ? "" : substring);
                    sBuilder.append(num.substring(indexOf + 1, indexOf + 3));
                }

            } else {
                // With no dot the value is taken as whole yuan: "3" gives "300".
                sBuilder.append(num);
                sBuilder.append("00");
            }
        }
        // Leading zeros from a zero integer part go here: "0.05" builds "005" and returns "5". An
        // all-zero build such as "000" comes back empty and is replaced by "0" below.
        String s = removeZero(sBuilder.toString());
        if (s == null || s.trim().length() <= 0 || s.trim().equalsIgnoreCase("null")) {
            s = "0";
        }
        return s;
    }

    /**
     * 判断是不是是数字开头
     *
     * @param str
     * @return
     */
    public static boolean isStartWithNumber(String str) {
        // Only the first character is tested. As a one-character match, [0-9]* holds exactly when
        // it is an ASCII digit. An empty string throws StringIndexOutOfBoundsException.
        String pat = "[0-9]*";
        Pattern p = Pattern.compile(pat);
        Matcher m = p.matcher("" + str.charAt(0));
        if (!m.matches())
            return false;
        else
            return true;
    }

    /**
     * 判断首字符是不是数字
     *
     * @param str
     * @return
     */
    public static boolean isContainerNumber(String str) {
        // Same first-character test as isStartWithNumber; the rest of the string is not examined.
        String pat = "[0-9]*";
        Pattern p = Pattern.compile(pat);
        Matcher m = p.matcher("" + str.charAt(0));
        if (!m.matches())
            return false;
        else
            return true;
    }

    /**
     * 添加.00
     *
     * @param obj
     * @return
     */
    public static String addZero(String obj) {
        // Adds ".00" only when there is no dot: "5" gives "5.00", while "5.5" stays as it is.
        // Null, blank and "null" are returned unchanged.
        if (obj != null && obj.trim().length() > 0 && !obj.trim().equalsIgnoreCase("null")) {
            //有.的不需要添加了，没有就在后面补充上.00
            if (!obj.contains(".")) {
                obj += ".00";
            }
        }
        return obj;
    }

    /**
     * 去掉开始的0
     *
     * @return
     */
    public static String removeZero(String num) {
        // Returns the suffix from the first character that is not '0': "00120" gives "120", "-05"
        // stays "-05" because the sign stops the scan, and "0.5" gives ".5". All zeros, null,
        // blank or "null" give "", never null.
        String s = "";
        if (num != null && num.trim().length() > 0 && !num.trim().equalsIgnoreCase("null")) {
            try {
                for (int i = 0; i < num.length(); i++) {
                    if (num.charAt(i) != '0') {
                        return num.substring(i);
                    }
                }
                return s;
            } catch (Exception e) {
            }
        }

        return s;
    }

    /**
     * @param content 去掉最后的.00这样的数
     * @return
     */
    public static String removeEndByDoubleZero(String content) {
        // Null gives "0". Only exactly "00" after the first dot is dropped: "12.00" gives "12",
        // while "12.0", "12.50" and "12.000" are returned whole.
        if (content == null) {
            return "0";
        }
        if (!content.contains(".")) {
            return content;
        }
        int i = content.indexOf(".");  //去掉00
        String substring = content.substring(0, i);
        String substring1 = content.substring(i + 1, content.length());
        // Every input containing a dot logs both halves at error level through Logger.
        Logger.e("intContent " + substring + " substring " + substring1);
        if ("00".equals(substring1)) {
            return substring;
        } else {
            return content;
        }
    }


    /**
     * Reads hex digit pairs into bytes, padding odd-length input with a trailing '0': "ABC" is
     * read as "ABC0" and gives {0xAB, 0xC0}. A pair that fails to decode is logged, and its byte
     * keeps the array's initial 0.
     */
    public static byte[] string2hex(String asc) {
        int asc_len = asc.length();
        if (asc_len % 2 == 1) {
            asc += "0";
        }
        byte bbuf[] = new byte[((asc_len + 1) / 2)];
        for (int i = 0; i < asc_len; i += 2) {
            try {
                String t = asc.substring(i, i + 2);
                t = "0x" + t; // 前面加0x，表示16进制
                Integer ii = Integer.decode(t);
                bbuf[i / 2] = ii.byteValue();
            } catch (Exception e) {
                Log.v("error", "asc2hex error");
            }
        }
        return bbuf;
    }


    /**
     * 将long型的时间转换为详细时间，如果是今天就今天，昨天超过就是显示昨天，不然显示日期+时间
     *
     * @param time
     * @return
     */
    public static String descriptiveData(long time) {
        Calendar timeFlag = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        int dRet = 0;
        String simpleDateFormat = "HH:mm";
        String temp = "";
        timeFlag.setTimeInMillis(time);
        // Within the same calendar year, a day-of-year difference of 0 gives "今天 HH:mm" and 1
        // gives "昨天 HH:mm". Any other difference, including a negative one for a later day, gives
        // "MM-dd HH:mm". Another year gives the full date, so 31 December viewed on 1 January is
        // not shown as yesterday.
        if (today.get(Calendar.YEAR) == timeFlag.get(Calendar.YEAR)) {
            // 判断是否是本年
            dRet = today.get(Calendar.DAY_OF_YEAR)
                    - timeFlag.get(Calendar.DAY_OF_YEAR); // 比较年中日期
            if (dRet == 0) {// 今天
                temp = "今天";
            } else if (dRet == 1) {// 昨天
                temp = "昨天";
            } else {// 其它
                simpleDateFormat = "MM-dd HH:mm";
            }
        } else {
            simpleDateFormat = "yyyy-MM-dd HH:mm:ss";
        }
        // Uses the default locale and time zone for both the day comparison and the printed time.
        SimpleDateFormat sdf = new SimpleDateFormat(simpleDateFormat, Locale.getDefault());
        String ret = sdf.format(timeFlag.getTime());
        if (!TextUtils.isEmpty(temp)) {
            temp += " " + ret;
            return temp;
        } else {
            return ret;
        }
    }

    /**
     * 分转元
     */
    public static String fenToYuan(Object obj) {
        // Puts a dot two places from the right after leading zeros are stripped: "12345" gives
        // "123.45", "5" gives "0.05", "50" gives "0.50", and "007" gives "0.07". Null, blank,
        // "null" or all zeros give "0.00". Any object works through toString, so 12345L gives
        // "123.45".
        if (obj == null) {
            return "0.00";
        }
        String num = obj.toString();
        StringBuilder sBuilder = new StringBuilder();
        if (num == null || num.trim().length() <= 0 || num.equalsIgnoreCase("null")) {
            sBuilder.append("0.00");
        } else {
            // removeZero returns "" for all zeros, and the next check turns that into "0.00".
            num = removeZero(num);
            if (num == null || num.trim().length() <= 0 || num.equalsIgnoreCase("null")) {
                sBuilder.append("0.00");
            } else {
                int numLen = num.length();
                // The lengths in this branch count the sign: "-5" gives "-0.05", "-50" gives
                // "-0.50", and "-123" gives "-1.23".
                if (num.indexOf("-") >= 0) {
                    if (numLen == 2) //一位
                    {
                        sBuilder.append("-0.0");
                        sBuilder.append(num.substring(1));
                    } else if (numLen == 3) //两位
                    {
                        sBuilder.append("-0.");
                        sBuilder.append(num.substring(1));
                    } else  //三位及以上
                    {
                        sBuilder.append(num.substring(0, numLen - 2));
                        sBuilder.append(".");
                        sBuilder.append(num.substring(numLen - 2));
                    }
                } else {
                    if (numLen == 1) //一位
                    {
                        sBuilder.append("0.0");
                        sBuilder.append(num);
                    } else if (numLen == 2) //两位
                    {
                        sBuilder.append("0.");
                        sBuilder.append(num);
                    } else  //三位及以上
                    {
                        sBuilder.append(num.substring(0, numLen - 2));
                        sBuilder.append(".");
                        sBuilder.append(num.substring(numLen - 2));
                    }

                }

            }
        }
        return sBuilder.toString();
    }

    /**
     * Pads odd-length input with a leading '0', unlike string2hex, which pads at the end: "ABC"
     * becomes "0ABC", giving {0x0A, 0xBC}. Each pair is parsed base 16, and the lowest byte from
     * int2byte is kept; a pair that is not hex throws NumberFormatException.
     */
    public static byte[] getHexByte(String s) { //把16进制字符串转换成字节数组
        if (s.length() % 2 != 0) {
            s = "0" + s;
        }
        byte[] binaryData = new byte[(s.length() / 2)];

        for (int i = 0; i < s.length() / 2; i++) {
            byte[] array = new byte[1];
            array[0] = int2byte(Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16))[3];
            binaryData[i] = int2byte(Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16))[3];
        }
        return binaryData;
    }

    /**
     * 获取手机型号
     *
     * @return
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Only a JSON object passes. Arrays such as "[1]" and non-JSON text make the JSONObject
     * constructor throw JSONException, so they return false, while getJSONType reports an array
     * for "[1]".
     */
    public static boolean isJson(String content) {

        try {
            new JSONObject(content);
        } catch (JSONException e) {
            return false;
        }

        return true;
    }

    /**
     * Scratch TypedValue for getDrawable below API 16; it is created on first use and read or
     * written only while sLock is held.
     */
    private static TypedValue sTempValue;
    private static final Object sLock = new Object();

    /**
     * 确定引用不为空，如果为空抛出 NullPointerException
     */
    public static <T> T checkNotNull(T reference, String msg) {
        // Returns the same reference so the check can be written inline, as in field =
        // checkNotNull(arg, "arg").
        if (reference == null) {
            throw new NullPointerException(msg);
        }
        return reference;
    }

    /**
     * 获得分辨率转换
     */
    public static int pixelOfScaled(Context con, int sp) {
        // Converts sp to pixels with the display's scaledDensity, which includes the user's
        // font-size setting; the cast truncates, so 13 sp at a scale of 1.5 gives 19.5, which
        // becomes 19.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, con.getResources().getDisplayMetrics()
        );
    }

    /**
     * 获得分辨率转换
     */
    public static int pixelOfDp(Context con, int dp) {
        // Converts dp to pixels with the display density, truncating: 3 dp at density 1.5 gives
        // 4.5, which becomes 4.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, con.getResources()
                        .getDisplayMetrics());
    }

    /**
     * 安全获取drawable
     */
    public static Drawable getDrawable(Context con, int dim) {
        // From API 21 Context.getDrawable applies the context's theme, and from 16 to 20 the
        // Resources call loads it without one. Below 16, references in the resource are resolved
        // to a final id first.
        if (Build.VERSION.SDK_INT >= 21) {
            return con.getDrawable(dim);
        } else if (Build.VERSION.SDK_INT >= 16) {
            return con.getResources().getDrawable(dim);
        } else {
            final int value;
            // The lock stops concurrent callers from overwriting the shared sTempValue between
            // getValue and reading resourceId.
            synchronized (sLock) {
                if (sTempValue == null) {
                    sTempValue = new TypedValue();
                }
                con.getResources().getValue(dim, sTempValue, true);
                value = sTempValue.resourceId;
            }
            return con.getResources().getDrawable(value);
        }
    }

    //获取存储目录
    public static String getSdCardPath() {
        // Returns "" unless the storage state is exactly MEDIA_MOUNTED, so a read-only mount also
        // gives "".
        boolean exist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        File sdDir = null;
        if (exist) {
            sdDir = Environment.getExternalStorageDirectory();
            return sdDir.getAbsoluteFile().getAbsolutePath();
        }
        return "";
    }

    //gps功能是否开启
    public static final boolean isOPen(final Context context) {
        // Returns true when either the GPS or the network provider is enabled, so network-only
        // location counts as on.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gps && !network) {
            return false;
        }
        return true;
    }

    //打开GPS
    public static final void openGPS(Context context) {
        // Sends an explicit broadcast to a component in the com.android.settings package through
        // PendingIntent.getBroadcast(...).send(). CanceledException is printed and swallowed, and
        // the method returns nothing, so the caller learns no outcome.
        Intent GPSIntent = new Intent();
        GPSIntent.setClassName("com.android.settings",
                "com.android.settings.widget.SettingsAppWidgetProvider");
        GPSIntent.addCategory("android.intent.category.ALTERNATIVE");
        GPSIntent.setData(Uri.parse("custom:3"));
        try {
            PendingIntent.getBroadcast(context, 0, GPSIntent, 0).send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否是身份证号码的格式
     *
     * @param pwd
     * @return
     */
    public static boolean checkID(CharSequence pwd) {
        // Passes input matching either pattern: the 15-digit form or the 18-character form ending
        // in a digit or X.
        return check(pwd, CHECK_ID_18) || check(pwd, CHECK_ID_15);
    }

    /**
     * 是否是纯数字的密码
     *
     * @param pwd
     * @return
     */
    public static boolean checkAllNumPwd(CharSequence pwd) {
        return check(pwd, CHECK_ALL_NUM_PWD);
    }

    /**
     * 是否是纯字母的密码
     *
     * @param pwd
     * @return
     */
    public static boolean checkAllABCPwd(CharSequence pwd) {
        return check(pwd, CHECKIDP_ALL_ABC_PWD);
    }

    /**
     * 是否全是特殊字符
     *
     * @param pwd
     * @return
     */
    public static boolean checkSpecialSign(CharSequence pwd) {
        // True only when every character is punctuation: "!@#" passes, but "a!" and "" fail.
        return check(pwd, SPECIAL_SYMBOL);
    }

    /**
     * 字符串不为null && ""
     *
     * @param
     * @return true ，不为null && "" ；false 字符串为null 或者 ""
     */
    public static boolean isNotEmpty(String str) {
        // Trims before testing, so whitespace-only text counts as empty here, unlike
        // TextUtils.isEmpty, which is used elsewhere in this class.
        if (str != null && !"".equals(str.trim())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 字符串为null || ""
     *
     * @param
     * @return true null || "" false 字符串不为null && ""
     */
    public static boolean isEmpty(String str) {
        // Always the opposite of isNotEmpty for the same input.
        if (null == str || "".equals(str.trim())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 数字转换成百分比
     */
    public static String doubleToPercentage(double number) {
        // Multiplies by 100 and keeps two decimals: 0.5 gives "50.00%", and 0.1234 gives "12.34%".
        NumberFormat formatter = new DecimalFormat("0.00%");
        return formatter.format(number);
    }
    /**
     * double转字符串
     */
    public static String doubleToString(double number) {
        // At least one integer digit, exactly two decimals and no grouping: 3.1 gives "3.10", 0.5
        // gives "0.50", and 1234567.891 gives "1234567.89".
        NumberFormat formatter = new DecimalFormat("######0.00");
        return formatter.format(number);
    }
    /**
     * 字符串添加千分位
     */
    public static String addComma(String str) {

        // Uses the trimming isEmpty, so null, "" and blanks give "0". Splits at the first dot,
        // reverses the integer part, cuts it into groups of three, joins them with commas and
        // reverses back; the dot and fraction are appended untouched. "1234567.89": "7654321"
        // becomes "765,432,1", which turns into "1,234,567.89".
        if (isEmpty(str)) {
            return "0";
        }

        String c = "";
        String number = "";
        //存在小数点的情况
        if (str.indexOf(".") != -1) {
            c = str.substring(str.indexOf("."), str.length());
            number = str.substring(0, str.indexOf("."));
        } else {
            number = str;
        }

        //翻转
        String reversed = new StringBuilder(number)
                .reverse().toString();

        // 每三位加上,符号
        String commad = "";
        for (int i = 0; i < reversed.length(); i++) {
            if (i * 3 + 3 > reversed.length()) {
                commad += reversed.substring(i * 3, reversed.length());
                break;
            }
            commad += reversed.substring(i * 3, i * 3 + 3) + ",";

        }

        // 将[789,456,12]转换成12,456,789
        String endCommad = "";
        // When the length is a multiple of three the loop leaves a trailing comma: "123456" builds
        // "654,321,", and trimming it gives "123,456".
        if (commad.endsWith(",")) {
            endCommad = commad.substring(0, commad.length() - 1);
        }else{
            endCommad = commad;
        }

        String data = new StringBuilder(endCommad)
                .reverse().toString();
        return data + c;
    }
    /**
     * Takes the part after the first space and returns its first two colon fields: "yyyy-MM-dd
     * 13:45:00" gives "13:45". Input without a space, or without a colon after it, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getTimeByDate(String date) {
        String[] split = date.split(" ");
        String[] split1 = split[1].split(":");
        return split1[0] + ":" + split1[1];
    }

    /**
     * Java division truncates toward zero: 125 gives "2小时5分钟", 45 gives "0小时45分钟", and -61 gives
     * "-1小时-1分钟".
     */
    public static String minutesToHour(int minutes) {
        int hour = minutes / 60;
        int minute = minutes % 60;
        return hour + "小时" + minute + "分钟";
    }


    /**
     * Returns the third dash-separated field as it stands, so "yyyy-MM-dd HH:mm" input gives the
     * day followed by the time.
     */
    public static String getDayByDate(String date) {
        String[] split = date.split("-");
        return split[2];
    }

    /**
     * Hour field only, with its leading zero: "yyyy-MM-dd 08:30" gives "08".
     */
    public static String getTimeHourByDate(String date) {
        String[] split = date.split(" ");
        String[] split1 = split[1].split(":");
        return split1[0];
    }

    /**
     * 将毫秒转为固定格式时间
     **/
    public static String getDateByLongTime(long t, String format) {
        // Formats t through longToDate's round trip and then formats it again. If that parse fails
        // the exception is printed and dateToString receives a null date.
        Date date = null;
        try {
            date = longToDate(t, format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateToString(date, format);
    }

    /**
     * 通过时间戳生成Date
     */
    public static Date longToDate(long lo, String format) throws ParseException {
        // Cuts the timestamp down to what format can express: with "yyyy-MM-dd" the result is the
        // start of that day in the default time zone.
        Date date = new Date(lo);
        String date_format = dateToString(date, format);
        return stringToDate(date_format, format);
    }

    /**
     * 将Date转为指定格式字符串
     */
    public static String dateToString(Date date, String format) {
        // Creates a new SimpleDateFormat on each call, with the default locale and time zone, so
        // no formatter instance is shared between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(date);
    }

    /**
     * 转换time为 long 类型
     */
    public static long getLongTimeByDate(String date, String format) throws ParseException {
        // Bad text makes stringToDate throw ParseException, which passes straight to the caller.
        Date convertedDate = stringToDate(date, format);
        if (convertedDate == null) {
            return 0L;
        } else {
            return dateToLong(convertedDate);
        }
    }


    /**
     * 字符串类型转换为Date类型
     */
    public static Date stringToDate(String str, String format) throws ParseException {
        // Parsing is lenient by default: an out-of-range month rolls over into the next year
        // instead of failing, and text after a matching prefix is ignored.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.parse(str);
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }

    /**
     * 判断是否为2g网络
     *
     * @param context
     * @return
     */
    public static boolean is2GNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which is not 2G.
        NetworkInfo info = cm.getActiveNetworkInfo();
        int subType = info == null ? TelephonyManager.NETWORK_TYPE_UNKNOWN : info.getSubtype();
        // Only these three subtypes count as 2G; any other subtype, including unknown, returns
        // false.
        return subType == TelephonyManager.NETWORK_TYPE_GPRS ||
                subType == TelephonyManager.NETWORK_TYPE_EDGE ||
                subType == TelephonyManager.NETWORK_TYPE_CDMA;
    }

    /**
     * 判断服务是否开启
     *
     * @param context
     * @param serviceName
     * @return
     */
    public static boolean isServiceRunning(Context context, String serviceName) {
        // serviceName must be the fully qualified class name, and the service must belong to this
        // app's package; a service of the same name in another package does not count.
        boolean isRunning = false;
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> mServiceList = mActivityManager
                .getRunningServices(Integer.MAX_VALUE);
        if (mServiceList == null || mServiceList.isEmpty()) {
            return false;
        }
        for (int i = 0; i < mServiceList.size(); i++) {
            if (mServiceList.get(i).service.getClassName().equals(serviceName) &&
                    TextUtils.equals(mServiceList.get(i).service.getPackageName(), context.getPackageName())) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * 隐藏键盘
     *
     * @param context
     */
    public static void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput switches the current state, so it hides a shown keyboard but shows a
        // hidden one. HIDE_NOT_ALWAYS leaves a keyboard open that was forced open.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏键盘
     * @param view
     */
    public static void HideKeyboard(View view) {
        // Differs from hideKeyboard only by the case of its name. This one only ever hides, using
        // the view's application window token, and skips the call when the input method is not
        // active.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }
}
