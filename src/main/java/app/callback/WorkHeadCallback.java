/*
 * Delivers two separate results to the view, an array of related-record beans and a single
 * head-info bean, each wrapped in its response type and passed through its own method.
 */
package app.callback;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.work.WorkRelationBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * A sales lead's related records and its head info (ThreadRelationPresenter).
 */
public interface WorkHeadCallback extends BaseUiInterface {
    void onWorkRelationListLoaded(BaseArrayResponse<WorkRelationBean> response);

    void onWorkTopHeadLoaded(BaseNetResponse<WorkTopHeadInfoBean> response);
}
