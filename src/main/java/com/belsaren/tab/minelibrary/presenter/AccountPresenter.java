/*
 * Fetches account data for the mine screens (today's sign-in state, user activity info, user
 * profile and account balance) and hands each response to a UserInfoCallback. Each method builds
 * its service from the RetrofitManager singleton and subscribes on the io scheduler, so the
 * request runs off the main thread. It observes on the Android main thread, so the callback can
 * touch views. Inside each observer the base handleResponse runs before the matching callback
 * method. The four calls store nothing between them, so they can run in any order.
 */
package com.belsaren.tab.minelibrary.presenter;

import app.callback.UserInfoCallback;
import com.galrato.basemodule.api.AccountApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.UserActiveInfoBean;
import com.belsaren.bean.find.UserInfoBean;
import com.belsaren.bean.mine.MyMessageCountBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

/**
 * The callback given here is what getUiInterface() hands to every observer and result method
 * below.
 */
public class AccountPresenter extends BasePresenter<UserInfoCallback> {
    public AccountPresenter(UserInfoCallback uiInterface) {
        super(uiInterface);
    }
    
    /**
     * 判断用户今天是否已签到
     */
    public void checkSignedToday(){
        AccountApi api = RetrofitManager.getInstance().createService(AccountApi.class);
        // The response carries a Boolean and is forwarded through the general
        // onAccountOperationResult rather than a sign-in specific method.
        api.getIsSignToday().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Boolean>>(getUiInterface(),false) {
                    @Override
                    public void handleResponse(BaseNetResponse<Boolean> response) {
                        super.handleResponse(response);
                        getUiInterface().onAccountOperationResult(response);
                    }
                });
    }
    
    //获取用户活跃信息,参数为JSON请求体
    public void loadUserActiveInfo(String uid){
        AccountApi api=RetrofitManager.getInstance().createService(AccountApi.class);
        okhttp3.MediaType JSON = okhttp3.MediaType.parse("application/json;charset=UTF-8");
        // The uid string goes out unchanged as the body with a JSON media type, so the caller must
        // pass already formatted JSON text, not a bare id.
        RequestBody body=RequestBody.create(uid,JSON);
        api.getUserActiveInfo(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<UserActiveInfoBean>>(getUiInterface(),false) {
                    @Override
                    public void handleResponse(BaseNetResponse<UserActiveInfoBean> response) {
                        super.handleResponse(response);
                        getUiInterface().onUserActiveInfo(response);
                    }
                });
    }

    public void loadUserInfo(){
        AccountApi api=RetrofitManager.getInstance().createService(AccountApi.class);
        api.getUserInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<UserInfoBean>>(getUiInterface(),false) {
                    @Override
                    public void handleResponse(BaseNetResponse<UserInfoBean> response) {
                        super.handleResponse(response);
                        getUiInterface().onUserInfo(response);
                    }
                });
    }

    public void loadAccountBalance() {
        AccountApi api=RetrofitManager.getInstance().createService(AccountApi.class);
        // The balance result is typed as MyMessageCountBean, so onAccountBalance receives that
        // bean inside the response.
        api.getAccountBalance().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<MyMessageCountBean>>(getUiInterface(),false) {
                    @Override
                    public void handleResponse(BaseNetResponse<MyMessageCountBean> response) {
                        super.handleResponse(response);
                        getUiInterface().onAccountBalance(response);
                    }
                });
    }
}
