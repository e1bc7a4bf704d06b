/*
 * Records user clicks on activity, post, function-icon, customer-service and discover top-category
 * controls as analytics events. Callers take the shared instance from getInstance. Each track
 * method fills a fresh single-entry map and passes it to sendEvent, which sends the event id and
 * map through MobclickAgent with the application context.
 */
package analytics2;

import com.galrato.basemodule.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ActivityAnalytics {
    /**
     * Created by the first getInstance call and reused afterwards; the class keeps no other state.
     */
    private static ActivityAnalytics instance;

    private ActivityAnalytics() {}

    public static ActivityAnalytics getInstance() {
        if (instance == null) {
            instance = new ActivityAnalytics();
        }
        return instance;
    }

    private Map<String, Object> newParams() {
        return new HashMap<>();
    }

    /**
     * The context is fetched from BaseApplication on every send, so the application object must
     * exist before any track method runs.
     */
    private void sendEvent(String id, Map<String, Object> params) {
        MobclickAgent.onEventObject(BaseApplication.getInstance().getApplicationContext(), id, params);
    }

    public void trackActivityClick(String activityName) {
        Map<String, Object> params = newParams();
        // String concatenation turns a null name into the text null, so trackActivityClick(null)
        // still sends an event.
        params.put("activity_click", "点击" + activityName);
        sendEvent("click_activity", params);
    }

    public void trackPostClick() {
        Map<String, Object> params = newParams();
        params.put("post_click", "点击帖子");
        sendEvent("click_invitation", params);
    }

    public void trackPostMessageClick() {
        Map<String, Object> params = newParams();
        params.put("post_message", "点击发帖入口按钮");
        sendEvent("click_post_message", params);
    }

    public void trackFunctionIconClick(String categoryName, String iconName) {
        Map<String, Object> params = newParams();
        // Category and icon are joined by one space: ("Car", "Map") gives the fixed prefix
        // followed by "Car Map".
        params.put("category_name", "点击" + categoryName + " " + iconName);
        sendEvent("click_function_icon", params);
    }

    public void trackOnlineServiceClick() {
        Map<String, Object> params = newParams();
        params.put("click_online_service_page", "点击在线客服");
        sendEvent("click_online_service", params);
    }

    public void trackTopCategoryActivity() {
        Map<String, Object> params = newParams();
        params.put("top_category", "点击活动");
        // The three top-category methods share this event id and key and differ only in the value.
        sendEvent("click_discover_top_category", params);
    }

    public void trackTopCategoryRecommend() {
        Map<String, Object> params = newParams();
        params.put("top_category", "点击推荐");
        sendEvent("click_discover_top_category", params);
    }

    public void trackTopCategoryUnderstand() {
        Map<String, Object> params = newParams();
        params.put("top_category", "点击了解翌");
        sendEvent("click_discover_top_category", params);
    }

}
