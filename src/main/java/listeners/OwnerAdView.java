package listeners;

import com.belsaren.bean.find.VehicleAdIdBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

import java.util.List;

/**
 * The ad and topic ids configured for a car (OwnerAdPresenter).
 */
public interface OwnerAdView extends BaseUiInterface {
    void onAdIdsLoaded(List<VehicleAdIdBean> list);
}
