/*
 * Drives the password-login screen as a LoginView. login() sends the saved mobile and the typed
 * password through LoginPresenter, and the presenter's callbacks carry the flow on. A successful
 * token response stores the access token and asks for user info. A successful user-info response
 * stores that info and posts a ReqLogin to the data manager, whose result is saved through
 * LoginUtils. Failed steps re-enable the fragment's click handler, and the outcome of the login
 * responses is published on the shared isLoginData flag before onLoginFinished is called.
 */
package com.galrato.module.login.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.LoginManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.LoginBean;
import com.galrato.basemodule.data.network.model.ReqLogin;
import com.galrato.basemodule.ui.LoginUtils;
import com.galrato.basemodule.utils.CommonUtil;
import com.galrato.basemodule.utils.UserSessionHelper;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.ezoom.ExceptionReporter;
import com.galrato.module.login.R;
import com.galrato.module.login.presenter.LoginPresenter;
import com.galrato.module.login.ui.login.PasswordLoginFragment;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.UserInfoBean;
import com.belsaren.bean.login.UserBean;

import app.login.LoginView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码登录 ViewModel
 */
public class PasswordLoginViewModel extends BaseViewModel implements LoginView {

    /**
     * Fragment callback, null until setEventListener is called. Every use is null-checked, so
     * without it results still update the login flag but the button state is never changed.
     */
    private PasswordLoginFragment.PasswordClickHandler loginListener;
    public MutableLiveData<String> mobile = new MutableLiveData<>();
    public MutableLiveData<String> password = new MutableLiveData<>();
    public MutableLiveData<Boolean> agreed;
    public MutableLiveData<Boolean> loading2;
    public MutableLiveData<Boolean> pwdVisible;
    /**
     * Holds no value at first. The user-info callback sets it to false when the user info fails to
     * load and to true when it loads.
     */
    public MutableLiveData<Boolean> loginEnabled;

    private final LoginPresenter presenter;

    public PasswordLoginViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        agreed = new MutableLiveData<>(false);
        loading2 = new MutableLiveData<>(false);
        pwdVisible = new MutableLiveData<>(false);
        loginEnabled = new MutableLiveData<>();
        // Prefills the field from the number saved in preferences under "sp_login_mobile", the
        // same key login() reads.
        mobile.setValue(getSavedMobile());
        // The presenter gets this view model as its view, so its results come back through the
        // LoginView callbacks below.
        presenter = new LoginPresenter(this);
    }

    private String getSavedMobile() {
        SPUtils sp = SPUtils.getInstance();
        return sp.getString("sp_login_mobile");
    }

    public MutableLiveData<Boolean> getLoginEnabled() {
        return loginEnabled;
    }

    public void setEventListener(PasswordLoginFragment.PasswordClickHandler eventListener) {
        this.loginListener = eventListener;
    }

    public void setLoginEnabled(boolean loginEnabled) {
        this.loginEnabled.setValue(loginEnabled);
    }

    /**
     * 登录
     */
    public void login() {
        // A null, empty or whitespace-only password stops here with a hint and no request. Only
        // the check trims: " ab " passes and is sent with its spaces.
        if (password.getValue() == null || TextUtils.isEmpty(password.getValue().trim())) {
            setErrorMsg(getString2(R.string.login_pwd_hint));
            return;
        }
        // 设置参数
        Map<String, String> params = new HashMap<>();
        // Reads the mobile from preferences, not from the mobile LiveData, so edits to that field
        // do not change what is sent.
        params.put("mobile", getSavedMobile());
        params.put("password", password.getValue());
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        // The state parameter carries the device id from CommonUtil.
        params.put("state", CommonUtil.getDeviceId());
        params.put("response_type", "token");
        presenter.pwdLogin(params);
        // The button is disabled only after the request is handed to the presenter. The failure
        // paths of the later callbacks set it clickable again.
        if (loginListener != null) {
            loginListener.setClickable(false);
        }
    }

    // 跳转到主界面
    public void navigateToMain() {
        ARouter.getInstance().build("/main/main_activity").navigation();
    }

    @Override
    public void onLoginResult(BaseNetResponse<LoginBean> userBean) {
        // On failure the shared login flag goes false and the button is re-enabled. On success the
        // user is saved only when cached user info exists, using that info's mobile, but the flag
        // goes true either way. onLoginFinished runs in both cases.
        if (!userBean.getResult()) {
            getDataManager2().getUserProperty().isLoginData().setValue(Boolean.FALSE);
            if (loginListener != null) {
                loginListener.setClickable(true);
            }
        } else {
            if (AppSpState.getInstance().getUserInfo() != null) {
                LoginUtils.saveLoginUser(getDataManager2(), AppSpState.getInstance().getUserInfo().getMobile(), userBean.getData());
            }
            getDataManager2().getUserProperty().isLoginData().setValue(Boolean.TRUE);
        }
        if (loginListener != null) {
            loginListener.onLoginFinished();
        }
    }

    @Override
    public void onUserLoaded(BaseNetResponse<UserBean> userBean) {
    }

    @Override
    public void onBindResult(BaseNetResponse<Boolean> loginSmsCodeBean) {
    }

    @Override
    public void onUserRefreshed(BaseNetResponse<UserBean> userBean) {
        // On success, login type and status are both set to 1 and the token is stored before
        // fetchUserInfo, because onUserInfoLoaded later copies that stored token into ReqLogin. On
        // failure the button is re-enabled but onLoginFinished is not called.
        if (userBean.getResult()) {
            getDataManager2().setLoginType(1);
            getDataManager2().setLoginStatus(1);
            AppSpState.getInstance().setLoginAccessToken(userBean.getData().getAccess_token());
            // 获取用户信息
            presenter.fetchUserInfo();
            LoginManager.getInstance().checkCarOwner(null);
        } else {
            if (loginListener != null) {
                loginListener.setClickable(true);
            }
        }
    }


    @Override
    public void onUserInfoLoaded(BaseNetResponse<UserInfoBean> userInfoBean) {
        // A failed user-info load disables loginEnabled and re-enables the button, and no login
        // request is made.
        if (!userInfoBean.getResult()) {
            setLoginEnabled(false);
            if (loginListener != null) {
                loginListener.setClickable(true);
            }
        } else {
            // User info must be stored before the login call, because handleLoginResult reads its
            // mobile (the saved number when the info is empty).
            AppSpState.getInstance().setUserInfo(userInfoBean.getData());

            setLoginEnabled(true);
            // The session helper is reset before the login request is built.
            UserSessionHelper.getInstance().resetState();

            ReqLogin login = new ReqLogin();
            login.setToken(AppSpState.getInstance().getLoginAccessToken());
            // oneId is always "0". Device id, coordinates and model come from LoginUtils.
            login.setOneId("0");
            login.setDeviceId(LoginUtils.getDeviceId());
            login.setLatitude(LoginUtils.getLatitude());
            login.setLongitude(LoginUtils.getLongitude());
            login.setDeviceName(LoginUtils.getDeviceModel());
            // The subscription goes into the disposable container, and the transformer receives
            // this view model. Success goes to handleLoginResult and errors to handleLoginError.
            addDisposable(getDataManager2().login(login)
                    .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                    .subscribe(result -> handleLoginResult(result), e -> handleLoginError(e)));
        }
    }

    /**
     * Follows the same steps as onLoginResult. When no user info is cached it saves the user under
     * the number from preferences instead of skipping the save.
     */
    private void handleLoginResult(HttpResult result) throws Exception {
        if (!result.isSuccess()) {
            getDataManager2().getUserProperty().isLoginData().setValue(Boolean.FALSE);
            if (loginListener != null) {
                loginListener.setClickable(true);
            }
        } else {
            UserInfoBean userInfo = AppSpState.getInstance().getUserInfo();
            LoginUtils.saveLoginUser(getDataManager2(), userInfo != null ? userInfo.getMobile() : getSavedMobile(),
                    (LoginBean) result.getData());
            getDataManager2().getUserProperty().isLoginData().setValue(Boolean.TRUE);
        }
        if (loginListener != null) {
            loginListener.onLoginFinished();
        }
    }

    /**
     * Errors show a toast and are reported wrapped in a new Exception. They then clear the login
     * flag, re-enable the button and finish, so the screen never stays blocked.
     */
    private void handleLoginError(Throwable throwable) throws Exception {
        ResultTransformers.showErrorToast(throwable);
        ExceptionReporter.reportException(new Exception(throwable));

        getDataManager2().getUserProperty().isLoginData().setValue(Boolean.FALSE);

        if (loginListener != null) {
            loginListener.setClickable(true);
        }

        if (loginListener != null) {
            loginListener.onLoginFinished();
        }
    }

    @Override
    public void onBooleanResult(Boolean booleanResult) {
        // The presenter's boolean is passed straight through as the button's clickable state.
        if (loginListener != null) {
            loginListener.setClickable(booleanResult);
        }
    }
}
