/* Stand-in for Android-PickerView's custom-layout hook (Android-PickerView is not served). */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
