/*
 * Drives one paged product list for a shop screen. initWithRouter creates the presenter; when the
 * router type is the integral-shop type, it also stores the title and router id and requests page
 * 1. Pull-to-refresh and load-more gestures set pageIndex and ask the presenter for that page.
 * onMallShopResult then either replaces or appends the goods in the grid adapter and updates the
 * empty and load-finished LiveData. initRecyclerView must run before any result arrives, because
 * the adapter is created there.
 */
package com.belsaren.tab.malllibrary.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mall.BaseMallShopBean;
import com.belsaren.bean.mall.MallGoodBean;
import com.belsaren.tab.malllibrary.adapter.MallGoodItemAdapter;
import com.belsaren.tab.malllibrary.presenter.ShopListPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import mall.MallShopCallback;

import org.apache.commons.lang3.StringUtils;

public class MallShopItemViewModel extends BaseViewModel implements MallShopCallback, OnRefreshLoadMoreListener {

    /**
     * Created only in initWithRouter; until then requestData does nothing, so gestures before
     * initialisation send no request.
     */
    private ShopListPresenter presenter;
    /**
     * 商品适配器
     */
    private MallGoodItemAdapter goodAdapter;

    /**
     * 分页请求参数
     */
    private int pageIndex = 1;
    /**
     * Both values are sent with every request; pageIndex is 1-based and also tells
     * onMallShopResult to replace the list on page 1 or append on later pages.
     */
    private int pageSize = 20;

    private final MutableLiveData<String> title = new MutableLiveData<>();

    public MutableLiveData<Boolean> getEmpty() {
        return empty;
    }

    /**
     * Starts true, so the placeholder shows until a first page with at least one item arrives.
     */
    private final MutableLiveData<Boolean> empty = new MutableLiveData<>(true);

    /**
     * 骨架图控件的状态
     * 默认不显示
     */
    private final MutableLiveData<Boolean> loadFinished = new MutableLiveData<>(false);

    public MallShopItemViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * Assigned only when the router type matches; otherwise it stays 0 and is still sent with
     * every later request.
     */
    private int routerId;

    /**
     * 改变空视图的状态
     * @param isShow is
     */
    private void setEmpty(boolean isShow) {
        empty.setValue(isShow);
    }

    public MutableLiveData<Boolean> getLoadFinished() {
        return loadFinished;
    }

    private void setLoadFinished(boolean isFinished) {
        loadFinished.setValue(isFinished);
    }

    /**
     * 设置标题
     *
     * @param value value
     */

        private void setTitle(String value) {
        title.setValue(value);
        }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 makes the result handler replace the goods instead of appending
        // them.
        pageIndex = 1;
        requestData(false);
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }

    public void initWithRouter(RouterBean bean) {

        presenter = new ShopListPresenter(this);

        if (bean != null) {

            String type = bean.getRouterType();
            // A null bean or any other router type leaves the title unset and sends no request,
            // though the presenter already exists for later refreshes.
            if (StringUtils.isNotBlank(type) && StringUtils.equals(type, "source_mall_integral_shop_type")) {
                String titleName = bean.getTitleName();
                if (StringUtils.isNotBlank(titleName)) {
                    setTitle(titleName);
                }

                routerId = bean.getRouterId();

                // 请求列表
                requestData(true);
            }
        }

    }

    public void initRecyclerView(RecyclerView recyclerView, Context context) {
        // Two-column grid that scrolls only vertically.
        final GridLayoutManager manager = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        manager.setOrientation(RecyclerView.VERTICAL);
        goodAdapter = new MallGoodItemAdapter(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(goodAdapter);
    }

    public void initRefreshLayout(SmartRefreshLayout refreshLayout) {
        // One listener object receives both refresh and load-more callbacks.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * 商品列表
     *
     * @param response
     */
    @Override
    public void onMallShopResult(@Nullable BaseNetResponse<BaseMallShopBean> response) {
        // Set before the response is checked, so the skeleton goes away on failure too;
        // LiveData.setValue requires the main thread, so results must be delivered there.
        setLoadFinished(true);

        if (response != null && response.getResult()) {
            BaseMallShopBean baseMallShopBean = response.getData();
            if (baseMallShopBean != null) {
                List<MallGoodBean> data = baseMallShopBean.getData();
                if (data != null) {

                    // An empty page after the first leaves the list as it is and keeps pageIndex
                    // advanced.
                    int size = data.size();
                    if (size > 0) {
                        setEmpty(false);

                        // refresh
                        if (pageIndex == 1) {
                            // 更新
                            goodAdapter.setGoods(data);
                        } else {
                            // load more
                            goodAdapter.addGoods(data);
                        }
                    } else {
                        // size没有值
                        if (pageIndex == 1) {
                            // 显示空白占位图
                            setEmpty(true);
                        }
                    }
                } else {
                    // data为空
                    if (pageIndex == 1) {
                        // 显示空白占位图
                        setEmpty(true);
                    }
                }
            }
        } else if (pageIndex > 1) {
            // A failed load-more goes back to the previous page so the same page is asked for again.
            pageIndex--;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: from page 2 this asks for page 3; if that reply fails, onMallShopResult steps
        // back to 2.
        pageIndex++;
        requestData(false);
    }

    /**
     * 刷新请求列表数据
     */
    private void requestData(boolean isShowBlur) {
        if (presenter != null) {
            presenter.loadGoodsList(pageIndex, pageSize, routerId, isShowBlur);
        }
    }

}
