/*
 * Shows the user's saved favorites in a pull-to-refresh list with paging, and lets each row start
 * navigation or toggle its collected state. The view model's LiveData drives the screen: favorites
 * fills the adapter, selectedPosition redraws one row, hasNextPage turns load-more on or off, and
 * favoritesLoading ends the running animation. Pull and load gestures call refresh and loadMore,
 * and a first refresh starts when the page opens. Two dialog fragments are made lazily and reused,
 * one for the time filter and one for choosing a navigation route.
 */
package com.galrato.module.map.ui.collect;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.amap.api.maps.model.LatLng;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.network.model.CollectListBean;
import com.galrato.module.map.BR;
import com.galrato.module.map.R;
import com.galrato.module.map.databinding.ActivityMapFavoritesBinding;
import com.galrato.module.map.di.DaggerMapComponent;
import com.galrato.module.map.di.MapModule;
import com.galrato.module.map.ui.NaviSelectDialogFragment;
import com.galrato.module.map.viewmodel.MapFavoritesViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 收藏夹页面
 */
public class MapFavoritesActivity extends BaseActivity<ActivityMapFavoritesBinding, MapFavoritesViewModel> {
    @Override
    public void initParams() {
        // Builds the map component with this activity's MapModule and injects it; initData uses
        // viewModel at once, so viewModel must be set by then.
        DaggerMapComponent.builder()
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .mapModule(new MapModule(this))
                .build()
                .injectMapFavoritesActivity(this);
    }


    @Override
    public void initViews() {
        getBinding().setEventListener(eventListener);
    }

    public class FavoritesEventListener {
        public void goBack() {
            onBackPressed();
        }

        public void navigateTo(CollectListBean.ListBean item) {
            // Turns the item's latitude and longitude into a LatLng target and names the dialog
            // after the item's title.
            showNaviDialog(new LatLng(item.getLatitude(), item.getLongitude()), item.getTitle());
        }

        public void toggleCollect(CollectListBean.ListBean item) {
            // Flips the collected state: an uncollected item is added, and a collected one is
            // removed.
            if (!item.isCollected()) {
                viewModel.addCollect(item);
            } else {
                viewModel.removeCollect(item);
            }
        }

        public void onTimeClick() {
            showTimeDialog();
        }
    }

    public FavoritesEventListener eventListener = new FavoritesEventListener();

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_favorites;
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

        final MapFavoritiesListAdapter adapter = new MapFavoritiesListAdapter(eventListener);

        getBinding().recyclerView.setAdapter(adapter);

        viewModel.favorites.observe(this, new Observer<List<CollectListBean.ListBean>>() {
            @Override
            public void onChanged(List<CollectListBean.ListBean> listBeans) {
                adapter.submitList(listBeans);
            }
        });

        viewModel.selectedPosition.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer pos) {
                // A value of -1 is skipped. Redrawing by position covers an item object changed in
                // place, which the adapter's reference-equality content check treats as unchanged.
                if (pos.intValue() != -1) {
                    adapter.notifyItemChanged(pos.intValue());
                }
            }
        });

        viewModel.hasNextPage.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // Load-more is offered only while the view model reports another page.
                getBinding().refreshLayout.setEnableLoadMore(value.booleanValue());
            }
        });

        viewModel.favoritesLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // This acts only when favoritesLoading turns false. Each of the two refreshLayout calls
                // runs only if its own check passes.
                if (!loading.booleanValue()) {
                    if (getBinding().refreshLayout.isRefreshing()) {
                        getBinding().refreshLayout.finishRefresh();
                    }
                    if (getBinding().refreshLayout.isLoading()) {
                        getBinding().refreshLayout.finishLoadMore();
                    }
                }
            }
        });

        // The listeners are set before autoRefresh below, so the first automatic refresh reaches
        // viewModel.refresh.
        getBinding().refreshLayout.setOnRefreshListener(
                refreshLayout -> onRefresh(refreshLayout)
        );

        getBinding().refreshLayout.setOnLoadMoreListener( refreshLayout -> onLoadMore(refreshLayout));

        // Shows the refresh state on opening and loads the first page through the refresh
        // listener.
        getBinding().refreshLayout.autoRefresh();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        viewModel.refresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadMore();
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "收藏夹";
    }

    private FavoritiesTimeDialogFragment timeDialog;

    private void showTimeDialog() {
        // Made on first use with this activity's view model and reused for later clicks.
        if(timeDialog==null) {
            timeDialog=new FavoritiesTimeDialogFragment(viewModel);
        }
        timeDialog.show(getSupportFragmentManager(), FavoritiesTimeDialogFragment.TAG);
    }

    private NaviSelectDialogFragment naviDialog;

    private void showNaviDialog(LatLng target, String targetName) {
        if(naviDialog==null) {
            naviDialog=new NaviSelectDialogFragment();
        }
        // Route and name are set again before each show, so a reused dialog reflects the tapped
        // item and the current position.
        naviDialog.setRoute(viewModel.getCurrentLatLng(), target);
        naviDialog.setPoiName(targetName);
        naviDialog.show(getSupportFragmentManager(), "NaviSelect");
    }
}
