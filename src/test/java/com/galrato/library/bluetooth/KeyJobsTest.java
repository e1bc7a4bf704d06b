package com.galrato.library.bluetooth;

import static com.galrato.module.login.LoginJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
 * The bridge's states and messages for the digital key's jobs that no screen test reaches (the application component's
 * bridge, signed in, against the stand-ins); the jobs from the app's screens are in KeyScreensTest, CarScreensTest and
 * MineJobsTest (start, key page, switches, delete, pre-share check, calibration).
 * SDK init stops in CipherHelper's constructor (a hidden-name site), so every job behind it ends with the SDK's
 * own "not initialised" (1010); see README, "Digital key".
 */
@RunWith(RobolectricTestRunner.class)
public class KeyJobsTest {
    static final String VIN = "LGAEZ0000TEST0001";
    final List<String> events = new CopyOnWriteArrayList<>();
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
            // the first start in a process stops in CipherHelper's constructor (CarScreensTest.bleKeyPanelUpToTheKeySdk)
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

    /** Waits until the job's answers (count of them) have reached the listeners. */
    void settle(int count) throws InterruptedException {
        await(() -> events.size() >= count);
    }

    /** Activating the current car's key is refused by the activator's own init check. */
    @Test
    public void activationNeedsInit() throws Exception {
        events.clear();
        keys.observeErrors(result("activate"));
        settle(3);
        assertEquals(List.of("state 102", "state 100", "activate 1010 activate enableSecureKey The SDK is not initialised"), events);
    }

    /**
     * The connect is refused (1010) before the SDK keeps the vehicle, so the refusal names no vin and the
     * bridge drops it: the app stays at "connecting". Switching car starts init again (still running); disconnect.
     */
    @Test
    public void connectSwitchAndDisconnect() throws Exception {
        events.clear();
        keys.connect(VIN, result("connect"));
        settle(1);
        keys.setCurrentVin(VIN);
        settle(2);
        keys.disconnect();
        assertEquals(List.of("state 201", "state 2", "state 1"), events);
    }

    /** A command is started, refused before sending, and shown as failed (not finished). */
    @Test
    public void commandFailsBeforeSending() throws Exception {
        events.clear();
        keys.sendControl(0);
        settle(2);
        assertEquals(List.of("start 0", "failed 0"), events);
        assertEquals(-1, keys.initialState());
    }

    /** My keys, keys I shared, keys shared to me. */
    @Test
    public void keyListsNeedInit() throws Exception {
        events.clear();
        keys.queryAllKeys(list("mine"));
        keys.querySharedKeys(list("shared"));
        keys.getKeys(VIN, list("toMe"));
        settle(3);
        assertEquals(List.of("mine The SDK is not initialised", "shared The SDK is not initialised",
                "toMe 1010 queryHistorySharedKey getSharedSecureKeys The SDK is not initialised"), events);
    }

    /** Share and revoke (the download has no caller in the app). */
    @Test
    public void shareAndRevokeNeedInit() throws Exception {
        events.clear();
        keys.shareKey(VIN, "13800000002", 1L, 2L, "", result("share"));
        keys.revokeKey("k1", VIN, result("revoke"));
        settle(2);
        assertEquals(2, events.size());
        for (String event : events) {
            assertTrue(event, event.contains("1010") && event.endsWith("The SDK is not initialised"));
        }
    }
}
