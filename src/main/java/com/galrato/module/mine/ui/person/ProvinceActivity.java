/*
 * Lets the user pick a region in two steps and returns it to the caller. The first step is a
 * province list; a province click swaps in a city list, and a city click finishes. The result is
 * "province  city", joined with two spaces, under result code 202. A one-shot location request
 * writes the device's province and city into the view model, and nowLocationClick can return that
 * text directly. selectedRegion tracks the step: back on the city step returns to the province
 * list, back on the province list closes the activity.
 */
package com.galrato.module.mine.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.ActivityProvinceBinding;
import com.galrato.module.mine.di.MineActivityComponent;
import com.galrato.module.mine.di.MineViewModelModule;
import com.galrato.module.mine.ui.person.dummy.RegionData;
import com.galrato.module.mine.viewmodel.ProvinceViewModel;
import com.tencent.mars.xlog.Log;

public class ProvinceActivity extends BaseActivity<ActivityProvinceBinding, ProvinceViewModel> {


    private FragmentManager fragmentManager;
    private CityFragment cityFragment;
    private ProvinceFragment provinceFragment;

    /**
     * The caller's current region, from the intent. It is passed to both fragments so they can
     * mark the earlier choice.
     */
    private String regionCityName;

    /**
     * Null or empty while the province list shows. After a province click it holds the province
     * name, and after a city click it holds "province  city".
     */
    private String selectedRegion;

    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null location is ignored, and the view model stays unchanged.
            if (loc != null) {
                // errCode等于0代表定位成功，其他的为定位失败
                int errCode = loc.getErrorCode();
                if (errCode == 0) {
                    String province = loc.getProvince();//获取省
                    String city = loc.getCity();//获取市
                    // Uses the same two-space separator that the province adapter splits on.
                    viewModel.provinceName.setValue(province + "  " + city);
                } else {
                    String msg = "location Error, ErrCode:" + loc.getErrorCode() + ", errInfo:" + loc.getErrorInfo();
                    // A failure is only logged, so provinceName keeps any earlier value.
                    Log.d("MapSearchKeywordPresenter", "AmapError", msg);
                }
            }
        }
    };

    private void initFragments() {
        // Fragments are set up on every start; a restored fragment is replaced by a fresh province list.
            fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            provinceFragment = new ProvinceFragment();
            Fragment restored = fragmentManager.findFragmentById(R.id.fragment_container);
            if (restored != null) {
                fragmentTransaction.remove(restored);
                fragmentManager.popBackStack();
                // The removal is committed in its own transaction, and a new transaction is then
                // started for the add.
                fragmentTransaction.commit();
                fragmentTransaction = fragmentManager.beginTransaction();
            }
            Bundle b = new Bundle();
            b.putString("regionCityNameInit", regionCityName);
            provinceFragment.setArguments(b);
            fragmentTransaction.add(R.id.fragment_container, provinceFragment);
            fragmentTransaction.commit();

            // One city fragment is created and reused for every province. Its arguments are
            // replaced on each province click before it is shown.
            cityFragment = new CityFragment();
            provinceFragment.setOnButtonClickListener(new ProvinceFragment.OnButtonClickListener() {
                @Override
                public void onItemClick(View view, RegionData.PickerItem data) {
                    Bundle b = new Bundle();
                    b.putString("provinceName", data.content);//点击的省份名称
                    b.putString("regionCityNameInit", regionCityName);//初始化消息
                    selectedRegion = data.content;
                    cityFragment.setArguments(b);
                    fragmentManager.beginTransaction().replace(R.id.fragment_container, cityFragment).commit();
                    // isLoading is false while the city list shows. onCreate and onBackPressed set
                    // it back to true for the province list.
                    viewModel.isLoading.setValue(false);
                }
            });
            cityFragment.setOnCityFragmentClickListener(new CityFragment.OnCityFragmentClickListener() {
                @Override
                public void onItemClick(View view, RegionData.PickerItem data) {
                    // Appends the city to the chosen province: "P" and "C" give "P  C".
                    selectedRegion = selectedRegion + "  " + data.content;
                    finishWithResult();
                }
            });
    }

    private void finishWithResult() {
        Intent data = new Intent();

        Bundle b = new Bundle();
        b.putString("regionCityName", selectedRegion);
        data.putExtras(b);
        // The caller receives code 202 with the region under the key "regionCityName".
        setResult(202, data);
        finish();
    }

    @Override
    public void initParams() {
        MineActivityComponent.builder()
                .mineViewModelModule(new MineViewModelModule(this))
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .build().injectProvinceActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_province;
    }


    @Override
    public int getBindingVariableId() {
        return DataBindingIds.index;
    }

    @Override
    public void initViews() {
        // Binds this activity itself to the layout under the pageSize variable id.
        this.getBinding().setVariable(DataBindingIds.pageSize, this);
    }

    @Override
    public void onBackPressed() {
        // A non-empty selection means the city list is showing. It is cleared, and the same
        // province fragment instance is shown again.
        if (selectedRegion != null && !"".equals(selectedRegion)) {
            selectedRegion = "";
            fragmentManager.beginTransaction().replace(R.id.fragment_container, provinceFragment).commit();
            viewModel.isLoading.setValue(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The launching intent must carry extras. getExtras returns null otherwise, and this line
        // throws.
        regionCityName = extras.getString("regionCityName");
        viewModel.isLoading.setValue(true);
        // Fragments are set up before location starts, so a location result can arrive while the
        // province list is on screen.
        initFragments();
        startLocation();
    }

    @Override
    public void onDestroy() {
        // The client is stopped and released, then nulled so a later call can't reuse a destroyed
        // client.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    public void nowLocationClick(View v) {
        // The clicked view must be a TextView. Its displayed text becomes the result as is, with
        // no split or check.
        selectedRegion = ((TextView) v).getText().toString();
        finishWithResult();
    }

    private void startLocation() {
        //初始化定位
        try {
            // Any exception during setup is caught and printed. Then no location result arrives
            // and provinceName stays unset.
            locationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            locationClient.setLocationListener(locationListener);
            //初始化定位参数
            locationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置只定位一次
            locationOption.setOnceLocation(true);
            //设置返回地址信息
            locationOption.setNeedAddress(true);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
            //启动定位
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
