/*
 * Connects the QR login layout's confirm button to the bound activity. The constructor maps three
 * slots, the vehicle image by id at 2 and the confirm button by binding tag at 1, then schedules a
 * first pass. Setting the activity or the view model, or calling invalidateAll, sets mDirtyFlags
 * to -1 and requests a rebind. executeBindings takes and clears the flags and, on -1, attaches a
 * listener that calls dismissLogin on whichever activity is set at click time.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;

/**
 * Binds activity_qr_login: views by id or binding tag, its variables set by the screen.
 */
public class ActivityQrLoginBindingImpl extends ActivityQrLoginBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id; slot 1 is filled from the confirm button's binding tag.
        sViewsWithIds.put(R.id.iv_vehicle, 2);
    }

    private long mDirtyFlags = -1L;

    public ActivityQrLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityQrLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of index order to match the parent's parameters: the image comes
        // from slot 2 and the button from slot 1.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.Button) bindings[1]);
        // Clears the button's binding tag once it has been mapped, then the root's tag.
        confirmButton.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = -1L;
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
        if (BR.activity == variableId) {
            setActivity((com.belsaren.tab.carlibrary.activity.scan.QrLoginActivity) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.carlibrary.model.QrLoginViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActivity(@Nullable com.belsaren.tab.carlibrary.activity.scan.QrLoginActivity activity) {
        this.mActivity = activity;
        // Locked so this write cannot interleave with the read-and-reset in executeBindings.
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.QrLoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each pass on -1 replaces the listener with an equivalent one; because the lambda reads
        // mActivity at click time, a later setActivity does not need a new listener.
        if (dirty == -1L) {
            confirmButton.setOnClickListener(v -> {
                if (mActivity != null) {
                    mActivity.dismissLogin();
                }
            });
        }
    }
}
