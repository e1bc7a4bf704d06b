/*
 * Shows the Qa list screen backed by FindQaViewModel. initViews fills in the empty-state view,
 * then has the view model set up its presenter, bind the refresh layout and build the recycler
 * view list; afterViewCreated adds a throttled click on the classify layout and observes loading
 * and empty LiveData. Loading itself starts from startTracking, which passes on whether tracking
 * began for the first time.
 */
package com.obdelin.findlibrary.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.util.function.ActionConsumer;
import app.image.glide.GlideImageLoader;

import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.utils.StatusBarLayoutHelper;
import com.obdelin.findlibrary.BR;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.databinding.FragmentFindQAViewLayoutBinding;
import com.obdelin.findlibrary.di.DaggerFindComponent;
import com.obdelin.findlibrary.di.FindViewModelModule;
import com.obdelin.findlibrary.model.FindQaViewModel;

public class FindQaFragment extends BaseFragment<FragmentFindQAViewLayoutBinding, FindQaViewModel> {


    private static final String TAG = FindOutYiFragment.class.getSimpleName();


    /**
     * The bundle carries no values; it is set so getArguments() returns a bundle rather than null.
     */
    public static FindQaFragment newInstance() {
        Bundle bundle = new Bundle();
        FindQaFragment fragment = new FindQaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void startTracking(boolean isFirstTime,boolean inList) {
        super.startTracking(isFirstTime,inList);
        Log.e("######", "问答 : "+isFirstTime+"  "+inList);
        // Loading is skipped while viewModel is still null; isFirstTime goes to loadQa unchanged.
        if (null != viewModel) {
            viewModel.loadQa(isFirstTime);
        }
    }

    @Override
    public void afterViewCreated() {
        super.afterViewCreated();
        // Taps on the classify layout open the Qa classify route through AppRouteNavigator.
        setOnThrottledClick(getBinding().classifyLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AppRouteNavigator.openQaClassify();
            }
        });

        viewModel.getLoadingLive().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // The frame layout is shown while loading is true and set to GONE, taking no
                // space, otherwise.
                if (loading) {
                    getBinding().frameLayout.setVisibility(View.VISIBLE);
                } else {
                    getBinding().frameLayout.setVisibility(View.GONE);
                }
            }
        });

        viewModel.getEmptyLive().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean empty) {
                // An empty result ends both the pull-to-refresh and the load-more animations,
                // since either may have started the request; false changes nothing here.
                if (empty) {
                    getBinding().smartRefreshLayout.finishRefresh();
                    getBinding().smartRefreshLayout.finishLoadMore();
                }
            }
        });

    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        StatusBarLayoutHelper.setTopMarginForStatusBar(getBinding().mainLayout);
        // The empty-state view's text and image are set from resources before the list is built.
        TextView textView = getBinding().noDataView.findViewById(R.id.tv_no_des);
        ImageView noDataImage = getBinding().noDataView.findViewById(R.id.iv_no_data_img);
        GlideImageLoader.loadResourceImage(getAppContext(), R.mipmap.icon_qa_no_data, noDataImage);
        textView.setText(viewModel.getString2(R.string.item_no_data_q_a_text));

        // Order here is presenter, then refresh binding, then the list, which gets the application
        // context rather than the activity.
        viewModel.initPresenter();
        viewModel.bindRefresh(getBinding().smartRefreshLayout);
        viewModel.initList(getAppContext(), getBinding().recyclerView);
    }

    @Override
    public void initArguments() {
        // Builds a new component per call from the app component and a module holding this
        // fragment, then injects into it.
        DaggerFindComponent.builder().appComponent(BaseApplication.getInstance().getAppComponent())
                .findViewModelModule(new FindViewModelModule(this)).build().injectFindQaFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_q_a_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

}
