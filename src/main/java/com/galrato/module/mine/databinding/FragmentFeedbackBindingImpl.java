/*
 * Binds a feedback-form layout to a HelpFeedbackViewModel and a FeedbackFragment.ClickHandler,
 * keeping the form's text, switch and visibility in step with nine LiveData values. Setters and
 * LiveData change callbacks only OR bits into mDirtyFlags and ask for a rebind; executeBindings
 * later snapshots those bits, re-reads just the affected LiveData and writes the matching views.
 * Bit 0x800 is set by invalidateAll and is part of every mask, so that first pass computes every
 * value and attaches the click listeners. Each click listener is a ClickCallback with a fixed id,
 * and all of them funnel into _internalCallbackOnClick, which picks a handler method by that id.
 */
package com.galrato.module.mine.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.galrato.basemodule.data.network.model.FeedBackType;
import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.basemodule.ui.LoginUtils;
import com.galrato.module.mine.BR;
import com.galrato.module.mine.R;
import com.galrato.module.mine.viewmodel.HelpFeedbackViewModel;

import java.util.List;

import callback.ClickCallback;

/**
 * Implements ClickCallback.Listener so the twelve ClickCallback objects created in the constructor
 * can call back into _internalCallbackOnClick with their own ids.
 */
public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding implements ClickCallback.Listener {

    /**
     * With no included layouts, mapBindings only has to resolve plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that have an id but no binding expression to fixed slots 20 to 43
     * of the bindings array; slots 0 to 19 are filled from views the layout tags for binding, so
     * each index cast in the constructor must match this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_title, 20);
        sViewsWithIds.put(R.id.tv_title, 21);
        sViewsWithIds.put(R.id.ll_content, 22);
        sViewsWithIds.put(R.id.tab_layout, 23);
        sViewsWithIds.put(R.id.tv_scene, 24);
        sViewsWithIds.put(R.id.tv_scene_hint, 25);
        sViewsWithIds.put(R.id.iv_scene_forward, 26);
        sViewsWithIds.put(R.id.tv_scene_ming, 27);
        sViewsWithIds.put(R.id.iv_scene_forward_ming, 28);
        sViewsWithIds.put(R.id.tv_description, 29);
        sViewsWithIds.put(R.id.iv_description_forward, 30);
        sViewsWithIds.put(R.id.cl_picture, 31);
        sViewsWithIds.put(R.id.tv_picture, 32);
        sViewsWithIds.put(R.id.tv_picture_add_hint, 33);
        sViewsWithIds.put(R.id.recycler_picture, 34);
        sViewsWithIds.put(R.id.tv_address, 35);
        sViewsWithIds.put(R.id.iv_address_forward, 36);
        sViewsWithIds.put(R.id.et_address_description, 37);
        sViewsWithIds.put(R.id.tv_car, 38);
        sViewsWithIds.put(R.id.iv_car_forward, 39);
        sViewsWithIds.put(R.id.tv_contact, 40);
        sViewsWithIds.put(R.id.iv_contact_forward, 41);
        sViewsWithIds.put(R.id.tv_name, 42);
        sViewsWithIds.put(R.id.iv_name_forward, 43);
    }
    // views
    @NonNull
    private final LinearLayout rootContainer;
    /**
     * The root view and these two views are kept here rather than in the base class; they come
     * from bindings slots 0, 18 and 5 and are written by executeBindings.
     */
    @NonNull
    private final android.widget.Button submitButton;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout pictureLayout;
    /**
     * Each listener field is a ClickCallback carrying one id from 1 to 12; the id, not the field
     * name, decides which handler method runs in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener sceneClickListener;
    @Nullable
    private final android.view.View.OnClickListener descriptionClickListener;
    @Nullable
    private final android.view.View.OnClickListener pictureClickListener;
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;
    @Nullable
    private final android.view.View.OnClickListener contactClickListener;
    @Nullable
    private final android.view.View.OnClickListener carClickListener;
    @Nullable
    private final android.view.View.OnClickListener nameClickListener;
    @Nullable
    private final android.view.View.OnClickListener addressClickListener;
    @Nullable
    private final android.view.View.OnClickListener typeClickListener;
    @Nullable
    private final android.view.View.OnClickListener childTypeClickListener;
    @Nullable
    private final android.view.View.OnClickListener uploadLogClickListener;
    @Nullable
    private final android.view.View.OnClickListener parentTypeClickListener;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree from root and fills a 44-entry array, one slot per
     * tagged view plus the 24 slots listed in sViewsWithIds.
     */
    public FragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed fields; ids 0 to 8 must stay aligned with
        // updateLiveDataRegistration in executeBindings and the cases in onFieldChange. A slot
        // holding a view of another type than its cast here throws ClassCastException at
        // construction.
        super(bindingComponent, root, 9
            , (android.widget.Button) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.EditText) bindings[37]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.Switch) bindings[17]
            , (com.google.android.material.tabs.TabLayout) bindings[23]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            );
        // Clearing the tags removes the binding markers the layout placed on these views, so the
        // views carry no leftover tag.
        this.btnCommit.setTag(null);
        this.clAddress.setTag(null);
        this.clCar.setTag(null);
        this.clContact.setTag(null);
        this.clDescription.setTag(null);
        this.clName.setTag(null);
        this.clScene.setTag(null);
        this.ivBack.setTag(null);
        // These fields are final, so they must be assigned here in the constructor before any
        // binding pass can reach them.
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.submitButton = (Button) bindings[18];
        this.submitButton.setTag(null);
        this.pictureLayout = (ConstraintLayout) bindings[5];
        this.pictureLayout.setTag(null);
        this.switchLog.setTag(null);
        this.tvAddressPhone.setTag(null);
        this.tvCarPhone.setTag(null);
        this.tvContactPhone.setTag(null);
        this.tvDescriptionFill.setTag(null);
        this.tvMyFeedback.setTag(null);
        this.tvNamePhone.setTag(null);
        this.tvSceneName.setTag(null);
        this.tvSceneNameMing.setTag(null);
        // Links this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        sceneClickListener = new ClickCallback(this, 1);
        // Example: submitClickListener carries id 11, so a tap on the view it is attached to ends
        // in eventListener.submitFeedback(); ivBack receives sceneClickListener with id 1 and ends
        // in goBack().
        descriptionClickListener = new ClickCallback(this, 4);
        pictureClickListener = new ClickCallback(this, 5);
        submitClickListener = new ClickCallback(this, 11);
        contactClickListener = new ClickCallback(this, 2);
        carClickListener = new ClickCallback(this, 3);
        nameClickListener = new ClickCallback(this, 9);
        addressClickListener = new ClickCallback(this, 8);
        typeClickListener = new ClickCallback(this, 12);
        childTypeClickListener = new ClickCallback(this, 10);
        uploadLogClickListener = new ClickCallback(this, 6);
        parentTypeClickListener = new ClickCallback(this, 7);
        // Replaces the initial mDirtyFlags of -1 with only 0x800 and schedules the first binding
        // pass; it runs last so every view field above is already assigned.
        invalidateAll();
    }

    /**
     * Invalidates any pending data-binding expressions and requests a new rebind
     * to refresh UI with the new data, if necessary.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setters and LiveData callbacks may change while
        // executeBindings is taking its snapshot.
        synchronized(this) {
                // Assigned rather than OR'd: 0x800 alone satisfies every mask in executeBindings,
                // so any other pending bits add nothing.
                mDirtyFlags = 0x800L;
        }
        // The rebind is scheduled, not run here; the views change only when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit counts, including 0x200 from setListener, which no mask in executeBindings
        // reads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the two ids this layout declares; any other id leaves state
        // untouched and returns false, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setListener((com.galrato.module.mine.ui.feedback.FeedbackFragment.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.mine.viewmodel.HelpFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.galrato.module.mine.ui.feedback.FeedbackFragment.ClickHandler Listener) {
        // The handler is read from mListener at click time, so no binding step depends on it;
        // 0x200 only marks the binding as pending.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.mine.viewmodel.HelpFeedbackViewModel ViewModel) {
        // Bit 0x400 is in every value mask, so a new view model, or null, makes the next pass
        // re-read all nine LiveData and re-register observers on the new objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings; slot 0
        // is address, 1 photo, 2 phone, 3 description, 4 secondary type list, 5 secondary type, 6
        // uploadLog, 7 primary type, 8 car. An unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFeedbackPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFeedbackDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelChildTypeList((androidx.lifecycle.MutableLiveData<java.util.List<com.galrato.basemodule.data.network.model.FeedBackType>>) object, fieldId);
            case 5 :
                return onChangeViewModelChildType((androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.FeedBackType>) object, fieldId);
            case 6 :
                return onChangeViewModelUploadLog((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelParentType((androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.FeedBackType>) object, fieldId);
            case 8 :
                return onChangeViewModelCar((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        // LiveData reports every change as BR._all, so only that id sets the slot's bit; returning
        // true tells the base class the binding needs a refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFeedbackPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFeedbackDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChildTypeList(androidx.lifecycle.MutableLiveData<java.util.List<com.galrato.basemodule.data.network.model.FeedBackType>> ViewModelChildTypeList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChildType(androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.FeedBackType> ViewModelChildType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUploadLog(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUploadLog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParentType(androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.FeedBackType> ViewModelParentType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCar(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags in one locked step means a change arriving during this
        // pass sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one view model even if setViewModel runs meanwhile.
        HelpFeedbackViewModel viewModel = mViewModel;
        String viewModelAddressValue = null;
        String viewModelFeedbackPhoneValue = null;
        boolean viewModelFeedbackPhoneEmpty = false;
        String viewModelNameValue = null;
        boolean viewModelNameEmpty = false;
        String descriptionText = null;
        List<FeedBackType> viewModelChildTypeListValue = null;
        boolean viewModelChildTypeListNull = false;
        String viewModelChildTypeName = null;
        boolean viewModelUploadLogValue = false;
        String viewModelParentTypeName = null;
        String viewModelCarValue = null;

        // 0xdff covers slot bits 0x1 to 0x100 plus 0x400 and 0x800, but not 0x200, so a listener
        // change alone skips all LiveData reads.
        if ((dirtyFlags & 0xdffL) != 0) {

            // Each block's mask is its own slot bit plus 0x400 and 0x800; for example 0xc01 is
            // 0x800 | 0x400 | 0x1, so address is re-read on its own change, a new view model or a
            // full invalidation.
            if ((dirtyFlags & 0xc01L) != 0) {
                LiveData<String> viewModelAddress = null;
                if (viewModel != null) {
                    viewModelAddress = viewModel.address;
                }
                // Ties slot 0 to whichever LiveData the current view model exposes, so its later
                // changes return through onFieldChange case 0; with a null view model the value
                // stays null.
                updateLiveDataRegistration(0, viewModelAddress);
                if (viewModelAddress != null) {
                    viewModelAddressValue = viewModelAddress.getValue();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData<String> viewModelFeedbackPhone = null;
                if (viewModel != null) {
                    // Slot 1 reads the view model's photo field, and its value feeds
                    // tvContactPhone below.
                    viewModelFeedbackPhone = viewModel.photo;
                }
                updateLiveDataRegistration(1, viewModelFeedbackPhone);
                if (viewModelFeedbackPhone != null) {
                    viewModelFeedbackPhoneValue = viewModelFeedbackPhone.getValue();
                }
                // Bits 0x2000 and 0x1000 record which branch applies; 0x1000 is what later allows
                // the phone to be formatted.
                viewModelFeedbackPhoneEmpty = TextUtils.isEmpty(viewModelFeedbackPhoneValue);
                if((dirtyFlags & 0xc02L) != 0) {
                    if(viewModelFeedbackPhoneEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData<String> viewModelName = null;
                if (viewModel != null) {
                    // Slot 2 reads the view model's phone field, and its value feeds tvNamePhone.
                    viewModelName = viewModel.phone;
                }
                updateLiveDataRegistration(2, viewModelName);
                if (viewModelName != null) {
                    viewModelNameValue = viewModelName.getValue();
                }
                viewModelNameEmpty = TextUtils.isEmpty(viewModelNameValue);
                if((dirtyFlags & 0xc04L) != 0) {
                    if(viewModelNameEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                LiveData<String> viewModelFeedbackDescription = null;
                if (viewModel != null) {
                    viewModelFeedbackDescription = viewModel.description;
                }
                updateLiveDataRegistration(3, viewModelFeedbackDescription);
                // Only emptiness matters here: the view never shows the description itself, just
                // one of two string resources.
                boolean viewModelFeedbackDescriptionEmpty = TextUtils.isEmpty(viewModelFeedbackDescription != null ? viewModelFeedbackDescription.getValue() : null);
                if((dirtyFlags & 0xc08L) != 0) {
                    if(viewModelFeedbackDescriptionEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Example: a null or empty description selects mine_person_edit_hint, while any
                // non-empty text selects mine_feedback_description_filled.
                Resources resources = tvDescriptionFill.getResources();
                descriptionText = resources.getString(viewModelFeedbackDescriptionEmpty ? R.string.mine_person_edit_hint : R.string.mine_feedback_description_filled);
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData<List<FeedBackType>> viewModelChildTypeList = null;
                if (viewModel != null) {
                    // Slot 4 observes the secondary type list; only its null-ness and size are
                    // used, to decide visibility.
                    viewModelChildTypeList = viewModel.getSecondaryTypes();
                }
                updateLiveDataRegistration(4, viewModelChildTypeList);
                if (viewModelChildTypeList != null) {
                    viewModelChildTypeListValue = viewModelChildTypeList.getValue();
                }
                // A null list, either from no view model or no value, sets 0x200000, and a present
                // one sets 0x100000, which the empty check after this block reads.
                viewModelChildTypeListNull = viewModelChildTypeListValue == null;
                if((dirtyFlags & 0xc10L) != 0) {
                    if(viewModelChildTypeListNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData<FeedBackType> viewModelChildType = null;
                if (viewModel != null) {
                    viewModelChildType = viewModel.getSecondaryType();
                }
                updateLiveDataRegistration(5, viewModelChildType);
                FeedBackType viewModelChildTypeValue = null;
                if (viewModelChildType != null) {
                    viewModelChildTypeValue = viewModelChildType.getValue();
                }
                // A missing type leaves the name null, so tvSceneNameMing is cleared rather than
                // left showing an older name.
                if (viewModelChildTypeValue != null) {
                    viewModelChildTypeName = viewModelChildTypeValue.typeName;
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                LiveData<Boolean> viewModelUploadLog = null;
                if (viewModel != null) {
                    viewModelUploadLog = viewModel.uploadLog;
                }
                updateLiveDataRegistration(6, viewModelUploadLog);
                // safeUnbox turns a null Boolean into false, so an unset uploadLog shows the
                // switch unchecked.
                viewModelUploadLogValue = ViewDataBinding.safeUnbox(viewModelUploadLog != null ? viewModelUploadLog.getValue() : null);
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData<FeedBackType> viewModelParentType = null;
                if (viewModel != null) {
                    viewModelParentType = viewModel.getPrimaryType();
                }
                updateLiveDataRegistration(7, viewModelParentType);
                FeedBackType viewModelParentTypeValue = null;
                if (viewModelParentType != null) {
                    viewModelParentTypeValue = viewModelParentType.getValue();
                }
                if (viewModelParentTypeValue != null) {
                    viewModelParentTypeName = viewModelParentTypeValue.typeName;
                }
            }
            // 0xd00 is 0x800 | 0x400 | 0x100, the car slot.
            if ((dirtyFlags & 0xd00L) != 0) {
                LiveData<String> viewModelCar = null;
                if (viewModel != null) {
                    viewModelCar = viewModel.getCar();
                }
                updateLiveDataRegistration(8, viewModelCar);
                if (viewModelCar != null) {
                    viewModelCarValue = viewModelCar.getValue();
                }
            }
        }
        // the phone is only formatted when it is not empty
        String viewModelFeedbackPhoneText = ((dirtyFlags & 0x1000L) != 0) ? LoginUtils.formatPhoneNumber(viewModelFeedbackPhoneValue) : null;
        // An empty name value is replaced by the edit hint; otherwise tvNamePhone shows the raw
        // value with no formatting.
        if ((dirtyFlags & 0xc04L) != 0) {
            if (viewModelNameEmpty) {
                viewModelNameValue = tvNamePhone.getResources().getString(R.string.mine_person_edit_hint);
            }
        } else {
            // When the slot is not dirty, the value is discarded, since the setText call for
            // tvNamePhone is guarded by the same mask.
            viewModelNameValue = null;
        }
        // Example: a list of three items has 0x100000 set and size 3, giving false; an empty
        // non-null list gives true. A null list is handled just below.
        boolean viewModelChildTypeListEmpty = (dirtyFlags & 0x100000L) != 0
                && (viewModelChildTypeListValue != null ? viewModelChildTypeListValue.size() : 0) == 0;
        // An empty photo value shows the edit hint instead of the formatted number, which is null
        // in that case because 0x1000 was not set.
        if ((dirtyFlags & 0xc02L) != 0) {
            if (viewModelFeedbackPhoneEmpty) {
                viewModelFeedbackPhoneText = tvContactPhone.getResources().getString(R.string.mine_person_edit_hint);
            }
        } else {
            viewModelFeedbackPhoneText = null;
        }
        // 0 equals View.VISIBLE, but it is only applied when the list slot is dirty.
        int childTypeVisibility = 0;
        if ((dirtyFlags & 0xc10L) != 0) {
            // a missing list counts as empty
            if (viewModelChildTypeListNull) {
                viewModelChildTypeListEmpty = true;
            }
            if((dirtyFlags & 0xc10L) != 0) {
                if(viewModelChildTypeListEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // An empty or missing list hides pictureLayout with GONE, so it also takes no space;
            // any non-empty list shows it.
            childTypeVisibility = viewModelChildTypeListEmpty ? View.GONE : View.VISIBLE;
        }
        // Listeners are attached only on a full invalidation, in practice the first pass, because
        // the callback objects are final and look up mListener when clicked.
        if ((dirtyFlags & 0x800L) != 0) {
            // The pairing is fixed here: btnCommit gets id 12 (callServiceHotline), clAddress id
            // 6, clCar id 7, clContact id 8, clDescription id 5, clName id 9, clScene id 3,
            // tvMyFeedback id 2 and switchLog id 10.
            BindingAdapters.setOnClick(this.btnCommit, typeClickListener);
            BindingAdapters.setOnClick(this.clAddress, uploadLogClickListener);
            BindingAdapters.setOnClick(this.clCar, parentTypeClickListener);
            BindingAdapters.setOnClick(this.clContact, addressClickListener);
            BindingAdapters.setOnClick(this.clDescription, pictureClickListener);
            BindingAdapters.setOnClick(this.clName, nameClickListener);
            BindingAdapters.setOnClick(this.clScene, carClickListener);
            BindingAdapters.setOnClick(this.ivBack, sceneClickListener);
            BindingAdapters.setOnClick(this.submitButton, submitClickListener);
            BindingAdapters.setOnClick(this.pictureLayout, descriptionClickListener);
            BindingAdapters.setOnClick(this.switchLog, childTypeClickListener);
            BindingAdapters.setOnClick(this.tvMyFeedback, contactClickListener);
        }
        // The visibility derived from the secondary type list is applied to pictureLayout,
        // bindings slot 5.
        if ((dirtyFlags & 0xc10L) != 0) {
            this.pictureLayout.setVisibility(childTypeVisibility);
        }
        // Writes the unboxed uploadLog value; a null value has already become false.
        if ((dirtyFlags & 0xc40L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchLog, viewModelUploadLogValue);
        }
        // Each view write below is guarded by the same mask that computed its value, so a value
        // left at its default is never written.
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.tvAddressPhone, viewModelAddressValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(this.tvCarPhone, viewModelCarValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.tvContactPhone, viewModelFeedbackPhoneText);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.tvDescriptionFill, descriptionText);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.tvNamePhone, viewModelNameValue);
        }
        // tvSceneName shows the primary type's name and tvSceneNameMing the secondary type's name;
        // either becomes empty text when its type is null.
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.tvSceneName, viewModelParentTypeName);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.tvSceneNameMing, viewModelChildTypeName);
        }
    }

    /**
     * Receives the id given to each ClickCallback in the constructor along with the clicked view,
     * which only the id 10 case passes on.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventListener
        com.galrato.module.mine.ui.feedback.FeedbackFragment.ClickHandler eventListener = mListener;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;

        // With no handler set, every click is dropped silently.
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {
            // Ids without a case do nothing; for example id 12 calls callServiceHotline, and id 6,
            // bound to clAddress, opens showContactDialog.
            switch(sourceId) {
                case 10: {
                    // The only case that forwards the clicked view; it is reached from switchLog,
                    // which carries id 10.
                    eventListener.onEmptyClick(callbackArg_0);
                    break;
                }
                case 11: {
                    eventListener.submitFeedback();
                    break;
                }
                case 9: {
                    eventListener.showContactNameForm();
                    break;
                }
                case 5: {
                    eventListener.showDescriptionDialog();
                    break;
                }
                case 4: {
                    eventListener.pickBusinessType();
                    break;
                }
                case 2: {
                    eventListener.navigateToFeedbackList();
                    break;
                }
                case 7: {
                    eventListener.showContactName();
                    break;
                }
                case 6: {
                    eventListener.showContactDialog();
                    break;
                }
                case 3: {
                    eventListener.pickDetailType();
                    break;
                }
                case 8: {
                    eventListener.showAddressPicker();
                    break;
                }
                case 1: {
                    eventListener.goBack();
                    break;
                }
                case 12: {
                    eventListener.callServiceHotline();
                    break;
                }
            }
        }
    }
}
