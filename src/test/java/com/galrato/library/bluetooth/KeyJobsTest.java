package com.galrato.library.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.preference.PreferenceStore;
import com.galrato.basemodule.di.component.ApplicationComponent;
import com.quariria.key.business.bean.QuaririaSecureKey;
import com.quariria.key.callback.QuaririaKeysCallback;
import com.quariria.key.exception.QuaririaException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bridge's states and messages for each of the digital key's jobs (the application component's bridge, signed in,
 * against the stand-ins); the jobs from the app's screens are in KeyScreensTest, CarScreensTest and MineJobsTest.
 * SDK init stops in CipherHelper's constructor (a hidden-name site), so every job behind it ends with the SDK's
 * own "not initialised" (1010); see README, "Digital key".
 */
@RunWith(RobolectricTestRunner.class)
public class KeyJobsTest {
    static final String VIN = "LGAEZ0000TEST0001";
    final List<String> events = new CopyOnWriteArrayList<>();
    static NullPointerException initStop; // the SDK keeps its "initialising" flag for the process
    KeyManager2 keys;

    @Before
    public void signIn() {
        BackendServer.fresh();
        BaseApplication.getInstance().initSdks(); // as the consent screen does
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace()); // the app's crash handler ends the JVM
        ApplicationComponent app = BaseApplication.getInstance().getAppComponent();
        PreferenceStore user = app.getPreferenceStore();
        user.setUserId(1001);
        user.setLoggedIn(true);
        user.setMode(1);
        user.setAccount("13800000001");
        app.getDataManager().setVin(VIN);
        BluetoothConnectManager ble = app.getBluetoothComponent();
        keys = ble.getKeyManager();
        ble.addConnectListener(new ConnectListener() {
            public void onStateChanged(int s, String... a) { events.add("state " + s); }
            public void onDataReceived(byte[] d) { events.add("status"); }
            public void onDisconnected() { events.add("disconnected"); }
            public void onWarnings(List<Integer> w) { events.add("warnings"); }
        });
        ble.addControlListener(new ControlListener() {
            public void onControlStarted(int t) { events.add("start " + t); }
            public void onControlFinished(int t) { events.add("done " + t); }
            public void onControlFailed(int t) { events.add("failed " + t); }
        });
        try {
            keys.watchState(result("init")); // the app starts the key first
        } catch (NullPointerException stop) {
            initStop = stop;
        }
    }

    ResultCallback result(String job) {
        return new ResultCallback() {
            public void onSuccess() { events.add(job + " ok"); }
            public void onFailure(String m) { events.add(job + " " + m); }
        };
    }

    QuaririaKeysCallback list(String job) {
        return new QuaririaKeysCallback() {
            public void onSuccess(List<QuaririaSecureKey> k, boolean more) { events.add(job + " " + k); }
            public void onError(QuaririaException e) { events.add(job + " " + e.getErrorMsg()); }
        };
    }

    void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Job 1: init with the signed-in user shows "initialising", then stops in CipherHelper saving the account; the BLE state asked then is "not initialised". */
    @Test
    public void initStopsInCipherHelper() {
        if (initStop != null) { // the first start in a process; a start from the screens before (KeyScreensTest) leaves it initialising
            assertEquals("com.quariria.key.crypto.CipherHelper.<init>", initStop.getStackTrace()[1].getClassName() + "."
                    + initStop.getStackTrace()[1].getMethodName());
        }
        keys.fetchState(result("state"));
        assertEquals(List.of("state 2", "state 1", "state 未初始化"), events);
    }

    /** Job 2: activating the current car's key is refused by the activator's own init check. */
    @Test
    public void activationNeedsInit() throws Exception {
        events.clear();
        keys.observeErrors(result("activate"));
        settle();
        assertEquals(List.of("state 102", "state 100", "activate 1010 activate enableSecureKey The SDK is not initialised"), events);
    }

    /**
     * Job 3: the connect is refused (1010) before the SDK keeps the vehicle, so the refusal names no vin and the
     * bridge drops it: the app stays at "connecting". Switching car starts init again (still running); disconnect.
     */
    @Test
    public void connectSwitchAndDisconnect() throws Exception {
        events.clear();
        keys.connect(VIN, result("connect"));
        settle();
        keys.setCurrentVin(VIN);
        settle();
        keys.disconnect();
        assertEquals(List.of("state 201", "state 2", "state 1"), events);
    }

    /** Job 4: a command is started, refused before sending, and shown as failed (not finished). */
    @Test
    public void commandFailsBeforeSending() throws Exception {
        events.clear();
        keys.sendControl(0);
        settle();
        assertEquals(List.of("start 0", "failed 0"), events);
        assertEquals(-1, keys.initialState());
    }

    /** Job 6: my keys, keys I shared, keys shared to me. */
    @Test
    public void keyListsNeedInit() throws Exception {
        events.clear();
        keys.queryAllKeys(list("mine"));
        keys.querySharedKeys(list("shared"));
        keys.getKeys(VIN, list("toMe"));
        settle();
        assertEquals(List.of("mine The SDK is not initialised", "shared The SDK is not initialised",
                "toMe 1010 queryHistorySharedKey getSharedSecureKeys The SDK is not initialised"), events);
    }

    /** Job 7: share, revoke, download. */
    @Test
    public void shareRevokeDownloadNeedInit() throws Exception {
        events.clear();
        keys.shareKey(VIN, "13800000002", 1L, 2L, "", result("share"));
        keys.revokeKey("k1", VIN, result("revoke"));
        keys.requestKey(VIN, result("download"));
        settle();
        assertEquals(3, events.size());
        for (String event : events) {
            assertTrue(event, event.contains("1010") && event.endsWith("The SDK is not initialised"));
        }
    }

    /** Job 8: disabling stops in CipherHelper; the local delete works; the pre-share check finds no enabled key. */
    @Test
    public void disableDeleteAndPreShareCheck() throws Exception {
        events.clear();
        NullPointerException e = assertThrows(NullPointerException.class, () -> keys.disableKey(VIN, result("disable")));
        assertEquals("<init>", e.getStackTrace()[1].getMethodName());
        keys.stopEngine(VIN, result("delete"));
        keys.checkVehicleKey(VIN, result("check"));
        settle();
        assertEquals(List.of("delete ok", "check "), events);
    }

    /** Job 9: auto-unlock and BLE-key switches. */
    @Test
    public void profilesNeedInit() throws Exception {
        events.clear();
        keys.configureKey(VIN, true, true, result("set"));
        keys.checkStatus(VIN, new StatusCallback() {
            public void onStatusChanged(boolean a, boolean b) { events.add("get " + a + b); }
            public void onError(String m) { events.add("get " + m); }
        });
        settle();
        assertEquals(List.of("set 1010 setAutoUnlockAndRemind setProfile The SDK is not initialised",
                "get 1010 getAutoUnlockAndRemind queryProfiles The SDK is not initialised"), events);
    }

    /** Job 10: with no calibration data kept, the SDK asks the app to calibrate (shown as a disconnect) and succeeds. */
    @Test
    public void calibrationWithoutDataAsksTheApp() throws Exception {
        events.clear();
        keys.calibrate(VIN, 1, result("calibrate"));
        settle();
        assertEquals(List.of("calibrate ok", "disconnected"), events);
    }
}
