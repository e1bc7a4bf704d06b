/*
 * Binds one AnalysisDayBean, read from the view model's last-day LiveData, to six text views of
 * the month analysis layout, and sends taps on three image views to the fragment. Setters and
 * LiveData changes OR bits into mDirtyFlags under a lock and request a rebind. executeBindings
 * later takes and clears those bits, observes the LiveData in slot 0, and then formats each figure
 * through the view model, or shows "--" when no bean is present. The fragment is not used during
 * binding; it is read only when a click arrives, so taps reach whichever fragment was last set.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import com.galrato.basemodule.data.network.model.AnalysisDayBean;
import com.galrato.basemodule.ui.view.ClickBindingAdapter;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.viewmodel.AnalysisViewModel;

public class FragmentAnalysisMonthBindingImpl extends FragmentAnalysisMonthBinding implements ClickHandler.ClickCallback {

    /**
     * Maps layout ids to slots in the bindings array; slots 10 to 26 hold views that have ids but
     * no bound expressions, while slots 0 to 9 are the views whose tags the constructor clears.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 10);
        sViewsWithIds.put(R.id.baselineLayout, 11);
        sViewsWithIds.put(R.id.constraintLayout3, 12);
        sViewsWithIds.put(R.id.imageView31, 13);
        sViewsWithIds.put(R.id.linearLayout1, 14);
        sViewsWithIds.put(R.id.linearLayout21, 15);
        sViewsWithIds.put(R.id.mid, 16);
        sViewsWithIds.put(R.id.imageView311, 17);
        sViewsWithIds.put(R.id.linearLayout11, 18);
        sViewsWithIds.put(R.id.linearLayout211, 19);
        sViewsWithIds.put(R.id.textView3, 20);
        sViewsWithIds.put(R.id.textView4, 21);
        sViewsWithIds.put(R.id.cl_chart, 22);
        sViewsWithIds.put(R.id.title3111, 23);
        sViewsWithIds.put(R.id.title35, 24);
        sViewsWithIds.put(R.id.title351, 25);
        sViewsWithIds.put(R.id.chart_month, 26);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // 0x1: live data, 0x2: fragment, 0x8: view model, 0x10: invalidate all; higher bits pick the empty/non-empty branch
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the tree under root and fills a 27-slot array, enough for indices 0 to 26
     * used below.
     */
    public FragmentAnalysisMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentAnalysisMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, the single LiveData registered at slot 0 in
        // executeBindings; each cast must match the view found at that slot or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.material.internal.BaselineLayout) bindings[11]
            , (com.github.mikephil.charting.charts.CombinedChart) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The layout tag served only to find this view during mapping, so it is cleared once the
        // reference is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.speedText.setTag(null);
        this.dailyTitle.setTag(null);
        this.peakTitle.setTag(null);
        // Ties this binding to the root view so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        // Replaces the all-ones start value with only the 0x10 bit, so the first executeBindings
        // reads the LiveData and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x10 alone already passes every test in executeBindings that
                // reads data or sets listeners, since the 0x19 mask includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set by a setter, a LiveData change or invalidateAll counts as pending until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not use, so the caller can tell whether the
        // variable was taken.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.galrato.module.service.ui.analysis.AnalysisMonthFragment) variable);
        }
        else if (BR.toast == variableId) {
            // Only stores the value; unlike the other two setters it sets no dirty bit and
            // requests no rebind.
            setToastUtils((com.blankj.utilcode.util.ToastUtils) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.service.viewmodel.AnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galrato.module.service.ui.analysis.AnalysisMonthFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // The 0x2 bit makes hasPendingBindings true; no view depends on the fragment, which
            // the click handler reads afresh on every tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setToastUtils(@Nullable com.blankj.utilcode.util.ToastUtils ToastUtils) {
        this.toastUtils = ToastUtils;
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.AnalysisViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is inside the 0x19 mask, so the next executeBindings fetches
            // getLastDayAnalysis() from the new view model and moves the slot-0 observer onto that
            // LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the LiveData registered by
        // updateLiveDataRegistration(0, ...) in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAnalysisMonthBean((androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.AnalysisDayBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAnalysisMonthBean(androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.AnalysisDayBean> ViewModelAnalysisMonthBean, int fieldId) {
        // A LiveData update arrives as BR._all and sets the 0x1 bit; returning true lets the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change that lands while binding runs
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so the LiveData lookup and both formatters in
        // this pass use the same instance.
        AnalysisViewModel viewModel = this.viewModel;
        LiveData<AnalysisDayBean> analysisDataLastDayAnalysis = null;
        AnalysisDayBean analysisData = null;
        boolean analysisDataEmpty = false;
        String drivingTimeText = null;
        String drivingMileageText = null;
        String fatigueCountText = null;
        String speedMaxText = null;
        String useCountText = null;
        String aveSpeedText = null;

        // Mask 0x19 covers live data, view model and invalidate all; any of them means the bean
        // must be read again.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                analysisDataLastDayAnalysis = viewModel.getLastDayAnalysis();
            }
            // Registering on each pass keeps slot 0 on the current view model's LiveData, or on
            // none when the view model is null.
            updateLiveDataRegistration(0, analysisDataLastDayAnalysis);

            if (analysisDataLastDayAnalysis != null) {
                analysisData = analysisDataLastDayAnalysis.getValue();
            }

            // A missing view model, a missing LiveData and a LiveData holding null all end up here
            // as empty.
            analysisDataEmpty = analysisData == null;
            // Each of the six texts gets one bit for the empty branch and one for the non-empty
            // branch, and only the non-empty bits are tested below, so with no bean no formatting
            // runs. Example: a present bean with dirtyFlags 0x10 gives 0xAAB0, which passes the
            // 0x20, 0x80, 0x200, 0x800, 0x2000 and 0x8000 tests.
            if ((dirtyFlags & 0x19L) != 0) {
                if (analysisDataEmpty) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // The int driving time is formatted by the view model's formatSecondsToHours; without
            // a view model the text stays null.
            int drivingTime = analysisData != null ? analysisData.getDrivingTime() : 0;
            if (viewModel != null) {
                drivingTimeText = viewModel.formatSecondsToHours(drivingTime);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Mileage, fatigue count and use count are shown through String.valueOf, with no
            // view-model formatting.
            drivingMileageText = String.valueOf(analysisData != null ? analysisData.getDrivingMileage() : 0);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            fatigueCountText = String.valueOf(analysisData != null ? analysisData.getFatigueCount() : 0);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // Peak and average speed go through formatDecimal as doubles; a null text here never
            // reaches a view, because a present bean means the view model was non-null when the
            // LiveData was fetched.
            double speedMax = analysisData != null ? analysisData.getSpeedMax() : 0.0;
            if (viewModel != null) {
                speedMaxText = viewModel.formatDecimal(speedMax);
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            useCountText = String.valueOf(analysisData != null ? analysisData.getUseCount() : 0);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            double aveSpeed = 0.0;
            if (analysisData != null) {
                aveSpeed = analysisData.getAveSpeed();
            }
            if (viewModel != null) {
                aveSpeedText = viewModel.formatDecimal(aveSpeed);
            }
        }
        // no data: every value shows "--"
        if ((dirtyFlags & 0x19L) != 0) {
            drivingMileageText = analysisDataEmpty ? "--" : drivingMileageText;
            useCountText = analysisDataEmpty ? "--" : useCountText;
            aveSpeedText = analysisDataEmpty ? "--" : aveSpeedText;
            fatigueCountText = analysisDataEmpty ? "--" : fatigueCountText;
            speedMaxText = analysisDataEmpty ? "--" : speedMaxText;
            drivingTimeText = analysisDataEmpty ? "--" : drivingTimeText;
        }
        // Text is written only when the bean may have changed: speed max goes to mboundView1, use
        // count to mboundView3, driving time to mboundView4, fatigue count to speedText, average
        // speed to dailyTitle and mileage to peakTitle.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, speedMaxText);
            TextViewBindingAdapter.setText(this.mboundView3, useCountText);
            TextViewBindingAdapter.setText(this.mboundView4, drivingTimeText);
            TextViewBindingAdapter.setText(this.speedText, fatigueCountText);
            TextViewBindingAdapter.setText(this.dailyTitle, aveSpeedText);
            TextViewBindingAdapter.setText(this.peakTitle, drivingMileageText);
        }
        // The listeners never change, so they are attached only on the 0x10 pass from
        // invalidateAll, not on each data change.
        if ((dirtyFlags & 0x10L) != 0) {
            ClickBindingAdapter.setOnClick(this.mboundView7, mCallback1);
            ClickBindingAdapter.setOnClick(this.mboundView8, mCallback2);
            ClickBindingAdapter.setOnClick(this.mboundView9, mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnViewClick(int sourceId , View callbackArg_0) {
        // fragment
        com.galrato.module.service.ui.analysis.AnalysisMonthFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // With no fragment set, a tap does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            // Ids follow the constructor: 1 is mboundView7 and passes the tapped view to
            // showFatigueTip, 2 is mboundView8 and scrolls the chart left, and 3 is mboundView9
            // and scrolls it right.
            switch(sourceId) {
                case 3: {
                    // fragment.scrollChartRight()
                    fragment.scrollChartRight();
                    break;
                }
                case 2: {
                    // fragment.scrollChartLeft()
                    fragment.scrollChartLeft();
                    break;
                }
                case 1: {
                    // fragment.showFatigueTip(callbackArg_0)
                    fragment.showFatigueTip(callbackArg_0);
                    break;
                }
            }
        }
    }
}
