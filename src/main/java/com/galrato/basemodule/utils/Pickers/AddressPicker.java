/*
 * Shows a two-level province and city picker and reports the chosen text together with codes taken
 * from the cached address tree. init creates the data provider and presenter and builds the view,
 * and it must run before loadAddressData or setSelection. loadAddressData shows the picker at once
 * when cached JSON exists and otherwise asks the presenter; onAddressLoaded caches a received tree
 * and then shows the picker. On confirm, the selected indices go into static fields shared by
 * every instance, so the next picker built starts at that selection.
 */
package com.galrato.basemodule.utils.Pickers;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import app.contract.AddressView;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.google.gson.Gson;
import com.galrato.basemodule.presenter.CityPresenter;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.AddressAllBean;
import com.belsaren.bean.AddressCodeBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import logging2.AppLogger;

/**
 * 地址选择器类
 * 用于展示省市二级联动地址选择器，支持通过presenter加载数据或使用本地缓存数据
 */
public class AddressPicker implements AddressView {
    // 已选中的省份索引，默认为0
    private static int selectedProvince = 0;
    // 已选中的城市索引，默认为0
    private static int selectedCity = 0;
    // 地址选择器视图对象
    private com.bigkoo.pickerview.view.OptionsPickerView<Object> pickerView;
    // 地址数据提供者，负责管理地址数据
    private AddressDataProvider dataProvider;
    // 地址选择回调监听器
    private OnAddressSelectedListener listener;
    // 城市地址数据presenter
    private CityPresenter presenter;

    /**
     * 设置已选中的省份索引
     *
     * @param province 要设置的省份索引
     * @return 返回设置后的省份索引
     */
    public static int setSelectedProvince(int province) {
        // The field is static, so this changes the default for any picker built afterwards, not
        // for one already built.
        AddressPicker.selectedProvince = province;
        return province;
    }

    /**
     * 设置已选中的城市索引
     *
     * @param city 要设置的城市索引
     * @return 返回设置后的城市索引
     */
    public static int setSelectedCity(int city) {
        AddressPicker.selectedCity = city;
        return city;
    }

    /**
     * 地址选择回调接口
     * 当用户选择地址时触发此回调
     */
    public interface OnAddressSelectedListener {
        /**
         * 地址选择完成回调方法
         *
         * @param address 用户选择的地址字符串
         * @param addressCode 地址编码对象，包含省市编码等信息
         */
        void onAddressSelected(String address, AddressCodeBean addressCode);
    }

    /**
     * 刷新地址选择器，重新加载数据并显示
     */
    private void refreshPicker() {
        // Reloads the names from the cache before showing, so the wheels match the currently
        // cached tree.
        dataProvider.loadOptions(this.pickerView);
        this.pickerView.show();
    }

    /**
     * 初始化地址选择器
     *
     * @param context Android上下文，用于创建选择器视图
     */
    public void init(Context context) {
        dataProvider = new AddressDataProvider();
        presenter = new CityPresenter(this);
        this.buildPickerView(context);
    }

    /**
     * 构建地址选择器视图
     * 配置选择器的样式和事件监听
     *
     * @param context Android上下文，用于创建选择器视图
     */
    private void buildPickerView(Context context) {
        // Runs when the user confirms: it stores the indices, builds display text from the loaded
        // names, and asks the data provider for codes at the same indices.
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                setSelectedProvince(options1);
                setSelectedCity(options2);
                List<String> options1Items = dataProvider.getProvinceNames();
                List<ArrayList<String>> options2Items = dataProvider.getCityNames();

                // An empty province list gives ""; otherwise options1 must be in range. With
                // provinces ["A","B"] and B's cities ["X","Y"], indices (1, 1) give item1 "B" and
                // item2 "Y".
                String item1 = options1Items.size() > 0 ? options1Items.get(options1) : "";
                String item2 = options2Items.size() > 0 && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(options2) : "";

                String address = item1 + " " + item2;
                AppLogger.debug(" #### 选择地址 : " + address);
                // Same text as address. For example, province "P" and city "C" give "P C", and an
                // empty city gives "P " with a trailing space.
                String tx = String.format("%s %s", item1, item2);

                AddressCodeBean addressCodeBean = dataProvider.buildAddressCode(options1, options2);
                if (listener != null) {
                    listener.onAddressSelected(tx, addressCodeBean);
                }
            }
        }).setMaskColor(Color.parseColor("#1F020C23"))           // 蒙层背景色
            .setTitleColor(Color.parseColor("#020C23"))     // 标题文字颜色
            .setSubmitColor(Color.parseColor("#2878B9"))       // 确定按钮文字颜色
            .setBackgroundColor(Color.parseColor("#ffffff"))     // 背景颜色
            .setWheelBackgroundColor(Color.parseColor("#ffffff"))     //滚轮背景颜色 Night mode
            .setSelectOptions(selectedProvince, selectedCity) // 设置默认选中的地址
            .setDividerColor(Color.parseColor("#020C23"))              //设置分割线的颜色
            .build();
        // Loads any cached names at build time; with an empty cache the wheels stay empty until
        // data arrives.
        dataProvider.loadOptions(pickerView);
    }

    /**
     * 加载地址数据
     * 优先使用本地缓存数据，如果没有则通过presenter加载
     */
    public void loadAddressData() {
        // A blank cached value makes it ask the presenter instead of showing an empty picker.
        if (StringUtils.isNotBlank(AppSpState.getInstance().getCityDateValue())) {
            refreshPicker();
        } else {
            presenter.loadCities();
        }
    }

    /**
     * 设置地址选择器的默认选中项
     *
     * @param selectOne 第一级（省份）选中索引
     * @param selectTwo 第二级（城市）选中索引
     */
    public void setSelection(int selectOne, int selectTwo) {
        // Requires init to have run first, because pickerView is null until buildPickerView.
        pickerView.setSelectOptions(selectOne, selectTwo);
        dataProvider.loadOptions(pickerView);
    }

    /**
     * 设置地址选择回调监听器
     *
     * @param listener 地址选择监听器
     */
    public void setListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 处理加载到的地址数据，缓存后刷新选择器
     *
     * @param value 包含所有地址信息的AddressAllBean对象
     */
    @Override
    public void onAddressLoaded(AddressAllBean value) {
        // A null result is ignored: nothing is cached and the picker is not shown.
        if (value != null) {
            AppSpState.getInstance().setCityDateValue(new Gson().toJson(value));
            refreshPicker();
        }
    }

    /**
     * This view ignores loading and error reports.
     */
    @Override
    public void showLoading(boolean isShowing) {
    }

    @Override
    public void showError(String errorMsg) {
    }
}
