package contract;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.BaseTotalBean;
import com.belsaren.bean.find.FindQaBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * The Q&A list of the find tab (QaListPresenter).
 */
public interface QaListView extends BaseUiInterface {
    void onQaLoaded(BaseNetResponse<BaseTotalBean<FindQaBean>> response);
}
