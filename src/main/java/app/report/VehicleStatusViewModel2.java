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
    private String vehicleName;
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

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    /** ble: the car is controlled over Bluetooth (post is the preference store's concern). */
    public void setCommandResult(boolean ble, boolean post) {
        this.commandResult = ble;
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
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setNoVehicle(boolean noVehicle) {
        this.noVehicle = noVehicle;
    }

    public void setAuthMap(Map<String, HashMap<String, Object>> authMap) {
        this.authMap = authMap;
    }

    /** Forgets the current vehicle's cached values. */
    public void clearVehicleInfo() {
        vin = null;
        vehicleName = null;
        commandResult = null;
        vehicleModel = null;
        licenses.clear();
        set(authText, null);
        set(bindCode, null);
        set(ready, null);
        set(serviceConfig, null);
    }

    /** Forgets everything cached for the signed-out user. */
    public void resetVehicleState() {
        clearVehicleInfo();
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
}
