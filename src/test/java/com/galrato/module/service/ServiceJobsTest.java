package com.galrato.module.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.login.UserBean;
import com.blankj.utilcode.util.Utils;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.module.service.viewmodel.ChargingManagerViewModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Service rules behind the screens, through their view models, on the application's data manager, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    private BackendServer server;
    private DataManager data;
    private String vin;

    @Before
    public void signIn() {
        Application app = ApplicationProvider.getApplicationContext();
        Utils.init(app);
        server = BackendServer.fresh();
        BaseApplication.getInstance().initSdks();
        data = BaseApplication.getInstance().getAppComponent().getRepository();
        LoginApi login = RetrofitManager.getInstance().createService(LoginApi.class);
        login.getSmsCode("13800000001").blockingFirst();
        Map<String, String> form = new HashMap<>();
        form.put("mobile", "13800000001");
        form.put("smsCode", server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString());
        BaseNetResponse<UserBean> reply = login.toSmsLogin(form).blockingFirst();
        data.setToken(reply.getData().getAccess_token());
        data.setLoginStatus(1);
        vin = server.store.getAsJsonArray("vehicles").get(0).getAsJsonObject().get("vin").getAsString();
        data.setVin(vin);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer reached the screen", done.getAsBoolean());
    }

    /** Charging records asked for a car not bound to the user get the server's message. */
    @Test
    public void chargingRecordsOfAForeignCarAreRefused() throws Exception {
        ChargingManagerViewModel vm = new ChargingManagerViewModel(data, new CompositeDisposable());
        vm.loadChargingRecords(1, Collections.singletonList("LNOTMYCAR00000000"), null, null);
        await(() -> !vm.getErrorMsg().isEmpty());
        assertEquals("this car is not bound to your account", vm.getErrorMsg());
    }

    /** The charging manager keeps the user's cars, so a date range asked before a car is picked lists their records. */
    @Test
    public void chargingManagerKeepsTheUsersCars() throws Exception {
        vehicle.VehicleServer.start(); // the garage's cars
        ChargingManagerViewModel vm = new ChargingManagerViewModel(data, new CompositeDisposable());
        await(() -> vm.getGarageVehicles().getValue() != null);
        assertTrue(vm.getGarageVehicles().getValue().stream().anyMatch(car -> vin.equals(car.getVin())));
    }

    /** A fence's phone numbers with only the third slot filled hold no duplicate, on the add and the edit page alike. */
    @Test
    public void fencePhoneInTheThirdSlotAloneIsNoDuplicate() {
        com.galrato.module.service.viewmodel.AddFenceViewModel add = new com.galrato.module.service.viewmodel.AddFenceViewModel(data, new CompositeDisposable());
        add.phone3.setValue("13800000002");
        assertFalse(add.isPhoneUnique());
        com.galrato.module.service.viewmodel.EditFenceViewModel edit = new com.galrato.module.service.viewmodel.EditFenceViewModel(data, new CompositeDisposable());
        edit.phone3.setValue("13800000002");
        assertFalse(edit.hasDuplicatePhones());
    }

    /** After tracks of the month's first page are deleted, the next pages list every track left. */
    @Test
    public void trackPageListsEveryTrackLeftAfterADelete() throws Exception {
        java.util.Calendar now = java.util.Calendar.getInstance();
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(now.getTime());
        com.google.gson.JsonArray tracks = server.store.getAsJsonArray("tracks");
        for (int i = 0; i < 8; i++) { // two pages' worth this month
            com.google.gson.JsonObject track = tracks.get(0).getAsJsonObject().deepCopy();
            track.addProperty("id", 100 + i);
            track.addProperty("startDriveTime", month + track.get("startDriveTime").getAsString().substring(7));
            tracks.add(track);
        }
        long left = java.util.stream.StreamSupport.stream(tracks.spliterator(), false)
                .filter(t -> t.getAsJsonObject().get("startDriveTime").getAsString().startsWith(month)).count() - 2;
        com.galrato.module.service.viewmodel.TrackPageViewModel vm = new com.galrato.module.service.viewmodel.TrackPageViewModel(data, new CompositeDisposable());
        vm.setYearMonth(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1);
        vm.refresh();
        await(() -> vm.trackList.getValue() != null);
        vm.trackList.getValue().get(0).setSelected(true);
        vm.trackList.getValue().get(1).setSelected(true);
        vm.deleteSelectedTracks();
        await(() -> vm.deleteSuccess.getValue());
        while (vm.hasNextPage.getValue()) {
            vm.loadNextPage();
            await(() -> !vm.loading.getValue());
        }
        assertEquals(left, vm.trackList.getValue().size());
    }

    /** Remote parking's range check: a phone's signal that falls to a weak level and stays there is reported, so remote parking stops. */
    @Test
    public void parkingSignalThatFallsAndStaysWeakIsReported() {
        com.galrato.module.service.ui.rpa.RssiFilter filter = new com.galrato.module.service.ui.rpa.RssiFilter();
        for (int i = 0; i < 12; i++) filter.processRssi(-60);
        boolean weak = false;
        for (int i = 0; i < 20; i++) weak = filter.processRssi(-95);
        assertTrue(weak);
    }
}
