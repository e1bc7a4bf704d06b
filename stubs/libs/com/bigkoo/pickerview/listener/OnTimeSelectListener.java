/* Stand-in for Android-PickerView's date callback (com.contrarywind:Android-PickerView is not served). */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
