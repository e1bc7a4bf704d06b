/*
 * Keeps a vehicle home-screen layout in step with a VehicleViewModel's eight LiveData values, and
 * routes twelve view clicks to a VehicleActions handler. Each LiveData is observed under a local
 * field id from 0 to 7. A change reaches onFieldChange, which sets one bit in mDirtyFlags and lets
 * the base class schedule a rebind. executeBindings then takes and clears those bits under the
 * lock, rereads only the values whose masks match, and writes them to their views, so one LiveData
 * change touches only its own views. Clicks pass through ClickListener objects carrying ids 1 to
 * 12 into _internalCallbackOnClick, and the included dialog_auth binding is invalidated, executed
 * and given the lifecycle owner along with this one.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.charge.HomePageData;
import com.galrato.basemodule.ui.view.BindingAdapters;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.adapter.CarBindingAdapter;
import com.belsaren.tab.carlibrary.adapter.ValueFormatter2;
import com.belsaren.tab.carlibrary.model.VehicleViewModel;

import callback.ClickListener;

/**
 * Unchecked warnings are suppressed because onFieldChange casts plain Object observables to typed
 * MutableLiveData.
 */
@SuppressWarnings("unchecked")
public class FragmentVehicleLayoutBindingImpl extends FragmentVehicleLayoutBinding implements ClickListener.ClickHandler {

    /**
     * Include table for mapBindings. It is sized for all 62 slots and filled in the static block,
     * where view index 31 holds the dialog_auth include at slot 34.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 35 through 61 for views that have an id but no bound expression, so
     * mapBindings can still place them in the array handed to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included dialog_auth layout. This binding forwards invalidation, the
     * lifecycle owner, pending checks and execution to it.
     */
    @Nullable
    private final com.belsaren.tab.carlibrary.databinding.DialogAuthBinding mboundView34;
    /**
     * Each click callback is a ClickListener built in the constructor with its own id and attached
     * only when bit 0x400 is set. They are final and stay the same when the handler or the view
     * model changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x400
     * before any bind. Bits 0x1 to 0x80 match the LiveData local ids 0 to 7, 0x100 is the handler,
     * 0x200 the view model and 0x400 a full rebind. Higher bits are set only inside
     * executeBindings, on its local copy, to record which branch a value took.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // 62 is the slot count, the same number passed to mapBindings in the public constructor.
        // Slots 0 to 34 hold bound views or the include, and 35 to 61 hold id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(62);
        // Index 31 is the parent view. Its include of dialog_auth is bound into slot 34 using
        // R.layout.dialog_auth.
        sIncludes.setIncludes(31, new String[]{"dialog_auth"}, new int[]{34}, new int[]{R.layout.dialog_auth});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_home_vehicle_bg, 35);
        sViewsWithIds.put(R.id.refresh_layout, 36);
        sViewsWithIds.put(R.id.scrollView, 37);
        sViewsWithIds.put(R.id.vehicle_cl, 38);
        sViewsWithIds.put(R.id.setting_rl, 39);
        sViewsWithIds.put(R.id.state_ll, 40);
        sViewsWithIds.put(R.id.cl_top, 41);
        sViewsWithIds.put(R.id.tv_cur_mileage_unit, 42);
        sViewsWithIds.put(R.id.weather_state_img, 43);
        sViewsWithIds.put(R.id.weather_state_txt, 44);
        sViewsWithIds.put(R.id.weather_state_line, 45);
        sViewsWithIds.put(R.id.weather_tem, 46);
        sViewsWithIds.put(R.id.weather_day, 47);
        sViewsWithIds.put(R.id.cl_control, 48);
        sViewsWithIds.put(R.id.rg_control, 49);
        sViewsWithIds.put(R.id.rb_control_remote, 50);
        sViewsWithIds.put(R.id.rb_control_ble, 51);
        sViewsWithIds.put(R.id.fl_control_container, 52);
        sViewsWithIds.put(R.id.mid_ll, 53);
        sViewsWithIds.put(R.id.ll_vehicle_func, 54);
        sViewsWithIds.put(R.id.tv_status_tag, 55);
        sViewsWithIds.put(R.id.tv_recharge_tag, 56);
        sViewsWithIds.put(R.id.iv_recharge_forward, 57);
        sViewsWithIds.put(R.id.tv_ac_tag, 58);
        sViewsWithIds.put(R.id.iv_ac_forward, 59);
        sViewsWithIds.put(R.id.fdsf, 60);
        sViewsWithIds.put(R.id.temp, 61);
    }

    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // views
    @NonNull
    private final com.galrato.basemodule.ui.view.JmevRefreshHeader mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Holds slot 4, the clickable layout wired to callback 3.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    /**
     * Holds slot 8, which shows warnText and is visible only when the warning count is above zero.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * Inflation entry point. mapBindings walks root's view tree and returns an Object array of 62
     * slots, indexed as set up in the static block, and the private constructor casts it field by
     * field.
     */
    public FragmentVehicleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }

    private FragmentVehicleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 8 is the number of observable local fields, the LiveData ids 0 to 7 used by
        // updateLiveDataRegistration and onFieldChange. The remaining arguments hand slots to the
        // superclass fields in a fixed order, so a layout change means keeping these indexes and
        // casts in line with it.
        super(bindingComponent, root, 8,
              (android.widget.RelativeLayout) bindings[31],
              (android.widget.RelativeLayout) bindings[30],
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[48],
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[41],
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[27],
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[24],
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[22],
              (androidx.fragment.app.FragmentContainerView) bindings[60],
              (android.widget.FrameLayout) bindings[52],
              (android.widget.ImageView) bindings[59],
              (android.widget.ImageView) bindings[3],
              (android.widget.ImageView) bindings[21],
              (android.widget.ImageView) bindings[35],
              (android.widget.ImageView) bindings[5],
              (android.widget.ImageView) bindings[57],
              (android.widget.ImageView) bindings[6],
              (android.widget.ImageView) bindings[13],
              (android.widget.LinearLayout) bindings[32],
              (android.widget.LinearLayout) bindings[54],
              (android.widget.TextView) bindings[20],
              (android.widget.LinearLayout) bindings[53],
              (android.widget.ProgressBar) bindings[14],
              (android.widget.RadioButton) bindings[51],
              (android.widget.RadioButton) bindings[50],
              (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[36],
              (android.widget.RadioGroup) bindings[49],
              (androidx.core.widget.NestedScrollView) bindings[37],
              (android.widget.RelativeLayout) bindings[39],
              (android.widget.LinearLayout) bindings[40],
              (android.widget.LinearLayout) bindings[61],
              (android.widget.TextView) bindings[29],
              (android.widget.TextView) bindings[58],
              (android.widget.TextView) bindings[28],
              (android.widget.TextView) bindings[17],
              (android.widget.TextView) bindings[9],
              (android.widget.TextView) bindings[16],
              (android.widget.TextView) bindings[42],
              (android.widget.TextView) bindings[10],
              (com.galrato.library.widget.Marquee_Textview) bindings[11],
              (android.widget.TextView) bindings[2],
              (android.widget.TextView) bindings[12],
              (android.widget.TextView) bindings[15],
              (android.widget.TextView) bindings[33],
              (android.widget.TextView) bindings[7],
              (android.widget.TextView) bindings[56],
              (android.widget.TextView) bindings[25],
              (android.widget.TextView) bindings[55],
              (android.widget.TextView) bindings[23],
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[38],
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[19],
              (android.widget.TextView) bindings[47],
              (android.widget.ImageView) bindings[43],
              (android.widget.TextView) bindings[45],
              (android.widget.TextView) bindings[44],
              (android.widget.TextView) bindings[46]);
        // Clears the tags that mapBindings used to find bound views. Views in the id-only slots
        // are left as they are.
        this.firstRelativeLayout.setTag(null);
        this.secondRelativeLayout.setTag(null);
        this.thirdConstraintLayout.setTag(null);
        this.sixthConstraintLayout.setTag(null);
        this.fourthConstraintLayout.setTag(null);
        this.secondImageView.setTag(null);
        this.seventhImageView.setTag(null);
        this.eighthImageView.setTag(null);
        this.thirdImageView.setTag(null);
        this.fifthImageView.setTag(null);
        this.firstLinearLayout.setTag(null);
        this.firstTextView.setTag(null);
        // The mboundView fields take slots not passed to the superclass: the root ConstraintLayout
        // at slot 0, slot 1 as the refresh header, slots 18 and 26 as images, slot 4 as the
        // clickable RelativeLayout and slot 8 as the warning text.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.galrato.basemodule.ui.view.JmevRefreshHeader) bindings[1];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[18];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[26];
        this.mboundView6.setTag(null);
        // The dialog_auth binding from slot 34 is registered as a contained binding so that it
        // rebinds as part of this binding.
        this.mboundView34 = (com.belsaren.tab.carlibrary.databinding.DialogAuthBinding) bindings[34];
        setContainedBinding(this.mboundView34);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.progressBar.setTag(null);
        this.secondTextView.setTag(null);
        this.fourthTextView.setTag(null);
        this.fifthTextView.setTag(null);
        this.sixthTextView.setTag(null);
        this.seventhTextView.setTag(null);
        this.ninthTextView.setTag(null);
        this.tenthTextView.setTag(null);
        this.eleventhTextView.setTag(null);
        this.marqueeTextView.setTag(null);
        this.twelfthTextView.setTag(null);
        this.thirteenthTextView.setTag(null);
        this.fourteenthTextView.setTag(null);
        this.sixteenthTextView.setTag(null);
        this.eighteenthTextView.setTag(null);
        this.seventhConstraintLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new ClickListener(this, 6);
        // These listeners must exist before invalidateAll below, because the first pass, run with
        // bit 0x400, attaches them in executeBindings. The number given to each ClickListener is
        // the sourceId later switched on in _internalCallbackOnClick.
        mCallback7 = new ClickListener(this, 7);
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 5);
        mCallback2 = new ClickListener(this, 2);
        mCallback10 = new ClickListener(this, 10);
        mCallback3 = new ClickListener(this, 3);
        mCallback8 = new ClickListener(this, 8);
        mCallback12 = new ClickListener(this, 12);
        mCallback11 = new ClickListener(this, 11);
        mCallback1 = new ClickListener(this, 1);
        mCallback9 = new ClickListener(this, 9);
        // Sets bit 0x400 so the first executeBindings runs every section, registers all eight
        // LiveData and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Every LiveData change arrives as BR._all. Any other field id is ignored and returns false,
     * so no rebind is scheduled. This one marks bit 0x1, which refreshes only thirteenthTextView.
     */
    private boolean onBluetoothMessageChanged(androidx.lifecycle.MutableLiveData<String> observable0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x10, which recomputes firstLinearLayout visibility.
     */
    private boolean onBluetoothStateChanged(androidx.lifecycle.MutableLiveData<Integer> observable0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x40 on any home data change. This is the widest section: it rebinds every view fed
     * from HomePageData, from battery and mileage to the charge icon and both descriptions.
     */
    private boolean onHomeDataChanged(androidx.lifecycle.MutableLiveData<HomePageData> observable0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x2, which refreshes eleventhTextView.
     */
    private boolean onLicenseNoChanged(androidx.lifecycle.MutableLiveData<String> observable0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x4, which refreshes marqueeTextView.
     */
    private boolean onLocationAddressChanged(androidx.lifecycle.MutableLiveData<String> observable0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x80, which swaps the eighthImageView icon.
     */
    private boolean onUnreadMessagesChanged(androidx.lifecycle.MutableLiveData<Boolean> observable0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x20, which refreshes seventhTextView.
     */
    private boolean onExtraTextChanged(androidx.lifecycle.MutableLiveData<String> observable0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x8, which refreshes twelfthTextView.
     */
    private boolean onRangeTextChanged(androidx.lifecycle.MutableLiveData<String> observable0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each ClickListener calls this with the id it was built with. The handler field is read once
     * at click time, so a handler set after binding is used without any rebind, and a null handler
     * turns every click into a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        final com.belsaren.tab.carlibrary.fragment.VehicleFragment.VehicleActions vehicleActionHandler = this.vehicleActionHandler;
        // vehicleActionHandler != null
        final boolean VehicleActionsJavaLangObjectNull = vehicleActionHandler != null;


        // eleventhTextView(1) and secondImageView(2) open the garage switcher, mboundView7(3) opens messages,
        // thirdImageView(4) opens the side menu, sixthTextView(5) opens vehicle check, marqueeTextView(6) opens
        // the map, seventhConstraintLayout(7) opens weather, firstTextView(8) checks location permission, seventhImageView(9)
        // and fourthConstraintLayout(10) open vehicle status, sixthConstraintLayout(11) handles charge, and
        // thirdConstraintLayout(12) handles remote control.
        switch (sourceId) {
            // Ids 1 and 2 lead to the same action, so eleventhTextView and secondImageView behave
            // alike; ids 9 and 10 likewise share one.
            case 1: {
                // handler != null
                if (VehicleActionsJavaLangObjectNull) {
                    vehicleActionHandler.showGarageSwitcher();
                }
                break;
            }
            case 2: {
                // handler != null
                if (VehicleActionsJavaLangObjectNull) {
                    vehicleActionHandler.showGarageSwitcher();
                }
                break;
            }
            case 3: {
                // handler != null
                if (VehicleActionsJavaLangObjectNull) {
                    vehicleActionHandler.openMessages();
                }
                break;
            }
            case 4: {
                // handler != null
                if (VehicleActionsJavaLangObjectNull) {
                    vehicleActionHandler.showSideMenu();
                }
                break;
            }
            case 5: {
                // handler != null
                if (VehicleActionsJavaLangObjectNull) {
                    vehicleActionHandler.openVehicleCheck();
                }
                break;
            }
            case 6: {
                // handler != null
                if (VehicleActionsJavaLangObjectNull) {
                    vehicleActionHandler.openMap();
                }
                break;
            }
            case 7: {
                // handler != null
                if (VehicleActionsJavaLangObjectNull) {
                    vehicleActionHandler.openWeather();
                }
                break;
            }
            case 8: {
                // handler != null
                if (VehicleActionsJavaLangObjectNull) {
                    vehicleActionHandler.checkLocationPermission();
                }
                break;
            }
            case 9: {
                // handler != null
                if (VehicleActionsJavaLangObjectNull) {
                    vehicleActionHandler.openVehicleStatus();
                }
                break;
            }
            case 10: {
                // handler != null
                if (VehicleActionsJavaLangObjectNull) {
                    vehicleActionHandler.openVehicleStatus();
                }
                break;
            }
            case 11: {
                // handler != null
                if (VehicleActionsJavaLangObjectNull) {
                    vehicleActionHandler.onChargeClicked();
                }
                break;
            }
            case 12: {
                // handler != null
                if (VehicleActionsJavaLangObjectNull) {
                    vehicleActionHandler.onRemoteControlClicked();
                }
                break;
            }
            // An id outside 1 to 12 is ignored.
            default:
                break;
        }
    }

    /**
     * Rebind pass. For example, a new bluetoothMessage value sets only 0x1. The test 0x1 & 0x6ff
     * is nonzero, and 0x1 & 0x601 is nonzero, but no other section mask matches. As a result, only
     * thirteenthTextView is rewritten, and the included binding is executed as well.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A LiveData change that arrives while views are being
        // written sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once into a local, so every section of this pass sees the same
        // instance, including null.
        VehicleViewModel viewModel = vehicleViewModel;
        String homeDataDescription;
        boolean acStateNull;
        boolean descriptionNull;
        boolean vehicleStateNull;
        boolean chargeComplete;
        boolean hasUnreadMessages;
        String rangeText;
        String warnText;
        String mileageText;
        int batteryLevel;
        String rechargeRemainingText;
        String chargeState;
        int warnVisibility;
        int onlineVisibility;
        boolean locationAddressNull;
        int stateVisibility;
        boolean online;
        int bluetoothVisibility;
        String extraText;
        String licenseNo;
        long lastInfoTime;
        String bluetoothMessage;
        String batteryLevelText;
        String acState;
        String vehicleState;
        String locationAddress;
        int statusCode;
        // 0x6ff covers the eight LiveData bits plus 0x200 and 0x400. A pass with only 0x100
        // (handler changed) skips all reading, and every value falls back to the defaults in the
        // else branch.
        if ((dirtyFlags & 0x6ffL) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                LiveData<String> bluetoothMessageData = viewModel != null ? viewModel.bluetoothMessage : null;
                // Registers an observer for local id 0 on this LiveData. With a null view model
                // the LiveData is null and the earlier registration for id 0 is dropped. Each
                // following section does the same for its own id, and these ids must match the
                // cases in onFieldChange.
                updateLiveDataRegistration(0, bluetoothMessageData);
                bluetoothMessage = bluetoothMessageData != null ? bluetoothMessageData.getValue() : null;
            } else {
                bluetoothMessage = null;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                LiveData<String> licenseNoData = viewModel != null ? viewModel.licenseNo : null;
                updateLiveDataRegistration(1, licenseNoData);
                licenseNo = licenseNoData != null ? licenseNoData.getValue() : null;
            } else {
                licenseNo = null;
            }
            long locationFlags = dirtyFlags & 0x604L;
            if (locationFlags != 0L) {
                LiveData<String> locationAddressData = viewModel != null ? viewModel.locationAddress : null;
                updateLiveDataRegistration(2, locationAddressData);
                locationAddress = locationAddressData != null ? locationAddressData.getValue() : null;
                // A null address is remembered here. It is replaced by a default display string
                // later, before marqueeTextView is set.
                locationAddressNull = locationAddress == null;
                if (locationFlags != 0L) {
                    dirtyFlags |= locationAddressNull ? 0x10000000L : 0x8000000L;
                }
            } else {
                locationAddress = null;
                locationAddressNull = false;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                LiveData<String> rangeTextData = viewModel != null ? viewModel.rangeText : null;
                updateLiveDataRegistration(3, rangeTextData);
                rangeText = rangeTextData != null ? rangeTextData.getValue() : null;
            } else {
                rangeText = null;
            }
            long bluetoothStateFlags = dirtyFlags & 0x610L;
            // warnVisibility starts as GONE, so the warning text stays hidden unless the home data
            // section finds warnings.
            warnVisibility = View.GONE;
            if (bluetoothStateFlags != 0L) {
                LiveData<Integer> bluetoothStateData = viewModel != null ? viewModel.bluetoothState : null;
                updateLiveDataRegistration(4, bluetoothStateData);
                // the Bluetooth panel is shown only while the state is 202
                boolean bluetoothConnected = ViewDataBinding.safeUnbox(bluetoothStateData != null ? bluetoothStateData.getValue() : null) == 202;
                if (bluetoothStateFlags != 0L) {
                    // A null state unboxes to 0, so it counts as not connected and hides firstLinearLayout.
                    dirtyFlags |= bluetoothConnected ? 0x40000000L : 0x20000000L;
                }
                bluetoothVisibility = bluetoothConnected ? View.VISIBLE : View.GONE;
            } else {
                // This value is used only when 0x610 is set, the same test as above, so it never
                // reaches the view.
                bluetoothVisibility = 0;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                LiveData<String> extraTextData = viewModel != null ? viewModel.extraText : null;
                updateLiveDataRegistration(5, extraTextData);
                extraText = extraTextData != null ? extraTextData.getValue() : null;
            } else {
                extraText = null;
            }
            long homeDataFlags = dirtyFlags & 0x640L;
            if (homeDataFlags != 0L) {
                LiveData<HomePageData> homeDataLive = viewModel != null ? viewModel.homeData : null;
                updateLiveDataRegistration(6, homeDataLive);
                HomePageData homeData = homeDataLive != null ? homeDataLive.getValue() : null;
                boolean homeDataOnline;
                int mileage;
                int warnCount;
                // homeDataOnline and online both come from isOnline, so fifthImageView and
                // mboundView4 are always shown or hidden together.
                if (homeData != null) {
                    homeDataOnline = homeData.isOnline();
                    lastInfoTime = homeData.getLastInfoTime();
                    statusCode = homeData.getStatusCode();
                    online = homeData.isOnline();
                    batteryLevel = homeData.power;
                    vehicleState = homeData.getVehicleState();
                    chargeState = homeData.getChargeState();
                    acState = homeData.getAcState();
                    mileage = homeData.getMileage();
                    homeDataDescription = homeData.getDescription();
                    warnText = homeData.getWarnText();
                    warnCount = homeData.warnCount;
                } else {
                    // With no HomePageData, every number is zero and every text is null. The
                    // online views go GONE, battery and mileage are formatted from 0, and the null
                    // states and description get default text further down.
                    lastInfoTime = 0L;
                    warnCount = 0;
                    homeDataOnline = false;
                    statusCode = 0;
                    online = false;
                    batteryLevel = 0;
                    vehicleState = null;
                    acState = null;
                    mileage = 0;
                    homeDataDescription = null;
                    warnText = null;
                    chargeState = null;
                }
                if (homeDataFlags != 0L) {
                    dirtyFlags |= homeDataOnline ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x640L) != 0L) {
                    dirtyFlags |= online ? 0x4000L : 0x2000L;
                }
                onlineVisibility = homeDataOnline ? View.VISIBLE : View.GONE;
                stateVisibility = online ? View.VISIBLE : View.GONE;
                // The formatted level is reused both as fifthTextView text and as the suffix of
                // rechargeRemainingText.
                batteryLevelText = ValueFormatter2.formatBatteryLevel(batteryLevel);
                vehicleStateNull = vehicleState == null;
                acStateNull = acState == null;
                mileageText = ValueFormatter2.formatMileage(mileage);
                descriptionNull = homeDataDescription == null;
                // Only a count above zero shows the warning text. A count of zero or a negative
                // count keeps it GONE.
                boolean hasWarnings = warnCount > 0;
                // These bits record which branch each home value took in this pass. They are ORed
                // into the local copy only, never into mDirtyFlags.
                if ((dirtyFlags & 0x640L) != 0L) {
                    dirtyFlags |= vehicleStateNull ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x640L) != 0L) {
                    dirtyFlags |= acStateNull ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x640L) != 0L) {
                    if (descriptionNull) {
                        dirtyFlags |= 0x400000L | 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000L | 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x640L) != 0L) {
                    dirtyFlags |= hasWarnings ? 0x4000000L : 0x2000000L;
                }
                if (chargeState != null) {
                    // Completion is an exact, case-sensitive match against a localized string
                    // resource, so chargeState must carry that same text for the complete icon to
                    // appear.
                    chargeComplete = chargeState.equals(mboundView6.getResources().getString(R.string.main_vehicle_charging_complete));
                } else {
                    chargeComplete = false;
                }
                if ((dirtyFlags & 0x640L) != 0L) {
                    // Bit 0x8000 (not complete) is what later lets the charging or idle icon be
                    // worked out. When the charge is complete, that step is skipped.
                    dirtyFlags |= chargeComplete ? 0x10000L : 0x8000L;
                }
                // The label resource and the formatted level are joined with nothing between them:
                // a label L and a formatted level F give LF.
                rechargeRemainingText = sixteenthTextView.getResources().getString(R.string.main_vehicle_recharge_remaining) + batteryLevelText;
                if (hasWarnings) {
                    warnVisibility = View.VISIBLE;
                }
            } else {
                rechargeRemainingText = null;
                batteryLevelText = null;
                chargeComplete = false;
                chargeState = null;
                onlineVisibility = 0;
                stateVisibility = 0;
                warnVisibility = 0;
                statusCode = 0;
                lastInfoTime = 0L;
                online = false;
                batteryLevel = 0;
                vehicleState = null;
                acStateNull = false;
                acState = null;
                mileageText = null;
                homeDataDescription = null;
                warnText = null;
                vehicleStateNull = false;
                descriptionNull = false;
            }
            long unreadFlags = dirtyFlags & 0x680L;
            if (unreadFlags != 0L) {
                LiveData<Boolean> unreadData = viewModel != null ? viewModel.getHasNews() : null;
                updateLiveDataRegistration(7, unreadData);
                // A null value unboxes to false, so missing data shows the plain message icon.
                hasUnreadMessages = ViewDataBinding.safeUnbox(unreadData != null ? unreadData.getValue() : null);
                if (unreadFlags != 0L) {
                    dirtyFlags |= hasUnreadMessages ? 0x1000L : 0x800L;
                }
            } else {
                hasUnreadMessages = false;
            }
        } else {
            hasUnreadMessages = false;
            warnText = null;
            batteryLevelText = null;
            chargeComplete = false;
            warnVisibility = 0;
            chargeState = null;
            onlineVisibility = 0;
            stateVisibility = 0;
            locationAddressNull = false;
            lastInfoTime = 0L;
            statusCode = 0;
            online = false;
            locationAddress = null;
            bluetoothMessage = null;
            rangeText = null;
            licenseNo = null;
            extraText = null;
            bluetoothVisibility = 0;
            rechargeRemainingText = null;
            vehicleState = null;
            acStateNull = false;
            acState = null;
            batteryLevel = 0;
            homeDataDescription = null;
            mileageText = null;
            vehicleStateNull = false;
            descriptionNull = false;
        }
        // Reached only in a home data pass where the charge was not complete.
        long chargingFlags = dirtyFlags & 0x8000L;
        Drawable chargeDrawable;
        if (chargingFlags != 0L) {
            boolean charging;
            if (chargeState != null) {
                // Uses the same exact string match as the completion check, but against the
                // charging string resource.
                charging = chargeState.equals(mboundView6.getResources().getString(R.string.main_vehicle_charging));
            } else {
                charging = false;
            }
            if (chargingFlags != 0L) {
                dirtyFlags |= charging ? 0x100000000L : 0x80000000L;
            }
            Context context;
            int chargeIcon;
            if (charging) {
                context = mboundView6.getContext();
                chargeIcon = R.drawable.charge2;
            } else {
                context = mboundView6.getContext();
                chargeIcon = R.drawable.charge3;
            }
            // For example, a chargeState equal to the charging string gives charge2, while null or
            // any other text gives charge3.
            chargeDrawable = AppCompatResources.getDrawable(context, chargeIcon);
        } else {
            chargeDrawable = null;
        }
        long homeDataBindFlags = dirtyFlags & 0x640L;
        String descriptionOrDefault;
        String descriptionOrDefault1;
        if (homeDataBindFlags != 0L) {
            // Null states are replaced by the default_state string here, after the null checks,
            // because the resources come from the target views.
            if (acStateNull) {
                acState = fourthTextView.getResources().getString(R.string.default_state);
            }
            if (descriptionNull) {
                descriptionOrDefault = fourteenthTextView.getResources().getString(R.string.default_state);
            } else {
                descriptionOrDefault = homeDataDescription;
            }
            if (vehicleStateNull) {
                vehicleState = sixthTextView.getResources().getString(R.string.default_state);
            }
            // fourteenthTextView and eighteenthTextView both show the description, with the same default.
            descriptionOrDefault1 = descriptionNull ? eighteenthTextView.getResources().getString(R.string.default_state) : homeDataDescription;
        } else {
            acState = null;
            vehicleState = null;
            descriptionOrDefault = null;
            descriptionOrDefault1 = null;
        }
        long locationBindFlags = dirtyFlags & 0x604L;
        if (locationBindFlags != 0L) {
            // A null address gets base_default_display, which is a different default from the
            // default_state used for home data.
            if (locationAddressNull) {
                locationAddress = marqueeTextView.getResources().getString(R.string.base_default_display);
            }
        } else {
            locationAddress = null;
        }
        // Example: with unread messages, bit 0x1000 is set and 0x800 is not, so unreadMessageIcon
        // holds the unread drawable id and messageIcon is 0. The selection below then picks the
        // unread one.
        int messageIcon = (dirtyFlags & 0x800L) != 0L ? R.mipmap.icon_car_message : 0;
        int unreadMessageIcon = (dirtyFlags & 0x1000L) != 0L ? R.mipmap.icon_car_message_unread : 0;
        long unreadBindFlags = dirtyFlags & 0x680L;
        Drawable messageDrawable;
        if (unreadBindFlags != 0L) {
            int messageIconRes = hasUnreadMessages ? unreadMessageIcon : messageIcon;
            // The icon is loaded through the root view's context.
            messageDrawable = ContextCompat.getDrawable(getRoot().getContext(), messageIconRes);
        } else {
            messageDrawable = null;
        }
        // There are three outcomes. A complete charge gives charge1; otherwise it uses
        // chargeDrawable from above, which is charge2 or charge3. Outside a home data pass the
        // value is null and not used.
        Drawable chargeStateDrawable = homeDataBindFlags != 0L
                ? chargeComplete ? AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.charge1) : chargeDrawable : null;
        // Listeners are attached only on a full rebind (0x400). A handler change does not need
        // this, since each callback looks the handler up at click time.
        if ((dirtyFlags & 0x400L) != 0L) {
            BindingAdapters.setOnClick(this.thirdConstraintLayout, mCallback12);
            BindingAdapters.setOnClick(this.sixthConstraintLayout, mCallback11);
            BindingAdapters.setOnClick(this.fourthConstraintLayout, mCallback10);
            BindingAdapters.setOnClick(this.secondImageView, mCallback2);
            BindingAdapters.setOnClick(this.seventhImageView, mCallback9);
            BindingAdapters.setOnClick(this.thirdImageView, mCallback4);
            BindingAdapters.setOnClick(this.firstTextView, mCallback8);
            BindingAdapters.setOnClick(this.mboundView7, mCallback3);
            BindingAdapters.setOnClick(this.sixthTextView, mCallback5);
            BindingAdapters.setOnClick(this.eleventhTextView, mCallback1);
            BindingAdapters.setOnClick(this.marqueeTextView, mCallback6);
            BindingAdapters.setOnClick(this.seventhConstraintLayout, mCallback7);
        }
        if (unreadBindFlags != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.eighthImageView, messageDrawable);
        }
        // All views fed from HomePageData are written together, even when only one of its values
        // changed.
        if (homeDataBindFlags != 0L) {
            this.fifthImageView.setVisibility(onlineVisibility);
            // The same timestamp drives the refresh header and ninthTextView. statusCode also decides
            // the offline state of tenthTextView.
            CarBindingAdapter.bindUpdateTime(this.mboundView3, lastInfoTime);
            this.mboundView4.setVisibility(stateVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, chargeStateDrawable);
            TextViewBindingAdapter.setText(this.mboundView8, warnText);
            this.mboundView8.setVisibility(warnVisibility);
            // Battery progress takes both the level and the online flag, not the formatted text.
            CarBindingAdapter.bindBatteryProgress(this.progressBar, batteryLevel, online);
            TextViewBindingAdapter.setText(this.secondTextView, mileageText);
            TextViewBindingAdapter.setText(this.fourthTextView, acState);
            TextViewBindingAdapter.setText(this.fifthTextView, batteryLevelText);
            TextViewBindingAdapter.setText(this.sixthTextView, vehicleState);
            CarBindingAdapter.bindLastUpdateTime(this.ninthTextView, lastInfoTime, statusCode);
            CarBindingAdapter.bindOffline(this.tenthTextView, statusCode);
            TextViewBindingAdapter.setText(this.fourteenthTextView, descriptionOrDefault);
            TextViewBindingAdapter.setText(this.sixteenthTextView, rechargeRemainingText);
            TextViewBindingAdapter.setText(this.eighteenthTextView, descriptionOrDefault1);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            this.firstLinearLayout.setVisibility(bluetoothVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            TextViewBindingAdapter.setText(this.seventhTextView, extraText);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            TextViewBindingAdapter.setText(this.eleventhTextView, licenseNo);
        }
        if (locationBindFlags != 0L) {
            TextViewBindingAdapter.setText(this.marqueeTextView, locationAddress);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            TextViewBindingAdapter.setText(this.twelfthTextView, rangeText);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            TextViewBindingAdapter.setText(this.thirteenthTextView, bluetoothMessage);
        }
        // The included dialog binding is executed in every pass, after this binding's own views.
        ViewDataBinding.executeBindingsOn(mboundView34);
    }

    /**
     * Counts as pending while any bit is set here, or while the included binding has pending work
     * of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView34.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all bits with 0x400 rather than adding to them. Because 0x400 is part of every
     * section mask, the next pass rereads and rewrites everything, and the included binding is
     * invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        mboundView34.invalidateAll();
        requestRebind();
    }

    /**
     * Local ids map to the LiveData registered in executeBindings: 0 bluetoothMessage, 1
     * licenseNo, 2 locationAddress, 3 rangeText, 4 bluetoothState, 5 extraText, 6 homeData and 7
     * the flag from getHasNews. A false result schedules no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBluetoothMessageChanged((androidx.lifecycle.MutableLiveData<String>) observable, fieldId);
            case 1:
                return onLicenseNoChanged((androidx.lifecycle.MutableLiveData<String>) observable, fieldId);
            case 2:
                return onLocationAddressChanged((androidx.lifecycle.MutableLiveData<String>) observable, fieldId);
            case 3:
                return onRangeTextChanged((androidx.lifecycle.MutableLiveData<String>) observable, fieldId);
            case 4:
                return onBluetoothStateChanged((androidx.lifecycle.MutableLiveData<Integer>) observable, fieldId);
            case 5:
                return onExtraTextChanged((androidx.lifecycle.MutableLiveData<String>) observable, fieldId);
            case 6:
                return onHomeDataChanged((androidx.lifecycle.MutableLiveData<HomePageData>) observable, fieldId);
            case 7:
                return onUnreadMessagesChanged((androidx.lifecycle.MutableLiveData<Boolean>) observable, fieldId);
        }
        return false;
    }

    /**
     * LiveData registrations in this binding and in the included one observe through this owner,
     * so both are given the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView34.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for any variable id this layout does not declare, so callers can tell that the
     * variable was not used.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vehicleActionHandler == variableId) {
            setVehicleActionHandler((com.belsaren.tab.carlibrary.fragment.VehicleFragment.VehicleActions) variable);
        } else if (BR.vehicleViewModel == variableId) {
            setVehicleViewModel((com.belsaren.tab.carlibrary.model.VehicleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x100 is not part of any mask tested in executeBindings, so this rewrites no view. The
     * rebind it requests only runs the included binding.
     */
    @Override
    public void setVehicleActionHandler(@Nullable com.belsaren.tab.carlibrary.fragment.VehicleFragment.VehicleActions vehicleActionHandler) {
        this.vehicleActionHandler = vehicleActionHandler;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vehicleActionHandler);
        super.requestRebind();
    }

    /**
     * Bit 0x200 is in all eight LiveData masks, 0x601 through 0x680. The next pass therefore
     * re-registers and rereads every LiveData of the new model and rewrites their views. A null
     * model leaves those views with null or default values.
     */
    @Override
    public void setVehicleViewModel(@Nullable com.belsaren.tab.carlibrary.model.VehicleViewModel vehicleViewModel) {
        this.vehicleViewModel = vehicleViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vehicleViewModel);
        super.requestRebind();
    }

}
