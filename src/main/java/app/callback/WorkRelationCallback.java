/*
 * Declares two results under method names of its own: an array response of related-record beans
 * and a single head-info response, each delivered to the view through a separate method.
 */
package app.callback;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.work.WorkRelationBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * A business opportunity's related records and its head info (BusRelationPresenter).
 */
public interface WorkRelationCallback extends BaseUiInterface {
    void onWorkRelationList(BaseArrayResponse<WorkRelationBean> response);

    void onWorkTopHeadInfo(BaseNetResponse<WorkTopHeadInfoBean> response);
}
