package com.galrato.module.post.presenter;

import com.galrato.basemodule.api.RecommendApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.codes.ShareCode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import listener.PostDetailListener;

public class PostSharePresenter extends BasePresenter<PostDetailListener> {

    public PostSharePresenter(PostDetailListener uiInterface) {
        super(uiInterface);
    }

    /**
     * shareId must be a decimal integer string. A null, blank or non-numeric value throws
     * NumberFormatException before any request is made.
     */
    public void shareToPost(String shareId) {
        // The result is observed on the main thread, so BaseNetObserver can report to the UI
        // listener.
        RetrofitManager.getInstance().createService(RecommendApi.class)
                .setUserShare(Integer.parseInt(shareId), ShareCode.SHARE_TYPE_POST.getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Boolean>>(getUiInterface(), Boolean.FALSE) {
                    // Adds nothing to the base handling. The Boolean result is not used here.
                    @Override
                    public void handleResponse(BaseNetResponse<Boolean> response) {
                        super.handleResponse(response);
                    }
                });
    }
}
