/*
 * Null-or-zero-length check for strings; strings of only whitespace count as non-empty.
 */
package com.zenvito.agent.ui.util;

/**
 * 说明:字符串工具
 */
public class StringUtil {

    /**
     * null 或长度为 0 视为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
