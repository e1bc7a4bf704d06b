/*
 * Runs two session tasks through RxJava and reports their outcome only through shared state: the
 * car-owner check writes a flag into AppSpState, and the token login saves the account and sets
 * the isLoginData LiveData of the shared DataManager. That DataManager is fetched from the
 * application component on each call. The access token that loginWithToken sends is read from
 * AppSpState, so it must be stored there first.
 */
package com.galrato.basemodule.data;

import com.galrato.basemodule.api.BaseApi;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.LoginBean;
import com.galrato.basemodule.data.network.model.ReqLogin;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.ui.LoginUtils;
import com.galrato.basemodule.utils.spState.AppSpState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The session work the screens share: the car-owner check (stored in AppSpState) and the portal
 * login with the login host's access token.
 */
public class LoginManager {

    /** Told once the owner check has ended, whatever its outcome. */
    public interface CheckOwnerCallback {
        void onFinished();
    }

    /**
     * Created eagerly when the class loads, so every getInstance call returns this same object.
     */
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * The request runs on the io scheduler and the answer is handled on the main thread. The flag
     * is true only when the result succeeds and data equals Boolean.TRUE, so null data counts as
     * not an owner. An error leaves the flag unchanged but still notifies the callback.
     */
    public void checkCarOwner(CheckOwnerCallback callback) {
        RetrofitManager.getInstance().createService(BaseApi.class).getCheckCarOwner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    AppSpState.getInstance().setUserCarOwner(response.getResult() && Boolean.TRUE.equals(response.getData()));
                    finished(callback);
                }, error -> finished(callback));
    }

    public void checkCarOwnerIfLoggedIn() {
        if (dataManager().isLoggedIn()) {
            checkCarOwner(null);
        }
    }

    /** Logs in to the portal with the stored access token and saves the account it answers. */
    public void loginWithToken() {
        DataManager dataManager = dataManager();
        ReqLogin request = new ReqLogin();
        request.setToken(AppSpState.getInstance().getLoginAccessToken());
        request.setOneId("0");
        request.setDeviceId(LoginUtils.getDeviceId());
        request.setLatitude(LoginUtils.getLatitude());
        request.setLongitude(LoginUtils.getLongitude());
        request.setDeviceName(LoginUtils.getDeviceModel());
        dataManager.login(request)
                .compose(ResultTransformers.transformResult())
                .subscribe(result -> {
                    // The account is saved only when stored user info exists, because its mobile
                    // is passed along. isLoginData turns true whether or not that save happened.
                    if (AppSpState.getInstance().getUserInfo() != null) {
                        LoginUtils.saveLoginUser(dataManager, AppSpState.getInstance().getUserInfo().getMobile(), (LoginBean) result.getData());
                    }
                    dataManager.getUserProperty().isLoginData().setValue(true);
                }, error -> dataManager.getUserProperty().isLoginData().setValue(false));
    }

    private static void finished(CheckOwnerCallback callback) {
        if (callback != null) {
            callback.onFinished();
        }
    }

    private static DataManager dataManager() {
        return BaseApplication.getInstance().getAppComponent().getDataManager();
    }
}
