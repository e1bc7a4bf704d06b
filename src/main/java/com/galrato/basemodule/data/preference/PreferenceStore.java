/*
 * Declares the read and write contract for the app's stored settings: account and login state,
 * device, vehicle, location, guides, reminders and protection switches. Many values come as a
 * getter and setter of the same type. A few members take an account or id argument, so one value
 * is kept per key. Some setters write two values in one call. Several clear or reset operations
 * leave the choice of which keys they touch to the implementation. Default methods forward alias
 * getters to the main ones, so an implementation supplies only the targets.
 */
package com.galrato.basemodule.data.preference;

import com.galrato.basemodule.data.network.model.LoginBean;

import java.util.List;

public interface PreferenceStore {
  /**
   * Takes an int index, while setLanguage and getLanguage carry the language as a String.
   */
  void setLanguageIndex(int index);

  /**
   * Only a flag; setRememberedPassword takes a password together with a boolean in one call.
   */
  void setRememberPassword(boolean remember);

  boolean isAutoLogin();

  boolean isFirstLaunch();

  String getToken();

  String getUserName();

  void setUserName(String userName);

  /**
   * The answer depends on the account passed, unlike the single-value getters around it.
   */
  boolean containsAccount(String account);

  int getVersionCode();

  boolean isNotificationEnabled();

  void setNotificationEnabled(boolean enabled);

  void clearLoginInfo();

  void setPhone(String phone);

  void setVoiceEnabled(boolean enabled);

  void setPassword(String password);

  void setBluetoothEnabled(boolean enabled);

  void setLocationEnabled(boolean enabled);

  /**
   * Holds a list of LoginBean.ServerListBean items from the network login model rather than a
   * primitive; getServerList returns the same element type.
   */
  void setServerList(List<LoginBean.ServerListBean> serverList);

  void setFingerprintEnabled(boolean enabled);

  boolean isSecureMode();

  String getDeviceId();

  void setDarkMode(boolean enabled);

  boolean isLocked();

  void setLocked(boolean locked);

  void setServerAddress(String address);

  String getServerAddress();

  void setAgreementAccepted(boolean accepted);

  boolean isAgreementAccepted();

  String getLanguage();

  void setLanguage(String language);

  void setAutoUpdate(boolean enabled);

  void setShowGuide(boolean show);

  void setAdEnabled(boolean enabled);

  void setEmail(String email);

  boolean isEmailVerified();

  void setPushEnabled(boolean enabled);

  void setDebugMode(boolean enabled);

  List<LoginBean.ServerListBean> getServerList();

  void logout();

  void setNickName(String nickName);

  boolean isPrivacyAccepted();

  void setThemeIndex(int index);

  String getNickName();

  /**
   * Looks up text by key instead of returning one fixed setting.
   */
  String getLocalizedText(String key);

  int getThemeIndex();

  String getAvatarUrl();

  boolean isVoiceEnabled();

  void setRetryCount(int count);

  void setWifiOnly(boolean wifiOnly);

  void setAvatarUrl(String avatarUrl);

  /**
   * A double, as are getLatitude, setLongitude and getLongitude.
   */
  void setLatitude(double latitude);

  String getCityCode();

  void setKeepScreenOn(boolean keepScreenOn);

  void setCityCode(String cityCode);

  boolean isKeepScreenOn();

  String getDeviceName();

  int getBatteryLevel();

  boolean isWifiOnly();

  /**
   * Writes two flags in one call.
   */
  void setChargeAlerts(boolean enabled, boolean notify);

  boolean isRemoteControlEnabled();

  void setDeviceName(String deviceName);

  double getLatitude();

  void setDeviceId(String deviceId);

  void setVehicleVin(String vin);

  boolean isLocationShared();

  int getRetryCount();

  boolean isPushEnabled();

  boolean isDebugMode();

  boolean isAdEnabled();

  void setCrashReportEnabled(boolean enabled);

  void setBatteryLevel(int level);

  void setToken(String token);

  String getVehicleVin();

  boolean isCrashReportEnabled();

  void setAutoLogin(boolean autoLogin);

  boolean isMapNightMode();

  void setRegionCode(String regionCode);

  boolean isFirstUse();

  String getRegionCode();

  String getVersionName();

  boolean isDarkMode();

  /**
   * Sets account and password together, while setAccount and setPassword each write one of them.
   */
  void setCredentials(String account, String password);

  void setAccessToken(String accessToken);

  void setSoundEnabled(boolean enabled);

  void setVibrateEnabled(boolean enabled);

  boolean isVibrateEnabled();

  boolean isLoggedIn();

  boolean isSoundEnabled();

  String getAccessToken();

  boolean isAudioEnabled();

  boolean isDeveloperMode();

  void setLoggedIn(boolean loggedIn);

  void setDeveloperMode(boolean enabled);

  boolean isCameraEnabled();

  void setRememberedPassword(String password, boolean remember);

  void setCameraEnabled(boolean enabled);

  boolean isTrackingEnabled();

  String getPassword();

  void clearCache();

  void setVehicleModel(String vehicleModel);

  void setVehicleType(String vehicleType);

  String getVehicleType();

  /* Names a service screen reads the same values under. */

  default String getCarType() {
    // The body only forwards, so an implementation never stores these alias values itself;
    // overriding one of these defaults is the only way an alias and its target could return
    // different values.
    return getVehicleType();
  }

  default String getMobile() {
    // The mobile value is the account string read through getAccount, not a separately stored
    // field.
    return getAccount();
  }

  default String getCarNo() {
    // Reads through getLicense, whose setter is setLicense.
    return getLicense();
  }

  default String getCurUserVin() {
    // Reads through getCurrentVin (setter setCurrentVin), a member distinct from getVehicleVin.
    return getCurrentVin();
  }

  void setCrashCount(int count);

  boolean isVehicleBound();

  String getSessionId();

  String getVehicleModel();

  int getCrashCount();

  double getLongitude();

  boolean isNotificationShown();

  void setNotificationShown(boolean shown);

  void setLongitude(double longitude);

  void setFirstUse(boolean firstUse);

  boolean isSessionActive();

  void setSessionActive(boolean active);

  void setTrackingEnabled(boolean enabled);

  String getTimezone();

  void setMapNightMode(boolean enabled);

  void setRemoteControlEnabled(boolean enabled);

  int getLaunchCount();

  boolean isPolicyAccepted();

  void setLaunchCount(int count);

  void setLocationShared(boolean shared);

  // Members AppDataManager calls.
  void setUserId(int userId);
  void setBuryingPoint(boolean isBuryingPoint);
  boolean isAgreePrivacy();
  String getLicense();
  /**
   * Keyed by the account passed in accound, so each account has its own answer; setFingerPassword
   * writes it for one account.
   */
  boolean isFingerPassword(String accound);
  void setChargeRemind(boolean remind);
  /**
   * One of several clearing members, with clearUserInfo, clearVehicleInfo, clearLoginInfo, logout
   * and clearCache; which keys each one removes is left to the implementation.
   */
  void resetPreferences();
  void setCardNo(String cardNo);
  void setPrivacyProtect(boolean protect);
  void setAccount(String account);
  void setBatteryProtect(boolean protect);
  void setMaintainRemind(boolean remind);
  void setChargeProtect(boolean protect);
  boolean isMessageNotify();
  String getPushId();
  void setHomeGuide(boolean guide);
  void setChildProtect(boolean protect);
  void setName(String name);
  String getLastAccount();
  void setControlGuide(boolean guide);
  boolean isBle();
  String getName();
  void setCurIccid(String iccid);
  void setMapGuide(boolean guide);
  void setLowPowerProtect(boolean protect);
  void setShareCar(boolean isShareCar);
  void setEmergency(String emergency);
  void setOverheatProtect(boolean protect);
  void setTheftProtect(boolean protect);
  void clearVehicleInfo();
  /**
   * The indexes travel as a single String, not a list; getShortcutIndexes reads the shortcut
   * variant back as a String too.
   */
  void setControlIndexes(String indexes);
  boolean isShowUpdate();
  void setRemindInterval(int value);
  String getModelName();
  /**
   * Keyed by id and paired with setCurIccidKey(id, key), apart from the single value that
   * getCurIccid returns.
   */
  String getCurIccidKey(String id);
  int getUserId();
  boolean isGestureEnabled();
  void setMode(int mode);
  void setChargeGuide(boolean guide);
  void setUrl(String url);
  String getMac();
  String getEmergency();
  boolean isOwnerBle();
  /**
   * Takes two flags in one call; isBle reads back a single boolean.
   */
  void setBle(boolean ble, boolean post);
  boolean isFirstUseKey();
  void setCurrentVin(String vin);
  void setShortcutIndexes(String indexes);
  boolean isLocationEnabled();
  int getMapType();
  boolean isNightMode();
  boolean isShowAd();
  boolean isAutoUpdate();
  void setKeyGuide(boolean guide);
  void setLoginType(int type);
  void setModelName(String name);
  String getCityName();
  boolean isShowGuide();
  void setMessageRemind(boolean remind);
  void setShortcut(String shortcut);
  boolean isFingerprintEnabled();
  String getUrl();
  boolean isShowBattery();
  void setCurIccidKey(String id, String key);
  void setAutoUnlock(boolean autoUnlock);
  void setUpgradeRemind(boolean remind);
  boolean isShowTraffic();
  boolean isShowCharge();
  String getCurIccid();
  boolean isBuryingPoint();
  boolean isShowPrivacy();
  void setSpeedProtect(boolean protect);
  void setLowPowerRemind(boolean remind);
  boolean isSmartUnlock();
  void setFingerPassword(String accound, boolean fingerPassword);
  void setDoorRemind(boolean remind);
  boolean isRemoteStart();
  String getAccount();
  void clearUserInfo();
  void setMac(String mac);
  void setLicense(String license);
  void setRemindTime(int value);
  boolean isMapMode();
  String getAppKey();
  int getMode();
  boolean isShowTips();
  void setOwnerBle(boolean isOwnerBle);
  void setWindowRemind(boolean remind);
  boolean isShowUpgrade();
  void setParkProtect(boolean protect);
  void setDataProtect(boolean protect);
  String getCurrentVin();
  void setTrafficRemind(boolean remind);
  void setMineGuide(boolean guide);
  int getDownloadMode();
  void setAutoDownload(int autoDownload);
  void setLocationProtect(boolean protect);
  boolean isShareCar();
  void setSearchProtect(boolean protect);
  boolean isFirstProtect();
  void setFirstProtect(boolean protect);
  String getShortcutIndexes();
}
