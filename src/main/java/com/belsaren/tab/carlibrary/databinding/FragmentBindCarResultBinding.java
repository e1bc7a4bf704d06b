/*
 * Declares the abstract binding for fragment_bind_car_result. It exposes eight id-bearing views,
 * two bindable variables (a result fragment and the shared view model) and static factories. The
 * views are a content container, layouts named pending, success and fail, and their text views;
 * nothing here chooses which one is visible. The inflate and bind methods use the default
 * DataBindingComponent, so callers get the generated subclass that wires the click targets.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.bind.BindCarResultFragment;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

public abstract class FragmentBindCarResultBinding extends ViewDataBinding {

    /**
     * The fragment whose methods the subclass's click listeners call. It stays null until
     * setFragment runs.
     */
    @Bindable
    protected BindCarResultFragment mFragment;

    @Bindable
    protected BindCarViewModel mViewModel;

    /**
     * Final and non-null: each of these views is assigned once in the constructor from views the
     * subclass has already resolved.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout layoutPending;

    @NonNull
    public final LinearLayout layoutSuccess;

    @NonNull
    public final TextView tvSuccessTitle;

    @NonNull
    public final TextView btnSuccessAction;

    @NonNull
    public final LinearLayout layoutFail;

    @NonNull
    public final TextView tvFailTitle;

    @NonNull
    public final TextView tvFailReason;

    /**
     * Parameter order must match the slot order the subclass casts from, slots 1 to 8.
     * localFieldCount is the number of observable fields the base class tracks.
     */
    protected FragmentBindCarResultBinding(Object bindingComponent, View rootView, int localFieldCount, LinearLayout contentLayout, LinearLayout layoutPending, LinearLayout layoutSuccess, TextView tvSuccessTitle, TextView btnSuccessAction, LinearLayout layoutFail, TextView tvFailTitle, TextView tvFailReason) {
        super(bindingComponent, rootView, localFieldCount);
        this.contentLayout = contentLayout;
        this.layoutPending = layoutPending;
        this.layoutSuccess = layoutSuccess;
        this.tvSuccessTitle = tvSuccessTitle;
        this.btnSuccessAction = btnSuccessAction;
        this.layoutFail = layoutFail;
        this.tvFailTitle = tvFailTitle;
        this.tvFailReason = tvFailReason;
    }

    /**
     * Abstract so the subclass controls storage. The shown subclass stores the value without
     * requesting a rebind.
     */
    public abstract void setFragment(@Nullable BindCarResultFragment fragment);

    @Nullable
    public BindCarResultFragment getFragment() {
        return mFragment;
    }

    /**
     * Implemented as a plain store; no listener in the subclass reads the view model.
     */
    public abstract void setViewModel(@Nullable BindCarViewModel viewModel);

    @Nullable
    public BindCarViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBindCarResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_bind_car_result. With attachToRoot false, root only supplies layout
        // params.
        return ViewDataBinding.<FragmentBindCarResultBinding>inflateInternal(inflater, R.layout.fragment_bind_car_result, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBindCarResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static FragmentBindCarResultBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_bind_car_result instead of inflating one.
        return (FragmentBindCarResultBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_bind_car_result);
    }
}
