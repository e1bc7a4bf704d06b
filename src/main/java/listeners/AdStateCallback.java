/*
 * Adds to BaseUiInterface two result callbacks: ads arrive as a BaseArrayResponse, the special
 * topic as a single BaseNetResponse, each handed over whole, envelope included.
 */
package listeners;

import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.SpecialTopicBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * Ads and special topics of the car tab (AdTopicPresenter).
 */
public interface AdStateCallback extends BaseUiInterface {
    void onAdsLoaded(BaseArrayResponse<StartPageAdBean> response);

    void onSpecialTopicLoaded(BaseNetResponse<SpecialTopicBean> response);
}
