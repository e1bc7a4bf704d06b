/*
 * Reports partner-programme clicks. Each of the three track methods puts a different fixed label
 * under key partner_click and sends it as event click_partner, so analysis tells joining, sharing
 * and profit clicks apart by value alone. The instance from getInstance holds no state.
 */
package analytics2;

import com.galrato.basemodule.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class PartnerAnalytics {
    private static PartnerAnalytics instance;

    private PartnerAnalytics() {}

    public static PartnerAnalytics getInstance() {
        if (instance == null) {
            instance = new PartnerAnalytics();
        }
        return instance;
    }

    private Map<String, Object> newParams() {
        return new HashMap<>();
    }

    /**
     * The application context is fetched at send time, which requires BaseApplication to be
     * initialised first.
     */
    private void sendEvent(String id, Map<String, Object> params) {
        MobclickAgent.onEventObject(BaseApplication.getInstance().getApplicationContext(), id, params);
    }

    public void trackJoinPartnerClick() {
        Map<String, Object> params = newParams();
        params.put("partner_click", "点击加入合伙人");
        sendEvent("click_partner", params);
    }

    public void trackPartnerShareClick() {
        Map<String, Object> params = newParams();
        params.put("partner_click", "点击合伙人首页立即分享");
        sendEvent("click_partner", params);
    }

    public void trackOperatingProfit() {
        Map<String, Object> params = newParams();
        params.put("partner_click", "点击操盘收益");
        sendEvent("click_partner", params);
    }
}
