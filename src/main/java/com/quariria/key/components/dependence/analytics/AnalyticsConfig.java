/*
 * Collects the identity values and three endpoint URLs that the AnalyticsOps SDK needs, then
 * starts the SDK with them in one call. The constructor fixes the four identity strings. The URL
 * setters must run before initAnalytics, because the builder reads the fields only at that moment
 * and later setter calls never reach the SDK. StrategyManager.init builds one of these from a
 * valid strategy bean and calls initAnalytics on it.
 */
package com.quariria.key.components.dependence.analytics;

import android.content.Context;

import com.quariria.ares.AnalyticsOps;
import com.quariria.ares.config.AresConfiguration;
import com.quariria.ares.encrypt.EncryptCallBack;
import com.quariria.key.business.InitBusiness;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.crypto.CipherHelper;

public final class AnalyticsConfig {

  private String userId;
  private String telephone;
  private String appId;
  private String guid;
  private String uploadUrl;
  private String vehicleStatusUrl;
  private String configUrl;

  public AnalyticsConfig(String userId, String telephone, String appId, String guid) {
    this.userId = userId;
    this.telephone = telephone;
    this.appId = appId;
    this.guid = guid;
  }


  public final void setConfigUrl(String configUrl) {
    this.configUrl = configUrl;
  }

  public final void setVehicleStatusUrl(String vehicleStatusUrl) {
    this.vehicleStatusUrl = vehicleStatusUrl;
  }


  public final void setUploadUrl(String uploadUrl) {
    this.uploadUrl = uploadUrl;
  }



  /**
   * 初始化统计SDK并设置用户信息和版本号.
   */
  public final void initAnalytics(Context context) {
    String vckVersion = "3.0.4";
    LogUtils.d(InitBusiness.class, "initAnalyticsOpsAndSetArgs() before init()...");
    AnalyticsOps.init(context, new AresConfiguration.Builder()
        .setGuid(guid)
        .setAppId(appId)
        .setConfigUrl(configUrl)
        .setUploadUrl(uploadUrl)
        .setLogEnable(false)
        .setVehicleStatusUrl(vehicleStatusUrl)
        .setEncryptCallBack(new EncryptCallBack() {
          // Every payload the SDK asks to have encrypted is handed to the shared CipherHelper
          // instance, and its return value is what the SDK receives.
          @Override
          public String onEncrypt(String msg) {
            return CipherHelper.getInstance().encrypt(msg);
          }
        })
        .build());
    // Telephone, user id and the version string are pushed after AnalyticsOps.init returns, not
    // through the builder.
    AnalyticsOps.setTelephone(telephone);
    AnalyticsOps.setUserId(userId);
    AnalyticsOps.setVckVersion(vckVersion);
    LogUtils.d(InitBusiness.class,
        "initAnalyticsOpsAndSetArgs() end...，vckVersion:" + vckVersion);
  }
}
