/*
 * Wires the plug-in layout's views to a click handler. The constructor maps six slots, four by id
 * and the close button by its binding tag, then schedules a first pass. Every setter and
 * invalidateAll set mDirtyFlags to -1 and request a rebind. executeBindings takes and clears the
 * flags under the lock and, on -1, attaches click listeners to the close button, the keep-time row
 * and the keep-warm switch. Each listener forwards to whatever handler is set when the click
 * happens.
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
 * Binds activity_plug_in: views by id or binding tag, its variables set by the screen.
 */
public class ActivityPlugInBindingImpl extends ActivityPlugInBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 has no entry here, so mapBindings fills it with the close button found by its
        // binding tag rather than by id.
        sViewsWithIds.put(R.id.keep_warm_switch, 2);
        sViewsWithIds.put(R.id.keep_warm_label, 3);
        sViewsWithIds.put(R.id.keep_time_row, 4);
        sViewsWithIds.put(R.id.confirm_button, 5);
    }

    /**
     * Only two values occur: -1 while a pass is pending and 0 after executeBindings has taken the
     * flags.
     */
    private long mDirtyFlags = -1L;

    public ActivityPlugInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityPlugInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.CheckBox) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.widget.Button) bindings[5]);
        // Clears the binding tag that was used to find the close button; the root's tag is cleared
        // next.
        closeButton.setTag(null);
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
        // Dispatches by generated variable id; any other id returns false so the caller can tell
        // the variable does not belong to this layout.
        if (BR.handler == variableId) {
            setHandler((com.belsaren.tab.carlibrary.activity.plugin.PlugInActivity.ClickHandler) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.carlibrary.model.VehicleChargeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setHandler(@Nullable com.belsaren.tab.carlibrary.activity.plugin.PlugInActivity.ClickHandler handler) {
        this.mHandler = handler;
        // The write is locked because executeBindings reads and resets the same field under this
        // lock.
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        // Notifies observers of this binding that the handler property changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.VehicleChargeViewModel viewModel) {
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
        // Copying and resetting in one locked step means a setter that runs during this pass sets
        // -1 again and schedules another pass instead of being lost.
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When dirty is 0 the listeners already in place are kept unchanged.
        if (dirty == -1L) {
            // The lambda reads mHandler at click time, so a later setHandler also reaches
            // listeners attached earlier; a null handler makes the click do nothing.
            closeButton.setOnClickListener(v -> {
                if (mHandler != null) {
                    mHandler.onCloseClick();
                }
            });
            keepTimeRow.setOnClickListener(v -> {
                if (mHandler != null) {
                    mHandler.onPlugInClick();
                }
            });
            keepWarmSwitch.setOnClickListener(v -> {
                if (mHandler != null) {
                    // A CheckBox flips its state before its click listener runs, so isChecked()
                    // gives the new value; for example, clicking an unchecked switch once passes
                    // true.
                    mHandler.onPlugInToggled(keepWarmSwitch, keepWarmSwitch.isChecked());
                }
            });
        }
    }
}
