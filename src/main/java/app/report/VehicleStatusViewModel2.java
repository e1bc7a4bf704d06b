package app.report;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory state of the current vehicle, held by AppDataManager in front of the preference
 * store and observed by the screens. A cached value of null means "not cached yet", so the
 * getters of AppDataManager fall back to the store.
 */
public class VehicleStatusViewModel2 {

    private String vin;
    private String curVinValue;
    private String vehicleNameValue;
    private Boolean commandResult;
    private Boolean ownerAccess;
    private String vehicleModel;
    private boolean noVehicle;
    private Map<String, HashMap<String, Object>> authMap = new HashMap<>();
    private final Map<String, String> licenses = new HashMap<>();
    private final MutableLiveData<String> authText = new MutableLiveData<>();
    private final MutableLiveData<String> bindCode = new MutableLiveData<>();
    private final MutableLiveData<Boolean> ready = new MutableLiveData<>();
    private final MutableLiveData<String> serviceConfig = new MutableLiveData<>();
    private final MutableLiveData<String> themeLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> detailImg = new MutableLiveData<>();
    private final MutableLiveData<Boolean> tailgateOpen = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> doorOpen = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> winOpen = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> tirePressureWarn = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> tireTempWarn = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> indirect = new MutableLiveData<>(false);
    /** The current VIN; observed by the Me tab to refresh the garage when the car changes. */
    public final MutableLiveData<String> curVin = new MutableLiveData<>();
    public final MutableLiveData<String> vehicleName = new MutableLiveData<>();
    /** The last plate number set for a car: {"vin": ..., "license": ...}. */
    public final MutableLiveData<Map<String, String>> netWorkUser = new MutableLiveData<>();
    /** Whether the user is the owner of the current car; the car home refreshes when it turns true. */
    public final MutableLiveData<Boolean> carOwnerState = new MutableLiveData<>(false);
    /** The car's functions, each on when the car's authorization list names it (setAuthMap). */
    public final MutableLiveData<Boolean> bleEnabled = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> vehicleStatusEnabled = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> chargeEnabled = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> airEnabled = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> qrcodeEnabled = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> chargerConnected = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> keepWarmOn = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> chargingSwitchOn = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> maxChargeOn = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> onAirOn = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> offAirOn = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> airTempOn = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> defrostOn = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> autoDisinfectOn = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> carTempOn = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> airConTaskOn = new MutableLiveData<>(false);
    // push-message switches the car offers (message settings rows)
    public final MutableLiveData<Boolean> receiveMessOn = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> chargeStartOn = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> chargeEndOn = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> chargeCompleteOn = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> vehicleIgnitionOn = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> vehicleStallOn = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> airConTaskSetUpOn = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> flowSetUpOn = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> softUpgradeOn = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> electricFenceOn = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> electricSetUpOn = new MutableLiveData<>(false);
    /** Which BLE and remote commands the car takes, by command type. */
    public final MutableLiveData<Map<Integer, Boolean>> bleStateMap = new MutableLiveData<>(new HashMap<>());
    private final MutableLiveData<Map<Integer, Boolean>> remoteList = new MutableLiveData<>(new HashMap<>());
    /** The car's pictures and the service notice, when the server gives them. */
    public final MutableLiveData<String> controlImg = new MutableLiveData<>();
    public final MutableLiveData<String> festivalImg = new MutableLiveData<>();
    public final MutableLiveData<String> chargeImg = new MutableLiveData<>();
    /** The car's picture on the control pages (controlImg). */
    public final MutableLiveData<String> vehicleImage = controlImg;
    public final MutableLiveData<String> serviceHint = new MutableLiveData<>();
    /** The auth keys of the car's auth map, comma-joined; the service screens look for theirs in it. */
    public final MutableLiveData<String> serviceAuth = new MutableLiveData<>();
    public final MutableLiveData<String> stringLiveData = new MutableLiveData<>();
    /** The car's parking functions, comma separated (lineSummon, remoteIn, remoteOut). */
    public final MutableLiveData<String> functions = new MutableLiveData<>();
    /** The car's offline-Bluetooth flag (the garage's and login's bleFlag, setBleFlag): shares go through the server. */
    private final MutableLiveData<Boolean> offline = new MutableLiveData<>();

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /** The car's BLE MAC, as AppDataManager stores it here; the key screens observe it. */
    public String getVehicleName() {
        return vehicleNameValue;
    }

    public void setVehicleName(String vehicleName) {
        vehicleNameValue = vehicleName;
        set(this.vehicleName, vehicleName);
    }

    /** ble: the car's offline-Bluetooth flag (setBleFlag), also observed as the offline and network-share flag. */
    public void setCommandResult(boolean ble, boolean post) {
        this.commandResult = ble;
        set(offline, ble);
    }

    public Boolean getCommandResult() {
        return commandResult;
    }

    public void setOwnerAccess(boolean ownerAccess) {
        this.ownerAccess = ownerAccess;
    }

    public Boolean getOwnerAccess() {
        return ownerAccess;
    }

    public String getCurVin() {
        return curVinValue;
    }

    public void setCurVin(String vin) {
        curVinValue = vin;
        set(curVin, vin);
    }

    public void putLicense(String vin, String license) {
        licenses.put(vin, license);
        Map<String, String> plate = new HashMap<>();
        plate.put("vin", vin);
        plate.put("license", license);
        set(netWorkUser, plate);
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setNoVehicle(boolean noVehicle) {
        this.noVehicle = noVehicle;
    }

    /**
     * The car's authorization list, by authKey. A function flag is on when the list holds an entry
     * under the flag's name; the "bleControl" and "remoteControl" entries give, under each command
     * type, whether the car takes that command.
     */
    public void setAuthMap(Map<String, HashMap<String, Object>> authMap) {
        this.authMap = authMap;
        MutableLiveData<?>[] flags = {bleEnabled, vehicleStatusEnabled, chargeEnabled, airEnabled, qrcodeEnabled,
                chargerConnected, keepWarmOn, chargingSwitchOn, maxChargeOn, onAirOn, offAirOn, airTempOn, defrostOn,
                autoDisinfectOn, carTempOn, airConTaskOn, receiveMessOn, chargeStartOn, chargeEndOn, chargeCompleteOn,
                vehicleIgnitionOn, vehicleStallOn, airConTaskSetUpOn, flowSetUpOn, softUpgradeOn, electricFenceOn, electricSetUpOn};
        String[] names = {"bleEnabled", "vehicleStatusEnabled", "chargeEnabled", "airEnabled", "qrcodeEnabled",
                "chargerConnected", "keepWarmOn", "chargingSwitchOn", "maxChargeOn", "onAirOn", "offAirOn", "airTempOn",
                "defrostOn", "autoDisinfectOn", "carTempOn", "airConTaskOn", "receiveMessOn", "chargeStartOn", "chargeEndOn",
                "chargeCompleteOn", "vehicleIgnitionOn", "vehicleStallOn", "airConTaskSetUpOn", "flowSetUpOn", "softUpgradeOn",
                "electricFenceOn", "electricSetUpOn"};
        for (int i = 0; i < flags.length; i++) {
            set((MutableLiveData<Boolean>) flags[i], authMap.containsKey(names[i]));
        }
        set(serviceAuth, android.text.TextUtils.join(",", authMap.keySet()));
        set(bleStateMap, commands(authMap.get("bleControl")));
        set(remoteList, commands(authMap.get("remoteControl")));
    }

    private static Map<Integer, Boolean> commands(Map<String, Object> entry) {
        Map<Integer, Boolean> out = new HashMap<>();
        if (entry != null) {
            for (Map.Entry<String, Object> e : entry.entrySet()) {
                if (e.getKey() != null && e.getKey().matches("\\d+")) {
                    out.put(Integer.parseInt(e.getKey()), Boolean.parseBoolean(String.valueOf(e.getValue())));
                }
            }
        }
        return out;
    }

    public MutableLiveData<Map<Integer, Boolean>> getRemoteListLiveData() {
        return remoteList;
    }

    /** Forgets the current vehicle's cached values. */
    public void clearVehicleInfo() {
        vin = null;
        setVehicleName(null);
        commandResult = null;
        vehicleModel = null;
        licenses.clear();
        set(authText, null);
        set(bindCode, null);
        set(ready, false); // the BLE panel stores it in a non-null flag: signed out, no owner link
        set(serviceConfig, null);
    }

    /** Forgets everything cached for the signed-out user. */
    public void resetVehicleState() {
        clearVehicleInfo();
        setAuthMap(new HashMap<>());
        ownerAccess = null;
        setCurVin(null);
    }

    /** setValue on the main thread, postValue from any other. */
    private static <T> void set(MutableLiveData<T> live, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            live.setValue(value);
        } else {
            live.postValue(value);
        }
    }

    public MutableLiveData<String> getAuthText() {
        return authText;
    }

    public MutableLiveData<String> getBindCode() {
        return bindCode;
    }

    public MutableLiveData<Boolean> getReady() {
        return ready;
    }

    public MutableLiveData<String> getServiceConfig() {
        return serviceConfig;
    }

    public MutableLiveData<String> getThemeLiveData() {
        return themeLiveData;
    }

    public MutableLiveData<String> getDetailImg() {
        return detailImg;
    }

    public MutableLiveData<Boolean> getTailgateOpen() {
        return tailgateOpen;
    }

    public MutableLiveData<Boolean> getDoorOpen() {
        return doorOpen;
    }

    public MutableLiveData<Boolean> getWinOpen() {
        return winOpen;
    }

    public MutableLiveData<Boolean> getTirePressureWarn() {
        return tirePressureWarn;
    }

    public MutableLiveData<Boolean> getTireTempWarn() {
        return tireTempWarn;
    }

    public MutableLiveData<Boolean> getIndirect() {
        return indirect;
    }

    public MutableLiveData<String> observeServicePermissions() {
        return serviceAuth;
    }

    public MutableLiveData<Boolean> getUseNetworkShare() {
        return offline;
    }

    public MutableLiveData<Boolean> getOfflineLiveData() {
        return offline;
    }

    public MutableLiveData<String> vehicleImageUrl() {
        return controlImg;
    }

    /** The car's picture on the charging and check pages (chargeImg). */
    public MutableLiveData<String> getCarImageUrl() {
        return chargeImg;
    }
}
