/*
 * Emptiness check for null and the common text and container types. Arrays of any component type
 * are handled through reflection.
 */
package com.zenvito.agent.ui.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 说明:数据判断工具
 */
public class RxDataTool {

    /**
     * 判断对象是否为空：null、长度为 0 的字符串、空集合、空 Map、长度为 0 的数组。
     * 其它对象（数字、实体等）只要不为 null 就不为空。
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        // Array.getLength also works on primitive arrays, so an empty int[] counts as empty.
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }
}
