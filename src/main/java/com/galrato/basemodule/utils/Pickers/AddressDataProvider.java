/*
 * Reads the province and city tree cached as JSON in AppSpState, parsing it again with Gson on
 * every call, and turns it into picker data and lookups. loadOptions flattens the tree into a list
 * of province names and a parallel list of city-name lists, both held in this object, and hands
 * them to an options picker. The index pair the picker returns then maps back into the same tree
 * through buildAddressCode or buildAddressCodeById, so those methods rely on the cache keeping the
 * order it had when loadOptions ran. getAddressName and findCityById search the tree by city code
 * instead of by index.
 */
package com.galrato.basemodule.utils.Pickers;

import com.google.gson.Gson;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.AddressAllBean;
import com.belsaren.bean.AddressCityBean;
import com.belsaren.bean.AddressCodeBean;
import com.belsaren.bean.AddressProvinceBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 地址数据提供者类
 *
 * 负责管理地址数据，提供地址选择组件所需的数据源，并处理地址相关的数据转换逻辑
 */
public class AddressDataProvider {
    // 存储省份名称列表
    private List<String> provinceNames = new ArrayList<>();
    // 存储每个省份对应的城市名称列表，外层索引对应省份索引
    private List<ArrayList<String>> cityNames = new ArrayList<>();

    public AddressDataProvider() {
    }
    /**
     * 根据省市索引构建地址编码对象
     *
     * @param proIndex 省份索引
     * @param cityIndex 城市索引
     * @return 地址编码对象，包含省市编码、ID和索引
     */
    public AddressCodeBean buildAddressCode(int proIndex, int cityIndex) {
        // Returns an empty AddressCodeBean with no fields set when nothing is cached or the JSON
        // parses to null.
        String addressName = AppSpState.getInstance().getCityDateValue();
        AddressCodeBean addressCodeBean = new AddressCodeBean();
        if (StringUtils.isNotBlank(addressName)) {
            // 从本地缓存的地址数据构建地址编码对象
            AddressAllBean allAddress = new Gson().fromJson(addressName, AddressAllBean.class);
            if (allAddress != null) {
                // 设置省和市的位置索引
                addressCodeBean.setOptions1(proIndex);
                addressCodeBean.setOptions2(cityIndex);
                
                // 获取所有省份列表
                List<AddressProvinceBean> proList = allAddress.getData();

                if (proList != null && proList.size() > 0) {
                    // 获取指定索引的省份信息
                    AddressProvinceBean proBean = proList.get(proIndex);
                    if (proBean != null) {
                        addressCodeBean.setProCode(proBean.getProvinceCode()); // 设置省份编码
                        addressCodeBean.setProvinceId(proBean.getProvinceId()); // 设置省份ID
                        
                        // 获取该省份下的所有城市列表
                        List<AddressCityBean> cityList = proBean.getCitys();
                        if(cityList != null && cityList.size() > 0) {
                            // 获取指定索引的城市信息
                            AddressCityBean cityBean = cityList.get(cityIndex);

                            if (cityBean != null) {
                                addressCodeBean.setCityCode(cityBean.getCityCode());
                                addressCodeBean.setCityId(cityBean.getCityId());
                            }
                        }

                    }
                }
            }
        }
        return addressCodeBean;
    }

    /**
     * 根据地址编码获取地址名称
     *
     * @param code 地址编码
     * @return 地址名称，格式为"省份名称 城市名称"
     */
    public String getAddressName(String code) {

        // Scans every province's cities for a cityCode equal to code. The loop does not stop at a
        // match, so if two cities share a code the last one wins. With no match or no cache, the
        // result is an empty string.
        String addressName = AppSpState.getInstance().getCityDateValue();
        String addr = "";
        AddressCodeBean addressCodeBean = new AddressCodeBean();
        if (StringUtils.isNotBlank(addressName)) {
            AddressAllBean allAddress = new Gson().fromJson(addressName, AddressAllBean.class);
            if (allAddress != null){
                List<AddressProvinceBean> proList = allAddress.getData();
                if (proList != null && proList.size() > 0) {
                    for (int i = 0; i < proList.size(); i++) {
                        List<AddressCityBean> cityList = proList.get(i).getCitys();
                        for (int j = 0; cityList != null && j < cityList.size(); j++) {
                            if(cityList.get(j).getCityCode().equals(code)){
                                // For example, a province named A that holds a matching city named
                                // B yields "A B".
                                addr = proList.get(i).getProvinceName()+" "+cityList.get(j).getCityName();
                            }
                        }
                    }
                }
            }
        }

        return addr;
    }

    /**
     * 根据省市索引构建地址编码对象
     *
     * @param proIndex 省份索引
     * @param cityIndex 城市索引
     * @return 地址编码对象，省市编码取省市ID
     */
    public AddressCodeBean buildAddressCodeById(int proIndex, int cityIndex) {

        // Unlike buildAddressCode, this writes the numeric ids, as strings, into the code fields
        // and leaves the id fields and indices unset.
        String addressName = AppSpState.getInstance().getCityDateValue();
        AddressCodeBean addressCodeBean = new AddressCodeBean();
        if (StringUtils.isNotBlank(addressName)) {
            AddressAllBean allAddress = new Gson().fromJson(addressName, AddressAllBean.class);
            if (allAddress != null){
                List<AddressProvinceBean> proList = allAddress.getData();
                if (proList != null && proList.size() > 0) {
                    // Same index precondition as buildAddressCode: a proIndex or cityIndex out of
                    // range throws.
                    AddressProvinceBean getPro = proList.get(proIndex);

                    if (getPro != null) {
                        addressCodeBean.setProCode(String.valueOf(getPro.getProvinceId()));
                        List<AddressCityBean> getCityList = getPro.getCitys();
                        if(getCityList != null && getCityList.size() > 0) {
                            AddressCityBean cityBean = getCityList.get(cityIndex);
                            if (cityBean != null) {
                                addressCodeBean.setCityCode(String.valueOf(cityBean.getCityId()));
                            }
                        }

                    }
                }
            }
        }
        return addressCodeBean;
    }

    /**
     * Matches on cityCode, not on cityId: the Long is turned into its decimal text and compared
     * with each city's code, so 12345L matches a city whose cityCode is "12345".
     */
    public AddressCityBean findCityById(Long cityId) {
        if (cityId == null) {
            // 如果cityId为空，返回null
            return null;
        }
        
        String addressName = AppSpState.getInstance().getCityDateValue();
        AddressAllBean allAddress = new Gson().fromJson(addressName, AddressAllBean.class);
        if (allAddress == null) {
            return null;
        }
        
        List<AddressProvinceBean> proList = allAddress.getData();
        if (proList == null) {
            return null;
        }
        
        // 收集所有省份的城市
        List<AddressCityBean> allCity = new ArrayList<>();
        // Null provinces and null city lists are skipped while collecting, so the search covers
        // every city that is present.
        for (int j = 0; j < proList.size(); j++) {
            AddressProvinceBean provinceBean = proList.get(j);
            if (provinceBean != null) {
                List<AddressCityBean> cityList = provinceBean.getCitys();
                if (cityList !=null){
                    allCity.addAll(cityList);
                }
            }
        }

        // 遍历所有城市，查找匹配的cityCode
        for (AddressCityBean currentCity : allCity) {
            // 获取城市编码
            String cityCode = currentCity.getCityCode();
            // 判断当前城市编码是否与目标匹配
            if (StringUtils.isNotBlank(cityCode) && Long.toString(cityId).equals(cityCode)) {
                // 找到匹配的城市，立即返回
                return currentCity;
            }
        }

        return null;
    }
    /**
     * 获取省份名称列表
     *
     * @return 省份名称列表
     */
    public List<String> getProvinceNames() {
        // Returns the field itself, which loadOptions clears and refills, so anyone holding this
        // list sees later reloads.
        return provinceNames;
    }

    /**
     * 获取城市名称列表
     *
     * @return 嵌套的城市名称列表，外层索引对应省份索引
     */
    public List<ArrayList<String>> getCityNames() {
        return cityNames;
    }

    /**
     * 加载地址选项数据到选择器中
     *
     * @param pickerView 地址选择器视图
     */
    public void loadOptions(com.bigkoo.pickerview.view.OptionsPickerView pickerView) {

        // A blank cache, or JSON that parses to null, leaves the previous lists and picker
        // contents untouched.
        String addressName = AppSpState.getInstance().getCityDateValue();
        if (StringUtils.isNotBlank(addressName)) {
            // 从本地缓存的地址数据中加载省市信息
            AddressAllBean allAddress = new Gson().fromJson(addressName, AddressAllBean.class);
            if (allAddress != null){
                List<AddressProvinceBean> proList = allAddress.getData();
                if (proList != null) {
                    // 重新加载前清空旧数据，避免重复添加
                    getProvinceNames().clear();
                    getCityNames().clear();
                    // 遍历所有省份数据
                    for (int i = 0; i < proList.size(); i++) {
                        // 创建新的城市列表，用于存储当前省份下的所有城市
                        ArrayList<String> options2Items_01 = new ArrayList<>();

                        // 获取当前省份信息
                        AddressProvinceBean addressProvinceBean = proList.get(i);
                        // A null province adds neither a name nor a city list, so the two lists
                        // stay the same length and aligned by index.
                        if (addressProvinceBean!=null){
                            // 添加省份名称到省份列表
                            String pickerName = addressProvinceBean.getProvinceName();
                            getProvinceNames().add(pickerName);

                            // 获取并添加当前省份下的所有城市
                            List<AddressCityBean> cityBeanList = addressProvinceBean.getCitys();
                            if (cityBeanList != null) {
                                for (int j = 0; j < cityBeanList.size(); j++) {
                                    AddressCityBean cityBean = cityBeanList.get(j);
                                    // Null city entries are left out of the names.
                                    if (cityBean!=null){

                                        options2Items_01.add(cityBean.getCityName());
                                    }
                                }
                            }
                            // 将当前省份下的城市列表添加到城市名称列表中
                            getCityNames().add(options2Items_01);
                        }
                    }
                }

                // setPicker runs only with a non-null view and at least one province, so an empty
                // tree leaves the picker as it was.
                if (pickerView!=null&&getProvinceNames().size()>0&&getCityNames().size()>0){
                    pickerView.setPicker(getProvinceNames(),getCityNames());
                }

            }

        }

    }
}
