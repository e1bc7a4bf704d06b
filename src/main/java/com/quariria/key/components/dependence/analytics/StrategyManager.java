/*
 * Holds the process-wide collection switches that decide which data is gathered, filled from a
 * strategy bean. init first reads the locally saved strategy. If that strategy is valid, it is
 * applied at once and a background StrategyUpdateTask fetches and saves a newer one. Otherwise the
 * server is asked synchronously and a valid answer is saved. Applying a bean copies its switches,
 * starts AnalyticsOps through AnalyticsConfig and installs AnalyticsLogger into LogUtils.
 */
package com.quariria.key.components.dependence.analytics;

import com.quariria.key.components.dependence.strategy.config.StrategyConfig;
import com.quariria.key.components.dependence.strategy.constants.StrategyDefaults;
import com.quariria.key.components.dependence.strategy.fetch.StrategyGetter;
import com.quariria.key.components.implementation.http.response.bean.StrategyBean;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.runtime.InitProvider;

public final class StrategyManager {

  /**
   * All four switches start at switchOff, so every is...Enabled query answers false until init
   * applies a valid bean.
   */
  private int baseCollectSwitch = StrategyDefaults.switchOff;
  private int vehicleStatusCollectSwitch = StrategyDefaults.switchOff;
  private int logCollectSwitch = StrategyDefaults.switchOff;
  private int vehicleLogSwitch = StrategyDefaults.switchOff;
  private int vehicleLogLevel = 0;
  private int vehicleStatusCollectStep = 1;

  /**
   * Set only after a valid bean is applied, so a failed init leaves it false and a later init call
   * tries again.
   */
  private volatile boolean initialized = false;

  /**
   * 单例.
   *
   * @return 获取该类的唯一实例
   */
  public static StrategyManager getInstance() {
    return SingletonHolder.get();
  }

  /**
   * 供策略更新任务请求服务端策略.
   */
  public static StrategyBean requestServerStrategy(StrategyManager manager, String appId) {
    // Static bridge that lets StrategyUpdateTask reach the private blocking fetch.
    return manager.requestServerStrategy(appId);
  }

  /**
   * 获取是否可采集日志.
   * @return collect log switch
   */
  public boolean isLogCollectEnabled() {
    return logCollectSwitch == StrategyDefaults.switchOn;
  }

  /**
   * 初始化接口.
   */
  public final void init(String userId, String telephone, String appId, String guid) {
    LogUtils.i(this, "enter dharma init, init flag is " + initialized);
    // Calls after a successful init return here, keeping the first user, phone and URLs.
    if (initialized) {
      return;
    }

    // Blocks the calling thread until the local loader's callback fires.
    StrategyBean localStrategy = loadLocalStrategy();
    StrategyBean bean = null;
    if (localStrategy != null && localStrategy.isValid()) {
      //新建线程 - 获取最新策略并保存.
      Thread thread = new Thread(new StrategyUpdateTask(this, appId));
      thread.start();

      bean = localStrategy;
    } else {
      //没有本地策略或策略不可用， 请求最新策略并保存
      LogUtils.i(this, "local strategy is invalid, now request server strategy");
      // Blocks the caller until the server callback arrives.
      bean = requestServerStrategy(appId);
      if (bean != null && bean.isValid()) {
        // Only a valid bean is saved, so an invalid or null response does not replace the stored
        // strategy.
        StrategyConfig.getInstance().applyStrategy(bean).onSave(InitProvider.getContext2());
      }
    }

    // A null or invalid bean skips everything below: the SDK is not started, no logger is
    // installed, and the switches keep their previous values.
    if (bean != null && bean.isValid()) {
      //将策略生效
      initialized = true;
      baseCollectSwitch = bean.getBaseCollectSwitch();
      logCollectSwitch = bean.getLogCollectSwitch();
      vehicleStatusCollectSwitch = bean.getVehicleStatusCollectSwitch();
      vehicleStatusCollectStep = bean.getVehicleStatusCollectStep();
      vehicleLogSwitch = bean.getVehicleLogSwitch();
      vehicleLogLevel = bean.getVehicleLogLevel();

      AnalyticsConfig analyticsConfig = new AnalyticsConfig(userId, telephone, appId, guid);
      analyticsConfig.setUploadUrl(bean.getBaseCollectUrl());
      analyticsConfig.setVehicleStatusUrl(bean.getVehicleStatusCollectUrl());
      analyticsConfig.setConfigUrl(bean.getUploadStrategyUrl());
      analyticsConfig.initAnalytics(InitProvider.getContext2());

      // From here on LogUtils output reaches AnalyticsLogger, which still checks logCollectSwitch
      // for each line.
      LogUtils.setDharmaLog(new AnalyticsLogger());
    }

  }

  /**
   * 获取车端日志等级.
   */
  public int getVehicleLogLevel() {
    return vehicleLogLevel;
  }

  /**
   * 获取车况采集步长.
   */
  public int getVehicleStatusCollectStep() {
    return vehicleStatusCollectStep;
  }

  /**
   * 获取是否可采集车端日志.
   * @return 车端日志采集开关
   */
  public boolean isVehicleLogEnabled() {
    return vehicleLogSwitch == StrategyDefaults.switchOn;
  }

  /**
   * 获取是否可采集车况.
   * @return 车况采集开关
   */
  public boolean isVehicleStatusCollectEnabled() {
    return vehicleStatusCollectSwitch == StrategyDefaults.switchOn;
  }

  /**
   * 获取是否可采集基础数据.
   */
  public boolean isBaseCollectEnabled() {
    return baseCollectSwitch == StrategyDefaults.switchOn;
  }

  /**
   * 请求服务端策略, 阻塞等待结果.
   */
  private StrategyBean requestServerStrategy(String appId) {
    // Runs the fetch on a new thread and waits on lock with no timeout. result holds what the
    // callback writes. On interrupt, result[0] is returned as it stands, possibly null.
    Object lock = new Object();
    StrategyBean[] result = new StrategyBean[1];

    // Serves as both the thread body and the fetch callback, so the callback can write into the
    // shared array and wake the waiting caller.
    final class StrategyFetcher implements StrategyGetter.StrategyCallback, Runnable {
      private StrategyManager manager;
      private String appId;
      private StrategyBean[] results;
      private Object lock;

      public StrategyFetcher(StrategyManager manager, String appId, StrategyBean[] results, Object lock) {
        this.manager = manager;
        this.appId = appId;
        this.results = results;
        this.lock = lock;
      }

      @Override
      public final void accept(StrategyBean bean) {
        // Written before the lock is taken; the caller reads result[0] only after it reacquires
        // the same lock, which makes the write visible to it.
        results[0] = bean;
        synchronized (lock) {
          lock.notifyAll();
        }
      }

      @Override
      public final void run() {
        new StrategyGetter().fetchStrategy(appId, this);
      }
    }

    Thread thread = new Thread(new StrategyFetcher(this, appId, result, lock));

    // The thread starts while this thread holds the lock, so the callback's synchronized block
    // cannot reach notifyAll until wait releases the lock. A fast callback therefore cannot notify
    // before the wait begins.
    synchronized (lock) {
      thread.start();
      try {
        lock.wait();
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }

    return result[0];
  }


  /**
   * 取本地保存的策略.
   */
  private StrategyBean loadLocalStrategy() {
    // Same wait pattern as requestServerStrategy, wrapped around StrategyConfig.deliverStrategy.
    Object lock = new Object();
    StrategyBean[] result = new StrategyBean[1];

    final class LocalStrategyLoader implements StrategyConfig.StrategyListener, Runnable {
      private StrategyManager manager;
      private StrategyBean[] results;
      private Object lock;

      public LocalStrategyLoader(StrategyManager manager, StrategyBean[] results, Object lock) {
        this.manager = manager;
        this.results = results;
        this.lock = lock;
      }

      @Override
      public final void accept(StrategyBean bean) {
        results[0] = bean;
        synchronized (lock) {
          lock.notifyAll();
        }
      }

      @Override
      public final void run() {
        // Loads the saved strategy and hands it to this loader through deliverStrategy; the
        // loader's accept then wakes the waiting caller.
        StrategyConfig.getInstance().load(InitProvider.getContext2()).deliverStrategy(this);
      }
    }

    Thread thread = new Thread(new LocalStrategyLoader(this, result, lock));

    synchronized (lock) {
      thread.start();
      try {
        lock.wait();
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }

    return result[0];

  }


  /**
   * 构造函数.
   */
  public StrategyManager() {
  }

  /**
   * This Class is designed as a singleton.
   */
  public static final class SingletonHolder {
    /**
     * Created when SingletonHolder is first loaded, which the JVM does once, so getInstance
     * returns the same object on every thread.
     */
    private static final StrategyManager instance = new StrategyManager();

    public static StrategyManager get() {
      return instance;
    }
  }

}
