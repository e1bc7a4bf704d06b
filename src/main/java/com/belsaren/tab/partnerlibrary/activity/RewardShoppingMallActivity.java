/*
 * Reward shop screen: a banner carousel over a two-column grid of items, both fed by
 * RewardShoppingMallViewModel. initData builds the banner with an empty adapter and styled bar
 * indicators, attaches the grid adapter, and hands the item adapter, refresh layout and banner
 * adapter to the view model. Whether banner data exists decides the header: with banners, the
 * carousel and its overlaid back icon show; without them, a plain title bar with its own back
 * button shows instead. The layout's listener is a RefreshHandler that asks the view model to
 * refresh.
 */
package com.belsaren.tab.partnerlibrary.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.belsaren.bean.StartPageAdBean;
import com.belsaren.tab.partnerlibrary.BR;
import com.belsaren.tab.partnerlibrary.R;
import com.belsaren.tab.partnerlibrary.adapter.RewardShoppingMallItemAdapter;
import com.belsaren.tab.partnerlibrary.adapter.ShoppingImageBannerAdapter;
import com.belsaren.tab.partnerlibrary.databinding.ActivityRewardShoppingMallBinding;
import com.belsaren.tab.partnerlibrary.di.ActivityComponentImpl;
import com.belsaren.tab.partnerlibrary.di.PartnerViewModelModule;
import com.belsaren.tab.partnerlibrary.model.RewardShoppingMallViewModel;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

import app.util.function.ActionConsumer;

/**
 * @Description 奖励商城
 */
@Route(path = "/partnerModule/reward_shoppingmall_activity")
public class RewardShoppingMallActivity extends BaseActivity<ActivityRewardShoppingMallBinding, RewardShoppingMallViewModel> {

    /**
     * Set on the binding in initViews so the layout can trigger a refresh.
     */
    public RefreshHandler refreshHandler = new RefreshHandler();
    private ShoppingImageBannerAdapter bannerAdapter;
    private ImageView backButton;
    private TextView titleView;

    public class RefreshHandler {
        public void refresh() {
            // Hands over the same refresh layout that initData binds to the view model.
            viewModel.onRefresh(getBinding().refreshLayout);
        }
    }

    @Override
    public void initParams() {
        ActivityComponentImpl.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .activityModule(new PartnerViewModelModule(this))
                .build()
                .injectRewardShoppingMall(this);
    }

    @Override
    public void initViews() {
        getBinding().setListener(refreshHandler);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward_shopping_mall;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both views come from the included title bar by id; they are seen only when no banner
        // data arrives.
        backButton = getBinding().titleBar.findViewById(R.id.main_back);
        titleView = getBinding().titleBar.findViewById(R.id.main_title);
        // Starts with null data; bindBannerAdapter gives this adapter to the view model below.
        bannerAdapter = new ShoppingImageBannerAdapter(null, getBaseContext());
        getBinding().banner.setIndicator(new RectangleIndicator(getBaseContext()));
        getBinding().banner.setAdapter(bannerAdapter);

        titleView.setText("奖励商城");
        getBinding().banner.setIndicator(new RectangleIndicator(getBaseContext()));
        getBinding().banner.setIndicatorSelectedColor(Color.WHITE);
        getBinding().banner.setIndicatorNormalColor(Color.parseColor("#4DFFFFFF"));
        // Selected and normal bars share a 57 dp width and a 3 dp height, with no gap or rounding,
        // so only the colours, white against the translucent normal colour, mark the current page.
        getBinding().banner.setIndicatorSelectedWidth(SizeUtils.dp2px(57));
        getBinding().banner.setIndicatorNormalWidth(SizeUtils.dp2px(57));
        getBinding().banner.setIndicatorHeight(SizeUtils.dp2px(3));
        getBinding().banner.setIndicatorSpace(0);
        getBinding().banner.setIndicatorRadius(0);
        getBinding().banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, SizeUtils.dp2px(28)));
        // Each banner page stays 4000 ms before the carousel moves on.
        getBinding().banner.setLoopTime(4000);
        // GridLayoutManager extends LinearLayoutManager, so this variable type still allows
        // setOrientation; the grid has two columns.
        LinearLayoutManager layoutManager = new GridLayoutManager(getBaseContext(), 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        RewardShoppingMallItemAdapter adapter = new RewardShoppingMallItemAdapter(getBaseContext());
        getBinding().shopList.setLayoutManager(layoutManager);
        getBinding().shopList.setAdapter(adapter);
        viewModel.bindItemAdapter(adapter);
        viewModel.bindRefreshLayout(getBinding().refreshLayout);
        viewModel.bindBannerAdapter(bannerAdapter);
        setThrottledClick500(getBinding().backIcon, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                RewardShoppingMallActivity.this.finish();
            }
        });
        // Both back controls finish the activity, because only one of them is visible at a time.
        setThrottledClick500(backButton, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                RewardShoppingMallActivity.this.finish();
            }
        });
        viewModel.bannerList.observe(this, new Observer<List<StartPageAdBean>>() {
            @Override
            public void onChanged(List<StartPageAdBean> rewardShoppingBannerBeans) {
                // A null or empty list counts as no banners: the title bar returns, and the
                // carousel and overlaid back icon are removed with GONE, so they take no space.
                if (rewardShoppingBannerBeans != null && rewardShoppingBannerBeans.size() > 0) {
                    getBinding().banner.setVisibility(View.VISIBLE);
                    getBinding().backIcon.setVisibility(View.VISIBLE);
                    getBinding().titleBar.setVisibility(View.GONE);
                } else {
                    getBinding().titleBar.setVisibility(View.VISIBLE);
                    getBinding().banner.setVisibility(View.GONE);
                    getBinding().backIcon.setVisibility(View.GONE);
                }

            }
        });
    }
}
