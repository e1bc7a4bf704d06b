/*
 * Loads two things for a work task screen: a page of today's leads and the current user's lead
 * statistics panel. Both calls go through WorkThreadApi on the IO scheduler and use an observer
 * built with true. On the main thread, the base handleResponse runs before the response is
 * forwarded to WorkStatisticsListCallback. The two requests share no state and can be sent
 * together or separately.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.WorkThreadApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mine.WorkStatisticsBean;
import com.belsaren.bean.work.WorkTaskBean;

import java.util.List;

import app.callback.WorkStatisticsListCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WorkTaskPresenter extends BasePresenter<WorkStatisticsListCallback> {

    public WorkTaskPresenter(WorkStatisticsListCallback uiInterface) {
        super(uiInterface);
    }

    // 今日线索列表
    public void loadTodayLeadPage(int pageNum, int pageSize) {

        // pageNum and pageSize go to the API unchecked, so paging limits are not enforced in this
        // presenter.
        RetrofitManager.getInstance()
                .createService(WorkThreadApi.class)
                .getTodayLeadPage(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkTaskBean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkTaskBean> response) {
                        super.handleResponse(response);
                        // The task page is forwarded whole to onWorkTask2, with no null or empty
                        // check.
                        getUiInterface().onWorkTask2(response);
                    }
                });
    }

    //获取当前用户线索顶部数据
    public void loadUserLeadStatPanel() {

        // Takes no arguments, so which user's panel is returned is not decided by anything passed
        // here.
        RetrofitManager.getInstance()
                .createService(WorkThreadApi.class)
                .getuserLeadStatPanel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<List<WorkStatisticsBean>>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<List<WorkStatisticsBean>> response) {
                        super.handleResponse(response);
                        // The statistics list arrives wrapped in a BaseNetResponse and is handed
                        // over as-is.
                        getUiInterface().onStatisticsList(response);
                    }
                });
    }

}
