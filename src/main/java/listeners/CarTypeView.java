package listeners;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.NoVehicleTabBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * The car tab without a bound car: its tabs (CarTypePresenter, null when the request failed) and
 * the scroll state of the page in a tab (ScrollStateTracker).
 */
public interface CarTypeView extends BaseUiInterface {
    void showCarTypes(BaseArrayResponse<NoVehicleTabBean> response);

    void onScrollStateChanged(int state, String tag);
}
