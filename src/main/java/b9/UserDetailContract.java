/*
 * Callbacks a user profile screen gets from its presenter, one per server call. Single values
 * arrive in BaseNetResponse and lists in BaseArrayResponse. The calls cover user info, activity
 * counters, column posts, follow and unfollow, report types, sending a report and blocking.
 */
package b9;

import com.belsaren.bean.ReportTypeBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.ColumnPostsBean;
import com.belsaren.bean.find.UserActiveInfoBean;
import com.belsaren.bean.find.UserInfoBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * A user's profile page (UserDetailPresenter): info, counters, posts, follow, report and block.
 */
public interface UserDetailContract extends BaseUiInterface {
    void onUserInfoLoaded(BaseNetResponse<UserInfoBean> response);

    void onActiveInfoLoaded(BaseNetResponse<UserActiveInfoBean> response);

    void onColumnPostsLoaded(BaseArrayResponse<ColumnPostsBean> response);

    void onFollowResult(BaseNetResponse<Object> response);

    void onCancelFollowResult(BaseNetResponse<Integer> response);

    void onReportTypesLoaded(BaseArrayResponse<ReportTypeBean> response);

    void onReportResult(BaseNetResponse<Void> response);

    void onPullBlackResult(BaseNetResponse<Void> response);
}
