/*
 * Contract a screen implements so shared code can show loading, messages, errors, warnings and
 * dialogs, check network availability and close the screen, without knowing the concrete activity
 * or fragment.
 */
package com.galrato.basemodule.base;

import android.view.View;

import androidx.annotation.StringRes;

public interface BaseView {

    void showLoading();

    void hideLoading();

    void showLoadingMessage(String message);

    void showMessage(String message);

    void showMessageRes(@StringRes int message);

    void showMessageWithCancel(String message, boolean isSuccess2AnimOut);

    void showErrorMessage(String message);

    void showErrorRes(@StringRes int error);

    void showDialog(String title , String content, View.OnClickListener listener);

    void dismissDialog();

    void showWarning(String message);

    boolean isNetworkAvailable();

    void finishView();
}
