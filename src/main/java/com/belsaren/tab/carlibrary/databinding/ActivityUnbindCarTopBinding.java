/*
 * Holds the views of the activity_unbind_car_top layout: three step labels and the two views
 * between them. The static inflate and bind methods go through the default data binding component,
 * which builds the concrete binding and fills these fields.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.belsaren.tab.carlibrary.R;

public abstract class ActivityUnbindCarTopBinding extends ViewDataBinding {

    @NonNull
    public final TextView step1;

    @NonNull
    public final View view12;

    @NonNull
    public final TextView step2;

    @NonNull
    public final View view23;

    @NonNull
    public final TextView step3;

    /**
     * The binding's views arrive here already looked up by the concrete binding, which also passes
     * localFieldCount (0, as it observes nothing).
     */
    protected ActivityUnbindCarTopBinding(Object bindingComponent, View rootView, int localFieldCount, TextView step1, View view12, TextView step2, View view23, TextView step3) {
        super(bindingComponent, rootView, localFieldCount);
        this.step1 = step1;
        this.view12 = view12;
        this.step2 = step2;
        this.view23 = view23;
        this.step3 = step3;
    }

    @NonNull
    public static ActivityUnbindCarTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityUnbindCarTopBinding>inflateInternal(inflater, R.layout.activity_unbind_car_top, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnbindCarTopBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the caller must place the binding's root view into
        // its own hierarchy.
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of an activity_unbind_car_top inflation, since that layout id
     * decides which binding the library creates and casts here.
     */
    public static ActivityUnbindCarTopBinding bind(@NonNull View view) {
        return (ActivityUnbindCarTopBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_unbind_car_top);
    }
}
