/*
 * Shows one record for a user whose id comes as the userId string extra of the hosting activity's
 * intent. initArguments injects the view model through the module component; initViews asks it to
 * load the record and observes oneRecordLiveData, binding each non-null WorkUserOneRecordBean into
 * the layout. afterViewCreated forwards every RxBusBean from the bus to the view model, and
 * onDestroyView disposes that subscription before the base class runs.
 */
package com.belsaren.tab.minelibrary.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.util.function.ActionConsumer;
import io.reactivex.disposables.Disposable;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.utils.RxBus;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.workthread.WorkUserOneRecordBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.FragmentWorkThreadOneRecordLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.WorkThreadOneRecordViewModel;

public class WorkThreadOneRecordFragment extends BaseFragment<FragmentWorkThreadOneRecordLayoutBinding, WorkThreadOneRecordViewModel> {

    private Disposable busDisposable;

    public static WorkThreadOneRecordFragment newInstance() {
        Bundle bundle = new Bundle();
        WorkThreadOneRecordFragment fragment = new WorkThreadOneRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Used by the anonymous subscriber, which casts the result to WorkThreadOneRecordViewModel to
     * call onRxBusEvent.
     */
    public static BaseViewModel getViewModel(WorkThreadOneRecordFragment thisFragment) {
        return thisFragment.viewModel;
    }

    @Override
    public void afterViewCreated() {
        // Base setup runs first, then the bus subscription is added.
        super.afterViewCreated();

        // Receives every RxBusBean on the bus and forwards it to the view model, which also keeps
        // the disposable; the fragment disposes it when its view is destroyed.
        Disposable disposable = RxBus.getInstance().toObservable(RxBusBean.class).subscribe(new ActionConsumer<RxBusBean>() {
            @Override
            public void accept(RxBusBean busBean) throws Exception {
                ((WorkThreadOneRecordViewModel) getViewModel(WorkThreadOneRecordFragment.this)).onRxBusEvent(busBean);
            }
        });

        busDisposable = disposable;
        viewModel.addDisposable(disposable);
    }

    @Override
    public void onDestroyView() {
        // Null if no subscription exists for this view; reset so a recreated view never disposes a
        // stale handle.
        if (busDisposable != null) {
            busDisposable.dispose();
            busDisposable = null;
        }
        super.onDestroyView();
    }

    public void loadDetail() {
        // The user id stays a string here; getActivity() must be non-null, and an intent without
        // the extra passes null to loadOneRecord.
        String userId = getActivity().getIntent().getStringExtra("userId");

        viewModel.loadOneRecord(userId);
    }



    @Override
    public void initViews(@NonNull View rootView, @Nullable Bundle savedInstanceState) {

        // Loading before observing works because LiveData hands its current value to an observer
        // once it becomes active.
        loadDetail();

        viewModel.oneRecordLiveData.observe(getViewLifecycleOwner(), new Observer<WorkUserOneRecordBean>() {
            @Override
            public void onChanged(WorkUserOneRecordBean workUserOneRecordBean) {
                // Null values are ignored, leaving the bound view unchanged.
                if (workUserOneRecordBean != null) {
                    getBinding().workOneRecordView.setData(workUserOneRecordBean);
                }
            }
        });
    }

    @Override
    public void initArguments() {
        // Injects the view model through the module's component
        ActivityComponentImpl.builder().appComponent(BaseApplication.getInstance().getAppComponent()).mineViewModelProvider(new MineViewModelProvider(this)).build().injectWorkThreadOneRecordFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_work_thread_one_record_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }
}
