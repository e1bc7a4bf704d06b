package com.galrato.basemodule.utils.spState;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galrato.basemodule.data.network.model.LoginBean;
import com.belsaren.bean.MapLocationBean;
import com.belsaren.bean.base.CityNameBean;
import com.belsaren.bean.base.NoVehicleTabBean;
import com.belsaren.bean.find.UserInfoBean;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Lazily created singleton that reads and writes app-wide values in the default SPUtils store
 * under fixed string keys. Simple values pass straight through, while beans and lists are kept as
 * JSON text and rebuilt with Gson on read. Several setters take text the caller has already
 * serialized, so that text must match the type the paired getter parses. The clear methods remove
 * groups of keys, and clearAll wipes the whole default store, which the other state classes here
 * share.
 */
public class AppSpState {

    private static AppSpState instance;

    private AppSpState(){

    }

    /**
     * Created on first call; the object holds no fields of its own, so all reads go to the shared
     * SPUtils store.
     */
    public static AppSpState getInstance() {
        if (instance == null) {
            instance = new AppSpState();
        }
        return instance;
    }

    public boolean getAppStartUserAgreement(){
        // Reads false until setAppStartUserAgreement stores a value.
        return SPUtils.getInstance().getBoolean("sp_app_start_user_agreement",false);
    }

    public String getAppStartAdType(){
        return SPUtils.getInstance().getString("sp_app_start_ad_type");
    }

    public String getLoginAuthKey(){
        return SPUtils.getInstance().getString("sp_login_auth_key");
    }

    @SuppressWarnings("unchecked")
    public List<String> getBusinessSearchTypes(){
        // Text written by setBusinessSearchType; e.g. stored ["a","b"] gives a two-element list.
        String json  = SPUtils.getInstance().getString("sp_business_search_type");
       // isNotBlank treats null, empty and whitespace-only text as absent, so the method returns
       // null rather than an empty list.
       if(StringUtils.isNotBlank(json)){
           // The anonymous TypeToken subclass keeps the generic List<String> type for Gson, which
           // a plain class literal would lose through erasure.
           final Type type = new TypeToken<List<String>>(){} .getType();
           return new Gson().fromJson(json, type);
       }
       return null;
    }

    public String getCarMainPageNowType(){
        return SPUtils.getInstance().getString("sp_car_main_view_page_now_type");
    }

    public String getCarOrderSelectChangeCode(){
        return SPUtils.getInstance().getString("sp_car_order_select_change_code");
    }

    public String getCityDateValue(){
        return SPUtils.getInstance().getString("constants_city_date_value");
    }

    public LoginBean getLoginBean(){
        // Holds the whole bean as Gson JSON, written by setLoginBean.
        String json  = SPUtils.getInstance().getString("sp_user_login_jmev_code");
        if(StringUtils.isNotBlank(json)){
            return new Gson().fromJson(json,LoginBean.class);
        }
        return null;
    }

    public String getLoginAccessToken(){
        return SPUtils.getInstance().getString("sp_login_access_token");
    }

    public MapLocationBean getAddMapAddress(){
        String json  = SPUtils.getInstance().getString("sp_add_map_address_type");
        if(StringUtils.isNotBlank(json)){
            return new Gson().fromJson(json,MapLocationBean.class);
        }
        return null;
    }

    public List<NoVehicleTabBean> getCarNoVehicleTopValues(){
        String json  = SPUtils.getInstance().getString("sp_car_no_vehicle_top_value_type");
        if(StringUtils.isNotBlank(json)){
            // Element type must match what setCarNoVehicleTopValueType was given, a JSON array of
            // NoVehicleTabBean objects.
            final Type type = new TypeToken<List<NoVehicleTabBean>>(){} .getType();
            return new Gson().fromJson(json, type);
        }
        return null;
    }

    public String getNoVehicleViewCode(){
        return SPUtils.getInstance().getString("no_vehicle_view_code");
    }

    public String getOutUrlToViewType(){
        return SPUtils.getInstance().getString("sp_out_url_to_view_type");
    }

    public List<String> getWorkThreadSearchTypes(){
        String json  = SPUtils.getInstance().getString("sp_work_thread_search_type");
        if(StringUtils.isNotBlank(json)){
            final Type type = new TypeToken<List<String>>(){} .getType();
            return new Gson().fromJson(json, type);
        }
        return null;
    }

    public String getCarOrderSelectConfig(){
        return SPUtils.getInstance().getString("sp_car_order_select_config");
    }

    public long getServerTimeDifference(){
        // Offset of server time over device time in milliseconds, as saved by
        // setServerTimeDifference; adding it to the device clock estimates server time.
        return SPUtils.getInstance().getLong("sp_server_time_difference_type");
    }


    public CityNameBean getAppServerMapAddress(){
        String json  = SPUtils.getInstance().getString("sp_app_server_map_address_type");
        if(StringUtils.isNotBlank(json)){
            return new Gson().fromJson(json, CityNameBean.class);
        }
        return null;
    }


    public boolean getUserCarOwner(){
        return SPUtils.getInstance().getBoolean("sp_user_car_owner_type",false);
    }


    public UserInfoBean getUserInfo(){
        String json = SPUtils.getInstance().getString("sp_user_info");
        // Parses whatever is stored, without the blank check the other JSON getters make first.
        return new Gson().fromJson(json, UserInfoBean.class);
    }


    public void setAppStartAdType(String type){
        SPUtils.getInstance().put("sp_app_start_ad_type",type);
    }
    public void setAppStartUserAgreement(boolean type){
        SPUtils.getInstance().put("sp_app_start_user_agreement",type);
    }
    public void setLoginAuthKey(String type){
        SPUtils.getInstance().put("sp_login_auth_key",type);
    }
    public void setLoginBean(LoginBean loginBean){
        // Serialized with a new Gson each call and read back by getLoginBean into the same class.
        String json = new Gson().toJson(loginBean);
        SPUtils.getInstance().put("sp_user_login_jmev_code",json);
    }
    public void setLoginAccessToken(String accessToken){
        SPUtils.getInstance().put("sp_login_access_token",accessToken);
    }
    /**
     * Stored as given; it must be a JSON array of strings for getBusinessSearchTypes to parse.
     */
    public void setBusinessSearchType(String types){
        SPUtils.getInstance().put("sp_business_search_type",types);
    }
    public void setCarMainPageNowType(String type){
        Log.i("CarMainViewModel","setCarMainPage " + type);
        SPUtils.getInstance().put("sp_car_main_view_page_now_type",type);
    }
    public void setCarOrderSelectChangeCode(String code){
        SPUtils.getInstance().put("sp_car_order_select_change_code",code);
    }
    /**
     * Expects JSON for a MapLocationBean, which getAddMapAddress parses.
     */
    public void setAddMapAddressType(String data){
        SPUtils.getInstance().put("sp_add_map_address_type",data);
    }
    public void setCityDateValue(String data){
        SPUtils.getInstance().put("constants_city_date_value",data);
    }
    public void setCarNoVehicleTopValueType(String data){
        SPUtils.getInstance().put("sp_car_no_vehicle_top_value_type",data);
    }
    public void setNoVehicleViewCode(String data){
        SPUtils.getInstance().put("no_vehicle_view_code",data);
    }
    public void setOutUrlToViewType(String data){
        SPUtils.getInstance().put("sp_out_url_to_view_type",data);
    }
    /**
     * Expects a JSON array of strings, read back by getWorkThreadSearchTypes.
     */
    public void setWorkThreadSearchType(String data){
        SPUtils.getInstance().put("sp_work_thread_search_type",data);
    }

    public void setCarOrderSelectConfig(String data){
        SPUtils.getInstance().put("sp_car_order_select_config",data);
    }

    public void setServerTimeDifference(long service){
        // Saves the offset, not the server time: server 1,000,500 ms with device clock 1,000,000
        // ms stores 500, and a device ahead of the server gives a negative value.
        long difference = service - System.currentTimeMillis();
        SPUtils.getInstance().put("sp_server_time_difference_type",difference);
    }

    /**
     * Expects JSON for a CityNameBean, which getAppServerMapAddress parses.
     */
    public void setAppServerMapAddressType(String data){
        SPUtils.getInstance().put("sp_app_server_map_address_type",data);
    }

    public void setUserCarOwner(boolean type){
        SPUtils.getInstance().put("sp_user_car_owner_type",type);
    }

    public void setUserInfo(UserInfoBean userInfo){
        SPUtils.getInstance().put("sp_user_info",new Gson().toJson(userInfo));
    }

    public void clearAll(){
        // Empties the whole default store, so keys kept by FindSpState, WorkSpState and
        // PermissionSpState are removed too.
        SPUtils.getInstance().clear();
    }

    public void clearViewCaches(){
        //清除页面状态
        removeKey("sp_car_main_view_page_now_type");
        // Resets only the two page-state keys; other cached values stay.
        removeKey("no_vehicle_view_code");
    }

    /**
     * Drops the owner flag, user info, access token and login bean, but keeps the auth key, the
     * agreement flag and all other keys.
     */
    public void clearUserSession(){
        removeKey("sp_user_car_owner_type");
        removeKey("sp_user_info");
        removeKey("sp_login_access_token");
        removeKey("sp_user_login_jmev_code");
    }

    public void clearCarOrderConfig(){
        removeKey("sp_car_order_select_config");
    }

    /**
     * Shared helper for the clear methods; it accepts any key of the default store.
     */
    public void removeKey(String key){
        SPUtils.getInstance().remove(key);
    }


}
