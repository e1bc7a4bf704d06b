/*
 * Implements the APA control binding: it locates the views of fragment_apa_control, attaches four
 * click listeners once, and forwards each tap to the current ApaControlClickHandler. No LiveData
 * or observable is tracked, so executeBindings does work only on the invalidate-all pass that
 * attaches the listeners. The handler is read at click time rather than bound into views, so
 * replacing it through setListener or setVariable needs no view updates. A tap made while no
 * handler is set is ignored.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickHandler;
import com.galrato.basemodule.ui.view.ClickBindingAdapter;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;

public class FragmentApaControlBindingImpl extends FragmentApaControlBinding implements ClickHandler.ClickCallback {

    /**
     * Slots 5 to 16 hold views that have ids but no bound expressions; slots 0 to 4 are the root,
     * the back icon, the switch and the two authorize titles, whose tags the constructor clears.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_edit, 7);
        sViewsWithIds.put(R.id.cl_content, 8);
        sViewsWithIds.put(R.id.iv_home_vehicle, 9);
        sViewsWithIds.put(R.id.tvState, 10);
        sViewsWithIds.put(R.id.tvTip, 11);
        sViewsWithIds.put(R.id.switchCL, 12);
        sViewsWithIds.put(R.id.tv_ignition, 13);
        sViewsWithIds.put(R.id.iv_ignition_line, 14);
        sViewsWithIds.put(R.id.iv_authorize_acount_forward, 15);
        sViewsWithIds.put(R.id.iv_authorize_acount_forward1, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // 0x1: listener, 0x2: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * The 17 slots cover indices 0 to 16 used below.
     */
    public FragmentApaControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentApaControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to handle; argument order must match
        // the base constructor, for example bindings[8] becomes contentLayout and bindings[5]
        // titleLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backIcon.setTag(null);
        this.ignitionSwitch.setTag(null);
        this.authorizeTitleView.setTag(null);
        this.authorizeSecondTitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Replaces the all-ones start value with 0x2, so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // The handler is registered under the BR.eventListener id; any other id returns false.
        if (BR.eventListener == variableId) {
            setListener((com.galrato.module.service.ui.rpa.ApaControlFragment.ApaControlClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.galrato.module.service.ui.rpa.ApaControlFragment.ApaControlClickHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Setting 0x1 marks the binding pending, but no view depends on the handler, so the
            // next pass changes nothing; taps pick up the new handler directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding observes no fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped out under the lock so that a setter running at the same time is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are fixed objects, so they are attached once per invalidate-all rather
        // than on every pass.
        if ((dirtyFlags & 0x2L) != 0) {
            ClickBindingAdapter.setOnClick(this.backIcon, mCallback1);
            ClickBindingAdapter.setOnClick(this.ignitionSwitch, mCallback2);
            ClickBindingAdapter.setOnClick(this.authorizeTitleView, mCallback3);
            ClickBindingAdapter.setOnClick(this.authorizeSecondTitleView, mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnViewClick(int sourceId , View callbackArg_0) {
        // listener
        com.galrato.module.service.ui.rpa.ApaControlFragment.ApaControlClickHandler listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // A tap with no handler set does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            // Back and switch taps pass the clicked view to the handler; taps on the first and
            // second authorize titles call onVehicleRealClick and onMessagesClick with no
            // arguments.
            switch(sourceId) {
                case 4: {
                    // listener.onMessagesClick()
                    listener.onMessagesClick();
                    break;
                }
                case 3: {
                    // listener.onVehicleRealClick()
                    listener.onVehicleRealClick();
                    break;
                }
                case 2: {
                    // listener.onSwitchClick(callbackArg_0)
                    listener.onSwitchClick(callbackArg_0);
                    break;
                }
                case 1: {
                    // listener.onBackClick(callbackArg_0)
                    listener.onBackClick(callbackArg_0);
                    break;
                }
            }
        }
    }
}
