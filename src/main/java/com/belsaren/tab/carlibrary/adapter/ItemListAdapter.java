/*
 * Numeric wheel adapter over the range given to the constructor. Its getItem returns the position
 * itself, so position 2 yields 2 whatever the first value is.
 */
package com.belsaren.tab.carlibrary.adapter;

public class ItemListAdapter extends wheeladapter.NumericWheelAdapter {

    private int firstValue;
    private int secondValue;

    public ItemListAdapter(int firstValue, int secondValue) {
        super(firstValue, secondValue);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
    @Override
    public int indexOf(Object object) {
        return super.indexOf(object);
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

}
