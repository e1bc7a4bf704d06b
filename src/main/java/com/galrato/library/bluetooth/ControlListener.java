/*
 * Callbacks for the stages of a vehicle control operation, each carrying the ControlType of that
 * operation.
 */
package com.galrato.library.bluetooth;

public interface ControlListener {

    /**
     * 操作开始
     */
    void onControlStarted(@ControlType int type);

    /**
     * 操作完成
     */
    void onControlFinished(@ControlType int type);

    /**
     * 操作失败
     */
    void onControlFailed(@ControlType int type);
}
