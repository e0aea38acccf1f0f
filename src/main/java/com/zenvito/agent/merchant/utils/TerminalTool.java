/*
 * Counts how many terminal serial numbers lie in an inclusive range given a start and an end
 * serial. Both public counting methods accept either two alphanumeric serials, whose letters are
 * dropped and remaining digits joined before subtracting, or two purely numeric ones, and return
 * the difference plus one. getTermSnNew reports empty input as -1 and an end below the start as
 * -2. getTrmSn reports empty input as 0, also requires more than four characters and, for numeric
 * serials, a shared four-character prefix.
 */
package com.zenvito.agent.merchant.utils;

import android.text.TextUtils;

import com.zenvito.agent.ui.util.RxDataTool;
import com.garvoza.jingling.network.utils.AppUtil;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * 终端号计算
 */
public class TerminalTool {
    /**
     * 返回终端号范围内的数量；截止终端号小于起始终端号时返回 -2，输入无效时返回 -1
     */
    public static int getTermSnNew(String start, String end) {
        if (RxDataTool.isEmpty(start) || RxDataTool.isEmpty(end)) {
            return -1;
        }
        int data = 0;

        // 字母与数字混合的终端号
        boolean flag_end = end.matches("([0-9]+[a-zA-Z]+|[a-zA-Z]+[0-9]+)[0-9a-zA-Z]*");
        boolean flag_start = start.matches("([0-9]+[a-zA-Z]+|[a-zA-Z]+[0-9]+)[0-9a-zA-Z]*");

        if (flag_start && flag_end) {
            // 去掉字母，只保留数字
            start = start.replaceAll("[(a-zA-Z)]", "");
            end = end.replaceAll("[(a-zA-Z)]", "");
            if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                return -1;
            }
            // 后半段进行计算
            BigDecimal decimal1 = new BigDecimal(start);
            BigDecimal decimal2 = new BigDecimal(end);
            // 判断输入数据是否正确
            if (decimal2.compareTo(decimal1) < 0) {
                return -2;
            } else {
                decimal2 = decimal2.subtract(decimal1);
                data = decimal2.intValue();
            }
        } else if (isInteger(start) && isInteger(end)) {

            // 后半段进行计算
            BigDecimal decimal1 = new BigDecimal(start);
            BigDecimal decimal2 = new BigDecimal(end);
            // 判断输入数据是否正确
            if (decimal2.compareTo(decimal1) < 0) {
                return -2;
            } else {
                decimal2 = decimal2.subtract(decimal1);
                data = decimal2.intValue();
            }
        } else {
            return -1;
        }

        // The range is inclusive: 'A100' to 'A105' gives 105 - 100 = 5, returned as 6.
        return data + 1;
    }

    public static boolean isInteger(String str) {
        // An empty string matches, but a sign must be followed by at least one digit.
        java.util.regex.Pattern p = java.util.regex.Pattern.compile("^(?:[-\\+]?[\\d]+)?$");
        return p.matcher(str).matches();
    }

    /**
     * Returns the index of the first character above code 127, that is outside ASCII, or -1 when
     * every character is ASCII.
     */
    private static int getValue(String target) {
        char[] chars = target.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c > 127) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 返回终端号范围内的数量；任一终端号为空时返回 0，输入无效时返回 -1
     */
    public static int getTrmSn(String serialNoStart, String serialNoEnd) {
        if (RxDataTool.isEmpty(serialNoStart) || RxDataTool.isEmpty(serialNoEnd)) {
            return 0;
        }
        int data = 0;

        // 字母与数字混合的终端号
        boolean flag_end = serialNoEnd.matches("([0-9]+[a-zA-Z]+|[a-zA-Z]+[0-9]+)[0-9a-zA-Z]*");
        boolean flag_start = serialNoStart.matches("([0-9]+[a-zA-Z]+|[a-zA-Z]+[0-9]+)[0-9a-zA-Z]*");

        if (flag_start && flag_end) {

            // The length test runs on the serials before their letters are stripped.
            if(serialNoStart.length()<=4 || serialNoEnd.length()<=4) {
                return -1;
            }

            // 去掉字母，只保留数字
            serialNoStart = serialNoStart.replaceAll("[(a-zA-Z)]", "");
            serialNoEnd = serialNoEnd.replaceAll("[(a-zA-Z)]", "");

            if (TextUtils.isEmpty(serialNoStart) || TextUtils.isEmpty(serialNoEnd)) {
                return -1;
            }

            // 后半段进行计算
            BigDecimal decimal1 = new BigDecimal(serialNoStart);
            BigDecimal decimal2 = new BigDecimal(serialNoEnd);
            // There is no end-before-start check here: 'A105' to 'A100' yields -5 + 1 = -4.
            decimal2 = decimal2.subtract(decimal1);
            data = decimal2.intValue();

        } else {
            if (AppUtil.isNumber(serialNoStart) && AppUtil.isNumber(serialNoEnd)) {
                if (serialNoStart.length() <= 4 || serialNoEnd.length() <= 4) {
                    return -1;
                }

                // 前四位必须相同
                String startPrex = serialNoStart.substring(0, 4);
                String endPrex = serialNoEnd.substring(0, 4);
                if (!startPrex.equals(endPrex)) {
                    return -1;
                }

                // 后半段进行计算
                BigDecimal decimal1 = new BigDecimal(serialNoStart);
                BigDecimal decimal2 = new BigDecimal(serialNoEnd);
                decimal2 = decimal2.subtract(decimal1);
                data = decimal2.intValue();
            } else {
                return -1;
            }
        }
        return data + 1;
    }
}
