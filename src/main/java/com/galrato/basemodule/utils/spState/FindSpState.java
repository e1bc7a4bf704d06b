/*
 * Lazily created singleton that caches three pieces of content as JSON in the default SPUtils
 * store: top banners, a recommended list and a top icon. Setters store text the caller has already
 * serialized. Getters rebuild the list or bean with Gson and return null when the stored text is
 * missing or blank.
 */
package com.galrato.basemodule.utils.spState;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.find.ColumnSplitBean;
import com.belsaren.bean.find.RecFunctionIconBean;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FindSpState {

    private static FindSpState instance;

    private FindSpState(){

    }

    public static FindSpState getInstance() {
        if (instance == null) {
            instance = new FindSpState();
        }
        return instance;
    }

    public List<StartPageAdBean> getTopBanners(){
        String topBanners  = SPUtils.getInstance().getString("sp_find_top_banner_type");
        if(StringUtils.isNotBlank(topBanners)){
            // Stored text must be a JSON array of StartPageAdBean; the TypeToken keeps the element
            // type through erasure.
            final Type type = new TypeToken<List<StartPageAdBean>>(){} .getType();
            return new Gson().fromJson(topBanners, type);
        }
        return null;
    }

    public List<ColumnSplitBean> getRecList(){
        String json  = SPUtils.getInstance().getString("sp_find_rec_list_data_type");
        if(StringUtils.isNotBlank(json)){
            final Type type = new TypeToken<List<ColumnSplitBean>>(){} .getType();
            return new Gson().fromJson(json, type);
        }
        return null;
    }

    public RecFunctionIconBean getTopIcon(){
        String json  = SPUtils.getInstance().getString("sp_find_top_icon_type");
        if(StringUtils.isNotBlank(json)){
            // Gson fills only the fields the JSON names, so missing fields keep their Java
            // defaults.
            return new Gson().fromJson(json,RecFunctionIconBean.class);
        }
        return null;
    }

    /**
     * Text is stored unchecked; it must be a JSON array of ColumnSplitBean for getRecList to
     * parse.
     */
    public void setRecList(String json){
        SPUtils.getInstance().put("sp_find_rec_list_data_type",json);
    }

    public void setTopBanners(String json){
        SPUtils.getInstance().put("sp_find_top_banner_type",json);
    }

    /**
     * Must be a JSON object matching RecFunctionIconBean, the type getTopIcon parses.
     */
    public void setTopIcon(String json){
        SPUtils.getInstance().put("sp_find_top_icon_type",json);
    }

}
