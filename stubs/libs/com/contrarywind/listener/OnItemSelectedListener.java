/* Stand-in for Android-PickerView's wheel selection callback (Android-PickerView is not served). */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
