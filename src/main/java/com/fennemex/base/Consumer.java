package com.fennemex.base;

import com.fennemex.assist.Nullable;

/**
 * A Consumer is used to iterate over a collection of elements of type T, one
 * at a time. An Consumer is similar to a {@link Function}, except an Consumer
 * simply consumes elements, rather than producing a new one.
 */
public interface Consumer<T> {
    /**
     * An action represented by this class is accept the T.
     *
     * @param t the action to be eat the input argument
     */
    void accept(@Nullable T t);
}
