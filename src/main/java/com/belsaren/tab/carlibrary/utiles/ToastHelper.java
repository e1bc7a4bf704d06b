/*
 * Shows custom toasts built from inflated layouts and tracks the last one in a shared static
 * field. Every show method except showShortToast inflates toast_view or toast_view_title and fills
 * in the icon and text. It then cancels the previously tracked toast, creates a new short toast,
 * stores it and shows it. All of these except showToastWithoutGravity centre the toast.
 * showShortToast bypasses the field and delegates to ToastUtils.
 */
package com.belsaren.tab.carlibrary.utiles;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.belsaren.tab.carlibrary.R;

public class ToastHelper {

    /**
     * Holds the last toast shown by any method here except showShortToast, and is shared across
     * calls so each new toast can cancel the previous one; cancelToast leaves the reference in
     * place.
     */
    private static Toast currentToast;

    /**
     * 取消toast
     */
    public static void cancelToast() {
        // The field is null only before the first tracked toast, so calling this earlier does
        // nothing.
        if (currentToast != null) {
            currentToast.cancel();
        }
    }

    public static void showSuccessToast(Context context, String text) {

        // Inflated with a null root, so the layout_* attributes of the XML root are not applied by
        // any parent.
        View toastView = LayoutInflater.from(context).inflate(R.layout.toast_view, null);

        ImageView imageView = toastView.findViewById(R.id.toast_image);
        imageView.setImageResource(R.mipmap.icon_control_success);

        TextView textView = toastView.findViewById(R.id.toast_text);
        textView.setText(text);

        // Cancelling before replacing stops toasts shown in quick succession from waiting behind
        // one another.
        if (currentToast != null) {
            currentToast.cancel();
        }

        currentToast = new Toast(context);
        currentToast.setDuration(Toast.LENGTH_SHORT);
        currentToast.setView(toastView);
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        currentToast.show();

    }

    public static void showToastWithIcon(Context context, String text, int resource) {

        View toastView = LayoutInflater.from(context).inflate(R.layout.toast_view, null);

        ImageView imageView = toastView.findViewById(R.id.toast_image);
        // The resource replaces the image content, whereas showToastWithBackground sets it as the
        // background.
        imageView.setImageResource(resource);

        TextView textView = toastView.findViewById(R.id.toast_text);
        textView.setText(text);

        if (currentToast != null) {
            cancelToast();
            currentToast = null;
        }

        currentToast = new Toast(context);
        currentToast.setDuration(Toast.LENGTH_SHORT);
        currentToast.setView(toastView);
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        currentToast.show();

    }

    public static void showToastWithoutIcon(Context context, String text) {

        View toastView = LayoutInflater.from(context).inflate(R.layout.toast_view, null);

        ImageView imageView = toastView.findViewById(R.id.toast_image);
        // GONE rather than INVISIBLE, so the hidden icon takes no space and the text is not pushed
        // aside by a blank gap.
        imageView.setVisibility(View.GONE);

        TextView textView = toastView.findViewById(R.id.toast_text);
        textView.setText(text);

        if (currentToast != null) {
            cancelToast();
            currentToast = null;
        }

        currentToast = new Toast(context);
        currentToast.setDuration(Toast.LENGTH_SHORT);
        currentToast.setView(toastView);
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        currentToast.show();

    }

    public static void showToastWithoutGravity(Context context, String text) {

        View toastView = LayoutInflater.from(context).inflate(R.layout.toast_view, null);

        ImageView imageView = toastView.findViewById(R.id.toast_image);
        imageView.setVisibility(View.GONE);

        TextView textView = toastView.findViewById(R.id.toast_text);
        textView.setText(text);

        if (currentToast != null) {
            cancelToast();
            currentToast = null;
        }

        currentToast = new Toast(context);
        currentToast.setDuration(Toast.LENGTH_SHORT);
        currentToast.setView(toastView);
        // No setGravity call, so this toast appears at the system's default position.
        currentToast.show();

    }

    public static void showTitledToast(Context context, String title, String text) {

        // The titled layout is filled with a title and text only; no icon is set here.
        View toastView = LayoutInflater.from(context).inflate(R.layout.toast_view_title, null);

        TextView textView = toastView.findViewById(R.id.toast_text);

        TextView titleView = toastView.findViewById(R.id.toast_title);
        titleView.setText(title);

        textView.setText(text);

        if (currentToast != null) {
            cancelToast();
            currentToast = null;
        }

        currentToast = new Toast(context);
        currentToast.setDuration(Toast.LENGTH_SHORT);
        currentToast.setView(toastView);
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        currentToast.show();

    }

    public static void showToastWithBackground(Context context, String text, int resource) {

        View toastView = LayoutInflater.from(context).inflate(R.layout.toast_view, null);

        ImageView imageView = toastView.findViewById(R.id.toast_image);
        // Set as background, so the image is stretched to the ImageView's bounds instead of being
        // drawn as its content.
        imageView.setBackgroundResource(resource);

        TextView textView = toastView.findViewById(R.id.toast_text);
        textView.setText(text);

        if (currentToast != null) {
            cancelToast();
            currentToast = null;
        }
        currentToast = new Toast(context);
        currentToast.setDuration(Toast.LENGTH_SHORT);
        currentToast.setView(toastView);
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        currentToast.show();
    }

    public static void showShortToast(Context context, String message) {
        // Delegates to ToastUtils without touching currentToast, so a custom toast shown earlier
        // is not cancelled.
        ToastUtils.showShort(message);
    }

}
