/*
 * Turns a VehicleCheckBean into UI models by walking two parallel arrays. Each display title is
 * paired with the bean field at the same index, and that field is read by reflection as a
 * DataBean. parseCheckItems makes one CheckItem per category with its pass flag and every warning
 * message. parseWarnings collects only the warnings whose status is false, as CheckErrorItems that
 * carry their suggestions.
 */
package com.galrato.module.service.ui.check;

import com.galrato.basemodule.data.network.model.VehicleCheckBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class VehicleCheckParser {

    /**
     * Entry i here must match entry i in checkFieldNames. Both arrays hold 11 entries, and both
     * loops are bounded by this array's length.
     */
    private static String[] checkTitles = new String[]{
            "胎压检测",
            "胎温检测",
            "DC/DC状态检测",
            "动力电池系统电压检测",
            "动力电池系统绝缘检测",
            "动力电池系统电量检测",
            "动力电池系统温度检测",
            "制动系统检测",
            "驱动系统温度检测",
            "DC/DC温度检测",
            "高压连接状态检测"
    };


    /**
     * Looked up with getDeclaredField on the bean's runtime class, which finds only fields
     * declared on that class itself. A bean field renamed without updating this list makes that
     * category come back without data.
     */
    private static String[] checkFieldNames = new String[]{
            "tirePressure",
            "tireTemperature",
            "dcdcStatus",
            "batteryVoltageSystem",
            "batteryInsulation",
            "soc",
            "batteryTemperature",
            "brakingSystem",
            "motorTemperature",
            "dcdcTemperature",
            "highVoltageInnerLock"
    };

    public static List<CheckItem> parseCheckItems(VehicleCheckBean vehicleCheckBean){
        List<CheckItem> list = new ArrayList<>();
        for( int i = 0;i < checkTitles.length;i++ ){
            CheckItem checkItem=new CheckItem();
            checkItem.setTitle(checkTitles[i]);
            VehicleCheckBean.DataBean dataBean = null;
            try {
                    Field field = vehicleCheckBean.getClass().getDeclaredField(checkFieldNames[i]);
                   //设置访问权限
                    field.setAccessible(true); // 如果 obj 的 field 是 private 的话，就得强制设置。
                   //获取属性值
                    dataBean = (VehicleCheckBean.DataBean) field.get(vehicleCheckBean);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // Without data the item keeps status false and subItems null, not an empty list.
            if (dataBean != null){
                checkItem.setStatus(dataBean.isStatus());
                List<VehicleCheckBean.WarningListBean> warningList = dataBean.getWarningList();

                List<String> messages=new ArrayList<>();

                // The null check sits in the loop condition, so a null warning list gives an empty
                // messages list.
                for (int j = 0;warningList != null && j < warningList.size();j++){
                    messages.add(warningList.get(j).getMessage());
                }
                checkItem.setSubItems(messages);
            }
            list.add(checkItem);
        }
        return list;

    }


    public static List<CheckErrorItem> parseWarnings(VehicleCheckBean vehicleCheckBean){
        List<CheckErrorItem> list = new ArrayList<>();
        for( int i = 0;i < checkTitles.length;i++ ){
            VehicleCheckBean.DataBean dataBean = null;
            try {
                Field field = vehicleCheckBean.getClass().getDeclaredField(checkFieldNames[i]);
                //设置访问权限
                field.setAccessible(true); // 如果 obj 的 field 是 private 的话，就得强制设置。
                //获取属性值
                dataBean = (VehicleCheckBean.DataBean) field.get(vehicleCheckBean);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            if (dataBean != null){
                List<VehicleCheckBean.WarningListBean> warningList = dataBean.getWarningList();

                for (int j = 0;warningList != null && j < warningList.size();j++){
                    // Only warnings whose own status is false become error items, kept in category
                    // order. A category with no DataBean adds nothing.
                    if (!warningList.get(j).isStatus()){
                        CheckErrorItem checkErrorItem = new CheckErrorItem();
                        checkErrorItem.setError(warningList.get(j).getMessage());
                        checkErrorItem.setSuggest(warningList.get(j).getSuggestion());
                        list.add(checkErrorItem);
                    }

                }
            }
        }

        return list;

    }

}
