/*
 * Drives a user's profile page over the network. Each public method builds one request from a
 * Retrofit service taken from RetrofitManager and runs it through onMain, which does the work on
 * the io scheduler and delivers the result on the Android main thread. The result goes to a
 * BaseNetObserver tied to the UI interface. Each observer runs the base handleResponse first and
 * then passes the same response object to one matching UserDetailContract callback. The calls are
 * independent and nothing is cached, so repeated calls send repeated requests, and results arrive
 * in the order the server answers.
 */
package com.obdelin.findlibrary.presenter;

import b9.UserDetailContract;

import com.galrato.basemodule.api.CommunityApi;
import com.galrato.basemodule.api.UserApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.ReportTypeBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.ColumnPostsBean;
import com.belsaren.bean.find.UserActiveInfoBean;
import com.belsaren.bean.find.UserInfoBean;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A user's profile page: info, counters, posts, follow and unfollow, report and block. Each
 * response goes unchanged to its UserDetailContract callback.
 */
public class UserDetailPresenter extends BasePresenter<UserDetailContract> {
    public UserDetailPresenter(UserDetailContract iBaseUiInterface) {
        super(iBaseUiInterface);
    }

    /**
     * Creates the UserApi service anew on every call instead of keeping one.
     */
    private UserApi userApi() {
        return RetrofitManager.getInstance().createService(UserApi.class);
    }

    private <T> Observable<T> onMain(Observable<T> request) {
        // subscribeOn moves the request off the main thread. observeOn makes the observer's
        // callbacks run on the main thread, so they can update views.
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public void loadUserInfo(String userId) {
        onMain(userApi().getUserInfo(userId))
                .subscribe(new BaseNetObserver<BaseNetResponse<UserInfoBean>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseNetResponse<UserInfoBean> response) {
                        // The base handler runs before the UI callback, so shared response
                        // handling happens first.
                        super.handleResponse(response);
                        getUiInterface().onUserInfoLoaded(response);
                    }
                });
    }

    public void loadActiveInfo(String userId) {
        onMain(userApi().getUserActiveInfo(userId))
                .subscribe(new BaseNetObserver<BaseNetResponse<UserActiveInfoBean>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseNetResponse<UserActiveInfoBean> response) {
                        super.handleResponse(response);
                        getUiInterface().onActiveInfoLoaded(response);
                    }
                });
    }

    public void loadColumnPosts(String userId, int type, int pageNo, int pageSize) {
        // The service takes type before userId. pageNo and pageSize pass through unchanged, so the
        // caller keeps the paging state.
        onMain(userApi().getUserPostList(type, userId, pageNo, pageSize))
                .subscribe(new BaseNetObserver<BaseArrayResponse<ColumnPostsBean>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseArrayResponse<ColumnPostsBean> response) {
                        super.handleResponse(response);
                        getUiInterface().onColumnPostsLoaded(response);
                    }
                });
    }

    public void followUser(String userId) {
        // Follow and unfollow go through CommunityApi, not UserApi, and create that service on
        // each call.
        onMain(RetrofitManager.getInstance().createService(CommunityApi.class).setUserAttention(userId))
                .subscribe(new BaseNetObserver<BaseNetResponse<Object>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseNetResponse<Object> response) {
                        super.handleResponse(response);
                        getUiInterface().onFollowResult(response);
                    }
                });
    }

    public void cancelFollow(String userId) {
        onMain(RetrofitManager.getInstance().createService(CommunityApi.class).setUserCancelAttention(userId))
                .subscribe(new BaseNetObserver<BaseNetResponse<Integer>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseNetResponse<Integer> response) {
                        super.handleResponse(response);
                        getUiInterface().onCancelFollowResult(response);
                    }
                });
    }

    public void loadReportTypes() {
        onMain(userApi().getReportType())
                .subscribe(new BaseNetObserver<BaseArrayResponse<ReportTypeBean>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseArrayResponse<ReportTypeBean> response) {
                        super.handleResponse(response);
                        getUiInterface().onReportTypesLoaded(response);
                    }
                });
    }

    public void submitReport(String userId, int reasonId) {
        // Sends the chosen reason id along with the user id. The Void type means the response
        // carries no payload data.
        onMain(userApi().getReportUser(userId, reasonId))
                .subscribe(new BaseNetObserver<BaseNetResponse<Void>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseNetResponse<Void> response) {
                        super.handleResponse(response);
                        getUiInterface().onReportResult(response);
                    }
                });
    }

    /**
     * Blocks the user; params carry userIdStr and optType.
     */
    public void reportUser(HashMap<String, Object> params) {
        // The params map goes to the request exactly as the caller built it; this presenter adds
        // nothing to it.
        onMain(userApi().getPullBlackUser(params))
                .subscribe(new BaseNetObserver<BaseNetResponse<Void>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseNetResponse<Void> response) {
                        super.handleResponse(response);
                        // Block results go to onPullBlackResult, not onReportResult, so blocking
                        // and reporting reach different callbacks.
                        getUiInterface().onPullBlackResult(response);
                    }
                });
    }
}
