package com.galrato.module.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.login.UserBean;
import com.blankj.utilcode.util.Utils;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.data.network.model.GarageBean;
import com.galrato.module.service.viewmodel.ApaViewModel;
import com.galrato.module.service.viewmodel.DriverGroupViewModel;
import com.galrato.module.service.viewmodel.ItinerarySummarViewModel;
import com.google.gson.Gson;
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

/** Service jobs through their view models, on the application's data manager, against the backend stand-in. */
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

    private static boolean has(LiveData<?> d) {
        return d.getValue() != null;
    }

    /** Job 10: the charging manager lists the car's priced charging records; a car not bound to the user gets the server's message. */
    @Test
    public void chargingManagerListsPricedRecords() throws Exception {
        ChargingManagerViewModel vm = new ChargingManagerViewModel(data, new CompositeDisposable());
        vm.loadChargingRecords(1, Collections.singletonList(vin), null, null);
        await(() -> has(vm.getChargingRecords()));
        assertEquals(1, vm.getChargingRecords().getValue().getTotal());
        vm.loadChargingRecords(1, Collections.singletonList("LNOTMYCAR00000000"), null, null);
        await(() -> !vm.getErrorMsg().isEmpty());
        assertEquals("this car is not bound to your account", vm.getErrorMsg());
    }

    /** Job 11: a driver is added to the list; a mobile number of the wrong length gets the server's message. */
    @Test
    public void driverIsAddedAndAShortNumberRefused() throws Exception {
        DriverGroupViewModel vm = new DriverGroupViewModel(data, new CompositeDisposable());
        vm.loadDrivers();
        await(() -> has(vm.getDrivers()));
        int before = vm.getDrivers().getValue().size();
        vm.addDriver("Li Lei", "13900000002");
        await(() -> vm.getDrivers().getValue().size() == before + 1);
        vm.addDriver("Han Mei", "139");
        await(() -> !vm.getErrorMsg().isEmpty());
        assertEquals("enter the driver's name and an 11-digit mobile number", vm.getErrorMsg());
    }

    /** Job 12: the trip summary lists the chosen car's trips with their count. */
    @Test
    public void tripSummaryListsTheChosenCarsTrips() throws Exception {
        ItinerarySummarViewModel vm = new ItinerarySummarViewModel(data, new CompositeDisposable());
        GarageBean car = new GarageBean();
        car.setVin(vin);
        vm.getSelectedGarages().setValue(Collections.singletonList(car));
        vm.reloadTracks();
        await(() -> has(vm.getTracks()));
        assertEquals(String.valueOf(server.store.getAsJsonArray("tracks").size()), vm.getTotal().getValue());
        assertFalse(vm.getTracks().getValue().isEmpty());
    }

    /** Job 9: the sentry messages list the car's events from the server, with no further page. */
    @Test
    public void sentryMessagesListTheCarsEvents() throws Exception {
        ApaViewModel vm = new ApaViewModel(data, new CompositeDisposable(),
                BaseApplication.getInstance().getAppComponent().getNettyClient(), new Gson());
        vm.refreshSentryModes();
        await(() -> has(vm.getSentryModeList()));
        assertEquals(server.store.getAsJsonArray("sentry").size(), vm.getSentryModeList().getValue().size());
        assertFalse(vm.getHasNextPage().getValue());
    }
}
