/*
 * Reports page views as label-only events. Each track method calls sendEventValue with a fixed
 * event id and a fixed label, and MobclickAgent.onEvent records them with the application context.
 * The instance from getInstance carries no state, and no method here builds a parameter map.
 */
package analytics2;

import com.galrato.basemodule.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class BrowseAnalytics {

    private static BrowseAnalytics instance;

    private BrowseAnalytics() {}

    public static BrowseAnalytics getInstance() {
        if (instance == null) {
            instance = new BrowseAnalytics();
        }
        return instance;
    }

    private Map<String, Object> newParams() {
        return new HashMap<>();
    }

    /**
     * The value is sent as the event's single label, not as a key-value attribute as in the other
     * analytics classes.
     */
    private void sendEventValue(String id, String value) {
        MobclickAgent.onEvent(BaseApplication.getInstance().getApplicationContext(), id, value);
    }

    public void trackLoginPasswordBrowse() {
        sendEventValue("browse_login_password", "浏览密码登录主页");
    }

    public void trackLoginSmsBrowse() {
        sendEventValue("browse_login_sms", "浏览验证码登录主页");
    }

    public void trackLoginMainBrowse() {
        sendEventValue("browse_login_main", "浏览登录主页");
    }

    public void trackOrderPageBrowse() {
        sendEventValue("browse_mine", "浏览我的订单页");
    }

    public void trackPartnerDetailBrowse() {
        sendEventValue("browse_partner", "浏览合伙人活动详情");
    }

    public void trackPostDetailBrowse() {
        sendEventValue("browse_post_detail", "浏览帖子详情页");
    }

    public void trackStoreListBrowse() {
        // Store list, test drive and virtual experience views share this event id and differ only
        // by label.
        sendEventValue("browse_buy_car", "浏览门店列表");
    }

    public void trackTestDriveBrowse() {
        sendEventValue("browse_buy_car", "浏览试驾");
    }

    public void trackVirtualExperienceBrowse() {
        sendEventValue("browse_buy_car", "浏览虚拟体验");
    }

    public void trackBrowse() {
        sendEventValue("browse_web", "浏览网页");
    }
}
