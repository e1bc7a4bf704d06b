/*
 * Lets the user pick an address by searching points of interest, then returns the chosen PoiItem
 * to the caller. Intent extras decide whether the page sets a home, company or fence address,
 * which picks the title. Typing in the search box calls the view model's searchPoi, and its
 * searchResults LiveData refills the list. A tapped row goes through AddressEventListener to
 * saveAddress, and when selectionDone turns true the page puts selectedPoi in its result and
 * finishes.
 */
package com.galrato.module.map.ui.address;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.services.core.PoiItem;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.module.map.BR;
import com.galrato.module.map.R;
import com.galrato.module.map.databinding.ActivitySetAddressBinding;
import com.galrato.module.map.di.DaggerMapComponent;
import com.galrato.module.map.di.MapModule;
import com.galrato.module.map.viewmodel.SetAddressViewModel;

import java.util.List;

/**
 * 设置地址页面
 */
@Route(path = "/map/address_set_activity")
public class SetAddressActivity extends BaseActivity<ActivitySetAddressBinding, SetAddressViewModel> {
    @Override
    public void initParams() {
        // Builds the map component from the application component and a MapModule for this
        // activity, then injects into the activity; initData reads viewModel right away, so it
        // must be set before then.
        DaggerMapComponent.builder()
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .mapModule(new MapModule(this))
                .build()
                .injectSetAddressActivity(this);
    }


    @Override
    public void initViews() {
        getBinding().setEventListener(eventListener);
    }

    /**
     * Handlers used by the page binding and, through the adapter, by each row; they act on this
     * activity's current binding and viewModel.
     */
    public class AddressEventListener {
        public void goBack() {
            onBackPressed();
        }

        public void clearSearchText() {
            // Clearing the text leaves the list as it was, because the search watcher ignores
            // empty text.
            getBinding().etSearch.setText("");
        }

        public void selectPoi(PoiItem poiItem) {
            viewModel.saveAddress(poiItem);
        }
    }

    public AddressEventListener eventListener = new AddressEventListener();

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_address;
    }

    @Override
    public int getBindingVariableId() {
        return BR.r;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both flags need API 23: content draws under the status bar, and the status bar uses dark
        // icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }


        final Intent intent=this.getIntent();
        boolean isHome = intent.getBooleanExtra("home", false);
        boolean isCompany = intent.getBooleanExtra("company", false);
        // Only home set without company counts as home; both true, or neither, gives the company
        // case.
        if (isHome && !isCompany) {
            viewModel.isHome.setValue(true);
        } else {
            viewModel.isHome.setValue(false);
        }

        //是否为围栏设置
        viewModel.isSelectMode.setValue(getIntent().getBooleanExtra("fenceAddress", false));
        // Fence mode wins over home or company when choosing the title; the value unboxes without
        // a null because it was set just above.
        if (viewModel.isSelectMode.getValue()) {
            getBinding().tvTitle.setText(getString(R.string.service_fence_set_address));
        } else {
            getBinding().tvTitle.setText(viewModel.isHome.getValue() ? getString(R.string.map_address_set_home) : getString(R.string.map_address_set_company));
        }
        SetAddrListAdapter adapter = new SetAddrListAdapter(eventListener);
        getBinding().recyclerView.setAdapter(adapter);
        viewModel.searchResults.observe(this, new Observer<List<PoiItem>>() {
            @Override
            public void onChanged(List<PoiItem> poiItems) {
                adapter.submitList(poiItems);
            }
        });
        getBinding().etSearch.addTextChangedListener(searchWatcher);

        viewModel.startLocation();

        viewModel.selectionDone.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true closes the page. The result carries selectedPoi under the key
                // SettingAddress with RESULT_OK.
                if (aBoolean) {
                    Intent intent = new Intent();
                    intent.putExtra("SettingAddress", viewModel.selectedPoi);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Created with the activity, before initData attaches it to etSearch.
     */
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text starts no search; text of only spaces passes this check, and searchPoi
            // then receives an empty string after trim.
            if (s.length() <= 0) return;
            viewModel.searchPoi(getBinding().etSearch.getText().toString().trim());
        }
    };

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "设置地址";
    }
}
