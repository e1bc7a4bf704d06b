/*
 * Starts device registration by uploading authorization for the configured user. The shared verify
 * listener receives the result and decides whether init finishes offline, goes online or fails.
 */
package com.quariria.key.business;

import com.quariria.key.crypto.CsrManager;
/**
 * 初始化配置加载完成后，进行设备注册
 */
final class DeviceRegisterTask implements Runnable {
  private InitBusiness initBusiness;

  DeviceRegisterTask(InitBusiness initBusiness) {
    this.initBusiness = initBusiness;
  }

  @Override
  public void run() {
    CsrManager.getInstance().uploadAuthorization(
        InitBusiness.getContext(), InitBusiness.getInitConfiguration(initBusiness).getUserId(), InitBusiness.getVerifyListener(initBusiness));
  }
}
