/*
 * Shows one record for the user named in the stored bus head info, not in fragment arguments,
 * which newInstance leaves empty. initArguments injects the view model through the module
 * component; initViews reads the user id from WorkSpState and hands it to the view model.
 * afterViewCreated pushes each non-null WorkUserOneRecordBean into the layout and relays every
 * RxBusBean from the bus to the view model. onDestroyView disposes that subscription before the
 * base class tears the view down.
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
import com.galrato.basemodule.utils.spState.WorkSpState;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.bean.workthread.WorkUserOneRecordBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.FragmentWorkBusOneRecordLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.WorkBusOneRecordViewModel;

public class WorkBusOneRecordFragment extends BaseFragment<FragmentWorkBusOneRecordLayoutBinding, WorkBusOneRecordViewModel> {

    private final static String userIdKey = "key_type_user_id";

    /**
     * Keeps 0, the int default, when WorkSpState holds no bus head info.
     */
    private int userId;
    private Disposable busDisposable;

    /**
     * The Bundle is empty; nothing in this class reads fragment arguments.
     */
    public static WorkBusOneRecordFragment newInstance() {
        Bundle bundle = new Bundle();
        WorkBusOneRecordFragment fragment = new WorkBusOneRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Lets the anonymous subscriber reach the view model; it casts the result to
     * WorkBusOneRecordViewModel before calling onRxBusEvent.
     */
    public static BaseViewModel getViewModel(WorkBusOneRecordFragment thisFragment) {
        return thisFragment.viewModel;
    }

    @Override
    public void afterViewCreated() {
        viewModel.getRecord().observe(getViewLifecycleOwner(), new Observer<WorkUserOneRecordBean>() {
            @Override
            public void onChanged(WorkUserOneRecordBean oneRecordBean) {
                // A null value leaves the view showing its previous data.
                if (oneRecordBean != null) {
                    getBinding().oneRecordView.setData(oneRecordBean);
                }
            }
        });

        // Receives every RxBusBean on the bus and forwards it to the view model. The view model
        // also keeps the disposable; the fragment disposes it when its view is destroyed.
        Disposable disposable = RxBus.getInstance().toObservable(RxBusBean.class).subscribe(new ActionConsumer<RxBusBean>() {
            @Override
            public void accept(RxBusBean busBean) throws Exception {
                ((WorkBusOneRecordViewModel) getViewModel(WorkBusOneRecordFragment.this)).onRxBusEvent(busBean);
            }
        });

        busDisposable = disposable;
        viewModel.addDisposable(disposable);
    }

    @Override
    public void onDestroyView() {
        // Null if afterViewCreated did not run; set back to null so the next view starts without a
        // stale handle.
        if (busDisposable != null) {
            busDisposable.dispose();
            busDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void initViews(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // With no head info stored, userId is left unchanged, so on a first view the view model
        // receives 0.
        WorkTopHeadInfoBean headInfoBean = WorkSpState.getInstance().getBusHeadInfo();
        if (headInfoBean != null) {
            userId = headInfoBean.getUserId();
        }
        viewModel.initWithBusUserId(userId);
    }

    @Override
    public void initArguments() {
        // Injects the view model through the module's component
        ActivityComponentImpl.builder().appComponent(BaseApplication.getInstance().getAppComponent()).mineViewModelProvider(new MineViewModelProvider(this)).build().injectWorkBusOneRecordFragment(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_work_bus_one_record_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }
}
