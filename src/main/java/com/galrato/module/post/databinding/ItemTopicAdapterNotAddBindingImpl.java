/*
 * Binds the row that clears the current topic choice. A PositionClickListener wraps this object,
 * and on click onItemClick asks the view model to clear its selected topic. State lives in a
 * dirty-flag bitmask: setters OR in bits and request a rebind, and executeBindings takes and
 * clears the bits under a lock. Only the full-invalidation bit 0x4 does any work, attaching the
 * debounced click listener to the root. A new view model therefore takes effect because the click
 * reads mViewModel at that moment.
 */
package com.galrato.module.post.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;

import app.listener.PositionClickListener;

public class ItemTopicAdapterNotAddBindingImpl extends ItemTopicAdapterNotAddBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    /**
     * mapBindings fills a one-slot array, with the root layout in slot 0.
     */
    public ItemTopicAdapterNotAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTopicAdapterNotAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to locate the view; setRootTag then stores this binding on the root
        // so the binding can later be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        callback = new PositionClickListener(this, 1);
        // Sets bit 0x4 so the first executeBindings attaches the click listener.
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
        if (com.galrato.module.post.BR.viewModel == variableId) {
            setViewModel((com.galrato.module.post.viewmodel.TopicSelectViewModel) variable);
        }
        else if (com.galrato.module.post.BR.item == variableId) {
            setKeyword((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrato.module.post.viewmodel.TopicSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is never checked in executeBindings, so a new view model changes no views,
            // though hasPendingBindings reports true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galrato.module.post.BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setKeyword(@Nullable java.lang.String Keyword) {
        // No dirty bit and no rebind request, so changing the keyword never triggers a pass.
        this.mKeyword = Keyword;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a setter that runs during binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only after invalidateAll. For example, flags 0x1 from setViewModel give 0x1 &
            // 0x4 == 0 and skip this.
            BindingAdapters.setDebouncedOnClick(this.rootLayout, this.callback);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View viewId) {
        // localize variables for thread safety
        // viewModel
        com.galrato.module.post.viewmodel.TopicSelectViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.clearSelectedTopic();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): keyword
        flag 2 (0x4L): null
    flag mapping end*/
}
