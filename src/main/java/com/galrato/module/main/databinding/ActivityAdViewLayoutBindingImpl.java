/*
 * Concrete binding for the ad layout. The static viewIdMap gives each of the six views that have
 * ids a slot from 1 to 6, and mapBindings fills an array of 7, with slot 0 holding the root
 * LinearLayout. The private constructor casts those slots into the base class fields. dirtyFlags
 * tracks pending work: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero.
 */
package com.galrato.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galrato.module.main.BR;
import com.galrato.module.main.R;
import com.galrato.module.main.viewmodel.AdViewModel;

public class ActivityAdViewLayoutBindingImpl extends ActivityAdViewLayoutBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slot numbers must match the indexes cast in the private constructor. For example,
        // rl_ad_view_main maps to 1 and becomes rlAdViewMain through bindings[1].
        viewIdMap.put(R.id.rl_ad_view_main, 1);
        viewIdMap.put(R.id.iv_ad_img_view, 2);
        viewIdMap.put(R.id.ll_jump_over, 3);
        viewIdMap.put(R.id.tv_time_view, 4);
        viewIdMap.put(R.id.fl_check_details, 5);
        viewIdMap.put(R.id.ll_bottom_filling, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivityAdViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private ActivityAdViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[5]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root view so later lookups on that view find it.
        // invalidateAll then schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings return true until executeBindings resets
            // it to 0.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((AdViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AdViewModel ViewModel) {
        // Stores the model without calling notifyPropertyChanged or requestRebind, so setting it
        // marks nothing dirty.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags. No view reads from the view model here.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
