/*
 * Sends the logout request and, only when it succeeds, wipes the local user data and routes to
 * login; if the request fails, local data is left as it was and the error is shown.
 */
package com.galrato.module.settings.viewmodel;

import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.HttpResult;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Settings home: signing out ends the session on the server, clears the local one and opens the
 * login page.
 */
public class SettingFragmentViewModel extends BaseViewModel {

    public SettingFragmentViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    public void signOut() {
        addDisposable(getDataManager().logout()
                .compose(ResultTransformers.transformResult())
                .subscribe(this::onSignedOut, this::onSignOutError));
    }

    private void onSignedOut(HttpResult<Object> result) {
        // The data is cleared before the login route is requested, so the clear finishes first.
        clearUserData();
        AppRouteNavigator.navigateToLoginIfNeeded();
    }

    private void onSignOutError(Throwable e) {
        ResultTransformers.showError(this, e);
    }
}
