/*
 * Decides the first screen on launch. onCreate sets the process type, registers the tracker
 * config, creates the AdPresenter and saves the launch intent's data string in AppSpState. If the
 * agreement was accepted before, it asks the presenter to sync time and load ads; otherwise it
 * hands off to PrivacyActivity. The presenter answers through onStartPageAdResult, which opens
 * AdActivity with the first ad or MainActivity, and each branch finishes this activity.
 */
package com.galrato.module.main.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.main.MainActivity;
import com.galrato.module.main.presenter.AdPresenter;
import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.base.BaseArrayResponse;

import contract.AdView;

import java.util.List;

public class SplashActivity extends AppCompatActivity implements AdView {
    private AdPresenter presenter;

    private void loadStartPage() {
        if (presenter != null) {
            presenter.syncServiceTime();
            // Passes false here, whereas PrivacyActivity passes true after acceptance.
            presenter.loadAds(false);
        }
    }

    private void openAd(StartPageAdBean startPageBean) {
        AdActivity.start(getBaseContext(), startPageBean);
        finish();
    }

    private void openMain() {
        MainActivity.launch(this);
        finish();
    }

    private void navigateNext(StartPageAdBean startPageBean) {
        if (startPageBean != null) {
            openAd(startPageBean);
        } else {
            openMain();
        }
    }

    @Override
    public void showLoading(boolean dataType) {
        // 本页面不需要处理该方法
    }

    private void openPrivacy() {
        PrivacyActivity.start(this);
        finish();
    }

    private void handleIntentData() {
        String dataString = getIntent().getDataString();
        // getDataString returns null when the launch intent has no data, so a plain launch stores
        // null.
        AppSpState.getInstance().setOutUrlToViewType(dataString);
    }

    @Override
    public void showError(String errMsg) {

    }

    @Override
    public void onStartPageAdResult(BaseArrayResponse<StartPageAdBean> result) {
        StartPageAdBean startPageBean = null;
        if (result != null) {
            boolean anyData = result.getResult();
            List<StartPageAdBean> dataArray = result.getData();
            // Same selection as PrivacyActivity: the first item, and only when the flag is true
            // and the list is non-empty.
            if (anyData && dataArray.size() > 0) {
                StartPageAdBean temp = dataArray.get(0);
                startPageBean = (temp == null) ? null : temp;
            }
        }
        navigateNext(startPageBean);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.processType = 1;
        BaseApplication.getInstance().registerTrackerConfig();
        presenter = new AdPresenter(this);
        // Runs before the branch, so the data string is saved whether the user goes to the privacy
        // screen or to the ad flow.
        handleIntentData();
        if (AppSpState.getInstance().getAppStartUserAgreement()) {
            loadStartPage();
        } else {
            openPrivacy();
        }
    }
}
