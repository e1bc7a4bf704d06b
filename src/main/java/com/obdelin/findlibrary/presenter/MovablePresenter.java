/*
 * Loads a page of items for one activity code through MovableApi and hands the raw response to
 * MovableView on the main thread. The caller chooses whether the base observer shows its loading
 * state.
 */
package com.obdelin.findlibrary.presenter;

import views.MovableView;

import com.galrato.basemodule.api.MovableApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.movable.MovableItemBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MovablePresenter extends BasePresenter<MovableView> {
    public MovablePresenter(MovableView iBaseUiInterface) {
        super(iBaseUiInterface);
    }

    /**
     * showLoading goes straight to BaseNetObserver's second argument, so each call decides this
     * rather than having it fixed as in other presenters.
     */
    public void loadMovableData(String activityCode, int pageIndex, int pageSize, boolean showLoading) {
        RetrofitManager.getInstance()
                .createService(MovableApi.class)
                .getMovableData(activityCode, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<MovableItemBean>>(getUiInterface(), showLoading) {
                    @Override
                    public void handleResponse(BaseNetResponse<MovableItemBean> responseBean) {
                        super.handleResponse(responseBean);
                        // No result check is made, so onMovablesLoaded must handle a failed or
                        // empty page.
                        getUiInterface().onMovablesLoaded(responseBean);
                    }
                });
    }
}
