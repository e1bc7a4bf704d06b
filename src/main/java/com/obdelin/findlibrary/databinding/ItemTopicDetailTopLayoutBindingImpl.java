/*
 * Concrete header binding. The constructor finds the six tagged views with mapBindings in a
 * seven-slot array, where slot 0 is the root. It passes them to the base class in that class's
 * field order and then marks itself dirty. The layout has no variables, so setVariable rejects
 * every id and executeBindings only clears mDirtyFlags.
 */
package com.obdelin.findlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdelin.findlibrary.R;

/**
 * Concrete binding for the topic header. No expressions, so executeBindings only clears the dirty
 * flag.
 */
public class ItemTopicDetailTopLayoutBindingImpl extends ItemTopicDetailTopLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These are the views' slot numbers: icon 1, name 2, subtitle 3, participate count 4, read
        // count 5, hot 6.
        sViewsWithIds.put(R.id.iv_topic_icon, 1);
        sViewsWithIds.put(R.id.tv_topic_name, 2);
        sViewsWithIds.put(R.id.tv_topic_subtitle, 3);
        sViewsWithIds.put(R.id.tv_topic_participate_num, 4);
        sViewsWithIds.put(R.id.tv_topic_read_num, 5);
        sViewsWithIds.put(R.id.tv_topic_hot, 6);
    }

    public ItemTopicDetailTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTopicDetailTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to the base constructor's order: icon, participate, read, hot,
        // name, subtitle. For example, readText gets bindings[5], which is the view with id
        // tv_topic_read_num.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit is enough to keep hasPendingBindings true until the scheduled
                // executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
