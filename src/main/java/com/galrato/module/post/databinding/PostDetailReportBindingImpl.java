/*
 * Drives the report form by showing the view model's selected type name in currentText and wiring
 * a debounced click on the title row to loadReportTypes. The typeName ObservableField is
 * registered as local field 0. Its change notifications therefore come back through onFieldChange,
 * set bit 0x1 and request a rebind without any call to setViewModel. Bit 0x2 marks a new view
 * model and 0x4 a full rebind. executeBindings copies and clears the bits, re-registers the field
 * and sets the text on any of the three bits, and attaches the click only on 0x4.
 */
package com.galrato.module.post.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.post.R;

import app.listener.PositionClickListener;

public class PostDetailReportBindingImpl extends PostDetailReportBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_title, 3);
        sViewsWithIds.put(R.id.et_description, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRoot;
    @NonNull
    private final android.widget.RelativeLayout mTitleLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    private long mDirtyFlags = -1L;

    public PostDetailReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5; slots 0 to 2 are the root, the clickable title layout and the current
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PostDetailReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the typeName observable; slots 4, 3, 5 and 2 fill description,
        // titleLayout, recyclerView and currentText in that order.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitleLayout = (android.widget.RelativeLayout) bindings[1];
        this.mTitleLayout.setTag(null);
        // Only the views that carry a binding tag have it cleared; the id-only views are left as
        // they are.
        this.currentText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.galrato.module.post.BR.viewModel == variableId) {
            setViewModel((com.galrato.module.post.viewmodel.PostReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the typeName field registered in executeBindings.
                return onViewModelTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelField, int fieldId) {
        // Only the allFields notification marks the text dirty; any other id returns false and
        // causes no rebind.
        if (fieldId == com.galrato.module.post.BR.allFields) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.galrato.module.post.viewmodel.PostReportViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.galrato.module.post.BR.viewModel);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        com.galrato.module.post.viewmodel.PostReportViewModel viewModel = this.viewModel;
         // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.loadReportTypes();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrato.module.post.viewmodel.PostReportViewModel viewModel = this.viewModel;
         // viewModel.typeName != null ? viewModel.typeName.get() : null
        java.lang.String viewModelTypeNameJavaLangObjectNullViewModelTypeNameGet = null;
         // viewModel != null ? viewModel.typeName : null
        androidx.databinding.ObservableField<java.lang.String> viewModelTypeName = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.typeName
                viewModelTypeName = viewModel.getTypeName();
            }
            // Runs on every content pass, so the listener follows the current field when the view
            // model or its field is replaced.
            updateRegistration(0, viewModelTypeName);

            // Example: typeName holding "Spam" sets currentText to "Spam"; a null view model or a
            // null field sets the text to null.
            if (viewModelTypeName != null) {
                // read viewModel.typeName.get()
                viewModelTypeNameJavaLangObjectNullViewModelTypeNameGet = viewModelTypeName.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached to mTitleLayout (slot 1), not the public titleLayout (slot 3), and only on
            // a full rebind.
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.mTitleLayout, mCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentText, viewModelTypeNameJavaLangObjectNullViewModelTypeNameGet);
        }
    }
}
