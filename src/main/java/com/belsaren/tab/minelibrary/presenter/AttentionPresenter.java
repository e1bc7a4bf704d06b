/*
 * Loads a user's friend list page by page and follows or unfollows a user, reporting each result
 * to an AttentionCallback. The list goes through AccountApi, while follow and unfollow go through
 * CommunityApi, each created from the RetrofitManager singleton on every call. Requests run on the
 * io scheduler and responses come back on the Android main thread, where the base handleResponse
 * runs before the callback.
 */
package com.belsaren.tab.minelibrary.presenter;

import app.callback.AttentionCallback;
import com.galrato.basemodule.api.AccountApi;
import com.galrato.basemodule.api.CommunityApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mine.AttentionListBean;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AttentionPresenter extends BasePresenter<AttentionCallback> {
    public AttentionPresenter(AttentionCallback uiInterface) {
        super(uiInterface);
    }

    public void loadUserFriends(int pageNum, int pageSize, int friendType, String userId) {
        AccountApi api = RetrofitManager.getInstance().createService(AccountApi.class);
        // pageNum, pageSize, friendType and userId go straight to the API with no checks, so
        // paging state lives with the caller. The observer is built with true here, unlike the
        // false used for follow and unfollow.
        api.getUserFriends(pageNum, pageSize, friendType, userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<List<AttentionListBean>>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<List<AttentionListBean>> response) {
                        super.handleResponse(response);
                        getUiInterface().onAttentionList(response);
                    }
                });
    }

    public void attentUser(String friendId) {
        CommunityApi api = RetrofitManager.getInstance().createService(CommunityApi.class);
        // Following and unfollowing report through different callbacks, onObjectResult here and
        // onIntegerResult below, because the two endpoints return different payload types.
        api.setUserAttention(friendId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Object>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseNetResponse<Object> response) {
                        super.handleResponse(response);
                        getUiInterface().onObjectResult(response);
                    }
                });
    }

    public void cancelAttention(String friendId) {
        CommunityApi api = RetrofitManager.getInstance().createService(CommunityApi.class);
        // subscribeOn acts on the upstream wherever it sits in the chain, so the request still
        // runs on io and results still arrive on the main thread even though observeOn comes
        // first.
        api.setUserCancelAttention(friendId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseNetResponse<Integer>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseNetResponse<Integer> response) {
                        super.handleResponse(response);
                        getUiInterface().onIntegerResult(response);
                    }
                });
    }

}
