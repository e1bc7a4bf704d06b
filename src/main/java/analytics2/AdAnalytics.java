/*
 * Reports advertisement impressions and clicks to MobclickAgent under one event id,
 * click_advertising, with the ad placement carried in the attribute value. Each public method
 * builds a new map, puts one entry in it and passes it to sendAdEvent. The singleton from
 * getInstance holds no data between calls.
 */
package analytics2;

import com.galrato.basemodule.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class AdAnalytics {

    private static AdAnalytics instance;

    private AdAnalytics() {}

    public static AdAnalytics getInstance() {
        if (instance == null) {
            instance = new AdAnalytics();
        }
        return instance;
    }

    private Map<String, Object> newParams() {
        return new HashMap<>();
    }

    /**
     * The application context is fetched at send time, so BaseApplication must be initialised
     * before any ad is tracked.
     */
    private void sendAdEvent(String id, Map<String, Object> params) {
        MobclickAgent.onEventObject(BaseApplication.getInstance().getApplicationContext(), id, params);
    }

    public void trackOpeningAd() {
        Map<String, Object> params = newParams();
        // Every method except trackAdClick uses key car_advertisement, so placements are told
        // apart only by the value text.
        params.put("car_advertisement", "开机广告");
        sendAdEvent("click_advertising", params);
    }

    public void trackLeadClick(String modelName, String brandName) {
        Map<String, Object> params = newParams();
        // Model and brand are appended after the fixed label with no separator, model first:
        // ("M1", "B2") ends in "M1B2".
        params.put("car_advertisement", "爱车潜客" + modelName + brandName);
        sendAdEvent("click_advertising", params);
    }

    public void trackPurchaseOrderClick(String modelName) {
        Map<String, Object> params = newParams();
        params.put("car_advertisement", "购车下订-车主权益" + modelName);
        sendAdEvent("click_advertising", params);
    }

    public void trackDiscoverBannerClick() {
        Map<String, Object> params = newParams();
        params.put("car_advertisement", "发现顶部BANNER");
        sendAdEvent("click_advertising", params);
    }

    public void trackPopupClose() {
        Map<String, Object> params = newParams();
        params.put("car_advertisement", "App首页弹窗关闭");
        sendAdEvent("click_advertising", params);
    }

    public void trackPopupView() {
        Map<String, Object> params = newParams();
        params.put("car_advertisement", "App首页弹窗查看");
        sendAdEvent("click_advertising", params);
    }

    public void trackPostBannerClick() {
        Map<String, Object> params = newParams();
        params.put("car_advertisement", "帖子详情底部BANNER");
        sendAdEvent("click_advertising", params);
    }

    public void trackRewardMallBannerClick() {
        Map<String, Object> params = newParams();
        params.put("car_advertisement", "点击奖励商城BANNER");
        sendAdEvent("click_advertising", params);
    }

    public void trackAdClick(String adName) {
        Map<String, Object> params = newParams();
        // This uses key advertise_name and sends adName without a prefix, so reports on this event
        // id must read both keys.
        params.put("advertise_name", adName);
        sendAdEvent("click_advertising", params);
    }

}
