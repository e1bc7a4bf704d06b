/*
 * Shows a one-button dialog with a number and a type text, creating it on first use and reusing it
 * until dismiss. show inflates the layout once, blocks cancelling by back press or outside touch,
 * and fills the texts only when the dialog is not already showing. dismiss closes the dialog and
 * drops it, so the next show builds a fresh one. The nested Builder only collects settings through
 * chained setters.
 */
package com.belsaren.tab.minelibrary.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.galrato.basemodule.R;

public class SignInSuccessDialogUtil implements LifecycleObserver {

    private View view;
    /**
     * Null until the first show and again after dismiss. The Context passed to the show call that
     * created it stays with the dialog until then.
     */
    private Dialog dialog;

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void show(Context context,String num, String type,View.OnClickListener onConfirmClick) {
        if (dialog == null) {
            dialog = new Dialog(context,R.style.CustomDialog);
            view = View.inflate(context, R.layout.item_onebutton_dialog_text_window_layout, null);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        // If the dialog is already on screen, the call does nothing: the new num, type and click
        // listener are not applied.
        if (!dialog.isShowing()){
            TextView tv_num = view.findViewById(R.id.tv_num);
            TextView tv_type = view.findViewById(R.id.tv_type);
            TextView tv_know = view.findViewById(R.id.tv_know);
            // Two spaces are appended to the number and an exclamation mark to the type, so num 5
            // shows as 5 followed by two spaces.
            tv_num.setText(num+"  ");
            tv_type.setText(type+"!");
            tv_know.setOnClickListener(onConfirmClick);
            dialog.show();
        }
    }

    /**
     * Each setter stores one value and returns this builder so calls can chain; both cancel flags
     * start as false.
     */
    public static class Builder {

        public boolean cancelable = false;

        public boolean canceledOnTouchOutside = false;

        private View.OnClickListener confirmListener;

        private String titleText,content,buttonText;

        private View.OnClickListener cancelListener;

        public Builder setConfirmClickListener(View.OnClickListener onClick) {
            this.confirmListener = onClick;
            return this;
        }

        public Builder setTitle(String title){
            this.titleText = title;
            return this;
        }

        public Builder setCancelable(boolean cancelable){
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside){
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setCancelClickListener(View.OnClickListener onclick){
            this.cancelListener = onclick;
            return this;
        }

        public Builder setButtonText(String buttonText){
            this.buttonText = buttonText;
            return this;
        }

        public Builder setContent(String content){
            this.content = content;
            return this;
        }
    }
}
