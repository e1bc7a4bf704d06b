/*
 * Sends account requests for the profile screen and hands each reply back to the
 * UserSelectCallback given to the constructor. Every method follows one path: it builds the
 * AccountApi service from the shared RetrofitManager, runs the call on the RxJava io scheduler,
 * switches to the Android main thread, and subscribes a BaseNetObserver that passes the response
 * to one callback method. The presenter keeps no request state, so calls are independent and can
 * overlap, and replies arrive in whatever order the server answers.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.AccountApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.UserInfoBean;
import com.belsaren.bean.mine.UserSelectBean;

import java.util.Map;

import app.callback.UserSelectCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserInfoPresenter extends BasePresenter<UserSelectCallback> {
    public UserInfoPresenter(UserSelectCallback uiInterface) {
        super(uiInterface);
    }

    /**
     * Loads the selectable user options and delivers them through onUserSelect.
     */
    public void loadUserDicts() {
        RetrofitManager.getInstance()
                .createService(AccountApi.class)
                .getUserDicts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<UserSelectBean>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseNetResponse<UserSelectBean> response) {
                        // The base handling runs before the callback, so whatever BaseNetObserver
                        // does with a reply is done by the time onUserSelect sees it.
                        super.handleResponse(response);
                        getUiInterface().onUserSelect(response);
                    }
                });
    }

    /**
     * Reads exactly five keys from the map and passes them as separate arguments. An absent key
     * yields null from Map.get, and any other entries are ignored; use updateUserInfoMap to send
     * the whole map.
     */
    public void updateUserInfo(Map<String,Object> map){
        RetrofitManager.getInstance()
                .createService(AccountApi.class)
                .modifyedUserInfo(map.get("nickname"), map.get("sex"), map.get("photo"), map.get("cityId"), map.get("birthdayStr"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<UserInfoBean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<UserInfoBean> response) {
                        super.handleResponse(response);
                        getUiInterface().onUserInfo(response);
                    }
                });
    }

    /**
     * Sends every entry of the map unchanged, unlike updateUserInfo, which picks out five keys;
     * both report through onUserInfo.
     */
    public void updateUserInfoMap(Map<String,Object> map){
        RetrofitManager.getInstance()
                .createService(AccountApi.class)
                .modifyedUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<UserInfoBean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<UserInfoBean> response) {
                        super.handleResponse(response);
                        getUiInterface().onUserInfo(response);
                    }
                });
    }

    /**
     * The signature string becomes the raw request body, encoded as UTF-8 with a JSON media type.
     * It is not wrapped or escaped, so the caller must supply the exact body text.
     */
    public void changeSignature(String signature) {
        RetrofitManager.getInstance()
                .createService(AccountApi.class)
                .changeSignature(RequestBody
                        .create(signature, MediaType.parse("application/json;charset=UTF-8")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Boolean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<Boolean> response) {
                        super.handleResponse(response);
                        getUiInterface().onBooleanResult(response);
                    }
                });
    }

}
