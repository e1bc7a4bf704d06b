/*
 * Shows a follower list for the user carried in the host activity's intent, with loading done by
 * the injected MineFansListViewModel. initViews reads the router bean, builds the adapter with the
 * shared helper and view model, observes the list to switch between the list and the no-data view,
 * and gives the view model both the refresh layout and the adapter. Each onResume asks the view
 * model to load again for that user.
 */
package com.belsaren.tab.minelibrary.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.mine.AttentionListBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.adapter.MineFansListAdapter;
import com.belsaren.tab.minelibrary.databinding.FnasListFragmentBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.MineFansListViewModel;

import java.util.List;

public class FansListFragment extends BaseFragment<FnasListFragmentBinding, MineFansListViewModel> {
    private MineFansListAdapter adapter;
    /**
     * Read from the activity intent; without the extra it stays null and nothing loads.
     */
    private RouterBean routerBean;

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        routerBean = getActivity().getIntent().getParcelableExtra("router_special_topic_more_type");
        // The adapter gets the application context, not the activity.
        adapter = new MineFansListAdapter(getAppContext(), helper, viewModel);
        getBinding().rvFans.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        getBinding().rvFans.setAdapter(adapter);
        // Observed with the view lifecycle; the posted list must not be null, since size() is
        // called on it.
        viewModel.fansLiveData.observe(getViewLifecycleOwner(), new Observer<List<AttentionListBean>>() {
            @Override
            public void onChanged(List<AttentionListBean> beanList) {
                // On an empty list only visibility changes; the adapter keeps its old rows, hidden
                // behind the no-data view.
                if (beanList.size() > 0) {
                    adapter.submitList(beanList);
                    // Forces a full redraw even when the same list instance is submitted again.
                    adapter.notifyDataSetChanged();
                    getBinding().rvFans.setVisibility(View.VISIBLE);
                    getBinding().flNoDataView.setVisibility(View.GONE);
                } else {
                    getBinding().rvFans.setVisibility(View.GONE);
                    getBinding().flNoDataView.setVisibility(View.VISIBLE);
                }
            }
        });
        viewModel.bindRefreshLayout(getBinding().refreshLayout);
        // The view model also holds the adapter, so it can update it directly as well as through
        // the LiveData.
        viewModel.setAdapter(adapter);
    }

    @Override
    public void initArguments() {
        ActivityComponentImpl.builder().appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build()
                .injectFansListFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fnas_list_fragment;
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    /**
     * The layout gets the same helper the adapter uses as its event listener.
     */
    @Override
    public void bindExtraVariables() {
        getBinding().setEventListener(helper);
    }


    /**
     * Runs on the first resume too, so this is also where the first load happens.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (routerBean != null) {
            // Requests with 1 as the first argument for the router bean's user id.
            viewModel.loadFans(1, routerBean.getUserIdStr());
        }
    }

    /**
     * Set at construction, so it is non-null by the time initViews hands it to the adapter.
     */
    public AdapterHelper helper = new AdapterHelper();


    /**
     * Inner, not static, so each instance holds this fragment.
     */
    public class AdapterHelper {

    }
}
