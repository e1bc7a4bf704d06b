/*
 * Implements the account-safety binding. The constructor maps the layout's four views into slots
 * (root 0, the two texts 1 and 2, the title bar 3), creates two PositionClickListener callbacks
 * and calls invalidateAll. executeBindings then attaches those callbacks as debounced clicks on
 * the cancel and change-password texts. A click comes back through onViewClick, which dispatches
 * by source id to whatever view model is current. Dirty flags are read and written under the
 * instance lock, so setters on other threads and the binding pass do not lose bits.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;

import listener.PositionClickListener;

public class ActivityAccountSafeBindingImpl extends ActivityAccountSafeBinding implements listener.PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar is located by id. Slots 1 and 2 come from the binding tags that are
        // cleared below, and slot 0 is the root.
        sViewsWithIds.put(R.id.ll_title_bar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityAccountSafeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSafeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags were only needed to find these views during mapping, so they are cleared once
        // the references are held.
        this.cancelAccountText.setTag(null);
        this.changePassText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        // Each listener's integer is the sourceId it passes back to onViewClick: 2 for the
        // cancel-account text, 1 for the change-password text.
        mCallback1 = new PositionClickListener(this, 1);
        // Sets flags to 0x4 so that the first executeBindings attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The view model is registered under BR.activityTheme. Any id not matched here returns
        // false, so the caller can tell that the variable was not taken.
        if (BR.eventListener == variableId) {
            setEventListener((com.belsaren.tab.minelibrary.activity.AccountSafeActivity.SafeHandler) variable);
        }
        else if (BR.activityTheme == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.MineAccountSafeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.MineAccountSafeViewModel ViewModel) {
        // Marks bit 0x2 and schedules a rebind. executeBindings only acts on 0x4, so the new model
        // reaches clicks through the mViewModel read in onViewClick.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activityTheme);
        super.requestRebind();
    }
    @Override
    public void setEventListener(@Nullable com.belsaren.tab.minelibrary.activity.AccountSafeActivity.SafeHandler EventListener) {
        // Only stores the listener. No dirty bit or rebind follows, and nothing in this class
        // reads it.
        this.mEventListener = EventListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock. A setter that runs during this pass
            // then sets a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x4, so both listeners are set. After only
        // setViewModel the flags are 0x2, so this block is skipped and the listeners already
        // attached stay.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setDebouncedOnClick(this.cancelAccountText, mCallback2);
            BindingAdapters.setDebouncedOnClick(this.changePassText, mCallback1);
        }
    }

    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the model once into a local, so the null check and the call use the same
        // reference. With no model a click does nothing, and ids other than 1 and 2 fall through
        // the switch.
        com.belsaren.tab.minelibrary.model.MineAccountSafeViewModel activityTheme = mViewModel;
        // activityTheme != null
        boolean activityThemeJavaLangObjectNull;
        activityThemeJavaLangObjectNull = (activityTheme) != (null);
        if (activityThemeJavaLangObjectNull) {
            switch(sourceId) {
                case 2: {
                    activityTheme.openCancelAccount();
                    break;
                }
                case 1: {
                    activityTheme.openForgetPassword();
                    break;
                }
            }
        }
    }

    // dirty flag: 0x2L view model set, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
