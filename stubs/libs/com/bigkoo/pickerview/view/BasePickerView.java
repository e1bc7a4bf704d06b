/*
 * Stand-in for Android-PickerView's picker base (Android-PickerView is not served): the picker's
 * content shown in a bottom dialog, or added to the decor view the builder gave.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class BasePickerView {

    protected final Context context;
    protected View contentView;
    protected ViewGroup decorView;
    private Dialog dialog;
    private boolean cancelable = true;
    private boolean showing;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    public void show() {
        if (showing || contentView == null) {
            return;
        }
        showing = true;
        // A null decorView means the dialog is used here, whereas Android-PickerView falls back to
        // the activity window's decor view unless dialog mode was asked for.
        if (decorView != null) {
            if (contentView.getParent() == null) {
                decorView.addView(contentView);
            }
            contentView.setVisibility(View.VISIBLE);
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.setContentView(contentView);
            dialog.setOnDismissListener(d -> showing = false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (dialog != null) {
            dialog.dismiss();
        } else if (contentView != null && contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
    }

    /**
     * Only the dialog honours this flag here, so with a decor view the back key never dismisses
     * the picker; Android-PickerView sets a key listener on its root view for that case.
     */
    public void setKeyBackCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    /** Hands the current selection to the listener, as the submit button does. */
    public abstract void returnData();

    protected void bindButtons(String submitText, String cancelText, String title) {
        View submit = contentView.findViewById(com.bigkoo.pickerview.R.id.btnSubmit);
        View cancel = contentView.findViewById(com.bigkoo.pickerview.R.id.btnCancel);
        View titleView = contentView.findViewById(com.bigkoo.pickerview.R.id.tvTitle);
        if (submit != null) {
            if (submitText != null && submit instanceof android.widget.TextView) {
                ((android.widget.TextView) submit).setText(submitText);
            }
            submit.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
        }
        if (cancel != null) {
            if (cancelText != null && cancel instanceof android.widget.TextView) {
                ((android.widget.TextView) cancel).setText(cancelText);
            }
            cancel.setOnClickListener(v -> dismiss());
        }
        if (title != null && titleView instanceof android.widget.TextView) {
            ((android.widget.TextView) titleView).setText(title);
        }
    }
}
