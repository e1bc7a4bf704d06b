/*
 * Shows the recommendation page: an ad banner, a row of icons and a post list, all driven by the
 * view model's LiveData. initViews wires the scroll view, both recyclers and the refresh layout
 * into the view model, then calls refreshAll. afterViewCreated observes the banner popup list, the
 * ad list, the icon visibility, the ad availability and a loaded flag, and updates views or calls
 * the view model back. The host supplies a RecommendCallback through setCallback, and both the
 * scroll listener and the view reports receive it.
 */
package com.obdelin.findlibrary.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.obdelin.findlibrary.BR;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.databinding.FragmentRecommendViewLayoutBinding;
import com.obdelin.findlibrary.di.DaggerFindComponent;
import com.obdelin.findlibrary.di.FindViewModelModule;
import com.obdelin.findlibrary.model.RecommendFragmentModel;
import com.belsaren.bean.StartPageAdBean;

import recommend.RecommendCallback;

import java.util.List;

public class RecommendFragment extends BaseFragment<FragmentRecommendViewLayoutBinding, RecommendFragmentModel> {
    private static final String TAG = RecommendFragment.class.getSimpleName();
    /**
     * Set only through setCallback and null until then. attachScrollListener gets whatever value
     * it holds when initViews runs, while reportRecommendView reads it again on each change in ad
     * availability.
     */
    private RecommendCallback callback;

    /**
     * Stores the index in the arguments under the class's simple name.
     */
    public static RecommendFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt(TAG, index);
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void startTracking(boolean isTracking, boolean stopTracingSelf) {
        super.startTracking(isTracking, stopTracingSelf);
        Log.e("######", "推荐页面 : " + isTracking + "  " + stopTracingSelf);
    }

    @Override
    public void afterViewCreated() {
        super.afterViewCreated();
        viewModel.getBannerLiveData().observe(this, new Observer<List<StartPageAdBean>>() {
            @Override
            public void onChanged(List<StartPageAdBean> startPageAdBeans) {
                // The list is passed to showBannerPopup as it is, including null or empty.
                viewModel.showBannerPopup(startPageAdBeans);
            }
        });
        viewModel.getAdList().observe(this, new Observer<List<StartPageAdBean>>() {
            @Override
            public void onChanged(List<StartPageAdBean> startPageAdBeans) {
                // A null or empty ad list is ignored, so the banner keeps the data it already
                // shows.
                if (startPageAdBeans != null && startPageAdBeans.size() > 0) {
                    getBinding().recBannerLayout.setBannerData(startPageAdBeans);
                }
            }
        });
        viewModel.getIconVisible().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    getBinding().iconRecycler.setVisibility(View.VISIBLE);
                } else {
                    getBinding().iconRecycler.setVisibility(View.GONE);
                }
            }
        });
        viewModel.getAdAvailable().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // When ads are available, the ad banner replaces the static background and the
                // view is reported with 3. Otherwise the background comes back and the report uses
                // 1.
                if (aBoolean) {
                    //显示广告
                    getBinding().recBannerLayout.setVisibility(View.VISIBLE);
                    getBinding().bannerBackground.setVisibility(View.GONE);
                    viewModel.reportRecommendView(3, callback);
                } else {
                    getBinding().recBannerLayout.setVisibility(View.GONE);
                    getBinding().bannerBackground.setVisibility(View.VISIBLE);
                    viewModel.reportRecommendView(1, callback);
                }
            }
        });
        viewModel.getCommunityLoaded().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoaded) {
                // Only true closes the refresh layout; false leaves it as it is.
                if (isLoaded) {
                    viewModel.closeRefresh(getBinding().refreshLayout);
                }
            }
        });
    }

    @Override
    public void initViews(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // The scroll listener gets the callback set so far, so setCallback must run before
        // initViews for scroll handling to receive it.
        viewModel.attachScrollListener(getBinding().nestedScrollView, callback);
        viewModel.setupPostRecycler(getBaseActivity(), getBinding().resPostRecycler);
        viewModel.setupIconRecycler(getBaseActivity(), getBinding().iconRecycler);
        viewModel.bindRefreshLayout(getBinding().refreshLayout);
        // refreshAll runs last, after the recyclers and the refresh layout have been handed to the
        // view model.
        viewModel.refreshAll();
    }


    @Override
    public void initArguments() {
        DaggerFindComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .findViewModelModule(new FindViewModelModule(this))
                .build()
                .injectRecommendFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    /**
     * A callback set after initViews reaches only the later reportRecommendView calls, not the
     * scroll listener that is already attached.
     */
    public void setCallback(RecommendCallback callback) {
        this.callback = callback;
    }

    public void release() {


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
