/*
 * Declares the view fields and two bindable variables for the activity_problem_detail layout,
 * together with the static factories that create its binding. The inflate variants inflate that
 * layout through ViewDataBinding.inflateInternal. The bind variants attach to a view that is
 * already inflated. Both cast the result to this type, and setActivity and setViewModel are left
 * for a concrete subclass to implement.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.feedback.ProblemDetailActivity;
import com.galrato.module.mine.viewmodel.ProblemDetailViewModel;

/**
 * A concrete subclass supplies the two setters; the getters here only return the public fields.
 */
public abstract class ActivityProblemDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView solutionText;

    @NonNull
    public final TextView titleText;

    /**
     * Public and not final; getActivity returns it, and it stays null until a value is stored.
     */
    @Bindable
    public ProblemDetailActivity activity;

    @Bindable
    public ProblemDetailViewModel viewModel;

    public ActivityProblemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTitle,
            ImageView ivBack, TextView tvName, TextView tvSolution, TextView tvTitle) {
        // _localFieldCount is passed to ViewDataBinding unchanged, and each view argument is kept
        // in the matching final field below.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = clTitle;
        this.backIcon = ivBack;
        this.nameText = tvName;
        this.solutionText = tvSolution;
        this.titleText = tvTitle;
    }

    public abstract void setActivity(@Nullable ProblemDetailActivity activity);

    @Nullable
    public ProblemDetailActivity getActivity() {
        return activity;
    }

    public abstract void setViewModel(@Nullable ProblemDetailViewModel viewModel);

    @Nullable
    public ProblemDetailViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal creates the binding class registered for
        // R.layout.activity_problem_detail.
        return (ActivityProblemDetailBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_problem_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return (ActivityProblemDetailBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_problem_detail, null, false, component);
    }

    public static ActivityProblemDetailBinding bind(@NonNull View view) {
        // The view must come from activity_problem_detail for the cast in the two-argument bind to
        // hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProblemDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityProblemDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_problem_detail);
    }
}
