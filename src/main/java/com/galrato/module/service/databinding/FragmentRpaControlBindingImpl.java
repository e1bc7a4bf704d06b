/*
 * Binds the RPA control screen's views to an RpaViewModel and a
 * RpaControlFragment.ControlActionListener: it keeps the layout's views, shows the view model's
 * RSSI text in rssITitle and routes taps on ten views to the listener. Each change is recorded as
 * a bit in dirtyFlags: 0x1 means the RSSI LiveData changed, 0x2 a new listener, 0x4 a new view
 * model and 0x8 a full rebind. requestRebind schedules executeBindings, which takes and clears
 * those bits and redoes only the work they select. Each ClickHandler is built with this binding as
 * its callback and a numeric source id, and dispatchClick switches on that id. The listener is
 * read at click time, so replacing it needs no view update.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.rpa.RpaControlFragment;
import com.galrato.module.service.viewmodel.RpaViewModel;

import callback.ClickHandler;

public class FragmentRpaControlBindingImpl extends FragmentRpaControlBinding implements ClickHandler.ClickCallback {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that has no binding expression to its slot in the array built by
     * mapBindings. Slots 12 to 61 come from this table, slot 0 is the root, and slots 1 to 11 are
     * the tagged views that take part in bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 12);
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(R.id.iv_edit, 14);
        sViewsWithIds.put(R.id.cl_content, 15);
        sViewsWithIds.put(R.id.cl_ble_connect, 16);
        sViewsWithIds.put(R.id.iv_ble_status, 17);
        sViewsWithIds.put(R.id.tip, 18);
        sViewsWithIds.put(R.id.bochuRG, 19);
        sViewsWithIds.put(R.id.v_title, 20);
        sViewsWithIds.put(R.id.imageView5, 21);
        sViewsWithIds.put(R.id.imageView4, 22);
        sViewsWithIds.put(R.id.imageView6, 23);
        sViewsWithIds.put(R.id.line, 24);
        sViewsWithIds.put(R.id.v_t_left_select, 25);
        sViewsWithIds.put(R.id.v_t_right_select, 26);
        sViewsWithIds.put(R.id.v_w_left_select, 27);
        sViewsWithIds.put(R.id.v_w_right_select, 28);
        sViewsWithIds.put(R.id.car, 29);
        sViewsWithIds.put(R.id.h_title, 30);
        sViewsWithIds.put(R.id.imageView8, 31);
        sViewsWithIds.put(R.id.line_h, 32);
        sViewsWithIds.put(R.id.h_right_select, 33);
        sViewsWithIds.put(R.id.h_left_select, 34);
        sViewsWithIds.put(R.id.car_h, 35);
        sViewsWithIds.put(R.id.controlLL, 36);
        sViewsWithIds.put(R.id.disconnect, 37);
        sViewsWithIds.put(R.id.tv_circle_status, 38);
        sViewsWithIds.put(R.id.directLL, 39);
        sViewsWithIds.put(R.id.front, 40);
        sViewsWithIds.put(R.id.back, 41);
        sViewsWithIds.put(R.id.circleView, 42);
        sViewsWithIds.put(R.id.bochu, 43);
        sViewsWithIds.put(R.id.left, 44);
        sViewsWithIds.put(R.id.zhong, 45);
        sViewsWithIds.put(R.id.right, 46);
        sViewsWithIds.put(R.id.bochu1, 47);
        sViewsWithIds.put(R.id.chetou, 48);
        sViewsWithIds.put(R.id.chewei, 49);
        sViewsWithIds.put(R.id.none, 50);
        sViewsWithIds.put(R.id.bochu2, 51);
        sViewsWithIds.put(R.id.left2, 52);
        sViewsWithIds.put(R.id.right2, 53);
        sViewsWithIds.put(R.id.none2, 54);
        sViewsWithIds.put(R.id.bochu3, 55);
        sViewsWithIds.put(R.id.left3, 56);
        sViewsWithIds.put(R.id.right3, 57);
        sViewsWithIds.put(R.id.none3, 58);
        sViewsWithIds.put(R.id.boru, 59);
        sViewsWithIds.put(R.id.boruBotton, 60);
        sViewsWithIds.put(R.id.errorLL, 61);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // View Listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener9;
    @Nullable
    private final android.view.View.OnClickListener clickListener5;
    @Nullable
    private final android.view.View.OnClickListener clickListener10;
    @Nullable
    private final android.view.View.OnClickListener clickListener6;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener7;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener8;
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    // state vars
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the root's view tree into a 62-slot array and hands it to the private
     * constructor. The slots run from 0 to 61, and 61 is the largest slot in sViewsWithIds.
     */
    public FragmentRpaControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }

    /**
     * Passes the views from the array to the superclass in the order its constructor expects, with
     * 1 as the number of observed local fields: the RSSI LiveData, which is field 0 in
     * onFieldChange. It then clears the binding tags of the eleven bound views and the root, and
     * setRootTag lets the binding be found from the root view. It builds the ten ClickHandler
     * listeners with source ids 1 to 10 and calls invalidateAll last, because the pass that call
     * schedules is the one that attaches those listeners.
     */
    private FragmentRpaControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[41], (android.widget.RadioGroup) bindings[43], (android.widget.RadioGroup) bindings[47], (android.widget.RadioGroup) bindings[51], (android.widget.RadioGroup) bindings[55], (android.widget.LinearLayout) bindings[19], (android.widget.RadioGroup) bindings[59], (android.widget.RadioButton) bindings[60], (android.widget.ImageView) bindings[29], (android.widget.ImageView) bindings[35], (android.widget.RadioButton) bindings[48], (android.widget.RadioButton) bindings[49], (com.galrato.basemodule.ui.view.LongPressCircleView) bindings[42], (androidx.constraintlayout.widget.ConstraintLayout) bindings[16], (androidx.constraintlayout.widget.ConstraintLayout) bindings[15], (androidx.constraintlayout.widget.ConstraintLayout) bindings[12], (android.widget.LinearLayout) bindings[36], (android.widget.LinearLayout) bindings[39], (android.widget.Button) bindings[37], (android.widget.LinearLayout) bindings[61], (android.widget.TextView) bindings[40], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[34], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[33], (android.widget.TextView) bindings[30], (android.widget.ImageView) bindings[22], (android.widget.ImageView) bindings[21], (android.widget.ImageView) bindings[23], (android.widget.ImageView) bindings[31], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[17], (android.widget.TextView) bindings[14], (android.widget.RadioButton) bindings[44], (android.widget.RadioButton) bindings[52], (android.widget.RadioButton) bindings[56], (androidx.constraintlayout.widget.Guideline) bindings[24], (androidx.constraintlayout.widget.Guideline) bindings[32], (android.widget.RadioButton) bindings[50], (android.widget.RadioButton) bindings[54], (android.widget.RadioButton) bindings[58], (android.widget.RadioButton) bindings[46], (android.widget.RadioButton) bindings[53], (android.widget.RadioButton) bindings[57], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[38], (android.widget.TextView) bindings[13], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[25], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[26], (android.widget.TextView) bindings[20], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[27], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[28], (android.widget.RadioButton) bindings[45]);
        this.hCl.setTag(null);
        this.hLeft.setTag(null);
        this.hRight.setTag(null);
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rssITitle.setTag(null);
        this.tvBleStatus.setTag(null);
        this.vCl.setTag(null);
        this.vTLeft.setTag(null);
        this.vTRight.setTag(null);
        this.vWLeft.setTag(null);
        this.vWRight.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener9 = new ClickHandler(this, 9);
        this.clickListener5 = new ClickHandler(this, 5);
        this.clickListener10 = new ClickHandler(this, 10);
        this.clickListener6 = new ClickHandler(this, 6);
        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener7 = new ClickHandler(this, 7);
        this.clickListener2 = new ClickHandler(this, 2);
        this.clickListener8 = new ClickHandler(this, 8);
        this.clickListener4 = new ClickHandler(this, 4);
        this.clickListener1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 instead of ORing it in, and loses nothing by doing so. 0x8
     * passes both masks in executeBindings (0x8 & 0xd = 0x8), so one full pass reattaches the
     * listeners and rereads the RSSI text.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the initial -1 before the first executeBindings. It
     * locks on the same monitor as every writer of dirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable by its BR id to the typed setter and returns false for any other id,
     * so the caller learns the layout has no such variable. A value of the wrong type fails with
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setListener((com.galrato.module.service.ui.rpa.RpaControlFragment.ControlActionListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((RpaViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2 and notifies BR.eventListener observers. 0x2 is outside both masks in
     * executeBindings (0x2 & 0xd = 0 and 0x2 & 0x8 = 0), so the rebind it requests changes no
     * view. The new listener takes effect because dispatchClick reads it on every click.
     */
    @Override
    public void setListener(@Nullable RpaControlFragment.ControlActionListener EventListener) {
        this.listener = EventListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.galrato.module.service.BR.eventListener);
        super.requestRebind();
    }

    /**
     * Sets bit 0x4, which falls inside the 0xd mask. The next executeBindings therefore fetches
     * the new view model's RSSI LiveData, moves the observation to it and rewrites rssITitle.
     * Listeners are not reattached, since 0x4 & 0x8 = 0.
     */
    @Override
    public void setViewModel(@Nullable RpaViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.galrato.module.service.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local field 0 is the RSSI LiveData registered in executeBindings; any other id is reported
     * as unhandled by returning false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRssiChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only when fieldId is BR._all and returns true so a rebind follows; any other
     * field id leaves the flags untouched.
     */
    private boolean onRssiChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRssiString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears dirtyFlags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and gets its own pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelRssi = null;
        java.lang.String androidxDatabindingViewDataConverterConvertersStringToStringViewModelRssiGetValue = null;
        com.galrato.module.service.viewmodel.RpaViewModel viewModel = this.viewModel;

        // Mask 0xd covers bits 0x1, 0x4 and 0x8: a changed RSSI value, a new view model or a full
        // rebind. With a null view model viewModelRssi stays null, null is registered at slot 0 in
        // place of any earlier LiveData, and setText below receives null.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.rssi
                    viewModelRssi = viewModel.getRssiLog();
                }
                // Observing through slot 0 routes later value changes to onFieldChange(0, ...).
                // LiveData updates only arrive while a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelRssi);


                if (viewModelRssi != null) {
                    // read viewModel.rssi.getValue()
                    androidxDatabindingViewDataConverterConvertersStringToStringViewModelRssiGetValue = viewModelRssi.getValue();
                }
        }
        // Bit 0x8 is set only by invalidateAll and the initial -1, so the ten click listeners are
        // attached on the first pass and after each full invalidation, not on every rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            // Source ids are 1 for ivBack, 2 for tvBleStatus, 3 for vCl, 8 for hCl, 4 to 7 for
            // vTLeft, vTRight, vWLeft and vWRight, 9 for hRight and 10 for hLeft; dispatchClick
            // routes each id.
            BindingAdapters.setOnClick(this.hCl, clickListener8);
            BindingAdapters.setOnClick(this.hLeft, clickListener10);
            BindingAdapters.setOnClick(this.hRight, clickListener9);
            BindingAdapters.setOnClick(this.ivBack, clickListener1);
            BindingAdapters.setOnClick(this.tvBleStatus, clickListener2);
            BindingAdapters.setOnClick(this.vCl, clickListener3);
            BindingAdapters.setOnClick(this.vTLeft, clickListener4);
            BindingAdapters.setOnClick(this.vTRight, clickListener5);
            BindingAdapters.setOnClick(this.vWLeft, clickListener6);
            BindingAdapters.setOnClick(this.vWRight, clickListener7);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Guarded by the same 0xd mask as the read above, so the shown text and the observed
            // LiveData always change in the same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rssITitle, androidxDatabindingViewDataConverterConvertersStringToStringViewModelRssiGetValue);
        }
    }

    /**
     * Reads the listener once into a local so each branch uses the same instance, and drops the
     * click when it is null. Ids 3 and 8 go to onSideClick, and ids 4 to 7, 9 and 10 go to
     * onCheck, each with the clicked view so one method can tell the views apart. Id 2 calls
     * onClickBleStateText without the view. For example, a tap on hLeft arrives as id 10 and calls
     * onCheck with hLeft.
     */
    @Override
    public final void dispatchClick(int sourceId, View callbackArg_0) {
        com.galrato.module.service.ui.rpa.RpaControlFragment.ControlActionListener listener = this.listener;


        switch(sourceId) {
            case 1: {
                // listener
                boolean listenerJavaLangObjectNull = (listener != null ? true : false);
                if (listenerJavaLangObjectNull) {


                    com.galrato.module.service.ui.rpa.RpaControlFragment.ControlActionListener listenercBackCallbackArg_0 = listener;

                    // listener.onBack(callbackArg_0)
                    listenercBackCallbackArg_0.onBack(callbackArg_0);
                }
                break;
            }
            case 2: {
                // listener
                boolean listenerJavaLangObjectNull = (listener != null ? true : false);
                if (listenerJavaLangObjectNull) {


                    com.galrato.module.service.ui.rpa.RpaControlFragment.ControlActionListener listenerSwitchBleConnect = listener;

                    // listener.onClickBleStateText()
                    listenerSwitchBleConnect.onClickBleStateText();
                }
                break;
            }
            case 3: {
                // listener
                boolean listenerJavaLangObjectNull = (listener != null ? true : false);
                if (listenerJavaLangObjectNull) {


                    com.galrato.module.service.ui.rpa.RpaControlFragment.ControlActionListener listenerTopCallbackArg_0 = listener;

                    // listener.onSideClick(callbackArg_0)
                    listenerTopCallbackArg_0.onSideClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // listener
                boolean listenerJavaLangObjectNull = (listener != null ? true : false);
                if (listenerJavaLangObjectNull) {


                    com.galrato.module.service.ui.rpa.RpaControlFragment.ControlActionListener listenerTLeftCallbackArg_0 = listener;

                    // listener.onCheck(callbackArg_0)
                    listenerTLeftCallbackArg_0.onCheck(callbackArg_0);
                }
                break;
            }
            case 5: {
                // listener
                boolean listenerJavaLangObjectNull = (listener != null ? true : false);
                if (listenerJavaLangObjectNull) {


                    com.galrato.module.service.ui.rpa.RpaControlFragment.ControlActionListener listenerTLeftCallbackArg_0 = listener;

                    // listener.onCheck(callbackArg_0)
                    listenerTLeftCallbackArg_0.onCheck(callbackArg_0);
                }
                break;
            }
            case 6: {
                // listener
                boolean listenerJavaLangObjectNull = (listener != null ? true : false);
                if (listenerJavaLangObjectNull) {


                    com.galrato.module.service.ui.rpa.RpaControlFragment.ControlActionListener listenerTLeftCallbackArg_0 = listener;

                    // listener.onCheck(callbackArg_0)
                    listenerTLeftCallbackArg_0.onCheck(callbackArg_0);
                }
                break;
            }
            case 7: {
                // listener
                boolean listenerJavaLangObjectNull = (listener != null ? true : false);
                if (listenerJavaLangObjectNull) {


                    com.galrato.module.service.ui.rpa.RpaControlFragment.ControlActionListener listenerTLeftCallbackArg_0 = listener;

                    // listener.onCheck(callbackArg_0)
                    listenerTLeftCallbackArg_0.onCheck(callbackArg_0);
                }
                break;
            }
            case 8: {
                // listener
                boolean listenerJavaLangObjectNull = (listener != null ? true : false);
                if (listenerJavaLangObjectNull) {


                    com.galrato.module.service.ui.rpa.RpaControlFragment.ControlActionListener listenerTopCallbackArg_0 = listener;

                    // listener.onSideClick(callbackArg_0)
                    listenerTopCallbackArg_0.onSideClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // listener
                boolean listenerJavaLangObjectNull = (listener != null ? true : false);
                if (listenerJavaLangObjectNull) {


                    com.galrato.module.service.ui.rpa.RpaControlFragment.ControlActionListener listenerTLeftCallbackArg_0 = listener;

                    // listener.onCheck(callbackArg_0)
                    listenerTLeftCallbackArg_0.onCheck(callbackArg_0);
                }
                break;
            }
            case 10: {
                // listener
                boolean listenerJavaLangObjectNull = (listener != null ? true : false);
                if (listenerJavaLangObjectNull) {


                    com.galrato.module.service.ui.rpa.RpaControlFragment.ControlActionListener listenerTLeftCallbackArg_0 = listener;

                    // listener.onCheck(callbackArg_0)
                    listenerTLeftCallbackArg_0.onCheck(callbackArg_0);
                }
                break;
            }
        }
    }
}
