/*
 * Declares the binding type for activity_my_ble_bluetooth, with static methods that inflate that
 * layout or bind an existing view through the default binding component; it holds no view fields
 * or variables.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.belsaren.tab.carlibrary.R;

public abstract class ActivityMyBleBluetoothBinding extends ViewDataBinding {

    protected ActivityMyBleBluetoothBinding(Object bindingComponent, View rootView, int localFieldCount) {
        super(bindingComponent, rootView, localFieldCount);
    }

    @NonNull
    public static ActivityMyBleBluetoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityMyBleBluetoothBinding>inflateInternal(inflater, R.layout.activity_my_ble_bluetooth, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyBleBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToRoot false.
        return inflate(inflater, null, false);
    }

    public static ActivityMyBleBluetoothBinding bind(@NonNull View view) {
        // Expects a view inflated from activity_my_ble_bluetooth and casts the binding found for
        // it.
        return (ActivityMyBleBluetoothBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_my_ble_bluetooth);
    }
}
