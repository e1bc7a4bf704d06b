/*
 * Shows the newest topics in a vertical list. initViews builds a TopicLatestAdapter with this
 * fragment as its click listener and attaches it to the recycler. A click on any item opens the
 * topic detail route through ARouter. initArguments sets viewModel through the Dagger component.
 */
package com.obdelin.findlibrary.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.obdelin.findlibrary.BR;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.adapters.TopicLatestAdapter;
import com.obdelin.findlibrary.databinding.FragmentTopicLatesLayoutBinding;
import com.obdelin.findlibrary.di.DaggerFindComponent;
import com.obdelin.findlibrary.di.FindViewModelModule;
import com.obdelin.findlibrary.model.TopicLatestViewModel;

public class TopicLatestFragment extends BaseFragment<FragmentTopicLatesLayoutBinding, TopicLatestViewModel> implements TopicLatestAdapter.OnTopicClickListener {
    private static final String TAG = TopicLatestFragment.class.getSimpleName();

    /**
     * Stores the index in the arguments under the class's simple name.
     */
    public static TopicLatestFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt(TAG, index);
        TopicLatestFragment fragment = new TopicLatestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter is made here with the application context, and the listener is set before
        // the recycler gets it. No data is given to the adapter in this method.
        TopicLatestAdapter adapter = new TopicLatestAdapter(getAppContext());
        adapter.setListener(this);
        getBinding().recyclerLatest.setLayoutManager(layoutManager);
        getBinding().recyclerLatest.setAdapter(adapter);

    }

    @Override
    public void initArguments() {
        // Builds the component from the app-wide component and a module bound to this fragment,
        // then injects viewModel.
        DaggerFindComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .findViewModelModule(new FindViewModelModule(this))
                .build()
                .injectTopicLatestFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic_lates_layout;
    }

    @Override
    public void onTopicClick(int position) {
        ARouter.getInstance().build("/findModule/topic_item_detail").navigation();
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }
}
