/*
 * Binds the vehicle-check screen's views to six LiveData fields of a VehicleCheckViewModel and
 * sends two click sources to a VehicleCheckActivity.ClickHandler. Setters and LiveData change
 * callbacks set bits in mDirtyFlags under the object lock and request a rebind. executeBindings
 * then takes and clears those bits, reads only the LiveData whose bits are set, renews their
 * observer registrations and writes only the views that depend on them. The checking value splits
 * the views into a set shown while a check runs and a set shown otherwise, and passed picks the
 * summary text, background image and which result view appears. Clicks read the listener when they
 * happen, so setting a new listener changes no view.
 */
package com.galrato.module.service.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.adapter.ServiceBindingAdapters;
import com.galrato.module.service.ui.check.VehicleCheckActivity;
import com.galrato.module.service.viewmodel.VehicleCheckViewModel;

import callback.ClickListener;

public class ActivityVehicleCheckBindingImpl extends ActivityVehicleCheckBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that have no binding expression to binding slots 17 to 25, after
     * the tagged views in slots 0 to 16, so mapBindings can place them in the same array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_img, 17);
        sViewsWithIds.put(R.id.tv_title, 18);
        sViewsWithIds.put(R.id.cl_score, 19);
        sViewsWithIds.put(R.id.iv_score_bg_inner, 20);
        sViewsWithIds.put(R.id.baseline, 21);
        sViewsWithIds.put(R.id.car, 22);
        sViewsWithIds.put(R.id.constraintLayout, 23);
        sViewsWithIds.put(R.id.tv_report_title, 24);
        sViewsWithIds.put(R.id.iv_report_line, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Both click listeners are built once in the constructor, with ids 1 and 2 that match the
     * cases in _internalCallbackOnClick, and are attached on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityVehicleCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 26 slots, matching the highest index used, 25, in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityVehicleCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed up is the number of observed LiveData fields, matching the registration
        // indices 0 to 5 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 6
            , (com.google.android.material.internal.BaselineLayout) bindings[21]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (com.galrato.module.service.ui.check.CheckProgressBar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags used to locate the bound views while mapping, which leaves each tag free
        // for other use.
        this.btnCheck.setTag(null);
        this.scoreProgressBar.setTag(null);
        this.ivBack.setTag(null);
        this.ivLoading.setTag(null);
        this.loadingBackground.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkingList.setTag(null);
        this.errorList.setTag(null);
        this.lastTimeText.setTag(null);
        this.loadingText.setTag(null);
        this.loadingHintText.setTag(null);
        this.tvLoadingPercent.setTag(null);
        this.tvResultOk.setTag(null);
        this.tvScore.setTag(null);
        this.scoreSummaryText.setTag(null);
        this.tvScoreUnit.setTag(null);
        this.timestampText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with the full-rebind bit and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x100 is set, yet every mask tested in executeBindings includes 0x100,
                // so one bit makes every view update and the click listeners get attached again.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including derived bits still in place from a pass that has not yet run,
        // counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than the two this layout declares, so callers
        // can tell the variable was not used.
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.service.ui.check.VehicleCheckActivity.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.service.viewmodel.VehicleCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.service.ui.check.VehicleCheckActivity.ClickHandler EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // Bit 0x40 is in no mask used by executeBindings, so a new listener alone triggers a
            // pass that writes nothing; clicks pick up mEventListener when they happen.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.VehicleCheckViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every value mask, so a new view model re-reads all six LiveData
            // fields and moves the observer registrations to the new instances.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 fraction, 1 passed, 2
        // finished, 3 progress, 4 checkTime, 5 checking.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckScore((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCheckPassed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelFstCheckComplete((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCheckingProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelCheckTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCheckLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheckScore(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCheckScore, int fieldId) {
        // Marks the fraction bit and reports a change only when fieldId is BR._all; any other
        // field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckPassed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheckPassed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFstCheckComplete(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFstCheckComplete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckingProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCheckingProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCheckTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheckLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so a change that arrives during this pass
        // sets new bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VehicleCheckViewModel viewModel = mViewModel;
        MutableLiveData<Boolean> viewModelCheckPassed = null;
        Boolean viewModelCheckPassedValue;
        int checkScore;
        String scoreLevelText;
        String checkButtonText;
        String progressText;
        boolean checkLoading;
        // visible while a check is running
        int loadingVisibility;
        // visible while no check is running
        int idleVisibility;
        boolean checkPassed;
        String checkTime;
        String scoreText;

        // 0x1bf covers every bit except the listener bit 0x40; with only that bit set, all values
        // fall to the defaults in the else branch.
        if ((dirtyFlags & 0x1bfL) != 0) {
            // Fraction and passed are read together because the score progress bar needs both;
            // 0x183 means fraction, passed, view model or full rebind.
            if ((dirtyFlags & 0x183L) != 0) {
                MutableLiveData<Integer> viewModelCheckScore;
                if (viewModel != null) {
                    viewModelCheckScore = viewModel.fraction;
                    viewModelCheckPassed = viewModel.passed;
                } else {
                    viewModelCheckScore = null;
                    viewModelCheckPassed = null;
                }
                // Registration runs even with a null LiveData, which drops any observer left from
                // an earlier view model in that slot.
                updateLiveDataRegistration(0, viewModelCheckScore);
                updateLiveDataRegistration(1, viewModelCheckPassed);
                Integer viewModelCheckScoreValue = viewModelCheckScore != null ? viewModelCheckScore.getValue() : null;
                if (viewModelCheckPassed != null) {
                    viewModelCheckPassedValue = viewModelCheckPassed.getValue();
                } else {
                    viewModelCheckPassedValue = null;
                }
                // safeUnbox turns a null value into 0 or false, so an unset score shows as 0 and
                // an unset passed counts as not passed.
                checkScore = ViewDataBinding.safeUnbox(viewModelCheckScoreValue);
                checkPassed = ViewDataBinding.safeUnbox(viewModelCheckPassedValue);
                // The bits above 0x100 are derived within this pass only: 0x1000 and 0x400000
                // record passed, 0x800 and 0x200000 record not passed, and later steps test them
                // to pick icons.
                if ((dirtyFlags & 0x182L) != 0) {
                    if (checkPassed) {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x400000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800L | 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x200L) != 0) {
                    if (checkPassed) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x80000L) != 0) {
                    if (checkPassed) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    scoreText = Integer.toString(checkScore);
                } else {
                    scoreText = null;
                }
                // For example passed true gives the service_check_score_ok string, false or null
                // gives service_check_score_error.
                scoreLevelText = (dirtyFlags & 0x182L) != 0
                        ? scoreSummaryText.getResources()
                        .getString(checkPassed ? R.string.service_check_score_ok : R.string.service_check_score_error)
                        : null;
            } else {
                viewModelCheckPassed = null;
                viewModelCheckPassedValue = null;
                scoreLevelText = null;
                scoreText = null;
                checkScore = 0;
                checkPassed = false;
            }
            // 0x184 means finished, view model or full rebind; the result picks the button label.
            long finishedFlags = dirtyFlags & 0x184L;
            if (finishedFlags != 0) {
                MutableLiveData<Boolean> viewModelFstCheckComplete;
                if (viewModel != null) {
                    viewModelFstCheckComplete = viewModel.finished;
                } else {
                    viewModelFstCheckComplete = null;
                }
                updateLiveDataRegistration(2, viewModelFstCheckComplete);
                boolean fstCheckComplete = ViewDataBinding.safeUnbox(
                        viewModelFstCheckComplete != null ? viewModelFstCheckComplete.getValue() : null);
                if (finishedFlags != 0) {
                    dirtyFlags |= fstCheckComplete ? 0x40000L : 0x20000L;
                }
                Resources resources;
                int checkButtonTextId;
                // A finished first check turns the button label from start to repeat.
                if (fstCheckComplete) {
                    resources = btnCheck.getResources();
                    checkButtonTextId = R.string.service_check_repeat;
                } else {
                    resources = btnCheck.getResources();
                    checkButtonTextId = R.string.service_check_start;
                }
                checkButtonText = resources.getString(checkButtonTextId);
            } else {
                checkButtonText = null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                MutableLiveData<Integer> viewModelCheckingProgress;
                if (viewModel != null) {
                    viewModelCheckingProgress = viewModel.progress;
                } else {
                    viewModelCheckingProgress = null;
                }
                updateLiveDataRegistration(3, viewModelCheckingProgress);
                // A null progress value shows as "0"; no percent sign is added here.
                progressText = Integer.toString(ViewDataBinding.safeUnbox(
                        viewModelCheckingProgress != null ? viewModelCheckingProgress.getValue() : null));
            } else {
                progressText = null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                MutableLiveData<String> viewModelCheckTime;
                if (viewModel != null) {
                    viewModelCheckTime = viewModel.checkTime;
                } else {
                    viewModelCheckTime = null;
                }
                updateLiveDataRegistration(4, viewModelCheckTime);
                // checkTime passes through unchanged, so a null value clears timestampText.
                if (viewModelCheckTime != null) {
                    checkTime = viewModelCheckTime.getValue();
                } else {
                    checkTime = null;
                }
            } else {
                checkTime = null;
            }
            // 0x1a2 means checking, passed, view model or full rebind; passed is included because
            // the result-view visibility below depends on both values.
            long loadingFlags = dirtyFlags & 0x1a2L;
            if (loadingFlags != 0) {
                MutableLiveData<Boolean> viewModelCheckLoading;
                if (viewModel != null) {
                    viewModelCheckLoading = viewModel.checking;
                } else {
                    viewModelCheckLoading = null;
                }
                updateLiveDataRegistration(5, viewModelCheckLoading);
                checkLoading = ViewDataBinding.safeUnbox(
                        viewModelCheckLoading != null ? viewModelCheckLoading.getValue() : null);
                if (loadingFlags != 0) {
                    if (checkLoading) {
                        dirtyFlags = dirtyFlags | 0x400L | 0x100000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200L | 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (checkLoading) {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x4000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x2000000L;
                    }
                }
                // Only the checking, view model or full-rebind bits recompute the two
                // visibilities; for example checking true gives loadingVisibility VISIBLE and
                // idleVisibility GONE.
                if ((dirtyFlags & 0x1a0L) != 0) {
                    loadingVisibility = checkLoading ? View.VISIBLE : View.GONE;
                    idleVisibility = checkLoading ? View.GONE : View.VISIBLE;
                } else {
                    loadingVisibility = 0;
                    idleVisibility = 0;
                }
            } else {
                checkLoading = false;
                loadingVisibility = 0;
                idleVisibility = 0;
            }
        } else {
            scoreText = null;
            viewModelCheckPassedValue = null;
            scoreLevelText = null;
            checkButtonText = null;
            progressText = null;
            checkTime = null;
            checkScore = 0;
            checkLoading = false;
            loadingVisibility = 0;
            idleVisibility = 0;
            checkPassed = false;
        }
        int errorListVisibility;
        int resultOkVisibility;
        // Runs only after the checking step found no check running, since only that case sets
        // 0x200 or 0x80000.
        if ((dirtyFlags & 0x80200L) != 0) {
            MutableLiveData<Boolean> checkPassedData;
            if (viewModel != null) {
                checkPassedData = viewModel.passed;
            } else {
                // With a null view model this falls back to the LiveData read earlier, which is
                // also null in that case.
                checkPassedData = viewModelCheckPassed;
            }
            // Re-registers slot 1 with the same passed LiveData as before.
            updateLiveDataRegistration(1, checkPassedData);
            checkPassed = ViewDataBinding.safeUnbox(
                    checkPassedData != null ? checkPassedData.getValue() : viewModelCheckPassedValue);
            if ((dirtyFlags & 0x182L) != 0) {
                if (checkPassed) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x400000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x200000L;
                }
            }
            if ((dirtyFlags & 0x200L) != 0) {
                dirtyFlags |= checkPassed ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                dirtyFlags |= checkPassed ? 0x1000000L : 0x800000L;
            }
            // Since 0x200 is always set on this path, passed true hides errorList and anything
            // else shows it.
            errorListVisibility = (dirtyFlags & 0x200L) != 0 && checkPassed ? View.GONE : View.VISIBLE;
            // Passed true shows tvResultOk, otherwise it is hidden, so at most one of the two
            // result views is visible when idle.
            if ((dirtyFlags & 0x80000L) != 0) {
                resultOkVisibility = checkPassed ? View.VISIBLE : View.GONE;
            } else {
                resultOkVisibility = 0;
            }
        } else {
            errorListVisibility = 0;
            resultOkVisibility = 0;
        }
        // While a check runs, the block above is skipped and both values stay 0 (View.VISIBLE), so
        // both are forced to GONE here; for example checking true and passed true still hides
        // tvResultOk.
        long visibilityFlags = dirtyFlags & 0x1a2L;
        if (visibilityFlags != 0) {
            // both result views stay hidden while a check is running
            if (checkLoading) {
                errorListVisibility = View.GONE;
            }
            if (checkLoading) {
                resultOkVisibility = View.GONE;
            }
        } else {
            // Without the checking, passed, view model or full-rebind bits, the two result views
            // are not written below, so these zeros are never applied.
            errorListVisibility = 0;
            resultOkVisibility = 0;
        }
        // Bit 0x1000 is set only for passed and 0x800 only for not passed, so at most one icon id
        // is non-zero.
        int loadingSectorIcon = (dirtyFlags & 0x1000L) != 0 ? com.galrato.basemodule.R.mipmap.service_icon_check_loading_sector : 0;
        int errorIcon = (dirtyFlags & 0x800L) != 0 ? com.galrato.basemodule.R.mipmap.service_icon_check_error : 0;
        long passedFlags = dirtyFlags & 0x182L;
        int loadingBackgroundIcon;
        if (passedFlags != 0) {
            // For example passed false selects service_icon_check_error and passed true selects
            // service_icon_check_loading_sector.
            loadingBackgroundIcon = !checkPassed ? errorIcon : loadingSectorIcon;
        } else {
            loadingBackgroundIcon = 0;
        }

        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(btnCheck, checkButtonText);
        }
        // Only a full rebind attaches the click listeners; other passes keep the ones already set.
        if ((dirtyFlags & 0x100L) != 0) {
            BindingAdapters.setOnClick(this.btnCheck, mCallback2);
            BindingAdapters.setOnClick(this.ivBack, mCallback1);
        }
        // Views that show the score, button and timestamp use idleVisibility, while checkingList
        // and the loading texts use loadingVisibility, so the two groups never show together.
        if ((dirtyFlags & 0x1a0L) != 0) {
            btnCheck.setVisibility(idleVisibility);
            scoreProgressBar.setVisibility(idleVisibility);
            // The checking value is handed to ServiceBindingAdapters.setCheckLoading for ivLoading
            // rather than a visibility value.
            ServiceBindingAdapters.setCheckLoading(this.ivLoading, checkLoading);
            this.loadingBackground.setVisibility(idleVisibility);
            checkingList.setVisibility(loadingVisibility);
            lastTimeText.setVisibility(idleVisibility);
            loadingText.setVisibility(loadingVisibility);
            loadingHintText.setVisibility(loadingVisibility);
            tvLoadingPercent.setVisibility(loadingVisibility);
            tvScore.setVisibility(idleVisibility);
            scoreSummaryText.setVisibility(idleVisibility);
            tvScoreUnit.setVisibility(idleVisibility);
            timestampText.setVisibility(idleVisibility);
        }
        if ((dirtyFlags & 0x183L) != 0) {
            // The score and passed values reach the progress bar together, so a change in either
            // redraws it.
            ServiceBindingAdapters.setCheckProgress(scoreProgressBar, checkScore, checkPassed);
        }
        if (passedFlags != 0) {
            // Writes the background image and summary text together since both follow passed.
            this.loadingBackground.setImageResource(loadingBackgroundIcon);
            TextViewBindingAdapter.setText(scoreSummaryText, scoreLevelText);
        }
        // Written only with the checking, passed, view model or full-rebind bits, the same mask
        // that decided the values above.
        if (visibilityFlags != 0) {
            errorList.setVisibility(errorListVisibility);
            tvResultOk.setVisibility(resultOkVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The progress text goes into loadingText; tvLoadingPercent only changes visibility.
            TextViewBindingAdapter.setText(loadingText, progressText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(tvScore, scoreText);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(timestampText, checkTime);
        }
    }

    /**
     * sourceId is the id given to each ClickListener in the constructor: 1 for ivBack, 2 for
     * btnCheck.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
                case 1: {
                    // eventListener != null
                    boolean eventListenerJavaLangObjectNull = false;
                    // localize variables for thread safety
                    VehicleCheckActivity.ClickHandler eventListener = mEventListener;

                    eventListenerJavaLangObjectNull = (eventListener) != (null);
                    // With no listener set, a back click does nothing.
                    if (eventListenerJavaLangObjectNull) {
                        eventListener.goBack();
                    }
                    break;
                }
                case 2: {
                    // eventListener != null
                    boolean eventListenerJavaLangObjectNull = false;
                    // eventListener
                    com.galrato.module.service.ui.check.VehicleCheckActivity.ClickHandler eventListener = mEventListener;

                    eventListenerJavaLangObjectNull = (eventListener) != (null);
                    if (eventListenerJavaLangObjectNull) {
                        // btnCheck clicks go to onSubmit, for both the start and the repeat label.
                        eventListener.onSubmit();
                    }
                    break;
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fraction
        flag 1 (0x2L): viewModel.passed
        flag 2 (0x4L): viewModel.finished
        flag 3 (0x8L): viewModel.progress
        flag 4 (0x10L): viewModel.checkTime
        flag 5 (0x20L): viewModel.checking
        flag 6 (0x40L): eventListener
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): all bindings
    flag mapping end*/
}
