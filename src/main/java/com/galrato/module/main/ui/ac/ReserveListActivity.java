/*
 * Lists saved reservations and routes row and toolbar actions. initData attaches a
 * ReserveListAdapter that shares clickHandler. It replaces the adapter's rows whenever reserveList
 * changes and redraws a single row when changedPosition reports one. onResume asks the view model
 * to reload each time the screen returns, so changes made in AddEditReserveActivity appear.
 * ReserveItemHandler opens the add or edit form, toggles a reservation, or deletes one after
 * confirmation.
 */
package com.galrato.module.main.ui.ac;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Switch;

import androidx.lifecycle.Observer;

import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.data.network.model.AcTaskBean;
import com.galrato.module.main.R;

import app.shared.base.core.AppContext;
import app.shared.module.main.ModuleConstants;
import app.shared.module.main.adapter.ReserveListAdapter;
import app.shared.module.main.databinding.ActivityReserveListBinding;
import app.shared.module.main.di.LoginCallback;
import app.shared.module.main.di.LoginRequest;
import app.shared.module.main.viewmodel.ReserveListViewModel;

import java.util.List;

/**
 * 已预约列表界面
 */
public class ReserveListActivity extends BaseActivity<ActivityReserveListBinding, ReserveListViewModel> {
    public static final String TAG = ReserveListActivity.class.getSimpleName();

    @Override
    public void initInject() {
        LoginRequest.LoginRequestBuilder builder = LoginRequest.builder();

        builder.loginCallback(new LoginCallback(this));
        builder.appComponent(AppContext.getInstance().getAppComponent());
        builder.build().injectReserveList(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve_list;
    }

    @Override
    public int getVariableId() {
        return ModuleConstants.viewModel;
    }

    @Override
    public void bindVariables() {
        getBinding().setVariable(ModuleConstants.handler, clickHandler);
    }

    /**
     * The same instance serves both the layout binding and the adapter's rows.
     */
    public class ReserveItemHandler {
        public void onBackClick() {
            onBackPressed();
        }

        public void onAddClick() {
            startActivity(new Intent(ReserveListActivity.this, AddEditReserveActivity.class));
        }

        public void onSwitchChanged(View v, AcTaskBean.DataBean item) {
            // The view is cast to Switch, so any other view type throws ClassCastException.
            boolean isChecked = ((Switch) v).isChecked();
            viewModel.switchReserve(item, isChecked);
        }

        public void onDeleteClick(AcTaskBean.DataBean item) {
            // Deletion waits for the confirmation dialog; only its confirm callback calls
            // onDeleteConfirmed.
            showConfirmDialog(getString(R.string.main_ac_reserve_confirm_delete), v -> onDeleteConfirmed(item, v));
        }

        private void onDeleteConfirmed(AcTaskBean.DataBean item, View v) {
            viewModel.deleteReserve(item);
            // The loading indicator appears once the delete request has been handed to the view
            // model.
            showLoading();
        }

        public void onEditClick(AcTaskBean.DataBean item) {
            Intent intent = new Intent(ReserveListActivity.this, AddEditReserveActivity.class);
            // These extra keys are the ones AddEditReserveActivity reads. A true "EditReserve"
            // makes it require "EditItemData".
            intent.putExtra("EditReserve", true);
            intent.putExtra("EditItemData", item);
            startActivity(intent);
        }
    }

    public ReserveItemHandler clickHandler = new ReserveItemHandler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen, including the first start.
        viewModel.refreshData();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ReserveListAdapter adapter = new ReserveListAdapter(clickHandler);
        ((ActivityReserveListBinding) getBinding()).reserveRecycler.setAdapter(adapter);

        viewModel.reserveList.observe(this, new Observer<List<AcTaskBean.DataBean>>() {
            @Override
            public void onChanged(List<AcTaskBean.DataBean> dataBeanList) {
                Log.d(TAG, "onChanged: " + dataBeanList.size());
                adapter.setData(dataBeanList);

            }
        });

        viewModel.changedPosition.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer switchChanged) {
                // -1 means there is no row to refresh; any other value redraws only that adapter
                // position.
                if (switchChanged != -1) {
                    adapter.notifyItemChanged(switchChanged);
                }
            }
        });


    }


}
