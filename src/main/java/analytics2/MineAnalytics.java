/*
 * Reports clicks on the personal page's login entry and its online-service button. Each method
 * builds a one-entry map and sends it through sendEvent with MobclickAgent.
 */
package analytics2;

import com.galrato.basemodule.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class MineAnalytics {
    private static MineAnalytics instance;

    private MineAnalytics() {}

    public static MineAnalytics getInstance() {
        if (instance == null) {
            instance = new MineAnalytics();
        }
        return instance;
    }

    private Map<String, Object> newParams() {
        return new HashMap<>();
    }

    private void sendEvent(String id, Map<String, Object> params) {
        MobclickAgent.onEventObject(BaseApplication.getInstance().getApplicationContext(), id, params);
    }

    public void trackLoginClick() {
        Map<String, Object> params = newParams();
        params.put("login_registration", "点击登录/注册");
        sendEvent("click_mine", params);
    }

    public void trackOnlineServiceClick() {
        // Event id, key and value match ActivityAnalytics.trackOnlineServiceClick, so the two call
        // sites cannot be told apart in the data.
        Map<String, Object> params = newParams();
        params.put("click_online_service_page", "点击在线客服");
        sendEvent("click_online_service", params);
    }

}
