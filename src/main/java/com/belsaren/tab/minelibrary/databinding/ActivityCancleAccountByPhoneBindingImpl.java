/*
 * Binds a phone-based screen. It shows the view model's phone and button-text LiveData, copies
 * typed code into the view model, and wires clicks. setViewModel and LiveData changes both set the
 * single dirty bit and schedule executeBindings. That pass re-registers the two observers and
 * pushes the current values into the text views. Click and text listeners are attached once, on
 * the first pass where both the view model and the event listener are set. Example: if
 * setViewModel(vm) is called before setEventListener(h), the first pass sets the texts only, and
 * h's later requestRebind attaches the listeners.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;

/** Binding of activity_cancle_account_by_phone: looks its views up by id; shows the view model's phone and code button text,
 *  keeps the typed code in the view model, and hands the code button to the view model and the next button to the handler. */
public class ActivityCancleAccountByPhoneBindingImpl extends ActivityCancleAccountByPhoneBinding {
    /**
     * Maps each view id to its slot in the mapped array; index 0 is kept for the root, so ids
     * start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    sViewsWithIds.put(R.id.captcha_input, 1);
    sViewsWithIds.put(R.id.login_password_text, 2);
    sViewsWithIds.put(R.id.back_image, 3);
    sViewsWithIds.put(R.id.get_code_text, 4);
    sViewsWithIds.put(R.id.next_text, 5);
    sViewsWithIds.put(R.id.phone_text, 6);
    sViewsWithIds.put(R.id.title_text, 7);
    sViewsWithIds.put(R.id.first_view, 8);
    sViewsWithIds.put(R.id.second_view, 9);
    }

    /**
     * A single bit (0x1) covers every expression, so any change rebinds both texts.
     */
    private long mDirtyFlags = -1L;
    /**
     * Ensures the listeners are attached once; later passes skip that block even if the variables
     * change.
     */
    private boolean listenersSet;
    /**
     * Runs on every text change of captchaInput. It writes the text into validationCode, and the
     * write is dropped while no view model is set. validationCode is not registered for
     * observation, so typing never triggers a rebind.
     */
    private final InverseBindingListener codeChanged = () -> {
        if (viewModel != null) {
            viewModel.validationCode.setValue(captchaInput.getText().toString());
        }
    };

    public ActivityCancleAccountByPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 = the root plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityCancleAccountByPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves slot 0 for phone and slot 1 for buttonText.
        super(bindingComponent, root, 2
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (View) bindings[8]
        , (View) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is in use, so setting it marks everything dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of the wrong type for these ids throws ClassCastException at the cast.
        if (BR.eventListener == variableId) {
            setEventListener((com.belsaren.tab.minelibrary.activity.CancleAccountByPhoneActivity.ConfirmHandler) variable);
            return true;
        }
        // activityTheme is routed to the same setter as viewModel, so either id sets the view
        // model.
        if (BR.viewModel == variableId || BR.activityTheme == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.MineCancleAccountByPhoneViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEventListener(@Nullable com.belsaren.tab.minelibrary.activity.CancleAccountByPhoneActivity.ConfirmHandler value) {
        this.eventListener = value;
        // Does not touch the dirty flags, so the pass it schedules binds no text and can only
        // attach the listeners if they are still missing.
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.MineCancleAccountByPhoneViewModel value) {
        this.viewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true tells the base class to schedule a rebind after phone or buttonText
        // changes.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the flags and clears them under the lock, so a change that arrives mid-pass sets
        // the bit again and is bound next time.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Without a view model, the texts keep their previous contents.
        if (dirtyFlags != 0 && viewModel != null) {
            // Re-registering with the same LiveData keeps the observer; a new instance replaces
            // the old one in that slot.
            updateLiveDataRegistration(0, viewModel.phone);
            updateLiveDataRegistration(1, viewModel.buttonText);
            TextViewBindingAdapter.setText(phoneText, viewModel.phone.getValue());
            TextViewBindingAdapter.setText(getCodeText, viewModel.buttonText.getValue());
        }
        if (!listenersSet && viewModel != null && eventListener != null) {
            listenersSet = true;
            TextViewBindingAdapter.setTextWatcher(captchaInput, null, null, null, codeChanged);
            // These lambdas read the fields when clicked, not when attached, so they use whichever
            // view model and listener are current then.
            getCodeText.setOnClickListener(v -> viewModel.sendCode());
            nextText.setOnClickListener(v -> eventListener.confirmCancel());
        }
    }
}
