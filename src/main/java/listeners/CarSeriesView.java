package listeners;

import com.belsaren.bean.car.CarSeriesBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

import java.util.List;

/**
 * The car series to choose from (CarSeriesPresenter).
 */
public interface CarSeriesView extends BaseUiInterface {
    void onSeriesLoaded(List<CarSeriesBean> carSeries);
}
