/*
 * Adapts a run of consecutive integers to the wheel. Item i is minValue + i, shown through an
 * optional String.format pattern and followed by the unit suffix.
 */
package com.tormevex.android.gugu.widget.wheelView;

/**
 * 数字区间 [minValue, maxValue] 的滚轮 Adapter，可带格式和单位（如“年”）
 */
public class NumericWheelAdapter implements WheelViewAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;
    private String numberLab = ""; // 数字后的单位

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setNumberLab(String numberLab) {
        this.numberLab = numberLab;
    }

    @Override
    public int getItemsCount() {
        // The range is inclusive, so 1 to 12 gives 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index;
        return (format != null ? String.format(format, value) : Integer.toString(value)) + numberLab;
    }

    @Override
    public int getMaximumLength() {
        // Returns the character width of the widest value, plus one for a minus sign when minValue
        // is negative, plus the suffix length. For example, -5 to 12 with a one-character suffix
        // gives 2+1+1 = 4. A format pattern is not taken into account.
        int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
        int len = Integer.toString(max).length();
        if (minValue < 0) {
            len++;
        }
        return len + numberLab.length();
    }
}
