/*
 * Drives the color step of the order flow. It reads the selected series and model style from the
 * order config in AppSpState and loads model data for that series through CarModelPresenter. When
 * the data returns through onModelLoaded, it takes the color list of the stored style, marks the
 * first color, and publishes it through LiveData. setupColorList must run before any result
 * arrives, because onModelLoaded writes to the adapter. Color taps only update the LiveData and do
 * not write to the stored config.
 */
package com.belsaren.tab.carlibrary.model;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.car.CarModelBean;
import com.belsaren.bean.car.CarModelColorBean;
import com.belsaren.bean.car.CarModelStyleBean;
import com.belsaren.bean.car.CarSelectOrderBean;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.adapter.CarSelectColorAdapter;
import com.belsaren.tab.carlibrary.beans.OrderTabTitleBean;
import com.belsaren.tab.carlibrary.presenter.CarModelPresenter;

import listeners.CarModelView;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CarSelectColorViewModel extends BaseViewModel implements CarSelectColorAdapter.OnColorSelectListener, CarModelView {
    private CarSelectColorAdapter colorAdapter;
    /**
     * Holds the current color, set both by the automatic first-color choice and by taps.
     */
    private MutableLiveData<CarModelColorBean> colorMutableLiveData = new MutableLiveData<>();
    private OrderTabTitleBean tabTitle;
    /**
     * Built with this object as its view, so loaded data comes back through onModelLoaded.
     */
    private final CarModelPresenter modelPresenter = new CarModelPresenter(this);

    public CarSelectColorViewModel(DataManager mDataManager, CompositeDisposable compositeDisposable) {
        super(mDataManager, compositeDisposable);
    }

    public MutableLiveData<CarModelColorBean> getColorLiveData() {
        return colorMutableLiveData;
    }

    public void setupColorList(RecyclerView configRecyclerView, Context context) {
        LinearLayoutManager colorLinearLayoutManager = new LinearLayoutManager(context);
        colorLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.colorAdapter = new CarSelectColorAdapter(context);
        this.colorAdapter.setListener(this);
        configRecyclerView.setAdapter(colorAdapter);
        configRecyclerView.setLayoutManager(colorLinearLayoutManager);
    }

    public void selectColor(CarModelColorBean colorBean) {
        colorMutableLiveData.setValue(colorBean);
    }

    public void setTabTitle(OrderTabTitleBean tabTitle) {
        this.tabTitle = tabTitle;
    }

    /**********************listener*****************/
    @Override
    public void onColorSelected(int position, CarModelColorBean carModelColorBean) {
        if (carModelColorBean != null) {
            selectColor(carModelColorBean);
        }
    }

    /**
     * Parses the stored selection list and returns the first series entry that has non-blank
     * content. It returns null when nothing is stored or no series entry exists.
     */
    public CarSeriesBean getSelectedSeries() {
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

    /**
     * Nothing is requested when no series is stored or its type id is null.
     */
    public void requestModels() {
        CarSeriesBean carSeriesBean = getSelectedSeries();
        if (carSeriesBean != null) {
            Integer carTypeId = carSeriesBean.getCarTypeId();
            if (carTypeId != null) {
                modelPresenter.loadCarModel(carTypeId);
            }
        }
    }

    @Override
    public void onModelLoaded(CarModelBean modelBean) {
        if (modelBean != null) {
            List<CarModelColorBean> carModelColorBeans = findSelectStyleColors(modelBean);
            if (carModelColorBeans != null) {
                for (int i = 0; i < carModelColorBeans.size(); i++) {
                    CarModelColorBean colorBean = carModelColorBeans.get(i);
                    if (colorBean != null) {
                        // Only the first color is marked and published, so after a load with a
                        // non-empty list, the LiveData holds that color.
                        if (i == 0) {
                            //第一个选中的
                            colorBean.setCustomizeSelectType(true);
                            selectColor(colorBean);
                        } else {
                            colorBean.setCustomizeSelectType(false);
                        }
                    }
                }
                // Needs the adapter from setupColorList. When the stored style is not found, the
                // adapter is not updated.
                colorAdapter.setColors(carModelColorBeans);
            }
        }
    }

    private List<CarModelColorBean> findSelectStyleColors(CarModelBean modelBean) {
        if (modelBean != null) {
            CarModelStyleBean selectStyleBean = findSelectStyle();
            //不为空的将选择的id找出来
            int selectStyleId = 0;
            if (selectStyleBean != null) {
                selectStyleId = selectStyleBean.getCarStyleId();
            }

            List<CarModelStyleBean> carModelStyleBeanList = modelBean.getCarStyleList();
            if (carModelStyleBeanList != null) {
                //如果该Id在集合中，则说明该Id被所选中
                int selectStyleIndex = -1;
                for (int j = 0; j < carModelStyleBeanList.size(); j++) {
                    CarModelStyleBean carModelStyleBean = carModelStyleBeanList.get(j);
                    if (carModelStyleBean != null) {
                        // The loop keeps the last style whose id matches.
                        if (selectStyleId == carModelStyleBean.getCarStyleId()) {
                            selectStyleIndex = j;
                        }
                    }
                }

                if (selectStyleIndex != -1) {
                    CarModelStyleBean selectCarModelStyleBean = carModelStyleBeanList.get(selectStyleIndex);
                    return selectCarModelStyleBean.getColorInfos();
                }
            }

        }
        return null;
    }

    /**
     * Returns the first model entry with non-blank content, parsed as a style bean, or null.
     */
    private CarModelStyleBean findSelectStyle() {
        //读取已经选择的内容
        String readSelectConfig = AppSpState.getInstance().getCarOrderSelectConfig();
        if (StringUtils.isNotBlank(readSelectConfig)) {
            Type type = new TypeToken<List<CarSelectOrderBean>>() {
            }.getType();
            List<CarSelectOrderBean> carSelectOrderBeans = new Gson().fromJson(readSelectConfig, type);
            if (carSelectOrderBeans != null) {
                for (int i = 0; i < carSelectOrderBeans.size(); i++) {
                    CarSelectOrderBean itemOrder = carSelectOrderBeans.get(i);
                    if (itemOrder != null) {
                        String selectType = itemOrder.getSelectType();
                        if (StringUtils.isNotBlank(selectType)) {
                            if (StringUtils.equals(selectType, getString2(R.string.item_tab_select_car_model_code))) {
                                String selectJson = itemOrder.getContent();
                                if (StringUtils.isNotBlank(selectJson)) {
                                    return new Gson().fromJson(selectJson, CarModelStyleBean.class);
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
