/*
 * Emptiness tests for arbitrary values. hasEmpty applies isEmpty to each argument in turn.
 */
package com.tormevex.android.gugu.utils;

import java.util.Collection;
import java.util.Map;

/**
 * 判空等常用判断.
 */
public class AlgorithmicUtils {

    /** null、只含空白的字符串、空集合和空Map都算空. */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            // Any CharSequence is turned into a String and trimmed, so "  " counts as empty, and
            // so does a StringBuilder holding only spaces.
            return value.toString().trim().length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        // Any other type counts as not empty, including the number 0, false and an empty array.
        return false;
    }

    /** 任意一个为空即为true. */
    public static boolean hasEmpty(Object... values) {
        // Stops at the first empty value. With no arguments the loop never runs and the result is
        // false.
        for (Object value : values) {
            if (isEmpty(value)) {
                return true;
            }
        }
        return false;
    }
}
