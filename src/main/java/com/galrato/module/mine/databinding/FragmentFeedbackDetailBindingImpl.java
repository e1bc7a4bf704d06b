/*
 * Concrete binding for the feedback-detail screen: it casts the views found by mapBindings into
 * the parent's fields and keeps a few private ones, then keeps the views in step with nine
 * LiveData fields of FeedbackDetailFragment. Each input owns one bit in mDirtyFlags: bits 0x1 to
 * 0x100 for LiveData slots 0 to 8, 0x200 for eventListener, 0x400 for fragment and 0x800 for a
 * full invalidation. Setters and onFieldChange only set bits and request a rebind. executeBindings
 * takes and clears the mask, re-reads and re-registers only the LiveData whose bits are set, and
 * then pushes texts and visibilities. A click on the back icon is routed through a ClickCallback
 * to _internalCallbackOnClick, which calls the current handler's goBack.
 */
package com.galrato.module.mine.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.data.network.model.FeedBackResult;
import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.mine.BR;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.feedback.FeedbackDetailFragment;

import java.util.List;

import callback.ClickCallback;

/**
 * Implements ClickCallback.Listener so the callback created in the constructor can call back into
 * _internalCallbackOnClick.
 */
public class FragmentFeedbackDetailBindingImpl extends FragmentFeedbackDetailBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.ll_content, 15);
        sViewsWithIds.put(R.id.cl_question, 16);
        sViewsWithIds.put(R.id.tv_question, 17);
        sViewsWithIds.put(R.id.tv_question_hint, 18);
        sViewsWithIds.put(R.id.iv_question_forward, 19);
        sViewsWithIds.put(R.id.cl_scene, 20);
        sViewsWithIds.put(R.id.tv_scene, 21);
        sViewsWithIds.put(R.id.tv_scene_hint, 22);
        sViewsWithIds.put(R.id.iv_scene_forward, 23);
        sViewsWithIds.put(R.id.tv_scene_ming, 24);
        sViewsWithIds.put(R.id.iv_scene_forward_ming, 25);
        sViewsWithIds.put(R.id.cl_description, 26);
        sViewsWithIds.put(R.id.tv_description, 27);
        sViewsWithIds.put(R.id.iv_description_forward, 28);
        sViewsWithIds.put(R.id.cl_picture, 29);
        sViewsWithIds.put(R.id.tv_picture, 30);
        sViewsWithIds.put(R.id.recycler_picture, 31);
        sViewsWithIds.put(R.id.cl_address, 32);
        sViewsWithIds.put(R.id.tv_address, 33);
        sViewsWithIds.put(R.id.iv_address_forward, 34);
        sViewsWithIds.put(R.id.cl_address_detail, 35);
        sViewsWithIds.put(R.id.cl_car, 36);
        sViewsWithIds.put(R.id.tv_car, 37);
        sViewsWithIds.put(R.id.iv_car_forward, 38);
        sViewsWithIds.put(R.id.cl_contact, 39);
        sViewsWithIds.put(R.id.tv_contact, 40);
        sViewsWithIds.put(R.id.iv_contact_forward, 41);
        sViewsWithIds.put(R.id.recycleViewTitle, 42);
    }
    /**
     * Starts with every bit set and is replaced by 0x800 when the constructor calls invalidateAll;
     * guarded by synchronized(this) wherever it is written.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout llRoot;
    /**
     * Private because the parent class has no field for it; executeBindings toggles its visibility
     * opposite to recycleView.
     */
    @NonNull
    private final TextView tvPictureHint;
    /**
     * Shown or hidden according to whether the child category LiveData holds null.
     */
    @NonNull
    private final ConstraintLayout clSceneName;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;

    public FragmentFeedbackDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the size of the bindings array, covering slots 0 to 42 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 matches the LiveData slots 0 to 8 used by updateLiveDataRegistration and
        // onFieldChange; each argument is cast from the slot that mapBindings filled for that
        // view.
        super(bindingComponent, root, 9
            , (ConstraintLayout) bindings[32]
            , (ConstraintLayout) bindings[35]
            , (ConstraintLayout) bindings[36]
            , (ConstraintLayout) bindings[39]
            , (ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[29]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[8]
            , (ImageView) bindings[34]
            , (ImageView) bindings[1]
            , (ImageView) bindings[38]
            , (ImageView) bindings[41]
            , (ImageView) bindings[28]
            , (ImageView) bindings[19]
            , (ImageView) bindings[23]
            , (ImageView) bindings[25]
            , (LinearLayout) bindings[15]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[42]
            , (RecyclerView) bindings[31]
            , (TextView) bindings[33]
            , (TextView) bindings[7]
            , (TextView) bindings[37]
            , (TextView) bindings[9]
            , (TextView) bindings[40]
            , (TextView) bindings[10]
            , (TextView) bindings[27]
            , (TextView) bindings[6]
            , (TextView) bindings[30]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[2]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            );
        // The binding tags are cleared once the views are found, so they are no longer stored on
        // the views.
        this.etAddressDescription.setTag(null);
        this.ivBack.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvPictureHint = (TextView) bindings[12];
        this.tvPictureHint.setTag(null);
        this.clSceneName = (ConstraintLayout) bindings[4];
        this.clSceneName.setTag(null);
        this.recycleView.setTag(null);
        this.tvAddressPhone.setTag(null);
        this.tvCarPhone.setTag(null);
        this.tvContactPhone.setTag(null);
        this.tvDescriptionFill.setTag(null);
        this.tvQuestionName.setTag(null);
        this.tvSceneName.setTag(null);
        this.tvSceneNameMing.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback6 = new ClickCallback(this, 1);
        // Marks everything dirty so the first executeBindings sets all texts and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because every mask tested in
                // executeBindings includes 0x800.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including 0x200 from setEventListener, even though that
            // bit alone leads to no view updates.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than eventListener and fragment, leaving nothing
        // changed.
        if (BR.eventListener == variableId) {
            setEventListener((FeedbackDetailFragment.BackHandler) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((FeedbackDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable FeedbackDetailFragment.BackHandler EventListener) {
        this.eventListener = EventListener;
        synchronized(this) {
            // 0x200 is in none of the masks executeBindings tests, so a new handler alone updates
            // no view; clicks read the field directly.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable FeedbackDetailFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // 0x400 is in every mask, so a new fragment re-reads all nine LiveData and moves each
            // observer to the new object.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration. Returning true makes the base
     * class schedule a rebind, and any slot outside 0 to 8 is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChildTypeChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onAddressChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onSceneMingChanged((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onDetailAddressChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onQuestionIdChanged((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onCarChanged((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onPhoneChanged((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onParentTypeChanged((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onFeedbackResultsChanged((MutableLiveData<List<FeedBackResult>>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId BR._all; only then is the slot's bit, 1 << 0 here,
     * set and true returned.
     */
    private boolean onChildTypeChanged(MutableLiveData<String> ChildType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAddressChanged(MutableLiveData<String> Address, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSceneMingChanged(MutableLiveData<String> SceneMing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailAddressChanged(MutableLiveData<String> DetailAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onQuestionIdChanged(MutableLiveData<String> QuestionId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onCarChanged(MutableLiveData<String> Car, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneChanged(MutableLiveData<String> Phone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onParentTypeChanged(MutableLiveData<String> ParentType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onFeedbackResultsChanged(MutableLiveData<List<FeedBackResult>> FeedbackResults, int fieldId) {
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
        // The mask is copied and cleared under the lock, so changes that arrive during this pass
        // set bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String fragmentChildTypeGetValue = null;
        boolean fragmentChildTypeGetValueIsNull = false;
        int clSceneNameAndroidViewViewGONE = 0;
        FeedbackDetailFragment fragment = this.fragment;
        LiveData<String> fragmentChildType = null;
        int recycleViewAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        String fragmentAddressGetValue = null;
        LiveData<String> fragmentSceneMing = null;
        LiveData<String> fragmentAddress = null;
        LiveData<String> fragmentDetailAddress = null;
        String fragmentDetailAddressGetValue = null;
        LiveData<String> fragmentQuestionId = null;
        String fragmentQuestionIdGetValue = null;
        String fragmentSceneMingGetValue = null;
        LiveData<String> fragmentCar = null;
        String fragmentCarGetValue = null;
        LiveData<String> fragmentPhone = null;
        boolean fragmentPhoneGetValueIsEmpty = false;
        String fragmentPhoneGetValue = null;
        String stringUtilsFormatPhoneFragmentPhoneGetValueTvContactPhoneAndroidStringMinePersonEditHint = null;
        LiveData<String> fragmentParentType = null;
        String fragmentParentTypeGetValue = null;
        LiveData<List<FeedBackResult>> fragmentFeedbackResults = null;
        List<FeedBackResult> fragmentFeedbackResultsGetValue = null;
        boolean fragmentFeedbackResultsGetValueSizeInt0 = false;
        int fragmentFeedbackResultsGetValueSizeInt0AndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        boolean fragmentFeedbackResultsGetValueIsNull = false;
        String stringUtilsFormatPhoneFragmentPhoneGetValue = null;

        // 0xdff covers bits 0x1 to 0x100, 0x400 and 0x800 but not 0x200. A pass triggered only by
        // setEventListener therefore skips every read.
        if ((dirtyFlags & 0xdffL) != 0) {


            // Each block is entered when its own slot bit, the fragment bit or the invalidate bit
            // is set. For example, a new child category value sets only 0x1, so only this block
            // and the update of clSceneName and tvSceneNameMing run.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (fragment != null) {
                        // read fragment.childType
                        fragmentChildType = fragment.getChildCategoryName();
                    }
                // With a null fragment this registers null, which drops any earlier observer for
                // slot 0. The LiveData is observed only once a lifecycle owner is set on the
                // binding.
                updateLiveDataRegistration(0, fragmentChildType);


                if (fragmentChildType != null) {
                    // read fragment.childType.getValue()
                    fragmentChildTypeGetValue = fragmentChildType.getValue();
                }


                //  read (fragment.childType.getValue()) == null
                fragmentChildTypeGetValueIsNull = (fragmentChildTypeGetValue) == (null);
                if((dirtyFlags & 0xc01L) != 0) {
                    if(fragmentChildTypeGetValueIsNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                // read (fragment.childType.getValue()) == null ? View.GONE : View.VISIBLE
                clSceneNameAndroidViewViewGONE = ((fragmentChildTypeGetValueIsNull) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (fragment != null) {
                        // read fragment.address
                        fragmentAddress = fragment.region;
                    }
                // Every branch follows the same order: fetch the LiveData, register it in its
                // slot, then read its current value, which stays null if the fragment or LiveData
                // is null.
                updateLiveDataRegistration(1, fragmentAddress);


                if (fragmentAddress != null) {
                    // read fragment.address.getValue()
                    fragmentAddressGetValue = fragmentAddress.getValue();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (fragment != null) {
                        // read fragment.problemDesc
                        fragmentSceneMing = fragment.problemDesc;
                    }
                updateLiveDataRegistration(2, fragmentSceneMing);


                if (fragmentSceneMing != null) {
                    // read fragment.problemDesc.getValue()
                    fragmentSceneMingGetValue = fragmentSceneMing.getValue();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (fragment != null) {
                        // read fragment.detailAddress
                        fragmentDetailAddress = fragment.getAddress();
                    }
                updateLiveDataRegistration(3, fragmentDetailAddress);


                if (fragmentDetailAddress != null) {
                    // read fragment.detailAddress.getValue()
                    fragmentDetailAddressGetValue = fragmentDetailAddress.getValue();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (fragment != null) {
                        // read fragment.questionId
                        fragmentQuestionId = fragment.getProblemCode();
                    }
                updateLiveDataRegistration(4, fragmentQuestionId);


                if (fragmentQuestionId != null) {
                    // read fragment.questionId.getValue()
                    fragmentQuestionIdGetValue = fragmentQuestionId.getValue();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (fragment != null) {
                        // read fragment.car
                        fragmentCar = fragment.getCar();
                    }
                updateLiveDataRegistration(5, fragmentCar);


                if (fragmentCar != null) {
                    // read fragment.car.getValue()
                    fragmentCarGetValue = fragmentCar.getValue();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (fragment != null) {
                        // read fragment.phone
                        fragmentPhone = fragment.phone;
                    }
                updateLiveDataRegistration(6, fragmentPhone);


                if (fragmentPhone != null) {
                    // read fragment.phone.getValue()
                    fragmentPhoneGetValue = fragmentPhone.getValue();
                }


                //  read TextUtils.isEmpty(fragment.phone.getValue())
                fragmentPhoneGetValueIsEmpty = TextUtils.isEmpty(fragmentPhoneGetValue);
                if((dirtyFlags & 0xc40L) != 0) {
                    if(fragmentPhoneGetValueIsEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // formatPhoneNumber is reached only with a non-empty value, for example a stored
                // number when the hint is not used.
                if(!fragmentPhoneGetValueIsEmpty) {
                    // read com.galrato.basemodule.ui.LoginUtils.formatPhoneNumber(fragment.phone.getValue())
                    stringUtilsFormatPhoneFragmentPhoneGetValue = com.galrato.basemodule.ui.LoginUtils.formatPhoneNumber(fragmentPhoneGetValue);
                }

                // an empty phone shows the edit hint instead
                stringUtilsFormatPhoneFragmentPhoneGetValueTvContactPhoneAndroidStringMinePersonEditHint = ((fragmentPhoneGetValueIsEmpty) ? (tvContactPhone.getResources().getString(R.string.mine_person_edit_hint)) : (stringUtilsFormatPhoneFragmentPhoneGetValue));
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (fragment != null) {
                        // read fragment.parentType
                        fragmentParentType = fragment.getCategoryName();
                    }
                updateLiveDataRegistration(7, fragmentParentType);


                if (fragmentParentType != null) {
                    // read fragment.parentType.getValue()
                    fragmentParentTypeGetValue = fragmentParentType.getValue();
                }
            }
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (fragment != null) {
                        // read fragment.feedbackResults
                        fragmentFeedbackResults = fragment.getDealResults();
                    }
                updateLiveDataRegistration(8, fragmentFeedbackResults);


                if (fragmentFeedbackResults != null) {
                    // read fragment.feedbackResults.getValue()
                    fragmentFeedbackResultsGetValue = fragmentFeedbackResults.getValue();
                }


                //  read (fragment.feedbackResults.getValue()) == null
                fragmentFeedbackResultsGetValueIsNull = (fragmentFeedbackResultsGetValue) == (null);
                if((dirtyFlags & 0xd00L) != 0) {
                    if(fragmentFeedbackResultsGetValueIsNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // size() is called only when the list is non-null, avoiding a
                // NullPointerException.
                if(!fragmentFeedbackResultsGetValueIsNull) {
                    // read fragment.feedbackResults.getValue().size() == 0
                    fragmentFeedbackResultsGetValueSizeInt0 = fragmentFeedbackResultsGetValue.size() == 0;
                }

                // a null or empty list shows the hint instead of the list
                boolean fragmentFeedbackResultsEmpty = fragmentFeedbackResultsGetValueIsNull || fragmentFeedbackResultsGetValueSizeInt0;
                if((dirtyFlags & 0xd00L) != 0) {
                    if(fragmentFeedbackResultsEmpty) {
                            dirtyFlags |= 0x8000L | 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L | 0x40000L;
                    }
                }
                // An empty or null list shows tvPictureHint and hides recycleView, and a list of,
                // say, 3 results does the reverse; the two views are never visible together.
                fragmentFeedbackResultsGetValueSizeInt0AndroidViewViewVISIBLEAndroidViewViewGONE = ((fragmentFeedbackResultsEmpty) ? (View.VISIBLE) : (View.GONE));
                recycleViewAndroidViewViewVISIBLEAndroidViewViewGONE = ((fragmentFeedbackResultsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // batch finished

        if ((dirtyFlags & 0xc08L) != 0) {

            // The detail-address text is set even when it is null, which clears
            // etAddressDescription.
            TextViewBindingAdapter.setText(this.etAddressDescription, fragmentDetailAddressGetValue);
        }
        // Only a full invalidation sets 0x800, so the listener is attached after construction and
        // not on later partial rebinds.
        if ((dirtyFlags & 0x800L) != 0) {

            // BindingAdapters.setDebouncedOnClick attaches mCallback6 to the back icon, whose
            // clicks reach _internalCallbackOnClick.
            BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback6);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Both visibilities come from the same null-or-empty check computed above, so they
            // always change together.
            this.tvPictureHint.setVisibility(fragmentFeedbackResultsGetValueSizeInt0AndroidViewViewVISIBLEAndroidViewViewGONE);
            this.recycleView.setVisibility(recycleViewAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Both the row visibility and the child-category text come from slot 0, so they update
            // in the same pass.
            this.clSceneName.setVisibility(clSceneNameAndroidViewViewGONE);
            TextViewBindingAdapter.setText(this.tvSceneNameMing, fragmentChildTypeGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            TextViewBindingAdapter.setText(this.tvAddressPhone, fragmentAddressGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            TextViewBindingAdapter.setText(this.tvCarPhone, fragmentCarGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // Shows either the mine_person_edit_hint string or the formatted number computed in
            // the phone block.
            TextViewBindingAdapter.setText(this.tvContactPhone, stringUtilsFormatPhoneFragmentPhoneGetValueTvContactPhoneAndroidStringMinePersonEditHint);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            TextViewBindingAdapter.setText(this.tvDescriptionFill, fragmentSceneMingGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            TextViewBindingAdapter.setText(this.tvQuestionName, fragmentQuestionIdGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // tvSceneName shows the parent category, while tvSceneNameMing above shows the child
            // category.
            TextViewBindingAdapter.setText(this.tvSceneName, fragmentParentTypeGetValue);
        }
    }

    /**
     * sourceId is not checked, so every ClickCallback built with this binding as listener ends in
     * goBack.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // eventListener
        FeedbackDetailFragment.BackHandler eventListener = this.eventListener;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;



        // The handler is read once into a local, so a concurrent setEventListener(null) between
        // this check and the call cannot cause a NullPointerException. With no handler set, a
        // click does nothing.
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {




            eventListener.goBack();
        }
    }
}
