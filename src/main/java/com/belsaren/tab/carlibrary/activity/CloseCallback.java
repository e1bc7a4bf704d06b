package com.belsaren.tab.carlibrary.activity;

import android.view.View;

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.dialog.VirtualToursLoadingDialog;
import com.belsaren.tab.carlibrary.utiles.ToastHelper;

/**
 * Runs when the close countdown ends. onCloseClick only starts the countdown while
 * the air is on, so the toggle turns it off.
 */
class CloseCallback implements VirtualToursLoadingDialog.OnFinishListener {
    public final VirtualToursAirActivity airActivity;

    public CloseCallback(VirtualToursAirActivity airActivity) {
        this.airActivity = airActivity;
    }

    @Override
    public void onFinish() {
        airActivity.getAirAnimView(airActivity).setVisibility(View.GONE);
        airActivity.getAirAnimation(airActivity).stop();
        ToastHelper.showSuccessToast(airActivity.getBaseContext(), airActivity.getResources().getString(R.string.virtualToursAir_close_success));
        airActivity.setAirOn(airActivity, !airActivity.isAirOn(airActivity));
    }
}
