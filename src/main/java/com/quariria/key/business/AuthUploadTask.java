package com.quariria.key.business;

import com.quariria.key.cache.AccountCache;
import com.quariria.key.components.dependence.analytics.StrategyManager;

/**
 * 初始化成功后的后台线程
 */
final class AuthUploadTask implements Runnable {
  /**
   * Uses the device id from the account cache, which holds the fallback id saved by init.
   */
  private InitBusiness initBusiness;

  AuthUploadTask(InitBusiness initBusiness) {
    this.initBusiness = initBusiness;
  }

  @Override
  public void run() {
    StrategyManager.getInstance().init(
        InitBusiness.getInitConfiguration(initBusiness).getUserId(),
        InitBusiness.getInitConfiguration(initBusiness).getMobile(),
        InitBusiness.getInitConfiguration(initBusiness).getAppId(),
        AccountCache.getInstance().getDeviceId());
  }
}
