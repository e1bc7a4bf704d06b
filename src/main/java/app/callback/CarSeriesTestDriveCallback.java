/*
 * Combines a wrapped test drive record, a car series list and an Integer result in one callback.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.bean.work.WorkTestDriveBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

import java.util.List;

public interface CarSeriesTestDriveCallback extends BaseUiInterface {

    void onTestDriveRecord(BaseNetResponse<WorkTestDriveBean> response);

    /**
     * Receives a bare List rather than a BaseNetResponse wrapper, unlike the other two hooks here.
     */
    void onCarSeriesList(List<CarSeriesBean> response);

    void onIntegerResult(BaseNetResponse<Integer> response);
}
