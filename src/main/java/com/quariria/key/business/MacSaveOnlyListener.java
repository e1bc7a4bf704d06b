/*
 * Refreshes the stored MAC for a VIN whose caller was already told of success. It parses the
 * response and overwrites bleMac under the same prefixed key as MacSaveCallback. It reports to no
 * one; failures are only logged, and the earlier value is kept.
 */
package com.quariria.key.business;

import com.google.gson.Gson;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.key.components.implementation.http.response.SimpleResponse;
import com.quariria.key.components.implementation.http.response.bean.VehicleInfoBean;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.tools.SPHelper;

final class MacSaveOnlyListener implements DisposeDataListener {
    private String vin;
    
    public MacSaveOnlyListener(String vin) {
        this.vin = vin;
    }
    
    @Override
    public final void onFailure(OkHttpException okHttpException) {
        // A failed request leaves the previously saved MAC in place.
        LogUtils.d( "" + (okHttpException == null ? "" : okHttpException.getErrorMessage()));
    }
    
    @Override
    public final void onSuccess(Object responseObj) {
        SimpleResponse response = (SimpleResponse) responseObj;
        // A null response throws inside the try and is logged like any parse or storage error.
        try {
            LogUtils.d( "" + response.getClearJson());
            VehicleInfoBean vehicleInfoBean = new Gson().fromJson(response.getClearJson(), VehicleInfoBean.class);
            StringBuilder sb = new StringBuilder();
            sb.append("save mac:");
            sb.append(vehicleInfoBean.bleMac);
            LogUtils.d( sb.toString());
            SPHelper.getIns(InitBusiness.getContext()).setValue("KEY_LOCAL_MAC_ADDRESS_PRE".concat(this.vin), vehicleInfoBean.bleMac);
        } catch (Exception e) {
            LogUtils.d( "");
        }
    }
}
