/*
 * Concrete binding for the sign-in-list screen that resolves six views and stores two variables
 * but binds no values to the views. The constructor maps the layout into slots, passes five of
 * them to the superclass and requests a full rebind. executeBindings then only clears the dirty
 * flags. The setters just store references, so any use of eventListener or viewModel happens
 * outside this class.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;

public class ActivitySignInListBindingImpl extends ActivitySignInListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0, the root LinearLayout, is not listed here. These five ids fill slots 1 to 5.
        sViewsWithIds.put(R.id.ll_title_bar, 1);
        sViewsWithIds.put(R.id.iv_lastMouth, 2);
        sViewsWithIds.put(R.id.tv_indexMouth, 3);
        sViewsWithIds.put(R.id.iv_nextMouth, 4);
        sViewsWithIds.put(R.id.calendarView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySignInListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySignInListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example,
        // calendarView comes from slot 5 while titleBar comes from slot 1.
        super(bindingComponent, root, 0
            , (com.haibin.calendarview.CalendarView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets the flags to 0x4, so hasPendingBindings reports true until the first
        // executeBindings runs.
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
        if (BR.eventListener == variableId) {
            setEventListener((com.belsaren.tab.minelibrary.activity.SignInListActivity.SignInListClickProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.MineSignInListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.belsaren.tab.minelibrary.activity.SignInListActivity.SignInListClickProxy EventListener) {
        // No dirty flag or rebind follows, so storing a listener changes nothing on screen. A
        // later pass reads nothing from it either.
        this.eventListener = EventListener;
    }
    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.MineSignInListViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change report is declined.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view reads either variable, so a pass only resets the flags to zero, which turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flags; 0x4 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
