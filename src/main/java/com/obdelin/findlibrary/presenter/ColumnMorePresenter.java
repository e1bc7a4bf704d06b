/*
 * Loads one column's header information and a page of its posts through AdPagerApi, with false
 * passed to BaseNetObserver. The two calls are independent, so either may be issued first. They
 * filter differently: the column info reaches the view only on a successful result, while the post
 * list is forwarded whenever the response is non-null.
 */
package com.obdelin.findlibrary.presenter;

import views.ColumnMoreView;

import com.galrato.basemodule.api.AdPagerApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.ColumnPostsBean;
import com.belsaren.bean.find.ColumnVoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ColumnMorePresenter extends BasePresenter<ColumnMoreView> {
    public ColumnMorePresenter(ColumnMoreView iBaseUiInterface) {
        super(iBaseUiInterface);
    }

    /**
     * Fetches the column's descriptive data. Success is gated inside the handler.
     */
    public void loadColumnMore(int columnId) {
        RetrofitManager.getInstance()
                .createService(AdPagerApi.class)
                .getColumnMoreData(columnId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<ColumnVoBean>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseNetResponse<ColumnVoBean> responseBean) {
                        super.handleResponse(responseBean);
                        // Only a non-null response with getResult() true reaches the view. On any
                        // other outcome the view gets no onColumnLoaded call from here.
                        if (responseBean != null && responseBean.getResult()) {
                            // The data itself is not checked, so onColumnLoaded can still receive
                            // null if a successful body carries none.
                            ColumnVoBean data = responseBean.getData();
                            getUiInterface().onColumnLoaded(data);
                        }
                    }
                });
    }

    /**
     * columnIndex and pageSize are forwarded as given and select which slice of the column's posts
     * comes back.
     */
    public void loadColumnMoreList(int columnId, int columnIndex, int pageSize) {
        RetrofitManager.getInstance()
                .createService(AdPagerApi.class)
                .getColumnMoreDataList(columnId, columnIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<ColumnPostsBean>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseArrayResponse<ColumnPostsBean> response) {
                        super.handleResponse(response);
                        // Unlike loadColumnMore, getResult is not checked here, so onPostsLoaded
                        // must handle a failed result itself.
                        if (response != null) {
                            getUiInterface().onPostsLoaded(response);
                        }
                    }
                });
    }
}
