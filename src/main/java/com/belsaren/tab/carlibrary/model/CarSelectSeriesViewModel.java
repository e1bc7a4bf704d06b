/*
 * Backs the car series step. loadSeries asks the presenter for the series, and onSeriesLoaded
 * first reports any series whose id matches the id preset in the tab title bean, then hands the
 * list to the adapter. Both a matching preset and a user click go through saveSeries, which passes
 * the tab's name code and the series as JSON to the registered OnCarSelectListener. The preset id
 * is cleared after its first match, so later reloads do not report it again.
 */
package com.belsaren.tab.carlibrary.model;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.tab.carlibrary.adapter.CarSelectSeriesAdapter;
import com.belsaren.tab.carlibrary.beans.OrderTabTitleBean;
import com.belsaren.tab.carlibrary.presenter.CarSeriesPresenter;

import listeners.OnCarSelectListener;
import listeners.CarSeriesView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class CarSelectSeriesViewModel extends BaseViewModel implements CarSeriesView, CarSelectSeriesAdapter.OnSeriesClickListener {
    private CarSelectSeriesAdapter seriesAdapter;
    private final CarSeriesPresenter seriesPresenter = new CarSeriesPresenter(this);
    private OnCarSelectListener seriesCallback;
    private OrderTabTitleBean tabTitleBean;

    public CarSelectSeriesViewModel(DataManager dataManager, CompositeDisposable disposable) {
        super(dataManager, disposable);
    }

    public void initRecycler(RecyclerView recyclerView, Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        seriesAdapter = new CarSelectSeriesAdapter(context);
        seriesAdapter.setSeriesClickListener(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(seriesAdapter);
    }

    public void setSeriesCallback(OnCarSelectListener callback) {
        this.seriesCallback = callback;
    }

    public void setTabTitle(OrderTabTitleBean tabTitleBean) {
        this.tabTitleBean = tabTitleBean;
    }

    @Override
    public void onSeriesLoaded(List<CarSeriesBean> carSeries) {
        // Runs before the adapter update. A match calls seriesCallback through saveSeries, which
        // does not check it for null, so setSeriesCallback must be called before series load.
        selectMatchingSeries(carSeries);
        seriesAdapter.setSeries(carSeries);
    }

    private void selectMatchingSeries(List<CarSeriesBean> carSeries) {
        if (carSeries == null || tabTitleBean == null) {
            return;
        }
        Integer selectId = tabTitleBean.getSelectCarTypeId();
        Integer apiId = null;
        for (int i = 0; i < carSeries.size(); i++) {
            CarSeriesBean seriesBean = carSeries.get(i);
            apiId = seriesBean.getCarTypeId();
            // A series or a preset without an id is skipped, and the loop stops at the first
            // match.
            if (apiId == null || selectId == null) {
                continue;
            }
            if (apiId.equals(selectId)) {
                saveSeries(seriesBean);
                tabTitleBean.setSelectCarTypeId(null);
                break;
            }
        }
    }

    @Override
    public void onSeriesClick(CarSeriesBean seriesBean, int i) {
        // Clicks are ignored until a callback and a tab title have both been set.
        if (seriesBean == null || seriesCallback == null || tabTitleBean == null) {
            return;
        }
        saveSeries(seriesBean);
    }

    private void saveSeries(CarSeriesBean seriesBean) {
        if (tabTitleBean == null || seriesBean == null) {
            return;
        }
        // Sends the tab's name code together with the series serialized by Gson.
        seriesCallback.onOptionSelected(tabTitleBean.getNameCode(), new Gson().toJson(seriesBean));
    }

    public void loadSeries () {
        seriesPresenter.loadCarSeries();
    }
}
