/*
 * Holds the signed-in account's tokens, IDs and server settings in one shared in-memory instance
 * backed by SPHelper key-value storage. Reads come from memory. init and loadIfChanged refill
 * every field from storage only when the stored user ID differs from the cached one, while reload
 * always refills. Setters change memory only and return the instance for chaining, so callers must
 * call onSave afterwards for the values to reach storage.
 */
package com.quariria.key.cache;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quariria.key.tools.DKString;
import com.quariria.key.tools.SPHelper;

public final class AccountCache extends BaseCache {
    private String userId;
    private String sdkLoginToken; //sdk登录的token
    private long sdkTokenTime;
    private String companyId;//公司ID
    private String appLoginToken;//app登陆token
    private String phoneNumber;//手机号码
    private String hostUrl;//服务器地址
    private String appId;//appId
    private String appSession;
    private String deviceId;
    /**
     * Created eagerly at class load, so every caller of getInstance shares the same fields and
     * sees the others' unsaved setter changes.
     */
    private static AccountCache instance = new AccountCache();

    private AccountCache() {
    }

    public static AccountCache getInstance() {
        return instance;
    }

    /**
     * Overwrites all ten fields from storage in one pass. userId comes from SPHelper.getUserId(),
     * while the others use fixed "account_" keys that match the keys onSave writes.
     */
    private AccountCache load(@NonNull Context context) {
        this.userId = SPHelper.getIns(context).getUserId();
        this.sdkLoginToken = SPHelper.getIns(context).getValue("account_sdk_login_token");
        // onSave stores the time as text with String.valueOf, and this line turns it back into a
        // long.
        this.sdkTokenTime = DKString.toLong(SPHelper.getIns(context).getValue("account_sdk_token_time"));
        this.companyId = SPHelper.getIns(context).getValue("account_company_id");
        this.appLoginToken = SPHelper.getIns(context).getValue("account_app_login_token");
        this.phoneNumber = SPHelper.getIns(context).getValue("account_phone_number");
        this.hostUrl = SPHelper.getIns(context).getValue("account_host_url");
        this.appId = SPHelper.getIns(context).getValue("account_app_id");
        this.appSession = SPHelper.getIns(context).getValue("account_app_session");
        this.deviceId = SPHelper.getIns(context).getValue("account_device_id");
        return this;
    }

    public final String getAppLoginToken() {
        return appLoginToken;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final AccountCache setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    /**
     * Skips the reload when the stored user ID equals the cached one. On the first call the cached
     * ID is null, so equals returns false and the fields are loaded.
     */
    public final AccountCache loadIfChanged(@NonNull Context context) {
        if (SPHelper.getIns(context).getUserId().equals(this.userId)) return this;
        return load(context);
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final String getHostUrl() {
        return hostUrl;
    }

    public final String getCompanyId() {
        return companyId;
    }

    /**
     * Changing the cached ID makes the next init or loadIfChanged compare against the new value,
     * so a mismatch with storage forces a reload.
     */
    public final AccountCache setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public final AccountCache setSdkLoginToken(String sdkLoginToken) {
        this.sdkLoginToken = sdkLoginToken;
        return this;
    }

    public final AccountCache setSdkTokenTime(long sdkTokenTime) {
        this.sdkTokenTime = sdkTokenTime;
        return this;
    }

    public final AccountCache setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public final AccountCache setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
        return this;
    }

    public final AccountCache setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public final AccountCache setAppLoginToken(String appLoginToken) {
        this.appLoginToken = appLoginToken;
        return this;
    }

    public final AccountCache setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public final AccountCache setAppSession(String appSession) {
        this.appSession = appSession;
        return this;
    }

    public final long getSdkTokenTime() {
        return sdkTokenTime;
    }

    public final String getSdkLoginToken() {
        return sdkLoginToken;
    }

    public final String getAppId() {
        return appId;
    }

    public final String getAppSession() {
        return appSession;
    }

    @Override
    public final BaseCache init(@NonNull Context context) {
        // Uses the same user-ID check as loadIfChanged, so a change of account in storage is what
        // triggers a refill.
        if (SPHelper.getIns(context).getUserId().equals(this.userId)) return this;
        return load(context);
    }

    @Override
    public final void onSave(@NonNull Context context) {
        // Writes nine fields. userId has no key here and is read back through
        // SPHelper.getUserId(), so a value given to setUserId is replaced by the stored one on the
        // next load.
        SPHelper.getIns(context).setValue("account_sdk_login_token", this.sdkLoginToken);
        SPHelper.getIns(context).setValue("account_sdk_token_time", String.valueOf(this.sdkTokenTime));
        SPHelper.getIns(context).setValue("account_company_id", this.companyId);
        SPHelper.getIns(context).setValue("account_app_login_token", this.appLoginToken);
        SPHelper.getIns(context).setValue("account_phone_number", this.phoneNumber);
        SPHelper.getIns(context).setValue("account_host_url", this.hostUrl);
        SPHelper.getIns(context).setValue("account_app_id", this.appId);
        SPHelper.getIns(context).setValue("account_app_session", this.appSession);
        SPHelper.getIns(context).setValue("account_device_id", this.deviceId);
    }

    @Override
    public final BaseCache reload(@NonNull Context context) {
        // Unlike init, this refills unconditionally and discards any setter changes not yet saved.
        return load(context);
    }
}
