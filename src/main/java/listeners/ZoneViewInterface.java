package listeners;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.find.CategoryIconBean;

/**
 * The owner of a showroom zone (VehicleAdShowroomViewLayout), given its category icons.
 */
public interface ZoneViewInterface {
    void onCategoryIconsLoaded(BaseArrayResponse<CategoryIconBean> response);
}
