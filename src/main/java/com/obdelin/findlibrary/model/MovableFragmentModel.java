/*
 * Shows a paged list of activities for a city and lets the user switch city with an address
 * picker. The city name comes from a saved map location or a fixed default, is published through
 * cityNameLive, and is turned into a city code asynchronously before loadMovables asks the
 * presenter for a page; onMovablesLoaded then fills the adapter and sets the loading and empty
 * flags. A location callback, an event-bus message and pull-to-refresh all rerun locateCity, while
 * a picker selection sets the code directly and restarts at page 1. initPicker creates the
 * presenter, so no load happens before it runs.
 */
package com.obdelin.findlibrary.model;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.MovableView;

import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.base.WebUrlProvider;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.Pickers.AddressPicker;
import com.galrato.basemodule.utils.CityCodeResolver;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.basemodule.utils.LocationPermissionHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.adapters.MovableItemAdapter;
import com.obdelin.findlibrary.presenter.MovablePresenter;
import com.belsaren.bean.AddressCodeBean;
import com.belsaren.bean.MapLocationBean;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.CityNameBean;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.movable.MovableBean;
import com.belsaren.bean.movable.MovableItemBean;
import com.belsaren.bean.web.WebViewBean;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MovableFragmentModel extends BaseViewModel implements MovableItemAdapter.ItemClickListener, MovableView, OnRefreshLoadMoreListener, AddressPicker.OnAddressSelectedListener {

    private AddressPicker picker;
    private MovableItemAdapter adapter;
    private final MutableLiveData<Boolean> loadingLive = new MutableLiveData<>();
    private final MutableLiveData<String> cityNameLive = new MutableLiveData<>();
     private final MutableLiveData<Boolean> emptyLive = new MutableLiveData<>();

    /**
     * Null until locateCity resolves a city or a picker selection supplies one; passed with every
     * page request.
     */
    private String cityCode;
    /**
     * Static, so the last picker choice is shared by every instance of this model and restored
     * when the picker is shown again.
     */
    private static int option1;
    private static int option2;
    private final int pageSize = 10;
    private int pageNo = 1;

    private MovablePresenter presenter;


    public MovableFragmentModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    public void loadMovables(boolean canLoading) {
        // presenter is created only in initPicker, so calls made earlier request nothing.
        if (presenter != null) {
            presenter.loadMovableData(cityCode, pageNo, pageSize, canLoading);
        }
    }

    public void setLoadingLive(boolean isSuccess){
        loadingLive.setValue(isSuccess);
    }

    public void setCityName(String cityName) {
        cityNameLive.setValue(cityName);
    }

    public void setEmpty(boolean empty) {
        emptyLive.setValue(empty);
    }

    public void locateCity() {
        MapLocationBean locationBean = AppSpState.getInstance().getAddMapAddress();
        // Used when no saved location exists or its city name is blank.
        String cityName = "南昌市";
        if (locationBean != null) {
            if (StringUtils.isNotBlank(locationBean.getCityName())) {
                cityName = locationBean.getCityName();
            }
        }
        setCityName(cityName);
        // The code lookup is asynchronous; the page is loaded only in its callback, and a null
        // result keeps the previous cityCode.
        CityCodeResolver.getInstance().resolveCityCode(cityName, new CityCodeResolver.CityCodeCallback() {
            @Override
            public void onCityResolved(CityNameBean cityInfo) {
                if (cityInfo != null) {
                    cityCode = cityInfo.getCityCode();
                }
                loadMovables(true);
            }
        });
    }

    @Override
    public void onMovablesLoaded(BaseNetResponse<MovableItemBean> result) {
        // emptyLive is set to true on every response, before any checks.
        setEmpty(true);
        if (result == null) return;
        MovableItemBean data = result.getData();
        if (data == null) return;
        List<MovableBean> beanList = data.getList();
        // Non-empty page: loadingLive becomes false, then page 1 replaces the adapter contents and
        // later pages append.
        if (beanList != null && beanList.size() > 0) {
            setLoadingLive(false);
            if (pageNo == 1) {
                adapter.replaceBeans(beanList);
            } else {
                adapter.addBeans(beanList);
            }
        }else {
            // Empty page 1 sets loadingLive true; an empty later page sets it false and shows a
            // no-more toast, and pageNo stays advanced.
            if (pageNo == 1) {
                setLoadingLive(true);
            }else{
                setLoadingLive(false);
                ToastUtils.showShort(getString2(R.string.item_toast_no_more_message));
            }
        }
    }

    public MutableLiveData<Boolean> getLoadingLive() {
        return loadingLive;
    }

    public MutableLiveData<String> getCityNameLive() {
        return cityNameLive;
    }

    @Override
    public void onItemClick(MovableBean bean, int position) {
        if (bean != null) {
            // The activity id is turned into a detail URL, opened in a web view whose title is the
            // activity name.
            String url = WebUrlProvider.getActivityDetailUrl(String.valueOf(bean.getActivityId()));
            WebViewBean webViewBean = new WebViewBean();
            webViewBean.setUrl(url);
            webViewBean.setToTitle(true);
            webViewBean.setTitleName(bean.getActivityName());
            AppRouteNavigator.openWebViewWithTitle(webViewBean);
        }
    }

    public void finishRefreshing(SmartRefreshLayout refreshLayout) {
        // Each finish call is made only when that state is active.
        if (refreshLayout.isRefreshing())
        refreshLayout.finishRefresh();
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    public void bindRefresh(SmartRefreshLayout refreshLayout) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    public void initList(RecyclerView meetingBar, Activity activity) {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        adapter = new MovableItemAdapter(activity);
        meetingBar.setLayoutManager(manager);
        meetingBar.setAdapter(adapter);
        adapter.setListener(this);
    }

    public void onRxBus(RxBusBean bean) {
        if (bean != null) {
            String code = bean.getMsgCode();
            if (StringUtils.isNotBlank(code)) {
                // Only this message code triggers a new city lookup; other codes are ignored.
                if (StringUtils.equals(code, "event_get_positioning_successfully")) {
                    locateCity();
                }
            }
        }
    }

    public void registerLocationBus() {
        // The callback goes in before checkLocationPermission runs, so any result that check
        // reports reaches onLocationChanged.
        LocationPermissionHelper.getInstance().setCallback(this::onLocationChanged);
        LocationPermissionHelper.getInstance().checkLocationPermission();
    }

    /**
     * The error code is ignored; every callback re-reads the saved location through locateCity.
     */
    private void onLocationChanged(int errCode) {
        locateCity();
    }

    public void initPicker(Context context) {
        // Besides the picker, this creates the presenter, so it must run before any load.
        presenter = new MovablePresenter(this);
        picker = new AddressPicker();
        picker.setListener(this);
        picker.init(context);
    }

    public void showPicker() {
        // Reopens the picker on the indices from the last selection, both 0 before any selection.
        picker.setSelection(option1, option2);
        picker.loadAddressData();
    }

    @Override
    public void onAddressSelected(String cityName, AddressCodeBean result) {
        if (StringUtils.isNotBlank(cityName)) {
            setCityName(cityName);
        }
        // The picker indices are kept only when a code bean comes back, and the name is shown only
        // when it is not blank.
        if (result != null) {
            option1 = result.getOptions1();
            option2 = result.getOptions2();
            applyAddress(result);
        }
    }

    public void applyAddress(AddressCodeBean codeBean) {
        if (codeBean == null) return;
        cityCode = codeBean.getCityCode();
        // A new city starts over from page 1, passing true for canLoading.
        pageNo = 1;
        loadMovables(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        // Refresh goes back through locateCity, so the city shown and, when the lookup succeeds,
        // the code come from the saved location again rather than from the picker.
        locateCity();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNo++;
        // Load-more keeps the current cityCode and passes false for canLoading.
        loadMovables(false);
    }

    public MutableLiveData<Boolean> getEmptyLive() {
        return emptyLive;
    }
}
