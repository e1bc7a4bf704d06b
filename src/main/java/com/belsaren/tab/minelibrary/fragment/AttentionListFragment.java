/*
 * Shows a list of AttentionListBean rows for the user carried in the host activity's intent, with
 * loading done by the injected MineAttentionListViewModel. initViews reads the router bean, builds
 * the adapter around the shared helper and view model, and observes the view model's list to
 * switch between the list and the no-data layout. Each onResume reloads the list from the view
 * model for that user, so returning to the screen refreshes it.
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
import com.belsaren.tab.minelibrary.adapter.MineAttentionListAdapter;
import com.belsaren.tab.minelibrary.databinding.AttentionListFragmentBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.MineAttentionListViewModel;

import java.util.List;

public class AttentionListFragment extends BaseFragment<AttentionListFragmentBinding,MineAttentionListViewModel> {
    private MineAttentionListAdapter adapter;
    /**
     * Read from the activity intent; when the extra is missing it stays null and nothing is ever
     * loaded.
     */
    private RouterBean routerBean;

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // getActivity() is assumed non-null here, since initViews runs while the fragment is
        // attached.
        routerBean = getActivity().getIntent().getParcelableExtra("router_special_topic_more_type");
        // The helper field is set at construction, so it is already non-null when the adapter
        // takes it.
        adapter = new MineAttentionListAdapter(getBaseActivity(), helper, viewModel);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        getBinding().recyclerView.setAdapter(adapter);
        viewModel.bindRefreshLayout(getBinding().refreshLayout);
        // Observed with the view lifecycle, so updates stop when the view is destroyed; the list
        // must not be null, since size() is called on it.
        viewModel.attentionListLiveData.observe(getViewLifecycleOwner(), new Observer<List<AttentionListBean>>() {
            @Override
            public void onChanged(List<AttentionListBean> listBeans) {
                // An empty list only swaps visibility: the adapter keeps its previous items,
                // hidden behind the no-data layout.
                if (listBeans.size()>0){
                    getBinding().recyclerView.setVisibility(View.VISIBLE);
                    getBinding().noDataLayout.setVisibility(View.GONE);
                    adapter.submitList(listBeans);
                    // notifyDataSetChanged forces a full redraw even when submitList receives the
                    // same list instance.
                    adapter.notifyDataSetChanged();
                }else {
                    getBinding().recyclerView.setVisibility(View.GONE);
                    getBinding().noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initArguments() {
        ActivityComponentImpl.builder().appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build()
                .injectAttentionListFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.attention_list_fragment;
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    /**
     * Gives the layout the same helper the adapter uses as its event listener.
     */
    @Override
    public void bindExtraVariables() {
        getBinding().setEventListener(helper);
    }


    /**
     * Runs on every resume, including the first, so the initial load also happens here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (routerBean != null) {
            // Requests with 0 as the first argument for the user id carried by the router bean.
            viewModel.loadAttentions(0, routerBean.getUserIdStr());
        }
    }

    /**
     * Created with the fragment and shared by the adapter and the layout binding.
     */
    public AdapterHelper helper = new AdapterHelper();


    /**
     * Inner, not static, so it holds a reference to this fragment.
     */
    public class AdapterHelper {

    }
}
