package com.belsaren.tab.carlibrary.activity;

import android.view.View;

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.dialog.VirtualToursLoadingDialog;
import com.belsaren.tab.carlibrary.utiles.ToastHelper;

/**
 * Runs when the start countdown ends. onOpenClick only starts the countdown
 * while the air is off, so the toggle turns it on.
 */
class StartCallback implements VirtualToursLoadingDialog.OnFinishListener {
    public final VirtualToursAirActivity airActivity;

    public StartCallback(VirtualToursAirActivity airActivity) {
        this.airActivity = airActivity;
    }

    @Override
    public void onFinish() {
        airActivity.getAirAnimView(airActivity).setVisibility(View.VISIBLE);
        airActivity.getAirAnimation(airActivity).start();
        ToastHelper.showSuccessToast(airActivity.getBaseContext(), airActivity.getResources().getString(R.string.virtualToursAir_start_success));
        airActivity.setAirOn(airActivity, !airActivity.isAirOn(airActivity));
    }
}
