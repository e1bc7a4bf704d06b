/*
 * Adds one callback to the base UI interface, which receives the wrapped network response for a
 * page.
 */
package views;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.movable.MovableItemBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * One page of dealer activities (MovablePresenter).
 */
public interface MovableView extends BaseUiInterface {
    void onMovablesLoaded(BaseNetResponse<MovableItemBean> response);
}
