/*
 * Receives two network results on top of BaseUiInterface: a BaseArrayResponse of StartPageAdBean
 * items and a BaseNetResponse holding a RewardShoppingMallListBean.
 */
package app.partner.callback;

import com.galrato.basemodule.netManager.BaseUiInterface;
import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.partner.RewardShoppingMallListBean;

public interface RewardMallNetCallback extends BaseUiInterface {
    void onStartPageAdsLoaded(BaseArrayResponse<StartPageAdBean> startPageAdBeans);

    void onShoppingMallLoaded(BaseNetResponse<RewardShoppingMallListBean> rewardShoppingMallListBeanBaseNetResponse);
}
