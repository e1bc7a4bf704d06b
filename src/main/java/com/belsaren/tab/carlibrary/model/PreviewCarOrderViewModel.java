/*
 * Builds the order-preview screen from a car selection stored as JSON in AppSpState. The stored
 * value parses into entries, each holding a select type and its own JSON content. Each find method
 * reparses it and returns the first entry whose type matches a string resource. The refresh
 * methods publish series, style and color through LiveData, and openOrderWeb turns the selection
 * into an order URL. sendOrderCode requests page ads, which arrive in onStartAdsLoaded; both
 * adapters must be created by their init methods first.
 */
package com.belsaren.tab.carlibrary.model;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.base.WebUrlProvider;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.car.CarModelColorBean;
import com.belsaren.bean.car.CarModelStyleBean;
import com.belsaren.bean.car.CarOptionalTypeSelectBean;
import com.belsaren.bean.car.CarSelectOrderBean;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.bean.web.WebViewBean;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.adapter.PreviewCarOrderAdAdapter;
import com.belsaren.tab.carlibrary.adapter.PreviewCarOrderDeployAdapter;
import com.belsaren.tab.carlibrary.presenter.StartAdPresenter;

import listeners.StartAdView;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import analytics2.BuyCarAnalytics;

/**
 * 预览车辆订单数据处理类
 */
public class PreviewCarOrderViewModel extends BaseViewModel implements StartAdView {

    /**
     * 车辆系列
     */
    private MutableLiveData<CarSeriesBean> seriesLiveData = new MutableLiveData<>();

    /**
     * 车辆款式
     */
    private MutableLiveData<CarModelStyleBean> styleLiveData = new MutableLiveData<>();

    /**
     * 车辆颜色
     */
    private MutableLiveData<CarModelColorBean> colorLiveData = new MutableLiveData<>();

    /**
     * 定制车订单广告适配器
     */
    private PreviewCarOrderAdAdapter orderAdAdapter;

    /**
     * 定制车选项适配器
     */
    private PreviewCarOrderDeployAdapter deployAdapter;

    /**
     * 是否有广告
     */
    private MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    /**
     * 定制车订单广告数据处理类
     */
    private final StartAdPresenter orderPresenter;

    /**
     * The presenter receives this instance, which implements StartAdView, the interface
     * onStartAdsLoaded overrides.
     */
    public PreviewCarOrderViewModel(DataManager dataManager, CompositeDisposable disposable) {
        super(dataManager, disposable);
        orderPresenter = new StartAdPresenter(this);
    }

    /**
     * Publishes only when a style entry is found, so a missing selection keeps the previous value.
     */
    public void refreshStyle() {
        CarModelStyleBean styleBean = findStyleBean();
        if (styleBean != null) {
            setStyleValue(styleBean);
        }
    }

    /**
     * findOptionalTypes returns an empty list rather than null when no optional entry is stored.
     * deployAdapter must already exist from initDeployList.
     */
    public void applyOptionalTypes() {
        List<CarOptionalTypeSelectBean> optionalTypes = findOptionalTypes();
        deployAdapter.setOptionalList(optionalTypes);
    }

    /**
     * Publishes only when a series entry is found; otherwise the previous value stays.
     */
    public void refreshSeries() {
        CarSeriesBean seriesBean = findSeriesBean();
        if (seriesBean != null) {
            setSeriesValue(seriesBean);
        }
    }

    public MutableLiveData<CarModelColorBean> getColorLiveData() {
        return colorLiveData;
    }

    public MutableLiveData<CarModelStyleBean> getStyleLiveData() {
        return styleLiveData;
    }

    public MutableLiveData<CarSeriesBean> getSeriesLiveData() {
        return seriesLiveData;
    }

    /**
     * 获取是否有广告
     */
    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public void initDeployList(RecyclerView recyclerView, Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        deployAdapter = new PreviewCarOrderDeployAdapter(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(deployAdapter);
    }

    public void initOrderAdList(RecyclerView recyclerView, Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        orderAdAdapter = new PreviewCarOrderAdAdapter(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(orderAdAdapter);
    }

    /**
     * Stored in loadingLiveData, which observers read as whether ads exist.
     */
    public void setHasAds(boolean hasAds) {
        loadingLiveData.setValue(hasAds);
    }

    /**
     * Parses the stored selection four times: twice for tracking, once for options and once for
     * color.
     */
    public void openOrderWeb() {
        // 记录选车
        recordCarSelection();

        List<CarOptionalTypeSelectBean> typeSelectBeans = findOptionalTypes();
        String combinedIds = "";
        if (typeSelectBeans != null) {
            // Joins project ids with underscores: ids 3, 7 and 12 give "3_7_12", an empty list
            // gives "", and null entries are skipped.
            for (int i = 0; i < typeSelectBeans.size(); i++) {
                CarOptionalTypeSelectBean optionalTypeSelectBean = typeSelectBeans.get(i);
                if (optionalTypeSelectBean != null) {
                    int projectId = optionalTypeSelectBean.getCustomizeProjectId();
                    String strId = String.valueOf(projectId);
                    if (StringUtils.isNotBlank(strId)) {
                        if (combinedIds.isEmpty()) {
                            combinedIds = combinedIds.concat(strId);
                        } else {
                            String builderId = "_".concat(strId);
                            combinedIds = combinedIds.concat(builderId);
                        }
                    }
                }
            }
        }

        // Stays 0 when no color entry is stored, so the URL still receives a color value.
        int colorId = 0;
        CarModelColorBean colorBean = findColorBean();
        if (colorBean != null) {
            colorId = colorBean.getShopCarStyleInfoId();
        }

        String orderUrl = WebUrlProvider.getCarOrderUrl(combinedIds, String.valueOf(colorId));

        WebViewBean webViewBean = new WebViewBean();
        webViewBean.setUrl(orderUrl);
        AppRouteNavigator.openBaseWebView(webViewBean);
    }

    /**
     * A null or empty list only clears the flag, and the adapter keeps whatever it showed.
     * orderAdAdapter must exist from initOrderAdList.
     */
    @Override
    public void onStartAdsLoaded(List<StartPageAdBean> mLoadingAdsBeanList) {
        if (mLoadingAdsBeanList != null && mLoadingAdsBeanList.size() > 0) {
            setHasAds(true);
            orderAdAdapter.setAdList(mLoadingAdsBeanList);
        } else {
            setHasAds(false);
        }
    }

    /**
     * Returns the first entry matching the series code resource with non-blank content. A matching
     * entry with blank content is skipped and the search continues; no match gives null.
     */
    private CarSeriesBean findSeriesBean() {
        List<CarSelectOrderBean> mList = loadSelectOrders();
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                CarSelectOrderBean selectOrderBean = mList.get(i);
                if (selectOrderBean != null) {
                    String typeCode = selectOrderBean.getSelectType();
                    if (StringUtils.isNotBlank(typeCode) && StringUtils.equals(typeCode, getString2(R.string.item_tab_select_car_series_code))) {
                        String strJson = selectOrderBean.getContent();
                        if (StringUtils.isNotBlank(strJson)) {
                            return new Gson().fromJson(strJson, CarSeriesBean.class);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same search as findSeriesBean, keyed on the model code resource.
     */
    private CarModelStyleBean findStyleBean() {
        List<CarSelectOrderBean> mList = loadSelectOrders();
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                CarSelectOrderBean selectOrderBean = mList.get(i);
                if (selectOrderBean != null) {
                    String typeCode = selectOrderBean.getSelectType();
                    if (StringUtils.isNotBlank(typeCode) && StringUtils.equals(typeCode, getString2(R.string.item_tab_select_car_model_code))) {
                        String strJson = selectOrderBean.getContent();
                        if (StringUtils.isNotBlank(strJson)) {
                            return new Gson().fromJson(strJson, CarModelStyleBean.class);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same search, keyed on the color code resource; openOrderWeb falls back to color id 0 when
     * this returns null.
     */
    private CarModelColorBean findColorBean() {
        List<CarSelectOrderBean> mList = loadSelectOrders();
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                CarSelectOrderBean selectOrderBean = mList.get(i);
                if (selectOrderBean != null) {
                    String typeCode = selectOrderBean.getSelectType();
                    if (StringUtils.isNotBlank(typeCode) && StringUtils.equals(typeCode, getString2(R.string.item_tab_select_car_color_code))) {
                        String strJson = selectOrderBean.getContent();
                        if (StringUtils.isNotBlank(strJson)) {
                            return new Gson().fromJson(strJson, CarModelColorBean.class);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * The TypeToken keeps the element type, so Gson builds CarSelectOrderBean items. A blank
     * stored value gives null, which every caller checks.
     */
    private List<CarSelectOrderBean> loadSelectOrders() {
        String strSelectSpec = AppSpState.getInstance().getCarOrderSelectConfig();
        if (StringUtils.isNotBlank(strSelectSpec)) {
            Type type = new TypeToken<List<CarSelectOrderBean>>() {
            }.getType();
            return new Gson().fromJson(strSelectSpec, type);
        }
        return null;
    }

    /**
     * Unlike the other finders, falls back to an empty list instead of null when no entry matches.
     */
    private List<CarOptionalTypeSelectBean> findOptionalTypes() {
        List<CarSelectOrderBean> mList = loadSelectOrders();
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                CarSelectOrderBean selectOrderBean = mList.get(i);
                String typeCode = selectOrderBean != null ? selectOrderBean.getSelectType() : null;
                if (StringUtils.isNotBlank(typeCode) && StringUtils.equals(typeCode, getString2(R.string.item_tab_select_car_optional_code))) {
                    String strJson = selectOrderBean.getContent();
                    if (StringUtils.isNotBlank(strJson)) {
                        Type type = new TypeToken<List<CarOptionalTypeSelectBean>>() {
                        }.getType();
                        return new Gson().fromJson(strJson, type);
                    }
                }
            }
        }
        return new ArrayList<>();
    }

    private void setColorValue(CarModelColorBean colorBean) {
        colorLiveData.setValue(colorBean);
    }

    private void setStyleValue(CarModelStyleBean styleBean) {
        styleLiveData.setValue(styleBean);
    }

    private void setSeriesValue(CarSeriesBean seriesBean) {
        seriesLiveData.setValue(seriesBean);
    }

    /**
     * Maps page 1, 2 and 4 to codes 16, 17 and 18; any other page, such as 3, sends 0.
     */
    public void sendOrderCode(int adPage) {
        int orderCode = 0;
        if (adPage == 1) {
            orderCode = 16;
        } else if (adPage == 2) {
            orderCode = 17;
        } else if (adPage == 4) {
            orderCode = 18;
        }
        orderPresenter.loadStartAds(orderCode);
    }

    /**
     * Publishes only when a color entry is found; otherwise the previous value stays.
     */
    public void refreshColor() {
        CarModelColorBean colorBean = findColorBean();
        if (colorBean != null) {
            setColorValue(colorBean);
        }
    }

    /**
     * Tracks the click only when both series and style entries exist and both names are non-blank.
     */
    private void recordCarSelection() {
        CarSeriesBean seriesBean = findSeriesBean();
        CarModelStyleBean modelStyleBean = findStyleBean();
        if (seriesBean != null && modelStyleBean != null) {
            String seriesName = seriesBean.getCarTypeName();
            String modelName = modelStyleBean.getCarStyleName();
            if (StringUtils.isNotBlank(seriesName)) {
                if (StringUtils.isNotBlank(modelName)) {
                    BuyCarAnalytics.getInstance().trackOrderNowClick(seriesName, modelName);
                }
            }
        }
    }

}
