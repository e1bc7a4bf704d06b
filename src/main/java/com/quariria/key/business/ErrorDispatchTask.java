/*
 * Delivers an init error to the app callback and then, after converting it with toVckException, to
 * the Stone result listener. Either one that is null is skipped, and both are read when run
 * executes, not when the task is created.
 */
package com.quariria.key.business;

import com.quariria.key.exception.QuaririaException;

/**
 * 初始化失败回调
 */
final class ErrorDispatchTask implements Runnable {
    private InitBusiness initBusiness;
    private QuaririaException error;

    ErrorDispatchTask(InitBusiness initBusiness, QuaririaException e) {
        this.initBusiness = initBusiness;
        this.error = e;
    }

    @Override
    public void run() {
        if (InitBusiness.getCallback(initBusiness) != null) {
          InitBusiness.getCallback(initBusiness).onError(error);
        }
        if (InitBusiness.getStoneBusiness(initBusiness) != null) {
            InitBusiness.getStoneBusiness(initBusiness).onError(error.toVckException());
        }
    }
}
