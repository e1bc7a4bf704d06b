package contract;

import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * The start page ads (AdPresenter); null when the request failed.
 */
public interface AdView extends BaseUiInterface {
    void onStartPageAdResult(BaseArrayResponse<StartPageAdBean> result);
}
