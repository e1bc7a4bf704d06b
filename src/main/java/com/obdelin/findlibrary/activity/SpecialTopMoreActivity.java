/*
 * Shows one special topic's detail screen. Initialisation wires the back button and an observer on
 * the view model's topic LiveData, then in initData attaches two recycler views and a refresh
 * layout to the view model and asks it to load the topic whose id arrives in the router extra.
 * Whenever the view model publishes a non-null topic, the observer fills the header title,
 * subtitle and cover image, so the header follows whatever the view model loads.
 */
package com.obdelin.findlibrary.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.obdelin.findlibrary.BR;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.databinding.ActivitySpecialTopMoreViewLayoutBinding;
import com.obdelin.findlibrary.di.DaggerFindComponent;
import com.obdelin.findlibrary.di.FindViewModelModule;
import com.obdelin.findlibrary.model.SpecialTopMoreViewModel;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.find.SpecialTopicBean;
import app.image.glide.GlideImageLoader;
import app.util.function.ActionConsumer;

import org.apache.commons.lang3.StringUtils;

/**
 * 专题精选更多话题類
 */
@Route(path = "/findModule/special_topic_more")
public class SpecialTopMoreActivity extends BaseActivity<ActivitySpecialTopMoreViewLayoutBinding, SpecialTopMoreViewModel> {

    /**
     * Router payload read from the launching intent. It is null when the extra is absent, and then
     * no topic is loaded.
     */
    private RouterBean routerBean;

    @Override
    public void initParams() {
        // Builds the find-module Dagger component on top of the application-wide component, with a
        // module wrapping this activity, and injects this activity's dependencies.
        DaggerFindComponent
                .builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .findViewModelModule(new FindViewModelModule(this))
                .build()
                .injectSpecialTopMoreActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_top_more_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        setThrottledClick500(getBinding().titleBar.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        viewModel.getTopicLiveData().observe(this, new Observer<SpecialTopicBean>() {
            @Override
            public void onChanged(SpecialTopicBean specialTopicBean) {
                // A null value is ignored, leaving the current header untouched.
                if (specialTopicBean != null) {
                    String topicName = specialTopicBean.getSpecialName();
                    String topicCover = specialTopicBean.getSpecialCover();
                    String topicDesc = specialTopicBean.getSpecialDesc();
                    // A blank name or description keeps the text the layout already shows instead
                    // of clearing it. The name goes to both the large header and the title bar.
                    if (StringUtils.isNotBlank(topicName)) {
                        getBinding().titleText.setText(topicName);
                        getBinding().titleBar.tvTitleName.setText(topicName);
                    }
                    if (StringUtils.isNotBlank(topicDesc)) {
                        getBinding().subtitleText.setText(topicDesc);
                    }

                    // The cover is passed to the loader even when it is null or blank, because no
                    // check is made here.
                    GlideImageLoader.loadWebpImage(getBaseContext(), topicCover, getBinding().imageView);
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setLightStatusBar();
        routerBean = getIntent().getParcelableExtra("router_special_topic_more_type");
        viewModel.setupTopicMoreAdapter(getBinding().secondRecyclerView, getBaseContext());
        viewModel.setupSpecialAdapter(getBinding().recyclerView, getBaseContext());
        viewModel.bindRefreshLayout(getBinding().refreshLayout);
        // The router id is used directly as the special topic id, so an id of 7 loads special
        // topic 7. The adapters and refresh binding above are set up whether or not this extra
        // exists.
        if (routerBean != null) {
            int specialId = routerBean.getRouterId();
            viewModel.loadSpecialTopic(specialId);
        }
    }


}
