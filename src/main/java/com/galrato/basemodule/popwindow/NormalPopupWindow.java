/*
 * Shows a full-screen popup with an optional title, description and two buttons, and reports which
 * button was pressed through one WindowListener. showWithContent is the main entry point: it sets
 * or hides each text view, optionally replaces the listener and shows the popup centred. Either
 * button calls the matching listener method and then closes the window. Touches elsewhere are
 * consumed, so only a button closes it. Construction must inflate the views before the window
 * setup and click binding, which read them.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.R;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

public class NormalPopupWindow extends PopupWindow {

    private View contentView;
    private Context context;
    private TextView cancelView, okView, titleView, describeView;
    /**
     * Kept across shows, and showWithContent replaces it only when given a non-null listener, so
     * passing null reuses the previous one.
     */
    private WindowListener listener;
    private LinearLayout mainLayout;

    public NormalPopupWindow(Context context) {
        super(context);

        this.context = context;
        initViews();
        setupWindow();
        bindClicks();
    }

    private void bindClicks() {
        // Only the first click in each 500 ms span is handled.
        RxView.clicks(cancelView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The listener runs first, and the window closes afterwards whether or not
                        // a listener is set.
                        if (listener != null) {
                            listener.onCancel();
                        }
                        closeWindow();
                    }
                });

        RxView.clicks(okView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (listener != null) {
                            listener.onOk();
                        }
                        closeWindow();
                    }
                });
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.item_pop_normal_two_window_layout, null);
        mainLayout = (LinearLayout) contentView.findViewById(R.id.ll_privacy_main_view);
        cancelView = contentView.findViewById(R.id.tv_cancel_view);
        okView = contentView.findViewById(R.id.tv_ok_view);
        titleView = contentView.findViewById(R.id.tv_popup_title);
        describeView = contentView.findViewById(R.id.tv_popup_value);
    }


    private void setupWindow() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x33000000));
        // Touches are consumed; touching outside the dialog does not close it
        contentView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = mainLayout.getTop();
                int left = mainLayout.getLeft();
                int bottom = mainLayout.getHeight();
                int right = mainLayout.getWidth();
                int yp = (int) event.getY();
                int xp = (int) event.getX();
                int action = event.getAction();
                return true;
            }
        });
    }

    /**
     * Both buttons close the window through here.
     */
    private void closeWindow() {
        dismiss();
    }

    public void setListener(WindowListener mPopupWindowInterface) {
        this.listener = mPopupWindowInterface;
    }

    public void showAtCenter(View view) {
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Each blank (null, empty or whitespace) string hides its view, and a non-blank one shows the
     * view with that text, so one popup can be reused with different contents. Example: ("Title",
     * null, null, "OK", l) shows only the title and the OK button.
     */
    public void showWithContent(View view, String title, String describe, String cancel, String ok, WindowListener windowListener) {
        if (StringUtils.isNotBlank(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (StringUtils.isNotBlank(describe)) {
            describeView.setVisibility(View.VISIBLE);
            describeView.setText(describe);
        } else {
            describeView.setVisibility(View.GONE);
        }
        if (StringUtils.isNotBlank(cancel)) {
            cancelView.setVisibility(View.VISIBLE);
            cancelView.setText(cancel);
        } else {
            cancelView.setVisibility(View.GONE);
        }
        if (StringUtils.isNotBlank(ok)) {
            okView.setVisibility(View.VISIBLE);
            okView.setText(ok);
        } else {
            okView.setVisibility(View.GONE);
        }
        if (windowListener != null) {
            setListener(windowListener);
        }
        // Shown last so the texts and listener are in place before the popup appears.
        showAtCenter(view);

    }

    public interface WindowListener {
        void onCancel();

        void onOk();
    }

}
