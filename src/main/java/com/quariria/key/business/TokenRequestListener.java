/*
 * Handles the online token request made when offline authorization fails. A failure becomes an
 * init error carrying the HTTP layer's error code. A success completes init and stores the
 * returned token with the current time, so the next offline check can pass.
 */
package com.quariria.key.business;

import android.text.TextUtils;

import com.quariria.key.cache.AccountCache;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.key.components.implementation.http.response.TokenResponse;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.constants.QuaririaErrorCode;
import com.quariria.key.exception.QuaririaException;

/**
 * 在线获取SDK Token的回调
 */
final class TokenRequestListener implements DisposeDataListener {
  private InitBusiness initBusiness;

  TokenRequestListener(InitBusiness initBusiness) {
    this.initBusiness = initBusiness;
  }

  /**
   * 在线获取SDK Token 失败处理
   */
  @Override
  public void onFailure(final OkHttpException reasonObj) {
    StringBuilder str = new StringBuilder();
    str.append("在线获取SDK Token失败,").append(reasonObj.toString());
    LogUtils.d(InitBusiness.class, str.toString());

    // The description from the error code table is preferred, and the exception's own message is
    // used when that description is empty.
    String errorCodeMsg = QuaririaErrorCode.getErrorCodeDes(reasonObj.getErrorCode());
    QuaririaException exception = new QuaririaException(reasonObj.getErrorCode(),
        TextUtils.isEmpty(errorCodeMsg) ? reasonObj.getErrorMessage() : errorCodeMsg);
    // This clears the in-progress flag, so the app may call init again after an online failure.
    InitBusiness.onInitError(initBusiness, exception);

  }

  /**
   * 在线获取SDK Token处理
   */
  @Override
  public void onSuccess(Object responseObj) {
    // A response of another type throws ClassCastException here, before success is reported.
    TokenResponse tokenResponse = (TokenResponse) responseObj;
    LogUtils.d(InitBusiness.class, "在线获取SDK Token成功");
    // The token and its time are saved after success is reported.
    InitBusiness.onInitSuccess(initBusiness);
    AccountCache.getInstance().loadIfChanged(InitBusiness.getContext()).setSdkLoginToken(tokenResponse.getData().getToken())
        .setSdkTokenTime(System.currentTimeMillis()).onSave(InitBusiness.getContext());
  }
}
