/*
 * Performs the asynchronous stage of init on a worker thread. It initialises the analytics
 * strategy with the configured ids, creates a runtime checker object through reflection and calls
 * its check method with the context. A result of 0 hands control to finishInit on the main thread.
 * A non-zero result, or any throwable along the way, reports error 1000 through onInitError, which
 * also clears the in-progress flag.
 */
package com.quariria.key.business;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.quariria.key.business.init.QuaririaInitConfiguration;
import com.quariria.key.components.dependence.analytics.StrategyManager;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.tools.MainHandler;

import s4.ClassResolver;

/**
 * 各种准备工作后，开启异步检测
 */
final class ConfigCheckTask implements Runnable {
  /**
   * Runs on the worker thread that init starts after validation passes.
   */
  private InitBusiness initBusiness;
  private QuaririaInitConfiguration configuration;
  private Context context;

  ConfigCheckTask(InitBusiness business, QuaririaInitConfiguration configuration, Context context) {
    this.initBusiness = business;
    this.configuration = configuration;
    this.context = context;
  }

  @Override
  public void run() {
    try {
      // This runs before the runtime check, so the strategy is initialised even when the check
      // later fails.
      StrategyManager.getInstance().init(
          configuration.getUserId(),
          configuration.getMobile(),
          configuration.getAppId(),
          configuration.getDeviceId());
      //通过反射创建运行时检测对象
      Object runtimeChecker;
      try {
        // Each argument to resolve mixes a constant with the result of a platform call, so
        // changing either part changes which class is resolved.
        int index = 1557 - ExpandableListView.getPackedPositionGroup(0L);
        char key = (char) (54478 - (android.os.Process.myTid() >> 22));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        runtimeChecker = ((Class<?>) ClassResolver.resolve(index, key,
            34 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
            .getDeclaredConstructor().newInstance();
      } catch (Throwable e) {
        // Reflection wraps exceptions thrown inside the constructor or method. Rethrowing the
        // cause lets the outer catch log the underlying error rather than the wrapper.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      //通过反射执行运行时检测
      int runtimeCheckVal;
      try {
        long uptimeMillis = SystemClock.uptimeMillis();
        int index = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1556;
        char key = (char) (54477 - ExpandableListView.getPackedPositionChild(0L));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // A null or non-Integer return value fails the cast or the unboxing and ends in the outer
        // catch as error 1000.
        runtimeCheckVal = (Integer) ((Class<?>) ClassResolver.resolve(index, key,
            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 32))
            .getMethod("O00000oO", Context.class).invoke(runtimeChecker, new Object[]{context});
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      if (runtimeCheckVal != 0) {
        LogUtils.i(this, "runtime check result is " + runtimeCheckVal);
        QuaririaException exception = new QuaririaException(1000);
        InitBusiness.onInitError(initBusiness, exception);
        return;
      }
      // finishInit is posted rather than called, so config loading, Stone init and device
      // registration start from the main thread.
      MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
              InitBusiness.finishInit(initBusiness, context);
            }
          });
    } catch (Throwable throwable) {
      // Reports the failure through the init error callback instead of leaving run.
      LogUtils.i(this, "runtime check failed: " + throwable);
      InitBusiness.onInitError(initBusiness, new QuaririaException(1000));
    }

  }
}
