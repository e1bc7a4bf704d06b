/*
 * Backs the mall tab. Banner ads, category types, paged goods, recommended goods and the logged-in
 * user's credit are requested through a MallHomePresenter. The answers come back through
 * MallCallback methods that fill adapters and LiveData. The host must call initPresenter and the
 * init*Recycler methods before data loads, because the callbacks write straight into those
 * adapters. reloadData fires every request, refresh resets to page 1 first, and load-more only
 * advances pageIndex and requests goods. The selected category lives in the static
 * DataSourceConstant.mCommodityClassShopId, which is shared with other code and changed by
 * category taps and bus events.
 */
package com.belsaren.tab.malllibrary.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.constant.DataSourceConstant;
import com.belsaren.bean.mall.BaseMallShopBean;
import com.belsaren.bean.mall.MallGoodBean;
import com.belsaren.bean.mall.MallTypeBean;
import com.belsaren.bean.mall.UserOverdueCreditBean;
import com.belsaren.tab.malllibrary.adapter.MallGoodItemAdapter;
import com.belsaren.tab.malllibrary.adapter.MallNowRecShopAdapter;
import com.belsaren.tab.malllibrary.adapter.MallShopTypeAdapter;
import com.belsaren.tab.malllibrary.presenter.MallHomePresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import mall.MallCallback;

import org.apache.commons.lang3.StringUtils;

public class TabMallViewModel extends BaseViewModel implements MallCallback, MallShopTypeAdapter.OnTypeSelectedListener, OnRefreshLoadMoreListener {

    /**
     * 商城请求
     */
    private MallHomePresenter presenter;
    /**
     * 商城分类Type
     */
    private MallShopTypeAdapter shopTypeAdapter;
    /**
     * 商品适配器
     */
    private MallGoodItemAdapter goodAdapter;
    /**
     * 最近营业商家
     */
    private MallNowRecShopAdapter nowRecShopAdapter;

    /**
     * Replaced only when a successful response has at least one item, so an empty result keeps the
     * previous banners while adListEmpty turns true.
     */
    private final MutableLiveData<List<StartPageAdBean>> adList = new MutableLiveData<>();
    private final MutableLiveData<Boolean> adListEmpty = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> goodsEmpty = new MutableLiveData<>(false);
    /**
     * Has no value until the first category or goods response; both callbacks set it true whether
     * or not the call succeeded.
     */
    private final MutableLiveData<Boolean> loadFinished = new MutableLiveData<>();
    /**
     * 最近营业商家的状态
     */
    private final MutableLiveData<Boolean> recShopEmpty = new MutableLiveData<>();
    /**
     * 是否有信用分
     */
    private final MutableLiveData<Boolean> hasCredit = new MutableLiveData<>(false);
    /**
     * Filled only when a successful credit response carries data, at the same moment hasCredit
     * becomes true.
     */
    private final MutableLiveData<UserOverdueCreditBean> credit = new MutableLiveData<>();
    /**
     * 当前页码
     */
    private int pageIndex = 1;
    /**
     * 每页数量
     */
    private int pageSize = 20;

    public TabMallViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);

    }

    /**
     * Requests the recommended goods; like every request helper here it is a no-op before
     * initPresenter.
     */
    private void finishRefresh() {
        if (presenter!=null) {
            presenter.loadRecommendGoods();
        }
    }

    public void stopRequest() {
        if (presenter != null) {
            // Requests the banner ads, answered in onStartPageAdsResult.
            presenter.loadAds();
        }
    }

    /**
     * 开启页面请求
     */
    public void cancelRequests() {
        // Requests the category list, answered in onMallTypesResult.
        if (presenter != null) {
            presenter.loadMallTypes();
        }
    }

    /**
     * 请求网络数据
     */
    private void requestMallData() {
        // A non-blank stored login token counts as logged in, and only then is credit queried.
        // Logged-out users get hasCredit false at once, while a failed credit call leaves
        // hasCredit unchanged.
        String loginAccessToken = AppSpState.getInstance().getLoginAccessToken();
        if (StringUtils.isNotBlank(loginAccessToken)) {
            // 查询信用额度
            if (presenter != null) {
                presenter.loadOverdueCredit();
            }
        } else {
            // 未登录
            setHasCredit(false);
        }
    }

    /**
     * 信用分
     *
     * @param value value
     */
    private void setCredit(UserOverdueCreditBean value) {
        getCredit().setValue(value);
    }

    public MutableLiveData<UserOverdueCreditBean> getCredit() {
        return credit;
    }

    public MutableLiveData<Boolean> getGoodsEmpty() {
        return goodsEmpty;
    }

    /**
     * 改变空视图的状态
     *
     * @param isShow is
     */
    private void setGoodsEmpty(boolean isShow) {
        getGoodsEmpty().setValue(isShow);
    }

    /**
     * 改变最近营业商家的状态
     *
     * @param isShow is
     */
    private void setRecShopEmpty(boolean isShow) {
        getRecShopEmpty().setValue(isShow);
    }


    /**
     * 改变广告的空视图状态
     *
     * @param isShow is
     */
    private void setAdListEmpty(boolean isShow) {
        getAdListEmpty().setValue(isShow);
    }

    /**
     * 最近营业商家
     */
    public MutableLiveData<Boolean> getRecShopEmpty() {
        return recShopEmpty;
    }

    /**
     * 广告的空视图状态
     * @return bool
     */
    public MutableLiveData<Boolean> getAdListEmpty() {
        return adListEmpty;
    }

    /**
     * 骨架图控件的状态
     *
     * @return bool
     */
    public MutableLiveData<Boolean> getLoadFinished() {
        return loadFinished;
    }

    /**
     * 骨架图控件的状态
     * @param value bool
     */
    private void setLoadFinished(boolean value) {
        getLoadFinished().setValue(value);
    }

    /**
     * 广告列表
     *
     * @return 广告列表
     */
    public MutableLiveData<List<StartPageAdBean>> getAdList() {
        return adList;
    }

    /**
     * 广告列表
     *
     * @param value 广告列表
     */
    private void setAdList(List<StartPageAdBean> value) {
        getAdList().setValue(value);
    }

    /**
     * 是否有信用分
     * @return bool
     */
    public MutableLiveData<Boolean> getHasCredit() {
        return hasCredit;
    }

    /**
     * 是否有信用分
     * @param value bool
     */
    private void setHasCredit(boolean value) {
        getHasCredit().setValue(value);
    }

    @Override
    public void onTypeSelected(final int position, MallTypeBean typeBean) {
        if (typeBean != null) {
            Integer classShopId = typeBean.getCommodityClassifyId();
            // A category without an id is ignored, so tapping it neither resets paging nor sends a
            // request.
            if (classShopId != null) {
                // 切换分类清空分页
                pageIndex = 1;
                // 更新分类
                DataSourceConstant.mCommodityClassShopId = classShopId;
                // 发起请求
                requestGoods(pageIndex, pageSize, classShopId, true);
            }
        }
    }

    /**
     * 改变商城保存的分类信息
     *
     * @param classShopId id
     */
    private void setCommodityClassShopId(int classShopId) {
        // 更新分类
        DataSourceConstant.mCommodityClassShopId = classShopId;
        // 切换分类清空分页
        pageIndex = 1;
    }

    public void initGoodsRecycler(RecyclerView recyclerView, Context context) {
        // Two-column grid that scrolls only vertically.
        final GridLayoutManager manager = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        manager.setOrientation(RecyclerView.VERTICAL);
        // onMallShopResult writes into this adapter, so this method must run before any goods
        // result arrives.
        goodAdapter = new MallGoodItemAdapter(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(goodAdapter);
    }

    /**
     * 创建presenter
     */
    public void initPresenter() {
        // Requests made before this are silently dropped, because each helper checks the presenter
        // for null.
        this.presenter = new MallHomePresenter(this);
    }

    /**
     * 刷新
     *
     * @param showHud
     */
    public void reloadData(boolean showHud) {
        // Sends, in order: ads, categories, goods for the current pageIndex and stored category,
        // recommended goods, then credit. Called directly it keeps the current page; onRefresh
        // resets it to 1 first.
        stopRequest();
        cancelRequests();

        requestGoods(pageIndex, pageSize, DataSourceConstant.mCommodityClassShopId, showHud);
        finishRefresh();
        requestMallData();
    }

    /**
     * 获取分类列表
     */

    @Override
    public void onMallTypesResult(@Nullable BaseArrayResponse<MallTypeBean> response) {
        // The skeleton is dismissed as soon as either categories or goods answer, even on failure.
        setLoadFinished(true);

        if (response != null && response.getResult()) {
            List<MallTypeBean> typeList = response.getData();

            if (typeList.size() > 0) {
                for (int i = 0; i < typeList.size(); i++) {
                    MallTypeBean mallTypeBean = typeList.get(i);
                    if (mallTypeBean != null) {
                        Integer shopId = mallTypeBean.getCommodityClassifyId();
                        // Integer compared with an int unboxes, so ids compare by value; only the
                        // types whose id equals the stored category are marked selected, and with
                        // no match none is.
                        if (shopId != null && shopId == DataSourceConstant.mCommodityClassShopId) {
                            mallTypeBean.setSelectType(true);
                        } else {
                            mallTypeBean.setSelectType(false);
                        }
                    }
                }
                // shopTypeAdapter is created in initShopTypeRecycler, which must run before this
                // result arrives.
                shopTypeAdapter.setTypes(typeList);
            }
        }
    }

    /**
     * 获取商品列表
     *
     * @param response
     */
    @Override
    public void onMallShopResult(@Nullable BaseNetResponse<BaseMallShopBean> response) {
        setLoadFinished(true);

        if (response != null && response.getResult()) {
            BaseMallShopBean baseMallShopBean = response.getData();
            if (baseMallShopBean != null) {
                List<MallGoodBean> data = baseMallShopBean.getData();
                if (data != null) {

                    // refresh
                    if (pageIndex == 1) {
                        // On page 1 an empty list clears the adapter and shows the placeholder, so
                        // a category with no goods does not keep the previous category's items.
                        int size = data.size();
                        if (size > 0) {
                            setGoodsEmpty(false);
                            // 更新
                            goodAdapter.setGoods(data);
                        } else {
                            // size没有值
                            // 显示空白
                            setGoodsEmpty(true);
                            goodAdapter.clear();
                        }
                    } else {
                        // load more
                        int size = data.size();
                        // An empty later page changes nothing and keeps pageIndex advanced; on
                        // these pages goodsEmpty can only turn false.
                        if (size > 0) {
                            setGoodsEmpty(false);
                            goodAdapter.addGoods(data);
                        }
                    }
                } else {
                    // data为空
                    if (pageIndex == 1) {
                        // 显示空白占位图
                        setGoodsEmpty(true);
                        goodAdapter.clear();
                    }
                }
            }
        } else if (pageIndex > 1) {
            // A failed load-more goes back to the previous page so the same page is asked for again.
            pageIndex--;
        }
    }

    /**
     * 更新最近营业数
     *
     * @param response
     */
    @Override
    public void onMallShopsLoaded(@Nullable BaseNetResponse<BaseMallShopBean> response) {
        // A failed response or null data leaves the shop strip and its flag as they were.
        if (response != null && response.getResult()) {
            BaseMallShopBean baseMallShopBean = response.getData();

            if (baseMallShopBean != null) {

                List<MallGoodBean> list = baseMallShopBean.getData();
                if (list != null && list.size() > 0) {
                    setRecShopEmpty(true);
                    nowRecShopAdapter.setGoods(list);
                } else {
                    setRecShopEmpty(false);
                }
            }
        }
    }

    public void initNowRecRecycler(RecyclerView recyclerView, Context context) {
        // Single horizontal row with vertical scrolling turned off.
        final LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        nowRecShopAdapter = new MallNowRecShopAdapter(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(nowRecShopAdapter);
    }

    public void initRefreshLayout(SmartRefreshLayout refreshLayout) {
        // Refresh and load-more listeners are set separately. Auto load-more is off, so the next
        // page is requested only by an explicit pull-up, not on reaching the end of the list.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 makes the goods callback replace the list instead of appending.
        pageIndex = 1;
        reloadData(false);
    }

    public void handleViewTypeEvent(RxBusBean messageEvent) {
        if (messageEvent == null) {
            return;
        }

        String code = messageEvent.getMsgCode();
        if (StringUtils.isBlank(code)) {
            return;
        }

        // Only this event code is handled. It changes the stored category and resets paging but
        // sends no request, so the new category appears on the next reloadData.
        if (StringUtils.equals(code, "event_cut_tab_mall_view_type")) {
            // 切换商城的分类
            Integer viewType = messageEvent.getMsgIntType();
            if (viewType != null) {
                setCommodityClassShopId(viewType);
            }
        }
    }

    public void initShopTypeRecycler(RecyclerView recyclerView, Context context) {

        final LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shopTypeAdapter = new MallShopTypeAdapter(context);
        // Category taps come back to onTypeSelected, which requests page 1 of the tapped category.
        shopTypeAdapter.setListener(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(shopTypeAdapter);

    }

    @Override
    public void onStartPageAdsResult(@Nullable BaseArrayResponse<StartPageAdBean> response) {
        // Skipped responses keep the current ads and their empty flag.
        if (response!=null && response.getResult()) {

            List<StartPageAdBean> list = response.getData();
            int size = list.size();

            if (size > 0) {
                setAdListEmpty(false);
                setAdList(list);
            } else {
                setAdListEmpty(true);
            }
        }
    }

    /**
     * 用户信用额度
     *
     * @param response 返回值
     */
    @Override
    public void onOverdueCreditResult(@Nullable BaseNetResponse<UserOverdueCreditBean> response) {
        if (response!=null && response.getResult()) {
            UserOverdueCreditBean creditBean = response.getData();
            if (creditBean!=null) {
                setCredit(creditBean);
                setHasCredit(true);
            }
        }
    }

    /**
     * 请求商品列表
     */
    private void requestGoods(int pageIndex, int pageSize, int commodity_class_shop_id, boolean showLoading) {
        // The parameters shadow the fields of the same names, so each caller passes the page and
        // size explicitly.
        if (presenter != null) {
            presenter.loadGoods(pageIndex, pageSize, commodity_class_shop_id, showLoading);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with pageIndex 2 this requests page 3 of the stored category with showLoading
        // false; a failed reply brings pageIndex back to 2.
        pageIndex = pageIndex + 1;
        requestGoods(pageIndex, pageSize, DataSourceConstant.mCommodityClassShopId, false);
    }

}
