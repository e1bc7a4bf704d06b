/*
 * Exposes the six views of the save-image layout as typed final fields and holds the
 * PostSaveImgViewModel variable, while ActivityPostSaveImgLayoutBindingImpl supplies setViewModel.
 * Every inflate overload ends in inflateInternal with R.layout.activity_post_save_img_layout, and
 * the shorter overloads first fill in DataBindingUtil's default component. bind casts the result
 * of ViewDataBinding.bind for the same layout id, which in this module reaches
 * DataBinderMapperImpl and its tag check.
 */
package com.galrato.module.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.post.R;
import com.galrato.module.post.viewmodel.PostSaveImgViewModel;

public abstract class ActivityPostSaveImgLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView qrCodeImage;

    @NonNull
    public final ImageView titleImage;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final TextView postTimeText;

    @NonNull
    public final TextView titleDescribeText;

    @NonNull
    public final TextView titleNameText;

    @Bindable
    public PostSaveImgViewModel mViewModel;

    /**
     * The parameter names follow the view ids but the fields use other names, so only the
     * parameter order links them. The Impl passes binding slots 6, 2, 1, 3, 5, 4, which are
     * iv_save_qr_code, iv_title_img, rl_save_post_main_view, tv_save_post_time,
     * tv_save_title_describe and tv_save_title_name.
     */
    public ActivityPostSaveImgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivSaveQrCode, ImageView ivTitleImg, RelativeLayout rlSavePostMainView,
        TextView tvSavePostTime, TextView tvSaveTitleDescribe, TextView tvSaveTitleName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qrCodeImage = ivSaveQrCode;
        this.titleImage = ivTitleImg;
        this.mainLayout = rlSavePostMainView;
        this.postTimeText = tvSavePostTime;
        this.titleDescribeText = tvSaveTitleDescribe;
        this.titleNameText = tvSaveTitleName;
    }

    /**
     * Implemented by the Impl class. The same setter also receives the variable when setVariable
     * is called with BR.viewModel.
     */
    public abstract void setViewModel(@Nullable PostSaveImgViewModel viewModel);

    /**
     * Returns the model as last stored by setViewModel, or null until a model has been set.
     */
    @Nullable
    public PostSaveImgViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPostSaveImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument form, which performs
        // the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPostSaveImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPostSaveImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPostSaveImgLayoutBinding>inflateInternal(inflater, R.layout.activity_post_save_img_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityPostSaveImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivityPostSaveImgLayoutBinding>inflateInternal(inflater, R.layout.activity_post_save_img_layout, null, false, component);
    }

    public static ActivityPostSaveImgLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPostSaveImgLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Fails in the mapper if the view's tag is missing or is not the tag expected for this
        // layout.
        return (ActivityPostSaveImgLayoutBinding)bind(component, view, R.layout.activity_post_save_img_layout);
    }
}
