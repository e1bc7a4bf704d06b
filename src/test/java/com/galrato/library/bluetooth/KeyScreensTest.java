package com.galrato.library.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.fragment.BleControlFragment;
import com.belsaren.tab.carlibrary.fragment.VehicleFragment;
import com.galrato.basemodule.FrameworkScreens;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.PermissionGroups;
import com.galrato.library.netty.NettyService;
import com.galrato.library.netty.NettyService2;
import com.galrato.module.login.LoginJobsTest;
import com.galrato.module.main.MainActivity;
import com.galrato.module.main.activity.SplashActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vehicle.ServiceHost;
import vehicle.VehicleServer;

/**
 * The digital key's jobs on the car tab's BLE panel, from the app's start: the owner of two cars with the key (and no
 * BLE link of their own) signs in; the panel drives the key through BluetoothConnectManager up to where the code stops
 * (README, "Digital key"). The panel's SDK start is CarScreensTest.bleKeyPanelUpToTheKeySdk; the other jobs on
 * the panel wait for a finished start (activation at "not activated", commands and car status once connected), which
 * no run reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyScreensTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private DataManager data;
    private MainActivity main;

    @Before
    public void openBlePanel() throws Exception {
        VehicleServer.start();
        BackendServer server = FrameworkScreens.start();
        JsonObject user = server.store.getAsJsonArray("users").get(0).getAsJsonObject();
        JsonArray vins = new JsonArray();
        vins.add("LGAEZ0000TEST0003");
        vins.add("LGAEZ0000TEST0002");
        user.add("vins", vins);
        user.add("vin", vins.get(0));
        for (JsonElement car : server.store.getAsJsonArray("vehicles")) {
            if (car.getAsJsonObject().get("vin").getAsString().equals("LGAEZ0000TEST0002")) {
                car.getAsJsonObject().addProperty("ownerBle", false); // its key goes through the SDK too
            }
        }
        data = BaseApplication.getInstance().getAppComponent().getDataManager();
        LoginJobsTest.signIn(data, "Passw0rd!");
        shadowOf(app).clearNextStartedActivities();
        FrameworkScreens.link = new ServiceHost<>(NettyService.class, "com.galrato.library.netty.service");
        Robolectric.buildActivity(SplashActivity.class).setup();
        main = Robolectric.buildActivity(MainActivity.class, FrameworkScreens.started(MainActivity.class)).setup().get();
        FrameworkScreens.awaitLink(() -> FrameworkScreens.find("C24680") != null && FrameworkScreens.link.started());
        shadowOf(app).grantPermissions(PermissionGroups.BLUETOOTH_LOCATION_PERMISSIONS);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true); // the phone's Bluetooth is on
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        FrameworkScreens.awaitLink(() -> home().getBinding().radioGroup.getVisibility() == View.VISIBLE);
        home().getBinding().firstRadioButton.performClick();
        FrameworkScreens.awaitLink(() -> app.getString(R.string.main_ble_not_connected).contentEquals(panel().getBinding().btnBleAction.getText()));
        data.setMode(1); // the car's key feature, which nothing in the app sets (KeyJobsTest, CarScreensTest set it so too)
    }

    @After
    public void closeLink() {
        NettyService2.getInstance().onServiceDestroy();
    }

    private VehicleFragment home() {
        for (Fragment f : main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof VehicleFragment) {
                return (VehicleFragment) f;
            }
        }
        throw new AssertionError("no car page on the car tab");
    }

    private BleControlFragment panel() {
        for (Fragment f : home().getChildFragmentManager().getFragments()) {
            if (f instanceof BleControlFragment) {
                return (BleControlFragment) f;
            }
        }
        throw new AssertionError("no BLE panel on the car tab");
    }

    /** After the panel's SDK start (stopped in CipherHelper), switching to the other car in the garage has the
     *  panel follow the new car, connect its key and ask the key's state: the SDK, not started, answers "not started"
     *  and refuses the connect (1010, unseen: the bridge's "not started" state holds), so the panel shows the new car
     *  "not connected". */
    @Test
    public void switchingCarConnectsTheOtherCarsKey() throws Exception {
        try {
            panel().getBinding().btnBleAction.performClick();
        } catch (NullPointerException stop) { // the first start in a process; later ones find the SDK still initialising
            assertEquals("com.quariria.key.crypto.CipherHelper.<init>", stop.getStackTrace()[1].getClassName() + "." + stop.getStackTrace()[1].getMethodName());
        }
        // the switcher lists the garage the car tab holds when tapped, which arrives apart from the plate
        FrameworkScreens.awaitLink(() -> home().viewModel.getGarageListBeanTemp().getValue() != null && home().viewModel.getGarageListBeanTemp().getValue().size() == 2);
        FrameworkScreens.find("C24680").performClick();
        FrameworkScreens.awaitLink(() -> FrameworkScreens.find("B67890") != null);
        ((View) FrameworkScreens.find("B67890").getParent()).performClick();
        FrameworkScreens.awaitLink(() -> "LGAEZ0000TEST0002".equals(panel().viewModel.getVin())
                && app.getString(R.string.main_ble_not_connected).contentEquals(panel().getBinding().btnBleAction.getText()));
        assertEquals(1, BaseApplication.getInstance().getAppComponent().getBluetoothComponent().getKeyManager().getState());
    }
}
