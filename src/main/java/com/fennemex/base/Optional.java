/*
 * Wraps a value that may be null: a null value is always held as the one shared absent instance,
 * and callers read it back with or or orNull.
 */
package com.fennemex.base;

import com.fennemex.assist.Nullable;

/**
 * 可能为空的值, 由{@link com.fennemex.collect.FluentIterable#first()}等方法返回.
 */
public final class Optional<T> {
    /**
     * Shared by absent results of every type; the cast in fromNullable works for any T because its
     * held value is null and is never read as a T.
     */
    private static final Optional<?> ABSENT = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> fromNullable(@Nullable T value) {
        return value == null ? (Optional<T>) ABSENT : new Optional<>(value);
    }

    /** 有值返回该值, 否则返回defaultValue. */
    public T or(T defaultValue) {
        return value != null ? value : defaultValue;
    }

    public @Nullable T orNull() {
        return value;
    }
}
