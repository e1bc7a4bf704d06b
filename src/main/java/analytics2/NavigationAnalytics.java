/*
 * Records bottom navigation taps: getInstance supplies a stateless shared instance, and the one
 * track method sends a click_bottom_navigation event through MobclickAgent.
 */
package analytics2;

import com.galrato.basemodule.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class NavigationAnalytics {
    private static NavigationAnalytics instance;

    private NavigationAnalytics() {}

    public static NavigationAnalytics getInstance() {
        if (instance == null) {
            instance = new NavigationAnalytics();
        }
        return instance;
    }

    private Map<String, Object> newParams() {
        return new HashMap<>();
    }

    private void sendEvent(String id, Map<String, Object> params) {
        MobclickAgent.onEventObject(BaseApplication.getInstance().getApplicationContext(), id, params);
    }

    /**
     * 点击底部导航栏埋点
     */
    public void trackBottomNavClick(String tabName) {
        Map<String, Object> params = newParams();
        // The tab name gets a fixed prefix and is stored under bottom_navigation; a null tab name
        // becomes the text null.
        params.put("bottom_navigation", "点击" + tabName);
        sendEvent("click_bottom_navigation", params);
    }

}
