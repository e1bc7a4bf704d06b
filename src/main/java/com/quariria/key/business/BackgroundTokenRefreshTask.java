/*
 * Refreshes the SDK login token on a separate thread after an offline check has already reported
 * init success. On success it stores the new token with the current time. On failure it only logs,
 * so the init state and the cached token stay as they were.
 */
package com.quariria.key.business;

import com.quariria.key.cache.AccountCache;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.key.components.implementation.http.RequestCenter;
import com.quariria.key.components.implementation.http.response.TokenResponse;
import com.quariria.key.components.implementation.log.LogUtils;

/**
 * 初始化成功后台任务
 */
final class BackgroundTokenRefreshTask implements Runnable {

  private InitBusiness initBusiness;

  BackgroundTokenRefreshTask(InitBusiness business) {
    this.initBusiness = business;
  }

  @Override
  public void run() {
    // The request is built when run executes, so it uses the configuration and the CsrManager
    // values current at that moment.
    RequestCenter.requestTokenData(
        InitBusiness.createTokenRequest(InitBusiness.getInitConfiguration(initBusiness)), new DisposeDataListener() {
          @Override
          public void onFailure(OkHttpException e) {
            StringBuilder str = new StringBuilder();
            str.append("后台更新authorization失败").append(" ").append(e.toString());
            LogUtils.d(InitBusiness.class, str.toString());
          }

          @Override
          public void onSuccess(Object data) {
            TokenResponse tokenResponse = (TokenResponse) data;
            LogUtils.d(InitBusiness.class, "后台更新authorization成功");
            // Saving the current time restarts the 30-day window that checkOfflineAuthorization
            // measures from.
            AccountCache.getInstance().loadIfChanged(InitBusiness.getContext()).setSdkLoginToken(tokenResponse.getData().getToken())
                .setSdkTokenTime(System.currentTimeMillis()).onSave(InitBusiness.getContext());
          }
        });
  }

}
