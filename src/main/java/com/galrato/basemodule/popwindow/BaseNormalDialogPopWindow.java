/*
 * Shows a full-screen popup with a title, a subtitle and one button that closes it. Construction
 * inflates the layout, makes the window fill its parent, closes it when a touch is released
 * outside the main layout, and then hooks the button. The steps must run in that order because
 * later ones use views found by initViews. Callers set text with setTitleAndSubtitle and show the
 * popup with showAtCenter, and nothing is reported back.
 */
package com.galrato.basemodule.popwindow;

import android.content.Context;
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

public class BaseNormalDialogPopWindow extends PopupWindow {

    private View contentView;
    private Context context;
    private FrameLayout okView;
    private LinearLayout mainLayout;
    private TextView titleView, subtitleView;

    public BaseNormalDialogPopWindow(Context context) {
        super(context);

        this.context = context;
        initViews();
        setupWindow();
        bindOkClick();
    }

    private void bindOkClick() {
        // Only the first click in each 500 ms span passes, and the button just dismisses without
        // notifying anyone.
        RxView.clicks(okView)
                .throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.item_pop_normal_window_layout, null);
        okView = contentView.findViewById(R.id.fl_ok_view);
        mainLayout = (LinearLayout) contentView.findViewById(R.id.ll_main_normal_view);
        titleView = contentView.findViewById(R.id.tv_normal_title);
        subtitleView = contentView.findViewById(R.id.tv_normal_subtitle);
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
                // The box spans top to top plus height and left to left plus width. Example: left
                // 40 and width 1000 give 40 to 1040, so a release at x 20 dismisses.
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
                // Consuming every event, including the initial down, keeps the later ACTION_UP
                // arriving here.
                return true;
            }
        });
    }


    public void showAtCenter(View parent) {
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * A null, empty or whitespace-only argument leaves that view's current text. Example: ("Done",
     * "  ") changes only the title.
     */
    public void setTitleAndSubtitle(String title, String subtitle) {
        if (StringUtils.isNotBlank(title)) {
            titleView.setText(title);
        }
        if (StringUtils.isNotBlank(subtitle)) {
            subtitleView.setText(subtitle);
        }
    }


}
