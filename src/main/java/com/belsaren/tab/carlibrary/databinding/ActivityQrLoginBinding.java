/*
 * Holds the vehicle image and the confirm button of the QR login layout as final fields, together
 * with two bindable variables, the login activity and its view model; each variable has a getter
 * here and a setter left to the subclass.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the activity_qr_login layout: the views its screen uses and its variables.
 */
public abstract class ActivityQrLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivVehicle;

    @NonNull
    public final android.widget.Button confirmButton;

    /**
     * Read by the confirm button's listener at each click; while it is null, a click does nothing.
     */
    @Bindable
    protected com.belsaren.tab.carlibrary.activity.scan.QrLoginActivity mActivity;

    @Bindable
    protected com.belsaren.tab.carlibrary.model.QrLoginViewModel mViewModel;

    /**
     * Takes the image before the button, although the subclass holds them in slots 2 and 1.
     */
    protected ActivityQrLoginBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivVehicle, android.widget.Button confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.ivVehicle = ivVehicle;
        this.confirmButton = confirmButton;
    }

    public abstract void setActivity(@Nullable com.belsaren.tab.carlibrary.activity.scan.QrLoginActivity activity);

    @Nullable
    public com.belsaren.tab.carlibrary.activity.scan.QrLoginActivity getActivity() {
        return mActivity;
    }

    public abstract void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.QrLoginViewModel viewModel);

    @Nullable
    public com.belsaren.tab.carlibrary.model.QrLoginViewModel getViewModel() {
        return mViewModel;
    }
}
