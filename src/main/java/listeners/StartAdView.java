package listeners;

import com.belsaren.bean.StartPageAdBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

import java.util.List;

/**
 * The start ads shown while a car order loads (StartAdPresenter).
 */
public interface StartAdView extends BaseUiInterface {
    void onStartAdsLoaded(List<StartPageAdBean> ads);
}
