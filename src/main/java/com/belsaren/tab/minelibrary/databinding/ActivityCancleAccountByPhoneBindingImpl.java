package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;

/** Binding of activity_cancle_account_by_phone: looks its views up by id; the layout binds no expressions. */
public class ActivityCancleAccountByPhoneBindingImpl extends ActivityCancleAccountByPhoneBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    sViewsWithIds.put(R.id.captcha_input, 1);
    sViewsWithIds.put(R.id.login_password_text, 2);
    sViewsWithIds.put(R.id.back_image, 3);
    sViewsWithIds.put(R.id.get_code_text, 4);
    sViewsWithIds.put(R.id.next_text, 5);
    sViewsWithIds.put(R.id.phone_text, 6);
    sViewsWithIds.put(R.id.title_text, 7);
    sViewsWithIds.put(R.id.first_view, 8);
    sViewsWithIds.put(R.id.second_view, 9);
    }

    private long mDirtyFlags = -1L;

    public ActivityCancleAccountByPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityCancleAccountByPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (View) bindings[8]
        , (View) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.eventListener == variableId) {
            setEventListener((com.belsaren.tab.minelibrary.activity.CancleAccountByPhoneActivity.ConfirmHandler) variable);
            return true;
        }
        if (BR.viewModel == variableId || BR.activityTheme == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.MineCancleAccountByPhoneViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEventListener(@Nullable com.belsaren.tab.minelibrary.activity.CancleAccountByPhoneActivity.ConfirmHandler value) {
        this.eventListener = value;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.MineCancleAccountByPhoneViewModel value) {
        this.viewModel = value;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
