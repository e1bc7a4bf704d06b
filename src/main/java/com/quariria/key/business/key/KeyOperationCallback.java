package com.quariria.key.business.key;

import com.quariria.key.exception.QuaririaException;

/**
 * Every callback is a no-op by default, so subclasses override only the events they need.
 */
public class KeyOperationCallback {

    /**
     * 状态更新
     */
    public void onStatusUpdated(boolean success, QuaririaException e) {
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
    }
}
