/* Stand-in for Android-PickerView's wheel adapter contract (Android-PickerView is not served). */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
