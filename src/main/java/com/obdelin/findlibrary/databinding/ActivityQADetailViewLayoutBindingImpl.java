/*
 * Concrete binding for the Q&A detail layout: it locates sixteen slots besides the root in one
 * pass, passes them to the superclass fields, and treats the included title bar as a child
 * binding. Invalidation, pending checks, the lifecycle owner and rebinds are all passed on to that
 * child, and a whole-object change reported by the child marks this binding dirty. The view model
 * is only stored; executeBindings does no work of its own beyond clearing flags and running the
 * title bar's pending bindings.
 */
package com.obdelin.findlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.BR;

public class ActivityQADetailViewLayoutBindingImpl extends ActivityQADetailViewLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots, indices 0 to 16; the include entry says the root at slot 0 contains
        // view_title_bar_white, whose binding is put into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {3},
            new int[] {com.galrato.basemodule.R.layout.view_title_bar_white});
        // Slot 1, the FrameLayout, is found by tag, so it is absent here; the rest map by id, e.g.
        // R.id.tv_qa_title to slot 4, passed on as titleText, and R.id.iv_user_ful to slot 14,
        // passed on as usefulImage.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_no_data, 2);
        sViewsWithIds.put(R.id.tv_qa_title, 4);
        sViewsWithIds.put(R.id.recycler_title_img_view, 5);
        sViewsWithIds.put(R.id.ll_data_view, 6);
        sViewsWithIds.put(R.id.ll_use_info, 7);
        sViewsWithIds.put(R.id.iv_user_avatar, 8);
        sViewsWithIds.put(R.id.tv_user_name, 9);
        sViewsWithIds.put(R.id.tv_qa_reply_content, 10);
        sViewsWithIds.put(R.id.recycler_reply_img_view, 11);
        sViewsWithIds.put(R.id.tv_qa_create_time, 12);
        sViewsWithIds.put(R.id.ll_user_ful_view, 13);
        sViewsWithIds.put(R.id.iv_user_ful, 14);
        sViewsWithIds.put(R.id.ll_user_less_view, 15);
        sViewsWithIds.put(R.id.iv_user_less, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityQADetailViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityQADetailViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the title bar, which
        // onFieldChange sees as localFieldId 0. Arguments follow the superclass constructor's
        // order, not slot order; for example avatarImage comes from slot 8.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.frameContainer.setTag(null);
        // Registers the child so its changes reach onFieldChange; without this the title bar would
        // never report a change here.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so one call refreshes the whole tree.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here, even when this binding's
        // own flags are 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdelin.findlibrary.model.QaDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdelin.findlibrary.model.QaDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding makes the included title bar observe LiveData with the same owner as this
        // binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true, so a rebind follows;
        // a single-property change returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's pending bindings run in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(titleBar);
    }
    // Pending rebind bits; all set until the constructor calls invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
