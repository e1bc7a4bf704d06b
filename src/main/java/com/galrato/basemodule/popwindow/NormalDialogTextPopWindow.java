/*
 * Shows a full-screen confirmation popup with a message and cancel and confirm buttons, and
 * forwards each press to its own optional listener. Construction inflates the layout, configures
 * the window and outside-touch dismissal, then binds both buttons, each throttled to one click per
 * 500 ms. Cancel notifies its listener and then closes the window. Confirm only notifies its
 * listener and leaves the window open, so a confirm listener that wants it closed must dismiss it.
 * Text is applied through setContent or setValue.
 */
package com.galrato.basemodule.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

public class NormalDialogTextPopWindow extends PopupWindow {

    private View contentView;
    private Context context;
    /**
     * The containers receive the clicks, and the text views inside them hold the labels.
     */
    private FrameLayout cancelContainer, okContainer;
    private TextView cancelView, okView, valueView;
    private CancelListener cancelListener;
    private ConfirmListener confirmListener;
    private LinearLayout mainLayout;

    public NormalDialogTextPopWindow(Context context) {
        super(context);

        this.context = context;
        initViews();
        setupWindow();
        bindClicks();
    }

    private void bindClicks() {
        // The listener is called before dismiss, so it runs while the window is still showing.
        RxView.clicks(cancelContainer)
                .throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (cancelListener != null) {
                            cancelListener.onCancel();
                        }
                        dismiss();
                    }
                });

        RxView.clicks(okContainer)
                .throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionConsumer<Object>() { @Override
                public void accept(Object o) throws Exception {
                    // There is no dismiss here, so the window stays open after confirm unless the
                    // listener closes it.
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                }
                });
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.item_normal_dialog_text_window_layout, null);
        valueView = contentView.findViewById(R.id.tv_normal_value);
        cancelContainer = contentView.findViewById(R.id.fl_cancel_view);
        okContainer = contentView.findViewById(R.id.fl_ok_view);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        okView = contentView.findViewById(R.id.tv_ok);
        mainLayout = (LinearLayout) contentView.findViewById(R.id.ll_main_normal_view);
    }


    private void setupWindow() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x33000000));
        // Dismiss when a touch ends outside the main layout
        contentView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The box spans top to top plus height and left to left plus width. Example: top
                // 700 and height 400 give 700 to 1100, so a release at y 1150 dismisses.
                int top = mainLayout.getTop();
                int left = mainLayout.getLeft();
                int bottom = mainLayout.getHeight();
                int right = mainLayout.getWidth();
                int yp = (int) event.getY();
                int xp = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (yp < top || yp > top + bottom || xp < left || xp > left + right) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    /**
     * Gives the confirm label a fixed color, and setContent does not reset it.
     */
    public void setConfirmTextBlue(){
        okView.setTextColor(Color.parseColor("#2878B9"));
    }

    public void setCancelListener(CancelListener cancelItemListener) {
        this.cancelListener = cancelItemListener;
    }

    public void setConfirmListener(ConfirmListener popItemListener) {
        this.confirmListener = popItemListener;
    }

    public void showAtCenter(View parent) {
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * A blank value keeps the old message. A blank cancel or ok hides only its TextView, not the
     * container that takes the click. Example: ("Delete?", null, "OK") shows the message and the
     * OK label and hides the cancel label.
     */
    public void setContent(String value, String cancel, String ok) {
        if (StringUtils.isNotBlank(value)) {
            valueView.setText(value);
        }
        if (StringUtils.isNotBlank(cancel)) {
            cancelView.setText(cancel);
            cancelView.setVisibility(View.VISIBLE);
        } else {
            cancelView.setVisibility(View.GONE);
        }
        if (StringUtils.isNotBlank(ok)) {
            okView.setText(ok);
            okView.setVisibility(View.VISIBLE);
        } else {
            okView.setVisibility(View.GONE);
        }
    }

    /**
     * Changes only the message and leaves both button labels and their visibility as they are.
     */
    public void setValue(String value) {
        if (StringUtils.isNotBlank(value)) {
            valueView.setText(value);
        }

    }

    public interface CancelListener {
        void onCancel();
    }

    public interface ConfirmListener {
        void onConfirm();
    }


}
