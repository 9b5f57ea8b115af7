/*
 * Adapts an array to the wheel, showing each element by its toString. An out-of-range index gives
 * null, and the wheel skips null items when drawing.
 */
package com.tormevex.android.gugu.widget.wheelView;

/**
 * 以数组为数据的滚轮 Adapter
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private final T[] items;

    public ArrayWheelAdapter(T[] items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= items.length) {
            return null;
        }
        return items[index].toString();
    }

    @Override
    public int getMaximumLength() {
        // Counts characters, not pixels. Each element must be non-null, because toString is called
        // on it.
        int max = 0;
        for (T item : items) {
            max = Math.max(max, item.toString().length());
        }
        return max;
    }
}
