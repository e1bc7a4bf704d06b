/*
 * Shows a full-screen transparent popup with a loading layout for about one second, then closes it
 * and calls a callback. showWithCountdown toggles the popup, cancels any pending timer and starts
 * a new one-second CountDownTimer. toggleAtLocation shows the popup centered on the parent, or
 * dismisses it if it is already showing.
 */
package com.belsaren.tab.carlibrary.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belsaren.tab.carlibrary.R;

public class VirtualToursLoadingDialog extends PopupWindow {
    private CountDownTimer countDownTimer;
    private Context context;
    public OnFinishListener onFinishListener;

    public VirtualToursLoadingDialog(Context context) {
        super(context);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Turning clipping off lets the MATCH_PARENT window extend past the normal screen bounds.
        setClippingEnabled(false);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        initContentView();
    }

    private void initContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_virtualloading, null);
        setContentView(view);
    }

    public VirtualToursLoadingDialog.OnFinishListener getOnFinishListener() {
        return onFinishListener;
    }

    public void setOnFinishListener(VirtualToursLoadingDialog.OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public void showWithCountdown(View parent, OnFinishListener listener) {
        // Since this toggles, calling it while the popup is showing hides it at once; the timer
        // below is still restarted and will call dismiss() and the listener.
        toggleAtLocation(parent);
        // Cancelling the previous timer means only the most recent call's listener runs, so an
        // earlier caller's onFinish is dropped.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Total time and tick interval are both 1000 ms, so onFinish runs about one second after
        // start().
        countDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                VirtualToursLoadingDialog.this.dismiss();
                // The callback run is the method's listener argument, not the onFinishListener
                // field; a null argument throws here, after the dismiss.
                listener.onFinish();
            }
        };
        countDownTimer.start();
    }

    /**
     * 切换显示
     */
    public void toggleAtLocation(View parent) {
        // Any exception from showing or dismissing is printed and swallowed, so callers never see
        // it.
        try {
            if (!isShowing()) {
                // With a null parent and no popup showing, nothing is shown.
                if (null != parent) {
                    showAtLocation(parent, Gravity.CENTER, 0, 0);
                }
            } else {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听器
     */
    public interface OnFinishListener {
        void onFinish();
    }

}
