package listeners;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.CityNameBean;
import com.belsaren.bean.car.NearbyStoreBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

import java.util.List;

/**
 * The city found by name and the stores near the user (NearbyStorePresenter).
 */
public interface NearbyStoreView extends BaseUiInterface {
    void onCityNameLoaded(BaseNetResponse<CityNameBean> response);

    void onNearbyStoresLoaded(List<NearbyStoreBean> stores);
}
