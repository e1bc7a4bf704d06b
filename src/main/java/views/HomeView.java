package views;

import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.BaseFindCommunityBean;
import com.belsaren.bean.find.RecFunctionIconBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

import java.util.List;

/**
 * The find tab's home page: popup ads, banner ads, function icons and the community feed
 * (HomePresenter).
 */
public interface HomeView extends BaseUiInterface {
    void onBannerListReady(List<StartPageAdBean> startPageAds);

    void onAdsLoaded(BaseArrayResponse<StartPageAdBean> response);

    void onIconsLoaded(BaseNetResponse<RecFunctionIconBean> response);

    void onCommunityLoaded(BaseArrayResponse<BaseFindCommunityBean> response);
}
