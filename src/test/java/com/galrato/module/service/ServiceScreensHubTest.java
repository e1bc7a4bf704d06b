package com.galrato.module.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import com.galrato.basemodule.FrameworkScreens;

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
import com.galrato.module.service.ui.ota.OtaDownloadDialogFragment;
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

    /** The shown page of the home's ad carousel that links to a page. */
    private static com.galrato.module.service.databinding.ItemServiceAdBinding linkedAd(ServiceFragment home) {
        for (int i = 0; i < home.getBinding().vpAd.getChildCount(); i++) {
            com.galrato.module.service.databinding.ItemServiceAdBinding ad = DataBindingUtil.getBinding(home.getBinding().vpAd.getChildAt(i));
            if (!ad.getItem().getJumpUrl().isEmpty()) return ad;
        }
        return null;
    }

    /** The service home, from its route, pages through the server's banner ads (its carousel turns the page), a linked ad opens its page, and it asks the questionnaire count; with no network, a new home shows the ads kept from that answer, and a tapped ad gives the network message instead. */
    @Test
    public void serviceHomeShowsTheBannerAdsAndKeepsThemForOffline() throws Exception {
        String link = server.baseUrl() + "service/ad/1.png";
        server.store.getAsJsonArray("ads").get(0).getAsJsonObject().addProperty("linkUrl", link); // an ad published with a link
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            ServiceFragment home = (ServiceFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/service/service_fragment").navigation();
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            await(() -> home.getBinding().vpAd.getAdapter() != null);
            assertEquals(server.store.getAsJsonArray("ads").size(), home.getBinding().vpAd.getAdapter().getCount());
            await(() -> home.getBinding().vpAd.getCurrentItem() == 1);
            assertEquals(1, (int) home.getMViewModel().questionnaireNum.getValue()); // the badge's count, asked on resume
            linkedAd(home).ivAd.performClick();
            android.content.Intent page = shadowOf(host.get()).getNextStartedActivity();
            assertEquals(com.galrato.module.service.ui.advertisement.AdvertisementActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(link, page.getStringExtra("jumpUrl"));
            android.app.Activity adPage = Robolectric.buildActivity(com.galrato.module.service.ui.advertisement.AdvertisementActivity.class, page).setup().get();
            FrameworkScreens.touchBack(adPage.getWindow().getDecorView()); // the ad page's Back
            assertTrue(adPage.isFinishing());
            await(() -> data.getServiceAds().subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet().size() == home.getBinding().vpAd.getAdapter().getCount());
        } finally {
            host.pause().stop().destroy(); // its carousel thread ends with the view, also when a check fails
        }

        android.net.ConnectivityManager net = ApplicationProvider.getApplicationContext().getSystemService(android.net.ConnectivityManager.class);
        shadowOf(net).setActiveNetworkInfo(null);
        Object asked = server.last("mobilexservice/advert/selectAdvert");
        ActivityController<FragmentActivity> offline = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            ServiceFragment kept = (ServiceFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/service/service_fragment").navigation();
            offline.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, kept).commitNow();
            await(() -> kept.getMViewModel().adList.getValue() != null);
            assertEquals(server.baseUrl() + "service/ad/" + server.store.getAsJsonArray("ads").get(0).getAsJsonObject().get("advertiseId").getAsString() + ".png",
                    kept.getMViewModel().adList.getValue().get(0).getImageFromUrl());
            assertEquals(server.store.getAsJsonArray("ads").size(), kept.getBinding().vpAd.getAdapter().getCount());
            org.junit.Assert.assertSame(asked, server.last("mobilexservice/advert/selectAdvert")); // not asked again
            linkedAd(kept).ivAd.performClick();
            assertEquals(null, shadowOf(offline.get()).getNextStartedActivity());
            assertEquals("Network error, please try again", kept.getMViewModel().getErrorMsg()); // shown by a BaseActivity host; nothing in the app hosts this home
        } finally {
            offline.pause().stop().destroy();
        }
    }

    /** The OTA screen shows the car's new version; its page starts the install, which the server records. */
    @Test
    public void otaShowsTheNewVersionAndStartsItsInstall() throws Exception {
        MyVehicleOtaActivity screen = Robolectric.buildActivity(MyVehicleOtaActivity.class).setup().get();
        FragmentVehicleOtaBinding ota = ((VehicleOtaFragment) shown(screen)).getBinding();
        await(() -> "V2.4.0".equals(ota.tvNewVersionValue.getText().toString()));
        assertEquals("V2.3.2", ota.tvCurVersionValue.getText().toString());
        assertEquals(View.VISIBLE, ota.clNew.getVisibility());
        assertEquals(View.VISIBLE, ota.tvVersionHint.getVisibility()); // the check's loading footer is gone with the answer

        assertTrue(ota.clCur.getHeight() > 0); // the current version's row holds its value
        coversItsWord(ota.ivOtaSet);
        FrameworkScreens.touch(ota.tvNewVersionValue); // a finger on the new version
        FragmentNewVersionBinding page = ((NewVersionFragment) shown(screen)).getBinding();
        assertEquals("V2.4.0", page.versionNameText.getText().toString());
        page.versionActionButton.performClick();
        JsonObject task = server.store.getAsJsonArray("otaTasks").get(0).getAsJsonObject();
        await(() -> task.has("status") && task.get("status").getAsInt() == 2);
        await(() -> page.versionActionButton.getVisibility() != View.VISIBLE);

        View window = screen.getWindow().getDecorView();
        FrameworkScreens.touchBack(window); // the new version's "Back" returns to the OTA page
        FrameworkScreens.touch(((VehicleOtaFragment) shown(screen)).getBinding().clCur); // the current version's row
        assertEquals("Back Current version VIN " + data.getVin() + " Version V2.3.2 What is new", String.join(" ", start.StartApp.Host.texts(window))); // the page's title, and each value beside its word
        assertTrue(((com.galrato.module.service.ui.ota.CurVersionFragment) shown(screen)).getBinding().ivVehicle.getDrawable() != null); // the car's picture
        FrameworkScreens.touchBack(window);
        FrameworkScreens.touch(FrameworkScreens.find(window, "Update settings")); // the settings' word
        assertEquals("Back Update settings Update automatically For new versions of the car's software Install at night Updates install at night only",
                String.join(" ", start.StartApp.Host.texts(window))); // each switch beside its word and hint
        FrameworkScreens.touchBack(window);
        FrameworkScreens.touchBack(window); // the OTA page's "Back" leaves the screen
        assertTrue(screen.isFinishing());
    }

    /** The OTA screen turned while its new-version page's download dialog shows: the dialog comes back and its confirm still starts the install, which the server records. */
    @Test
    public void otaDownloadDialogKeptWhenTheScreenTurns() throws Exception {
        ActivityController<MyVehicleOtaActivity> open = Robolectric.buildActivity(MyVehicleOtaActivity.class).setup();
        FragmentVehicleOtaBinding ota = ((VehicleOtaFragment) shown(open.get())).getBinding();
        await(() -> "V2.4.0".equals(ota.tvNewVersionValue.getText().toString()));
        ota.clNew.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NewVersionFragment page = (NewVersionFragment) shown(open.get());
        new OtaDownloadDialogFragment(page.viewModel).show(page.getChildFragmentManager(), OtaDownloadDialogFragment.TAG); // as the page's showDownloadDialog does
        shadowOf(Looper.getMainLooper()).idle();
        Fragment again = shown(open.recreate().get());
        shadowOf(Looper.getMainLooper()).idle();
        again.getChildFragmentManager().findFragmentByTag(OtaDownloadDialogFragment.TAG).requireView().findViewById(R.id.btn_confirm).performClick();
        JsonObject task = server.store.getAsJsonArray("otaTasks").get(0).getAsJsonObject();
        await(() -> task.has("status") && task.get("status").getAsInt() == 2);
    }

    /** Booking (old flow): the new-version page's booking picker refuses a time outside the car's update window with its own hint; a time inside it is booked on the server and shown on the page. */
    @Test
    public void otaBookingRefusesATimeOutsideTheWindowAndKeepsOneInside() throws Exception {
        MyVehicleOtaActivity screen = Robolectric.buildActivity(MyVehicleOtaActivity.class).setup().get();
        FragmentVehicleOtaBinding ota = ((VehicleOtaFragment) shown(screen)).getBinding();
        await(() -> "V2.4.0".equals(ota.tvNewVersionValue.getText().toString()));
        ota.clNew.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentNewVersionBinding page = ((NewVersionFragment) shown(screen)).getBinding();
        page.subscribeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.Calendar at = java.util.Calendar.getInstance();
        turn(picker.findViewById(R.id.year_picker), String.valueOf(at.get(java.util.Calendar.YEAR) + 1)); // a year on: past the window's end
        picker.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.TextView hint = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.galrato.basemodule.R.id.tv_alert_msg);
        assertTrue(hint.getText().toString(), hint.getText().toString().startsWith("The update is scheduled from "));
        assertTrue(picker.isShowing());
        assertEquals(null, server.last("third/ota/appSubscribeUpgrade"));
        android.app.Dialog alert = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        alert.findViewById(com.galrato.basemodule.R.id.tv_confirm).performClick(); // the hint's only button closes it
        assertFalse(alert.isShowing());
        assertTrue(picker.isShowing());

        at.add(java.util.Calendar.DATE, 1); // tomorrow, this time
        turnToDay(picker, at);
        picker.findViewById(R.id.btn_confirm).performClick();
        JsonObject task = server.store.getAsJsonArray("otaTasks").get(0).getAsJsonObject();
        await(() -> task.has("subscribeUpgradeTime"));
        String booked = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(task.get("subscribeUpgradeTime").getAsLong() * 1000));
        assertTrue(booked, booked.startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(at.getTime())));
        await(() -> page.hintText.getText().toString().replaceAll("-0", "-").equals(booked.replaceAll("-0", "-")));
    }

    /** Booking: the picker offers the hour 00, and tomorrow at 00 is booked on the server. */
    @Test
    public void otaBookingKeepsTheHourZero() throws Exception {
        MyVehicleOtaActivity screen = Robolectric.buildActivity(MyVehicleOtaActivity.class).setup().get();
        FragmentVehicleOtaBinding ota = ((VehicleOtaFragment) shown(screen)).getBinding();
        await(() -> "V2.4.0".equals(ota.tvNewVersionValue.getText().toString()));
        ota.clNew.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((NewVersionFragment) shown(screen)).getBinding().subscribeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.add(java.util.Calendar.DATE, 1); // tomorrow
        turnToDay(picker, at);
        turn(picker.findViewById(R.id.hour_picker), "00");
        picker.findViewById(R.id.btn_confirm).performClick();
        JsonObject task = server.store.getAsJsonArray("otaTasks").get(0).getAsJsonObject();
        await(() -> task.has("subscribeUpgradeTime"));
        String booked = new java.text.SimpleDateFormat("yyyy-MM-dd HH").format(new java.util.Date(task.get("subscribeUpgradeTime").getAsLong() * 1000));
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(at.getTime()) + " 00", booked);
    }

    /** Booking (300N flow): the 300N page shows the task's version; its booking picker opens on the task found and a time inside the task's window is booked on the server and shown on the page. */
    @Test
    public void ota300NBookingKeepsATimeInsideTheTasksWindow() throws Exception {
        ActivityController<com.galrato.module.service.ui.ota.MyVehicleOtaActivity300N> open = Robolectric.buildActivity(com.galrato.module.service.ui.ota.MyVehicleOtaActivity300N.class).setup();
        try {
            com.galrato.module.service.databinding.FragmentVehicleOtaFragment300NBinding ota = ((com.galrato.module.service.ui.ota.VehicleOtaFragment300N) shown(open.get())).getBinding();
            await(() -> "V2.4.0".equals(ota.tvNewVersionValue.getText().toString()));
            ota.clNew.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            com.galrato.module.service.databinding.FragmentNewVersionFragment300NBinding page = ((com.galrato.module.service.ui.ota.NewVersionFragment300N) shown(open.get())).getBinding();
            page.subscribeButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            java.util.Calendar at = java.util.Calendar.getInstance();
            at.add(java.util.Calendar.DATE, 1); // tomorrow, this time
            turnToDay(picker, at);
            picker.findViewById(R.id.btn_confirm).performClick();
            JsonObject task = server.store.getAsJsonArray("otaTasks").get(0).getAsJsonObject();
            await(() -> task.has("subscribeUpgradeTime"));
            assertEquals("301", server.last("third/ota/appSubscribeUpgrade").param("taskId"));
            String booked = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(task.get("subscribeUpgradeTime").getAsLong() * 1000));
            assertTrue(booked, booked.startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(at.getTime())));
            await(() -> page.hintText.getText().toString().replaceAll("-0", "-").equals(booked.replaceAll("-0", "-")));
            FrameworkScreens.touchBack(open.get().getWindow().getDecorView()); // the new version's "Back", then the 300N OTA page's, which leaves the screen
            FrameworkScreens.touchBack(open.get().getWindow().getDecorView());
            assertTrue(open.get().isFinishing());
        } finally {
            open.pause().stop().destroy(); // ends the page's polling timer, also when a check fails
        }
    }

    /** Swipes a picker wheel, as a user does, until it shows the value. */
    private static void turn(com.aigestudio.wheelpicker.WheelPicker wheel, String value) {
        for (int i = 0; i < 400 && !String.valueOf(wheel.getData().get(wheel.getCurrentItemPosition())).trim().equals(value); i++) {
            int to = -1;
            for (int j = 0; j < wheel.getData().size(); j++) {
                if (String.valueOf(wheel.getData().get(j)).trim().equals(value)) to = j;
            }
            float from = 100, end = to > wheel.getCurrentItemPosition() ? 0 : 200;
            wheel.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, from, 0));
            wheel.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, end, 0));
        }
        assertEquals(value, String.valueOf(wheel.getData().get(wheel.getCurrentItemPosition())).trim());
    }

    /** Turns the picker's year, month and day wheels to the day of {@code at}. */
    private static void turnToDay(android.app.Dialog picker, java.util.Calendar at) {
        turn(picker.findViewById(R.id.year_picker), String.valueOf(at.get(java.util.Calendar.YEAR)));
        turn(picker.findViewById(R.id.month_picker), String.format("%02d", at.get(java.util.Calendar.MONTH) + 1));
        turn(picker.findViewById(R.id.day_picker), String.valueOf(at.get(java.util.Calendar.DATE)));
    }

    private static View row(androidx.recyclerview.widget.RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** The image control under a word on the screen (the word's frame's first view). */
    static View controlOf(View root, String word) {
        View shown = FrameworkScreens.find(root, word);
        assertNotNull("not on screen: " + word, shown);
        return ((android.view.ViewGroup) shown.getParent()).getChildAt(0);
    }

    /** An image control shows its picture and lies under its word, so a finger on the word taps it. */
    static void coversItsWord(View image) {
        View word = ((android.view.ViewGroup) image.getParent()).getChildAt(1);
        assertTrue(((android.widget.ImageView) image).getDrawable() != null && word.getWidth() > 0
                && image.getWidth() >= word.getWidth() && image.getHeight() >= word.getHeight());
    }

    /** A picture stands beside its word (the frame's second view) and not under its letters. */
    static void besideItsWord(View image) {
        android.widget.ImageView picture = (android.widget.ImageView) image;
        android.widget.TextView word = (android.widget.TextView) ((android.view.ViewGroup) image.getParent()).getChildAt(1);
        android.graphics.RectF drawn = new android.graphics.RectF(picture.getDrawable().getBounds());
        picture.getImageMatrix().mapRect(drawn);
        assertTrue(picture.getLeft() + picture.getPaddingLeft() + drawn.right <= word.getLeft() + word.getTotalPaddingLeft());
    }

    /** Picks the first row of the open vehicle sheet and confirms it. */
    private static void pickFirstCar(FragmentActivity screen, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = screen.getSupportFragmentManager().findFragmentByTag(tag).requireView();
        row(sheet.findViewById(com.galrato.basemodule.R.id.rv_item_list), 0).findViewById(com.galrato.basemodule.R.id.cb_item).performClick();
        sheet.findViewById(com.galrato.basemodule.R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Follows a route of the car tab's service grid (ARouter, as its items do) and opens the screen it starts. */
    private static <A extends android.app.Activity> A open(String path, Class<A> type) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).navigation();
        return started(type);
    }

    /** The screen the last tap started, as the system would start it. */
    private static <A extends android.app.Activity> A started(Class<A> type) {
        android.content.Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        A screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        View text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(com.galrato.basemodule.R.id.toast_text);
        return text != null ? ((android.widget.TextView) text).getText().toString() : com.belsaren.tab.minelibrary.MeScreens.toast();
    }

    /** Picks the first row of a selection sheet shown by a page (its child fragments) and confirms it. */
    private static void pickFirst(androidx.fragment.app.FragmentManager fm, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = fm.findFragmentByTag(tag).requireView();
        row(sheet.findViewById(com.galrato.basemodule.R.id.rv_item_list), 0).findViewById(com.galrato.basemodule.R.id.cb_item).performClick();
        sheet.findViewById(com.galrato.basemodule.R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The confirm button of the question showing (a loading dialog shown after it may be the latest one). */
    private static void confirmAlert() {
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(com.galrato.basemodule.R.id.tv_confirm) != null) {
                shown.get(i).findViewById(com.galrato.basemodule.R.id.tv_confirm).performClick();
                return;
            }
        }
        throw new AssertionError("no question is showing");
    }

    /** The services page, from its route (nothing in the app opens it): its title and section heads read their words; its Back closes it. */
    @Test
    public void servicesPageShowsItsWordsAndGoesBack() throws Exception {
        com.galrato.module.service.ui.ServiceActivity screen = open("/service/service_activity", com.galrato.module.service.ui.ServiceActivity.class);
        assertEquals("Back Services Owner services After-sales service", String.join(" ", start.StartApp.Host.texts(screen.getWindow().getDecorView())));
        FrameworkScreens.touchBack(screen.getWindow().getDecorView());
        assertTrue(screen.isFinishing());
    }

    /** The charging manager, for a car picked in its sheet and the last ten days, lists the car's priced charging record. */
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
        String shown = String.join(" ", start.StartApp.Host.texts(screen.getWindow().getDecorView()));
        assertTrue(shown, shown.matches("Back Charging management Car 已选择 Driver Dates \\S+ 至\\s+\\S+ Charging sessions 1 Charging records .+")); // the title, each value beside its word
        FrameworkScreens.touchBack(screen.getWindow().getDecorView());
        assertTrue(screen.isFinishing());
    }

    /** The trip summary, for a car picked in its sheet, lists its trips with their count, then those of the last ten days picked in its range sheet; a trip opens its map page. */
    @Test
    public void tripSummaryListsTheChosenCarsTripsAndOpensOne() throws Exception {
        com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity screen =
                Robolectric.buildActivity(com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity.class).setup().get();
        await(() -> screen.getGarageDialog() != null);
        assertEquals("Back", ((android.widget.TextView) ((android.view.ViewGroup) screen.getBinding().ivBack.getParent()).getChildAt(1)).getText().toString()); // the back button's word
        assertEquals("Choose a car", screen.getBinding().tvVehicleValue.getHint().toString());
        screen.getBinding().tvVehicleValue.performClick();
        pickFirstCar(screen, "VehicleSelectDialog");
        androidx.recyclerview.widget.RecyclerView list = screen.getBinding().recyclerView;
        await(() -> list.getAdapter().getItemCount() > 0 && row(list, 0) != null);
        assertEquals(String.valueOf(server.store.getAsJsonArray("tracks").size()), screen.getMViewModel().getTotal().getValue());
        android.view.ViewGroup stats = screen.getBinding().llStats; // the count shows beside its word
        assertEquals("Trips " + screen.getMViewModel().getTotal().getValue(), ((android.widget.TextView) stats.getChildAt(0)).getText() + " " + ((android.widget.TextView) stats.getChildAt(1)).getText());
        Thread.sleep(850); // the button's debounce
        screen.getBinding().tvTimeValue.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tenDay).performClick();
        java.util.Calendar from = java.util.Calendar.getInstance();
        from.add(java.util.Calendar.DATE, -10);
        String since = new java.text.SimpleDateFormat("yyyy-MM-dd").format(from.getTime());
        java.util.List<JsonObject> tenDays = java.util.stream.StreamSupport.stream(server.store.getAsJsonArray("tracks").spliterator(), false)
                .map(t -> t.getAsJsonObject()).filter(t -> t.get("startDriveTime").getAsString().compareTo(since) >= 0).collect(java.util.stream.Collectors.toList());
        long recent = tenDays.size();
        org.junit.Assert.assertNotEquals(server.store.getAsJsonArray("tracks").size(), recent);
        await(() -> String.valueOf(recent).equals(screen.getMViewModel().getTotal().getValue()));
        double km = tenDays.stream().mapToDouble(t -> t.get("drivingMileage").getAsDouble()).sum();
        assertEquals(String.valueOf(Math.round(km)), ((android.widget.TextView) stats.getChildAt(3)).getText().toString()); // the period's distance
        assertEquals("km", ((android.widget.TextView) stats.getChildAt(4)).getText().toString()); // the distance's unit
        com.galrato.module.service.databinding.ItemTrackListNotEditBinding first = DataBindingUtil.getBinding(row(list, 0));
        java.text.SimpleDateFormat at = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long minutes = (at.parse(first.getItem().getEndDriveTime()).getTime() - at.parse(first.getItem().getStartDriveTime()).getTime()) / 60_000;
        assertEquals(String.format("%02d:%02d", minutes / 60, minutes % 60), first.tvTime.getText().toString()); // the drive's length, hours and minutes
        org.junit.Assert.assertFalse(first.cbDel.isShown()); // no edit mode here: no check box
        FrameworkScreens.touch(first.tvAddressStart); // a finger on the trip's start
        android.content.Intent trip = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarDetailActivity.class.getName(), trip.getComponent().getClassName());
        FragmentActivity tripPage = Robolectric.buildActivity(com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarDetailActivity.class, trip).setup().get();
        View detail = tripPage.getWindow().getDecorView();
        await(() -> String.join(" ", start.StartApp.Host.texts(detail)).contains("km/h"));
        String shown = String.join(" ", start.StartApp.Host.texts(detail));
        assertTrue(shown, shown.matches("Back VIN \\S+ Start \\S+ .+ End \\S+ .+ Distance \\S+ Driving time \\S+ Average speed \\S+ Top speed \\S+ Charge at start \\S+ Charge at end \\S+ Charge used \\S+")); // each value beside its word
        assertTrue(shown, shown.contains(" Whole route Route line Satellite view Replay Distance ")); // the fit-route, route-line, map-type and replay controls' words
        com.galrato.module.service.databinding.FragmentItinerarySummarDetailBinding route = ((com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarFragment) shown(tripPage)).getBinding();
        com.amap.api.maps.AMap map = route.mapView.getMap();
        await(() -> map.getMapScreenMarkers().size() == 2); // the route drawn and fitted
        com.amap.api.maps.model.LatLng whole = map.getCameraPosition().target;
        map.moveCamera(com.amap.api.maps.CameraUpdateFactory.newLatLng(new com.amap.api.maps.model.LatLng(0, 0)));
        FrameworkScreens.touch(((android.view.ViewGroup) route.ivTrackStart.getParent()).getChildAt(1)); // a finger on "Whole route" fits the route again
        assertEquals(whole.latitude, map.getCameraPosition().target.latitude, 1e-9);
        FrameworkScreens.touch(FrameworkScreens.find(detail, "Satellite view")); // a finger on the map type's word
        assertEquals(com.amap.api.maps.AMap.MAP_TYPE_SATELLITE, map.getMapType());
        FrameworkScreens.touchBack(detail); // the trip's "Back", then the summary's, leave their screens
        assertTrue(tripPage.isFinishing());
        FrameworkScreens.touchBack(screen.getWindow().getDecorView());
        assertTrue(screen.isFinishing());
    }

    /** On a trip's map page, the route-line control hides the route line and the map stays. */
    @Test
    public void tripMapHidesItsRouteLineAndKeepsTheMap() throws Exception {
        com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity screen =
                Robolectric.buildActivity(com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity.class).setup().get();
        await(() -> screen.getGarageDialog() != null);
        screen.getBinding().tvVehicleValue.performClick();
        pickFirstCar(screen, "VehicleSelectDialog");
        androidx.recyclerview.widget.RecyclerView list = screen.getBinding().recyclerView;
        await(() -> list.getAdapter().getItemCount() > 0 && row(list, 0) != null);
        FrameworkScreens.touch(DataBindingUtil.<com.galrato.module.service.databinding.ItemTrackListNotEditBinding>getBinding(row(list, 0)).tvAddressStart);
        FragmentActivity tripPage = Robolectric.buildActivity(com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarDetailActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        com.galrato.module.service.databinding.FragmentItinerarySummarDetailBinding route = ((com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarFragment) shown(tripPage)).getBinding();
        await(() -> route.mapView.getMap().getMapScreenMarkers().size() == 2); // the route drawn
        com.amap.api.maps.model.Polyline line = ServiceScreensTest.routeLine(route.mapView.getMap());
        assertTrue(line.isVisible());
        FrameworkScreens.touch(FrameworkScreens.find(route.getRoot(), "Route line")); // a finger on the route toggle's word
        assertFalse(line.isVisible());
        assertEquals(View.VISIBLE, route.mapView.getVisibility());
    }

    /** The sentry screen's messages page lists the car's events from the server. */
    @Test
    public void sentryMessagesPageListsTheCarsEvents() throws Exception {
        new vehicle.ServiceHost<>(com.galrato.library.netty.NettyService.class, "com.galrato.library.netty.service"); // the vehicle link's service
        com.galrato.module.service.ui.rpa.APAControlActivity screen = Robolectric.buildActivity(com.galrato.module.service.ui.rpa.APAControlActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((com.galrato.module.service.ui.rpa.ApaControlFragment) shown(screen)).getViewDataBinding().authorizeSecondTitleView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView list = ((com.galrato.module.service.ui.rpa.ApaMessagesFragment) shown(screen)).getViewDataBinding().recyclerView;
        await(() -> list.getAdapter().getItemCount() == server.store.getAsJsonArray("sentry").size() && row(list, 0) != null);
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = ((com.galrato.module.service.ui.rpa.ApaMessagesFragment) shown(screen)).getViewDataBinding().refreshLayout;
        long asked = server.count("third/carinfo/listVehicleSentryMode");
        com.belsaren.tab.minelibrary.MeScreens.pull(pull, false); // pulled down
        await(() -> { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)); return server.count("third/carinfo/listVehicleSentryMode") > asked; });
        FrameworkScreens.touchBack(screen.getWindow().getDecorView()); // the messages page's back
        assertTrue(shown(screen) instanceof com.galrato.module.service.ui.rpa.ApaControlFragment);
        FrameworkScreens.touchBack(screen.getWindow().getDecorView()); // the sentry screen's back
        assertTrue(screen.isFinishing());
    }
    /** Charging costs: from its grid route the page lists the car's priced record; its records sheet closes by its Cancel with nothing picked and by its Confirm with the record picked, which gets the typed cost, kept by the server; submitting with no amount shows the page's own message. */
    @Test
    public void chargingCostAddsTheCostOfAPickedRecord() throws Exception {
        com.galrato.module.service.ui.carmanager.chargingcost.ChargingCostActivity screen =
                open("/service/charging_cost_activity", com.galrato.module.service.ui.carmanager.chargingcost.ChargingCostActivity.class);
        com.galrato.module.service.databinding.ActivityChargingCostBinding b = screen.getBinding();
        await(() -> b.rvSubmissions.getAdapter().getItemCount() == 1);
        assertTrue("the submissions list is squeezed out", b.rvSubmissions.getHeight() > 0);
        assertEquals("Submit", b.btnSubmit.getText().toString()); // the submit control's word
        b.btnSubmit.performClick();
        assertEquals("请输入金额并选择充电记录", toast());

        android.app.Dialog sheet = recordsSheet(screen);
        FrameworkScreens.touch(FrameworkScreens.find(sheet.getWindow().getDecorView(), "Cancel")); // the sheet's Cancel closes it, nothing picked
        assertFalse(sheet.isShowing());
        assertEquals(screen.getString(R.string.select_charging_records), b.chargingRecords.getText().toString());
        Thread.sleep(850); // the records row's debounce
        android.app.Dialog again = recordsSheet(screen);
        FrameworkScreens.touch(again.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.charging_records_recyclerView).getChildAt(0)); // the record
        FrameworkScreens.touch(FrameworkScreens.find(again.getWindow().getDecorView(), "Confirm")); // its Confirm closes it with the record picked
        assertFalse(again.isShowing());
        assertEquals("已选择", b.chargingRecords.getText().toString());
        b.etAmount.setText("30.5");
        Thread.sleep(850); // the submit button's debounce
        b.btnSubmit.performClick();
        await(() -> b.rvSubmissions.getAdapter().getItemCount() == 2);
        assertEquals("30.5", server.store.getAsJsonArray("charging").get(0).getAsJsonObject().get("cost").getAsString());
        FrameworkScreens.touchBack(screen.getWindow().getDecorView());
        assertTrue(screen.isFinishing());
    }

    /** The charging costs page's records sheet, opened by its records row, once it lists the car's record as the server sent it anew. */
    private static android.app.Dialog recordsSheet(com.galrato.module.service.ui.carmanager.chargingcost.ChargingCostActivity screen) throws Exception {
        Object listed = screen.viewModel.getCostRecords().getValue();
        screen.getBinding().chargingRecords.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView records = sheet.findViewById(R.id.charging_records_recyclerView);
        await(() -> screen.viewModel.getCostRecords().getValue() != listed && records.getChildCount() == 1 && !records.isLayoutRequested());
        return sheet;
    }

    /** Driver groups: from the driver-management grid, the car-authorisation page lists the owner's group; a new group of the car and the driver is added (a missing name gets the page's own message), a group's driver is removed on its edit page, and a group is deleted, each on the server too. */
    @Test
    public void driverGroupsAreAddedEditedAndDeleted() throws Exception {
        com.galrato.module.service.ui.carmanager.DriverManagerActivity manager =
                open("/service/driver_activity", com.galrato.module.service.ui.carmanager.DriverManagerActivity.class);
        androidx.recyclerview.widget.RecyclerView grid = manager.getBinding().recycleService;
        await(() -> row(grid, 0) != null);
        row(grid, 0).performClick();
        com.galrato.module.service.ui.carmanager.DriverGroupActivity groups = started(com.galrato.module.service.ui.carmanager.DriverGroupActivity.class);
        com.galrato.module.service.databinding.FragmentDriverGroupBinding list = ((com.galrato.module.service.ui.carmanager.DriverGroupFragment) shown(groups)).getBinding();
        await(() -> list.groupsList.getAdapter().getItemCount() == 1);

        list.newGroupButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.galrato.module.service.ui.carmanager.DriverGroupNewFragment page = (com.galrato.module.service.ui.carmanager.DriverGroupNewFragment) shown(groups);
        com.galrato.module.service.databinding.FragmentDriverNewGroupBinding form = page.getBinding();
        form.editDeleteButton.performClick();
        assertEquals("请输入分组名称", toast());
        form.groupNameEdit.setText("Weekend");
        await(() -> page.getGarageDialog() != null && page.getDriverDialog() != null);
        form.selectVehicle.performClick();
        pickFirst(page.getChildFragmentManager(), "VehicleSelectDialog");
        form.selectGroupDriver.performClick();
        pickFirst(page.getChildFragmentManager(), "DriverSelectDialog");
        Thread.sleep(850); // the submit button's debounce
        form.editDeleteButton.performClick();
        await(() -> shown(groups) instanceof com.galrato.module.service.ui.carmanager.DriverGroupFragment);
        com.galrato.module.service.databinding.FragmentDriverGroupBinding again = ((com.galrato.module.service.ui.carmanager.DriverGroupFragment) shown(groups)).getBinding();
        await(() -> again.groupsList.getAdapter().getItemCount() == 2 && row(again.groupsList, 1) != null);
        assertEquals("Weekend", server.store.getAsJsonArray("groups").get(1).getAsJsonObject().get("name").getAsString());

        assertEquals("Edit Delete", ((android.widget.TextView) row(again.groupsList, 0).findViewById(R.id.tv_edit)).getText() + " " + ((android.widget.TextView) row(again.groupsList, 0).findViewById(R.id.tv_delete)).getText()); // the group row's controls read their words
        row(again.groupsList, 0).findViewById(R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.galrato.module.service.databinding.FragmentDriverEditGroupBinding edit = ((com.galrato.module.service.ui.carmanager.DriverGroupEditFragment) shown(groups)).getBinding();
        await(() -> edit.rvDrivers.getAdapter().getItemCount() == 1 && row(edit.rvDrivers, 0) != null);
        assertEquals("Remove", ((android.widget.TextView) row(edit.rvVehicles, 0).findViewById(R.id.tv_remove)).getText().toString()); // the group's car row reads its remove word
        row(edit.rvDrivers, 0).findViewById(R.id.tv_remove).performClick();
        confirmAlert();
        JsonObject commute = server.store.getAsJsonArray("groups").get(0).getAsJsonObject();
        await(() -> commute.getAsJsonArray("driverIds").size() == 0);

        edit.rvVehicles.requestLayout(); // row() laid the lists out over the page: they take their places again
        edit.rvDrivers.requestLayout();
        FrameworkScreens.touchBack(groups.getWindow().getDecorView()); // the edit page's Back
        com.galrato.module.service.databinding.FragmentDriverGroupBinding last = ((com.galrato.module.service.ui.carmanager.DriverGroupFragment) shown(groups)).getBinding();
        await(() -> row(last.groupsList, 1) != null);
        row(last.groupsList, 1).findViewById(R.id.tv_delete).performClick();
        confirmAlert();
        await(() -> server.store.getAsJsonArray("groups").size() == 1);
        await(() -> last.groupsList.getAdapter().getItemCount() == 1);

        last.newGroupButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(groups) instanceof com.galrato.module.service.ui.carmanager.DriverGroupNewFragment);
        FrameworkScreens.touchBack(groups.getWindow().getDecorView()); // the new group page's Back
        assertTrue(shown(groups) instanceof com.galrato.module.service.ui.carmanager.DriverGroupFragment);
        FrameworkScreens.touchBack(groups.getWindow().getDecorView()); // the groups page's Back
        assertTrue(groups.isFinishing());
        grid.requestLayout(); // row() laid the grid out over the page: it takes its place again
        FrameworkScreens.touchBack(manager.getWindow().getDecorView()); // the driver management page's Back
        assertTrue(manager.isFinishing());
    }

    /** Signs in whole (the link's server list and the user's id) and brings the car link up, as the car tab starts it for an owner. */
    private void linkUp() throws Exception {
        com.galrato.module.login.LoginJobsTest.signIn(data, "Passw0rd!");
        vehicle.ServiceHost<com.galrato.library.netty.NettyService> link = new vehicle.ServiceHost<>(com.galrato.library.netty.NettyService.class, "com.galrato.library.netty.service");
        com.galrato.library.netty.NettyServiceManager manager = BaseApplication.getInstance().getAppComponent().getNettyManager();
        java.util.concurrent.atomic.AtomicBoolean up = new java.util.concurrent.atomic.AtomicBoolean();
        manager.addListener(new com.galrato.library.netty.MessageCallback() {
            public void onMessage(com.galrato.library.netty.BaseMessage m) { }
            public void onError(int code) { }
            public void onConnectionChanged(boolean connected) { up.set(connected); }
            public void onReconnectChanged(boolean reconnect) { }
        });
        manager.startConnect();
        await(() -> { link.deliver(); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)); return up.get(); }); // the main thread's time passes: a login that came before the link counted itself connected goes again 2 s on
    }

    /** Progress: with the car link up, the OTA screen follows the car's pushed install state (upgrading, then succeeded). */
    @Test
    public void otaScreenFollowsTheInstallStatePushedOverTheLink() throws Exception {
        linkUp();
        try {
            ActivityController<MyVehicleOtaActivity> open = Robolectric.buildActivity(MyVehicleOtaActivity.class).setup();
            FragmentVehicleOtaBinding ota = ((VehicleOtaFragment) shown(open.get())).getBinding();
            await(() -> "V2.4.0".equals(ota.tvNewVersionValue.getText().toString()));
            vehicle.VehicleServer.start().push(5, 1, "OTA", "", "0", "", ""); // the car starts installing
            await(() -> ota.tvNewVersion.getText().toString().endsWith("正在升级中"));
            vehicle.VehicleServer.start().push(5, 1, "OTA", "", "4", "", ""); // and succeeds
            await(() -> ota.tvNewVersion.getText().toString().endsWith("（升级成功）"));
            open.pause().stop().destroy();
        } finally {
            com.galrato.library.netty.NettyService2.getInstance().onServiceDestroy(); // no later test meets a link with this test's token
        }
    }

    /** Progress (300N flow): with the car link up, the 300N OTA screen follows the car's pushed install state (upgrading, then failed). */
    @Test
    public void ota300NScreenFollowsTheInstallStatePushedOverTheLink() throws Exception {
        linkUp();
        try {
            ActivityController<com.galrato.module.service.ui.ota.MyVehicleOtaActivity300N> open = Robolectric.buildActivity(com.galrato.module.service.ui.ota.MyVehicleOtaActivity300N.class).setup();
            com.galrato.module.service.databinding.FragmentVehicleOtaFragment300NBinding ota = ((com.galrato.module.service.ui.ota.VehicleOtaFragment300N) shown(open.get())).getBinding();
            await(() -> "V2.4.0".equals(ota.tvNewVersionValue.getText().toString()));
            vehicle.VehicleServer.start().push(5, 1, "OTA", "", "0", "", ""); // the car starts installing
            await(() -> ota.tvNewVersion.getText().toString().endsWith("正在升级中"));
            vehicle.VehicleServer.start().push(5, 1, "OTA", "", "2", "", ""); // and fails
            await(() -> ota.tvNewVersion.getText().toString().endsWith("（安装失败）"));
            open.pause().stop().destroy();
        } finally {
            com.galrato.library.netty.NettyService2.getInstance().onServiceDestroy(); // no later test meets a link with this test's token
        }
    }

    /** Live camera: with the car link up, the sentry screen's camera page turns the car's camera on; the frames it streams reach the page, which shows the camera active; leaving the page turns the camera off. */
    @Test
    @Config(shadows = SurfaceShadow.class)
    public void sentryCameraPageReceivesTheCarsStream() throws Exception {
        linkUp();
        try {
            ActivityController<com.galrato.module.service.ui.rpa.APAControlActivity> open = Robolectric.buildActivity(com.galrato.module.service.ui.rpa.APAControlActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            com.galrato.module.service.databinding.FragmentApaControlBinding control = ((com.galrato.module.service.ui.rpa.ApaControlFragment) shown(open.get())).getViewDataBinding();
            await(() -> "哨兵未激活".equals(control.stateView.getText().toString())); // the car's sentry state, asked as the screen opens
            assertEquals(View.VISIBLE, control.switchLayout.getVisibility());
            control.authorizeTitleView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            com.galrato.module.service.databinding.FragmentApaVehicleRealBinding camera = ((com.galrato.module.service.ui.rpa.ApaVehicleRealFragment) shown(open.get())).getBinding();
            vehicle.VehicleServer.Car car = vehicle.VehicleServer.start().car(data.getVin());
            await(() -> car.camera && "千里眼已激活".equals(camera.tvTipState.getText().toString()));
            coversItsWord(camera.imgAll); // the all-round view
            assertTrue(camera.imgControl.getDrawable() != null); // the direction pad
            open.pause();
            await(() -> !car.camera);
            FrameworkScreens.touchBack(open.get().getWindow().getDecorView()); // the camera page's Back
            assertTrue(shown(open.get()) instanceof com.galrato.module.service.ui.rpa.ApaControlFragment);
            open.stop().destroy();
        } finally {
            com.galrato.library.netty.NettyService2.getInstance().onServiceDestroy(); // no later test meets a link with this test's token
        }
    }

    /** Live camera: a camera page that pauses (the camera off) turns the car's camera on again as it resumes. */
    @Test
    @Config(shadows = SurfaceShadow.class)
    public void sentryCameraComesBackOnResume() throws Exception {
        linkUp();
        try {
            ActivityController<com.galrato.module.service.ui.rpa.APAControlActivity> open = Robolectric.buildActivity(com.galrato.module.service.ui.rpa.APAControlActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            com.galrato.module.service.databinding.FragmentApaControlBinding control = ((com.galrato.module.service.ui.rpa.ApaControlFragment) shown(open.get())).getViewDataBinding();
            await(() -> "哨兵未激活".equals(control.stateView.getText().toString()));
            control.authorizeTitleView.performClick();
            vehicle.VehicleServer.Car car = vehicle.VehicleServer.start().car(data.getVin());
            await(() -> car.camera);
            open.pause();
            await(() -> !car.camera);
            open.resume();
            await(() -> car.camera);
            open.pause().stop().destroy();
        } finally {
            com.galrato.library.netty.NettyService2.getInstance().onServiceDestroy();
        }
    }

    /** Remote parking: from the grid's route, the parking page offers the car's straight-line summon; its start page and safety notice lead to the connect page, where a tap asks the car over Bluetooth; with no car's Bluetooth address known the page shows the code's own message and stays unconnected; once the address is known it connects, asking the server for the car's key. */
    @Test
    public void parkingAssistLeadsToTheCarsBluetooth() throws Exception {
        data.getVehicleState().functions.setValue("lineSummon"); // a car with the straight-line summon (nothing in the app fills this yet)
        com.galrato.module.service.ui.rpa.ParkingAssistActivity parking =
                open("/service/service_parking_assist_activity", com.galrato.module.service.ui.rpa.ParkingAssistActivity.class);
        assertEquals(View.VISIBLE, parking.getBinding().cardLineSummon.getVisibility());
        assertEquals(View.GONE, parking.getBinding().tvEmpty.getVisibility());
        assertEquals("直线召唤", ((android.widget.TextView) parking.getBinding().cardLineSummon.getChildAt(0)).getText().toString()); // the card holds its title
        parking.getBinding().cardLineSummon.performClick();
        com.galrato.module.service.ui.rpa.RPAStartActivity start = started(com.galrato.module.service.ui.rpa.RPAStartActivity.class);
        assertEquals("直线召唤", start.getBinding().actionTitle.getText().toString());
        start.getBinding().sure.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.fragment.app.DialogFragment) start.getSupportFragmentManager().findFragmentByTag("SafetyNoticeDialogFragment")).requireView().findViewById(R.id.btn_agree).performClick();
        com.galrato.module.service.ui.rpa.RPAControlActivity control = started(com.galrato.module.service.ui.rpa.RPAControlActivity.class);
        com.galrato.module.service.databinding.FragmentRpaConnectBinding connect = ((com.galrato.module.service.ui.rpa.RpaConnectFragment) shown(control)).getViewDataBinding();

        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(com.galrato.basemodule.utils.PermissionGroups.BLUETOOTH_LOCATION_PERMISSIONS);
        shadowOf(app.getSystemService(android.location.LocationManager.class)).setLocationEnabled(true);
        shadowOf(app.getSystemService(android.bluetooth.BluetoothManager.class).getAdapter()).setEnabled(true); // the phone's Bluetooth on
        connect.tvBleStatus.performClick();
        await(() -> com.galrato.basemodule.data.network.api.ApiErrorCodes.getErrorMessage(100101).equals(toast()));
        assertEquals(control.getString(R.string.main_ble_not_connected), connect.tvBleStatus.getText().toString());
        data.setBleMac("00:00:5E:00:53:01"); // the car's Bluetooth address, as the garage's default car keeps it
        await(() -> server.last("third/carinfo/queryKeyInfo") != null); // the page connects at once; with no key kept it asks the server for the car's
        FrameworkScreens.touchBack(control.getWindow().getDecorView()); // the connect page's Back
        assertTrue(control.isFinishing());
        FrameworkScreens.touchBack(start.getWindow().getDecorView()); // the start page's Back
        assertTrue(start.isFinishing());
        FrameworkScreens.touchBack(parking.getWindow().getDecorView()); // the parking page's Back
        assertTrue(parking.isFinishing());
    }
}
