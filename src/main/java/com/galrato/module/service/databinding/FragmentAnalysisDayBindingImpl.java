/*
 * Binds the day analysis screen: it fills text views and two progress bars from the view model's
 * day-analysis LiveData, and routes taps on three image views to hint popups on the fragment.
 * Setters and the LiveData observer only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes a snapshot of those bits, reads the current result once and writes
 * every dependent view. Bit 1 is the LiveData value, 2 the fragment, 4 the view model and 8 a full
 * invalidation. The data views are rewritten when 1, 4 or 8 is set, the click listeners only when
 * 8 is set, and a null result shows "--" placeholders instead of numbers.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.analysis.AnalysisDayFragment;
import com.galrato.module.service.viewmodel.AnalysisViewModel;

import callback.ClickHandler;

/**
 * 日行程分析 fragment 绑定逻辑
 */

public class FragmentAnalysisDayBindingImpl extends FragmentAnalysisDayBinding implements ClickHandler.ClickCallback {

    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no binding expressions to their slots 15 to 30 in
     * the bindings array, so mapBindings can place them; slots 0 to 14 are the tagged bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linearLayout3, 15);
        sViewsWithIds.put(R.id.title1, 16);
        sViewsWithIds.put(R.id.imageView, 17);
        sViewsWithIds.put(R.id.constraintLayout2, 18);
        sViewsWithIds.put(R.id.imageView3, 19);
        sViewsWithIds.put(R.id.linearLayout, 20);
        sViewsWithIds.put(R.id.title3, 21);
        sViewsWithIds.put(R.id.title2, 22);
        sViewsWithIds.put(R.id.linearLayout2, 23);
        sViewsWithIds.put(R.id.constraintLayout3, 24);
        sViewsWithIds.put(R.id.imageView31, 25);
        sViewsWithIds.put(R.id.linearLayout1, 26);
        sViewsWithIds.put(R.id.linearLayout21, 27);
        sViewsWithIds.put(R.id.imageView311, 28);
        sViewsWithIds.put(R.id.linearLayout11, 29);
        sViewsWithIds.put(R.id.linearLayout211, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each mboundViewN is the view found at slot N of the bindings array, kept here because the
     * base class exposes no field for it.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ProgressBar mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ProgressBar mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    /**
     * Listeners are built once in the constructor: mCallback81 carries id 1, mCallback82 id 2 and
     * mCallback80 id 3, matching the cases in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;

    /**
     * mapBindings walks root into a 31-slot array, using the view tags for slots 0 to 14 and
     * sViewsWithIds for the rest, then the private constructor casts each slot to its view type.
     */
    public FragmentAnalysisDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentAnalysisDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, namely the single LiveData registered in
        // slot 0 during executeBindings; the views are passed by slot in the order the base
        // constructor declares them.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings used to find the view, and
        // is done for every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ProgressBar) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvFourth.setTag(null);
        this.tvFifth.setTag(null);
        this.tvSixth.setTag(null);
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback81 = new ClickHandler(this, 1);
        // The ids 1, 2 and 3 given here come back as sourceId when the matching view is tapped.
        mCallback82 = new ClickHandler(this, 2);
        mCallback80 = new ClickHandler(this, 3);
        // Overwrites the all-ones initial value of mDirtyFlags with 8, which lies in both the 0xd
        // and 0x8 masks, so the first executeBindings fills every text and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that setters and executeBindings use, so a change
        // made on another thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting exactly 8 is enough, because bit 8 alone passes every mask that
                // executeBindings tests.
                mDirtyFlags = 8L;
        }
        // Schedules executeBindings rather than running it now; several setter calls before the
        // next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown variable id; an object of the wrong type for a known id
        // fails with a ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((AnalysisDayFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((AnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable AnalysisDayFragment Fragment) {
        // Bit 2 is in neither mask that executeBindings tests, so a new fragment rewrites no view;
        // the click handlers read mFragment only when a tap happens, so the new value takes effect
        // there.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AnalysisViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 falls in the 0xd mask, so the next pass calls getDayAnalysis again and moves
            // the observer to the new view model's LiveData.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the LiveData registered by updateLiveDataRegistration(0, ...); any other slot
        // is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDayAnalysis((androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.AnalysisDayBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDayAnalysis(androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.AnalysisDayBean> ViewModelDayAnalysis, int fieldId) {
        // Only a whole-object change counts; it sets bit 1 so the next pass re-reads the LiveData
        // value.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking the flags and zeroing them under the lock means a change arriving during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnalysisViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.AnalysisDayBean> viewModelDayAnalysis = null;
        com.galrato.basemodule.data.network.model.AnalysisDayBean viewModelDayAnalysisResult = null;
        int viewModelDayAnalysisResultPeakScale = 0;
        int viewModelDayAnalysisResultNightScale = 0;
        boolean viewModelDayAnalysisResultNullViewModelDayAnalysisResult = false;
        double viewModelDayAnalysisResultSpeedMax = 0.0;
        double viewModelDayAnalysisResultAveSpeed = 0.0;
        java.lang.String viewModelDayAnalysisNightScale = null;
        java.lang.String viewModelDayAnalysisNightMin = null;
        java.lang.String viewModelDayAnalysisSpeedMax = null;
        java.lang.String viewModelDayAnalysisDrivingMileage = null;
        java.lang.String viewModelDayAnalysisPeakScale = null;
        java.lang.String viewModelDayAnalysisPeakMin = null;
        java.lang.String viewModelAveSpeedFormatDecimalViewModelDayAnalysisResultAveSpeed = null;
        java.lang.String viewModelDayAnalysisDrivingTime = null;
        java.lang.String viewModelDayAnalysisEnergy = null;

        // 0xd is bits 1, 4 and 8: a new LiveData value, a new view model or a full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.dayAnalysis
                    viewModelDayAnalysis = viewModel.getDayAnalysis();
                }
                // Replaces whatever slot 0 was observing with the current LiveData, or with
                // nothing when the view model or its LiveData is null, so an old view model's
                // LiveData stops driving this binding.
                updateLiveDataRegistration(0, viewModelDayAnalysis);


                if (viewModelDayAnalysis != null) {
                    // read viewModel.dayAnalysis.result
                    viewModelDayAnalysisResult = viewModelDayAnalysis.getValue();
                }


                // peakScale and nightScale are read here because the progress bars also need them
                // as ints; without a result both stay 0.
                if (viewModelDayAnalysisResult != null) {
                    // read viewModel.dayAnalysis.result.peakScale
                    viewModelDayAnalysisResultPeakScale = viewModelDayAnalysisResult.getPeakScale();
                    // read viewModel.dayAnalysis.result.nightScale
                    viewModelDayAnalysisResultNightScale = viewModelDayAnalysisResult.getNightScale();
                }
            // read viewModel.dayAnalysis.result == null
            viewModelDayAnalysisResultNullViewModelDayAnalysisResult = (viewModelDayAnalysisResult) == (null);
            // Each shown value has a pair of bits: the lower one, such as 0x400 for energy, is set
            // when a result exists and gates the formatting below. The upper one, such as 0x800,
            // is set when it does not, and the placeholders at the end of the pass cover that
            // case.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelDayAnalysisResultNullViewModelDayAnalysisResult) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
            }
        }

        if ((dirtyFlags & 0x400L) != 0) {
            // read viewModel.dayAnalysis.result.energy + "%"
            viewModelDayAnalysisEnergy = java.lang.String.valueOf((viewModelDayAnalysisResult != null) ? (viewModelDayAnalysisResult.getEnergy()) : (0)) + "%";
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModelDayAnalysisResult != null) {
                // read viewModel.dayAnalysis.result.speedMax
                viewModelDayAnalysisResultSpeedMax = viewModelDayAnalysisResult.getSpeedMax();
            }
            // The speed text is whatever AnalysisViewModel.formatDecimal makes of the double;
            // without a view model the text stays null.
            if (viewModel != null) {
                // read viewModel.formatDecimal(viewModel.dayAnalysis.result.speedMax)
                viewModelDayAnalysisSpeedMax = viewModel.formatDecimal(viewModelDayAnalysisResultSpeedMax);
            }
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            // read viewModel.dayAnalysis.result.peakMin + "min"
            viewModelDayAnalysisPeakMin = java.lang.String.valueOf((viewModelDayAnalysisResult != null) ? (viewModelDayAnalysisResult.getPeakMin()) : (0)) + "min";
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // read viewModel.dayAnalysis.result.nightScale + "%"
            viewModelDayAnalysisNightScale = java.lang.String.valueOf(viewModelDayAnalysisResultNightScale) + "%";
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // read viewModel.dayAnalysis.result.drivingTime / 60
            viewModelDayAnalysisDrivingTime = java.lang.String.valueOf(((viewModelDayAnalysisResult != null) ? (viewModelDayAnalysisResult.getDrivingTime()) : (0)) / 60);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModelDayAnalysisResult != null) {
                // read viewModel.dayAnalysis.result.aveSpeed
                viewModelDayAnalysisResultAveSpeed = viewModelDayAnalysisResult.getAveSpeed();
            }
            if (viewModel != null) {
                // read viewModel.formatDecimal(viewModel.dayAnalysis.result.aveSpeed)
                viewModelAveSpeedFormatDecimalViewModelDayAnalysisResultAveSpeed = viewModel.formatDecimal(viewModelDayAnalysisResultAveSpeed);
            }
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // read viewModel.dayAnalysis.result.drivingMileage
            viewModelDayAnalysisDrivingMileage = java.lang.String.valueOf((viewModelDayAnalysisResult != null) ? (viewModelDayAnalysisResult.getDrivingMileage()) : (0));
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // read viewModel.dayAnalysis.result.nightMin + "min"
            viewModelDayAnalysisNightMin = java.lang.String.valueOf((viewModelDayAnalysisResult != null) ? (viewModelDayAnalysisResult.getNightMin()) : (0)) + "min";
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // read viewModel.dayAnalysis.result.peakScale + "%"
            viewModelDayAnalysisPeakScale = java.lang.String.valueOf(viewModelDayAnalysisResultPeakScale) + "%";
        }

        // When the result is null none of the lower bits were set, so every text is still null
        // here and is replaced by "--", or "--min" for the two minute fields; the progress bars
        // keep their default 0.
        if ((dirtyFlags & 0xdL) != 0) {
            // placeholders shown while there is no result
            if (viewModelDayAnalysisResultNullViewModelDayAnalysisResult) {
                viewModelDayAnalysisNightScale = "--";
                viewModelAveSpeedFormatDecimalViewModelDayAnalysisResultAveSpeed = "--";
                viewModelDayAnalysisSpeedMax = "--";
                viewModelDayAnalysisEnergy = "--";
                viewModelDayAnalysisDrivingTime = "--";
                viewModelDayAnalysisNightMin = "--min";
                viewModelDayAnalysisDrivingMileage = "--";
                viewModelDayAnalysisPeakScale = "--";
                viewModelDayAnalysisPeakMin = "--min";
            }
        }
        else {
            // These nulls are never written to views, because the write block below tests the same
            // 0xd mask.
            viewModelDayAnalysisNightMin = null;
            viewModelDayAnalysisPeakScale = null;
            viewModelDayAnalysisNightScale = null;
            viewModelAveSpeedFormatDecimalViewModelDayAnalysisResultAveSpeed = null;
            viewModelDayAnalysisSpeedMax = null;
            viewModelDayAnalysisPeakMin = null;
            viewModelDayAnalysisEnergy = null;
            viewModelDayAnalysisDrivingTime = null;
            viewModelDayAnalysisDrivingMileage = null;
        }

        // All data views are written together under the one mask, so a single changed field still
        // rewrites every text and both progress bars.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelDayAnalysisNightScale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelDayAnalysisNightMin);
            // The raw nightScale int is used directly as the progress value, for example 35 for
            // 35%.
            this.mboundView13.setProgress(viewModelDayAnalysisResultNightScale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDayAnalysisSpeedMax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDayAnalysisDrivingMileage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDayAnalysisPeakScale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelDayAnalysisPeakMin);
            this.mboundView8.setProgress(viewModelDayAnalysisResultPeakScale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFourth, viewModelAveSpeedFormatDecimalViewModelDayAnalysisResultAveSpeed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFifth, viewModelDayAnalysisDrivingTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSixth, viewModelDayAnalysisEnergy);
        }
        // Listeners are attached only on a full invalidation, so normally once after construction;
        // setting a new fragment does not re-attach them.
        if ((dirtyFlags & 0x8L) != 0) {
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.mboundView14, mCallback80);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.mboundView2, mCallback81);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.mboundView9, mCallback82);
        }
    }
    // callback methods
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from mboundView2, 2 from mboundView9 and 3 from mboundView14. In each
        // case a null fragment makes the tap do nothing.
        switch(sourceId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.galrato.module.service.ui.analysis.AnalysisDayFragment fragment = this.mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.showToast(callbackArg_0, "每日驾驶里程低于五公里未纳入\n计算，但不影响月统计");
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.galrato.module.service.ui.analysis.AnalysisDayFragment fragment = this.mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Unlike the other two cases, this one calls showToastAt, passing the tapped
                    // view and a fixed hint text.
                    fragment.showToastAt(callbackArg_0, "记录驾驶时间中在高峰时间的占比\n【高峰时间：工作日的上班时间段\n8:00-9:00 下班时间段\n18:00-20:00】");
                }
                break;
            }
            case 3: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.galrato.module.service.ui.analysis.AnalysisDayFragment fragment = this.mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.showToast(callbackArg_0, " 记录驾驶时间中在深夜时间的占比\n【深夜时间：晚上22:00到第二天6:00】");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
