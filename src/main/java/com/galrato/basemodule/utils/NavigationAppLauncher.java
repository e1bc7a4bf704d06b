/*
 * Detects which of three third-party map apps are installed and launches driving navigation to a
 * dealer's coordinates and address in the chosen one. getInstalledMapApps returns display labels,
 * and navigateWithApp matches those labels back to the per-app methods, so the labels in both
 * places must stay identical. Each navigate method builds that app's URI scheme, pins the intent
 * to the app's package and starts it through ActivityUtils.
 */
package com.galrato.basemodule.utils;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.belsaren.bean.NavigationDealerBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 导航 App 启动器
 */
public class NavigationAppLauncher {

    private static NavigationAppLauncher instance;

    private static final String AMAP_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private static final String TENCENT_PACKAGE = "com.tencent.map";

    private NavigationAppLauncher() {
    }

    /**
     * Converts GCJ-02 coordinates to BD-09. It adds small sinusoidal corrections to the point's
     * polar radius and angle, then adds fixed offsets. PI here is pi scaled by 3000/180 for those
     * correction terms. Despite the array's name, index 0 holds the converted longitude (built
     * from x = longitude) and index 1 holds the latitude.
     */
    private static double[] gcjToBd09(double gd_lat, double gd_lon) {
        double[] bd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gd_lon, y = gd_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }

    public static NavigationAppLauncher getInstance() {
        if (null == instance) {
            instance = new NavigationAppLauncher();
        }
        return instance;
    }

    /**
     * Labels (AMap, Baidu Maps, Tencent Maps) are added in that fixed order, and only for
     * installed packages. An empty list means none of the three apps is present.
     */
    public List<String> getInstalledMapApps() {
        List<String> installedMapApps = new ArrayList<>();
        if (AppUtils.isAppInstalled(AMAP_PACKAGE)) {
            installedMapApps.add("高德地图");
        }
        if (AppUtils.isAppInstalled(BAIDU_PACKAGE)) {
            installedMapApps.add("百度地图");
        }
        if (AppUtils.isAppInstalled(TENCENT_PACKAGE)) {
            installedMapApps.add("腾讯地图");
        }
        return installedMapApps;
    }

    /**
     * 跳转到百度地图导航
     */
    public void navigateWithBaidu(NavigationDealerBean dealerBean) {
        // Does nothing when dealerBean is null. The destination is the dealer's stored latitude
        // and longitude, declared as bd09ll. The address is URI-encoded so that characters such as
        // '|' or '&' cannot break the parameters.
        if (null != dealerBean) {
            double[] resultLatLng = gcjToBd09(dealerBean.getInitLatitude(), dealerBean.getInitLongitude());
            // 百度地图导航的 URI Scheme
            // destination:目标坐标（纬度,经度）mode:导航模式（这里设置为driving表示驾车模式）src:应用名称（用于统计）
            String uri = "baidumap://map/direction?destination=latlng:"
                    + dealerBean.getInitLatitude() + "," + dealerBean.getInitLongitude() + "|name:"
                    + Uri.encode(dealerBean.getAddressValue()) + "&coord_type=bd09ll&mode=driving&src=andr.baidu.openAPIdemo";

            // 创建 Intent
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
            // 设置为百度地图的包名，确保使用百度地图
            intent.setPackage(BAIDU_PACKAGE);
            // 启动 Intent
            ActivityUtils.startActivity(intent);
        }
    }

    public void navigateWithAmap(NavigationDealerBean dealerBean) {
        if (null != dealerBean) {
            // The start fields are left empty, so only the destination is specified. The dealer
            // coordinates are passed as stored, and the destination name is URI-encoded.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "amapuri://route/plan/" +
                            "?sid=" + "" +  //起点POI编号（POIID）
                            "&slat=" + "" + //起点纬度
                            "&slon=" + "" + //起点经度
                            "&sname= " +  //起点名称
                            "&did=" + "" + //终点POI编号
                            "&dlat=" + dealerBean.getInitLatitude() + //终点纬度
                            "&dlon=" + dealerBean.getInitLongitude() +  //终点经度
                            "&dname=" + Uri.encode(dealerBean.getAddressValue()) + //终点名称
                            "&dev=1"
            ));
            intent.setPackage(AMAP_PACKAGE);
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * Matches the label picked from getInstalledMapApps' list; a blank or unrecognised label does
     * nothing.
     */
    public void navigateWithApp(String dialogValue, NavigationDealerBean dealerBean) {
        if (StringUtils.isNotBlank(dialogValue)) {
            if (StringUtils.equals(dialogValue, "高德地图")) {
                navigateWithAmap(dealerBean);
            } else if (StringUtils.equals(dialogValue, "百度地图")) {
                navigateWithBaidu(dealerBean);
            } else if (StringUtils.equals(dialogValue, "腾讯地图")) {
                navigateWithTencent(dealerBean);
            }
        }
    }

    /**
     * 跳转到腾讯地图导航
     */
    public void navigateWithTencent(NavigationDealerBean dealerBean) {
        // Null dealers are ignored. From and referer are left empty, so only the destination
        // address and coordinates are given. The coordinates are formatted as
        // "latitude,longitude".
        if (null != dealerBean) {
            // 腾讯地图导航的 URI Scheme
            // fromcoord:起点坐标（纬度,经度） tocoord:目标坐标（纬度,经度）
            String uri = "qqmap://map/routeplan?type=drive&from=&fromcoord=&to="
                    + Uri.encode(dealerBean.addressValue) + "&tocoord="
                    + dealerBean.getInitLatitude() + "," + dealerBean.getInitLongitude() + "&referer=";
            // 创建 Intent
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // 设置为腾讯地图的包名，确保使用腾讯地图
            intent.setPackage(TENCENT_PACKAGE);
            // 启动 Intent
            ActivityUtils.startActivity(intent);
        }
    }
}
