/*
 * Reports init success to the app callback and then to the Stone result listener. Each is notified
 * only when non-null, as read at run time.
 */
package com.quariria.key.business;

/**
 * 初始化成功时的回调
 */
final class SuccessDispatchTask implements Runnable {
  private InitBusiness initBusiness;

  SuccessDispatchTask(InitBusiness initBusiness) {
    this.initBusiness = initBusiness;
  }

  @Override
  public void run() {

    if (InitBusiness.getCallback(initBusiness) != null) {
      InitBusiness.getCallback(initBusiness).onSuccess();
    }

    if (InitBusiness.getStoneBusiness(initBusiness) != null) {
      InitBusiness.getStoneBusiness(initBusiness).onSuccess();
    }
  }
}
