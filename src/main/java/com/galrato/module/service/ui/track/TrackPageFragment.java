/*
 * Shows one month's tracks in a refreshable list backed by TrackPageViewModel, which Dagger
 * injects in initArguments. newInstance stores the year and month, and initViews hands them to the
 * view model. It then wires the adapter and observes the view model's LiveData: the list feeds the
 * adapter, while the edit, paging, loading, layout and delete flags drive the refresh layout, the
 * layout manager and selection mode. Edit mode is shared with the parent TrackListFragment, which
 * is told to enter or leave select mode. The click handler routes item taps to navigation,
 * selection or deletion depending on that mode.
 */
package com.galrato.module.service.ui.track;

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
import com.galrato.module.service.adapter.TrackListAdapter;
import com.galrato.module.service.databinding.FragmentTrackPageBinding;
import com.galrato.module.service.di.DaggerServiceActivityComponent;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.viewmodel.TrackPageViewModel;

import java.util.List;

public class TrackPageFragment extends BaseFragment<FragmentTrackPageBinding, TrackPageViewModel> {

    public static final String TAG = TrackPageFragment.class.getSimpleName();

    private TrackListAdapter adapter;
    public TrackListClickHandler clickHandler = new TrackListClickHandler();

    /**
     * Year and month travel in the arguments bundle so they survive recreation; initViews reads
     * them back with getInt, which yields 0 for a missing key.
     */
    public static TrackPageFragment newInstance(int year, int month) {
        TrackPageFragment fragment = new TrackPageFragment();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments() {
        // Builds the component from the application's app component and injects this fragment,
        // filling viewModel before initViews uses it.
        DaggerServiceActivityComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .serviceViewModelModule(new ServiceViewModelModule(this))
                .build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_track_page;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setEventListener(clickHandler);
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        int year = getArguments().getInt("year");
        int month = getArguments().getInt("month");
        viewModel.setYearMonth(year, month);
        adapter = new TrackListAdapter(clickHandler, viewModel);
        // PREVENT_WHEN_EMPTY keeps the RecyclerView from restoring its scroll state until the
        // adapter has items.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        getBinding().recyclerView.setAdapter(adapter);

        viewModel.trackList.observe(getViewLifecycleOwner(), new Observer<List<TrackListBean.ListBean>>() {
            @Override
            public void onChanged(List<TrackListBean.ListBean> listBeans) {
                // After submitting, a set empty flag triggers exactly one refresh; the flag is
                // cleared first so the list update that follows does not refresh again.
                adapter.submitList(listBeans);
                if (viewModel.empty) {
                    viewModel.empty = false;
                    viewModel.refresh();
                }
            }
        });

        viewModel.editMode.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                adapter.notifyDataSetChanged();
                // In edit mode both pull-to-refresh and load-more are off; on leaving it,
                // load-more comes back only if hasNextPage says another page exists.
                if (aBoolean) {
                    getBinding().refreshLayout.setEnableLoadMore(false);
                    getBinding().refreshLayout.setEnableRefresh(false);
                } else {
                    getBinding().refreshLayout.setEnableRefresh(true);
                    if (viewModel.hasNextPage.getValue()) {
                        getBinding().refreshLayout.setEnableLoadMore(true);
                    }
                }
            }
        });

        viewModel.emptyState.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // true selects a single-column list and false a two-column grid; setListMode
                // writes this value from outside.
                if (aBoolean) {
                    getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                } else {
                    getBinding().recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                }
                // The adapter is set again and refreshed so its rows are laid out by the new
                // layout manager.
                if (adapter != null) {
                    getBinding().recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        viewModel.selectedIndex.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only the row at the selected index is rebound.
                adapter.notifyItemChanged(integer);
            }
        });

        viewModel.deleteSuccess.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // After a successful delete, edit mode and select-all are cleared and the parent
                // leaves select mode; the flag is then reset to false, and that reset passes
                // through this observer without effect.
                if (aBoolean) {
                    viewModel.editMode.setValue(false);
                    viewModel.allSelected.setValue(false);
                    ((TrackListFragment) getParentFragment()).exitSelectMode();
                    viewModel.deleteSuccess.setValue(false);
                }

            }
        });

        viewModel.hasNextPage.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                getBinding().refreshLayout.setEnableLoadMore(aBoolean);
            }
        });

        viewModel.loading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Once loading ends, whichever refresh or load-more indicator is still running is
                // finished; a true value is ignored.
                if (!aBoolean) {
                    if (getBinding().refreshLayout.isRefreshing()) {
                        getBinding().refreshLayout.finishRefresh();
                    }
                    if (getBinding().refreshLayout.isLoading()) {
                        getBinding().refreshLayout.finishLoadMore();
                    }
                }
            }
        });

        // Refreshes automatically only when the view model holds no list yet, so a recreated view
        // backed by a retained view model keeps its data.
        if (viewModel.trackList.getValue() == null) {
            getBinding().refreshLayout.autoRefresh();
        }

        getBinding().refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.refresh();
        });
        getBinding().refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            viewModel.loadNextPage();
        });
    }

    public void setListMode(boolean isListMode) {
        // Ignored while viewModel has not been injected yet.
        if (viewModel != null && viewModel.emptyState != null) {
            viewModel.emptyState.setValue(isListMode);
        }
    }

    /**
     * Same transition as a long press on an item, but started from outside the list.
     */
    public void enterEditMode() {
        viewModel.editMode.setValue(true);
        ((TrackListFragment) getParentFragment()).enterSelectMode();
    }

    public void exitEditMode() {
        // Clears the selection first, then the mode and select-all flags; unlike the delete path,
        // the parent is not told to leave select mode here.
        viewModel.clearSelection();
        viewModel.editMode.setValue(false);
        viewModel.allSelected.setValue(false);
    }

    public TrackPageViewModel getTrackViewModel() {
        return viewModel;
    }

    public class TrackListClickHandler {

        public void onItemClick(View v, TrackListBean.ListBean trackBean) {
            // Taps are ignored in edit mode; selection goes through onItemSelect instead.
            if (viewModel.editMode.getValue()) {
                return;
            }
            // The tapped bean travels to the detail screen through generated navigation args.
            Bundle bundle = new TrackListFragmentArgs.Builder().setTrackListBean(trackBean).build().toBundle();

            Navigation.findNavController(v).navigate(R.id.action_trackListFragment_to_trackDetailFragment, bundle);
        }

        public boolean onItemLongClick(View v) {
            // Outside edit mode a long press enters it and returns true to consume the event;
            // inside edit mode it returns false.
            if (!viewModel.editMode.getValue()) {
                viewModel.editMode.setValue(true);
                ((TrackListFragment) getParentFragment()).enterSelectMode();
                return true;
            }
            return false;
        }

        public void onItemSelect(View v, TrackListBean.ListBean trackBean) {
            // Toggles the bean's own flag, then lets the view model recompute select-all and
            // redraws every row.
            trackBean.setSelected(!trackBean.isSelected());
            viewModel.updateSelectAll();
            adapter.notifyDataSetChanged();
        }

        public void onClearSelection() {
            // Flips select-all through the view model and redraws all rows.
            viewModel.toggleSelectAll();
            adapter.notifyDataSetChanged();
        }

        public void onDeleteClick() {
            // Nothing happens with no selection. The dialog text shows the count, and deletion
            // runs only on confirm.
            if (viewModel.countSelected() > 0) {
                // The cast requires the host activity to be MyTrackActivity.
                MyTrackActivity activity = (MyTrackActivity) getActivity();
                activity.showConfirm(getString(R.string.service_track_list_delete_hint, viewModel.countSelected()), v -> {
                    viewModel.deleteSelectedTracks();
                });
            }
        }
    }
}
