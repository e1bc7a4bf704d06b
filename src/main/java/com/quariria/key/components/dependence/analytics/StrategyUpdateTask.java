/*
 * Background refresh started by StrategyManager.init when a valid local strategy was found. It
 * blocks its own thread on the server request and saves the answer only if it is valid. The
 * manager's live switches are not changed here, since only StrategyManager.init assigns those
 * private fields.
 */
package com.quariria.key.components.dependence.analytics;

import com.quariria.key.components.dependence.strategy.config.StrategyConfig;
import com.quariria.key.components.implementation.http.response.bean.StrategyBean;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.runtime.InitProvider;

final class StrategyUpdateTask implements Runnable {
  private StrategyManager manager;
  private String appId;

  public StrategyUpdateTask(StrategyManager manager, String appId) {
    this.manager = manager;
    this.appId = appId;
  }

  @Override
  public final void run() {
    LogUtils.i(this, "enter update strategy");
    StrategyBean strategyBean = StrategyManager.requestServerStrategy(manager, appId);
    if (strategyBean != null && strategyBean.isValid()) {
      StrategyConfig.getInstance().applyStrategy(strategyBean).onSave(InitProvider.getContext2());
    }
  }
}
