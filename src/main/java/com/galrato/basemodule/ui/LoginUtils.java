/*
 * Static helpers for the login flow. They provide the device model and id, the last known latitude
 * and longitude as strings, and a phone number split into groups for display. saveLoginUser copies
 * a LoginBean and the phone number into DataManager and AppSpState after a login.
 */
package com.galrato.basemodule.ui;

import android.location.Location;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.model.LoginBean;
import com.galrato.basemodule.utils.CommonUtil;
import com.galrato.basemodule.utils.LocationHelper2;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.ezoom.ExceptionReporter;
import com.tencent.mars.xlog.Log;

public class LoginUtils {

    /**
     * Falls back from MODEL to BRAND to HARDWARE, and finally to "Android " plus the release
     * version, taking the first value that is not null or empty.
     */
    public static String getDeviceModel() {
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            model = Build.BRAND;
        }
        if (TextUtils.isEmpty(model)) {
            model = Build.HARDWARE;
        }
        if (TextUtils.isEmpty(model)) {
            model = "Android " + Build.VERSION.RELEASE;
        }
        return model;
    }

    public static String getDeviceId() {
        return DeviceUtils.getUniqueDeviceId();
    }

    /**
     * Returns "0.0" when there is no last known location, which a caller cannot tell apart from a
     * real latitude of 0.
     */
    public static String getLatitude(){
        Location location = LocationHelper2.getLastKnownLocation(BaseApplication.getInstance());
        double latitude  = 0.0;
        if(location!=null){
            latitude = location.getLatitude();
            return latitude+"";
        }
        return "0.0";
    }

    /**
     * Same fallback as getLatitude: "0.0" when there is no last known location.
     */
    public static String getLongitude(){
        Location location = LocationHelper2.getLastKnownLocation(BaseApplication.getInstance());
        double longitude  = 0.0;
        if(location!=null){
            longitude = location.getLongitude();
            return longitude+"";
        }
        return "0.0";
    }

    public static void saveLoginUser(DataManager dataManager, String phone, LoginBean data) {


        // A failure at any step stops the remaining setters, which leaves DataManager partly
        // written, and the failure is sent to ExceptionReporter. A null data fails at the logging
        // line. The second try block still runs setLoginBean.
        try{
            Log.i("LoginUtils", "saveCurLoginUser " + phone + " " + data.toString());
            dataManager.setAccount(phone);
            dataManager.setCustomerId(data.getCustomerId());
            dataManager.setToken(data.getToken());
            dataManager.setServerList(data.getPkiserverList());
            dataManager.setLicenseNo(data.getLicenseNo());
            dataManager.setBleMac(data.getBleMac());
            dataManager.setBleIccid(data.getBleIccid());
            dataManager.setBleFlag(data.isBleFlag(),true);
            dataManager.setShareKey(data.isShareKey());
            dataManager.setOwnerBle(data.isOwnerBle());

            dataManager.setCardNo(data.getCardNo());
            dataManager.setAvatar(data.getAvatar());
            dataManager.setNickName(data.getNickName());
            // An empty or null VIN marks the account as having no vehicle before the VIN itself is
            // stored.
            dataManager.getVehicleState().setNoVehicle(TextUtils.isEmpty(data.getVin()));

            CommonUtil.saveVehicleSeries(data.getVehicleSeries(),data.getVehicleSeriesName());
            dataManager.setVin(data.getVin());
            dataManager.setLoginType(1);

        }catch (Exception e){
            ExceptionReporter.reportException(new Exception(e));
            e.printStackTrace();
        }
        try {
            AppSpState.getInstance().setLoginBean(data);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Groups the number as 3-4-rest after trimming: 12345678901 gives "123 4567 8901" and 12345
     * gives "123 45". Three or fewer characters come back trimmed, and null or empty input is
     * returned unchanged.
     */
    public static String formatPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return phoneNumber;
        }
        phoneNumber = phoneNumber.trim();
        if (phoneNumber.length() <= 3) {
            return phoneNumber;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(phoneNumber.substring(0, 3)).append(" ");
        if (phoneNumber.length() <= 7) {
            return sb.append(phoneNumber.substring(3)).toString();
        }
        return sb.append(phoneNumber.substring(3, 7)).append(" ").append(phoneNumber.substring(7)).toString();
    }
}
