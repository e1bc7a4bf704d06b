/*
 * Reads, changes and delivers a vehicle's personalization profile, an eight-character string whose
 * characters hold setting states, moving it between the cloud, the local KeyProfileCache and the
 * car over BLE. getPersonalizedSettings only fetches and converts the profile.
 * updatePersonalizedSettings fetches the cloud string, applies the requested indices, uploads it,
 * caches the server's reply and writes it to a connected vehicle. sendPersonalizedInfo pushes the
 * cloud string, or the cached one when offline or when the fetch fails, to the car. Every cloud
 * read rejects a result that is not exactly eight characters long with code 3003.
 */
package com.quariria.key.business.personalization;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quariria.ares.AnalyticsValue;
import com.quariria.key.business.InitBusiness;
import com.quariria.key.business.VehicleConnector;
import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.business.connect.ConnectionManager;
import com.quariria.key.cache.KeyProfileCache;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.callback.QuaririaGetProfilesCallback;
import com.quariria.key.compat.stone.business.command.check.StoneCommandBuilder;
import com.quariria.key.compat.stone.business.vck.VckException;
import com.quariria.key.components.dependence.analytics.client.AnalyticsClient;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.tools.BitTools;
import com.quariria.key.tools.NetTool;
import com.quariria.key.tools.StringUtils;

import java.util.Map;

public class PersonalizationManager {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static PersonalizationManager instance = new PersonalizationManager();

    private PersonalizationManager() {
    }

    /**
     * Compares the cached profile with the new one for passive unlock, passive lock and leave
     * alarm. It tracks an analytics event for each setting whose new state is 0 or 1 and differs
     * from the old state, so an unknown old state (-1) also counts as a change. Must run before
     * saveToCache, which would make old and new equal. Example on FAW: old "11111111" and new
     * "11101111" differ only at index 3 (1 to 0), giving one passive-unlock event with state 0.
     */
    public static void logSettingChanges(PersonalizationManager personalizationManager, String vin, String profileBits) {
        LogUtils.d(PersonalizationManager.class, "准备埋点个性化设置变更情况()");
        String oldProfileBits = KeyProfileCache.getInstance().ensureLoaded(InitBusiness.getContext()).getProfileBits();
        // Nothing is tracked when either string is empty.
        if (!TextUtils.isEmpty(oldProfileBits) && !TextUtils.isEmpty(profileBits)) {
            int bit = PersonalizationBitPositions.getPassiveUnlockBit();
            int oldState = parseBitState(oldProfileBits, bit);
            int newState = parseBitState(profileBits, bit);
            boolean knownState = newState == 1 || newState == 0;
            if (knownState && oldState != newState) {
                LogUtils.i(PersonalizationManager.class, "被动解锁(被动进入)的设置变了，准备埋点");
                AnalyticsClient.getInstance().track("001003001", new AnalyticsValue().put("vehicle_id", vin).put("state", Integer.valueOf(newState)));
            }
            // Skipped when both settings map to the same index, as on GAC_AFTER, so one change is
            // not tracked twice.
            if (PersonalizationBitPositions.getPassiveUnlockBit() != PersonalizationBitPositions.getPassiveLockBit()) {
                int bit2 = PersonalizationBitPositions.getPassiveLockBit();
                int oldState2 = parseBitState(oldProfileBits, bit2);
                int newState2 = parseBitState(profileBits, bit2);
                boolean knownState2 = newState2 == 1 || newState2 == 0;
                if (knownState2 && oldState2 != newState2) {
                    LogUtils.i(PersonalizationManager.class, "被动闭锁的设置变了，准备埋点");
                    AnalyticsClient.getInstance().track("001003001", new AnalyticsValue().put("vehicle_id", vin).put("state", Integer.valueOf(newState2)));
                }
            }
            int bit3 = PersonalizationBitPositions.getLeaveAlarmBit();
            int leaveAlarmSettingState = parseBitState(oldProfileBits, bit3);
            int remoteAlarmSettingState = parseBitState(profileBits, bit3);
            boolean knownState3 = remoteAlarmSettingState == 1 || remoteAlarmSettingState == 0;
            if (knownState3 && leaveAlarmSettingState != remoteAlarmSettingState) {
                LogUtils.i(PersonalizationManager.class, "离车告警的开关设置变了，准备埋点");
                AnalyticsClient.getInstance().track("001003002", new AnalyticsValue().put("vehicle_id", vin).put("state", Integer.valueOf(remoteAlarmSettingState)));
            }
        }
    }

    public static PersonalizationManager getInstance() {
        return instance;
    }

    public final void sendPersonalizedInfo(@NonNull String vin, @NonNull QuaririaCallback callback) {
        // Setting type 1 reports success at once without touching the cloud, the cache or the
        // vehicle.
        if (QuaririaSdkConfig.getPersonalizationSettingType() == 1) {
            callback.onSuccess();
            return;
        }
        LogUtils.d(PersonalizationManager.class, "sendPersonalizedInfo() ");
        if (NetTool.isNetOK(InitBusiness.getContext())) {
            LogUtils.d(PersonalizationManager.class, "sendPersonalizedInfo() isNetAvailable...");
            // Online, the cloud profile is preferred. A fetch error falls back to the cached bits,
            // while a result of the wrong length fails with 3003. The fetched bits are sent to the
            // car but not written to the cache.
            new PersonalProfileFetcher().fetchProfile(vin, new PersonalProfileFetcher.FetchCallback() {
                @Override
                public final void onError(QuaririaException quaririaException) {
                    // Cloud profile unavailable: fall back to the cached profile
                    PersonalizationManager.resendCached(PersonalizationManager.this, vin, callback);
                }

                @Override
                public final void onResult(String profileBits) {
                    if (profileBits == null || profileBits.length() != 8) {
                        callback.onError(new QuaririaException(3003));
                    } else {
                        PersonalizationManager.this.sendPersonalizedToBle(vin, profileBits, callback);
                    }
                }
            });
        } else {
            // Offline, the cached bits go to the car without any length check.
            sendPersonalizedToBle(vin, KeyProfileCache.getInstance().ensureLoaded(InitBusiness.getContext()).getProfileBits(), callback);
        }
    }

    public final void updatePersonalizedSettings(@NonNull final String vin, @NonNull final Map<Integer, Boolean> bitSettings, @NonNull final QuaririaCallback callback) {
        // Checks run in this order and stop at the first failure: initialization (1010), SDK
        // expiry, empty settings (3000), then network (4000).
        if (!InitBusiness.isInitialized()) {
            callback.onError(new QuaririaException(1010));
            return;
        }
        QuaririaException sdkisExpired = new StoneCommandBuilder().build().checkSdkExpired(InitBusiness.getContext());
        if (sdkisExpired != null) {
            callback.onError(sdkisExpired);
        } else if (bitSettings.isEmpty()) {
            callback.onError(new QuaririaException(3000));
        } else if (!NetTool.isNetOK(InitBusiness.getContext())) {
            callback.onError(new QuaririaException(4000));
        } else {
            new PersonalProfileFetcher().fetchProfile(vin, new PersonalProfileFetcher.FetchCallback() {
                @Override
                public final void onError(QuaririaException quaririaException) {
                    callback.onError(quaririaException);
                }

                @Override
                public final void onResult(String profileBits) {
                    String replaced;
                    if (profileBits == null || profileBits.length() != 8) {
                        callback.onError(new QuaririaException(3003));
                        return;
                    }
                    String updatedBits = profileBits;
                    // Each map key is a character index, and its value picks "1" or "0". For
                    // example, {3=false} asks BitTools to put "0" at index 3 of the fetched
                    // string. Indices come straight from the caller.
                    for (Map.Entry<Integer, Boolean> tmp : bitSettings.entrySet()) {
                        replaced = BitTools.replaceAtAndFill(updatedBits, tmp.getKey().intValue(), tmp.getValue().booleanValue() ? "1" : "0");
                        LogUtils.d(PersonalizationManager.class, "当前设置的键==" + tmp.getKey() + "   当前设置的值==" + tmp.getValue());
                        updatedBits = replaced;
                    }
                    LogUtils.d(PersonalizationManager.class, "发送到云端的个设数据为===》" + profileBits);
                    PersonalizationManager.uploadPersonalized(PersonalizationManager.this, vin, updatedBits, callback);
                }
            });
        }
    }

    public final void getPersonalizedSettings(final String vin, final QuaririaGetProfilesCallback callback) {
        // A null callback makes the call a silent no-op, since there is nowhere to report a
        // result.
        if (callback == null) {
            return;
        }
        if (!InitBusiness.isInitialized()) {
            callback.onError(new QuaririaException(1010));
        } else if (StringUtils.isEmpty(vin)) {
            callback.onError(new QuaririaException(3000, "invalid input \"vin\""));
        } else if (!NetTool.isNetOK(InitBusiness.getContext())) {
            callback.onError(new QuaririaException(4000));
        } else {
            new PersonalProfileFetcher().fetchProfile(vin, new PersonalProfileFetcher.FetchCallback() {
                @Override
                public final void onError(QuaririaException quaririaException) {
                    callback.onError(quaririaException);
                }

                @Override
                public final void onResult(String profileBits) {
                    if (profileBits == null || profileBits.length() != 8) {
                        callback.onError(new QuaririaException(3003));
                    } else {
                        // Converted only after the length check, so bitStringToMap always receives
                        // a non-null string of eight characters.
                        callback.onSuccess(BitTools.bitStringToMap(profileBits));
                    }
                }
            });
        }
    }

    /**
     * Returns 1 or 0 for a '1' or '0' at the index. Returns -1 for any other character or for an
     * index outside the string, including the -1 from an unsupported platform. For example,
     * ("11101111", 3) gives 0 and ("1110", 5) gives -1.
     */
    private static int parseBitState(String profileBits, int bit) {
        if (bit >= 0 && bit <= profileBits.length() - 1) {
            char bitChar = profileBits.charAt(bit);
            if (bitChar == '1') {
                return 1;
            }
            if (bitChar == '0') {
                return 0;
            }
            return -1;
        }
        return -1;
    }

    /**
     * On success the order matters: analytics compare against the old cache first, and only then
     * do the server's returned bits, which may be the uploader's default, replace the cache. A
     * connected vehicle then gets the same bits, and the callback waits for the BLE write result;
     * otherwise the callback succeeds at once.
     */
    public static void uploadPersonalized(final PersonalizationManager personalizationManager, final String vin, String personalizedInfo, final QuaririaCallback callback) {
        new PersonalProfileUploader().uploadProfile(vin, personalizedInfo, new PersonalProfileUploader.ProfileSetCallback() {
            @Override
            public final void onResult(boolean isSucceed, String data, QuaririaException e) {
                if (isSucceed) {
                    PersonalizationManager.logSettingChanges(personalizationManager, vin, data);
                    PersonalizationManager.saveToCache(data);
                    if (((VehicleConnector) ConnectionManager.getInstance().get(vin)).isConnected()) {
                        LogUtils.d(PersonalizationManager.class, "发送到车端的个设数据为===》" + data);
                        personalizationManager.sendPersonalizedToBle(vin, data, callback);
                        return;
                    }
                    callback.onSuccess();
                    return;
                }
                // A failed upload leaves both the cache and the vehicle unchanged.
                callback.onError(e);
            }
        });
    }

    /**
     * Replaces the cached bits and saves them to storage in one chain.
     */
    public static void saveToCache(String personalCache) {
        KeyProfileCache.getInstance().ensureLoaded(InitBusiness.getContext()).setProfileBits(personalCache).onSave(InitBusiness.getContext());
    }

    /**
     * Fallback used when the cloud fetch fails; the cached bits are sent as they are, with no
     * length check.
     */
    public static void resendCached(PersonalizationManager personalizationManager, String vin, QuaririaCallback callback) {
        personalizationManager.sendPersonalizedToBle(vin, KeyProfileCache.getInstance().ensureLoaded(InitBusiness.getContext()).getProfileBits(), callback);
    }

    public final void sendPersonalizedToBle(String vin, String personalizedInfo, final QuaririaCallback callback) {
        LogUtils.d(PersonalizationManager.class, "sendPersonalized2Ble()");
        // Looks up the connector for this vin. The vehicle property it holds selects the write
        // path, and a null property takes the plain path.
        VehicleConnector vehicleConnector = (VehicleConnector) ConnectionManager.getInstance().get(vin);
        QuaririaVehicleProperty vehicleProperty = vehicleConnector.getVehicleProperty();
        // Secure key policy 2 selects the secure write path
        boolean secureKeyEnabled = vehicleProperty != null && vehicleProperty.getVehicleSecureKeyPolicy() == 2;
        if (secureKeyEnabled) {
            // Both paths report the same way: success calls onSuccess, and failure wraps the
            // VckException in a QuaririaException.
            ProfileBleWriter.writeWithSecureKey(vin, personalizedInfo, new ProfileBleWriter.WriteCallback() {
                @Override
                public final void onResult(boolean isSucceed, VckException vckException) {
                    LogUtils.d(PersonalizationManager.class, "写个性化设置的结果 " + isSucceed);
                    if (isSucceed) {
                        callback.onSuccess();
                    } else {
                        callback.onError(new QuaririaException(vckException));
                    }
                }
            });
        } else {
            ProfileBleWriter.write(vin, personalizedInfo, new ProfileBleWriter.WriteCallback() {
                @Override
                public final void onResult(boolean isSucceed, VckException vckException) {
                    LogUtils.d(PersonalizationManager.class, "写个性化设置的结果 " + isSucceed);
                    if (isSucceed) {
                        callback.onSuccess();
                    } else {
                        callback.onError(new QuaririaException(vckException));
                    }
                }
            });
        }
    }
}
