/*
 * Drives the sign-in screen through a SignInCallback: it performs today's sign-in, loads the
 * continuous sign-in reward list and loads the sign-in record for one month. Each call creates a
 * SignInApi from the RetrofitManager singleton, runs on the io scheduler and delivers on the
 * Android main thread, where the base handleResponse runs before the callback. All three observers
 * are built with false. The calls share no state, and nothing here refreshes the count or the
 * month after signIn, so the caller has to request them again.
 */
package com.belsaren.tab.minelibrary.presenter;

import app.callback.SignInCallback;
import com.galrato.basemodule.api.SignInApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mine.SignInListBean;
import com.belsaren.bean.mine.SignInRewardListBean;
import com.belsaren.bean.mine.ToSignInBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SignInPresenter extends BasePresenter<SignInCallback> {
    public SignInPresenter(SignInCallback uiInterface){
        super(uiInterface);
    }

    //去签到
    public void signIn(){
        SignInApi api=RetrofitManager.getInstance().createService(SignInApi.class);
        api.toSignIn().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<ToSignInBean>>(getUiInterface(),false) {
                    @Override
                    public void handleResponse(BaseNetResponse<ToSignInBean> response) {
                        super.handleResponse(response);
                        getUiInterface().onToSignIn(response);
                    }
                });
    }

    //获取连续签到次数
    public void loadContinuousSignCount(){
        SignInApi api=RetrofitManager.getInstance().createService(SignInApi.class);
        // The response carries a SignInRewardListBean and reaches the UI through
        // onSignInRewardList.
        api.getContinuousSignCount().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<SignInRewardListBean>>(getUiInterface(),false) {
                    @Override
                    public void handleResponse(BaseNetResponse<SignInRewardListBean> response) {
                        super.handleResponse(response);
                        getUiInterface().onSignInRewardList(response);
                    }
                });
    }

    //按月份获取签到信息
    public void loadSignInfoByMonth(String month){
        SignInApi api=RetrofitManager.getInstance().createService(SignInApi.class);
        // month is passed to the API unchanged. Nothing here checks or converts its format, so the
        // caller must supply whatever getSignInfoByMonth accepts.
        api.getSignInfoByMonth(month).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<SignInListBean>>(getUiInterface(),false) {
                    @Override
                    public void handleResponse(BaseNetResponse<SignInListBean> response) {
                        super.handleResponse(response);
                        getUiInterface().onSignInList(response);
                    }
                });
    }
}
