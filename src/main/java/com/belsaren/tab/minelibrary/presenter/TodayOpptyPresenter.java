/*
 * Loads a paged opportunity list from getTodayOpptyPage and a set of business statistics from
 * getUserBusinessTopData. It reports them to a WorkStatisticsCallback through onWorkTask and
 * onWorkStatistics. Both methods use the WorkBusinessApi service from the RetrofitManager
 * singleton, run on Schedulers.io() and deliver on the main thread. Both handlers skip the
 * callback when the response is null.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.WorkBusinessApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mine.WorkStatisticsBean;
import com.belsaren.bean.work.WorkTaskBean;

import app.callback.WorkStatisticsCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TodayOpptyPresenter extends BasePresenter<WorkStatisticsCallback> {
    public TodayOpptyPresenter(WorkStatisticsCallback uiInterface) {
        super(uiInterface);
    }

    /**
     * The page call always uses false as the observer's second argument, whereas
     * loadBusinessTopData lets the caller choose it.
     */
    public void loadTodayOpptyPage(int pageNo,int pageSize){
        RetrofitManager.getInstance().createService(WorkBusinessApi.class)
                .getTodayOpptyPage(pageNo,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkTaskBean>>(getUiInterface(),false) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkTaskBean> response) {
                        super.handleResponse(response);
                        // A null response ends here without any callback, so the UI gets no signal
                        // on that path.
                        if (response != null){
                            getUiInterface().onWorkTask(response);
                        }
                    }
                });
    }

    public void loadBusinessTopData(boolean isShowLoading) {
        RetrofitManager.getInstance().createService(WorkBusinessApi.class)
                .getUserBusinessTopData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<WorkStatisticsBean>>(getUiInterface(),(Boolean)isShowLoading) {
                    @Override
                    public void handleResponse(BaseArrayResponse<WorkStatisticsBean> response) {
                        super.handleResponse(response);
                        // The same null guard applies to the statistics array.
                        if (response != null){
                            getUiInterface().onWorkStatistics(response);
                        }
                    }
                });
    }
}
