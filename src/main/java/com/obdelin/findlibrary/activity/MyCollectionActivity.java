/*
 * Lists either the user's own posts or their saved posts, chosen by the fromType intent extra, in
 * one recycler view backed by TopicDetailAdapter. initData sets the title and back button on the
 * included placeholder header and installs the adapter. It also hands the refresh layout and page
 * type to the view model and observes collectionLive to swap between the list and an empty-state
 * frame. onResume calls loadCollection each time the screen comes back to the foreground, so
 * returning from another screen reloads the list.
 */
package com.obdelin.findlibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.obdelin.findlibrary.BR;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.adapters.TopicDetailAdapter;
import com.obdelin.findlibrary.databinding.ActivityMyCollectionBinding;
import com.obdelin.findlibrary.di.DaggerFindComponent;
import com.obdelin.findlibrary.di.FindViewModelModule;
import com.obdelin.findlibrary.model.MineMyCollectionModel;
import com.belsaren.bean.find.ColumnPostsBean;

import java.util.List;

/**
 * 我的收藏,我的帖子
 */
@Route(path = "/findModule/mine_mycollection_activity")
public class MyCollectionActivity extends BaseActivity<ActivityMyCollectionBinding, MineMyCollectionModel> {

    private int pageType;  // 0. 我的帖子, 1: 我的收藏
    // Object bound to the layout's binding variable.
    public class BindingProxy {
    }

    /**
     * Set as the layout's handler in initViews; the class declares no members.
     */
    public BindingProxy bindingProxy = new BindingProxy();

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initParams() {
        DaggerFindComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .findViewModelModule(new FindViewModelModule(this))
                .build()
                .injectMyCollectionActivity(this);
    }

    @Override
    public void initViews() {
        getBinding().setHandler(bindingProxy);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }


    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadCollection();
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // A missing extra yields 0, so the screen defaults to the posts mode titled 我的发布; any
        // non-zero value shows 我的收藏.
        pageType = getIntent().getIntExtra("fromType",0);
        TextView tvTitle = getBinding().placeholderView.findViewById(R.id.main_title);
        tvTitle.setText(pageType == 0 ? "我的发布":"我的收藏");
        // The back button is looked up inside the placeholder header view and finishes the
        // activity.
        getBinding().placeholderView.findViewById(R.id.main_back).setOnClickListener(v -> {
            onBackClick(v);
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        TopicDetailAdapter adapter = new TopicDetailAdapter(getBaseContext());
        getBinding().collectionRecyclerView.setLayoutManager(linearLayoutManager);
        getBinding().collectionRecyclerView.setAdapter(adapter);


        viewModel.initRefresh(getBinding().refreshLayout,pageType);
        viewModel.collectionLive.observe(this, new Observer<List<ColumnPostsBean>>() {
            @Override
            public void onChanged(List<ColumnPostsBean> commonProblemBeans) {
                // The adapter gets the new list before the visibility check. An empty list shows
                // rootFrame and hides the recycler; any other size does the reverse.
                adapter.setItems(commonProblemBeans);
                if (commonProblemBeans.size() == 0) {
                    getBinding().rootFrame.setVisibility(View.VISIBLE);
                    getBinding().collectionRecyclerView.setVisibility(View.GONE);
                } else {
                    getBinding().rootFrame.setVisibility(View.GONE);
                    getBinding().collectionRecyclerView.setVisibility(View.VISIBLE);
                }

            }
        });
    }

}
