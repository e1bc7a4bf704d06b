/*
 * Serves list items to the wheel by position. The list is kept as given and not copied, so later
 * changes to it show on the wheel.
 */
package wheeladapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * A wheel over a list of items, shown by their text.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        // An index outside 0..size-1 gives null instead of throwing.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }
}
