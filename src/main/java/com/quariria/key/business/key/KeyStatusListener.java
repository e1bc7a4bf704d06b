/*
 * Handles the key-status HTTP reply for KeyStatusTask. It writes the outcome into the task's
 * shared response and then calls notifyAll on the task's lock. That wakes the caller blocked in
 * DigitalKeyManager.queryKeyStatus.
 */
package com.quariria.key.business.key;

import com.google.gson.Gson;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.key.components.implementation.http.response.SimpleResponse;
import com.quariria.key.components.implementation.http.response.bean.KeyStatusBean;
import com.quariria.key.components.implementation.log.LogUtils;

final class KeyStatusListener implements DisposeDataListener {
    private KeyStatusTask task;

    public KeyStatusListener(KeyStatusTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Object responseObj) {
        SimpleResponse simpleResponse = (SimpleResponse) responseObj;
        String clearJson = simpleResponse.getClearJson();
        LogUtils.d("DigitalKeyManager", "get server key status result:" + clearJson);
        KeyStatusBean keyStatusBean = null;
        try {
            // A parse failure is only logged and leaves the bean null.
            keyStatusBean = new Gson().fromJson(clearJson, KeyStatusBean.class);
        } catch (Exception e) {
            LogUtils.e("DigitalKeyManager", "转换KeyStatusBean出错" + e.toString());
        }
        // Error code 0 is set even when parsing failed, so callers must check the bean for null as
        // well as the code.
        task.response.setKeyStatusBean(keyStatusBean);
        task.response.setErrorCode(0);
        // The response is written before notifying. notifyAll must be called while holding the
        // monitor, which also orders these writes before the waiter resumes.
        synchronized (task.lock) {
            task.lock.notifyAll();
        }
    }

    @Override
    public void onFailure(OkHttpException e) {
        LogUtils.d("DigitalKeyManager", "get server key status failure, the error code is "
                + e.getErrorCode());
        // The failure path sets only the error code and leaves the bean unset.
        task.response.setErrorCode(e.getErrorCode());
        synchronized (task.lock) {
            task.lock.notifyAll();
        }
    }
}
