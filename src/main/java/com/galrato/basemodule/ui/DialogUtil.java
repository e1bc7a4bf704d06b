/*
 * Builds and shows the app's custom dialogs. Alert, confirm, loading and login dialogs are kept
 * one per kind in instance fields, while the custom-layout, DialogParams and single-button dialogs
 * are built fresh and held by no field. A cached dialog is created on its first show with that
 * call's Context, and later shows reuse it and only refresh its texts and listeners. The matching
 * dismiss method or dismissAll closes it and clears the field, so the next show builds a new one.
 * No dismiss method here reaches the uncached dialogs.
 */
package com.galrato.basemodule.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.bumptech.glide.Glide;
import com.galrato.basemodule.R;
import com.galrato.basemodule.base.BooleanCallback;

public class DialogUtil implements LifecycleObserver {
    /**
     * The time in milliseconds that isRecentlyShown measures from; it starts at 0.
     */
    public static double lastShowTime = 0;
    public static boolean isRecentlyShown(){
        // True when less than 60 * 1000 ms, one minute, has passed since lastShowTime. With the
        // starting value 0, the difference is the whole current epoch time, so the result is
        // false.
        boolean isRecentlyShown = (System.currentTimeMillis() - lastShowTime )< 60 * 1000;
        return isRecentlyShown;
    }

    /**
     * Each cached dialog goes with the view inflated beside it, and the two are reused together. A
     * null dialog means the next matching show call creates both.
     */
    private Dialog loadingDialog;
    private Dialog alertDialog;
    private Dialog confirmDialog;
    private View loadingView;
    private View alertView;
    private View confirmView;

    private Dialog loginDialog;
    private View loginView;

    /**
     * Cancel handler for showAlert: it dismisses the cached alert and drops it, so the next
     * showAlert inflates a new one.
     */
    private void onAlertCancel(View view){
        alertDialog.dismiss();
        alertDialog = null;
    }
    /**
     * Confirm handler for showAlert. clickListener must be non-null, and it receives alertView
     * rather than the clicked view. The field is cleared only after the listener returns, so a
     * showAlert called inside the listener reuses this dismissed dialog, which is then dropped
     * from the field.
     */
    private void onAlertConfirm(View.OnClickListener clickListener,View view){
        alertDialog.dismiss();
        clickListener.onClick(alertView);
        alertDialog = null;
    }
    /**
     * Static, so it acts only on the dialog passed in. A null listener just closes the dialog; a
     * non-null one gets the clicked view after the dismissal.
     */
    private static void dismissAndRun(Dialog alertDialog, View.OnClickListener clickListener,View view){
        alertDialog.dismiss();
        if(clickListener!=null)clickListener.onClick(view);
    }
    /**
     * Confirm-button handler for showConfirm; clearing the field makes the next showConfirm build
     * a fresh dialog.
     */
    private void onConfirmDismiss(View view){
        confirmDialog.dismiss();
        confirmDialog = null;
    }

    /**
     * Shows a throwaway dialog from any layout, which must contain btn_confirm and btn_cancel. The
     * callback, when present, receives true or false before the dialog closes. The dialog is
     * stored in no field, so dismissAll does not reach it.
     */
    public static void showCustomDialog(Context context, int layoutId, BooleanCallback callback) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);

        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setView(view);
        final android.app.AlertDialog dialog = builder.create();
        dialog.show();


        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (callback != null) {
                callback.onResult(true);
            }
            dialog.dismiss();
        });

        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            if (callback != null) {
                callback.onResult(false);
            }
            dialog.dismiss();
        });
    }

    /**
     * Dismisses whichever cached dialogs exist and clears all four fields, so every later show
     * rebuilds its dialog with that call's Context.
     */
    public void dismissAll(){
        if(loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if(confirmDialog!=null){
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        if(alertDialog!=null){
            alertDialog.dismiss();
            alertDialog = null;
        }
        if(loginDialog!=null){
            loginDialog.dismiss();
            loginDialog = null;
        }
    }

    public void dismissAlert(){
        if(alertDialog!=null){
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    public void dismissConfirm(){
        if(confirmDialog!=null){
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    public void dismissLoading(){
        if(loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    /**
     * Builds a new dialog from dialogParams on every call, and nothing from it is cached. Both
     * listeners must be set, because each button calls its listener directly after dismissing and
     * passes the dialog's root view.
     */
    public void showParamsDialog(Context context, DialogParams dialogParams) {
        final Dialog alertDialog = new Dialog(context, R.style.CustomDialog);
        View alertView = View.inflate(context, R.layout.dialog_alert, null);
        alertDialog.setContentView(alertView);
        TextView tvCancel = (TextView) alertView.findViewById(R.id.tv_cancel);
        tvCancel.setText(DialogParams.getCancelText(dialogParams));
        tvCancel.setOnClickListener(DialogParams.getCancelListener(dialogParams));
        tvCancel.setOnClickListener(v -> {
            alertDialog.dismiss();
            DialogParams.getCancelListener(dialogParams).onClick(alertView);
        });
        TextView tvConfirm = (TextView) alertView.findViewById(R.id.tv_confirm);
        tvConfirm.setText(DialogParams.getConfirmText(dialogParams));
        tvConfirm.setOnClickListener(v -> {
            alertDialog.dismiss();
            DialogParams.getConfirmListener(dialogParams).onClick(alertView);
        });
        TextView tvAlertMsg = (TextView) alertView.findViewById(R.id.tv_alert_msg);
        tvAlertMsg.setText(DialogParams.getContent(dialogParams));

        // cancelable and canceledOnTouchOutside default to false in DialogParams, so the back key
        // and outside taps do nothing unless they are set.
        alertDialog.setCancelable(dialogParams.cancelable);
        alertDialog.setCanceledOnTouchOutside(dialogParams.canceledOnTouchOutside);
        alertDialog.show();
    }

    /** DialogParams under the name the screens build it with. */
    public static class DialogBuilder extends DialogParams {
    }

    /**
     * Values for showParamsDialog, filled by chained setters that each return this. The static
     * getters read the instance they are given and need it to be non-null.
     */
    public static class DialogParams {
        private View.OnClickListener cancelListener;
        private String cancelText;
        private View.OnClickListener confirmListener;
        private String confirmText;
        private String content;

        public boolean cancelable = false;
        public boolean canceledOnTouchOutside = false;

        public static String getCancelText(DialogParams params) {
            return params.cancelText;
        }

        public static View.OnClickListener getCancelListener(DialogParams params) {
            return params.cancelListener;
        }

        public static String getConfirmText(DialogParams params) {
            return params.confirmText;
        }

        public static View.OnClickListener getConfirmListener(DialogParams params) {
            return params.confirmListener;
        }

        public static String getContent(DialogParams params) {
            return params.content;
        }

        public DialogParams setCancelListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public DialogParams setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }
        public DialogParams setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }
        public DialogParams setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public DialogParams setConfirmListener(View.OnClickListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public DialogParams setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public DialogParams setContent(String content) {
            this.content = content;
            return this;
        }
    }

    /**
     * Reuses the cached alert when present, so context matters only on the first build. The texts
     * and both listeners are reset on every call. Cancel clears the cache through onAlertCancel,
     * and confirm runs clickListener through onAlertConfirm.
     */
    public void showAlert(Context context, String content, View.OnClickListener clickListener){
        if(alertDialog ==null){
            alertDialog = new Dialog(context, R.style.CustomDialog);
            alertView = View.inflate(context, R.layout.dialog_alert, null);
            alertDialog.setContentView(alertView);
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
        }
        TextView tvCancel = (TextView) alertView.findViewById(R.id.tv_cancel);
        tvCancel.setText(R.string.base_cancel);
        tvCancel.setOnClickListener(this::onAlertCancel);
        TextView tvConfirm = (TextView) alertView.findViewById(R.id.tv_confirm);
        tvConfirm.setText(R.string.base_confirm);
        tvConfirm.setOnClickListener(v -> {
            onAlertConfirm(clickListener,v);
        });
        TextView tvAlertMsg = (TextView) alertView.findViewById(R.id.tv_alert_msg);
        tvAlertMsg.setText(content);
        alertDialog.show();

    }

    /**
     * Shares the cached alert and its view with showAlert and replaces that call's handlers. The
     * listeners are set directly, so neither button closes the dialog by itself; they must call
     * dismissAlert or dismissAll. A null listener leaves its button doing nothing.
     */
    public void showAlertWithCancel(Context context, String content, View.OnClickListener cancelListener, View.OnClickListener clickListener) {
        if (alertDialog == null) {
            alertDialog = new Dialog(context, R.style.CustomDialog);
            alertView = View.inflate(context, R.layout.dialog_alert, null);
            alertDialog.setContentView(alertView);
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
        }
        TextView tvCancel = (TextView) alertView.findViewById(R.id.tv_cancel);
        tvCancel.setText(R.string.base_cancel);
        tvCancel.setOnClickListener(cancelListener);
        TextView tvConfirm = (TextView) alertView.findViewById(R.id.tv_confirm);
        tvConfirm.setText(R.string.base_confirm);
        tvConfirm.setOnClickListener(clickListener);
        TextView tvAlertMsg = (TextView) alertView.findViewById(R.id.tv_alert_msg);
        tvAlertMsg.setText(content);
        alertDialog.show();
    }

    /**
     * Builds an uncached one-button alert. The cancel view is hidden, and confirm closes the
     * dialog and then runs clickListener if it is non-null.
     */
    public void showSingleButtonAlert(Context context, String content, View.OnClickListener clickListener){
        Dialog alertDialog = new Dialog(context, R.style.CustomDialog);
        View alertView = View.inflate(context, R.layout.dialog_alert, null);
        alertDialog.setContentView(alertView);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        TextView tvCancel = (TextView) alertView.findViewById(R.id.tv_cancel);
        tvCancel.setVisibility(View.GONE);
        TextView tvConfirm = (TextView) alertView.findViewById(R.id.tv_confirm);
        tvConfirm.setText(R.string.base_confirm);
        tvConfirm.setOnClickListener(v -> {
            dismissAndRun(alertDialog,clickListener,v);
        });
        TextView tvAlertMsg = (TextView) alertView.findViewById(R.id.tv_alert_msg);
        tvAlertMsg.setText(content);
        alertDialog.show();
    }

    /**
     * Reuses the cached confirm dialog, and a null confirmText falls back to base_confirm. The
     * label is set on tv_confirm but the click handler goes on btn_confirm. That handler only
     * closes the dialog and clears the cache.
     */
    public void showConfirm(Context context, String content, String confirmText){
        if(confirmDialog ==null){
            confirmDialog = new Dialog(context, R.style.CustomDialog);
            confirmView = View.inflate(context, R.layout.dialog_confirm, null);
            confirmDialog.setContentView(confirmView);
            confirmDialog.setCancelable(false);
            confirmDialog.setCanceledOnTouchOutside(false);
        }
        TextView tvConfirmMsg = (TextView) confirmView.findViewById(R.id.tv_confirm_msg);
        tvConfirmMsg.setText(content);
        if(confirmText!=null){
            TextView tvConfirm = (TextView) confirmView.findViewById(R.id.tv_confirm);
            tvConfirm.setText(confirmText);
        }else{
            TextView tvConfirm = (TextView) confirmView.findViewById(R.id.tv_confirm);
            tvConfirm.setText(R.string.base_confirm);
        }

        confirmView.findViewById(R.id.btn_confirm).setOnClickListener(this::onConfirmDismiss);
        confirmDialog.show();
    }

    /**
     * Builds the dialog as showConfirm does, but btn_confirm gets clickListener directly. The
     * dialog stays open until that listener or a dismiss method closes it.
     */
    public void showConfirmWithListener(Context context, String content, String confirmText, View.OnClickListener clickListener) {
        if (confirmDialog == null) {
            confirmDialog = new Dialog(context, R.style.CustomDialog);
            confirmView = View.inflate(context, R.layout.dialog_confirm, null);
            confirmDialog.setContentView(confirmView);
            confirmDialog.setCancelable(false);
            confirmDialog.setCanceledOnTouchOutside(false);
        }
        TextView tvConfirmMsg = (TextView) confirmView.findViewById(R.id.tv_confirm_msg);
        tvConfirmMsg.setText(content);
        if (confirmText != null) {
            TextView tvConfirm = (TextView) confirmView.findViewById(R.id.tv_confirm);
            tvConfirm.setText(confirmText);
        } else {
            TextView tvConfirm = (TextView) confirmView.findViewById(R.id.tv_confirm);
            tvConfirm.setText(R.string.base_confirm);
        }

        confirmView.findViewById(R.id.btn_confirm).setOnClickListener(clickListener);
        confirmDialog.show();
    }

    /**
     * Cancelable and cancel-on-outside-touch are set to true only when this call creates the
     * dialog. A loading dialog first built by showLoadingCancelable therefore keeps that call's
     * setting here. The GIF is loaded into the image again on every call, and an empty or null
     * message hides the text line.
     */
    public void showLoading(Context context,String loadingMsg){
        if(loadingDialog ==null){
            loadingDialog = new Dialog(context, R.style.CustomDialog);
            loadingView = View.inflate(context, R.layout.dialog_loading, null);
            loadingDialog.setContentView(loadingView);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(true);

        }
        ImageView loading = loadingView.findViewById(R.id.loading);
        Glide.with(loading).asGif().
                thumbnail(0.5f).load(R.mipmap.icon_jmev_loading).into(loading);
        if(!TextUtils.isEmpty(loadingMsg)){
            TextView tv_loading_msg = (TextView) loadingView.findViewById(R.id.tv_loading_msg);
            tv_loading_msg.setText(loadingMsg);
            tv_loading_msg.setVisibility(View.VISIBLE);
        }else{
            TextView tv_loading_msg = (TextView) loadingView.findViewById(R.id.tv_loading_msg);
            tv_loading_msg.setVisibility(View.GONE);

        }
        loadingDialog.show();
    }


    /**
     * Shares loadingDialog with showLoading but applies cancelable on every call, so it also
     * changes a dialog that showLoading built. For example, passing false makes the dialog ignore
     * back presses and outside taps until another showLoadingCancelable call.
     */
    public void showLoadingCancelable(Context context, String loadingMsg,boolean cancelable){
        if(loadingDialog ==null){
            loadingDialog = new Dialog(context, R.style.CustomDialog);
            loadingView = View.inflate(context, R.layout.dialog_loading, null);
            loadingDialog.setContentView(loadingView);
        }
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(cancelable);
        ImageView loading = loadingView.findViewById(R.id.loading);
        Glide.with(loading).asGif().
                thumbnail(0.5f).load(R.mipmap.icon_jmev_loading).into(loading);
        if(!TextUtils.isEmpty(loadingMsg)){
            TextView tv_loading_msg = (TextView) loadingView.findViewById(R.id.tv_loading_msg);
            tv_loading_msg.setText(loadingMsg);
            tv_loading_msg.setVisibility(View.VISIBLE);
        }else{
            TextView tv_loading_msg = (TextView) loadingView.findViewById(R.id.tv_loading_msg);
            tv_loading_msg.setVisibility(View.GONE);
        }
        loadingDialog.show();
    }

    /**
     * While the login dialog is visible, a new call returns at once and keeps the first call's
     * texts and listeners. The listeners are set directly, so closing the dialog is left to them
     * or to dismissAll.
     */
    public void showLoginTextDialog(Context context, String textValue, String confirmValue, String cancelValue, View.OnClickListener cancelListener, View.OnClickListener confirmListener){
        if(loginDialog==null){
            loginDialog = new Dialog(context, R.style.CustomDialog);
            loginView = View.inflate(context, R.layout.item_tologin_dialog_text_window_layout, null);
            loginDialog.setContentView(loginView);
            loginDialog.setCancelable(false);
            loginDialog.setCanceledOnTouchOutside(false);
        }
        if(loginDialog.isShowing()){
            return ;
        }

        TextView tvTextValue = (TextView) loginView.findViewById(R.id.tv_normal_value);
        tvTextValue.setText(textValue);
        TextView tvCancel = (TextView) loginView.findViewById(R.id.tv_cancel);
        tvCancel.setText(cancelValue);
        tvCancel.setOnClickListener(cancelListener);
        TextView tvConfirm = (TextView) loginView.findViewById(R.id.tv_ok);
        tvConfirm.setText(confirmValue);
        tvConfirm.setOnClickListener(confirmListener);
        loginDialog.show();
    }
}
