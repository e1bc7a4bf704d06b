/*
 * Declares the binding for the common-problem layout, holding its RecyclerView and a bindable
 * CommonProblemFragment, plus static factories that inflate or bind
 * R.layout.fragment_common_problem. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which call inflateInternal or ViewDataBinding.bind and
 * cast the result. The subclass provides setFragment.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.feedback.CommonProblemFragment;

public abstract class FragmentCommonProblemBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public CommonProblemFragment mFragment;

    /**
     * Only one view handle is passed in; the subclass keeps the root layout itself.
     */
    public FragmentCommonProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned root is detached and receives no parent layout
        // params.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommonProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentCommonProblemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_common_problem, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCommonProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (FragmentCommonProblemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_common_problem, root, attachToRoot, component);
    }

    public static FragmentCommonProblemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommonProblemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The result is cast, so binding a view from another layout throws ClassCastException.
        return (FragmentCommonProblemBinding) ViewDataBinding.bind(component, view, R.layout.fragment_common_problem);
    }

    /**
     * getFragment returns the last value written to mFragment, whether it came through this setter
     * or a direct write to the public field.
     */
    public abstract void setFragment(@Nullable CommonProblemFragment fragment);

    @Nullable
    public CommonProblemFragment getFragment() {
        return mFragment;
    }
}
