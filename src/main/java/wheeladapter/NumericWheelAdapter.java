/*
 * Maps wheel positions to consecutive integers, where position i shows minValue + i.
 */
package wheeladapter;

import com.contrarywind.adapter.WheelAdapter;

/**
 * A wheel over the whole numbers from minValue to maxValue.
 */
public class NumericWheelAdapter implements WheelAdapter {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // For example, 1 to 12 gives 12 - 1 + 1 = 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    public Object getItem(int index) {
        // An index out of range gives 0, not null.
        return index >= 0 && index < getItemsCount() ? minValue + index : 0;
    }

    @Override
    public int indexOf(Object o) {
        // This is the inverse of getItem: with minValue 1, the value 5 sits at index 4. The index
        // is not range-checked.
        return (Integer) o - minValue;
    }
}
