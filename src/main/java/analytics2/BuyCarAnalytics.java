/*
 * Tracks purchase-flow and car-banner clicks through two event ids: click_under_the_order with
 * attribute key buy_cars, and click_car_top_banner with key top_banner_function. Each public
 * method wraps the caller's names in fixed text, stores the result as the only map entry and sends
 * it with sendEvent through MobclickAgent. getInstance creates the one shared instance on first
 * use, and that instance keeps no per-event state.
 */
package analytics2;

import com.galrato.basemodule.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class BuyCarAnalytics {
    private static BuyCarAnalytics instance;

    private BuyCarAnalytics() {}

    public static BuyCarAnalytics getInstance() {
        if (instance == null) {
            instance = new BuyCarAnalytics();
        }
        return instance;
    }

    private Map<String, Object> newParams() {
        return new HashMap<>();
    }

    /**
     * The application context is looked up on every call, so BaseApplication must already be set
     * up.
     */
    private void sendEvent(String id, Map<String, Object> params) {
        MobclickAgent.onEventObject(BaseApplication.getInstance().getApplicationContext(), id, params);
    }

    public void trackNearbyDealerClick() {
        Map<String, Object> params = newParams();
        params.put("nearby_dealer", "点击提车门店咨询按钮");
        sendEvent("click_dealer", params);
    }

    public void trackOrderNextStep(String stepName) {
        Map<String, Object> params = newParams();
        // The step name sits between a fixed prefix and suffix, so a null step yields the text
        // null inside the label.
        params.put("buy_cars", "点击" + stepName + "下一步");
        sendEvent("click_under_the_order", params);
    }

    public void trackOrderClick(String stepName) {
        Map<String, Object> params = newParams();
        // trackOrderClick and trackBuyCarClick build the same value from their argument, so equal
        // inputs give events that cannot be told apart.
        params.put("buy_cars", "点击" + stepName);
        sendEvent("click_under_the_order", params);
    }

    public void trackPresaleConfigClick(String presaleName) {
        Map<String, Object> params = newParams();
        params.put("buy_cars", "点击" + presaleName + "预约配置");
        sendEvent("click_under_the_order", params);
    }

    public void trackBuyCarClick(String buyCarName) {
        Map<String, Object> params = newParams();
        params.put("buy_cars", "点击" + buyCarName);
        sendEvent("click_under_the_order", params);
    }

    public void trackOrderNowClick(String carModel, String carConfig) {
        Map<String, Object> params = newParams();
        // Model and configuration are joined with no separator: ("S", "Pro") gives "SPro" between
        // the fixed prefix and suffix.
        params.put("buy_cars", "点击" + carModel + carConfig + "立即下订");
        sendEvent("click_under_the_order", params);
    }

    public void trackBannerDetailClick(String carName) {
        Map<String, Object> params = newParams();
        params.put("top_banner_function", "点击" + carName + "配置详情");
        sendEvent("click_car_top_banner", params);
    }

    public void trackBannerMoreClick(String carName) {
        Map<String, Object> params = newParams();
        params.put("top_banner_function", "点击" + carName + "了解更多");
        sendEvent("click_car_top_banner", params);
    }

    public void trackBannerBuyClick(String carName) {
        Map<String, Object> params = newParams();
        params.put("top_banner_function", "点击" + carName + "立即订购");
        sendEvent("click_car_top_banner", params);
    }

    public void trackBannerTestDriveClick(String carName) {
        Map<String, Object> params = newParams();
        params.put("top_banner_function", "点击" + carName + "预约试驾");
        sendEvent("click_car_top_banner", params);
    }

}
