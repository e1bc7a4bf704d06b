/*
 * Shows the information for one business record whose integer id travels in the fragment
 * arguments. newInstance stores the id under busIdKey; initArguments builds the module component
 * and injects the view model, which initViews and afterViewCreated both dereference, so injection
 * has to come first. initViews reads the id back, sets it on the view model and asks for a reload.
 * afterViewCreated binds each BusInformationBean into the layout and forwards RxBus events to the
 * view model; onDestroyView ends that bus subscription.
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
import com.belsaren.bean.work.BusInformationBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.FragmentWorkBusInforLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.WorkBusInforViewModel;

public class WorkBusInformationFragment extends BaseFragment<FragmentWorkBusInforLayoutBinding, WorkBusInforViewModel> {

    /**
     * Stays 0 when the fragment has no arguments, since int fields default to zero.
     */
    private int busId;
    private final static String busIdKey = "key_bus_id";
    private Disposable busDisposable;

    /**
     * For example newInstance(42) puts 42 under busIdKey, which initViews later reads back into
     * busId.
     */
    public static WorkBusInformationFragment newInstance(int busOppId) {
        Bundle bundle = new Bundle();
        bundle.putInt(busIdKey, busOppId);
        WorkBusInformationFragment fragment = new WorkBusInformationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Static accessor the anonymous bus subscriber uses to reach the view model; the caller casts
     * the BaseViewModel result back to WorkBusInforViewModel.
     */
    public static BaseViewModel getViewModel(WorkBusInformationFragment thisFragment) {
       return thisFragment.viewModel;
    }

    @Override
    public void afterViewCreated() {
        // Observing with the view lifecycle owner drops this observer when the view is destroyed,
        // so a recreated view registers a fresh one.
        viewModel.getBusInfoLiveData().observe(getViewLifecycleOwner(), new Observer<BusInformationBean>() {
            @Override
            public void onChanged(BusInformationBean busInformationBean) {
                getBinding().infoView.setInfoData(busInformationBean);
            }
        });

        Disposable disposable = RxBus.getInstance().toObservable(RxBusBean.class).subscribe(new ActionConsumer<RxBusBean>() {
            @Override
            public void accept(RxBusBean busBean) throws Exception {
               ((WorkBusInforViewModel) getViewModel(WorkBusInformationFragment.this)).onEventBus(busBean);
            }
        });

        // The view model also holds this subscription; the fragment disposes it when its view is destroyed.
        busDisposable = disposable;
        viewModel.addDisposable(disposable);
    }

    @Override
    public void onDestroyView() {
        // Null when afterViewCreated never ran; clearing it afterwards keeps a later call from
        // disposing the same handle again.
        if (busDisposable != null) {
            busDisposable.dispose();
            busDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void initViews(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // A missing key yields 0.
            busId = getArguments().getInt(busIdKey, 0);
        }

        viewModel.initBus(busId);

        viewModel.reloadBusInfo();
    }

    @Override
    public void initArguments() {
        // Injects the view model through the module's component
        ActivityComponentImpl.builder().appComponent(BaseApplication.getInstance().getAppComponent()).mineViewModelProvider(new MineViewModelProvider(this)).build().injectWorkBusInformationFragment(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_work_bus_infor_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }
}
