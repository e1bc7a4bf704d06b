/*
 * Defines integer error codes and turns any code into a user-facing text by group (network-poor,
 * server-busy, Bluetooth-configuration or unknown), with the code appended in brackets.
 */
package com.galrato.basemodule.data.network.api;

public class ApiErrorCodes {
    // 网络不佳
    public static final int CODE_NETWORK_POOR       = 10000;

    // 服务忙
    public static final int CODE_SERVER_BUSY_1      = 10001;
    public static final int CODE_SERVER_BUSY_2      = 10002;
    public static final int CODE_SERVER_BUSY_3      = 10003;
    public static final int CODE_SERVER_BUSY_4      = 10004;
    /**
     * CODE_SERVER_BUSY (10010) sits apart from 10001 to 10004 but maps to the same text.
     */
    public static final int CODE_SERVER_BUSY        = 10010;

    // 未知错误
    public static final int CODE_UNKNOWN            = 10099;

    // 蓝牙配置异常
    public static final int CODE_BLUETOOTH_ERROR_1  = 100100;
    public static final int CODE_BLUETOOTH_ERROR_2  = 100101;
    public static final int CODE_BLUETOOTH_ERROR_3  = 100102;
    public static final int CODE_BLUETOOTH_ERROR_4  = 100103;
    public static final int CODE_BLUETOOTH_ERROR_5  = 100104;
    public static final int CODE_BLUETOOTH_ERROR_6  = 100105;
    public static final int CODE_BLUETOOTH_ERROR_7  = 100106;


    /**
     * Each group appends the code after its text, so getErrorMessage(10002) gives "服务忙
     * (code:10002)". Any code outside the listed cases, including CODE_UNKNOWN itself and negative
     * numbers, falls to the default unknown-error text, so the result is never null.
     */
    public static final String getErrorMessage(int errorCode) {
        String errorMessage;
        switch (errorCode) {
            case CODE_NETWORK_POOR:
                errorMessage = "网络不佳，请检查手机信号";
                errorMessage += " (code：" + errorCode + ")";
                break;

            case CODE_SERVER_BUSY_1:
            case CODE_SERVER_BUSY_2:
            case CODE_SERVER_BUSY_3:
            case CODE_SERVER_BUSY_4:
            case CODE_SERVER_BUSY:
                errorMessage = "服务忙";
                errorMessage += " (code:" + errorCode + ")";
                break;

            case CODE_BLUETOOTH_ERROR_1:
            case CODE_BLUETOOTH_ERROR_2:
            case CODE_BLUETOOTH_ERROR_3:
            case CODE_BLUETOOTH_ERROR_4:
            case CODE_BLUETOOTH_ERROR_5:
            case CODE_BLUETOOTH_ERROR_6:
            case CODE_BLUETOOTH_ERROR_7:
                errorMessage = "蓝牙配置异常";
                errorMessage += " (code:" + errorCode + ")";
                break;

            default:
                errorMessage = "未知错误";
                errorMessage += " (code:" + errorCode + ")";
                break;
        }

        return errorMessage;
    }
}
