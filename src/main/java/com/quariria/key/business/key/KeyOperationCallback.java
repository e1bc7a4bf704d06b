package com.quariria.key.business.key;

import com.quariria.key.exception.QuaririaException;

/**
 * Subclasses override only the events they need. A status update or a finish that is not
 * overridden is handed to onResult, the one outcome of a local key update; the rest do nothing.
 */
public class KeyOperationCallback {

    /**
     * 状态更新
     */
    public void onStatusUpdated(boolean success, QuaririaException e) {
        onResult(success, e);
    }

    /**
     * 请求证书结果
     */
    public void onCertResult(boolean success, QuaririaException e) {
    }

    /**
     * 处理结束（成功or失败）
     *
     * @param success   是否成功
     * @param exception 异常
     */
    public void onFinished(boolean success, QuaririaException exception) {
        onResult(success, exception);
    }

    /**
     * 本地钥匙更新结果（成功or失败）
     */
    public void onResult(boolean success, QuaririaException e) {
    }
}
