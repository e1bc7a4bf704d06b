/*
 * Shows the activities the user signed up for as a vertical list through MovableItemAdapter;
 * tapping an item opens its detail page in a titled web view. initData builds the header, adapter
 * and refresh binding, then registers the listLive observer and the item listener. Only after that
 * does it load data, and only for a logged-in user; otherwise it shows the login dialog and loads
 * nothing. The observer toggles between the recycler view and the empty-state rootFrame and pushes
 * each new list into the adapter, which it reaches through the static adapterOf accessor.
 */
package com.obdelin.findlibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import com.obdelin.findlibrary.BR;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.WebUrlProvider;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.adapters.MovableItemAdapter;
import com.obdelin.findlibrary.databinding.ActivityMyJoinActiveListBinding;
import com.obdelin.findlibrary.di.DaggerFindComponent;
import com.obdelin.findlibrary.di.FindViewModelModule;
import com.obdelin.findlibrary.model.MyJoinActiveListViewModel;
import com.belsaren.bean.movable.MovableBean;
import com.belsaren.bean.web.WebViewBean;

import java.util.List;

@Route(path = "/findModule/mine_my_joinactiveList_activity")
public class MyJoinActiveListActivity extends BaseActivity<ActivityMyJoinActiveListBinding, MyJoinActiveListViewModel> {
    // Object bound to the layout's binding variable.
    public class BindingProxy {
    }

    /**
     * Set as the layout's handler in initViews; it carries no members.
     */
    public BindingProxy bindingProxy = new BindingProxy();
    private TextView titleView;
    /**
     * Created in initData and kept in a field so the list observer can reach it through adapterOf.
     */
    private MovableItemAdapter adapter;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initParams() {
        DaggerFindComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .findViewModelModule(new FindViewModelModule(this))
                .build()
                .injectMyJoinActiveListActivity(this);
    }

    @Override
    public void initViews() {
        getBinding().setHandler(bindingProxy);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_join_active_list;
    }

    @Override
    public int getBindingVariableId() {
        // The ID must match the layout's variable named viewModel.
        return BR.viewModel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title and back button live in the included placeholder header, so they are found by
        // id inside that view.
        titleView = getBinding().placeholderView.findViewById(R.id.main_title);
        titleView.setText("我报名的活动");

        getBinding().placeholderView.findViewById(R.id.main_back).setOnClickListener(v -> {
            onBackClick(v);
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new MovableItemAdapter(this);
        getBinding().joinActiveRecyclerView.setLayoutManager(linearLayoutManager);
        getBinding().joinActiveRecyclerView.setAdapter(adapter);
        viewModel.bindRefresh(getBinding().refreshLayout);

        viewModel.listLive.observe(this, new Observer<List<MovableBean>>() {
            @Override
            public void onChanged(List<MovableBean> beans) {
                // Visibility is switched first: a non-empty list shows the recycler and hides
                // rootFrame, and an empty one does the reverse. The beans are then handed to the
                // adapter in both cases.
                if (beans.size() > 0) {
                    getBinding().joinActiveRecyclerView.setVisibility(View.VISIBLE);
                    getBinding().rootFrame.setVisibility(View.GONE);
                } else {
                    getBinding().joinActiveRecyclerView.setVisibility(View.GONE);
                    getBinding().rootFrame.setVisibility(View.VISIBLE);
                }

                adapterOf(MyJoinActiveListActivity.this).replaceBeans(beans);
            }
        });

        adapter.setListener(new MovableItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(MovableBean itemBean, int index) {
                // A null item is ignored. Otherwise the numeric activity id is turned into a
                // string and passed to WebUrlProvider for the detail address, and the page opens
                // with the activity name as its title.
                if (itemBean != null) {
                    String desUrl = WebUrlProvider.getActivityDetailUrl(String.valueOf(itemBean.getActivityId()));
                    WebViewBean bean = new WebViewBean();
                    bean.setUrl(desUrl);
                    bean.setToTitle(true);
                    bean.setTitleName(itemBean.getActivityName());
                    AppRouteNavigator.openWebViewWithTitle(bean);
                }
            }
        });


        // Loading runs after the observer and click listener are in place, so the first result
        // reaches a wired adapter. A logged-out user gets the login dialog and no request.
        if (viewModel.isLoggedIn()) {
            viewModel.loadJoined();
        } else {
            showLoginDialog();
        }
    }



    /**
     * Static accessor for the adapter field, which is null until initData has assigned it.
     */
    public static MovableItemAdapter adapterOf(MyJoinActiveListActivity activity) {
        return activity.adapter;
    }
}
