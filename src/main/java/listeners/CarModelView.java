package listeners;

import com.belsaren.bean.car.CarModelBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * One car model with its styles and colours (CarModelPresenter).
 */
public interface CarModelView extends BaseUiInterface {
    void onModelLoaded(CarModelBean modelBean);
}
