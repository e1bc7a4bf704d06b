/*
 * Drives the optional-equipment step of a car order. It restores the chosen series, model and
 * colour from the order config in AppSpState, seeds the running price, then asks the presenter for
 * the optionals of that combination. Loaded option groups are flattened into one list for the
 * adapter, and each child is stamped with its parent's id so choices can be grouped. Each user
 * choice first adjusts totalPrice against the stored selection, then publishes the updated
 * selection list as JSON through orderJson. initRecycler must run before options arrive, and
 * loadPrice before any choice, because the adapter and totalPrice must exist by then.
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
import com.galrato.basemodule.utils.DateUtils;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.car.CarModelColorBean;
import com.belsaren.bean.car.CarModelStyleBean;
import com.belsaren.bean.car.CarOptionalTypeBean;
import com.belsaren.bean.car.CarOptionalTypeSelectBean;
import com.belsaren.bean.car.CarSelectOptionalBean;
import com.belsaren.bean.car.CarSelectOrderBean;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.adapter.CarSelectOptionalAdapter;
import com.belsaren.tab.carlibrary.beans.OrderTabTitleBean;
import com.belsaren.tab.carlibrary.presenter.CarOptionalPresenter;

import listeners.CarOptionalView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the presenter's CarOptionalView and as the adapter's selection listener, so both loaded
 * data and user choices land in this class.
 */
public class CarSelectOptionalViewModel extends BaseViewModel implements CarOptionalView, CarSelectOptionalAdapter.OnTypeSelectListener {
    /**
     * Formatted price string for the UI, set only when formatting gives non-blank text.
     */
    private MutableLiveData<String> priceText = new MutableLiveData<>();
    /**
     * JSON array of the chosen optionals, emitted after every selection change; saveOptional only
     * emits it and does not store it itself.
     */
    private MutableLiveData<String> orderJson = new MutableLiveData<>();
    /**
     * True when options fail to load or come back empty, false once the adapter has been given
     * items.
     */
    private MutableLiveData<Boolean> loadFailed = new MutableLiveData<>();

    private OrderTabTitleBean tabTitleBean;

    private CarSelectOptionalAdapter optionalAdapter;
    /**
     * Built with this view model as its view, so loaded optionals come back through
     * onOptionalLoaded.
     */
    private final CarOptionalPresenter optionalPresenter = new CarOptionalPresenter(this);
    // 车型选择的条件
    private CarSeriesBean seriesBean;
    /**
     * Filled by restoreSelections; loadPrice uses the ids of these beans to pick which optionals
     * to request.
     */
    private CarModelStyleBean modelStyleBean;
    private CarModelColorBean modelColorBean;
    // 当前售价（含已选配置）
    private Double totalPrice;

    public CarSelectOptionalViewModel(DataManager dataManager, CompositeDisposable disposable) {
        super(dataManager, disposable);
    }

    /**
     * Must run before any result arrives, because onOptionalLoaded writes into the adapter created
     * here; the view model registers itself for the adapter's selection callbacks.
     */
    public void initRecycler(RecyclerView recyclerView, Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        optionalAdapter = new CarSelectOptionalAdapter(context);
        optionalAdapter.setListener(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(optionalAdapter);
    }

    public MutableLiveData<String> getPriceText() {
        return priceText;
    }

    public MutableLiveData<String> getOrderJson() {
        return orderJson;
    }

    public MutableLiveData<Boolean> getLoadFailed() {
        return loadFailed;
    }

    /**
     * A null total is ignored, so the previous total stays. Otherwise the total is stored even
     * when formatting yields blank text, and in that case priceText keeps its old value. Non-blank
     * text is put into the html_car_select_model_price template with String.format.
     */
    public void setTotalPrice(Double totalPrice) {
        if (totalPrice == null) {
            return;
        }
        this.totalPrice = totalPrice;

        String surplus = DateUtils.formatNumber(true, totalPrice);
        if (StringUtils.isNotBlank(surplus)) {
            String fullPrice = String.format(getString2(R.string.html_car_select_model_price), surplus);
            priceText.setValue(fullPrice);
        }
    }

    // 读取已保存的选装配置
    private List<CarOptionalTypeSelectBean> loadSelectedOptionals() {
        // Returns the first entry whose type equals the optional code and whose content is
        // non-blank, parsed as a list. An entry with blank content is skipped and the scan goes
        // on. With no stored config or no match, a new mutable list is returned, which lets
        // saveOptional add to it and remove from it.
        List<CarSelectOrderBean> allOrderBean = loadSelectOrders();
        String selectType = "";
        if (allOrderBean != null) {
            for (int i = 0; i < allOrderBean.size(); i++) {
                CarSelectOrderBean bean = allOrderBean.get(i);
                // A null entry gives a null type, which the blank check below then skips.
                selectType = bean != null ? bean.getSelectType() : null;
                if (StringUtils.isNotBlank(selectType) && StringUtils.equals(selectType, getString2(R.string.item_tab_select_car_optional_code))) {
                    selectType = bean.getContent();
                    if (StringUtils.isNotBlank(selectType)) {
                        TypeToken<List<CarOptionalTypeSelectBean>> typeToken = new TypeToken<List<CarOptionalTypeSelectBean>>() {};
                        return new Gson().fromJson(selectType, typeToken.getType());
                    }
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * Parses the whole saved order config, one entry per selection step; it returns null rather
     * than an empty list when nothing is stored.
     */
    private List<CarSelectOrderBean> loadSelectOrders() {
        String json = AppSpState.getInstance().getCarOrderSelectConfig();
        if (StringUtils.isNotBlank(json)) {
            TypeToken<List<CarSelectOrderBean>> typeToken = new TypeToken<List<CarSelectOrderBean>>() {};
            return new Gson().fromJson(json, typeToken.getType());
        }
        return null;
    }

    /**
     * Walks every saved entry and overwrites the series, model or colour bean from its JSON
     * content. A later entry of the same type wins. A type absent from storage leaves its field as
     * an earlier call set it, because fields are only ever overwritten here.
     */
    private void restoreSelections() {
        List<CarSelectOrderBean> allOrderBean = loadSelectOrders();
        String selectType = "";
        if (allOrderBean != null) {
            for (int i = 0; i < allOrderBean.size(); i++) {
                CarSelectOrderBean bean = allOrderBean.get(i);
                if (bean == null) {
                    continue;
                }
                selectType = bean.getSelectType();
                if (StringUtils.isNotBlank(selectType)) {
                    if (StringUtils.equals(selectType, getString2(R.string.item_tab_select_car_series_code))) {
                        String content = bean.getContent();
                        if (StringUtils.isNotBlank(content)) {
                            seriesBean = new Gson().fromJson(content, CarSeriesBean.class);
                        }
                    }

                    if (StringUtils.equals(selectType, getString2(R.string.item_tab_select_car_model_code))) {
                        String content = bean.getContent();
                        if (StringUtils.isNotBlank(content)) {
                            modelStyleBean = new Gson().fromJson(content, CarModelStyleBean.class);
                        }
                    }

                    if (StringUtils.equals(selectType, getString2(R.string.item_tab_select_car_color_code))) {
                        String content = bean.getContent();
                        if (StringUtils.isNotBlank(content)) {
                            modelColorBean = new Gson().fromJson(content, CarModelColorBean.class);
                            if (modelColorBean != null) {
                                // Resets the running total to the colour's sell price plus the
                                // markups of the saved optionals.
                                Double price = modelColorBean.getSellPrice();
                                // Example: a sell price of 200000 with saved markups of 3000 and
                                // 1500 gives 204500. A null sell price reaches setTotalPrice as
                                // null, so the old total stays.
                                List<CarOptionalTypeSelectBean> savedOptionals = loadSelectedOptionals();
                                if (price != null && savedOptionals != null) {
                                    for (CarOptionalTypeSelectBean saved : savedOptionals) {
                                        if (saved != null && saved.getMarkupAmount() != null) {
                                            price += saved.getMarkupAmount();
                                        }
                                    }
                                }
                                setTotalPrice(price);
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Rebuilds the selection so each option group, keyed by customizeBaseTypeId, holds at most one
     * choice. The stored entry of the same group is removed; a selected bean is then appended, and
     * a deselected one simply drops out. With no entry for the group, the bean is appended as it
     * is. Example: stored [group 5 project 11] plus a pick of group 5 project 12 gives [group 5
     * project 12]; deselecting that choice gives [].
     */
    private void saveOptional(CarOptionalTypeSelectBean customizeBean) {
        List<CarOptionalTypeSelectBean> typeSelectList = new ArrayList<>();
        if (customizeBean != null) {
            boolean isSelected = customizeBean.isCustomizeSelectType();
            int baseOptionalId = customizeBean.getCustomizeBaseTypeId();
            List<CarOptionalTypeSelectBean> optionals = loadSelectedOptionals();
            if (optionals != null) {
                CarOptionalTypeSelectBean childBean;
                int oldIndex = -1;
                // The loop has no break, so if a group appears twice the last index found is the
                // one replaced.
                for (int i = 0; i < optionals.size(); i++) {
                    childBean = optionals.get(i);
                    if (childBean != null && childBean.getCustomizeBaseTypeId() == baseOptionalId) {
                        oldIndex = i;
                    }
                }
                if (oldIndex != -1) {
                    optionals.remove(oldIndex);
                    if (isSelected) {
                        optionals.add(customizeBean);
                    }
                } else {
                    optionals.add(customizeBean);
                }
                setOrderJson(new Gson().toJson(optionals));
            } else if (isSelected){
                typeSelectList.add(customizeBean);
                setOrderJson(new Gson().toJson(typeSelectList));
            }
        }
    }

    public void setTabTitle(OrderTabTitleBean tabTitleBean) {
        this.tabTitleBean = tabTitleBean;
    }

    /**
     * Publishes with LiveData.setValue, so this must be called on the main thread.
     */
    public void setOrderJson(String json) {
        this.orderJson.setValue(json);
    }

    @Override
    public void onOptionalSelected(CarOptionalTypeSelectBean customizeBean) {
        // 为空闪退 所以必须非空判断
        if (customizeBean != null) {
            // Both steps read the same stored list from AppSpState, so each one compares the new
            // choice with the previously stored choice for that group.
            updatePrice(customizeBean);
            saveOptional(customizeBean);
        }
    }

    /**
     * Adjusts totalPrice by comparing the choice with the stored entry of the same group. If the
     * project is the same and it is deselected, its markup is subtracted. If the project differs
     * and the new one is selected, the old markup is swapped for the new one. With no stored entry
     * and a selection, the markup is added. Every other case leaves the total unchanged.
     */
    private void updatePrice(CarOptionalTypeSelectBean customizeBean) {
        boolean isSelected = customizeBean.isCustomizeSelectType();
        Double fieldPrice = customizeBean.getMarkupAmount();
        List<CarOptionalTypeSelectBean> optionals = loadSelectedOptionals();

        if (optionals != null) {
            CarOptionalTypeSelectBean childBean = null;
            int oldIndex = -1;
            for (int i = 0; i < optionals.size(); i++) {
                childBean = optionals.get(i);
                if (childBean.getCustomizeBaseTypeId().intValue() == customizeBean.getCustomizeBaseTypeId().intValue()) {
                    oldIndex = i;
                }
            }
            // totalPrice must already have been seeded by restoreSelections, since these steps
            // unbox it. Example: a total of 203000 with stored project 11 at 3000, then selecting
            // project 12 at 5000 in that group, gives 203000 - 3000 + 5000 = 205000.
            if (oldIndex != -1) {
                childBean = optionals.get(oldIndex);
                if (childBean != null) {
                    Double oldPrice = childBean.getMarkupAmount();
                    Integer oldTypeId = childBean.getCustomizeProjectId();
                    if (oldTypeId.intValue() == customizeBean.getCustomizeProjectId().intValue()) {
                        if (!isSelected) {
                            totalPrice -= oldPrice;
                        }
                    } else {
                        if (isSelected) {
                            totalPrice -= oldPrice;
                            totalPrice += fieldPrice;
                        }
                    }
                }
            } else if (isSelected){
                totalPrice += fieldPrice;
            }
        } else if (isSelected){
            totalPrice += fieldPrice;
        }
        setTotalPrice(totalPrice);
    }

    @Override
    public void onOptionalLoaded(BaseNetResponse<CarSelectOptionalBean> result) {
        // 后台返回值非空判断
        if (result != null && result.getResult()) {
            CarSelectOptionalBean selectOptionalBean = result.getData();
            if (selectOptionalBean != null && selectOptionalBean.getProjectMap() != null && selectOptionalBean.getProjectMap().size() > 0) {
                List<CarOptionalTypeBean> allList = null;

                allList = flattenOptionals(selectOptionalBean);

                if (allList != null) {
                    optionalAdapter.setItems(allList);
                    setLoadFailed(false);
                    return;
                }
            }
        }
        setLoadFailed(true);
    }

    /**
     * Concatenates every group's list from projectMap in the map's iteration order and drops null
     * entries; it returns null only for null input.
     */
    private List<CarOptionalTypeBean> flattenOptionals(CarSelectOptionalBean selectOptionalBean) {
        if (selectOptionalBean != null) {
            List<CarOptionalTypeBean> allList = new ArrayList<>();
            List<List<CarOptionalTypeBean>> childLists = new ArrayList<>();
            Map<String, List<CarOptionalTypeBean>> map = selectOptionalBean.getProjectMap();
            for (Map.Entry<String, List<CarOptionalTypeBean>> entry : map.entrySet()) {
                childLists.add(entry.getValue());
            }
            for (int i = 0; i < childLists.size(); i++) {
                List<CarOptionalTypeBean> childList = childLists.get(i);
                if (childList != null) {
                    for (int j = 0; j < childList.size(); j++) {
                        CarOptionalTypeBean bean = childList.get(j);
                        if (bean != null) {
                            allList.add(bean);
                        }
                    }
                }
            }
            // 设置默认选中图片
            for (int i = 0; i < allList.size(); i++) {
                CarOptionalTypeBean parentBean = allList.get(i);
                List<CarOptionalTypeSelectBean> childBeans = parentBean.getChildProjects();
                String defaultImage = null;
                // A parent with no children keeps its default select image unchanged.
                if (childBeans != null && childBeans.size() > 0) {
                    defaultImage = childBeans.get(0).getCustomizeProjectDetailImage();
                    parentBean.setCustomizeDefaultSelectImage(defaultImage);
                }
            }
            // 设置基类信息
            for (int i = 0; i < allList.size(); i++) {
                Integer parentTypeId = null;
                String parentTypeName = null;

                CarOptionalTypeBean parentBean = allList.get(i);
                List<CarOptionalTypeSelectBean> childBeans = parentBean.getChildProjects();
                parentTypeId = parentBean.getCustomizeProjectId();
                parentTypeName = parentBean.getCustomizeProjectName();
                if (childBeans == null) {
                    continue;
                }

                // Stamping the parent id onto each child is what lets saveOptional and updatePrice
                // treat all children of one parent as a single group; a blank parent name is not
                // copied.
                for (int j = 0; j < childBeans.size(); j++) {
                    CarOptionalTypeSelectBean childBean = childBeans.get(j);
                    childBean.setCustomizeBaseTypeId(parentTypeId);
                    if (StringUtils.isNotBlank(parentTypeName)) {
                        childBean.setCustomizeBaseTypeName(parentTypeName);
                    }
                }
            }

            return allList;
        }
        return null;
    }

    public void setLoadFailed(boolean isLoadingFailed) {
        this.loadFailed.setValue(isLoadingFailed);
    }

    /**
     * Restores first so the three beans and the price are set. If any bean is still missing, no
     * request is made and loadFailed is left unchanged.
     */
    public void loadPrice() {
        restoreSelections();

        if (seriesBean != null && modelStyleBean != null && modelColorBean != null) {
            optionalPresenter.loadCarOptional(seriesBean.getCarTypeId(), modelStyleBean.getCarStyleId(), modelColorBean.getColorId());
        }
    }

}
