/*
 * Declares the typed view fields and the two bindable variables for the post publish layout, plus
 * static inflate and bind factories that cast their result to this type.
 * PostActivityPostPublishBindingImpl implements the abstract setters and reacts to the view
 * model's topic name. Every factory goes through R.layout.post_activity_post_publish and, unless
 * one is given, the default DataBindingComponent.
 */
package com.galrato.module.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.post.R;
import com.galrato.module.post.ui.PublishPostActivity;
import com.galrato.module.post.viewmodel.PublishPostViewModel;

public abstract class PostActivityPostPublishBinding extends ViewDataBinding {
    // fields
    @NonNull
    public final EditText etImageTextPostTitle;
    @NonNull
    public final ImageView ivSelectTopic;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llPostTitle;
    @NonNull
    public final TextView tvTopicName;
    // variables
    @Bindable
    public PublishPostActivity activity;
    /**
     * The subclass reads these fields in executeBindings and in its click callbacks. Assign them
     * through the setters: writing a field directly neither sets a dirty bit nor requests a
     * rebind.
     */
    @Bindable
    public PublishPostViewModel viewModel;

    /**
     * _localFieldCount is how many observables the subclass can register. The view arguments
     * arrive already cast from the mapped bindings array.
     */
    public PostActivityPostPublishBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etImageTextPostTitle
            , ImageView ivSelectTopic
            , LinearLayout llBottom
            , LinearLayout llContent
            , LinearLayout llPostTitle
            , TextView tvTopicName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etImageTextPostTitle = etImageTextPostTitle;
        this.ivSelectTopic = ivSelectTopic;
        this.llBottom = llBottom;
        this.llContent = llContent;
        this.llPostTitle = llPostTitle;
        this.tvTopicName = tvTopicName;
    }

    // variable setters and getters
    public abstract void setActivity(@Nullable PublishPostActivity Activity);

    public abstract void setViewModel(@Nullable PublishPostViewModel ViewModel);

    @Nullable
    public PublishPostActivity getActivity() {
        return activity;
    }

    @Nullable
    public PublishPostViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Inflates with the default DataBindingComponent; root and attachToRoot behave as they do for
     * LayoutInflater.
     */
    @NonNull
    public static PostActivityPostPublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PostActivityPostPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and unattached, so the root's layout params are not resolved against
     * any parent.
     */
    @Deprecated
    @NonNull
    public static PostActivityPostPublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (PostActivityPostPublishBinding) inflateInternal(inflater, R.layout.post_activity_post_publish
                , null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PostActivityPostPublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PostActivityPostPublishBinding) inflateInternal(inflater, R.layout.post_activity_post_publish, root
                , attachToRoot, bindingComponent);
    }

    /**
     * Meant for a view that already holds this layout; it uses the default component.
     */
    public static PostActivityPostPublishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PostActivityPostPublishBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (PostActivityPostPublishBinding) bind(bindingComponent, view
                , R.layout.post_activity_post_publish);
    }
}
