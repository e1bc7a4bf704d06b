/*
 * Shows the people a vehicle has been shared with and lets the owner add or cancel shares.
 * initData takes the vehicle from the launching intent, seeds VehicleSharesViewModel with its VIN
 * and BLE MAC, loads the list and binds it to a VehicleAuthorizeAdapter whose rows call back into
 * ShareActions. Adding a share opens VehicleAuthorizeAddActivity for a result under request code
 * 2032, and a RESULT_OK reply reloads the list. Cancelling picks one of three view model paths
 * from the share's delete state.
 */
package com.galrato.module.mine.ui.vehicle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import com.galrato.module.mine.BR;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.network.model.GarageBean;
import com.galrato.basemodule.data.network.model.ShareBean;
import com.galrato.module.mine.R;
import com.galrato.module.mine.adapter.VehicleAuthorizeAdapter;
import com.galrato.module.mine.databinding.LayoutSharedUserBinding;
import com.galrato.module.mine.di.MineActivityComponent;
import com.galrato.module.mine.di.MineViewModelModule;
import com.galrato.module.mine.viewmodel.VehicleSharesViewModel;

import java.util.List;

/**
 * Router path through which other modules open this screen.
 */
@Route(path = "/vehicle/share_activity")
public class ShareActivity extends BaseActivity<LayoutSharedUserBinding, VehicleSharesViewModel> {

    public ShareActions shareActions = new ShareActions();

    @Override
    public void initParams() {
        MineActivityComponent.builder()
                .mineViewModelModule(new MineViewModelModule(BaseApplication.getInstance()))
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .build().injectShareActivity(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        getBinding().setListener(shareActions);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_shared_user;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2032 is the request code openAddActivity uses, so only a successful return from the add
        // screen triggers a reload.
        if (requestCode == 2032 && resultCode == RESULT_OK) {
            viewModel.refreshShareList();
        }
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The launcher must supply a GarageBean under this key, because the next lines dereference
        // it at once.
        GarageBean vehicleBean = getIntent().getParcelableExtra("VEHICLE_BEAN_TAG");
        viewModel.vin.setValue(vehicleBean.getVin());
        // titleText carries the BLE MAC, which openAddActivity later forwards as the "mac" extra.
        viewModel.titleText.setValue(vehicleBean.getBleMac());
        viewModel.hasNoShares.setValue(false);
        viewModel.refreshShareList();
        VehicleAuthorizeAdapter adapter = new VehicleAuthorizeAdapter(shareActions);
        getBinding().recyclerView.setAdapter(adapter);
        viewModel.shareList.observe(this, new Observer<List<ShareBean>>() {
            @Override
            public void onChanged(List<ShareBean> electricFenceBeans) {
                adapter.submitList(electricFenceBeans);
                // hasNoShares ends up true only when five or more shares are listed: a null list
                // or four entries give false, and five give true.
                if (electricFenceBeans == null || electricFenceBeans.size() < 5) {
                    viewModel.hasNoShares.setValue(false);
                } else {
                    viewModel.hasNoShares.setValue(true);
                }
            }
        });
        // Copies the data manager's network-share flag into the view model each time it changes.
        viewModel.getDataManager2().getStateHolder().getUseNetworkShare().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                viewModel.setUseNetworkShare(aBoolean);
            }
        });
    }

    public class ShareActions {
        public void openAddActivity() {
            Intent intent = new Intent(ShareActivity.this, VehicleAuthorizeAddActivity.class);
            intent.putExtra("vin", viewModel.vin.getValue());
            intent.putExtra("mac", viewModel.titleText.getValue());
            startActivityForResult(intent, 2032);
        }

        public void goBack() {
            onBackPressed();
        }

        public void onShareClick(ShareBean shareBean) {
            // State 0 asks for confirmation first and shows the loading view once the cancel is
            // sent; states 1 and 2 cancel at once through the SDK or the network path, and any
            // other state does nothing.
            if (shareBean.getDeleteState() == 0) {
                showConfirm("是否取消对该用户的分享?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewModel.cancelShare(shareBean);
                        showLoading();
                    }
                });
            } else if (shareBean.getDeleteState() == 1) {
                viewModel.cancelShareSdk(shareBean);
            } else if (shareBean.getDeleteState() == 2) {
                viewModel.cancelShareNetwork(shareBean);
            }

        }

    }


}
