/*
 * Drives the edit-code dialog from a BindCarByPhoneViewModel and an EditCodeDialogFragment. The
 * view model's codeSent LiveData controls the code text view. While it is false, the view shows
 * the get-code string and stays enabled. Once it is true, the view is disabled and shows the
 * get-code-again string formatted with countdownSeconds. Setters and LiveData changes set bits in
 * mDirtyFlags. executeBindings takes them, re-registers the LiveData it reads in slots 0 and 1,
 * and updates only the affected views. Clicks on cancel, confirm and the code view reach the
 * fragment by id.
 */
package com.galrato.module.mine.databinding;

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
import com.galrato.module.mine.BR;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.bind.EditCodeDialogFragment;
import com.galrato.module.mine.viewmodel.BindCarByPhoneViewModel;

import callback.ClickCallback;

public class DialogEditCodeBindingImpl extends DialogEditCodeBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions get fixed slots 4 to 7 in the bindings array.
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_title_tip, 5);
        sViewsWithIds.put(R.id.et_vin, 6);
        sViewsWithIds.put(R.id.iv_edit_line, 7);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    // click listeners
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * Every bit is set until the constructor's invalidateAll narrows this to 0x10.
     */
    private long mDirtyFlags = -1L;

    public DialogEditCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 3 come from binding tags (root, code text, cancel, confirm), and 4 to
        // 7 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogEditCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two local fields: slot 0 for codeSent and slot 1 for countdownSeconds. These
        // match the ids used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (EditText) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
        );
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallback(this, 2);
        mCallback5 = new ClickCallback(this, 3);
        mCallback6 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the invalidate-all bit. Both expression masks in executeBindings (0x17 and
            // 0x15) include it, so a full rebind recomputes every bound value.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BindCarByPhoneViewModel) variable);
        } else if (BR.fragment == variableId) {
            setFragment((EditCodeDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BindCarByPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // A new view model changes which LiveData is read. Bit 0x4 is therefore in both the
            // 0x17 text mask and the 0x15 enabled mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable EditCodeDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the code-sent flag
        // and 1 for the countdown.
        switch (localFieldId) {
            case 0:
                return onVerifyCodeFlagChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onCountDownChanged((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onVerifyCodeFlagChanged(MutableLiveData<Boolean> ViewModelVerifyCodeFlag, int fieldId) {
        // Sets bit 0x1 only when the reported field id equals BR.calibrateStep. Returning true
        // asks the base class to rebind.
        if (fieldId == BR.calibrateStep) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCountDownChanged(MutableLiveData<Integer> ViewModelCountDown, int fieldId) {
        if (fieldId == BR.calibrateStep) {
            synchronized (this) {
                // Bit 0x2 is in the 0x17 text mask but not in the 0x15 enabled mask, so a
                // countdown change refreshes only the label.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared together under the lock, so flags raised meanwhile by a setter or a
            // LiveData change stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindCarByPhoneViewModel viewModel = mViewModel;
        boolean viewModelVerifyCodeFlagValue;
        boolean txtCodeEnabled;

        if ((dirtyFlags & 0x17L) != 0) {
            LiveData<Boolean> viewModelVerifyCodeFlag = null;
            if (viewModel != null) {
                // read viewModel.verifyCodeFlag
                viewModelVerifyCodeFlag = viewModel.codeSent;
            }
            // Registering on every pass moves the observer in slot 0 to whichever LiveData the
            // current view model supplies.
            updateLiveDataRegistration(0, viewModelVerifyCodeFlag);

            // safeUnbox turns a null value or a missing LiveData into false, which leaves the view
            // in the not-yet-sent state.
            viewModelVerifyCodeFlagValue = ViewDataBinding.safeUnbox(viewModelVerifyCodeFlag != null ? viewModelVerifyCodeFlag.getValue() : null);

            if ((dirtyFlags & 0x17L) != 0) {
                // Chooses one of two conditional bits: 0x40 when the code was sent and 0x20
                // otherwise. Only 0x40 leads to reading the countdown below.
                if (viewModelVerifyCodeFlagValue) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // read !viewModel.verifyCodeFlag
            txtCodeEnabled = (dirtyFlags & 0x15L) != 0 ? ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelVerifyCodeFlagValue)) : false;
        } else {
            txtCodeEnabled = false;
            viewModelVerifyCodeFlagValue = false;
        }

        String txtCodeGetCodeAgainText;
        // The countdown is read and observed only in the sent state. For example, with
        // countdownSeconds at 30, the label is string_bind_car_by_phone_get_code_agian formatted
        // with 30.
        if ((dirtyFlags & 0x40L) != 0) {
            LiveData<Integer> viewModelCountDown = null;
            if (viewModel != null) {
                // read viewModel.countDown
                viewModelCountDown = viewModel.countdownSeconds;
            }
            updateLiveDataRegistration(1, viewModelCountDown);

            Integer viewModelCountDownValue = viewModelCountDown != null ? viewModelCountDown.getValue() : null;
            txtCodeGetCodeAgainText = this.txtCode.getResources().getString(R.string.string_bind_car_by_phone_get_code_agian, viewModelCountDownValue);
        } else {
            txtCodeGetCodeAgainText = null;
        }

        // viewModel.verifyCodeFlag ? get_code_agian(countDown) : get_code
        String txtCodeText = (dirtyFlags & 0x17L) != 0
                ? (!viewModelVerifyCodeFlagValue ? this.txtCode.getResources().getString(R.string.string_bind_car_phone_get_code) : txtCodeGetCodeAgainText)
                : null;

        // Only the invalidate-all bit attaches the three listeners. Since the handler looks up
        // mFragment on each click, a fragment change alone (0x8) needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.setDebouncedOnClick(this.btnCancel, mCallback4);
            BindingAdapters.setDebouncedOnClick(this.btnConfirm, mCallback5);
            BindingAdapters.setDebouncedOnClick(this.txtCode, mCallback6);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            TextViewBindingAdapter.setText(this.txtCode, txtCodeText);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Example: codeSent false gives enabled true, so a code can be requested. Once
            // codeSent is true, the view is disabled while the countdown label shows.
            this.txtCode.setEnabled(txtCodeEnabled);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull_1 = false;
        // fragment
        EditCodeDialogFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull_2 = false;

        // A null fragment turns every click into a no-op.
        fragmentJavaLangObjectNull_1 = (fragment) != (null);
        if (fragmentJavaLangObjectNull_1) {
            switch (sourceId) {
                // Source 1 is the code text view and calls onSendCodeClick. Source 2 is cancel and
                // calls dismissDialog.
                case 1: {
                    fragmentJavaLangObjectNull_2 = (fragment) != (null);
                    if (fragmentJavaLangObjectNull_2) {
                        // fragment.onSendCodeClick()
                        fragment.onSendCodeClick();
                    }
                    break;
                }
                case 2: {
                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        // fragment.dismissDialog()
                        fragment.dismissDialog();
                    }
                    break;
                }
                // Source 3 is the confirm button.
                case 3: {
                    // fragment.onConfirm()
                    fragment.onConfirm();
                    break;
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.verifyCodeFlag
        flag 1 (0x2L): viewModel.countDown
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): fragment
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.verifyCodeFlag is false
        flag 6 (0x40L): viewModel.verifyCodeFlag is true
    flag mapping end*/
}
