/*
 * Sends three community actions through CommunityApi: follow a user, unfollow a user and praise a
 * post. Each raw response goes to the matching CommunityView callback after the base observer's
 * handling. In two of the chains observeOn comes before subscribeOn, but the threading is the same
 * as elsewhere: the request runs on the IO scheduler and results are delivered on the main thread.
 */
package com.obdelin.findlibrary.presenter;

import views.CommunityView;

import com.galrato.basemodule.api.CommunityApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommunityPresenter extends BasePresenter<CommunityView> {
    public CommunityPresenter(CommunityView iBaseUiInterface) {
        super(iBaseUiInterface);
    }

    /**
     * followId is sent as given. The view decides from the response whether the follow took
     * effect.
     */
    public void followUser(String followId) {
        RetrofitManager.getInstance()
                .createService(CommunityApi.class)
                .setUserAttention(followId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Object>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseNetResponse<Object> response) {
                        super.handleResponse(response);
                        // No result or null check is made here, so onFollowResult receives even a
                        // failed response.
                        getUiInterface().onFollowResult(response);
                    }
                });
    }

    public void unfollowUser(String followId) {
        // subscribeOn affects where the source subscription happens regardless of its position, so
        // swapping the order with observeOn would not change which thread the callback runs on.
        RetrofitManager.getInstance().createService(CommunityApi.class)
                .setUserCancelAttention(followId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseNetResponse<Integer>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseNetResponse<Integer> responseBean) {
                        super.handleResponse(responseBean);
                        // The payload is typed Integer, unlike the Object payloads of the other
                        // two actions, and it is passed on unread.
                        getUiInterface().onUnfollowResult(responseBean);
                    }
                });
    }

    /**
     * The post is identified by a long id, unlike the String user ids used for following.
     */
    public void praisePost(long id) {
        RetrofitManager.getInstance().createService(CommunityApi.class)
                .postPraise(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseNetResponse<Object>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseNetResponse<Object> responseBean) {
                        super.handleResponse(responseBean);
                        getUiInterface().onPraiseResult(responseBean);
                    }
                });
    }
}
