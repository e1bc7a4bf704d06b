/*
 * Handles the vehicle-info response when no MAC is stored yet for the VIN. It parses the JSON into
 * VehicleInfoBean and stores bleMac under the prefixed key. Only after that does it report
 * success; every failure path reports error 3003.
 */
package com.quariria.key.business;

import com.google.gson.Gson;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.key.components.implementation.http.response.SimpleResponse;
import com.quariria.key.components.implementation.http.response.bean.VehicleInfoBean;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.tools.SPHelper;

final class MacSaveCallback implements DisposeDataListener {
    private QuaririaCallback callback;
    private String vin;
    
    public MacSaveCallback(QuaririaCallback callback, String vin) {
        this.callback = callback;
        this.vin = vin;
    }
    
    @Override
    public final void onFailure(OkHttpException okHttpException) {
        // The network error message is only logged; the caller always gets 3003, even when the
        // exception is null.
        LogUtils.d("" + (okHttpException == null ? "" : okHttpException.getErrorMessage()));
        this.callback.onError(new QuaririaException(3003));
    }
    
    @Override
    public final void onSuccess(Object responseObj) {
        SimpleResponse response = (SimpleResponse) responseObj;
        if (response == null) {
            this.callback.onError(new QuaririaException(3003));
            return;
        }
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(response.getClearJson());
            LogUtils.d(sb.toString());
            // Parse errors, a null bean and storage failures are caught and reported as 3003, so
            // onSuccess runs only after setValue returns.
            VehicleInfoBean vehicleInfoBean = new Gson().fromJson(response.getClearJson(), VehicleInfoBean.class);
            StringBuilder sb2 = new StringBuilder();
            sb2.append("save mac:");
            sb2.append(vehicleInfoBean.bleMac);
            LogUtils.d(sb2.toString());
            // The key is "KEY_LOCAL_MAC_ADDRESS_PRE" followed by the VIN, the same key
            // VehicleInfoManager checks.
            SPHelper.getIns(InitBusiness.getContext()).setValue("KEY_LOCAL_MAC_ADDRESS_PRE".concat(this.vin), vehicleInfoBean.bleMac);
            this.callback.onSuccess();
        } catch (Exception e) {
            this.callback.onError(new QuaririaException(3003));
        }
    }
}
