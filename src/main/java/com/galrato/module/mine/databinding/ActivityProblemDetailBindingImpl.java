/*
 * Keeps a problem-detail screen in step with a ProblemDetailViewModel and sends back-icon clicks
 * to a ProblemDetailActivity. Setters and LiveData change callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock
 * and pushes only the affected values into the views. The view model's problemContent and
 * problemTitle LiveData are registered as local fields 0 and 1, so their changes return through
 * onFieldChange. The click listener is wired once on a full rebind and reads the activity field
 * only when a click arrives.
 */
package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;

import callback.ClickCallback;

public class ActivityProblemDetailBindingImpl extends ActivityProblemDetailBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Created with this binding as its listener and source id 1, and attached to the back icon
     * during a full rebind.
     */
    private final View.OnClickListener mCallback1;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps view ids to slots in the bindings array, so the title bar and its text land in
        // slots 4 and 5, after the root, back icon, name text and solution text in slots 0 to 3.
        sViewsWithIds.put(R.id.cl_title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityProblemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5. The largest index is 5, for the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityProblemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two LiveData registration
        // slots used in executeBindings. The casts must follow the slot order produced by
        // mapBindings.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.backIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.solutionText.setTag(null);
        // Links the root view to this binding so a later lookup on the same root finds it.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Leaves only the full-rebind flag set, so the first executeBindings wires the click
        // listener and reads both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x10 (flag 4) alone already makes every block
                // in executeBindings run. Each mask there (0x1b, 0x19, 0x1a, 0x10) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use. Any bit still set, even one for the
        // activity, means a rebind is pending.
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
        // Routes generic variable ids to the typed setters. An object of the wrong type throws
        // ClassCastException, and an unknown id returns false so the caller knows it was not
        // taken.
        if (DataBindingIds.state == variableId) {
            setActivity((com.galrato.module.mine.ui.feedback.ProblemDetailActivity) variable);
        }
        else if (DataBindingIds.viewModel == variableId) {
            setViewModel((com.galrato.module.mine.viewmodel.ProblemDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.galrato.module.mine.ui.feedback.ProblemDetailActivity Activity) {
        // Flag 2 (0x4) is in none of executeBindings' masks, so a new activity changes no view. It
        // is read when a click arrives.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.state);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.mine.viewmodel.ProblemDetailViewModel ViewModel) {
        // Flag 3 (0x8) lies in both 0x19 and 0x1a. A new view model therefore re-reads
        // problemContent and problemTitle and moves both LiveData registrations to its instances.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(DataBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for problemContent, 1
        // for problemTitle. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSolutionText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNameText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSolutionText(androidx.lifecycle.MutableLiveData<java.lang.String> SolutionText, int fieldId) {
        // Only the DataBindingIds.calibrateStep field id marks the content flag (0x1) and returns
        // true. Any other id leaves the flags untouched.
        if (fieldId == DataBindingIds.calibrateStep) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameText(androidx.lifecycle.MutableLiveData<java.lang.String> NameText, int fieldId) {
        // Same rule for the title, marking flag 1 (0x2).
        if (fieldId == DataBindingIds.calibrateStep) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change that lands while the
            // views update sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> solutionText = null;
        com.galrato.module.mine.viewmodel.ProblemDetailViewModel viewModel = this.viewModel;
        java.lang.String solutionTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> nameText = null;

        // Worked case: after only a title change the flags are 0x2. Then 0x2 & 0x19 is zero, so
        // the content is skipped, and 0x2 & 0x1a is nonzero, so only the title is read and set.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // A null view model gives a null LiveData here, which clears the slot 0
                    // registration and leaves the text null.
                    solutionText = ((viewModel != null) ? viewModel.problemContent : null);
                    updateLiveDataRegistration(0, solutionText);


                    if (solutionText != null) {
                        solutionTextGet = solutionText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    nameText = ((viewModel != null) ? viewModel.problemTitle : null);
                    updateLiveDataRegistration(1, nameText);


                    if (nameText != null) {
                        nameTextGet = nameText.getValue();
                    }
            }
        }
        // The listener is attached only on a full rebind, so later partial passes leave it in
        // place.
        if ((dirtyFlags & 0x10L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.backIcon, mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Uses the value read above, which stays null when the view model, its LiveData or the
            // LiveData's value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.solutionText, solutionTextGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // activity
        com.galrato.module.mine.ui.feedback.ProblemDetailActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;


        // Reading the activity at click time means an activity set after the first rebind still
        // takes effect. With no activity, the click does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.onBackPressed();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.problemContent
        flag 1 (0x2L): viewModel.problemTitle
        flag 2 (0x4L): activity
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
