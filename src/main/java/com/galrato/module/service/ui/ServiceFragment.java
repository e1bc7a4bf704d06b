/*
 * Fragment form of the service screen. It shows user and recommended service grids, an
 * auto-rotating ad pager, and sections toggled by a permission string. initArguments injects
 * dependencies through the component. initViews then configures the grids, subscribes to service
 * permissions, requests the ad list and observes it, and observes the questionnaire count.
 * onResume refreshes the count when a user is logged in with a VIN. Each ad-list emission installs
 * a new pager adapter and starts a CarouselThread that advances the pager every two seconds until
 * the fragment's view or activity is gone. Badge and list updates only reach serviceAdapter when
 * it is non-null.
 */
package com.galrato.module.service.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.data.network.model.ItemServiceAdBean;
import com.galrato.basemodule.ui.GridSpacingItemDecoration;
import com.galrato.module.service.R;
import com.galrato.module.service.BR;
import com.galrato.module.service.adapter.ServiceListAdapter;
import com.galrato.module.service.adapter.ServiceListBean2;
import com.galrato.module.service.databinding.FragmentServiceBinding;
import com.galrato.module.service.databinding.ItemServiceAdBinding;
import com.galrato.module.service.di.ServiceActivityComponent;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.ui.advertisement.AdvertisementActivity;
import com.galrato.module.service.ui.track.MyTrackActivity;
import com.galrato.module.service.viewmodel.ServiceFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/service/service_fragment")
public class ServiceFragment extends BaseFragment<FragmentServiceBinding, ServiceFragmentViewModel> {

    private final static String TAG = ServiceFragment.class.getSimpleName();

    private ServiceListAdapter serviceAdapter;
    /**
     * Request code compared in onActivityResult; only results under this code are handled here.
     */
    public static final int REQUEST_CODE_CONTROL_PWD = 0x1000;
    /**
     * Holds the most recently started carousel thread only; earlier ones are not referenced once
     * replaced.
     */
    private CarouselThread carouselThread;

    /**
     * Latest ad list, read by CarouselThread to know where to wrap around.
     */
    public List ads;

    /**
     * Public listener object for service item clicks.
     */
    public ServiceItemClickListener itemClickListener =  new ServiceItemClickListener();

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        //用户服务列表
        getBinding().rvUserService.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Four columns with horizontal and vertical spacing given in dp and converted to pixels.
        getBinding().rvUserService.addItemDecoration(new GridSpacingItemDecoration(4, ConvertUtils.dp2px(4), ConvertUtils.dp2px(20), false));
        getBinding().rvUserService.setHasFixedSize(true);

        //推荐服务列表
        getBinding().rvRecommendService.setLayoutManager(new GridLayoutManager(getContext(), 4));
        getBinding().rvRecommendService.addItemDecoration(new GridSpacingItemDecoration(4, ConvertUtils.dp2px(4), ConvertUtils.dp2px(20), false));
        getBinding().rvRecommendService.setHasFixedSize(true);

        // Reruns updateServiceVisibility for each permission String while this fragment's
        // lifecycle is active.
        viewModel.getDataManager2().getVehicleRepository().observeServicePermissions().observe(this,this::updateServiceVisibility);

        //轮播
        viewModel.loadAdList();
        // This is the only place ads is set, so CarouselThread relies on ads already being
        // populated when it starts.
        viewModel.adList.observe(this, new Observer<List<ItemServiceAdBean>>() {
            @Override
            public void onChanged(List<ItemServiceAdBean> bean) {
                // Each emission swaps the adapter and starts another CarouselThread. Threads from
                // earlier emissions keep running until the view is gone.
                ads = bean;

                AdPageAdapter mAdapter = new AdPageAdapter(bean);

                getBinding().vpAd.setAdapter(mAdapter);
                // The indicator is re-linked after each adapter swap so it reflects the new page
                // count.
                getBinding().indicator.setViewPager(getBinding().vpAd);

                carouselThread = new CarouselThread();
                // Starts the two-second rotation for the newly set adapter.
                carouselThread.start();
            }
        });

        // Count updates only take effect through updateCount when serviceAdapter is non-null.
        viewModel.questionnaireNum.observe(this, integer -> updateCount(integer));
    }

    private void updateServiceVisibility(String permissions){
        // Same rule as the activity: a section is hidden only when its token is missing and
        // hasRemoteLogin is true. The after-sale section has no branch here that makes it visible
        // again.
        boolean isRemoteLogin = !viewModel.hasRemoteLogin();
        if(!permissions.contains("afterSaleService")&&!isRemoteLogin){
            getBinding().layoutAfterSaleService.setVisibility(View.GONE);
        }
        if (!permissions.contains("ownerService")&&!isRemoteLogin){
            getBinding().layoutOwnerService.setVisibility(View.GONE);
        }else {
            getBinding().layoutOwnerService.setVisibility(View.VISIBLE);
        }
        List<ServiceListBean2> top4DataList = new ArrayList<>();
        List<ServiceListBean2> list = new ArrayList<>();
        // The null check means this method does nothing to the list while serviceAdapter is unset.
        // When it runs, it submits an empty list.
        if (serviceAdapter != null) {
            serviceAdapter.submitList(list);
        }
    }

    private void updateCount(Integer num) {
        // Badges are cleared before a positive count is applied. Null or zero leaves none, and a
        // null adapter skips everything.
        if (serviceAdapter != null) {
            serviceAdapter.clearBadges();
            if (num != null && num > 0) {
                serviceAdapter.updateBadge(num);
            }
        }
    }

    @Override
    public void initArguments() {
        // Creates the component with a module bound to this fragment and the application
        // component, then injects into this fragment. Injected members become usable only after
        // this call.
        ServiceActivityComponent
                .builder()
                .serviceViewModelModule(new ServiceViewModelModule(this))
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK under REQUEST_CODE_CONTROL_PWD is handled; anything else just goes to the
        // superclass.
        if (requestCode == REQUEST_CODE_CONTROL_PWD && resultCode== Activity.RESULT_OK) {
            // When the "ControlPwdResult" extra is absent, it defaults to false and nothing is
            // opened.
            boolean result = data.getBooleanExtra("ControlPwdResult", false);
            if (result) {
                //控制密码验证成功
                Intent intent = new Intent(getActivity(), MyTrackActivity.class);
                startActivity(intent);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is reloaded on every resume, but only when logged in and the VIN is non-empty.
        // Otherwise the previous badge value stays.
        if (viewModel.isLoggedIn() && !TextUtils.isEmpty(viewModel.getDataManager2().getVin())) {
            viewModel.loadQuestionnaireNum();
        }
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        // Fixed page name written as Unicode escapes, independent of the context argument.
        return "\u670d\u52a1";
    }

    /**
     * Click target whose onServiceClick receives a ServiceListBean2.
     */
    public class ServiceItemClickListener {

        public void onServiceClick(ServiceListBean2 bean) {
            // Item clicks are not handled here
        }

    }


    /**
     * Rotates the ad pager from a background thread. The index is computed before sleeping, and
     * the page change itself is posted to the UI thread.
     */
    public class CarouselThread extends Thread{

        /**
         * Written by the loop and read later by the posted Runnable, so the page set is the one
         * computed before the two-second sleep.
         */
        public int currentPosition;

        public void run(){
            while (true) {
                // Next page with wrap-around: with 3 ads and page 2 current, 2 + 1 = 3 equals the
                // size, so it becomes 0. Page 0 gives 1.
                currentPosition = getBinding().vpAd.getCurrentItem() + 1;
                if (currentPosition == ads.size()) {
                    currentPosition = 0;
                }
                // Blocks this thread for 2000 ms per step, which sets the rotation interval.
                SystemClock.sleep(2000);
                // The loop ends once the fragment's view is gone or it is detached, checked after
                // each sleep.
                if(getActivity()==null || getView()==null)
                {
                    break;
                }
                // setCurrentItem must run on the main thread, so it is posted through the
                // activity.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getBinding().vpAd.setCurrentItem(currentPosition);
                    }
                });
            }
        }
    }

    /**
     * 轮播图adapter
     */
    public class AdPageAdapter extends PagerAdapter {

        /**
         * Expected to contain ItemServiceAdBean elements; getCount is its size.
         */
        private List imageList = new ArrayList<>();


        public AdPageAdapter(List imageList) {
            this.imageList = imageList;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Matches a page view to the binding returned from instantiateItem.
            return view == ((ViewDataBinding) o).getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            ViewDataBinding binding = (ViewDataBinding) object;
            // Detaches just the page root added during inflation.
            container.removeView(binding.getRoot());

        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // attachToParent true adds the root to the container during inflation.
            ItemServiceAdBinding binding = ItemServiceAdBinding.inflate(getLayoutInflater(), container, true);

            // An empty list inflates the page but binds no item and sets no click handler.
            if (null != imageList && imageList.size() > 0) {
                ItemServiceAdBean bean = (ItemServiceAdBean) imageList.get(position);

                binding.setItem(bean);

                // Captured once per page, so the click uses the URL present at instantiation.
                String jumpUrl = bean.getJumpUrl();
                binding.ivAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks with an empty jumpUrl are ignored.
                        if (!StringUtils.isEmpty(jumpUrl)) {
                            // The connectivity service is looked up through the fragment's context
                            // at click time.
                            ConnectivityManager connMgr =  (ConnectivityManager) getContext().getSystemService(getContext().CONNECTIVITY_SERVICE);
                            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                            // Without a connected active network, the view model gets the base
                            // network error message instead of navigation.
                            if (networkInfo != null && networkInfo.isConnected()) {  // 判断网络状态
                                Intent intent = new Intent(getActivity(), AdvertisementActivity.class);
                                // The ad page reads its address from the "jumpUrl" extra.
                                intent.putExtra("jumpUrl", jumpUrl);
                                startActivity(intent);
                            } else {
                                viewModel.setErrorMsg(viewModel.getString2(com.galrato.basemodule.R.string.base_net_error));

                            }
                        }
                    }
                });
            }

            // Returns the binding as the page key, as isViewFromObject and destroyItem expect.
            return binding;
        }
    }


}
