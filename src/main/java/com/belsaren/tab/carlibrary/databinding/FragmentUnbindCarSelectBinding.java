/*
 * Base binding for fragment_unbind_car_select. It holds two LinearLayouts, the unbind-code
 * EditText and two variables, a fragment and a BindCarViewModel. The subclass implements the
 * setters and wires click handlers on rows of the layout. The static inflate and bind methods
 * resolve the layout id through ViewDataBinding with the default component and cast the result.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.bind.UnBindCarSelectFragment;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

public abstract class FragmentUnbindCarSelectBinding extends ViewDataBinding {

    /**
     * Read by the subclass's click listeners when a row is tapped, so whatever is stored here at
     * click time receives the call.
     */
    @Bindable
    protected UnBindCarSelectFragment mFragment;

    @Bindable
    protected BindCarViewModel mViewModel;

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final LinearLayout layoutCertificate;

    /**
     * Exposed as a field so the owning code can read the typed code directly; the subclass's
     * binding pass never writes to it.
     */
    @NonNull
    public final EditText etUnbindCode;

    /**
     * Views arrive already found by the subclass; this constructor stores them and nothing else.
     */
    protected FragmentUnbindCarSelectBinding(Object bindingComponent, View rootView, int localFieldCount, LinearLayout layoutRoot, LinearLayout layoutCertificate, EditText etUnbindCode) {
        super(bindingComponent, rootView, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.layoutCertificate = layoutCertificate;
        this.etUnbindCode = etUnbindCode;
    }

    public abstract void setFragment(@Nullable UnBindCarSelectFragment fragment);

    @Nullable
    public UnBindCarSelectFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable BindCarViewModel viewModel);

    @Nullable
    public BindCarViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentUnbindCarSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentUnbindCarSelectBinding>inflateInternal(inflater, R.layout.fragment_unbind_car_select, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUnbindCarSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with no parent and attachToRoot false.
        return inflate(inflater, null, false);
    }

    public static FragmentUnbindCarSelectBinding bind(@NonNull View view) {
        return (FragmentUnbindCarSelectBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_unbind_car_select);
    }
}
