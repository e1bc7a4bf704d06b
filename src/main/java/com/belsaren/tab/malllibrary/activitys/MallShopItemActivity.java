/*
 * Shows one mall shop list screen, opened through a route, by tying a view model to a title bar, a
 * recycler list, a refresh layout and a no-data placeholder. initParams injects the view model
 * through the mall Dagger component. initEvents wires the back button and three LiveData observers
 * that turn view-model state into view changes: the title text, whether the placeholder shows, and
 * ending the refresh and load-more animations. initData reads the RouterBean from the launching
 * intent and passes the list views and that bean to the view model.
 */
package com.belsaren.tab.malllibrary.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.belsaren.bean.RouterBean;
import com.belsaren.tab.malllibrary.BR;
import com.belsaren.tab.malllibrary.R;
import com.belsaren.tab.malllibrary.databinding.ActivityMallShopItemViewLayoutBinding;
import com.belsaren.tab.malllibrary.di.DaggerMallComponent;
import com.belsaren.tab.malllibrary.di.MallModule;
import com.belsaren.tab.malllibrary.model.MallShopItemViewModel;

import io.reactivex.functions.Consumer;

@Route(path = "/mainMallShop/type_shop_view")
public class MallShopItemActivity extends BaseActivity<ActivityMallShopItemViewLayoutBinding, MallShopItemViewModel> {

    @Override
    public void initParams() {
        // The mall component is built on top of the application component, and injecting it is
        // what sets viewModel, so this must have run before initEvents or initData read viewModel.
        DaggerMallComponent.builder()
                .setBaseComponent(BaseApplication.getInstance().getAppComponent())
                .setModule(new MallModule(this))
                .build().injectMallShopItemActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_shop_item_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initEvents(){
        super.initEvents();

        // Tapping the back arrow in the title bar closes this screen.
        setThrottledClick500(getViewDataBinding().titleBar.rlTitleStartBack, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        // Whatever title the view model publishes is copied straight into the title bar text.
        viewModel.getTitle().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getViewDataBinding().titleBar.tvTitleName.setText(s);
            }
        });

        // True shows the no-data include and false removes it from the layout, so it takes no
        // space while the list has content.
        viewModel.getEmpty().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    getViewDataBinding().includeNoData.setVisibility(View.VISIBLE);
                }else{
                    getViewDataBinding().includeNoData.setVisibility(View.GONE);
                }
            }
        });

        // Only a true value acts, and it ends both the pull-to-refresh and the load-more
        // indicator, because one flag covers both kinds of load; false leaves them as they are.
        viewModel.getLoadFinished().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    getViewDataBinding().smartRefreshMallShop.finishRefresh();
                    getViewDataBinding().smartRefreshMallShop.finishLoadMore();
                }

            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Intent intent = getIntent();
        // The caller passes the shop route under this key; if the extra is absent, null is handed
        // on to initWithRouter.
        RouterBean routerBean = intent.getParcelableExtra("router_mall_shop_type_view");

        viewModel.initRecyclerView(getViewDataBinding().recyclerMallShop,this);
        viewModel.initWithRouter(routerBean);
        viewModel.initRefreshLayout(getViewDataBinding().smartRefreshMallShop);
        // The placeholder's message view is looked up inside the include and filled from a string
        // resource through the view model.
        TextView tv=getViewDataBinding().includeNoData.findViewById(R.id.tv_describe);
        tv.setText(viewModel.getString2(R.string.item_no_data_mall_text));
    }
}
