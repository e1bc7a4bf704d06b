/*
 * Shows a service screen made of two four-column grids, whose after-sale and owner sections appear
 * or hide according to a permission string. initParams injects dependencies through the component,
 * and initViews hands the event listener to the binding. initData then wires the grids and
 * observes both the repository's service permissions and the view model's questionnaireNum. Each
 * permission emission rebuilds the user-service adapter and re-applies the latest count. A count
 * emission alone only re-badges whichever adapter is attached at that moment. A nested pager
 * adapter renders ad banners that open an ad page when a network connection is available.
 */
package com.galrato.module.service.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.network.model.ItemServiceAdBean;
import com.galrato.basemodule.ui.GridSpacingItemDecoration;
import com.galrato.module.service.R;
import com.galrato.module.service.BR;
import com.galrato.module.service.adapter.ServiceListAdapter;
import com.galrato.module.service.adapter.ServiceListBean2;
import com.galrato.module.service.databinding.ActivityServiceBinding;
import com.galrato.module.service.databinding.ItemServiceAdBinding;
import com.galrato.module.service.di.ServiceActivityComponent;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.ui.advertisement.AdvertisementActivity;
import com.galrato.module.service.ui.track.MyTrackActivity;
import com.galrato.module.service.viewmodel.ServiceViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/service/service_activity")
public class ServiceActivity extends BaseActivity<ActivityServiceBinding, ServiceViewModel> {

    private static final String TAG = "ServiceActivity";

    private ServiceListAdapter serviceAdapter;
    private ServiceListAdapter subServiceAdapter;
    /**
     * Request code this screen checks in onActivityResult. A result under any other code is
     * ignored here.
     */
    public static final int REQUEST_CODE_CONTROL_PWD = 0x1000;


    @Override
    public void initParams() {
        // Builds the component from a module bound to this activity plus the application
        // component, then injects this activity's dependencies.
        ServiceActivityComponent.builder()
                .serviceViewModelModule(new ServiceViewModelModule(this))
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .build().inject(this);
    }


    @Override
    public void initViews() {
        // Gives the layout access to ServiceItemListener, including onBackClicked.
        getBinding().setEventListener(itemListener);
    }

    /**
     * Get the layout ID for this activity
     *
     * @return The layout ID
     */
    @Override
    public int getLayoutId() {
        return  R.layout.activity_service;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_CODE_CONTROL_PWD is acted on. Cancelled results and other
        // codes fall through to the base handling only.
        if (requestCode == REQUEST_CODE_CONTROL_PWD && resultCode==Activity.RESULT_OK) {
            // A missing "ControlPwdResult" extra counts as false, so no navigation happens.
            boolean result = data.getBooleanExtra("ControlPwdResult", false);
            if (result) {
                //控制密码验证成功
                Intent intent = new Intent(this, MyTrackActivity.class);
                startActivity(intent);
            }
        }

    }


    /**
     * Get the Binding variable id for this activity
     *
     * @return The Binding variable id
     */
    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        //现车服务列表
        getBinding().rvVehicleService.setLayoutManager(new GridLayoutManager(this, 4));
        // Spacing is converted from dp to pixels for four columns. The last argument is passed as
        // false to GridSpacingItemDecoration.
        getBinding().rvVehicleService.addItemDecoration(new GridSpacingItemDecoration(4, ConvertUtils.dp2px(4), ConvertUtils.dp2px(20), false));
        getBinding().rvVehicleService.setHasFixedSize(true);
        // The vehicle-service adapter is created once here. updateServiceVisibility later only
        // submits lists to it, so it must exist before the first permission emission.
        serviceAdapter = new ServiceListAdapter(R.layout.item_service_list, itemListener);
        getBinding().rvVehicleService.setAdapter(serviceAdapter);

        //用户服务列表
        getBinding().rvUserService.setLayoutManager(new GridLayoutManager(this, 4));
        getBinding().rvUserService.addItemDecoration(new GridSpacingItemDecoration(4, ConvertUtils.dp2px(4), ConvertUtils.dp2px(20), false));
        getBinding().rvUserService.setHasFixedSize(true);

        // Permission updates arrive as a String tied to this activity's lifecycle. Each one reruns
        // updateServiceVisibility.
        viewModel.getDataManager2().getVehicleRepository().observeServicePermissions().observe(this,this::updateServiceVisibility);
        // Count changes are delivered to updateCount, which does nothing until
        // updateServiceVisibility has created subServiceAdapter.
        viewModel.questionnaireNum.observe(this, integer -> updateCount(integer));
    }

    private void updateServiceVisibility(String permissions){
        // An empty permission string leaves visibility and lists exactly as they were.
        if (permissions.isEmpty()) return;
        // The local is the negation of hasRemoteLogin. A section is therefore hidden only when its
        // token is missing and hasRemoteLogin returns true. Example: "ownerService" with
        // hasRemoteLogin true hides after-sale and shows owner. With hasRemoteLogin false, both
        // sections are shown whatever the string contains.
        boolean isRemoteLogin = !viewModel.hasRemoteLogin();
        // contains is a substring test, so any permission text that includes "afterSaleService"
        // keeps the section visible.
        if(!permissions.contains("afterSaleService")&&!isRemoteLogin){
            getBinding().layoutAfterSaleService.setVisibility(View.GONE);
        }else {
            getBinding().layoutAfterSaleService.setVisibility(View.VISIBLE);
        }
        if (!permissions.contains("ownerService")&&!isRemoteLogin){
            getBinding().layoutOwnerService.setVisibility(View.GONE);
        }else {
            getBinding().layoutOwnerService.setVisibility(View.VISIBLE);
        }
        List<ServiceListBean2> list = new ArrayList<>();

        // The vehicle-service grid always receives a fresh empty list here, clearing any previous
        // items.
        serviceAdapter.submitList(list);

        // A new adapter replaces the old one on every emission; the latest questionnaireNum
        // value is applied to it again below.
        subServiceAdapter = new ServiceListAdapter(R.layout.item_service_list, itemListener);
        getBinding().rvUserService.setAdapter(subServiceAdapter);

        List<ServiceListBean2> top4DataList = new ArrayList<>();
        // Both branches yield an empty list, so the user-service grid ends up empty either way.
        // The choice only depends on whether "afterSaleService" appears.
        List<ServiceListBean2> subData = !permissions.contains("afterSaleService") ? new ArrayList<>() : top4DataList;

        subServiceAdapter.submitList(subData);
        // Reads the current questionnaireNum directly, because the observer on questionnaireNum
        // may have fired before this new adapter existed.
        updateCount(viewModel.questionnaireNum.getValue());
    }

    /**
     * Clears old badges first, so a count of zero or null leaves no badge. A positive number, for
     * example 3, is passed to updateBadge.
     */
    private void updateCount(Integer num) {
        if (subServiceAdapter != null) {
            subServiceAdapter.clearBadges();
            if (num != null && num > 0) {
                subServiceAdapter.updateBadge(num);
            }
        }
    }

    public ServiceItemListener itemListener = new ServiceItemListener();


    /**
     * Click target for both the grid adapters and the layout binding. Service clicks are passed
     * here by ServiceListAdapter.
     */
    public class ServiceItemListener implements ServiceListAdapter.ServiceClickListener {

        @Override
        public void onServiceClick(ServiceListBean2 bean) {
            // Item clicks are not handled here
        }

        /**
         * Lets a layout element trigger the normal back navigation.
         */
        public void onBackClicked() {
            onBackPressed();
        }


    }

    /**
     * 轮播图adapter
     */
    public class AdPageAdapter extends PagerAdapter {

        /**
         * Raw list expected to hold ItemServiceAdBean elements; instantiateItem casts each one.
         */
        private List imageList = new ArrayList<>();

        public AdPageAdapter(List imageList) {
            this.imageList = imageList;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // A view belongs to the page whose binding root it is. This ties isViewFromObject to
            // the binding returned by instantiateItem.
            return view == ((ViewDataBinding) o).getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            ViewDataBinding binding = (ViewDataBinding) object;
            // Removes only the root view that was attached when the page was inflated.
            container.removeView(binding.getRoot());

        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflating with attachToParent true already adds the page root to the container, so
            // no separate addView is needed.
            ItemServiceAdBinding binding = ItemServiceAdBinding.inflate(getLayoutInflater(), container, true);

            // With an empty list no bean is bound and no click listener is set.
            if (null != imageList && imageList.size() > 0) {
                ItemServiceAdBean bean = (ItemServiceAdBean) imageList.get(position);

                binding.setItem(bean);

                // The URL is captured when the page is created. A later change to the bean does
                // not reach the click handler.
                String jumpUrl = bean.getJumpUrl();
                binding.ivAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty or null jumpUrl makes the click do nothing.
                        if (!StringUtils.isEmpty(jumpUrl)) {
                            ConnectivityManager connMgr = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
                            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                            // Only an active, connected network opens the ad page. Otherwise the
                            // view model receives the base network error string.
                            if (networkInfo != null && networkInfo.isConnected()) {  // 判断网络状态
                                Intent intent = new Intent(ServiceActivity.this, AdvertisementActivity.class);
                                // AdvertisementActivity reads the target from the "jumpUrl" extra.
                                intent.putExtra("jumpUrl", jumpUrl);
                                startActivity(intent);
                            } else {
                                viewModel.setErrorMsg(viewModel.getString2(com.galrato.basemodule.R.string.base_net_error));
                            }

                        }
                    }
                });
            }

            // The binding, not its view, is the page key that isViewFromObject and destroyItem
            // expect.
            return binding;
        }
    }


}
