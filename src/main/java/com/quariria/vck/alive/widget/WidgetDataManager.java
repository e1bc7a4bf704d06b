package com.quariria.vck.alive.widget;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * desc: 保存Widget需要的必要参数
 */
class WidgetDataManager {
    public WidgetDataManager() {
    }

    /**
     * 保存最后一次连接的VIN
     *
     * @param context {@link Context}
     * @param vin     车辆唯一标识码VIN
     */
    public static void saveLastVin(Context context, String vin) {
        getWidgetPreferences(context).edit().putString("last_vin", vin).apply();
    }

    /**
     * 获取最后一次连接的VIN
     *
     * @param context {@link Context}
     * @return VIN
     */
    public static String getLastVin(Context context) {
        return getWidgetPreferences(context).getString("last_vin", "");
    }

    /**
     * 获取最后一次保存的连接状态
     *
     * @param context {@link Context}
     * @return {@link ConnectStatus}
     */
    public static ConnectStatus getConnectStatus(Context context) {
        int connectValue = getWidgetPreferences(context).getInt("connect_status", /*默认*/0);
        ConnectStatus status = ConnectStatus.UN_CONNECTED;
        if (connectValue == 0) {
            status = ConnectStatus.UN_CONNECTED;
        } else if (connectValue == 1) {
            status = ConnectStatus.CONNECTED;
        }
        return status;
    }

    private static SharedPreferences getWidgetPreferences(Context context) {
        return context.getSharedPreferences("digital_key_widget.sp", Context.MODE_PRIVATE);
    }

}
