/*
 * Binds the unbind-code dialog to a view model and a fragment. The constructor locates eight
 * views, builds three click listeners with ids 1 to 3 and schedules a full pass. Setters and
 * LiveData callbacks only OR bits into mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits, reads codeSent and, when it is true,
 * countdownSeconds, then sets the send-code text and enabled state. onClick forwards each id to
 * the fragment current at click time.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.bind.EditUnBindCodeDialogFragment;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

import callback.ClickListener;

public class DialogEditUnbindCodeBindingImpl extends DialogEditUnbindCodeBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views fill slots 4 to 7, after the root, send-code, cancel and confirm found by
        // tag in slots 0 to 3. That makes 8 slots in all.
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_title_tip, 5);
        sViewsWithIds.put(R.id.et_vin, 6);
        sViewsWithIds.put(R.id.iv_edit_line, 7);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback41;
    @Nullable
    private final View.OnClickListener mCallback39;
    @Nullable
    private final View.OnClickListener mCallback40;

    public DialogEditUnbindCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogEditUnbindCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes codeSent and slot 1 observes countdownSeconds, the
        // same numbers onFieldChange switches on.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (EditText) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSendCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new ClickListener(this, 3);
        // Ids: 1 is send code, 2 is cancel and 3 is confirm, matched by onClick.
        mCallback39 = new ClickListener(this, 1);
        mCallback40 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside both the 0x17 and 0x15 masks, so a full pass sets the text,
                // the enabled state and the listeners.
                mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((BindCarViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((EditUnBindCodeDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable EditUnBindCodeDialogFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // 0x8 lies outside every mask executeBindings tests, so a new fragment redraws
            // nothing. Clicks pick it up by reading the field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BindCarViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0x17 and 0x15. A new view model therefore causes codeSent to be
            // re-read, its observer to be re-registered, and the text and enabled state to be
            // recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A true result marks the
        // binding for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeSent((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCountdownSeconds((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCodeSent(MutableLiveData<Boolean> ViewModelCodeSent, int fieldId) {
        // Only a change reported with BR._all marks this field dirty. Any other id returns
        // false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountdownSeconds(MutableLiveData<Integer> ViewModelCountdownSeconds, int fieldId) {
        // 0x2 is inside 0x17 but not 0x15, so a countdown change rewrites the text while the
        // enabled state stays as it was.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once so every step of this pass sees the same view model, even if setViewModel
        // runs meanwhile.
        BindCarViewModel viewModel = this.viewModel;
        boolean viewModelCodeSentBooleanValue = false;
        boolean viewModelCodeSentBooleanValueInverse = false;
        String countdownText = null;
        String sendCodeText = null;

        if ((dirtyFlags & 0x17L) != 0) {
            LiveData<Boolean> viewModelCodeSent = null;
            if (viewModel != null) {
                // read viewModel.codeSent
                viewModelCodeSent = viewModel.codeSent;
            }
            updateLiveDataRegistration(0, viewModelCodeSent);
            // safeUnbox turns a missing value into false, so having no view model or an unset
            // codeSent reads as not sent.
            viewModelCodeSentBooleanValue = safeUnbox(viewModelCodeSent != null ? viewModelCodeSent.getValue() : null);
            // 0x40 and 0x20 go into the local copy only, to choose the branch below. They never
            // reach mDirtyFlags.
            if (viewModelCodeSentBooleanValue) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                // read !viewModel.codeSent.getValue()
                viewModelCodeSentBooleanValueInverse = !viewModelCodeSentBooleanValue;
            }
        }
        // Reached only when codeSent is true, so countdownSeconds is registered and observed only
        // from a pass in which a code had been sent.
        if ((dirtyFlags & 0x40L) != 0) {
            LiveData<Integer> viewModelCountdownSeconds = null;
            if (viewModel != null) {
                // read viewModel.countdownSeconds
                viewModelCountdownSeconds = viewModel.countdownSeconds;
            }
            updateLiveDataRegistration(1, viewModelCountdownSeconds);
            Integer viewModelCountdownSecondsGetValue = viewModelCountdownSeconds != null ? viewModelCountdownSeconds.getValue() : null;
            // The integer is passed as the format argument of the countdown string. It may be null
            // when the LiveData holds no value.
            countdownText = tvSendCode.getResources().getString(R.string.string_bind_car_by_phone_get_code_agian, viewModelCountdownSecondsGetValue);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // countdown text once the code was sent, otherwise the plain "get code" text
            sendCodeText = viewModelCodeSentBooleanValue ? countdownText : tvSendCode.getResources().getString(R.string.string_bind_car_phone_get_code);
        }
        // Listeners are attached only on the full-refresh bit. They need no rebind when the
        // fragment changes.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.setDebouncedOnClick(this.tvCancel, mCallback40);
            BindingAdapters.setDebouncedOnClick(this.tvConfirm, mCallback41);
            BindingAdapters.setDebouncedOnClick(this.tvSendCode, mCallback39);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Example: after setViewModel with codeSent true and countdownSeconds 42, bits 0x4 and
            // then 0x40 are set. The countdown string is formatted with 42 and shown here, and the
            // next step disables the button. When codeSent becomes false, the plain get-code
            // string returns and the button is enabled.
            TextViewBindingAdapter.setText(this.tvSendCode, sendCodeText);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.tvSendCode.setEnabled(viewModelCodeSentBooleanValueInverse);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        EditUnBindCodeDialogFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNotNull = false;



        // Any id outside 1 to 3 does nothing.
        if (sourceId == 1) {
            // fragment != null
            fragmentJavaLangObjectNotNull = (fragment) != (null);
            if (fragmentJavaLangObjectNotNull) {


                fragment.requestCode();
            }
        }
        else if (sourceId == 2) {
            // fragment != null
            fragmentJavaLangObjectNotNull = (fragment) != (null);
            if (fragmentJavaLangObjectNotNull) {


                fragment.close();
            }
        }
        else if (sourceId == 3) {
            // fragment != null
            fragmentJavaLangObjectNotNull = (fragment) != (null);
            if (fragmentJavaLangObjectNotNull) {


                fragment.submitCode();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.codeSent
        flag 1 (0x2L): viewModel.countdownSeconds
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): fragment
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.codeSent is false
        flag 6 (0x40L): viewModel.codeSent is true
    flag mapping end*/
}
