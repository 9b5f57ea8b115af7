/*
 * Builds Consumer instances. The composite factories wrap several consumers in a
 * CompositeConsumer, which passes each accepted value to every consumer in iteration order.
 * empty() returns the shared EMPTY_CONSUMER, which ignores its input and is the one instance that
 * equality and deserialization resolve to.
 */
package com.fennemex.base;

import com.fennemex.assist.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 生产调用方方法.
 */
public class Consumers {

    private Consumers() {}

    /**
     * Arrays.asList gives a fixed-size two-element list, so consumer1 always runs before
     * consumer2.
     */
    public static <T> Consumer<T> composite(Consumer<T> consumer1, Consumer<T> consumer2) {
        Preconditions.checkNotNull(consumer1);
        Preconditions.checkNotNull(consumer2);
        return new CompositeConsumer<>(Arrays.asList(consumer1, consumer2));
    }

    /**
     * The iterable is stored as given, so later additions or removals change which consumers
     * accept reaches.
     */
    public static <T> Consumer<T> composite(Iterable<Consumer<T>> consumers) {
        return new CompositeConsumer<>(consumers);
    }

    @SafeVarargs
    public static <T> Consumer<T> composite(Consumer<T>... consumers) {
        Preconditions.checkNotNull(consumers);
        // Copying into a new list means later writes to the varargs array do not affect the
        // composite.
        List<Consumer<T>> temp = new ArrayList<>(consumers.length);
        for (Consumer<T> value : consumers) {
            temp.add(value);
        }
        return new CompositeConsumer<>(temp);
    }

    @SuppressWarnings("unchecked")
    public static final <T> Consumer<T> empty() {
        Collections.emptyList();
        // The unchecked cast is harmless because accept never touches its argument.
        return (Consumer<T>)EMPTY_CONSUMER;
    }

    // impl
    static class EmptyConsumer<T> implements Consumer<T>, Serializable {
        private static final long serialVersionUID = 2929400619835197778L;

        @Override
        public void accept(@Nullable T input) {
        }

        @Override
        public boolean equals(Object obj) {
            // Only the shared instance compares equal; any other EmptyConsumer instance does not.
            return obj instanceof Consumer<?> && EMPTY_CONSUMER == obj;
        }

        @Override
        public int hashCode() {
            return 1;
        }

        /**
         * Deserialization returns the shared instance, so reference equality keeps holding.
         */
        private Object readResolve() {
            return EMPTY_CONSUMER;
        }
    }

    static class CompositeConsumer<T> implements Consumer<T> {
        public final Iterable<Consumer<T>> mIterable;

        public CompositeConsumer(Iterable<Consumer<T>> consumers) {
            this.mIterable = Preconditions.checkNotNull(consumers);
        }

        @Override
        public void accept(T t) {
            // The iterable is walked again on each call, and a consumer that throws stops the ones
            // after it.
            for (Consumer<T> val : mIterable) {
                // 执行
                val.accept(t);
            }
        }
    }

    @SuppressWarnings("rawtypes")
    public static final EmptyConsumer EMPTY_CONSUMER = new EmptyConsumer<>();
}
