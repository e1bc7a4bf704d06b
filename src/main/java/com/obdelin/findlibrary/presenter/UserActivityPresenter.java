/*
 * Loads a page of the activities tied to the current user through MineApi. The raw response goes
 * to UserActivityView on the main thread after the base observer's handling, with true passed as
 * the observer's second argument.
 */
package com.obdelin.findlibrary.presenter;

import views.UserActivityView;

import com.galrato.basemodule.api.MineApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.movable.MovableItemBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserActivityPresenter extends BasePresenter<UserActivityView> {
    public UserActivityPresenter(UserActivityView iBaseUiInterface) {
        super(iBaseUiInterface);
    }

    /**
     * The paging values go to getActivityByUser unchanged. The response uses the same
     * MovableItemBean payload as the activity-code listing.
     */
    public void loadUserActivities(int pageIndex, int pageSize) {
        RetrofitManager.getInstance().createService(MineApi.class)
                .getActivityByUser(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<MovableItemBean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<MovableItemBean> responseBean) {
                        super.handleResponse(responseBean);
                        // No result or null check is made here, so onUserActivitiesLoaded must
                        // deal with a failed or empty page.
                        getUiInterface().onUserActivitiesLoaded(responseBean);
                    }
                });
    }
}
