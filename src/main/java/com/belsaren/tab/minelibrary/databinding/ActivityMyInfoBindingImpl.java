/*
 * Binds a profile editing screen. Four LiveData values of the view model (nickname, signature,
 * birthday, city name) are shown in text views, and the name field writes back into nickname.
 * setViewModel and any change to the four values set one dirty bit and schedule executeBindings.
 * That pass re-registers the observers and pushes the current values into the views. Click
 * listeners and the name's text watcher are attached once, on the first pass after an event
 * listener is set. The view model is not required for that step.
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
import com.belsaren.tab.minelibrary.model.MineMyInfoViewModel;

/** Binding of activity_my_info: looks its views up by id; the name field, signature, birthday and city show the view model's
 *  values (the name two-way), and the save, signature, avatar, birthday and city views call the click handler. */
public class ActivityMyInfoBindingImpl extends ActivityMyInfoBinding {
    /**
     * Slots 1 to 17 follow the order of the superclass constructor parameters; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    sViewsWithIds.put(R.id.ck_famale, 1);
    sViewsWithIds.put(R.id.ck_male, 2);
    sViewsWithIds.put(R.id.et_name, 3);
    sViewsWithIds.put(R.id.iv_headimg, 4);
    sViewsWithIds.put(R.id.ll_head_view, 5);
    sViewsWithIds.put(R.id.ll_title_bar, 6);
    sViewsWithIds.put(R.id.tv5, 7);
    sViewsWithIds.put(R.id.tv8, 8);
    sViewsWithIds.put(R.id.tv_birthday, 9);
    sViewsWithIds.put(R.id.tv_city, 10);
    sViewsWithIds.put(R.id.tv_headimg, 11);
    sViewsWithIds.put(R.id.tv_name, 12);
    sViewsWithIds.put(R.id.tv_save, 13);
    sViewsWithIds.put(R.id.tv_select_edu, 14);
    sViewsWithIds.put(R.id.tv_sign, 15);
    sViewsWithIds.put(R.id.tv_user_industry, 16);
    sViewsWithIds.put(R.id.tv_user_interest, 17);
    }

    /**
     * A single bit (0x1) stands for all four values, so any change rebinds all four texts.
     */
    private long mDirtyFlags = -1L;
    private boolean listenersSet;
    /**
     * Copies the name field into nickname on each edit. Because nickname is observed in slot 0,
     * the write triggers a rebind that puts the same text back. TextViewBindingAdapter.setText
     * skips text with unchanged contents, so the loop stops there and the cursor is not moved. The
     * edit is dropped while no view model is set.
     */
    private final InverseBindingListener nicknameChanged = () -> {
        if (mViewModel != null) {
            mViewModel.nickname.setValue(etName.getText().toString());
        }
    };

    public ActivityMyInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 = the root plus the 17 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private ActivityMyInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 4 reserves slots 0 to 3 for nickname, signature, birthday and cityName.
        super(bindingComponent, root, 4
        , (android.widget.CheckBox) bindings[1]
        , (android.widget.CheckBox) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (View) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.eventListener == variableId) {
            setEventListener((com.belsaren.tab.minelibrary.activity.MyInfoActivity.ClickHandler) variable);
            return true;
        }
        // activityTheme and viewModel both go to setViewModel; a value of another type throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId || BR.activityTheme == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.MineMyInfoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEventListener(@Nullable com.belsaren.tab.minelibrary.activity.MyInfoActivity.ClickHandler value) {
        this.mEventListener = value;
        // Leaves the dirty flags untouched, so the pass it schedules binds no text and only
        // attaches the listeners if they are still missing.
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.MineMyInfoViewModel value) {
        this.mViewModel = value;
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
        // True makes the base class schedule a rebind after any of the four observed values
        // changes.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the lock, so a change arriving during binding sets the
        // bit again for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the field once so the whole block uses one reference even if setViewModel runs
        // meanwhile.
        MineMyInfoViewModel viewModel = mViewModel;
        if (dirtyFlags != 0 && viewModel != null) {
            // Registering the same LiveData again keeps its observer; a different instance
            // replaces the old one in that slot.
            updateLiveDataRegistration(0, viewModel.nickname);
            updateLiveDataRegistration(1, viewModel.signature);
            updateLiveDataRegistration(2, viewModel.birthday);
            updateLiveDataRegistration(3, viewModel.cityName);
            TextViewBindingAdapter.setText(etName, viewModel.nickname.getValue());
            TextViewBindingAdapter.setText(tvSign, viewModel.signature.getValue());
            TextViewBindingAdapter.setText(tvBirthday, viewModel.birthday.getValue());
            TextViewBindingAdapter.setText(tvCity, viewModel.cityName.getValue());
        }
        // listenersSet prevents a second set of watchers; the lambdas read mEventListener when
        // clicked, so they call the handler that is current at that moment.
        if (!listenersSet && mEventListener != null) {
            listenersSet = true;
            TextViewBindingAdapter.setTextWatcher(etName, null, null, null, nicknameChanged);
            tvSave.setOnClickListener(v -> mEventListener.onSubmitClick());
            tvSign.setOnClickListener(v -> mEventListener.onSignatureClick());
            ivHeadimg.setOnClickListener(v -> mEventListener.onPopupClick(v));
            tvBirthday.setOnClickListener(v -> mEventListener.onAvatarClick());
            tvCity.setOnClickListener(v -> mEventListener.onNicknameClick());
        }
    }
}
