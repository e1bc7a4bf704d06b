/*
 * Runs a tabbed car-order flow whose tabs come from a pair of string arrays, one for display names
 * and one for tab codes. buildSelectFragment creates one step fragment per tab and keeps the
 * result in items, which getFragmentAt and refreshFragment read later. Each fragment reports its
 * choice through onOptionSelected, which saves the choice as JSON in AppSpState, sends an
 * analytics event and moves on to the next tab. onTitleSelected updates the title grid, records in
 * AppSpState which tab code needs a refresh and publishes the index. The pager listener added by
 * bindPager refreshes that page once it is shown. setupTitleList must run before any selection
 * arrives, because onTitleSelected writes to its adapter.
 */
package com.belsaren.tab.carlibrary.model;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.car.CarModelColorBean;
import com.belsaren.bean.car.CarModelStyleBean;
import com.belsaren.bean.car.CarSelectOrderBean;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.adapter.CarOrderTitleSelectAdapter;
import com.belsaren.tab.carlibrary.beans.OrderTabTitleBean;
import com.belsaren.tab.carlibrary.fragment.CarSelectColorFragment;
import com.belsaren.tab.carlibrary.fragment.CarSelectModelFragment;
import com.belsaren.tab.carlibrary.fragment.CarSelectOptionalFragment;
import com.belsaren.tab.carlibrary.fragment.CarSelectSeriesFragment;

import listeners.OnCarSelectListener;

import app.charge.VehicleTabItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import org.apache.commons.lang3.StringUtils;

import analytics2.BuyCarAnalytics;

import logging2.AppLogger;

/**
 * Serves as the listener for the title grid and is also passed to every step fragment as its
 * OnCarSelectListener, so both kinds of taps end up in onTitleSelected.
 */
public class CarOrderModel extends BaseViewModel implements CarOrderTitleSelectAdapter.OnOrderTitleSelectListener, OnCarSelectListener {
    /**
     * Stays null until setupTitleList runs, and onTitleSelected dereferences it without a check.
     */
    private CarOrderTitleSelectAdapter orderTitleSelectAdapter;
    /**
     * Holds the tab index chosen by a title tap or by an automatic advance, for the host to move
     * its pager.
     */
    private MutableLiveData<Integer> selectedIndexLiveData = new MutableLiveData<>();
    /**
     * Only ever set to true, either by a bus close event or by closeView.
     */
    private MutableLiveData<Boolean> closeLiveData = new MutableLiveData<>();
    //生成的Tag
    private List<VehicleTabItem> items = new ArrayList<>();
    //路由跳转的数据
    public MutableLiveData<RouterBean> routerLiveData = new MutableLiveData<>();

    public CarOrderModel(DataManager mDataManager, CompositeDisposable compositeDisposable) {
        super(mDataManager, compositeDisposable);
    }

    /**
     * Returns the entry at position from the last buildSelectFragment call. A negative or
     * out-of-range position gives null, and so does a null entry.
     */
    public VehicleTabItem getFragmentAt(int position) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                VehicleTabItem tabItem = items.get(i);
                if (tabItem != null) {
                    if (position == i) {
                        return tabItem;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取数据
     *
     * @return 获取数据
     */
    private List<OrderTabTitleBean> getOrderTabTitleBeans() {
        List<OrderTabTitleBean> tabTitleBeanList = new ArrayList<>();
        // The name array must have at least as many entries as the code array, because both are
        // indexed by the code array's positions.
        String[] arrayTabName = getResources().getStringArray(R.array.array_car_order_tab_name);
        String[] arrayTabCode = getResources().getStringArray(R.array.array_car_order_tab_code);
        //构造配置的Tab的数据
        if (null != arrayTabCode) {
            for (int i = 0; i < arrayTabCode.length; i++) {
                OrderTabTitleBean tabTitleBean = new OrderTabTitleBean();
                tabTitleBean.setNameTitle(arrayTabName[i]);
                tabTitleBean.setNameCode(arrayTabCode[i]);
                // selectIndex is the array position, so findTabTitle can turn a tab code back into
                // a page index for navigation and refresh.
                tabTitleBean.setSelectIndex(i);
                tabTitleBeanList.add(tabTitleBean);
            }
        }
        return tabTitleBeanList;
    }

    /**
     * 默认选中第一个Tab
     */
    public List<OrderTabTitleBean> getDefaultTabTitleBeans() {
        List<OrderTabTitleBean> tabTitleBeans = getOrderTabTitleBeans();
        // With empty arrays the list is empty and no tab is marked.
        if (tabTitleBeans.size() > 0) {
            tabTitleBeans.get(0).setSelectTab(true);
        }
        return tabTitleBeans;
    }

    /**
     * 主事件
     */
    public void onBusEvent(RxBusBean event) {
        if (event != null) {
            String msgCode = event.getMsgCode();
            if (StringUtils.isNotBlank(msgCode)) {
                //退出页面
                if (StringUtils.equals(msgCode, "event_web_go_root_page_code") || StringUtils.equals(msgCode, "event_close_car_order_view_type")) {
                    emitClose();
                }
            }
        }
    }

    public MutableLiveData<Integer> getSelectedIndexLiveData() {
        return selectedIndexLiveData;
    }

    public void setSelectedIndex(int index) {
        selectedIndexLiveData.setValue(index);
    }

    /*********************listener******************/

    @Override
    public void onOptionSelected(String selectType, String selectJson) {
        // When the type or the JSON is blank, nothing is stored and no navigation happens, but the
        // analytics call further down still runs.
        if (StringUtils.isNotBlank(selectType) && StringUtils.isNotBlank(selectJson)) {
            if (StringUtils.equals(selectType, getString2(R.string.item_tab_select_car_series_code))) {

            } else if (StringUtils.equals(selectType, getString2(R.string.item_tab_select_car_model_code))) {

            } else if (StringUtils.equals(selectType, getString2(R.string.item_tab_select_car_color_code))) {

            } else if (StringUtils.equals(selectType, getString2(R.string.item_tab_select_car_optional_code))) {

            }
            //选择的内容
            saveSelectContent(selectType, selectJson);

            // The tab is found by its code, and the flow advances to the following index unless
            // this is index 3. For example, a choice from the tab at index 1 calls
            // onTitleSelected(2).
            OrderTabTitleBean titleBean = findTabTitle(selectType);
            if(titleBean!=null){
                int index=titleBean.getSelectIndex();
                if(index !=3){
                    onTitleSelected(index+1);
                }
            }
        }

        // Runs after the save, because the analytics helper reads the just-stored content back
        // from AppSpState rather than using selectJson.
        sendUmengOptionCustomizeEvent(selectType);
    }

    /**
     * Builds the beans fresh from resources on every call and returns the first one whose code
     * equals tabCode. A blank or unknown code returns null, and the returned bean never has its
     * selection flag set.
     */
    public OrderTabTitleBean findTabTitle(String tabCode) {
        List<OrderTabTitleBean> list=getOrderTabTitleBeans();
        for(int i=0;i<list.size();i++){
            OrderTabTitleBean tabTitleBean=list.get(i);
            if(tabTitleBean !=null){
                String nameCode=tabTitleBean.getNameCode();
                if(StringUtils.isNotBlank(nameCode)){
                    if(StringUtils.equals(nameCode,tabCode)){
                        return tabTitleBean;
                    }
                }
            }
        }
        return null;
    }


    @Override
    public void onTitleSelected(int position) {
        // The new list marks only position as selected, and it needs the adapter created in
        // setupTitleList.
        orderTitleSelectAdapter.setItems(setSelectTab(position));
        //当前内容Code
        VehicleTabItem tabItem = getFragmentAt(position);
        if (tabItem != null) {
            // An item's title holds the tab code, not the display name (see buildSelectFragment).
            // Storing it lets onPageSelected find which page to refresh.
            String itemTitle = tabItem.getTitle();
            //设置需要刷新的内容
            AppSpState.getInstance().setCarOrderSelectChangeCode(itemTitle);
        }
        // Publishing the index comes after the change code is stored, so when the page switch
        // fires, the code is already saved.
        setSelectedIndex(position);

        //清除多余的数据选择内容
        if (position != 3) {
            // Moving to any tab other than index 3 drops the stored optional-equipment entries, so
            // only choices made on that tab are kept.
            removeOptionalContent(getString2(R.string.item_tab_select_car_optional_code));
        }
    }

    /**
     * 清除选择内容
     */
    private void removeOptionalContent(String selectType) {
        // The indices are those of entries whose type matches, collected in ascending order from
        // one read of the config.
        List<Integer> reSelectTypeIndex = reSelectTypeIndex(selectType);
        List<CarSelectOrderBean> carSelectOrderBeans = readSelectConfig();
        for (int i = 0; i < reSelectTypeIndex.size(); i++) {
            int selectIndex = reSelectTypeIndex.get(i);
            if (carSelectOrderBeans != null) {
                if (carSelectOrderBeans.size() > 0) {
                    // An index that is not below the list's current size is skipped, not removed.
                    if (carSelectOrderBeans.size() > selectIndex) {
                        carSelectOrderBeans.remove(selectIndex);
                    }
                }
            }
        }

        //输出结果
        String finalJson = new Gson().toJson(carSelectOrderBeans);
        // Writes the whole remaining list back, replacing the stored config.
        AppSpState.getInstance().setCarOrderSelectConfig(finalJson);
    }

    @Override
    public void onConfirmCar() {
        //配置好了车辆
        String carName = getCarNameContent();
        // An event is sent only when series, model and color are all stored with non-blank names.
        if (StringUtils.isNotBlank(carName)) {
            BuyCarAnalytics.getInstance().trackPresaleConfigClick(carName);
        }
    }

    /**
     * 刷新指定位置的页面
     */
    public static void refreshFragmentIndex(CarOrderModel carOrderModel, int position) {
        // A static entry point, used by the anonymous pager listener in bindPager.
        carOrderModel.refreshFragment(position);
    }

    private void refreshFragment(int position) {
        // Calls refreshIfSelected on whichever of the four step fragment types sits at position.
        // Items with no fragment, or with another type, are skipped.
        VehicleTabItem tabItem = getFragmentAt(position);
        if (tabItem != null) {
            Fragment fragment = tabItem.getFragment();
            if (fragment != null) {
                if (fragment instanceof CarSelectSeriesFragment) {
                    CarSelectSeriesFragment selectSeriesFragment = (CarSelectSeriesFragment) fragment;
                    selectSeriesFragment.refreshIfSelected();
                } else if (fragment instanceof CarSelectModelFragment) {
                    CarSelectModelFragment selectModelFragment = (CarSelectModelFragment) fragment;
                    selectModelFragment.refreshIfSelected();
                } else if (fragment instanceof CarSelectColorFragment) {
                    CarSelectColorFragment selectColorFragment = (CarSelectColorFragment) fragment;
                    selectColorFragment.refreshIfSelected();
                } else if (fragment instanceof CarSelectOptionalFragment) {
                    CarSelectOptionalFragment optionalFragment = (CarSelectOptionalFragment) fragment;
                    optionalFragment.refreshIfSelected();
                }
            }
        }
    }

    /**
     * 事件监听
     */
    public void bindPager(ViewPager viewPager) {
        // Each call adds one more listener, so binding the same pager twice refreshes twice.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                AppLogger.info(" 订购 " + position);
                //重新刷新当前页面
                String codeConfig = AppSpState.getInstance().getCarOrderSelectChangeCode();
                //需要刷新的页面Code
                if (StringUtils.isNotBlank(codeConfig)) {
                    OrderTabTitleBean titleBean = findTabTitle(codeConfig);
                    if (titleBean != null) {
                        int selectIndex = titleBean.getSelectIndex();
                        // For example, if the stored code belongs to the tab at index 2, only
                        // selecting page 2 refreshes it. Other pages are left alone.
                        if (position == selectIndex) {
                            CarOrderModel.refreshFragmentIndex(CarOrderModel.this, position);
                        }
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds a fresh list and marks only the entry at position. A position outside the list leaves
     * every entry unmarked.
     */
    public List<OrderTabTitleBean> setSelectTab(int position) {
        List<OrderTabTitleBean> tabTitleBeans = getOrderTabTitleBeans();
        if (tabTitleBeans.size() > 0) {
            for (int i = 0; i < tabTitleBeans.size(); i++) {
                OrderTabTitleBean tabTitleBean = tabTitleBeans.get(i);
                if (i == position) {
                    tabTitleBean.setSelectTab(true);
                } else {
                    tabTitleBean.setSelectTab(false);
                }
            }
        }
        return tabTitleBeans;
    }

    public MutableLiveData<Boolean> getCloseLiveData() {
        return closeLiveData;
    }

    public void setupTitleList(RecyclerView orderTitleListView, Context context) {
        // The grid has four columns, so each tab title takes one cell per row of four.
        GridLayoutManager orderTitleManager = new GridLayoutManager(context, 4);
        this.orderTitleSelectAdapter = new CarOrderTitleSelectAdapter(context);
        orderTitleListView.setLayoutManager(orderTitleManager);
        orderTitleListView.setAdapter(orderTitleSelectAdapter);
        // The default list marks the first tab, and this object then receives the adapter's title
        // taps.
        orderTitleSelectAdapter.setItems(getDefaultTabTitleBeans());
        orderTitleSelectAdapter.setOnOrderTitleSelectListener(this);
    }

    public void closeView() {
        emitClose();
    }

    /***************inner event************/
    private void emitClose() {
        closeLiveData.setValue(true);
    }

    /**
     * 构造Tag
     */
    public List<VehicleTabItem> buildSelectFragment() {
        // A fresh local list, which later replaces the contents of the items field.
        List<VehicleTabItem> items = new ArrayList<>();

        List<OrderTabTitleBean> tabTitleBeanList = getOrderTabTitleBeans();
        for (int i = 0; i < tabTitleBeanList.size(); i++) {
            OrderTabTitleBean tabTitleBean = tabTitleBeanList.get(i);
            VehicleTabItem item = new VehicleTabItem();

            if (tabTitleBean != null) {
                String titleValue = tabTitleBean.getNameTitle();
                String tabCode = tabTitleBean.getNameCode();

                // The tab key gets the display name and the title gets the code. onTitleSelected
                // reads the code back through getTitle.
                item.setTabKey(titleValue);
                item.setTitle(tabCode);

                //传递常见车型的ID
                RouterBean routerBean = routerLiveData.getValue();
                if (routerBean != null) {
                    tabTitleBean.setSelectCarTypeId(routerBean.getRouterId());
                }

                if (StringUtils.isNotBlank(titleValue)) {
                    // The fragment type is chosen by matching the display name against string
                    // resources. A name that matches none leaves the item without a fragment.
                    if (StringUtils.equals(titleValue, getString2(R.string.item_tab_select_car_series))) {
                        //选择车系
                        CarSelectSeriesFragment seriesFragment = CarSelectSeriesFragment.newInstance(i, tabTitleBean);
                        seriesFragment.setListener(this);
                        item.setFragment(seriesFragment);
                    } else if (StringUtils.equals(titleValue, getString2(R.string.item_tab_select_car_model))) {
                        //选择型号
                        CarSelectModelFragment modelFragment = CarSelectModelFragment.newInstance(i, tabTitleBean);
                        modelFragment.setListener(this);
                        item.setFragment(modelFragment);
                    } else if (StringUtils.equals(titleValue, getString2(R.string.item_tab_select_car_color))) {
                        //选择车身色
                        CarSelectColorFragment colorFragment = CarSelectColorFragment.newInstance(i, tabTitleBean);
                        colorFragment.setListener(this);
                        item.setFragment(colorFragment);
                    } else if (StringUtils.equals(titleValue, getString2(R.string.item_tab_select_car_optional))) {
                        //可选装置
                        CarSelectOptionalFragment optionalFragment = CarSelectOptionalFragment.newInstance(i, tabTitleBean);
                        optionalFragment.setListener(this);
                        item.setFragment(optionalFragment);
                    }
                }
            }
            // The item is added even when its bean is null, so positions in items stay equal to
            // tab indexes.
            items.add(item);
        }
        // Replaces the shared list's contents in place, so getFragmentAt always sees the latest
        // build.
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
        return items;
    }

    /**
     * 获取车的名称
     */
    private String getCarNameContent() {
        // Each piece is read from the stored config by its tab code. A missing selection gives
        // null JSON, which Gson parses to null, so the result is null.
        String selectColorJson = getSelectContent(getString2(R.string.item_tab_select_car_color_code));
        String selectModelJson = getSelectContent(getString2(R.string.item_tab_select_car_model_code));
        String selectSeriesJson = getSelectContent(getString2(R.string.item_tab_select_car_series_code));

        CarSeriesBean seriesBean = new Gson().fromJson(selectSeriesJson, CarSeriesBean.class);
        CarModelStyleBean carModelStyleBean = new Gson().fromJson(selectModelJson, CarModelStyleBean.class);
        CarModelColorBean colorBean = new Gson().fromJson(selectColorJson, CarModelColorBean.class);
        if (seriesBean != null && carModelStyleBean != null && colorBean != null) {
            String typeName = seriesBean.getCarTypeName();
            String styleName = carModelStyleBean.getCarStyleName();
            String colorName = colorBean.getColorName();

            if (StringUtils.isNotBlank(typeName) && StringUtils.isNotBlank(styleName) && StringUtils.isNotBlank(colorName)) {
                // The parts are joined with no separator. For example, type "X1", style "Pro" and
                // color "Red" give "X1ProRed".
                return String.format("%s%s%s", typeName, styleName, colorName);
            }
        }
        return null;
    }

    /**
     * 获取车的名称
     */
    private String getModelNameContent() {
        // Same as getCarNameContent but without the color. It returns null unless both series and
        // model are stored with non-blank names.
        String selectModelJson = getSelectContent(getString2(R.string.item_tab_select_car_model_code));
        String selectSeriesJson = getSelectContent(getString2(R.string.item_tab_select_car_series_code));

        CarSeriesBean seriesBean = new Gson().fromJson(selectSeriesJson, CarSeriesBean.class);
        CarModelStyleBean carModelStyleBean = new Gson().fromJson(selectModelJson, CarModelStyleBean.class);

        if (seriesBean != null && carModelStyleBean != null) {
            String typeName = seriesBean.getCarTypeName();
            String styleName = carModelStyleBean.getCarStyleName();

            if (StringUtils.isNotBlank(typeName) && StringUtils.isNotBlank(styleName)) {
                return String.format("%s%s", typeName, styleName);
            }
        }
        return null;
    }

    /**
     * 选择框点选
     */
    private void sendUmengOptionCustomizeEvent(String selectType) {
        if (StringUtils.isNotBlank(selectType)) {
            // Each step sends its own event: series sends the type name, model sends type plus
            // style, and color sends the full car name. The optional step sends nothing.
            if (StringUtils.equals(selectType, getString2(R.string.item_tab_select_car_series_code))) {
                //选择车系
                String selectJson = getSelectContent(selectType);
                CarSeriesBean bean = new Gson().fromJson(selectJson, CarSeriesBean.class);
                if (bean != null) {
                    String buyName = bean.getCarTypeName();
                    if (StringUtils.isNotBlank(buyName)) {
                        BuyCarAnalytics.getInstance().trackBuyCarClick(buyName);
                    }
                }
            } else if (StringUtils.equals(selectType, getString2(R.string.item_tab_select_car_model_code))) {
                //选择型号
                String modelName = getModelNameContent();
                if (StringUtils.isNotBlank(modelName)) {
                    BuyCarAnalytics.getInstance().trackOrderClick(modelName);
                }
            } else if (StringUtils.equals(selectType, getString2(R.string.item_tab_select_car_color_code))) {
                //选择车身色
                String carName = getCarNameContent();
                if (StringUtils.isNotBlank(carName)) {
                    BuyCarAnalytics.getInstance().trackOrderNextStep(carName);
                }
            } else if (StringUtils.equals(selectType, getString2(R.string.item_tab_select_car_optional_code))) {
                //可选装置
            }
        }
    }


    /**
     * 每一次选择，会将结果做为一个String跟一个selectType存储到SP中。
     * 每一次选择，将上一次的指定selectType删除，取消一对多的关系。
     */
    private void saveSelectContent(String selectType, String selectContent) {
        //读取已经选择的内容
        List<CarSelectOrderBean> carSelectOrderBeans = reSelectTypeRemove(selectType);
        // The list already has the earlier entry of this type removed. The new entry goes to the
        // end, so [series, model] followed by a new series choice gives [model, series].
        CarSelectOrderBean carSelectOrderBean = new CarSelectOrderBean();
        carSelectOrderBean.setSelectType(selectType);
        carSelectOrderBean.setContent(selectContent);
        //组一个新的
        carSelectOrderBeans.add(carSelectOrderBean);
        //新添加之后
        String newConfig = new Gson().toJson(carSelectOrderBeans);
        AppSpState.getInstance().setCarOrderSelectConfig(newConfig);
    }

    /**
     * 读取数据
     */
    private List<CarSelectOrderBean> readSelectConfig() {
        // Returns null, not an empty list, when nothing is stored, so callers check for null.
        String configString = AppSpState.getInstance().getCarOrderSelectConfig();
        List<CarSelectOrderBean> carSelectOrderBeans = null;
        if (StringUtils.isNotBlank(configString)) {
            Type type = new TypeToken<List<CarSelectOrderBean>>() {
            }.getType();
            carSelectOrderBeans = new Gson().fromJson(configString, type);
        }
        return carSelectOrderBeans;
    }

    /**
     * 选择完毕后需要删除之前已经选择的
     */
    private List<CarSelectOrderBean> reSelectTypeRemove(String selectType) {
        //读取已经选择的内容
        List<CarSelectOrderBean> carSelectOrderBeans = readSelectConfig();

        // The loop keeps the last matching index, and at most one entry is removed. When no config
        // is stored, a new empty list is returned so the caller can append to it.
        int selectIndex = -1;
        if (carSelectOrderBeans != null) {
            //处理如果已经有了就更新
            for (int i = 0; i < carSelectOrderBeans.size(); i++) {
                CarSelectOrderBean itemOrder = carSelectOrderBeans.get(i);
                if (itemOrder != null) {
                    String type = itemOrder.getSelectType();
                    if (StringUtils.isNotBlank(type)) {
                        if (StringUtils.equals(type, selectType)) {
                            selectIndex = i;
                        }
                    }
                }
            }

            if (selectIndex != -1) {
                //删除掉原来的
                carSelectOrderBeans.remove(selectIndex);
            }
            return carSelectOrderBeans;
        }
        return new ArrayList<>();
    }

    /**
     * 找到内容
     */
    private List<Integer> reSelectTypeIndex(String selectType) {
        //读取已经选择的内容
        List<CarSelectOrderBean> carSelectOrderBeans = readSelectConfig();
        // Entries that are null or have a blank type never match.
        List<Integer> selectIndexs = new ArrayList<>();
        if (carSelectOrderBeans != null) {
            for (int i = 0; i < carSelectOrderBeans.size(); i++) {
                CarSelectOrderBean itemOrder = carSelectOrderBeans.get(i);
                String type = itemOrder != null ? itemOrder.getSelectType() : null;
                if (StringUtils.isNotBlank(type)) {
                    if (StringUtils.equals(type, selectType)) {
                        selectIndexs.add(i);
                    }
                }
            }
        }
        return selectIndexs;
    }

    /**
     * 根据选择类型获取内容
     */
    private String getSelectContent(String selectType) {
        //读取已经选择的内容
        List<CarSelectOrderBean> carSelectOrderBeans = readSelectConfig();
        // The loop keeps the last match. The result is null for a blank type, no stored config, no
        // match, or blank content.
        String content = null;
        int selectIndex = -1;
        if (StringUtils.isNotBlank(selectType)) {
            if (carSelectOrderBeans != null) {
                for (int i = 0; i < carSelectOrderBeans.size(); i++) {
                    CarSelectOrderBean itemOrder = carSelectOrderBeans.get(i);
                    if (itemOrder != null) {
                        String type = itemOrder.getSelectType();
                        if (StringUtils.isNotBlank(type)) {
                            if (StringUtils.equals(type, selectType)) {
                                selectIndex = i;
                            }
                        }
                    }
                }

                if (selectIndex != -1) {
                    CarSelectOrderBean carSelectOrderBean = carSelectOrderBeans.get(selectIndex);
                    if (carSelectOrderBean != null) {
                        content = carSelectOrderBean.getContent();
                        if (StringUtils.isNotBlank(content)) {
                            return content;
                        }
                    }
                }
            }
        }

        return null;
    }
}
