/*
 * Shows one month's charging records in a refreshable RecyclerView, for the year and month
 * newInstance stores in its arguments. initViews hands that month to the ChargingHistoryViewModel
 * and observes its LiveData: the record list feeds the adapter, isEmpty acts as the edit-mode flag
 * that locks pull-to-refresh and load-more, showEmpty swaps list and two-column grid, and the
 * loading flags stop the spinners. ItemInteractionHandler carries item clicks, long presses,
 * selection and delete confirmation into the view model, and the parent TrackListFragment is told
 * when select mode starts or ends.
 */
package com.galrato.module.service.ui.charging;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.data.network.model.TrackListBean;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.adapter.ChargingHistoryListAdapter;
import com.galrato.module.service.databinding.FragmentChargingPageBinding;
import com.galrato.module.service.di.DaggerServiceViewModelComponent;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.ui.track.MyTrackActivity;
import com.galrato.module.service.ui.track.TrackListFragment;
import com.galrato.module.service.ui.track.TrackListFragmentArgs;
import com.galrato.module.service.viewmodel.ChargingHistoryViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

// 充电历史记录页面
public class ChargingPageFragment extends BaseFragment<FragmentChargingPageBinding, ChargingHistoryViewModel> {
    private ChargingHistoryListAdapter listAdapter;
    public static final String TAG = ChargingPageFragment.class.getSimpleName();

    /**
     * Arguments keep the month across fragment recreation; month is 1-based as computed by
     * ChargingHistoryFragment.
     */
    public static ChargingPageFragment newInstance(int year, int month) {
        ChargingPageFragment fragmentTrackPage = new ChargingPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("year", year);
        bundle.putInt("month", month);
        fragmentTrackPage.setArguments(bundle);
        return fragmentTrackPage;
    }

    @Override
    public void initArguments() {
        DaggerServiceViewModelComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .serviceViewModelModule(new ServiceViewModelModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_charging_page;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {

    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // getInt returns 0 for a missing key, so a page built without newInstance would ask for
        // year 0, month 0.
        int year = getArguments().getInt("year");
        int month = getArguments().getInt("month");
        viewModel.setYearMonth(year, month);
        listAdapter = new ChargingHistoryListAdapter(viewModel);
        // PREVENT_WHEN_EMPTY holds back scroll-position restore until the adapter has items, so a
        // restored page returns to its place once data arrives.
        listAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        getBinding().recyclerView.setAdapter(listAdapter);
        viewModel.trackList.observe(getViewLifecycleOwner(),
                new Observer<List<TrackListBean.ListBean>>() {
                    @Override
                    public void onChanged(List<TrackListBean.ListBean> listBeans) {
                        listAdapter.submitList(listBeans);
                        // noData works as a one-shot request: it is cleared before refresh so the
                        // list that refresh produces does not trigger another one.
                        if (viewModel.noData) {
                            viewModel.noData = false;
                            viewModel.refresh();
                        }
                    }
                });
        // isEmpty is the edit-mode flag: while true, refresh and load-more are off so paging
        // cannot change the list under a selection; when it turns false refresh returns, but
        // load-more only if isLoadingMore is true.
        viewModel.isEmpty.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean edit) {
                listAdapter.notifyDataSetChanged();
                if (edit) {
                    getBinding().refreshLayout.setEnableLoadMore(false);
                    getBinding().refreshLayout.setEnableRefresh(false);
                } else {
                    getBinding().refreshLayout.setEnableRefresh(true);
                    if (viewModel.isLoadingMore.getValue()) {
                        getBinding().refreshLayout.setEnableLoadMore(true);
                    }
                }
            }
        });
        // true gives a single-column list and false a two-column grid; the adapter is attached
        // again after the layout manager changes so all rows are laid out anew.
        viewModel.showEmpty.observe(getViewLifecycleOwner(),
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean list) {
                        if (list) {
                            getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        } else {
                            getBinding().recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                        }
                        if (listAdapter != null) {
                            getBinding().recyclerView.setAdapter(listAdapter);
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                });
        viewModel.lastSelectedCount.observe(getViewLifecycleOwner(),
                new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer position) {
                        // The value is used as an adapter position, so only that row is redrawn.
                        listAdapter.notifyItemChanged(position);
                    }
                });
        viewModel.deleteSuccess.observe(getViewLifecycleOwner(),
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean success) {
                        // Clears edit mode and select-all, ends the parent's select mode, then
                        // resets the flag so the event is handled once; the reset fires this
                        // observer again but false does nothing.
                        if (success) {
                            //清除编辑
                            viewModel.isEmpty.setValue(false);
                            viewModel.selectAll.setValue(false);
                            ((TrackListFragment) getParentFragment()).exitSelectMode();
                            viewModel.deleteSuccess.setValue(false);
                        }
                    }
                });
        viewModel.isLoadingMore.observe(getViewLifecycleOwner(),
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean value) {
                        getBinding().refreshLayout.setEnableLoadMore(value);
                    }
                });
        viewModel.isLoading.observe(getViewLifecycleOwner(),
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean value) {
                        // When loading ends, whichever spinner is running, refresh or load-more,
                        // is stopped.
                        if (!value) {
                            if (getBinding().refreshLayout.isRefreshing()) {
                                getBinding().refreshLayout.finishRefresh();
                            }
                            if (getBinding().refreshLayout.isLoading()) {
                                getBinding().refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
        // Starts an automatic refresh only when no list has been loaded, so a rebuilt view shows
        // the kept data instead of reloading.
        if (viewModel.trackList.getValue() == null) {
            getBinding().refreshLayout.autoRefresh();
        }
        getBinding().refreshLayout.setOnRefreshListener(refreshLayout -> onPullRefresh(refreshLayout));
        getBinding().refreshLayout.setOnLoadMoreListener(refreshLayout -> onPullLoadMore(refreshLayout));
    }

    private void onPullRefresh(RefreshLayout refreshlayout) {
        viewModel.refresh();
    }

    private void onPullLoadMore(RefreshLayout refreshlayout) {
        viewModel.loadNextPage();
    }

    /**
     * Called by the parent for every page; the null checks cover a page whose view model has not
     * been injected yet.
     */
    public void setListMode(boolean listMode) {
        if (viewModel != null && viewModel.showEmpty != null) {
            viewModel.showEmpty.setValue(listMode);
        }
    }

    /**
     * Clears the selected items and both mode flags; the isEmpty change re-enables refresh through
     * its observer.
     */
    public void exitEditMode() {
        viewModel.clearSelection();
        viewModel.isEmpty.setValue(false);
        viewModel.selectAll.setValue(false);
    }

    public void enterEditMode() {
        viewModel.isEmpty.setValue(true);
        ((TrackListFragment) getParentFragment()).enterSelectMode();
    }

    public ChargingHistoryViewModel getChargingViewModel(){
        return viewModel;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    public ItemInteractionHandler itemActions = new ItemInteractionHandler();
    public class ItemInteractionHandler {

        /**
         * @param view 源View对象
         */
        public void toggleItemSelected(View view, TrackListBean.ListBean item) {
            // Flips the item's flag directly, then has the view model recompute whether all items
            // are selected.
            item.setSelected(!item.isSelected());
            viewModel.updateSelectAll();
            listAdapter.notifyDataSetChanged();
        }

        public void showDeleteHint() {
            // Does nothing when no item is selected; otherwise the confirmation shows the count
            // and deletion runs only when it is confirmed.
            if (viewModel.getSelectedCount() > 0) {
                // The host activity must be a MyTrackActivity, which owns the confirm dialog.
                MyTrackActivity activity = (MyTrackActivity) getActivity();
                activity.showConfirm(getString(R.string.service_track_list_delete_hint,
                        viewModel.getSelectedCount()), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewModel.deleteSelected();
                        activity.dismissDialog();
                    }
                });
            }
        }

        /**
         * Handle item click event.
         *
         * @param view 源View对象
         */
        public void openTrackDetail(View view, TrackListBean.ListBean item) {
            //编辑模式下不接受点击事件
            if (viewModel.isEmpty.getValue()) {
                return;
            }
            Bundle bundle = new TrackListFragmentArgs.Builder().setTrackListBean(item).build().toBundle();
            Navigation.findNavController(view).navigate(R.id.action_trackListFragment_to_trackDetailFragment, bundle);
        }

        /**
         * Handle item long click event.
         *
         * @return Whether long click event consumed.
         */
        public boolean onItemLongPress(View view) {
            // Only a long press outside edit mode is consumed, entering edit mode; during edit
            // mode it returns false and leaves the press to other handling.
            if (!viewModel.isEmpty.getValue()) {
                viewModel.isEmpty.setValue(true);
                ((TrackListFragment) getParentFragment()).enterSelectMode();
                return true;
            }
            return false;
        }

        public void selectAll() {
            // Toggles selection for the whole list and redraws every row.
            viewModel.toggleSelectAll();
            listAdapter.notifyDataSetChanged();
        }
    }
}
