/*
 * Persists the app's settings, login state and current-vehicle data as separate key-value entries
 * in one named shared-preferences file, reached through SPUtils. Most methods are a single put or
 * get on a fixed key. When the key is absent, a getter returns a typed default: false, 0 or "", or
 * true for the first-run flags. Some keys are built from an argument (fingerPassword_,
 * curIccidKey_, text_). Coordinates are stored as strings and the server list as Gson JSON. The
 * clear methods remove fixed groups of keys, from the server list alone up to the whole file.
 */
package app.preference;

import com.blankj.utilcode.util.SPUtils;
import com.galrato.basemodule.data.network.model.LoginBean;
import com.galrato.basemodule.data.preference.PreferenceStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * PreferenceStore on the app's shared preferences (file "preference_store"). Each value is kept
 * under one key, its getter's and setter's common name ("token", "userId", "loggedIn", ...), so a
 * value written by one caller is the value every other caller reads. Other names callers use for
 * the same value read that key too: getThemeIndex the customer id, getVersionName the token,
 * getCrashCount the login state (1 = logged in), getTimezone the current vin. The control-password
 * switches are written under the config's names and read under the screens' names: door lock
 * voiceEnabled/isAutoLogin, light showGuide/isSecureMode, window locked/isTrackingEnabled, trunk
 * locationShared/isPolicyAccepted, search searchProtect/isDarkMode, one-key start
 * pushEnabled/isDeveloperMode, A/C sessionActive/isKeepScreenOn, my car
 * fingerprintEnabled/isSessionActive, trajectory trackingEnabled/isAdEnabled, charging debugMode.
 */
public class PreferenceStoreImpl implements PreferenceStore {
  /**
   * Every method goes through this one file, so two methods that use the same key always see each
   * other's writes; resetPreferences empties the file as a whole.
   */
  private final SPUtils prefs = SPUtils.getInstance("preference_store");
  /**
   * Used only to convert the server list to and from a JSON string.
   */
  private final Gson gson;

  public PreferenceStoreImpl(Gson gson) {
    this.gson = gson;
  }

  @Override
  public void setLanguageIndex(int index) {
    prefs.put("languageIndex", index);
  }

  @Override
  public void setRememberPassword(boolean remember) {
    prefs.put("rememberPassword", remember);
  }

  @Override
  public boolean isAutoLogin() {
    // isVoiceEnabled reads this same key and setVoiceEnabled writes it, so these two getters
    // always return the same value.
    return prefs.getBoolean("voiceEnabled", false);
  }

  @Override
  public boolean isFirstLaunch() {
    // Defaults to true, so a fresh install or a wiped file reports a first launch until the key is
    // written.
    return prefs.getBoolean("firstLaunch", true);
  }

  @Override
  public String getToken() {
    // Returns "" when the key is absent: before any setToken, and after clearLoginInfo or logout
    // removes it.
    return prefs.getString("token", "");
  }

  @Override
  public String getUserName() {
    return prefs.getString("userName", "");
  }

  @Override
  public void setUserName(String userName) {
    prefs.put("userName", userName);
  }

  @Override
  public boolean containsAccount(String account) {
    // Exact, case-sensitive match against the stored account, which reads as "" when none is
    // stored. In that case containsAccount("") is true, and containsAccount(null) is always false.
    return prefs.getString("account", "").equals(account);
  }

  @Override
  public int getVersionCode() {
    return prefs.getInt("versionCode", 0);
  }

  @Override
  public boolean isNotificationEnabled() {
    return prefs.getBoolean("notificationEnabled", false);
  }

  @Override
  public void setNotificationEnabled(boolean enabled) {
    prefs.put("notificationEnabled", enabled);
  }

  @Override
  public void clearLoginInfo() {
    // Removes only the session keys. Afterwards isLoggedIn and isKeepScreenOn read false,
    // getToken, getVersionName and getAccessToken read "", and getUserId and getThemeIndex read 0.
    // Account, password, profile and vehicle entries stay stored.
    prefs.remove("loggedIn");
    prefs.remove("token");
    prefs.remove("accessToken");
    prefs.remove("userId");
    prefs.remove("sessionActive");
  }

  @Override
  public void setPhone(String phone) {
    prefs.put("phone", phone);
  }

  @Override
  public void setVoiceEnabled(boolean enabled) {
    prefs.put("voiceEnabled", enabled);
  }

  @Override
  public void setPassword(String password) {
    prefs.put("password", password);
  }

  @Override
  public void setBluetoothEnabled(boolean enabled) {
    prefs.put("bluetoothEnabled", enabled);
  }

  @Override
  public void setLocationEnabled(boolean enabled) {
    prefs.put("locationEnabled", enabled);
  }

  @Override
  public void setServerList(List<LoginBean.ServerListBean> serverList) {
    // A null list is written as "", which getServerList turns back into an empty list, so null
    // comes back as an empty list rather than null.
    prefs.put("serverList", serverList == null ? "" : gson.toJson(serverList));
  }

  @Override
  public void setFingerprintEnabled(boolean enabled) {
    prefs.put("fingerprintEnabled", enabled);
  }

  @Override
  public boolean isSecureMode() {
    // Agrees with isShowGuide, which reads the same key that setShowGuide writes.
    return prefs.getBoolean("showGuide", false);
  }

  @Override
  public String getDeviceId() {
    return prefs.getString("deviceId", "");
  }

  @Override
  public void setDarkMode(boolean enabled) {
    prefs.put("darkMode", enabled);
  }

  @Override
  public boolean isLocked() {
    // isTrackingEnabled reads this same key, so both follow setLocked.
    return prefs.getBoolean("locked", false);
  }

  @Override
  public void setLocked(boolean locked) {
    prefs.put("locked", locked);
  }

  @Override
  public void setServerAddress(String address) {
    prefs.put("serverAddress", address);
  }

  @Override
  public String getServerAddress() {
    return prefs.getString("serverAddress", "");
  }

  @Override
  public void setAgreementAccepted(boolean accepted) {
    prefs.put("agreementAccepted", accepted);
  }

  @Override
  public boolean isAgreementAccepted() {
    return prefs.getBoolean("agreementAccepted", false);
  }

  @Override
  public String getLanguage() {
    return prefs.getString("language", "");
  }

  @Override
  public void setLanguage(String language) {
    prefs.put("language", language);
  }

  @Override
  public void setAutoUpdate(boolean enabled) {
    prefs.put("autoUpdate", enabled);
  }

  @Override
  public void setShowGuide(boolean show) {
    prefs.put("showGuide", show);
  }

  @Override
  public void setAdEnabled(boolean enabled) {
    prefs.put("adEnabled", enabled);
  }

  @Override
  public void setEmail(String email) {
    prefs.put("email", email);
  }

  @Override
  public boolean isEmailVerified() {
    return prefs.getBoolean("emailVerified", false);
  }

  @Override
  public void setPushEnabled(boolean enabled) {
    prefs.put("pushEnabled", enabled);
  }

  @Override
  public void setDebugMode(boolean enabled) {
    prefs.put("debugMode", enabled);
  }

  @Override
  public List<LoginBean.ServerListBean> getServerList() {
    String json = prefs.getString("serverList", "");
    if (json.isEmpty()) {
      return new ArrayList<>();
    }
    // The anonymous TypeToken subclass keeps the element type at runtime. With a plain List type,
    // Gson would build generic maps instead of ServerListBean objects.
    return gson.fromJson(json, new TypeToken<List<LoginBean.ServerListBean>>() {
    }.getType());
  }

  @Override
  public void logout() {
    // Same effect as clearLoginInfo; profile and vehicle entries are kept.
    clearLoginInfo();
  }

  @Override
  public void setNickName(String nickName) {
    prefs.put("nickName", nickName);
  }

  @Override
  public boolean isPrivacyAccepted() {
    return prefs.getBoolean("privacyAccepted", false);
  }

  /**
   * Writes the userId key that setUserId also writes, so whichever of the two runs last decides
   * what getUserId and getThemeIndex return.
   */
  @Override
  public void setThemeIndex(int index) {
    // The customer id, read by the tracker pages and the vehicle link under this name.
    prefs.put("userId", index);
  }

  @Override
  public String getNickName() {
    return prefs.getString("nickName", "");
  }

  @Override
  public String getLocalizedText(String key) {
    // Looks up "text_" + key and falls back to the key itself: with no "text_ok" entry,
    // getLocalizedText("ok") returns "ok".
    return prefs.getString("text_" + key, key);
  }

  @Override
  public int getThemeIndex() {
    // Reads 0 when no id is stored, including after clearLoginInfo.
    return prefs.getInt("userId", 0);
  }

  @Override
  public String getAvatarUrl() {
    return prefs.getString("avatarUrl", "");
  }

  @Override
  public boolean isVoiceEnabled() {
    return prefs.getBoolean("voiceEnabled", false);
  }

  @Override
  public void setRetryCount(int count) {
    prefs.put("retryCount", count);
  }

  @Override
  public void setWifiOnly(boolean wifiOnly) {
    prefs.put("wifiOnly", wifiOnly);
  }

  @Override
  public void setAvatarUrl(String avatarUrl) {
    prefs.put("avatarUrl", avatarUrl);
  }

  @Override
  public void setLatitude(double latitude) {
    // Kept as a String so the double is stored exactly: 31.2304 is saved as "31.2304" and parsed
    // back to the same value by getLatitude.
    prefs.put("latitude", String.valueOf(latitude));
  }

  @Override
  public String getCityCode() {
    return prefs.getString("cityCode", "");
  }

  @Override
  public void setKeepScreenOn(boolean keepScreenOn) {
    prefs.put("keepScreenOn", keepScreenOn);
  }

  @Override
  public void setCityCode(String cityCode) {
    prefs.put("cityCode", cityCode);
  }

  @Override
  public boolean isKeepScreenOn() {
    // Reads the sessionActive key, which clearLoginInfo removes, so this returns false after a
    // logout until setSessionActive runs again.
    return prefs.getBoolean("sessionActive", false);
  }

  @Override
  public String getDeviceName() {
    return prefs.getString("deviceName", "");
  }

  @Override
  public int getBatteryLevel() {
    return prefs.getInt("batteryLevel", 0);
  }

  @Override
  public boolean isWifiOnly() {
    return prefs.getBoolean("wifiOnly", false);
  }

  @Override
  public void setChargeAlerts(boolean enabled, boolean notify) {
    // Two separate writes: the remind flag goes through setChargeRemind under chargeRemind, then
    // the notify flag under chargeAlertNotify.
    setChargeRemind(enabled);
    prefs.put("chargeAlertNotify", notify);
  }

  @Override
  public boolean isRemoteControlEnabled() {
    return prefs.getBoolean("remoteControlEnabled", false);
  }

  @Override
  public void setDeviceName(String deviceName) {
    prefs.put("deviceName", deviceName);
  }

  @Override
  public double getLatitude() {
    // A missing entry reads as "0", giving 0.0. Stored text that is not a number makes parseDouble
    // throw NumberFormatException.
    return Double.parseDouble(prefs.getString("latitude", "0"));
  }

  @Override
  public void setDeviceId(String deviceId) {
    prefs.put("deviceId", deviceId);
  }

  @Override
  public void setVehicleVin(String vin) {
    prefs.put("vehicleVin", vin);
  }

  @Override
  public boolean isLocationShared() {
    return prefs.getBoolean("locationShared", false);
  }

  @Override
  public int getRetryCount() {
    return prefs.getInt("retryCount", 0);
  }

  @Override
  public boolean isPushEnabled() {
    return prefs.getBoolean("pushEnabled", false);
  }

  @Override
  public boolean isDebugMode() {
    return prefs.getBoolean("debugMode", false);
  }

  @Override
  public boolean isAdEnabled() {
    // Changed through setTrackingEnabled, whose key this reads.
    return prefs.getBoolean("trackingEnabled", false);
  }

  @Override
  public void setCrashReportEnabled(boolean enabled) {
    prefs.put("crashReportEnabled", enabled);
  }

  @Override
  public void setBatteryLevel(int level) {
    prefs.put("batteryLevel", level);
  }

  @Override
  public void setToken(String token) {
    // getToken and getVersionName both read this key, and clearLoginInfo removes it.
    prefs.put("token", token);
  }

  /**
   * vehicleVin is a separate key from currentVin, and clearVehicleInfo removes only currentVin.
   */
  @Override
  public String getVehicleVin() {
    return prefs.getString("vehicleVin", "");
  }

  @Override
  public boolean isCrashReportEnabled() {
    return prefs.getBoolean("crashReportEnabled", false);
  }

  @Override
  public void setAutoLogin(boolean autoLogin) {
    prefs.put("autoLogin", autoLogin);
  }

  @Override
  public boolean isMapNightMode() {
    return prefs.getBoolean("mapNightMode", false);
  }

  @Override
  public void setRegionCode(String regionCode) {
    prefs.put("regionCode", regionCode);
  }

  @Override
  public boolean isFirstUse() {
    // Like isFirstLaunch, returns true until setFirstUse stores a value.
    return prefs.getBoolean("firstUse", true);
  }

  @Override
  public String getRegionCode() {
    return prefs.getString("regionCode", "");
  }

  @Override
  public String getVersionName() {
    // The session token, handed to the vehicle link under this name.
    return prefs.getString("token", "");
  }

  @Override
  public boolean isDarkMode() {
    return prefs.getBoolean("searchProtect", false);
  }

  @Override
  public void setCredentials(String account, String password) {
    // The account is written before the password, as two independent puts.
    setAccount(account);
    setPassword(password);
  }

  @Override
  public void setAccessToken(String accessToken) {
    // Stored apart from the token key; clearLoginInfo removes both.
    prefs.put("accessToken", accessToken);
  }

  @Override
  public void setSoundEnabled(boolean enabled) {
    prefs.put("soundEnabled", enabled);
  }

  @Override
  public void setVibrateEnabled(boolean enabled) {
    prefs.put("vibrateEnabled", enabled);
  }

  @Override
  public boolean isVibrateEnabled() {
    return prefs.getBoolean("vibrateEnabled", false);
  }

  @Override
  public boolean isLoggedIn() {
    // Set by setLoggedIn and by setCrashCount; clearLoginInfo removes it, after which it reads
    // false.
    return prefs.getBoolean("loggedIn", false);
  }

  @Override
  public boolean isSoundEnabled() {
    return prefs.getBoolean("soundEnabled", false);
  }

  @Override
  public String getAccessToken() {
    return prefs.getString("accessToken", "");
  }

  @Override
  public boolean isAudioEnabled() {
    return prefs.getBoolean("audioEnabled", false);
  }

  @Override
  public boolean isDeveloperMode() {
    // Reads the pushEnabled key, so it always equals isPushEnabled.
    return prefs.getBoolean("pushEnabled", false);
  }

  @Override
  public void setLoggedIn(boolean loggedIn) {
    // getCrashCount reports this flag as 1 or 0.
    prefs.put("loggedIn", loggedIn);
  }

  @Override
  public void setDeveloperMode(boolean enabled) {
    prefs.put("developerMode", enabled);
  }

  @Override
  public boolean isCameraEnabled() {
    return prefs.getBoolean("cameraEnabled", false);
  }

  @Override
  public void setRememberedPassword(String password, boolean remember) {
    setPassword(password);
    setRememberPassword(remember);
  }

  @Override
  public void setCameraEnabled(boolean enabled) {
    prefs.put("cameraEnabled", enabled);
  }

  @Override
  public boolean isTrackingEnabled() {
    return prefs.getBoolean("locked", false);
  }

  @Override
  public String getPassword() {
    return prefs.getString("password", "");
  }

  @Override
  public void clearCache() {
    // Only the server list is removed; getServerList then returns an empty list.
    prefs.remove("serverList");
  }

  @Override
  public void setVehicleModel(String vehicleModel) {
    prefs.put("vehicleModel", vehicleModel);
  }

  @Override
  public void setVehicleType(String vehicleType) {
    prefs.put("vehicleType", vehicleType);
  }

  @Override
  public String getVehicleType() {
    return prefs.getString("vehicleType", "");
  }

  @Override
  public void setCrashCount(int count) {
    // Only a count of exactly 1 marks the user as logged in: setCrashCount(1) stores true, while
    // 0, 2 or -1 all store false.
    setLoggedIn(count == 1);
  }

  @Override
  public boolean isVehicleBound() {
    return prefs.getBoolean("vehicleBound", false);
  }

  @Override
  public String getSessionId() {
    return prefs.getString("sessionId", "");
  }

  @Override
  public String getVehicleModel() {
    return prefs.getString("vehicleModel", "");
  }

  @Override
  public int getCrashCount() {
    // The login state as a count: 1 when logged in.
    return isLoggedIn() ? 1 : 0;
  }

  @Override
  public double getLongitude() {
    // Same string scheme as the latitude: "0" when absent, parsed with Double.parseDouble.
    return Double.parseDouble(prefs.getString("longitude", "0"));
  }

  @Override
  public boolean isNotificationShown() {
    return prefs.getBoolean("notificationShown", false);
  }

  @Override
  public void setNotificationShown(boolean shown) {
    prefs.put("notificationShown", shown);
  }

  @Override
  public void setLongitude(double longitude) {
    prefs.put("longitude", String.valueOf(longitude));
  }

  @Override
  public void setFirstUse(boolean firstUse) {
    prefs.put("firstUse", firstUse);
  }

  @Override
  public boolean isSessionActive() {
    // Follows the fingerprint switch, so it always equals isFingerprintEnabled.
    return prefs.getBoolean("fingerprintEnabled", false);
  }

  @Override
  public void setSessionActive(boolean active) {
    // Its key is read by isKeepScreenOn, not by isSessionActive, and clearLoginInfo removes it.
    prefs.put("sessionActive", active);
  }

  @Override
  public void setTrackingEnabled(boolean enabled) {
    prefs.put("trackingEnabled", enabled);
  }

  @Override
  public String getTimezone() {
    // The current vehicle's vin.
    return prefs.getString("currentVin", "");
  }

  @Override
  public void setMapNightMode(boolean enabled) {
    prefs.put("mapNightMode", enabled);
  }

  @Override
  public void setRemoteControlEnabled(boolean enabled) {
    prefs.put("remoteControlEnabled", enabled);
  }

  @Override
  public int getLaunchCount() {
    // Returns 0 before any setLaunchCount; the count is stored exactly as given, with no increment
    // in this class.
    return prefs.getInt("launchCount", 0);
  }

  @Override
  public boolean isPolicyAccepted() {
    // Same key as isLocationShared, so the two getters always agree and both follow
    // setLocationShared.
    return prefs.getBoolean("locationShared", false);
  }

  @Override
  public void setLaunchCount(int count) {
    prefs.put("launchCount", count);
  }

  @Override
  public void setLocationShared(boolean shared) {
    prefs.put("locationShared", shared);
  }

  @Override
  public void setUserId(int userId) {
    // Stored as an int; getUserId and getThemeIndex both read it back, or 0 when it is absent.
    prefs.put("userId", userId);
  }

  @Override
  public void setBuryingPoint(boolean isBuryingPoint) {
    prefs.put("buryingPoint", isBuryingPoint);
  }

  @Override
  public boolean isAgreePrivacy() {
    return prefs.getBoolean("agreePrivacy", false);
  }

  @Override
  public String getLicense() {
    return prefs.getString("license", "");
  }

  @Override
  public boolean isFingerPassword(String accound) {
    // One flag per account under "fingerPassword_" + account. A null account becomes
    // "fingerPassword_null" through string concatenation, and an unset flag reads false.
    return prefs.getBoolean("fingerPassword_" + accound, false);
  }

  @Override
  public void setChargeRemind(boolean remind) {
    prefs.put("chargeRemind", remind);
  }

  @Override
  public void resetPreferences() {
    // Removes every key in the file, so the first-run getters return true again and all other
    // getters fall back to their defaults.
    prefs.clear();
  }

  @Override
  public void setCardNo(String cardNo) {
    prefs.put("cardNo", cardNo);
  }

  @Override
  public void setPrivacyProtect(boolean protect) {
    prefs.put("privacyProtect", protect);
  }

  @Override
  public void setAccount(String account) {
    // containsAccount and getAccount read this key; clearLoginInfo and clearUserInfo leave it in
    // place.
    prefs.put("account", account);
  }

  @Override
  public void setBatteryProtect(boolean protect) {
    prefs.put("batteryProtect", protect);
  }

  @Override
  public void setMaintainRemind(boolean remind) {
    prefs.put("maintainRemind", remind);
  }

  @Override
  public void setChargeProtect(boolean protect) {
    prefs.put("chargeProtect", protect);
  }

  @Override
  public boolean isMessageNotify() {
    return prefs.getBoolean("messageNotify", false);
  }

  @Override
  public String getPushId() {
    return prefs.getString("pushId", "");
  }

  @Override
  public void setHomeGuide(boolean guide) {
    prefs.put("homeGuide", guide);
  }

  @Override
  public void setChildProtect(boolean protect) {
    prefs.put("childProtect", protect);
  }

  @Override
  public void setName(String name) {
    prefs.put("name", name);
  }

  @Override
  public String getLastAccount() {
    return prefs.getString("lastAccount", "");
  }

  @Override
  public void setControlGuide(boolean guide) {
    prefs.put("controlGuide", guide);
  }

  @Override
  public boolean isBle() {
    return prefs.getBoolean("ble", false);
  }

  @Override
  public String getName() {
    return prefs.getString("name", "");
  }

  @Override
  public void setCurIccid(String iccid) {
    prefs.put("curIccid", iccid);
  }

  @Override
  public void setMapGuide(boolean guide) {
    prefs.put("mapGuide", guide);
  }

  @Override
  public void setLowPowerProtect(boolean protect) {
    prefs.put("lowPowerProtect", protect);
  }

  @Override
  public void setShareCar(boolean isShareCar) {
    prefs.put("shareCar", isShareCar);
  }

  @Override
  public void setEmergency(String emergency) {
    prefs.put("emergency", emergency);
  }

  @Override
  public void setOverheatProtect(boolean protect) {
    prefs.put("overheatProtect", protect);
  }

  @Override
  public void setTheftProtect(boolean protect) {
    prefs.put("theftProtect", protect);
  }

  @Override
  public void clearVehicleInfo() {
    // Removes the current vehicle's entries: getCurrentVin and getTimezone then read "", and isBle
    // and isOwnerBle read false. The per-id curIccidKey_ entries and vehicleVin are left
    // untouched.
    prefs.remove("currentVin");
    prefs.remove("license");
    prefs.remove("mac");
    prefs.remove("curIccid");
    prefs.remove("modelName");
    prefs.remove("ble");
    prefs.remove("ownerBle");
  }

  @Override
  public void setControlIndexes(String indexes) {
    prefs.put("controlIndexes", indexes);
  }

  @Override
  public boolean isShowUpdate() {
    return prefs.getBoolean("showUpdate", false);
  }

  @Override
  public void setRemindInterval(int value) {
    prefs.put("remindInterval", value);
  }

  @Override
  public String getModelName() {
    return prefs.getString("modelName", "");
  }

  @Override
  public String getCurIccidKey(String id) {
    // The key is built as "curIccidKey_" + id, so each id keeps its own value; returns "" when
    // none is stored.
    return prefs.getString("curIccidKey_" + id, "");
  }

  @Override
  public int getUserId() {
    return prefs.getInt("userId", 0);
  }

  @Override
  public boolean isGestureEnabled() {
    return prefs.getBoolean("gestureEnabled", false);
  }

  @Override
  public void setMode(int mode) {
    prefs.put("mode", mode);
  }

  @Override
  public void setChargeGuide(boolean guide) {
    prefs.put("chargeGuide", guide);
  }

  @Override
  public void setUrl(String url) {
    prefs.put("url", url);
  }

  @Override
  public String getMac() {
    return prefs.getString("mac", "");
  }

  @Override
  public String getEmergency() {
    return prefs.getString("emergency", "");
  }

  @Override
  public boolean isOwnerBle() {
    return prefs.getBoolean("ownerBle", false);
  }

  @Override
  public void setBle(boolean ble, boolean post) {
    // Only the ble key is written; isBle reads it back and clearVehicleInfo removes it.
    prefs.put("ble", ble);
  }

  @Override
  public boolean isFirstUseKey() {
    // Defaults to true while the key is absent, like the other first-run flags.
    return prefs.getBoolean("firstUseKey", true);
  }

  @Override
  public void setCurrentVin(String vin) {
    // Read back by getCurrentVin and getTimezone, and removed by clearVehicleInfo.
    prefs.put("currentVin", vin);
  }

  @Override
  public void setShortcutIndexes(String indexes) {
    prefs.put("shortcutIndexes", indexes);
  }

  @Override
  public boolean isLocationEnabled() {
    return prefs.getBoolean("locationEnabled", false);
  }

  @Override
  public int getMapType() {
    return prefs.getInt("mapType", 0);
  }

  @Override
  public boolean isNightMode() {
    return prefs.getBoolean("nightMode", false);
  }

  @Override
  public boolean isShowAd() {
    return prefs.getBoolean("showAd", false);
  }

  @Override
  public boolean isAutoUpdate() {
    return prefs.getBoolean("autoUpdate", false);
  }

  @Override
  public void setKeyGuide(boolean guide) {
    prefs.put("keyGuide", guide);
  }

  @Override
  public void setLoginType(int type) {
    prefs.put("loginType", type);
  }

  @Override
  public void setModelName(String name) {
    prefs.put("modelName", name);
  }

  @Override
  public String getCityName() {
    return prefs.getString("cityName", "");
  }

  @Override
  public boolean isShowGuide() {
    return prefs.getBoolean("showGuide", false);
  }

  @Override
  public void setMessageRemind(boolean remind) {
    prefs.put("messageRemind", remind);
  }

  @Override
  public void setShortcut(String shortcut) {
    prefs.put("shortcut", shortcut);
  }

  @Override
  public boolean isFingerprintEnabled() {
    return prefs.getBoolean("fingerprintEnabled", false);
  }

  @Override
  public String getUrl() {
    return prefs.getString("url", "");
  }

  @Override
  public boolean isShowBattery() {
    return prefs.getBoolean("showBattery", false);
  }

  @Override
  public void setCurIccidKey(String id, String key) {
    // Same composed key as getCurIccidKey. These entries survive clearVehicleInfo and are removed
    // only by resetPreferences.
    prefs.put("curIccidKey_" + id, key);
  }

  @Override
  public void setAutoUnlock(boolean autoUnlock) {
    prefs.put("autoUnlock", autoUnlock);
  }

  @Override
  public void setUpgradeRemind(boolean remind) {
    prefs.put("upgradeRemind", remind);
  }

  @Override
  public boolean isShowTraffic() {
    return prefs.getBoolean("showTraffic", false);
  }

  @Override
  public boolean isShowCharge() {
    return prefs.getBoolean("showCharge", false);
  }

  @Override
  public String getCurIccid() {
    return prefs.getString("curIccid", "");
  }

  @Override
  public boolean isBuryingPoint() {
    return prefs.getBoolean("buryingPoint", false);
  }

  @Override
  public boolean isShowPrivacy() {
    return prefs.getBoolean("showPrivacy", false);
  }

  @Override
  public void setSpeedProtect(boolean protect) {
    prefs.put("speedProtect", protect);
  }

  @Override
  public void setLowPowerRemind(boolean remind) {
    prefs.put("lowPowerRemind", remind);
  }

  @Override
  public boolean isSmartUnlock() {
    return prefs.getBoolean("smartUnlock", false);
  }

  @Override
  public void setFingerPassword(String accound, boolean fingerPassword) {
    // Writes the per-account key that isFingerPassword reads; flags stored for other accounts are
    // left as they are.
    prefs.put("fingerPassword_" + accound, fingerPassword);
  }

  @Override
  public void setDoorRemind(boolean remind) {
    prefs.put("doorRemind", remind);
  }

  @Override
  public boolean isRemoteStart() {
    return prefs.getBoolean("remoteStart", false);
  }

  @Override
  public String getAccount() {
    return prefs.getString("account", "");
  }

  @Override
  public void clearUserInfo() {
    // Clears the session keys first through clearLoginInfo, then the profile fields; account,
    // password and vehicle entries remain.
    clearLoginInfo();
    prefs.remove("name");
    prefs.remove("nickName");
    prefs.remove("url");
    prefs.remove("emergency");
  }

  @Override
  public void setMac(String mac) {
    prefs.put("mac", mac);
  }

  @Override
  public void setLicense(String license) {
    prefs.put("license", license);
  }

  @Override
  public void setRemindTime(int value) {
    prefs.put("remindTime", value);
  }

  @Override
  public boolean isMapMode() {
    return prefs.getBoolean("mapMode", false);
  }

  @Override
  public String getAppKey() {
    return prefs.getString("appKey", "");
  }

  @Override
  public int getMode() {
    return prefs.getInt("mode", 0);
  }

  @Override
  public boolean isShowTips() {
    return prefs.getBoolean("showTips", false);
  }

  @Override
  public void setOwnerBle(boolean isOwnerBle) {
    // Read by isOwnerBle and removed with the other vehicle keys by clearVehicleInfo.
    prefs.put("ownerBle", isOwnerBle);
  }

  @Override
  public void setWindowRemind(boolean remind) {
    prefs.put("windowRemind", remind);
  }

  @Override
  public boolean isShowUpgrade() {
    return prefs.getBoolean("showUpgrade", false);
  }

  @Override
  public void setParkProtect(boolean protect) {
    prefs.put("parkProtect", protect);
  }

  @Override
  public void setDataProtect(boolean protect) {
    prefs.put("dataProtect", protect);
  }

  @Override
  public String getCurrentVin() {
    return prefs.getString("currentVin", "");
  }

  @Override
  public void setTrafficRemind(boolean remind) {
    prefs.put("trafficRemind", remind);
  }

  @Override
  public void setMineGuide(boolean guide) {
    prefs.put("mineGuide", guide);
  }

  @Override
  public int getDownloadMode() {
    return prefs.getInt("downloadMode", 0);
  }

  @Override
  public void setAutoDownload(int autoDownload) {
    // Written under downloadMode, the key getDownloadMode reads, as an int mode rather than an
    // on/off switch.
    prefs.put("downloadMode", autoDownload);
  }

  @Override
  public void setLocationProtect(boolean protect) {
    prefs.put("locationProtect", protect);
  }

  @Override
  public boolean isShareCar() {
    return prefs.getBoolean("shareCar", false);
  }

  @Override
  public void setSearchProtect(boolean protect) {
    prefs.put("searchProtect", protect);
  }

  @Override
  public boolean isFirstProtect() {
    // Unlike the first-run flags, this defaults to false while the key is absent.
    return prefs.getBoolean("firstProtect", false);
  }

  @Override
  public void setFirstProtect(boolean protect) {
    prefs.put("firstProtect", protect);
  }

  @Override
  public String getShortcutIndexes() {
    // Returns the text exactly as setShortcutIndexes stored it, or "" when absent; any splitting
    // of the indexes is left to the caller.
    return prefs.getString("shortcutIndexes", "");
  }
}
