/*
 * Lets a ViewGroup's direct children be walked with a for-each loop in index order; grandchildren
 * are not visited.
 */
package com.tormevex.android.gugu.utils;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.fennemex.collect.AbstractIterator;

import java.util.Iterator;

public class ViewIterable implements Iterable<View> {
    private final ViewGroup viewGroup;

    public ViewIterable(@NonNull ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public Iterator<View> iterator() {
        return new AbstractIterator<View>() {
            // The child count is read once, when the iterator is made, so the walk covers the
            // children present at that moment; for example, 3 children yield indices 0, 1 and 2,
            // and then endOfData().
            final int count = viewGroup.getChildCount();
            int currentIndex = 0;

            @Override
            protected View computeNext() {
                if (count == 0) {
                    return endOfData();
                } else {
                    if (currentIndex == count) {
                        return endOfData();
                    } else {
                        View childAt = viewGroup.getChildAt(currentIndex);
                        currentIndex++;
                        return childAt;
                    }
                }
            }
        };
    }
}
