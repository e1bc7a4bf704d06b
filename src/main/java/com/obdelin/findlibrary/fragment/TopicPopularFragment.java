/*
 * Shows a refreshable list of topics for one topic code, which newInstance stores in the
 * arguments. initViews reads the code back, gives the view model the recycler and the refresh
 * layout, picks the sort type from the code, and loads the first page. viewModel must be injected
 * by initArguments before initViews runs.
 */
package com.obdelin.findlibrary.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.obdelin.findlibrary.BR;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.databinding.FragmentTopicPopularLayoutBinding;
import com.obdelin.findlibrary.di.DaggerFindComponent;
import com.obdelin.findlibrary.di.FindViewModelModule;
import com.obdelin.findlibrary.model.TopicPopularViewModel;

public class TopicPopularFragment extends BaseFragment<FragmentTopicPopularLayoutBinding, TopicPopularViewModel> {

    private static final String KEY_TOPIC_CODE = "topic_code_value";
    private static final String TAG = TopicPopularFragment.class.getSimpleName();

    /**
     * Read from the arguments in initViews and passed to selectSortType.
     */
    private String topicCode;

    /**
     * The position is stored under the class's simple name, and the topic code under its own key.
     */
    public static TopicPopularFragment newInstance(int position, String topicCode) {
        Bundle args = new Bundle();
        args.putInt(TAG, position);
        args.putString(KEY_TOPIC_CODE, topicCode);
        TopicPopularFragment fragment = new TopicPopularFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // getArguments is used without a null check, so the fragment must be made through
        // newInstance or given arguments some other way. A missing code key gives null.
        Bundle bundle = getArguments();
        topicCode = bundle.getString(KEY_TOPIC_CODE);
        viewModel.initList(getBinding().recyclerPopular,getBaseActivity());
        viewModel.bindRefreshLayout(getBinding().refreshLayout);
        // The sort type is set before loadPage(true), so the first page is fetched for the chosen
        // code.
        viewModel.selectSortType(topicCode);
        viewModel.loadPage(true);
    }

    @Override
    public void initArguments() {
        // Builds the component from the app-wide component and a module bound to this fragment,
        // then injects viewModel.
        DaggerFindComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .findViewModelModule(new FindViewModelModule(this))
                .build()
                .injectTopicPopularFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic_popular_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }
}
