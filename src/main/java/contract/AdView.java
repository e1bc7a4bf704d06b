package contract;

import com.galrato.basemodule.netManager.BaseUiInterface;
import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.base.BaseArrayResponse;

/**
 * What AdPresenter reports to the start screens: the start-page ads (null when the request
 * failed), besides the loading state and errors of BaseUiInterface.
 */
public interface AdView extends BaseUiInterface {
    void onStartPageAdResult(BaseArrayResponse<StartPageAdBean> result);
}
