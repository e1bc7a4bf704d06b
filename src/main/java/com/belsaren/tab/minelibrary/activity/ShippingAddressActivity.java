/*
 * Shipping address list with pull-to-refresh, an edit/delete popup and an optional pick mode.
 * initData reads the addressId extra, then sets up the adapter, the refresh layout and the popup;
 * each addressList value is submitted to the adapter and ends the refresh animation. Tapping an
 * address stores it in selectedAddress and opens the popup, and onPopItemSelected then edits or
 * deletes that stored address. Add and edit open the new-address screen with request code 1, and a
 * result code of 1 reloads the list.
 */
package com.belsaren.tab.minelibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.popwindow.BaseBottomSelectPopWindow;
import com.galrato.basemodule.utils.RxBusEvents;
import com.belsaren.bean.mine.GoodsAddressListBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.adapter.MineShippingAddressListAdapter;
import com.belsaren.tab.minelibrary.databinding.ActivityShippingAddressBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.MineShippingAddressViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(path = "/mineModule/mine_shippingaddress_activity")
public class ShippingAddressActivity extends BaseActivity<ActivityShippingAddressBinding, MineShippingAddressViewModel> implements BaseBottomSelectPopWindow.PopItemListener {
    /**
     * Click handler bound to the layout.
     */
    public AddressClickHandler clickHandler = new AddressClickHandler();
    /**
     * Built in initData; the handler methods that show it assume that has happened.
     */
    private BaseBottomSelectPopWindow bottomSelectPopWindow;
    public class AddressClickHandler {
        public void onAddClick() {
            // Uses request code 1; onActivityResult reloads the list when this screen returns
            // result code 1.
            ARouter.getInstance().build("/mineModule/mine_newaddress_activity").navigation(ShippingAddressActivity.this, 1);
        }

        public void onAddressSelected(int position, GoodsAddressListBean addressBean) {
            // Kept in a field because the popup callback receives only the position and the item
            // text, not the address.
            selectedAddress = addressBean;
            bottomSelectPopWindow.showAtBottom(getBinding().addressList);
        }


        public void onAddressConfirmed(int position, GoodsAddressListBean addressBean) {
            // only opened with an address id does a tap pass the address back
            if (addressId >= 0) {
                // The address is sent as a Gson JSON string through RxBusEvents, and the screen
                // closes. For example, when opened without the extra, addressId is -1, so the tap
                // does nothing.
                RxBusEvents.getInstance().postSelectShopAddress(new Gson().toJson(addressBean));
                finish();
            }

        }
    }

    private void onBackClicked(View v) {
        this.finish();
    }

    @Override
    public void initParams() {
        ActivityComponentImpl.builder().appComponent(BaseApplication.getInstance().getAppComponent()).mineViewModelProvider(new MineViewModelProvider(this)).build().injectShippingAddressActivity(this);

    }

    @Override
    public void initViews() {

        getBinding().setEventListener(this.clickHandler);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shipping_address;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks resultCode rather than requestCode, so any returning screen that sets result code
        // 1 triggers a reload.
        if (resultCode == 1) {
            viewModel.loadAddressList();
        }
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    private MineShippingAddressListAdapter adapter;
    private GoodsAddressListBean selectedAddress;
    /**
     * Holds -1 when the intent has no "addressId" extra, which turns pick mode off in
     * onAddressConfirmed.
     */
    private int addressId;

    @Override
    public void onPopItemSelected(int position, String item, String sourceType) {
        bottomSelectPopWindow.dismiss();
        // Position 0 opens the edit screen with the stored address, and any other position deletes
        // it by id; this relies on the order of getAddressMoreItems.
        if (position == 0) {
            ARouter.getInstance().build("/mineModule/mine_newaddress_activity")
                    .withParcelable("addressBean", selectedAddress)
                    .navigation(this, 1);
        } else {
            viewModel.deleteAddress(selectedAddress.getAddressId());
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        addressId = getIntent().getIntExtra("addressId", -1);

        final TextView title = getBinding().titleBar.findViewById(R.id.main_title);
        title.setText("收货地址");
        getBinding().titleBar.findViewById(R.id.main_back).setOnClickListener(this::onBackClicked);
        adapter = new MineShippingAddressListAdapter(clickHandler, viewModel);
        getBinding().addressList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        getBinding().addressList.setAdapter(adapter);
        viewModel.bindRefreshLayout(getBinding().refreshLayout);
        viewModel.addressList.observe(this, new Observer<List<GoodsAddressListBean>>() {
            @Override
            public void onChanged(List<GoodsAddressListBean> it) {
                adapter.submitList(it);
                // Ending the refresh here covers both a pull-to-refresh load and a reload after
                // editing.
                getBinding().refreshLayout.finishRefresh();
            }
        });
        bottomSelectPopWindow = new BaseBottomSelectPopWindow(getBaseContext());
        // The popup's items come from the view model, so their order must match the position check
        // in onPopItemSelected.
        bottomSelectPopWindow.setItems(viewModel.getAddressMoreItems());
        bottomSelectPopWindow.setPopItemListener(this);
        /* 刷新逻辑 */
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Pull-to-refresh runs the same loadAddressList used after editing; the refresh
                // indicator stops when the addressList observer fires.
                viewModel.loadAddressList();

            }
        });
    }
}
