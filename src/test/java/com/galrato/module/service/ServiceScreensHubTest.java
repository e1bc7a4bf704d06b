package com.galrato.module.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.databinding.DataBindingUtil;

import backend.BackendServer;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.login.UserBean;
import com.blankj.utilcode.util.Utils;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.module.service.databinding.FragmentNewVersionBinding;
import com.galrato.module.service.databinding.FragmentVehicleOtaBinding;
import com.galrato.module.service.ui.ServiceFragment;
import com.galrato.module.service.ui.ota.MyVehicleOtaActivity;
import com.galrato.module.service.ui.ota.NewVersionFragment;
import com.galrato.module.service.ui.ota.VehicleOtaFragment;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Service jobs through their own screens (home, OTA), signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WorkerSleepShadow.class)
public class ServiceScreensHubTest {
    private BackendServer server;
    private DataManager data;

    @Before
    public void signIn() {
        Application app = ApplicationProvider.getApplicationContext();
        Utils.init(app);
        server = BackendServer.fresh();
        vehicle.VehicleServer.start(); // the garage's cars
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
        data.setVin(server.store.getAsJsonArray("vehicles").get(0).getAsJsonObject().get("vin").getAsString());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer reached the screen", done.getAsBoolean());
    }

    private static Fragment shown(FragmentActivity host) {
        Fragment nav = host.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return nav.getChildFragmentManager().getFragments().get(0);
    }

    /** Job 1: the service home, from its route, pages through the server's banner ads (its carousel turns the page) and asks the questionnaire count. */
    @Test
    public void serviceHomeShowsTheBannerAds() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        ServiceFragment home = (ServiceFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/service/service_fragment").navigation();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        await(() -> home.getBinding().vpAd.getAdapter() != null);
        assertEquals(server.store.getAsJsonArray("ads").size(), home.getBinding().vpAd.getAdapter().getCount());
        await(() -> home.getBinding().vpAd.getCurrentItem() == 1);
        assertEquals(1, (int) home.getMViewModel().questionnaireNum.getValue()); // the badge's count, asked on resume
        host.pause().stop().destroy();
    }

    /** Job 6: the OTA screen shows the car's new version; its page starts the install, which the server records. */
    @Test
    public void otaShowsTheNewVersionAndStartsItsInstall() throws Exception {
        MyVehicleOtaActivity screen = Robolectric.buildActivity(MyVehicleOtaActivity.class).setup().get();
        FragmentVehicleOtaBinding ota = ((VehicleOtaFragment) shown(screen)).getBinding();
        await(() -> "V2.4.0".equals(ota.tvNewVersionValue.getText().toString()));
        assertEquals("V2.3.2", ota.tvCurVersionValue.getText().toString());
        assertEquals(View.VISIBLE, ota.clNew.getVisibility());
        assertEquals(View.VISIBLE, ota.tvVersionHint.getVisibility()); // the check's loading footer is gone with the answer

        ota.clNew.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentNewVersionBinding page = ((NewVersionFragment) shown(screen)).getBinding();
        assertEquals("V2.4.0", page.versionNameText.getText().toString());
        page.versionActionButton.performClick();
        JsonObject task = server.store.getAsJsonArray("otaTasks").get(0).getAsJsonObject();
        await(() -> task.has("status") && task.get("status").getAsInt() == 2);
        await(() -> page.versionActionButton.getVisibility() != View.VISIBLE);
    }

    private static View row(androidx.recyclerview.widget.RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** Picks the first row of the open vehicle sheet and confirms it. */
    private static void pickFirstCar(FragmentActivity screen, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = screen.getSupportFragmentManager().findFragmentByTag(tag).requireView();
        row(sheet.findViewById(com.galrato.basemodule.R.id.rv_item_list), 0).findViewById(com.galrato.basemodule.R.id.cb_item).performClick();
        sheet.findViewById(com.galrato.basemodule.R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job 10: the charging manager, for a car picked in its sheet and the last ten days, lists the car's priced charging record. */
    @Test
    public void chargingManagerListsTheChosenCarsRecords() throws Exception {
        com.galrato.module.service.ui.carmanager.chargingmanager.ChargingManagerActivity screen =
                Robolectric.buildActivity(com.galrato.module.service.ui.carmanager.chargingmanager.ChargingManagerActivity.class).setup().get();
        await(() -> screen.getVehicleSelectDialog() != null);
        screen.getBinding().tvVehicleValue.performClick();
        pickFirstCar(screen, "VehicleSelectDialog");
        screen.getBinding().tvTimeValue.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tenDay).performClick();
        await(() -> screen.getBinding().rvRecentRecords.getAdapter().getItemCount() == 1);
        assertEquals("1", screen.getTotalText().get());
    }

    /** Job 12: the trip summary, for a car picked in its sheet, lists its trips with their count; a trip opens its map page. */
    @Test
    public void tripSummaryListsTheChosenCarsTripsAndOpensOne() throws Exception {
        com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity screen =
                Robolectric.buildActivity(com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity.class).setup().get();
        await(() -> screen.getGarageDialog() != null);
        screen.getBinding().tvVehicleValue.performClick();
        pickFirstCar(screen, "VehicleSelectDialog");
        androidx.recyclerview.widget.RecyclerView list = screen.getBinding().recyclerView;
        await(() -> list.getAdapter().getItemCount() > 0 && row(list, 0) != null);
        assertEquals(String.valueOf(server.store.getAsJsonArray("tracks").size()), screen.getMViewModel().getTotal().getValue());
        DataBindingUtil.<com.galrato.module.service.databinding.ItemTrackListNotEditBinding>getBinding(row(list, 0)).clContent.performClick();
        assertEquals(com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarDetailActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 9: the sentry screen's messages page lists the car's events from the server. */
    @Test
    public void sentryMessagesPageListsTheCarsEvents() throws Exception {
        new vehicle.ServiceHost<>(com.galrato.library.netty.NettyService.class, "com.galrato.library.netty.service"); // the vehicle link's service
        com.galrato.module.service.ui.rpa.APAControlActivity screen = Robolectric.buildActivity(com.galrato.module.service.ui.rpa.APAControlActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((com.galrato.module.service.ui.rpa.ApaControlFragment) shown(screen)).getViewDataBinding().authorizeSecondTitleView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView list = ((com.galrato.module.service.ui.rpa.ApaMessagesFragment) shown(screen)).getViewDataBinding().recyclerView;
        await(() -> list.getAdapter().getItemCount() == server.store.getAsJsonArray("sentry").size() && row(list, 0) != null);
    }
}
