package listeners;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.car.CarSelectOptionalBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * The optional equipment of a car model (CarOptionalPresenter).
 */
public interface CarOptionalView extends BaseUiInterface {
    void onOptionalLoaded(BaseNetResponse<CarSelectOptionalBean> response);
}
