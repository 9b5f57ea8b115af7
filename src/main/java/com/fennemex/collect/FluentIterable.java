/*
 * Wraps an Iterable for chained queries. filter and transform each walk the source once and wrap a
 * new ArrayList of the results, so later steps read that list and not the source. first,
 * firstMatch, anyMatch and allMatch stop walking as soon as they can answer, and toList puts every
 * element into a fresh list. Optional results cannot tell a null element apart from no element.
 */
package com.fennemex.collect;

import com.fennemex.base.Function;
import com.fennemex.base.Optional;
import com.fennemex.base.Predicate;
import com.fennemex.base.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 链式处理Iterable. filter与transform立即求值, 结果是新的列表.
 */
public class FluentIterable<E> {
    private final Iterable<E> iterable;

    private FluentIterable(Iterable<E> iterable) {
        // A null source fails here with NullPointerException instead of on first use.
        this.iterable = Preconditions.checkNotNull(iterable);
    }

    public static <E> FluentIterable<E> from(Iterable<E> iterable) {
        return new FluentIterable<>(iterable);
    }

    @SafeVarargs
    public static <E> FluentIterable<E> of(E... elements) {
        // Arrays.asList gives a fixed-size view over the array, so later writes to the array show
        // through.
        return new FluentIterable<>(Arrays.asList(elements));
    }

    public FluentIterable<E> filter(Predicate<? super E> predicate) {
        List<E> result = new ArrayList<>();
        for (E e : iterable) {
            if (predicate.apply(e)) {
                result.add(e);
            }
        }
        return new FluentIterable<>(result);
    }

    public <T> FluentIterable<T> transform(Function<? super E, T> function) {
        List<T> result = new ArrayList<>();
        for (E e : iterable) {
            result.add(function.apply(e));
        }
        return new FluentIterable<>(result);
    }

    /** 第一个元素; 为空(或第一个元素为null)时无值. */
    public Optional<E> first() {
        Iterator<E> it = iterable.iterator();
        return Optional.fromNullable(it.hasNext() ? it.next() : null);
    }

    /** 第一个满足条件的元素. */
    public Optional<E> firstMatch(Predicate<? super E> predicate) {
        for (E e : iterable) {
            if (predicate.apply(e)) {
                // A matching element that is itself null also yields absent, the same as no match.
                return Optional.fromNullable(e);
            }
        }
        return Optional.fromNullable(null);
    }

    public boolean anyMatch(Predicate<? super E> predicate) {
        for (E e : iterable) {
            if (predicate.apply(e)) {
                return true;
            }
        }
        return false;
    }

    public boolean allMatch(Predicate<? super E> predicate) {
        for (E e : iterable) {
            if (!predicate.apply(e)) {
                return false;
            }
        }
        // An empty source gives true here, while anyMatch gives false.
        return true;
    }

    /** 新的可修改列表. */
    public List<E> toList() {
        List<E> result = new ArrayList<>();
        for (E e : iterable) {
            result.add(e);
        }
        return result;
    }
}
