/*
 * Declares the abstract binding for fragment_bind_car_select. It exposes three layout containers,
 * a certificate text field, and two bindable variables: a select fragment and the shared view
 * model. The static inflate and bind methods use the default DataBindingComponent, so callers get
 * the generated subclass. That subclass supplies the setters and the row click wiring, and the
 * getters return the protected fields directly.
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
import com.belsaren.tab.carlibrary.activity.bind.BindCarSelectFragment;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

public abstract class FragmentBindCarSelectBinding extends ViewDataBinding {

    /**
     * Target of the subclass's row click listeners. It stays null until setFragment is called.
     */
    @Bindable
    protected BindCarSelectFragment mFragment;

    @Bindable
    protected BindCarViewModel mViewModel;

    /**
     * Final fields, each assigned once from a view the subclass resolves by id.
     */
    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final LinearLayout layoutPhone;

    @NonNull
    public final LinearLayout layoutGse;

    @NonNull
    public final EditText etCertificate;

    /**
     * Argument order matches slots 1 to 4 in the subclass's id table.
     */
    protected FragmentBindCarSelectBinding(Object bindingComponent, View rootView, int localFieldCount, LinearLayout layoutContent, LinearLayout layoutPhone, LinearLayout layoutGse, EditText etCertificate) {
        super(bindingComponent, rootView, localFieldCount);
        this.layoutContent = layoutContent;
        this.layoutPhone = layoutPhone;
        this.layoutGse = layoutGse;
        this.etCertificate = etCertificate;
    }

    /**
     * The subclass implements this as a plain store with no rebind.
     */
    public abstract void setFragment(@Nullable BindCarSelectFragment fragment);

    @Nullable
    public BindCarSelectFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable BindCarViewModel viewModel);

    @Nullable
    public BindCarViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBindCarSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root. root may be null.
        return ViewDataBinding.<FragmentBindCarSelectBinding>inflateInternal(inflater, R.layout.fragment_bind_car_select, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBindCarSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent; the view is never attached.
        return inflate(inflater, null, false);
    }

    public static FragmentBindCarSelectBinding bind(@NonNull View view) {
        // Binds to a view already inflated from fragment_bind_car_select.
        return (FragmentBindCarSelectBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_bind_car_select);
    }
}
