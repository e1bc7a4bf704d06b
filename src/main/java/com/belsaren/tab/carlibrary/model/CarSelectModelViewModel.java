/*
 * Drives the model-style step of the order flow. loadSeries reads the chosen series from the order
 * config in AppSpState and asks CarModelDetailPresenter for its model data. onModelLoaded copies
 * the parent type's name and icon onto each style before handing the list to the adapter. A tap
 * sends the chosen style as JSON, together with the tab code, to the OnCarSelectListener.
 * setupModelList must run before a result arrives, and setListener and setTabTitle must run before
 * a tap, or the tap is dropped.
 */
package com.belsaren.tab.carlibrary.model;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.car.CarModelBean;
import com.belsaren.bean.car.CarModelStyleBean;
import com.belsaren.bean.car.CarSelectOrderBean;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.adapter.CarSelectModelAdapter;
import com.belsaren.tab.carlibrary.beans.OrderTabTitleBean;
import com.belsaren.tab.carlibrary.presenter.CarModelDetailPresenter;

import listeners.CarModelDetailView;
import listeners.OnCarSelectListener;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CarSelectModelViewModel extends BaseViewModel implements CarModelDetailView, CarSelectModelAdapter.OnModelSelectListener {
    private CarSelectModelAdapter accessoriesAdapter;
    private OnCarSelectListener listener;
    private OrderTabTitleBean tabTitle;
    /**
     * Caches the series found by the last loadSeries call.
     */
    private CarSeriesBean series;

    /**
     * Built with this object as its view, so loaded data returns through onModelLoaded.
     */
    private final CarModelDetailPresenter modelPresenter = new CarModelDetailPresenter(this);

    public CarSelectModelViewModel(DataManager mDataManager, CompositeDisposable compositeDisposable) {
        super(mDataManager, compositeDisposable);
    }

    /**
     * 设置点选模型的选项
     */
    public void setupModelList(RecyclerView configRecyclerView, Context context) {
        LinearLayoutManager colorLinearLayoutManager = new LinearLayoutManager(context);
        colorLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        accessoriesAdapter = new CarSelectModelAdapter(context);
        accessoriesAdapter.setListener(this);
        configRecyclerView.setLayoutManager(colorLinearLayoutManager);
        configRecyclerView.setAdapter(accessoriesAdapter);
    }

    public void setListener(OnCarSelectListener listener) {
        this.listener = listener;
    }

    public void setTabTitle(OrderTabTitleBean tabTitle) {
        this.tabTitle = tabTitle;
    }

    @Override
    public void onModelSelected(int position, CarModelStyleBean carModelBean) {
        if (carModelBean != null) {
            if (listener != null) {
                if (tabTitle != null) {
                    // The tab code names the selection type, and the style bean is stored as JSON.
                    // The listener uses both to save the choice and advance.
                    listener.onOptionSelected(tabTitle.getNameCode(), new Gson().toJson(carModelBean));
                }
            }
        }
    }

    @Override
    public void onModelLoaded(CarModelBean modelBean) {
        if (modelBean != null) {
            List<CarModelStyleBean> carStyleListBeanList = modelBean.getCarStyleList();
            if (carStyleListBeanList != null) {
                for (int i = 0; i < carStyleListBeanList.size(); i++) {
                    CarModelStyleBean carModelBean = carStyleListBeanList.get(i);

                    // Every style element is dereferenced without a null check. The copied type
                    // name is later shown alongside each style.
                    carModelBean.setCustomizeCarTypeName(modelBean.getCarTypeName());
                    carModelBean.setCustomizeCarTypeIcon(modelBean.getIcon());
                }
            }
            // Needs the adapter from setupModelList, and passes the list on even when it is null.
            accessoriesAdapter.setModels(carStyleListBeanList);
        }
    }

    /**
     * No request is made when no series is stored or its type id is null.
     */
    public void loadSeries() {
        series = findSelectSeriesContent();
        if (series != null) {
            Integer carTypeId = series.getCarTypeId();
            if (carTypeId != null) {
                modelPresenter.loadCarModel(carTypeId);
            }
        }
    }

    /**
     * 获取已选择的车系
     */
    public CarSeriesBean findSelectSeriesContent() {
        // Returns the first series entry with non-blank content from the stored selection list, or
        // null when there is none.
        String readSelectConfig = AppSpState.getInstance().getCarOrderSelectConfig();
        if (StringUtils.isNotBlank(readSelectConfig)) {
            //选择车系
            Type type = new TypeToken<List<CarSelectOrderBean>>() {
            }.getType();
            List<CarSelectOrderBean> carSelectOrderBeans = new Gson().fromJson(readSelectConfig, type);
            if (carSelectOrderBeans != null) {
                for (int i = 0; i < carSelectOrderBeans.size(); i++) {
                    CarSelectOrderBean itemOrder = carSelectOrderBeans.get(i);
                    if (itemOrder != null) {
                        String selectType = itemOrder.getSelectType();
                        if (StringUtils.isNotBlank(selectType)) {
                            if (StringUtils.equals(selectType, getString2(R.string.item_tab_select_car_series_code))) {
                                String selectJson = itemOrder.getContent();
                                if (StringUtils.isNotBlank(selectJson)) {
                                    return new Gson().fromJson(selectJson, CarSeriesBean.class);
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
}
