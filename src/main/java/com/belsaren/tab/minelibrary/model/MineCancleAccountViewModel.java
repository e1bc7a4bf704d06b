/*
 * Runs the first step of account cancellation. cancelAccount raises a loading flag and asks the
 * presenter to check whether cancellation is allowed. The list that comes back decides the next
 * screen: any item with a false status opens the failure route with the whole list, and otherwise
 * the phone-verification route opens. The other two callbacks do nothing here, and openAgreement
 * shows the log-off agreement in a web view.
 */
package com.belsaren.tab.minelibrary.model;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.WebUrlProvider;
import com.galrato.basemodule.data.DataManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.login.CancleAccountBean;
import com.belsaren.bean.web.WebViewBean;
import com.belsaren.tab.minelibrary.presenter.CancelAccountPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import app.callback.CancelAccountCallback;

public class MineCancleAccountViewModel extends BaseViewModel implements CancelAccountCallback {

    private CancelAccountPresenter cancelAccountPresenter;
    /**
     * Set to true when the check starts, and this class never sets it back to false.
     */
    public MutableLiveData<Boolean> loading20 = new MutableLiveData<>(false);

    public MineCancleAccountViewModel(DataManager dataManager,
                                      CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        cancelAccountPresenter = new CancelAccountPresenter(this);
    }

    @Override
    public void onCancelAccountList(BaseNetResponse<ArrayList<CancleAccountBean>> databean) {
        // A failed reply or an empty list opens no screen. The code reads getData() on success
        // without a null check.
        if (databean.getResult()) {
            if (databean.getData().size() > 0) {
                for (int i = 0; i < databean.getData().size(); i++) {
                    // Example: statuses [true, false, true] stop at index 1 and pass all three
                    // items to the failure screen, while [true, true] falls through to the phone
                    // route.
                    if (!databean.getData().get(i).isStatus()){
                        ARouter.getInstance().build("/mineModule/mine_cancleaccount_fail_activity")
                                .withParcelableArrayList("faillist",databean.getData())
                                .navigation();
                        // Returning here keeps the phone-verification route from also opening.
                        return;
                    }
                }
                ARouter.getInstance().build("/mineModule/mine_cancleaccount_byphone_activity")
                        .navigation();
            }
        }
    }

    @Override
    public void onSubmitResult(BaseNetResponse<Boolean> databean) {

    }

    @Override
    public void onRemoveResult(BaseNetResponse<Boolean> databean) {

    }

    public void cancelAccount(){
        loading20.setValue(true);
        cancelAccountPresenter.checkCanCancel();

    }

    /**
     * Fills a WebViewBean with the log-off agreement URL and a title, then opens it through the
     * shared X5 web-view route.
     */
    public void openAgreement(){
        WebViewBean webViewBean = new WebViewBean();
        webViewBean.setUrl(WebUrlProvider.getUserLogOffUrl());
        webViewBean.setTitleName("注销账号协议");
        AppRouteNavigator.openNormalWebViewX5(webViewBean);
    }
}
