/*
 * Stand-in for AndroidPicker (com.github.gzu-liyujiang.AndroidPicker is not served), written from
 * this app's calls: a dialog listing the options (their TextProvider text, else toString); a tap
 * picks one and hands its position and item to the listener.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.util.ArrayList;
import java.util.List;

public class OptionPicker {
    private final Activity activity;
    private List<?> data = new ArrayList<>();
    private OnOptionPickedListener listener;
    private AlertDialog dialog;

    public OptionPicker(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        this.listener = listener;
    }

    static String text(Object item) {
        return item instanceof TextProvider ? ((TextProvider) item).provideText() : String.valueOf(item);
    }

    public void show() {
        String[] texts = new String[data.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = text(data.get(i));
        }
        dialog = new AlertDialog.Builder(activity)
                .setItems(texts, (d, which) -> {
                    if (listener != null) {
                        listener.onOptionPicked(which, data.get(which));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
