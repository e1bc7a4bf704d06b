/*
 * Delivers a user selection result, user info and a Boolean outcome, each wrapped in
 * BaseNetResponse.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.UserInfoBean;
import com.belsaren.bean.mine.UserSelectBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface UserSelectCallback extends BaseUiInterface {

    void onUserSelect(BaseNetResponse<UserSelectBean> response);

    void onUserInfo(BaseNetResponse<UserInfoBean> response);

    /**
     * Has the same signature as SimpleResultCallback.onBooleanResult.
     */
    void onBooleanResult(BaseNetResponse<Boolean> response);
}
