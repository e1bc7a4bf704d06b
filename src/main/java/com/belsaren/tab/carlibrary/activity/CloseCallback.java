package com.belsaren.tab.carlibrary.activity;

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.dialog.VirtualToursLoadingDialog;
import com.belsaren.tab.carlibrary.utiles.ToastHelper;

/**
 * Runs when the close countdown ends; 8 is View.GONE. onCloseClick only starts the countdown while
 * the air is on, so the toggle turns it off.
 */
class CloseCallback implements VirtualToursLoadingDialog.OnFinishListener {
    public final VirtualToursAirActivity airActivity;

    public CloseCallback(VirtualToursAirActivity airActivity) {
        this.airActivity = airActivity;
    }

    @Override
    public void onFinish() {
        airActivity.getAirAnimView(airActivity).setVisibility(8);
        airActivity.getAirAnimation(airActivity).stop();
        ToastHelper.showSuccessToast(airActivity.getBaseContext(), airActivity.getResources().getString(R.string.virtualToursAir_close_success));
        airActivity.setAirOn(airActivity, !airActivity.isAirOn(airActivity));
    }
}
