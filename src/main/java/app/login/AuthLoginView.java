package app.login;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.UserInfoBean;
import com.belsaren.bean.login.AuthLoginKeyBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * One-key login (AuthLoginPresenter): the login secret and the user's info.
 */
public interface AuthLoginView extends BaseUiInterface {
    void onAuthLoginKey(BaseNetResponse<AuthLoginKeyBean> response);

    void onUserInfoLoaded(BaseNetResponse<UserInfoBean> response);
}
