/*
 * Binds the track report screen's layout to a TrackReportViewModel and a
 * TrackReportFragment.ReportClickHandler. Each of the view model's eight LiveData fields is
 * observed under a local field id from 0 to 7. A change sets that field's bit in mDirtyFlags, and
 * the next executeBindings pass reads the bits, recomputes only the affected texts, visibilities
 * and map images, and writes them to the views. Setting the viewModel variable or calling
 * invalidateAll sets a bit that every group mask includes, so either one refreshes all dependent
 * views. Clicks reach onCallbackClick through five ClickHandler instances, which forward them to
 * the event listener, with the matching best-trip bean for the three record cards.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.data.network.model.TrackListBean;
import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.adapter.ServiceBindingAdapters;
import com.galrato.module.service.ui.track.TrackReportFragment;
import com.galrato.module.service.ui.track.TrackFormatter;
import com.galrato.module.service.viewmodel.TrackReportViewModel;

import callback.ClickHandler;

/**
 * Implements ClickCallback so that every ClickHandler created in the constructor reports back here
 * with its fixed id, and onCallbackClick routes on that id.
 */
public class FragmentTrackReportBindingImpl extends FragmentTrackReportBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No layouts are included with include tags, so mapBindings gets no include table.
        sIncludes = null;
        // Maps the ids of views that have no binding expression to slots 25 through 39 of the
        // bindings array, so mapBindings can place them by id; slots 0 through 24 hold the views
        // tagged for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 25);
        sViewsWithIds.put(R.id.iv_month_bg, 26);
        sViewsWithIds.put(R.id.tv_cur_month, 27);
        sViewsWithIds.put(R.id.tv_power_consumption, 28);
        sViewsWithIds.put(R.id.tv_total_speeding, 29);
        sViewsWithIds.put(R.id.tv_consumption_value, 30);
        sViewsWithIds.put(R.id.tv_speeding_value, 31);
        sViewsWithIds.put(R.id.tv_record_title, 32);
        sViewsWithIds.put(R.id.tv_mileage_tag, 33);
        sViewsWithIds.put(R.id.iv_mileage_forward, 34);
        sViewsWithIds.put(R.id.tv_time_tag, 35);
        sViewsWithIds.put(R.id.iv_time_forward, 36);
        sViewsWithIds.put(R.id.tv_speed_tag, 37);
        sViewsWithIds.put(R.id.iv_speed_forward, 38);
        sViewsWithIds.put(R.id.imageView2, 39);
    }

    /**
     * Each listener is a ClickHandler with a fixed id. The constructor gives this field id 4,
     * maxTimeClickListener id 3, maxMileageClickListener id 5, trackClickListener id 1 and
     * chartClickListener id 2. executeBindings attaches this one to clMaxTime, id 3 to
     * clMaxMileage, id 5 to clMaxSpeed, id 1 to ivBack and id 2 to tvChooseTime.
     */
    @Nullable
    private final View.OnClickListener maxSpeedClickListener;
    @Nullable
    private final View.OnClickListener maxTimeClickListener;
    @Nullable
    private final View.OnClickListener maxMileageClickListener;
    @Nullable
    private final View.OnClickListener trackClickListener;
    @Nullable
    private final View.OnClickListener chartClickListener;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Container shown when there is no track data; its visibility is always set together with
     * clData, and it is hidden when clData is shown.
     */
    @NonNull
    private final ConstraintLayout mboundView24;

    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentTrackReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 40 slots, indexes 0 to 39, covering the 25 tagged views and the 15 views found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private FragmentTrackReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local fields, matching onFieldChange cases 0 to 7 and
        // the ids passed to updateLiveDataRegistration. The following bindings entries are handed
        // to the base class in the order of its view fields.
        super(bindingComponent, root, 8
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (android.widget.ImageView) bindings[39]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[29]
        );
        // mapBindings needed the binding tags on these views to put each one in its slot; clearing
        // them afterwards frees each view's tag.
        this.tvChooseTime.setTag(null);
        this.clMaxMileage.setTag(null);
        this.clMaxSpeed.setTag(null);
        this.clMaxTime.setTag(null);
        this.clData.setTag(null);
        this.ivBack.setTag(null);
        this.ivMaxMileageMap.setTag(null);
        this.ivMaxSpeedMap.setTag(null);
        this.ivMaxTimeMap.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView24 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.tvTotalCount.setTag(null);
        this.tvTotalDuration.setTag(null);
        this.tvMaxMileageValue.setTag(null);
        this.tvMaxMileageDate.setTag(null);
        this.tvMaxSpeedValue.setTag(null);
        this.tvMaxSpeedDate.setTag(null);
        this.tvMaxTimeValue.setTag(null);
        this.tvMaxTimeDate.setTag(null);
        this.tvTotalMileage.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTotalCountLabel.setTag(null);
        this.tvTotalDurationLabel.setTag(null);
        this.tvTotalMileageLabel.setTag(null);
        // Links the root view to this binding, so code that looks up the binding from the root
        // view can find it.
        setRootTag(root);
        // listeners
        maxSpeedClickListener = new ClickHandler(this, 4);
        maxTimeClickListener = new ClickHandler(this, 3);
        maxMileageClickListener = new ClickHandler(this, 5);
        trackClickListener = new ClickHandler(this, 1);
        chartClickListener = new ClickHandler(this, 2);
        // Schedules the first pass with every block enabled. The listeners must already be
        // assigned here, because that pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Bit 0x400 is in every group mask, so every block runs
            // anyway. Bit layout: 0x1 through 0x80 are the eight LiveData fields in local id
            // order, 0x100 is eventListener, 0x200 is viewModel and 0x400 is a full rebind. Higher
            // bits exist only in the local copy inside executeBindings.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the 0x100 bit from setEventListener.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setEventListener((TrackReportFragment.ReportClickHandler) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((TrackReportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventListener(@Nullable TrackReportFragment.ReportClickHandler EventListener) {
        this.mEventListener = EventListener;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TrackReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHadDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onTotalCountChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onMaxTimeBeanChanged((androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.TrackListBean.ListBean>) object, fieldId);
            case 3:
                return onTotalMileageChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onTotalDurationChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onMaxMileageBeanChanged((androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.TrackListBean.ListBean>) object, fieldId);
            case 6:
                return onMaxSpeedBeanChanged((androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.TrackListBean.ListBean>) object, fieldId);
            case 7:
                return onTypeChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a BR._all notification, meaning the whole value changed, marks the field dirty; other
     * field ids are ignored. Bit 0x1 drives the clData and empty-container visibility. The seven
     * handlers below follow the same pattern with their own bit.
     */
    private boolean onHadDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HadData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 drives only the tvTotalCount text.
     */
    private boolean onTotalCountChanged(androidx.lifecycle.MutableLiveData<java.lang.String> TotalCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 drives the longest-time card: its map image, value and date.
     */
    private boolean onMaxTimeBeanChanged(androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.TrackListBean.ListBean> MaxTimeBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 drives only the tvTotalMileage text.
     */
    private boolean onTotalMileageChanged(androidx.lifecycle.MutableLiveData<java.lang.String> TotalMileage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 drives only the tvTotalDuration text.
     */
    private boolean onTotalDurationChanged(androidx.lifecycle.MutableLiveData<java.lang.String> TotalDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 drives the mileage card, including the km text built further down.
     */
    private boolean onMaxMileageBeanChanged(androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.TrackListBean.ListBean> MaxMileageBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 drives the speed card: its map image, value and date.
     */
    private boolean onMaxSpeedBeanChanged(androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.TrackListBean.ListBean> MaxSpeedBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 drives the title, the text of tvChooseTime and the visibility of tvChooseTime.
     */
    private boolean onTypeChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> Type, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot of the bits and clears them under the lock. A change that arrives
            // while the views are being written then sets a fresh bit and causes another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrackReportViewModel viewModel = mViewModel;
        int dataVisibility;
        int noDataVisibility;
        boolean hasMaxMileage;
        String maxSpeedTrackMap;
        String maxSpeedText;
        String chooseTimeText;
        String maxTimeDate;
        String maxMileageTrackMap;
        String totalCountValue;
        boolean isTypeOne;
        TrackListBean.ListBean maxMileageBeanValue;
        int chooseTimeVisibility;
        boolean isTypeZero;
        String totalDurationValue;
        String maxMileageDate;
        String totalMileageValue;
        String maxTimeText;
        String maxTimeTrackMap;
        String maxSpeedDate;

        // 0x6ff covers the eight field bits plus 0x200 and 0x400. A pass triggered only by
        // setEventListener skips every read.
        if ((dirtyFlags & 0x6ffL) != 0) {
            // Each group mask is its field bit ORed with 0x600. For example, 0x601 selects
            // hasTrackData, so this block runs for that field, for a new view model or for a full
            // rebind.
            long hadDataFlags = dirtyFlags & 0x601L;
            if (hadDataFlags != 0L) {
                MutableLiveData<Boolean> hadData;
                if (viewModel != null) {
                    hadData = viewModel.hasTrackData;
                } else {
                    hadData = null;
                }
                // Registers the LiveData under id 0, or drops the old registration when it is
                // null, so later changes come back through onHadDataChanged.
                updateLiveDataRegistration(0, hadData);
                // safeUnbox turns a null value into false, so a missing view model or an unset
                // value shows the empty container and hides clData.
                boolean hadDataValue = ViewDataBinding.safeUnbox(hadData != null ? hadData.getValue() : null);
                if (hadDataFlags != 0L) {
                    if (hadDataValue) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    }
                }
                // data layout shows only when there is data; the empty layout stays invisible then
                dataVisibility = hadDataValue ? View.VISIBLE : View.GONE;
                noDataVisibility = hadDataValue ? View.INVISIBLE : View.VISIBLE;
            } else {
                // These zeros are never applied, because the visibility writes below test the same
                // 0x601 mask.
                dataVisibility = 0;
                noDataVisibility = 0;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                MutableLiveData<String> totalCount;
                if (viewModel != null) {
                    totalCount = viewModel.driveCountText;
                } else {
                    totalCount = null;
                }
                updateLiveDataRegistration(1, totalCount);
                if (totalCount != null) {
                    totalCountValue = totalCount.getValue();
                } else {
                    totalCountValue = null;
                }
            } else {
                totalCountValue = null;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                MutableLiveData<TrackListBean.ListBean> maxTimeBean;
                if (viewModel != null) {
                    maxTimeBean = viewModel.maxTimeBean;
                } else {
                    maxTimeBean = null;
                }
                updateLiveDataRegistration(2, maxTimeBean);
                TrackListBean.ListBean maxTimeBeanValue;
                if (maxTimeBean != null) {
                    maxTimeBeanValue = maxTimeBean.getValue();
                } else {
                    maxTimeBeanValue = null;
                }
                // The formatter gets the bean even when it is null, so how an empty card reads
                // depends on TrackFormatter.
                maxTimeDate = TrackFormatter.formatDate(maxTimeBeanValue);
                maxTimeText = TrackFormatter.formatDuration(maxTimeBeanValue);
                if (maxTimeBeanValue != null) {
                    maxTimeTrackMap = maxTimeBeanValue.getTrackMap();
                } else {
                    maxTimeTrackMap = null;
                }
            } else {
                maxTimeTrackMap = null;
                maxTimeDate = null;
                maxTimeText = null;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                MutableLiveData<String> totalMileage;
                if (viewModel != null) {
                    totalMileage = viewModel.mileageText;
                } else {
                    totalMileage = null;
                }
                updateLiveDataRegistration(3, totalMileage);
                if (totalMileage != null) {
                    totalMileageValue = totalMileage.getValue();
                } else {
                    totalMileageValue = null;
                }
            } else {
                totalMileageValue = null;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                MutableLiveData<String> totalDuration;
                if (viewModel != null) {
                    totalDuration = viewModel.durationText;
                } else {
                    totalDuration = null;
                }
                updateLiveDataRegistration(4, totalDuration);
                if (totalDuration != null) {
                    totalDurationValue = totalDuration.getValue();
                } else {
                    totalDurationValue = null;
                }
            } else {
                totalDurationValue = null;
            }
            long maxMileageFlags = dirtyFlags & 0x620L;
            if (maxMileageFlags != 0L) {
                MutableLiveData<TrackListBean.ListBean> maxMileageBean;
                if (viewModel != null) {
                    // The mileage card reads maxLeageBean. The value is kept outside this block,
                    // because the km text is built from it after the group blocks.
                    maxMileageBean = viewModel.maxLeageBean;
                } else {
                    maxMileageBean = null;
                }
                updateLiveDataRegistration(5, maxMileageBean);
                if (maxMileageBean != null) {
                    maxMileageBeanValue = maxMileageBean.getValue();
                } else {
                    maxMileageBeanValue = null;
                }
                maxMileageDate = TrackFormatter.formatDate(maxMileageBeanValue);
                // Presence of the bean selects bit 0x400000, and absence selects 0x200000. Only
                // 0x400000 is tested later, to decide whether to build the km text.
                hasMaxMileage = maxMileageBeanValue != null;
                if (maxMileageFlags != 0L) {
                    if (hasMaxMileage) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if (maxMileageBeanValue != null) {
                    maxMileageTrackMap = maxMileageBeanValue.getTrackMap();
                } else {
                    maxMileageTrackMap = null;
                }
            } else {
                maxMileageBeanValue = null;
                maxMileageDate = null;
                hasMaxMileage = false;
                maxMileageTrackMap = null;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                MutableLiveData<TrackListBean.ListBean> maxSpeedBean;
                if (viewModel != null) {
                    maxSpeedBean = viewModel.maxSpeedBean;
                } else {
                    maxSpeedBean = null;
                }
                updateLiveDataRegistration(6, maxSpeedBean);
                TrackListBean.ListBean maxSpeedBeanValue;
                if (maxSpeedBean != null) {
                    maxSpeedBeanValue = maxSpeedBean.getValue();
                } else {
                    maxSpeedBeanValue = null;
                }
                maxSpeedTrackMap = maxSpeedBeanValue != null ? maxSpeedBeanValue.getTrackMap() : null;
                maxSpeedDate = TrackFormatter.formatDate(maxSpeedBeanValue);
                maxSpeedText = TrackFormatter.formatSpeed(maxSpeedBeanValue);
            } else {
                maxSpeedText = null;
                maxSpeedTrackMap = null;
                maxSpeedDate = null;
            }
            long typeFlags = dirtyFlags & 0x680L;
            if (typeFlags != 0L) {
                MutableLiveData<Integer> type;
                if (viewModel != null) {
                    type = viewModel.queryMode;
                } else {
                    type = null;
                }
                updateLiveDataRegistration(7, type);
                // safeUnbox maps a null Integer to 0, so an unset queryMode behaves like mode 0.
                int typeValue = ViewDataBinding.safeUnbox(type != null ? type.getValue() : null);
                isTypeZero = typeValue == 0;
                isTypeOne = typeValue == 1;
                if (typeFlags != 0L) {
                    if (isTypeZero) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                // Bit 0x800 is set only for a non-zero mode, and it later gates the literal
                // titles.
                if ((dirtyFlags & 0x800L) != 0L) {
                    dirtyFlags |= isTypeOne ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x680L) != 0L) {
                    dirtyFlags |= isTypeOne ? 0x1000000L : 0x800000L;
                }
                // Mode 1 takes the first literal and every other mode takes the second. For
                // example, mode 2 gives the second literal with tvChooseTime VISIBLE, while mode 0
                // also gives the second literal but with the view INVISIBLE.
                chooseTimeText = isTypeOne ? "\u7b5b\u9009\u65f6\u95f4" : "\u81ea\u5b9a\u4e49";
                chooseTimeVisibility = isTypeZero ? View.INVISIBLE : View.VISIBLE;
            } else {
                chooseTimeText = null;
                isTypeZero = false;
                isTypeOne = false;
                chooseTimeVisibility = 0;
            }
        } else {
            // No field group is dirty, so every value is a default. Each write below checks its
            // own mask, so none of these defaults reach a view.
            chooseTimeText = null;
            maxSpeedText = null;
            maxSpeedTrackMap = null;
            isTypeOne = false;
            chooseTimeVisibility = 0;
            dataVisibility = 0;
            noDataVisibility = 0;
            maxTimeTrackMap = null;
            maxMileageBeanValue = null;
            hasMaxMileage = false;
            maxSpeedDate = null;
            maxMileageDate = null;
            maxMileageTrackMap = null;
            totalMileageValue = null;
            isTypeZero = false;
            totalDurationValue = null;
            totalCountValue = null;
            maxTimeDate = null;
            maxTimeText = null;
        }
        String maxMileageText;
        // 0x400000 is set only when the mileage bean is non-null. For example, a drivingMileage of
        // 12.5 gives "12.5km", and 12 gives "12.0km" because a double is concatenated.
        if ((dirtyFlags & 0x400000L) != 0L) {
            double drivingMileage;
            if (maxMileageBeanValue != null) {
                drivingMileage = maxMileageBeanValue.getDrivingMileage();
            } else {
                drivingMileage = 0.0;
            }
            maxMileageText = drivingMileage + "km";
        } else {
            maxMileageText = null;
        }
        // Worked cases: mode 1 gives the first literal and mode 2 gives the second. For mode 0,
        // bit 0x800 is clear, so the value starts as null and is then replaced by the string
        // resource.
        String titleText = (dirtyFlags & 0x800L) != 0L ? isTypeOne ? "\u884c\u8f66\u65e5\u62a5" : "\u884c\u8f66\u62a5\u544a" : null;
        long typeFlags = dirtyFlags & 0x680L;
        if (typeFlags != 0L) {
            if (isTypeZero) {
                titleText = tvTitle.getResources().getString(R.string.service_track_report_title);
            }
        } else {
            titleText = null;
        }
        long maxMileageFlags = dirtyFlags & 0x620L;
        if (maxMileageFlags != 0L) {
            // With no mileage bean the value text becomes an empty string, which clears any figure
            // left from an earlier bean.
            if (!hasMaxMileage) {
                maxMileageText = "";
            }
        } else {
            maxMileageText = null;
        }
        if (typeFlags != 0L) {
            TextViewBindingAdapter.setText(this.tvChooseTime, chooseTimeText);
            this.tvChooseTime.setVisibility(chooseTimeVisibility);
            TextViewBindingAdapter.setText(this.tvTitle, titleText);
        }
        // Bit 0x400 comes only from invalidateAll. Listeners, the avatar and the three labels are
        // therefore set on the first pass and on explicit full rebinds, never on LiveData changes.
        // The avatar photo is read from AppSpState at that moment, so a later change to it shows
        // only after another invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {
            BindingAdapters.setOnClick(this.tvChooseTime, chartClickListener);
            // Through the ids in onCallbackClick, clMaxMileage (id 3) opens maxLeageBean,
            // clMaxSpeed (id 5) opens maxSpeedBean and clMaxTime (id 4) opens maxTimeBean, so each
            // card opens its own record.
            BindingAdapters.setOnClick(this.clMaxMileage, maxTimeClickListener);
            BindingAdapters.setOnClick(this.clMaxSpeed, maxMileageClickListener);
            BindingAdapters.setOnClick(this.clMaxTime, maxSpeedClickListener);
            BindingAdapters.setOnClick(this.ivBack, trackClickListener);
            // The avatar is loaded from the stored user info's photo, and the garland drawable is
            // passed along with it to ServiceBindingAdapters.loadAvatar.
            ServiceBindingAdapters.loadAvatar(this.ivAvatar, AppSpState.getInstance().getUserInfo().getPhoto(),
                    AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.service_icon_track_report_garland));
            TextView totalCountLabel = this.tvTotalCountLabel;
            TextViewBindingAdapter.setText(totalCountLabel,
                    totalCountLabel.getResources().getString(R.string.service_track_report_total_count));
            TextView totalDurationLabel = this.tvTotalDurationLabel;
            TextViewBindingAdapter.setText(totalDurationLabel,
                    totalDurationLabel.getResources().getString(R.string.service_track_report_total_duration));
            TextView totalMileageLabel = this.tvTotalMileageLabel;
            TextViewBindingAdapter.setText(totalMileageLabel,
                    totalMileageLabel.getResources().getString(R.string.service_track_report_total_mileage));
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // Both containers switch in the same step, so exactly one of the data layout and the
            // empty layout is visible.
            this.clData.setVisibility(dataVisibility);
            this.mboundView24.setVisibility(noDataVisibility);
        }
        if (maxMileageFlags != 0L) {
            // A null track map reaches loadTrackImage when there is no mileage bean or no view
            // model.
            ServiceBindingAdapters.loadTrackImage(this.ivMaxMileageMap, maxMileageTrackMap);
            TextViewBindingAdapter.setText(this.tvMaxMileageValue, maxMileageText);
            TextViewBindingAdapter.setText(this.tvMaxMileageDate, maxMileageDate);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            ServiceBindingAdapters.loadTrackImage(this.ivMaxSpeedMap, maxSpeedTrackMap);
            TextViewBindingAdapter.setText(this.tvMaxSpeedValue, maxSpeedText);
            TextViewBindingAdapter.setText(this.tvMaxSpeedDate, maxSpeedDate);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            ServiceBindingAdapters.loadTrackImage(this.ivMaxTimeMap, maxTimeTrackMap);
            TextViewBindingAdapter.setText(this.tvMaxTimeValue, maxTimeText);
            TextViewBindingAdapter.setText(this.tvMaxTimeDate, maxTimeDate);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalCount, totalCountValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalDuration, totalDurationValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalMileage, totalMileageValue);
        }
    }

    @Override
    public final void onCallbackClick(int _inv, android.view.View consumeMT) {
        switch (_inv) {
            case 1: {
                TrackReportFragment.ReportClickHandler eventListener = mEventListener;
                if (eventListener != null) {
                    // Back arrives here through ivBack's listener, id 1.
                    eventListener.navigateBack(consumeMT);
                }
                break;
            }
            case 2: {
                TrackReportFragment.ReportClickHandler eventListener = mEventListener;
                if (eventListener != null) {
                    // tvChooseTime's listener, id 2, lands here whatever the query mode; in mode 0
                    // that view is merely INVISIBLE.
                    eventListener.onPickDateClicked(consumeMT);
                }
                break;
            }
            case 3: {
                TrackReportFragment.ReportClickHandler eventListener = mEventListener;
                TrackReportViewModel viewModel = mViewModel;
                if (eventListener != null && viewModel != null) {
                    androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.TrackListBean.ListBean> viewModelMaxMileageBean = viewModel.maxLeageBean;
                    if (viewModelMaxMileageBean != null) {
                        // The bean passed on is whatever the LiveData holds and may be null, for
                        // example before any report has loaded; openTrackDetail must cope with
                        // that.
                        eventListener.openTrackDetail(consumeMT, viewModelMaxMileageBean.getValue());
                    }
                }
                break;
            }
            case 4: {
                TrackReportFragment.ReportClickHandler eventListener = mEventListener;
                TrackReportViewModel viewModel = mViewModel;
                if (eventListener != null && viewModel != null) {
                    androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.TrackListBean.ListBean> viewModelMaxTimeBean = viewModel.maxTimeBean;
                    if (viewModelMaxTimeBean != null) {
                        // Reached from clMaxTime, whose listener carries id 4, so the time card
                        // opens the longest-time record.
                        eventListener.openTrackDetail(consumeMT, viewModelMaxTimeBean.getValue());
                    }
                }
                break;
            }
            case 5: {
                TrackReportFragment.ReportClickHandler eventListener = mEventListener;
                TrackReportViewModel viewModel = mViewModel;
                if (eventListener != null && viewModel != null) {
                    androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.TrackListBean.ListBean> viewModelMaxSpeedBean = viewModel.maxSpeedBean;
                    if (viewModelMaxSpeedBean != null) {
                        // Reached from clMaxSpeed, whose listener carries id 5, so the speed card
                        // opens the top-speed record.
                        eventListener.openTrackDetail(consumeMT, viewModelMaxSpeedBean.getValue());
                    }
                }
                break;
            }
        }
    }
}
