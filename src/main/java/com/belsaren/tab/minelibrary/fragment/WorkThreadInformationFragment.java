/*
 * Shows the detail for a thread identified by the leadId string extra of the hosting activity's
 * intent. initArguments injects the view model through the module component; initViews asks the
 * view model to load the detail and then observes detailLiveData, binding each non-null
 * WorkThreadDetailBean into the layout. afterViewCreated relays every RxBusBean on the bus to the
 * view model, and onDestroyView disposes that subscription.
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
import com.belsaren.bean.workthread.WorkThreadDetailBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.FragmentWorkThreadInforLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.WorkThreadInforViewModel;

public class WorkThreadInformationFragment extends BaseFragment<FragmentWorkThreadInforLayoutBinding, WorkThreadInforViewModel> {

    private Disposable busDisposable;

    public static WorkThreadInformationFragment newInstance() {
        Bundle bundle = new Bundle();
        WorkThreadInformationFragment fragment = new WorkThreadInformationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Static route for the anonymous subscriber to the view model; the result is cast to
     * WorkThreadInforViewModel.
     */
    public static BaseViewModel getViewModel(WorkThreadInformationFragment thisFragment) {
        return thisFragment.viewModel;
    }

    @Override
    public void afterViewCreated() {
        // The base behaviour runs before the bus subscription is made.
        super.afterViewCreated();

        // Receives every RxBusBean on the bus and forwards it to the view model. The view model
        // also keeps the disposable; the fragment disposes it when its view is destroyed.
        Disposable disposable = RxBus.getInstance().toObservable(RxBusBean.class).subscribe(new ActionConsumer<RxBusBean>() {
            @Override
            public void accept(RxBusBean busBean) throws Exception {
                ((WorkThreadInforViewModel) getViewModel(WorkThreadInformationFragment.this)).onRxBusEvent(busBean);
            }
        });

        busDisposable = disposable;
        viewModel.addDisposable(disposable);
    }

    @Override
    public void onDestroyView() {
        // Skipped when no subscription was made; clearing the field lets a later view get a fresh
        // one without disposing the old handle twice.
        if (busDisposable != null) {
            busDisposable.dispose();
            busDisposable = null;
        }
        super.onDestroyView();
    }

    /**
     * Requires the fragment to be attached, since getActivity() is dereferenced; if the intent
     * carries no leadId, null is passed on to the view model.
     */
    public void loadDetail() {
        String leadId = getActivity().getIntent().getStringExtra("leadId");

        viewModel.loadDetail(leadId);
    }



    @Override
    public void initViews(@NonNull View rootView, @Nullable Bundle savedInstanceState) {

        // The load starts before the observer is added; LiveData delivers its latest value once
        // the observer becomes active, so an early result still reaches the view.
        loadDetail();

        viewModel.detailLiveData.observe(getViewLifecycleOwner(), new Observer<WorkThreadDetailBean>() {
            @Override
            public void onChanged(WorkThreadDetailBean detailBean) {
                if (detailBean != null) {
                    getBinding().threadInfoView.setData(detailBean);
                }
            }
        });
    }

    @Override
    public void initArguments() {
        // Injects the view model through the module's component
        ActivityComponentImpl.builder().appComponent(BaseApplication.getInstance().getAppComponent()).mineViewModelProvider(new MineViewModelProvider(this)).build().injectWorkThreadInformationFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_work_thread_infor_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }
}
