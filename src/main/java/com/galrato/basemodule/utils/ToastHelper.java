/*
 * Shows centred toasts built from the module's toast layouts, with an optional icon, background
 * image or title, plus a short plain toast through ToastUtils. Custom toasts share one static
 * field: most builders cancel the toast it holds before storing and showing a new one, so a new
 * message replaces the current one rather than queueing behind it. cancelToast hides whatever
 * toast is stored.
 */
package com.galrato.basemodule.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.R;

public class ToastHelper {

    /**
     * Last custom toast shown; toasts from ToastUtils are not stored here.
     */
    private static Toast toast;


    public static void cancelToast(){
        if(toast!=null){
            toast.cancel();
        }
    }

    public static void showSuccessToast(Context context,String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent because the view becomes the toast's own content.
        View toast_view = inflater.inflate(R.layout.toast_view, null);
        ImageView image = (ImageView) toast_view.findViewById(R.id.toast_image);
        image.setImageResource(R.mipmap.icon_control_success);
        TextView textView = (TextView) toast_view.findViewById(R.id.toast_text);
        textView.setText(msg);
        // Cancelling first keeps only the newest custom toast on screen.
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toast_view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 自定义toast样式
     *
     * @param context  上下文
     * @param msg      toast内容
     * @param iconId 左侧图片id
     */
    public static void showToastWithIcon(Context context, String msg, int iconId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View toastView = inflater.inflate(R.layout.toast_view, null);
        ImageView image = toastView.findViewById(R.id.toast_image);
        image.setImageResource(iconId);
        TextView textView = toastView.findViewById(R.id.toast_text);
        textView.setText(msg);
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 无左图版本短文本
     *
     * @param context
     * @param msg
     */
    public static void showShortTextToast(Context context, String msg) {
        // GONE removes the image and its space, leaving only the text.
        LayoutInflater inflater = LayoutInflater.from(context);
        View toastView = inflater.inflate(R.layout.toast_view, null);
        ImageView image = toastView.findViewById(R.id.toast_image);
        image.setVisibility(View.GONE);
        TextView textView = toastView.findViewById(R.id.toast_text);
        textView.setText(msg);
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = new Toast(context);
        // The short duration is the only difference from showTextToast.
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 无左图版本长文本
     *
     * @param context
     * @param msg
     */
    public static void showTextToast(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View toastView = inflater.inflate(R.layout.toast_view, null);
        ImageView image = toastView.findViewById(R.id.toast_image);
        image.setVisibility(View.GONE);
        TextView textView = toastView.findViewById(R.id.toast_text);
        textView.setText(msg);
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * The context is ignored, and the toast is not stored, so cancelToast cannot hide it.
     */
    public static void showShortToast(Context context, String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * 自定义toast样式
     * 带标题
     *
     * @param context 上下文
     * @param title   toast标题
     * @param msg     toast内容
     */
    public static void showTitledToast(Context context, String title, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Uses the titled layout, which has a title and text but no image.
        View toastView = inflater.inflate(R.layout.toast_view_title, null);
        TextView textView = toastView.findViewById(R.id.toast_text);
        TextView titleView = toastView.findViewById(R.id.toast_title);
        titleView.setText(title);
        textView.setText(msg);
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    public static void showToastWithBackground(Context context, String msg, int id) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View toast_view = inflater.inflate(R.layout.toast_view, null);
        ImageView image = (ImageView) toast_view.findViewById(R.id.toast_image);
        // The id is set as the image view's background, not as its image source.
        image.setBackgroundResource(id);
        TextView textView = (TextView) toast_view.findViewById(R.id.toast_text);
        textView.setText(msg);
        // The field is cleared without cancelling, so a toast still showing stays until it expires
        // and cancelToast can no longer reach it.
        toast = null;
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toast_view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
