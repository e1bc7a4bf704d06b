/*
 * Implements the BLE control binding: it maps the layout's views into a bindings array, then wires
 * a debounced click on `btnBleAction`. Clicks pass through a `ClickListener` back into `onClick`,
 * which forwards them to whichever `ControlClickHandler` was set through `setFragment` or
 * `setVariable`. Nothing is observed, and only the invalidate bit makes `executeBindings` do any
 * work.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.fragment.BleControlFragment;
import com.belsaren.tab.carlibrary.model.BleControlViewModel;

import callback.ClickListener;

import me.relex.circleindicator.CircleIndicator;

public class FragmentBleControlBindingImpl extends FragmentBleControlBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 hold views that only need capturing by id; slots 0 and 1 are the root
        // layout and the action text.
        sViewsWithIds.put(R.id.cl_ble_control, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.cl_ble_connect, 4);
        sViewsWithIds.put(R.id.iv_ble_status, 5);
        sViewsWithIds.put(R.id.indicator_ble, 6);
    }

    /**
     * Starting at -1 marks everything dirty, but the constructor's `invalidateAll` resets it to
     * 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentBleControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private FragmentBleControlBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields, since nothing here is observed, which is also why `onFieldChange`
        // always returns false.
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[2], (CircleIndicator) bindings[6], (ImageView) bindings[5], (RecyclerView) bindings[3], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnBleAction.setTag(null);
        setRootTag(view);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x4 invalidate bit installs the listener, so `setFragment`'s 0x1 bit changes no
        // view; this still works because `onClick` reads `mFragment` at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached through the base module's debounced adapter rather than
            // `setOnClickListener` directly.
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnBleAction, mCallback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Both variable ids route to the same setter, so a handler passed under either name
            // lands in `mFragment`.
            if (BR.fragment == variableId || BR.handler == variableId) { // BleControlFragment hands its click handler in as handler
                setFragment((BleControlFragment.ControlClickHandler) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((BleControlViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable BleControlFragment.ControlClickHandler Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 falls outside the 0x4 mask tested in `executeBindings`, so the rebind it
            // requests changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BleControlViewModel ViewModel) {
        // The view model is only stored: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int lambdaVar, View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        BleControlFragment.ControlClickHandler fragment = mFragment;



        // The handler is read at click time, so clicks arriving before `setFragment`, or after it
        // was set to null, do nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            // Every click that reaches this point comes from `btnBleAction`, the only view given
            // this callback, so the listener id is not checked.
            fragment.onBleStateTextClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
