/*
 * Shows short toasts, either as plain text through ToastUtils or as a custom layout centred on
 * screen.
 */
package com.galrato.basemodule.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.R;

public class ToastHelper {

    private static Toast toast;

    @Deprecated
    public static void showShortToast(Context ctx, String message) {
        // The context argument is not used. The text goes straight to ToastUtils.
        ToastUtils.showShort(message);
    }

    public static void showCenterToast(Context context, String message) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = inflater.inflate(R.layout.toast_layout, null);
        TextView tv_toast_msg = inflate.findViewById(R.id.tv_toast_msg);
        tv_toast_msg.setText(message);

        // The toast is centred, with an x offset of 0 and a y offset of 20 pixels. It shows the
        // inflated layout instead of a plain text toast.
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 20).show(inflate);

    }

}
