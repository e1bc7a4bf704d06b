/*
 * Concrete binding for activity_repair. It maps 12 views and creates three ClickHandler listeners
 * with source ids 1 to 3, and each click comes back through _internalCallbackOnClick to whatever
 * eventListener is current. The dirty bits are 0x1, set by setEventListener, and 0x4, set by
 * invalidateAll. executeBindings attaches the click listeners only when 0x4 is set, which happens
 * through the constructor's invalidateAll. setViewModel only stores its value and sets no bit.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.repair.RepairMainActivity;
import com.galrato.module.service.viewmodel.RepairViewModel;

import callback.ClickHandler;

public class ActivityRepairBindingImpl extends ActivityRepairBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only views that carry no binding expression are listed here, in slots 4 to 11. Slots 0
        // to 3 are the root and the three clickable views, which mapBindings fills without this
        // table.
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_headimg, 5);
        sViewsWithIds.put(R.id.ll_info, 6);
        sViewsWithIds.put(R.id.car_type, 7);
        sViewsWithIds.put(R.id.car_vin, 8);
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.tv_content, 10);
        sViewsWithIds.put(R.id.tv_tip, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // click listeners, identified by their source id
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityRepairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRepairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. For
        // example, bindings[3] becomes btnAdd, bindings[1] ivBack and bindings[4] tvTitle.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            );
        // Clears the tags of the three clickable views that mapBindings located.
        this.btnAdd.setTag(null);
        this.clBtnAdd.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The integer is the source id that _internalCallbackOnClick switches on. executeBindings
        // attaches id 1 to ivBack, id 2 to clBtnAdd and id 3 to btnAdd.
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // Must come after the callbacks are created, because the rebind it requests uses them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any other bits with 0x4, the only bit executeBindings tests.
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
        // BR ids are matched in turn. A value of the wrong type throws ClassCastException in the
        // cast.
        if (BR.eventListener == variableId) {
            setEventListener((RepairMainActivity.RepairClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((RepairViewModel) variable);
        }
        else {
            // An unknown id returns false, which tells the caller this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable RepairMainActivity.RepairClickHandler eventListener) {
        this.eventListener = eventListener;
        synchronized(this) {
            // This sets bit 0x1, but executeBindings acts only on 0x4, so the requested rebind
            // attaches nothing. A new listener still takes effect because clicks read the field
            // each time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change observers of this binding that eventListener has changed.
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RepairViewModel viewModel) {
        // Only the field is written. The binding is not marked dirty, nothing is notified and no
        // rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set while bindings run are
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Example: after only setEventListener, dirtyFlags is 0x1, the test gives 0x1 & 0x4 =
            // 0, and no listener is touched.
            if ((dirtyFlags & 0x4L) != 0) {
                // btnAdd (id 3) and the container clBtnAdd (id 2) both end in onMaintenanceClick,
                // and ivBack (id 1) ends in onBackClick.
                BindingAdapters.setDebouncedOnClick(this.btnAdd, this.mCallback3);
                BindingAdapters.setDebouncedOnClick(this.clBtnAdd, this.mCallback2);
                BindingAdapters.setDebouncedOnClick(this.ivBack, this.mCallback1);
            }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // eventListener
        RepairMainActivity.RepairClickHandler eventListener = this.eventListener;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;



        // With a null listener every case does nothing. An id outside 1 to 3 matches no case and
        // is ignored.
        switch(sourceId) {
            case 2: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.onMaintenanceClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.onMaintenanceClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.onBackClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
