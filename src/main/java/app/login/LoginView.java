/*
 * Callbacks through which a login presenter hands network results to the screen: binding, user
 * info, user records and the login response.
 */
package app.login;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.UserInfoBean;
import com.galrato.basemodule.data.network.model.LoginBean;
import com.belsaren.bean.login.UserBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * Code and password login (LoginPresenter).
 */
public interface LoginView extends BaseUiInterface {
    void onBindResult(BaseNetResponse<Boolean> response);

    void onUserInfoLoaded(BaseNetResponse<UserInfoBean> response);

    /**
     * Unlike the other callbacks, this one gets a bare boxed Boolean with no response envelope, so
     * the value itself may be null.
     */
    void onBooleanResult(Boolean result);

    void onUserLoaded(BaseNetResponse<UserBean> response);

    void onUserRefreshed(BaseNetResponse<UserBean> response);

    void onLoginResult(BaseNetResponse<LoginBean> response);
}
