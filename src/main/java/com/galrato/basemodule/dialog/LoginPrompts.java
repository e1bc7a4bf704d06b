/*
 * Shows a prompt asking the user to log in, choosing between two sets of title, login and cancel
 * strings based on isNoLogin. The Context overloads show it through one static DialogUtil shared
 * by all callers, whose click handlers close that helper's dialogs with dismissAll and, for one
 * button, first call the login route. The overloads without a Context pass the same strings to
 * LoginDialogHelper.INSTANCE instead.
 */
package com.galrato.basemodule.dialog;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.galrato.basemodule.base.AppRouteNavigator;
import app.ui.dialog.LoginDialogHelper;
import com.galrato.basemodule.ui.DialogUtil;
import com.galrato.basemodule.utils.CommonUtil;

public class LoginPrompts {

    /**
     * One instance for all callers; the click handlers reach it through getDialogUtil, so
     * dismissAll acts on this shared helper.
     */
    private static DialogUtil dialogUtil = new DialogUtil();

    public static DialogUtil getDialogUtil() {
        return dialogUtil;
    }

    /**
     * isNoLogin true picks the not_login, to_login and base_cancel_continue strings; false picks
     * login_anotherone, to_loginagain and base_cancel. They are read from resources on each call.
     */
    public static void showLoginPrompt(Context context, boolean isNoLogin) {
        if(isNoLogin) {
            showConfirmDialog(context,
                    StringUtils.getString(com.galrato.basemodule.R.string.not_login),
                    StringUtils.getString(com.galrato.basemodule.R.string.to_login),
                    StringUtils.getString(com.galrato.basemodule.R.string.base_cancel_continue)
            );
        } else {
            showConfirmDialog(context,
                    StringUtils.getString(com.galrato.basemodule.R.string.login_anotherone),
                    StringUtils.getString(com.galrato.basemodule.R.string.to_loginagain),
                    StringUtils.getString(com.galrato.basemodule.R.string.base_cancel)
            );
        }

    }
    /**
     * Same string choice as the Context overload, but shown through LoginDialogHelper without a
     * Context.
     */
    public static void showLoginPrompt(boolean isNoLogin) {
        if(isNoLogin) {
            showConfirmDialog(
                    StringUtils.getString(com.galrato.basemodule.R.string.not_login),
                    StringUtils.getString(com.galrato.basemodule.R.string.to_login),
                    StringUtils.getString(com.galrato.basemodule.R.string.base_cancel_continue)
            );
        } else {
            showConfirmDialog(
                    StringUtils.getString(com.galrato.basemodule.R.string.login_anotherone),
                    StringUtils.getString(com.galrato.basemodule.R.string.to_loginagain),
                    StringUtils.getString(com.galrato.basemodule.R.string.base_cancel)
            );
        }

    }


    public static void showConfirmDialog(Context context, String title, String login, String cancel) {
        // A stack trace is logged before each prompt shown on this path.
        CommonUtil.logStackTrace();
        dialogUtil.showLoginTextDialog(context, title,login, cancel,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        LoginPrompts.getDialogUtil().dismissAll();
                    }
                },

                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Calls the login route first and dismisses the dialogs afterwards.
                        AppRouteNavigator.navigateToLoginIfNeeded();
                        LoginPrompts.getDialogUtil().dismissAll();
                    }
                }
        );
    }

    public static void showConfirmDialog(String title, String login, String cancel) {

        // The helper receives title, cancel and login in that order, which differs from this
        // method's parameter order.
        LoginDialogHelper.INSTANCE.showLoginDialog(title,cancel, login);

    }

}
