/*
 * Implements the unbind-car binding: it maps the layout's views into nine slots, attaches two
 * click listeners on a full invalidation, and sends their clicks to the current UnBindCarActivity.
 * The layout observes no LiveData, so the only dirty bits are 0x1 from setActivity and 0x4 from
 * invalidateAll, and executeBindings acts only on 0x4. The view model is stored but never read by
 * this class.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.bind.UnBindCarActivity;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

import callback.ClickListener;

public class ActivityUnbindCarBindingImpl extends ActivityUnbindCarBinding implements ClickListener.ClickHandler {
    
    @Nullable
    private static final IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludedLayouts = null;
        
        sViewsWithIds = new SparseIntArray();
        // Id-only views; each value is the view's slot in the bindings array, after slot 0 for the
        // root and slots 1 and 2 for backImage and submitButton.
        sViewsWithIds.put(R.id.merge_cl_title, 3);
        sViewsWithIds.put(R.id.merge_tv_title, 4);
        sViewsWithIds.put(R.id.stepviews, 5);
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.bottom, 7);
        sViewsWithIds.put(R.id.tv_hint, 8);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener submitClickListener;

    public ActivityUnbindCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 is the root, 1 and 2 the clickable views, 3 to 8 the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludedLayouts, sViewsWithIds));
    }

    private ActivityUnbindCarBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // Zero local fields, so no LiveData is registered and onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.fragment.app.FragmentContainerView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (com.belsaren.tab.carlibrary.view.UnBindStepView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears tags on the root and the two bound views; setRootTag then links the root back to
        // this binding.
        this.rootLayout.setTag(null);
        this.backImage.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new ClickListener(this, 1);
        // Ids 1 and 2 pick the case in handleCallback: 1 for the back image, 2 for the submit
        // button.
        submitClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setActivity(@Nullable UnBindCarActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x1 is not tested in executeBindings; the listeners read mActivity when clicked,
            // so this rebind changes no view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BindCarViewModel ViewModel) {
        // Only stores the reference: no dirty bit, property notification or rebind follows.
        this.mViewModel = ViewModel;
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the one bit executeBindings acts on, so a full invalidation is what attaches
            // the click listeners.
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields no field change can require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false without changing anything.
        if (BR.activity == variableId) {
            setActivity((com.belsaren.tab.carlibrary.activity.bind.UnBindCarActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.carlibrary.model.BindCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so bits set during this pass are kept for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setOnClick(this.backImage, backClickListener);
            BindingAdapters.setOnClick(this.submitButton, submitClickListener);
        }
    }

    @Override
    public final void handleCallback(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.belsaren.tab.carlibrary.activity.bind.UnBindCarActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // mActivity was read once above, so both cases use the same activity even if setActivity
        // runs meanwhile; a null activity or any other id does nothing.
        switch(sourceId) {
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.goBack();
                }
                break;
            }
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // A submit-button click only asks the activity to show its hotline dialog.
                    activity.showHotlineDialog();
                }
                break;
            }
        }
    }
}
