/*
 * Finds the captcha-login screen's views by id and passes them to the base class. With no layout
 * variables, every binding hook does nothing and reports no change.
 */
package com.galrato.module.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.login.R;

/**
 * activity_captcha_login has no variables: the binding only finds its views by id.
 */
public class ActivityCaptchaLoginBindingImpl extends ActivityCaptchaLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 follow the order of the base constructor's view parameters, and slot 0 is
        // the root, so mapBindings sizes the array at 4.
        sViewsWithIds.put(R.id.tv_topass, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.main_layout, 3);
    }

    public ActivityCaptchaLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityCaptchaLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Adding, removing or reordering these ids needs the map and these casts changed together;
        // otherwise a view lands in the wrong field or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll is empty here, so this call schedules no binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables there is never anything to flush, so executePendingBindings finds no
        // work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
