/*
 * Loads the signed-in account's collected posts and published posts through AccountApi. Each
 * request runs on an IO thread and returns on the main thread, where the raw response goes to
 * AccountView without any result check. Both requests pass true as BaseNetObserver's second
 * argument.
 */
package com.obdelin.findlibrary.presenter;

import views.AccountView;

import com.galrato.basemodule.api.AccountApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.ColumnPostsBean;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AccountPresenter extends BasePresenter<AccountView> {
    public AccountPresenter(AccountView iBaseUiInterface) {
        super(iBaseUiInterface);
    }

    /**
     * Paging values go to getCollectionList unchanged. Any null or failed-result check is left to
     * onCollectionsLoaded.
     */
    public void loadCollections(int pageIndex, int pageSize) {
        RetrofitManager.getInstance()
                .createService(AccountApi.class)
                .getCollectionList(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<List<ColumnPostsBean>>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<List<ColumnPostsBean>> response) {
                        // The base observer's handling runs before the view callback, so whatever
                        // it does to the UI happens first.
                        super.handleResponse(response);
                        getUiInterface().onCollectionsLoaded(response);
                    }
                });
    }

    /**
     * postType and postTitle are forwarded unchanged with the paging values, so any filtering by
     * type or title is done by the service.
     */
    public void loadPublishList(String postType, String postTitle, int pageIndex, int pageSize) {
        RetrofitManager.getInstance()
                .createService(AccountApi.class)
                .getPublishList(postType, postTitle, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<List<ColumnPostsBean>>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<List<ColumnPostsBean>> response) {
                        super.handleResponse(response);
                        // Same contract as onCollectionsLoaded: the raw response, unchecked.
                        getUiInterface().onPublishListLoaded(response);
                    }
                });
    }
}
