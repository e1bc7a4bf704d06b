package views;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.movable.MovableItemBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * One page of the activities the user joined (UserActivityPresenter).
 */
public interface UserActivityView extends BaseUiInterface {
    void onUserActivitiesLoaded(BaseNetResponse<MovableItemBean> response);
}
