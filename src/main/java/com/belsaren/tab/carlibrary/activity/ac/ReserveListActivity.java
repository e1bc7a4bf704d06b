/*
 * Lists reservation tasks (AcTaskBean.DataBean rows) held by ReserveAcListViewModel and routes row
 * actions back to that view model. initParams builds the Dagger car component to inject the view
 * model. initViews and initData give the same click handler to the layout and to the RecyclerView
 * adapter. initData also wires two observers: each new task list is submitted to the adapter, and
 * a changed selectedIndex refreshes that single row. onResume asks the view model to reload the
 * list, so coming back from the add or edit screen shows fresh data.
 */
package com.belsaren.tab.carlibrary.activity.ac;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.network.model.AcTaskBean;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.adapter.ReserveAcListAdapter;
import com.belsaren.tab.carlibrary.databinding.ActivityReserveListBinding;
import com.belsaren.tab.carlibrary.di.CarViewModelFactory;
import com.belsaren.tab.carlibrary.di.DaggerCarComponent;
import com.belsaren.tab.carlibrary.model.ReserveAcListViewModel;

import java.util.List;

public class ReserveListActivity extends BaseActivity<ActivityReserveListBinding, ReserveAcListViewModel> {
    private static final String TAG = "ReserveListActivity";

    public static String getTag() {
        return TAG;
    }

    /**
     * Both accessors return the same injected view model typed as BaseViewModel, and callers cast
     * it back to ReserveAcListViewModel.
     */
    public static BaseViewModel getToggleViewModel(ReserveListActivity activity) {
        return activity.viewModel;
    }

    public static BaseViewModel getDeleteViewModel(ReserveListActivity activity) {
        return activity.viewModel;
    }

    public ReserveListClickHandler clickHandler = new ReserveListClickHandler();


    public class ReserveListClickHandler {
        public void addReserve(){
            startActivity(new Intent(ReserveListActivity.this, AddEditReserveActivity.class));
        }
        public void onBackClick(){
            onBackPressed();
        }

        /**
         * view must be the Switch that fired the event, because the cast fails on any other view;
         * its new checked state is sent to modifyTask with the row data.
         */
        public void onSwitchChanged(View view, AcTaskBean.DataBean data){
            boolean checked = ((Switch) view).isChecked();
            ((ReserveAcListViewModel) getToggleViewModel(ReserveListActivity.this)).modifyTask(data,checked);
        }
        /**
         * Deletion happens only after the user confirms, and the loading indicator is shown right
         * after deleteTask is called.
         */
        public void onDeleteClick(AcTaskBean.DataBean data){
            showConfirm( getString(R.string.main_ac_reserve_confirm_delete) , view -> {
                ((ReserveAcListViewModel) getDeleteViewModel(ReserveListActivity.this)).deleteTask(data);
                showLoading();
            });
        }

        /**
         * This opens the same screen as addReserve; the two extras, EditReserve set to true and
         * the row in EditItemData, are what set an edit launch apart from an add launch.
         */
        public void onEditClick(AcTaskBean.DataBean data){
            Intent intent = new Intent(ReserveListActivity.this, AddEditReserveActivity.class);
            intent.putExtra("EditReserve", true);
            intent.putExtra("EditItemData", data);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadTaskList();
    }

    @Override
    public void initParams() {
        DaggerCarComponent.builder()
                .carViewModelFactory(new CarViewModelFactory(this))
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .build()
                .injectReserveListActivity(this);
    }


    @Override
    public void initViews() {
        getBinding().setVariable(BR.clickHandler,clickHandler);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve_list;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    /**
     * viewModel must already be injected when this runs, since both observers attach to its
     * LiveData; the observers follow the activity's lifecycle.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ReserveAcListAdapter adapter = new ReserveAcListAdapter(clickHandler);
        getBinding().recyclerView.setAdapter(adapter);
        viewModel.acTaskList.observe(this, new Observer<List<AcTaskBean.DataBean>>() {
            @Override
            public void onChanged(List<AcTaskBean.DataBean> list) {
                android.util.Log.d(TAG, "onChanged: " + list.size());
                adapter.submitList(list);
            }
        });
        viewModel.selectedIndex.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer selectedIndex) {
                // A value of -1 means no row is selected, so nothing is refreshed.
                if (selectedIndex != -1 ) {
                    adapter.notifyItemChanged(selectedIndex);
                }
            }
        });
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "空调预约";
    }
}
