/*
 * Static null checks that return their argument, so a check can sit inside an assignment, as in
 * FluentIterable's constructor.
 */
package com.fennemex.base;

import com.fennemex.assist.Nullable;

/**
 * 参数检查.
 */
public final class Preconditions {

    private Preconditions() {}

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, @Nullable Object errorMessage) {
        if (reference == null) {
            // String.valueOf turns a null message into the text "null" rather than failing.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
