package com.belsaren.tab.carlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.tab.carlibrary.activity.VehicleStatusActivity;
import com.belsaren.tab.carlibrary.activity.WeatherActivity;
import com.belsaren.tab.carlibrary.activity.bind.BindCarActivity;
import com.belsaren.tab.carlibrary.activity.bind.BindCarScanQrDetailActivity;
import com.belsaren.tab.carlibrary.activity.bind.BindCarSureActivity;
import com.belsaren.tab.carlibrary.activity.bind.UnbindCertificateDialogFragment;
import com.belsaren.tab.carlibrary.activity.ac.AcControlActivity;
import com.belsaren.tab.carlibrary.activity.ac.AddEditReserveActivity;
import com.belsaren.tab.carlibrary.activity.ac.ReserveListActivity;
import com.belsaren.tab.carlibrary.activity.charge.ChargeReserveActivity;
import com.belsaren.tab.carlibrary.activity.charge.VehicleChargeActivity;
import com.belsaren.tab.carlibrary.activity.plugin.PlugInActivity;
import com.belsaren.tab.carlibrary.activity.plugin.PlugInDialogFragment;
import com.belsaren.tab.carlibrary.activity.scan.QrLoginActivity;
import com.belsaren.tab.carlibrary.databinding.ActivityBindCarScanQrDetailBinding;
import com.belsaren.tab.carlibrary.databinding.ActivityBindCarSureBinding;
import com.belsaren.tab.carlibrary.databinding.ActivityReserveListBinding;
import com.belsaren.tab.carlibrary.databinding.ActivityToursAirBinding;
import com.belsaren.tab.carlibrary.databinding.DialogAcDurationBinding;
import com.belsaren.tab.carlibrary.databinding.DialogAcWeekBinding;
import com.belsaren.tab.carlibrary.databinding.DialogAuthBinding;
import com.belsaren.tab.carlibrary.databinding.DialogChargePowerBinding;
import com.belsaren.tab.carlibrary.databinding.DialogEditUnbindCertificateBinding;
import com.belsaren.tab.carlibrary.databinding.FragmentBindCarFaDongBinding;
import com.belsaren.tab.carlibrary.databinding.FragmentBindCarMainBinding;
import com.belsaren.tab.carlibrary.databinding.FragmentBindCarPhoneCheckBinding;
import com.belsaren.tab.carlibrary.databinding.FragmentBindCarResultBinding;
import com.belsaren.tab.carlibrary.databinding.FragmentBindCarSelectBinding;
import com.belsaren.tab.carlibrary.databinding.FragmentBleControlBinding;
import com.belsaren.tab.carlibrary.databinding.ItemReserveAcListBinding;
import com.belsaren.tab.carlibrary.fragment.BleControlFragment;
import com.belsaren.tab.carlibrary.fragment.CarMainFragment;
import com.belsaren.tab.carlibrary.fragment.RemoteControlFragment;
import com.belsaren.tab.carlibrary.fragment.VehicleFragment;
import com.belsaren.tab.carlibrary.utiles.BluetoothCommandMapper;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.ui.verify.ControlPasswordActivity;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ApiErrorCodes;
import com.galrato.basemodule.utils.PermissionGroups;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.library.netty.NettyService;
import com.galrato.module.map.ui.MapActivity;
import com.galrato.library.netty.NettyService2;
import com.belsaren.tab.minelibrary.MeScreens;
import com.galrato.module.login.LoginJobsTest;
import com.galrato.module.main.MainActivity;
import com.galrato.module.main.activity.SplashActivity;
import com.galrato.module.mine.ui.bind.IviScanActivity;
import com.google.zxing.client.android.Intents;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vehicle.ServiceHost;
import vehicle.VehicleServer;

/** The car tab's jobs from the app's start: splash, the main screen's car tab, and the screens it opens, against the backend and vehicle stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class CarScreensTest {
    private static final String VIN = "LGAEZ0000TEST0001";
    private static final String VIN2 = "LGAEZ0000TEST0002";
    private final Application app = ApplicationProvider.getApplicationContext();
    private BackendServer server;
    private VehicleServer cars;
    private ServiceHost<NettyService> link;
    private DataManager data;
    private MainActivity main;
    @Rule
    public final TestName test = new TestName();

    /** The seeded owner (with a second car in the garage and a control password) signs in, starts the app and sees the car tab. */
    @Before
    public void openCarTab() throws Exception {
        cars = VehicleServer.start();
        server = BackendServer.fresh();
        JsonObject user = server.store.getAsJsonArray("users").get(0).getAsJsonObject();
        boolean keyCar = test.getMethodName().startsWith("bleKey"); // the owner's car has the digital key, no BLE link of its own
        String plate = keyCar ? "C24680" : "A12345";
        JsonArray vins = new JsonArray();
        vins.add(keyCar ? "LGAEZ0000TEST0003" : VIN);
        vins.add(VIN2);
        user.add("vins", vins);
        user.add("vin", vins.get(0));
        user.addProperty("controlPassword", "123456");
        JsonObject config = new JsonObject();
        config.addProperty("doorLockControlPasswordEnable", true); // the door-lock protection the user turned on in the settings
        user.add("config", config);
        AppSpState.getInstance().clearUserSession();
        AppSpState.getInstance().setAppStartUserAgreement(true);
        AppSpState.getInstance().setAddMapAddressType("{\"cityCode\":\"440100\"}"); // the place the user last picked on the map (no location access)
        BaseApplication.getInstance().initSdks();
        data = BaseApplication.getInstance().getAppComponent().getDataManager();
        LoginJobsTest.signIn(data, "Passw0rd!");
        shadowOf(app).clearNextStartedActivities(); // the login screen's own hand-off to the main screen
        link = new ServiceHost<>(NettyService.class, "com.galrato.library.netty.service");
        Robolectric.buildActivity(SplashActivity.class).setup();
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        until(() -> text(main.getWindow().getDecorView(), plate) != null);
        until(link::started); // the link's start command, which a phone runs before its binding connects
        until(() -> home().getBinding().refreshLayout.getState() == RefreshState.None); // the page's refresh after the start has ended, as an owner waits before a first tap
    }

    /** The link is a process-wide singleton that keeps the credentials of its first start: stopped here, so no later class meets a link still retrying with this test's token. */
    @After
    public void closeLink() {
        NettyService2.getInstance().onServiceDestroy();
        AppSpState.getInstance().setAddMapAddressType(""); // SPUtils keeps it across test classes
    }

    private void until(BooleanSupplier reached) {
        until(link, reached);
    }

    /** Idles the main thread, handing the link the start commands the app sent, until the screen shows what is awaited. */
    public static void until(ServiceHost<?> link, BooleanSupplier reached) {
        for (int i = 0; i < 1500 && !reached.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (link != null) {
                link.deliver();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer reached the screen", reached.getAsBoolean());
    }

    private static void pause() {
        try {
            Thread.sleep(900);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown text view under root whose text is the given one, or null. */
    private static TextView text(View root, String wanted) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && wanted.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private VehicleFragment home() {
        Fragment tab = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(tab instanceof CarMainFragment);
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof VehicleFragment) {
                return (VehicleFragment) f;
            }
        }
        throw new AssertionError("the car owner's page is not shown");
    }

    private <T extends Fragment> T child(Class<T> type) {
        for (Fragment f : home().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not on the car tab");
    }

    /** The car tab shows the current car's plate, its state from the car, its place (which opens the map screen), the unread messages and the city's weather;
     *  after the start its refresh header goes idle (openCarTab waits for it) and a pull reloads the car's state; the garage switcher makes the second car the default. */
    @Test
    public void carTabHomeShowsTheCarAndSwitchesTheDefault() {
        View page = home().getView();
        until(() -> text(page, "Battery 80%") != null);
        until(() -> text(page, "广东省广州市TianheTianhe Road 208") != null); // the car's place, by the map's reverse geocoder
        cars.car(VIN).soc = 55;
        MeScreens.pull(home().getBinding().refreshLayout, false);
        until(() -> text(page, "Battery 55%") != null && home().getBinding().refreshLayout.getState() == RefreshState.None);
        home().getBinding().marqueeTextView.performClick(); // the car's place opens the map screen, on no nearby tab
        assertEquals(-1, startedIntent(link, main, MapActivity.class).getIntExtra("DEFAULT_MAP_SELECT", 0));
        until(() -> Boolean.TRUE.equals(home().viewModel.getHasNews().getValue()));
        until(() -> ((TextView) page.findViewById(R.id.weather_tem)).getText().toString().endsWith("°C"));
        for (ImageView control : new ImageView[] {home().getBinding().secondImageView, home().getBinding().thirdImageView, home().getBinding().seventhImageView}) {
            assertTrue(control.getDrawable() != null && control.getWidth() > 0); // the garage arrow, the menu's outline, the status row's arrow
        }

        text(page, "A12345").performClick();
        PopupWindow garages = shadowOf(app).getLatestPopupWindow();
        until(() -> text(garages.getContentView(), "B67890") != null);
        ((View) text(garages.getContentView(), "B67890").getParent()).performClick();
        until(() -> text(page, "B67890") != null);
        assertEquals(VIN2, server.store.getAsJsonArray("users").get(0).getAsJsonObject().get("vin").getAsString());
    }

    /** The control password screen the last click opened: the digits typed, its answer handed back to the main screen. */
    private void enterControlPassword(String digits) {
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        while (asked != null && !ControlPasswordActivity.class.getName().equals(asked.intent.getComponent().getClassName())) {
            asked = shadowOf(main).getNextStartedActivityForResult(); // the start path's own hand-offs to the main screen
        }
        assertNotNull("the control password screen did not open; last message: " + toast(), asked);
        Activity pwd = Robolectric.buildActivity(ControlPasswordActivity.class, asked.intent).setup().get();
        for (char digit : digits.toCharArray()) {
            text(pwd.getWindow().getDecorView(), String.valueOf(digit)).performClick();
        }
        until(pwd::isFinishing);
        shadowOf(main).receiveResult(asked.intent, shadowOf(pwd).getResultCode(), shadowOf(pwd).getResultIntent());
    }

    /** The text of the last toast (the car tab's toasts are views with a text). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView shown = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_text);
        return shown != null ? shown.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The car page's view made again (as a pager makes it when it takes the page off and puts it back) still holds one BLE panel and one remote panel. */
    @Test
    public void carPageMadeAgainKeepsOnePanelOfEach() {
        VehicleFragment page = home();
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        int ble = 0;
        int remote = 0;
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            ble += f instanceof BleControlFragment ? 1 : 0;
            remote += f instanceof RemoteControlFragment ? 1 : 0;
        }
        assertEquals(1, ble);
        assertEquals(1, remote);
    }

    /** The auth dialog the car page holds names its own views: its binding's title, content and confirm are the dialog's title, content and confirm. */
    @Test
    public void carPageAuthDialogBindsItsOwnViews() {
        DialogAuthBinding auth = DataBindingUtil.getBinding(home().getView().findViewById(R.id.mbound_view34));
        assertEquals(R.id.tv_title, auth.tvTitle.getId());
        assertEquals(R.id.tv_content, auth.tvContent.getId());
        assertEquals(R.id.btn_confirm, auth.tvConfirm.getId());
    }

    /** Unlocking from the remote panel asks for the control password (a wrong one sends nothing), then the link unlocks the stand-in car and the panel says so. */
    @Test
    public void remoteUnlockAfterTheControlPassword() {
        RemoteControlFragment remote = child(RemoteControlFragment.class);
        until(() -> text(remote.getView(), "Unlock") != null);
        ViewGroup cells = (ViewGroup) ((ViewGroup) remote.getView().findViewById(R.id.cl_ble_control)).getChildAt(0);
        for (int i = 0; i < cells.getChildCount(); i++) { // a page shows its controls whole, none cut at its edge
            assertTrue("a control's word is cut", cells.getChildAt(i).getLeft() >= cells.getWidth() || cells.getChildAt(i).getRight() <= cells.getWidth());
        }
        until(() -> !remote.viewModel.hasPendingControl()); // the car has answered the home's status request
        text(remote.getView(), "Unlock").performClick();
        enterControlPassword("000000");
        assertEquals("wrong control password", toast());

        pause(); // past the panel's double-click guard (System.currentTimeMillis)
        until(() -> !remote.viewModel.hasPendingControl());
        assertEquals("nothing was sent to the car", "2", cars.car(VIN).doorLock);
        text(remote.getView(), "Unlock").performClick();
        enterControlPassword("123456");
        until(() -> "1".equals(cars.car(VIN).doorLock));
        until(() -> (BluetoothCommandMapper.getCommandDisplayText(0) + app.getString(R.string.base_success)).equals(toast()));
        until(() -> Integer.valueOf(100).equals(remote.viewModel.currentControl.getValue()));
    }

    /** The screen of the given type that the app started last from the given one, skipping those started before it. */
    private <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, startedIntent(link, from, type)).setup();
    }

    /** The intent of the screen of the given type that the app started last from the given one, skipping those started before it. */
    public static Intent startedIntent(ServiceHost<?> link, Activity from, Class<? extends Activity> type) {
        until(link, () -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            while (next != null && (next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName()))) {
                shadowOf(from).getNextStartedActivity();
                next = shadowOf(from).peekNextStartedActivity();
            }
            return next != null;
        });
        return shadowOf(from).getNextStartedActivity();
    }

    /** The screen that a tap on a view of another one opens. */
    private <T extends Activity> ActivityController<T> next(Activity from, View tap, Class<T> type) {
        tap.performClick();
        return started(from, type);
    }

    /** The status card opens the vehicle status screen, which shows the range and tyres the car reports over the link. */
    @Test
    public void vehicleStatusFromTheLink() {
        cars.car(VIN).soc = 60;
        Activity status = next(main, home().getBinding().fourthConstraintLayout, VehicleStatusActivity.class).get();
        until(() -> text(status.getWindow().getDecorView(), "240") != null);
        assertEquals("Normal", ((TextView) status.findViewById(R.id.tv_front_tires)).getText().toString());
        assertNotNull("the tyres' state names no tyre", text(status.getWindow().getDecorView(), "Front tyre pressure"));
        assertTrue("the tyres' words are cut off", status.findViewById(R.id.tv_front_tires).getHeight() > 0);
        assertTrue("the tyres' words are below the screen's foot", status.findViewById(R.id.tv_front_tires).getBottom() <= status.getWindow().getDecorView().getHeight());
    }

    /** Closing the vehicle status screen takes its listener off the vehicle link, which the app keeps for all its screens. */
    @Test
    public void vehicleStatusClosedLeavesTheLink() throws Exception {
        java.lang.reflect.Field field = com.galrato.library.netty.NettyServiceManager.class.getDeclaredField("listeners");
        field.setAccessible(true);
        java.util.List<?> listeners = (java.util.List<?>) field.get(BaseApplication.getInstance().getAppComponent().getNettyClient());
        int before = listeners.size();
        cars.car(VIN).soc = 60;
        ActivityController<VehicleStatusActivity> status = next(main, home().getBinding().fourthConstraintLayout, VehicleStatusActivity.class);
        until(() -> text(status.get().getWindow().getDecorView(), "240") != null);
        status.pause().stop().destroy(); // the user leaves the screen
        assertEquals(before, listeners.size());
    }

    /** The A/C screen's defrost button sends the defrost command; the stand-in car turns it on, and the screen says when it stops and shows the A/C on. */
    @Test
    public void acFrontDefrostFromTheAcScreen() {
        AcControlActivity ac = next(main, home().getBinding().thirdConstraintLayout, AcControlActivity.class).get();
        until(() -> ac.viewModel.vehicleInfo.getValue() != null && !Boolean.TRUE.equals(ac.viewModel.getLoading().getValue())); // the screen's status request answered: its loading dialog gone
        assertNotNull(text(((ActivityToursAirBinding) ac.getViewDataBinding()).leftPanel, "Schedule off")); // the schedule row's state
        ((ActivityToursAirBinding) ac.getViewDataBinding()).tempValue.performClick();
        until(() -> cars.car(VIN).frontDefrost == 1);
        until(() -> String.valueOf(toast()).endsWith("分钟后将自动关闭"));
        assertEquals("1", cars.car(VIN).airConditioner);
        until(() -> ((ActivityToursAirBinding) ac.getViewDataBinding()).fanIcon.getVisibility() == View.VISIBLE); // the screen shows the car's A/C on
        com.galrato.basemodule.FrameworkScreens.touchWord(text(ac.getWindow().getDecorView(), "Back")); // a finger on the back button's word
        assertTrue(ac.isFinishing());
    }

    /** A schedule is added on the add screen (time and every day), shown in the A/C screen's list beside the car's earlier one, and the earlier one is deleted there after the confirmation; at the car's limit the list hides its add button for its hint. */
    @Test
    public void acScheduleAddedListedAndDeletedOnScreen() {
        server.store.addProperty("acTaskLimit", 2); // a car that takes two schedules, and has one
        JsonObject early = new JsonObject();
        early.addProperty("id", "early");
        early.addProperty("vin", VIN);
        early.addProperty("reservationTime", "06:30");
        early.addProperty("dayOfWeek", "1");
        early.addProperty("switchStatus", true);
        server.store.getAsJsonArray("acTasks").add(early);
        AcControlActivity ac = next(main, home().getBinding().thirdConstraintLayout, AcControlActivity.class).get();
        ActivityController<ReserveListActivity> listScreen = next(ac, ((ActivityToursAirBinding) ac.getViewDataBinding()).leftPanel, ReserveListActivity.class);
        ActivityReserveListBinding list = listScreen.get().getViewDataBinding();
        AddEditReserveActivity left = next(listScreen.get(), list.addButton, AddEditReserveActivity.class).get();
        com.galrato.basemodule.FrameworkScreens.touchWord(text(left.getWindow().getDecorView(), "Back")); // the add screen left by a finger on Back, then opened again
        assertTrue(left.isFinishing());
        pause();
        AddEditReserveActivity add = next(listScreen.get(), list.addButton, AddEditReserveActivity.class).get();
        add.getViewDataBinding().weekItem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the repeat row's tap area shows", add.getViewDataBinding().weekItem.getBackground());
        DialogAcWeekBinding week = DataBindingUtil.getBinding(add.getSupportFragmentManager().findFragmentByTag("week").getView());
        week.rowWeek2.performClick(); // the boxes follow the taps: Monday and Tuesday ticked, Monday again unticked
        week.rowWeek3.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(week.cbWeek2.isChecked() && week.cbWeek3.isChecked() && !week.cbWeek1.isChecked());
        pause(); // the row's click guard
        week.rowWeek2.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue("a tapped day unticks", !week.cbWeek2.isChecked() && week.cbWeek3.isChecked());
        week.tvSelectAll.performClick();
        pause(); // the week dialog's click guard
        week.tvConfirm.performClick();
        pause();
        add.getViewDataBinding().durationItem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogAcDurationBinding duration = DataBindingUtil.getBinding(add.getSupportFragmentManager().findFragmentByTag("duration").getView());
        View[] rows = {duration.optionOneLayout, duration.optionTwoLayout, duration.optionThreeLayout}; // durations 2, 3, 5: 15, 20, 30 min
        for (int i = 0; i < 3; i++) {
            assertTrue(rows[i].getHeight() > 0 && text(rows[i], new String[] {"15 min", "20 min", "30 min"}[i]) != null);
        }
        assertNotNull(text(duration.getRoot(), "Cancel"));
        duration.optionTwoLayout.performClick(); // 20 min: its box only (the dialog closes on the tap; its next frame's redraw)
        duration.executePendingBindings();
        assertTrue(duration.checkTwo.isChecked() && !duration.checkOne.isChecked() && !duration.checkThree.isChecked());
        add.getViewDataBinding().confirmButton.performClick();
        until(add::isFinishing);
        JsonObject task = server.store.getAsJsonArray("acTasks").get(1).getAsJsonObject();
        assertEquals(VIN, task.get("vin").getAsString());
        assertEquals("1,2,3,4,5,6,7", task.get("dayOfWeek").getAsString());
        assertEquals(3, task.get("duration").getAsInt()); // the 20 min row's duration

        listScreen.pause().resume(); // back on the list, which reloads
        until(() -> shownRows(list) == 2);
        View row = ((ItemReserveAcListBinding) DataBindingUtil.getBinding(list.recyclerView.getChildAt(0))).contentLayout; // its tap edits the schedule
        assertTrue(row.getHeight() > 0 && text(row, "06:30") != null);
        assertEquals(View.INVISIBLE, list.addButton.getVisibility()); // at the limit: no add, the limit hint instead
        assertNotNull(text(list.getRoot(), "This car takes no more schedules: delete one to add another"));
        server.store.addProperty("acTaskLimit", 5);
        listScreen.pause().resume();
        until(() -> list.addButton.getVisibility() == View.VISIBLE);
        assertNotNull(text(list.recyclerView.getChildAt(0), "06:30"));
        text(list.recyclerView.getChildAt(0), "Delete").performClick();
        ShadowDialog.getLatestDialog().findViewById(com.galrato.basemodule.R.id.tv_confirm).performClick();
        until(() -> server.store.getAsJsonArray("acTasks").size() == 1);
        assertEquals(task, server.store.getAsJsonArray("acTasks").get(0));
        String added = task.get("reservationTime").getAsString();
        until(() -> shownRows(list) == 1 && text(list.recyclerView.getChildAt(0), added) != null);
        MeScreens.layout(listScreen.get().getWindow().getDecorView()); // the page laid out whole again, after its list on its own
        com.galrato.basemodule.FrameworkScreens.touchWord(text(list.getRoot(), "Back")); // the list's Back, by its word
        assertTrue(listScreen.get().isFinishing());
    }

    /** Binding by the car's QR code, as the Me tab's "Scan to bind" opens it by its route: the scanner page's Back (a finger on its word leaves
     *  the page), flashlight and camera picture show their pictures and words, the flashlight's first tap lights the torch; a made-up code gets the app's "invalid QR code" and the scanner goes on;
     *  the code an unbound car shows opens the confirmation page (Back and hotline with their words), whose confirm binds the
     *  car to the user (the garage's current car on the car tab) and opens its owner certification. The camera's decoder hands the scanner
     *  what it read. */
    @Test
    public void scanToBindPagesShowTheirControls() throws Exception {
        shadowOf(app).grantPermissions(PermissionGroups.CAMERA_STORAGE_PERMISSIONS);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/carModule/car_bind_scan_qr_detail").navigation();
        Intent opened = shadowOf(app).getNextStartedActivity();
        while (!BindCarScanQrDetailActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(app).getNextStartedActivity();
        }
        BindCarScanQrDetailActivity left = Robolectric.buildActivity(BindCarScanQrDetailActivity.class, opened).setup().get();
        com.galrato.basemodule.FrameworkScreens.touchWord(text(left.getViewDataBinding().getRoot(), "Back")); // left by a finger on its Back, then opened again
        assertTrue(left.isFinishing());
        BindCarScanQrDetailActivity scanner = Robolectric.buildActivity(BindCarScanQrDetailActivity.class, opened).setup().get();
        ActivityBindCarScanQrDetailBinding scan = scanner.getViewDataBinding();
        assertTrue(scan.backButton.getDrawable() != null && text(scan.getRoot(), "Back") != null);
        assertTrue(scan.flashButton.getDrawable() != null && scan.flashButton.getWidth() > 0 && scan.hintText.getText().length() > 0);
        boolean[] torch = new boolean[1];
        scan.barcodeView.setTorchListener(new com.journeyapps.barcodescanner.DecoratedBarcodeView.TorchListener() {
            @Override
            public void onTorchOn() {
                torch[0] = true;
            }

            @Override
            public void onTorchOff() {
                torch[0] = false;
            }
        });
        scan.flashButton.performClick();
        assertTrue("the flashlight's first tap left the torch off", torch[0]);
        assertTrue("the camera's picture has room", scan.barcodeView.getHeight() > 0);
        decoded(scan, "EZB-MADE-UP-CODE");
        until(() -> "无效二维码".equals(toast()));
        assertFalse(scanner.isFinishing());
        String vin3 = "LGAEZ0000TEST0003";
        decoded(scan, server.store.getAsJsonObject("bindCodes").get(vin3).getAsString()); // the bind code the unbound car shows
        BindCarSureActivity confirm = started(scanner, BindCarSureActivity.class).get();
        assertTrue(scanner.isFinishing());
        ActivityBindCarSureBinding sure = confirm.getViewDataBinding();
        assertTrue(sure.mergeIvBack.getDrawable() != null && text(sure.getRoot(), "Back") != null);
        assertEquals("Call the hotline", sure.tvSubmitBindSure.getText().toString());
        assertEquals("Scanned: " + vin3, sure.titleTip.getText().toString()); // the car the code is of
        com.galrato.basemodule.FrameworkScreens.touch(sure.btnSureBind); // confirm
        assertEquals(server.baseUrl() + "ownerAuth?vin=" + vin3, startedIntent(link, confirm, com.galrato.basemodule.ui.web.WebActivity.class).getStringExtra("url"));
        assertTrue(confirm.isFinishing());
        assertEquals(vin3, server.store.getAsJsonArray("users").get(0).getAsJsonObject().get("vin").getAsString());
        until(() -> text(home().getView(), "C24680") != null); // the car tab shows the garage's new car, now the current one
    }

    /** The camera's decoder reading this text: its result goes to the scanner view's result handler, as the decoder thread sends it. */
    private static void decoded(ActivityBindCarScanQrDetailBinding scan, String text) throws Exception {
        java.lang.reflect.Field results = com.journeyapps.barcodescanner.BarcodeView.class.getDeclaredField("resultHandler");
        results.setAccessible(true);
        android.os.Handler handler = (android.os.Handler) results.get(scan.barcodeView.getBarcodeView());
        android.os.Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded, new com.journeyapps.barcodescanner.BarcodeResult(
                new com.google.zxing.Result(text, null, null, com.google.zxing.BarcodeFormat.QR_CODE), null)).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The schedules' rows the list shows, laid out on a phone-sized screen. */
    private static int shownRows(ActivityReserveListBinding list) {
        MeScreens.layout(list.recyclerView);
        return list.recyclerView.getChildCount();
    }

    /** The charge screen's plug-in prompt refuses to keep the battery warm while the car is not charging, with the code's own message. */
    @Test
    public void plugInPromptRefusesWhileNotCharging() {
        VehicleChargeActivity charge = next(main, home().getBinding().sixthConstraintLayout, VehicleChargeActivity.class).get();
        PlugInActivity plug = next(charge, charge.getViewDataBinding().clPlugIn, PlugInActivity.class).get();
        plug.getViewDataBinding().keepWarmSwitch.performClick();
        assertEquals("请插慢充桩（家充桩/便携式充电枪）", toast());
        assertFalse(plug.getViewDataBinding().keepWarmSwitch.isChecked());
        com.galrato.basemodule.FrameworkScreens.touchWord(text(plug.getWindow().getDecorView(), "Back")); // each screen's Back, by its word
        assertTrue(plug.isFinishing());
        com.galrato.basemodule.FrameworkScreens.touchWord(text(charge.getWindow().getDecorView(), "Back"));
        assertTrue(charge.isFinishing());
    }

    /** Two quick taps on the plug-in screen's keep-time row open its dialog once. */
    @Test
    public void plugInKeepTimeDialogOpensOnceOnADoubleTap() {
        VehicleChargeActivity charge = next(main, home().getBinding().sixthConstraintLayout, VehicleChargeActivity.class).get();
        PlugInActivity plug = next(charge, charge.getViewDataBinding().clPlugIn, PlugInActivity.class).get();
        plug.getViewDataBinding().keepTimeRow.performClick();
        plug.getViewDataBinding().keepTimeRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(plug.getSupportFragmentManager().findFragmentByTag(com.belsaren.tab.carlibrary.activity.plugin.PlugInDialogFragment.TAG));
    }

    /** The plug-in screen turned while its keep-time sheet shows: the sheet comes back and its choice still reaches the screen. */
    @Test
    public void plugInKeepTimeSheetKeptWhenTheScreenTurns() {
        VehicleChargeActivity charge = next(main, home().getBinding().sixthConstraintLayout, VehicleChargeActivity.class).get();
        ActivityController<PlugInActivity> plug = next(charge, charge.getViewDataBinding().clPlugIn, PlugInActivity.class);
        plug.get().getViewDataBinding().keepTimeRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PlugInActivity again = plug.recreate().get();
        ((PlugInDialogFragment) again.getSupportFragmentManager().findFragmentByTag(PlugInDialogFragment.TAG)).selectKeepWarm(2);
        assertEquals(Integer.valueOf(2), again.viewModel.keepTime.getValue());
    }

    /** The bind screen turned while the unbind certificate dialog shows: the dialog comes back and still checks the number. */
    @Test
    public void unbindCertificateDialogKeptWhenTheScreenTurns() {
        ActivityController<BindCarActivity> bind = Robolectric.buildActivity(BindCarActivity.class).setup();
        new UnbindCertificateDialogFragment(bind.get().viewModel).showNow(bind.get().getSupportFragmentManager(), UnbindCertificateDialogFragment.UNBIND_CERTIFICATE_TAG);
        UnbindCertificateDialogFragment dialog = (UnbindCertificateDialogFragment) bind.recreate().get()
                .getSupportFragmentManager().findFragmentByTag(UnbindCertificateDialogFragment.UNBIND_CERTIFICATE_TAG);
        DataBindingUtil.<DialogEditUnbindCertificateBinding>getBinding(dialog.getView()).etCertificate.setText("123");
        dialog.submitCertificate();
        assertEquals(app.getString(R.string.mine_bind_certificate_error), toast());
    }

    /** The side menu's scanner reads the head unit's login code, and the screen it opens signs the owner in on the car; a code the car no longer shows gets the server's message. */
    @Test
    public void headUnitQrLoginFromTheSideMenuScanner() {
        shadowOf(app).grantPermissions(PermissionGroups.CAMERA_STORAGE_PERMISSIONS);
        String code = cars.car(VIN).showLoginQr();
        scanFromTheSideMenu("LOGIN-OLD");
        until(() -> "QR code expired, please refresh it on the car screen".equals(toast()));
        pause(); // past the side menu's double-click guard
        scanFromTheSideMenu(code);
        QrLoginActivity login = started(main, QrLoginActivity.class).get();
        text(login.getWindow().getDecorView(), "Log in on the car screen").performClick();
        until(() -> cars.car(VIN).headUnitUser == 1001);
        until(login::isFinishing);
    }

    /** The side menu's Scan, with the scanner handing back the given code. */
    private void scanFromTheSideMenu(String code) {
        home().getBinding().thirdImageView.performClick();
        View scanItem = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.item_scan);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the side menu's Scan has no room", scanItem.getHeight() > 0); // under the mask that took the menu's height
        scanItem.performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        while (scan != null && !IviScanActivity.class.getName().equals(scan.intent.getComponent().getClassName())) {
            scan = shadowOf(main).getNextStartedActivityForResult();
        }
        assertNotNull("the scanner did not open", scan);
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, code));
    }

    /** The charge screen's dialog sets the maximum charge to 90%; the stand-in car takes it and the screen shows it. */
    @Test
    public void maxChargeSetFromTheChargeScreen() {
        VehicleChargeActivity charge = next(main, home().getBinding().sixthConstraintLayout, VehicleChargeActivity.class).get();
        until(() -> Integer.valueOf(100).equals(charge.viewModel.chargeLimit.getValue()));
        charge.getViewDataBinding().clMax.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogChargePowerBinding power = DataBindingUtil.getBinding(charge.getSupportFragmentManager().findFragmentByTag("ChargePower").getView());
        assertNotNull(text(power.layoutPower90, app.getString(R.string.main_vehicle_charge_power_90)));
        power.layoutPower90.performClick();
        until(() -> cars.car(VIN).maxCharge == 90);
        until(() -> Integer.valueOf(90).equals(charge.viewModel.chargeLimit.getValue()));
    }

    /** Two quick taps on the charge screen's maximum-charge row open its dialog once. */
    @Test
    public void maxChargeDialogOpensOnceOnADoubleTap() {
        VehicleChargeActivity charge = next(main, home().getBinding().sixthConstraintLayout, VehicleChargeActivity.class).get();
        charge.getViewDataBinding().clMax.performClick();
        charge.getViewDataBinding().clMax.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(charge.getSupportFragmentManager().findFragmentByTag("ChargePower"));
    }

    /** The charge screen turned while its maximum-charge sheet shows: the sheet comes back and its 90% still reaches the car. */
    @Test
    public void maxChargeSheetKeptWhenTheScreenTurns() {
        ActivityController<VehicleChargeActivity> charge = next(main, home().getBinding().sixthConstraintLayout, VehicleChargeActivity.class);
        charge.get().getViewDataBinding().clMax.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VehicleChargeActivity again = charge.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogChargePowerBinding power = DataBindingUtil.getBinding(again.getSupportFragmentManager().findFragmentByTag("ChargePower").getView());
        power.layoutPower90.performClick();
        until(() -> cars.car(VIN).maxCharge == 90);
    }

    /** The charge screen's reservation books the charge window shown on its wheels; the stand-in car keeps it. */
    @Test
    public void chargeReservedFromTheChargeScreen() {
        VehicleChargeActivity charge = next(main, home().getBinding().sixthConstraintLayout, VehicleChargeActivity.class).get();
        until(() -> Boolean.FALSE.equals(charge.viewModel.reserveOn.getValue()));
        ChargeReserveActivity reserve = next(charge, charge.getViewDataBinding().clTvReserve, ChargeReserveActivity.class).get();
        reserve.getViewDataBinding().wheelHour.setCurrentItem(23);
        reserve.getViewDataBinding().wheelHourEnd.setCurrentItem(6);
        reserve.getViewDataBinding().btnReserve.performClick();
        until(() -> cars.car(VIN).chargingSwitch == 1);
        assertEquals(23, cars.car(VIN).startTimeHour);
        assertEquals(6, cars.car(VIN).endTimeHour);
        com.galrato.basemodule.FrameworkScreens.touchWord(text(reserve.getWindow().getDecorView(), "Back")); // a finger on the back button's word
        assertTrue(reserve.isFinishing());
    }

    /** The weather card opens the weather screen with the city's conditions and its forecast. */
    @Test
    public void weatherScreenFromTheWeatherCard() {
        until(() -> home().viewModel.getWeather().getValue() != null);
        WeatherActivity weather = next(main, home().getBinding().seventhConstraintLayout, WeatherActivity.class).get();
        assertEquals("Guangzhou", weather.getViewDataBinding().tvArea.getText().toString());
        until(() -> weather.getViewDataBinding().recycler.getAdapter().getItemCount() == 3);
        com.galrato.basemodule.FrameworkScreens.touchWord(text(weather.getWindow().getDecorView(), "Back")); // a finger on the back button's word
        assertTrue(weather.isFinishing());
    }

    /** The screen the bind flow's navigation shows now, as its binding. */
    private static <B extends androidx.databinding.ViewDataBinding> B bindStep(BindCarActivity bind) {
        Fragment host = bind.getSupportFragmentManager().findFragmentById(R.id.content);
        Fragment shown = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown == null || shown.getView() == null ? null : DataBindingUtil.getBinding(shown.getView());
    }

    /** The garage switcher's add row opens the bind flow (titled, its Back asking before leaving once the VIN is checked): a VIN of the wrong length gets the code's message, then the VIN is checked, the phone proved by SMS and the car bound by its engine number. */
    @Test
    public void carBoundFromTheGarageSwitcher() {
        String vin3 = "LGAEZ0000TEST0003";
        View page = home().getView();
        text(page, "A12345").performClick();
        PopupWindow garages = shadowOf(app).getLatestPopupWindow();
        until(() -> text(garages.getContentView(), "+ 添加爱车") != null);
        ((View) text(garages.getContentView(), "+ 添加爱车").getParent()).performClick();
        BindCarActivity bind = started(main, BindCarActivity.class).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(text(bind.getWindow().getDecorView(), app.getString(R.string.mine_bind_title))); // the page's title
        assertNotNull(text(bind.getWindow().getDecorView(), "Call the hotline")); // the control that asks to dial the hotline
        FragmentBindCarMainBinding vin = bindStep(bind);
        vin.etVin.setText("LGAEZ0000");
        vin.nextButton.performClick();
        assertEquals(app.getString(R.string.mine_bind_vin_error), vin.tvVinTip.getText().toString());

        vin.etVin.setText(vin3);
        vin.nextButton.performClick();
        until(() -> bindStep(bind) instanceof FragmentBindCarPhoneCheckBinding);
        com.galrato.basemodule.FrameworkScreens.touchWord(text(bind.getWindow().getDecorView(), "Back")); // past the VIN a finger on Back asks before leaving; the user stays
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否退出绑定？"));
        ShadowDialog.getLatestDialog().findViewById(com.galrato.basemodule.R.id.tv_cancel).performClick();
        FragmentBindCarPhoneCheckBinding phone = bindStep(bind);
        assertTrue("the code's buttons are squeezed out", phone.nextButton.getHeight() > 0 && phone.submitButton.getHeight() > 0);
        phone.etPhone.setText("13800000001");
        phone.nextButton.performClick();
        until(() -> server.store.getAsJsonObject("smsCodes").has("13800000001"));
        phone.etCode.setText(server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString());
        phone.submitButton.performClick();
        until(() -> bindStep(bind) instanceof FragmentBindCarSelectBinding);
        assertFalse("a field with no word shows among the ways to bind", ((FragmentBindCarSelectBinding) bindStep(bind)).etCertificate.isShown()); // the GSE cars' field
        text(bindStep(bind).getRoot(), "Engine number").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentBindCarFaDongBinding engine = bindStep(bind);
        engine.etInput.setText("EZM000003");
        engine.tvNext.performClick();
        until(() -> bindStep(bind) instanceof FragmentBindCarResultBinding);
        FragmentBindCarResultBinding result = bindStep(bind);
        assertEquals(View.VISIBLE, result.layoutSuccess.getVisibility());
        assertFalse("the failure's title shows beside the success", result.tvFailTitle.isShown());
        JsonObject user = server.store.getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals(vin3, user.get("vin").getAsString());
        assertEquals("13800000001", user.get("linkMobile").getAsString());
        result.btnSuccessAction.performClick(); // on to the bound car's owner certification
        assertEquals(server.baseUrl() + "ownerAuth?vin=" + vin3, startedIntent(link, bind, com.galrato.basemodule.ui.web.WebActivity.class).getStringExtra("url"));
        assertTrue(bind.isFinishing());
    }

    /** The owner of a car with the digital key opens the BLE panel; without the car's key feature its connect button gets the code's message; with it, the key SDK starts and stops at its hidden-name site. */
    @Test
    public void bleKeyPanelUpToTheKeySdk() {
        shadowOf(app).grantPermissions(PermissionGroups.BLUETOOTH_LOCATION_PERMISSIONS);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true); // the phone's Bluetooth is on
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        until(() -> home().getBinding().radioGroup.getVisibility() == View.VISIBLE);
        home().getBinding().firstRadioButton.performClick();
        int row = ((android.graphics.drawable.ColorDrawable) home().getBinding().radioGroup.getBackground()).getColor();
        assertTrue("the unpicked control set's word is lost on its row", row != home().getBinding().secondRadioButton.getCurrentTextColor());
        FragmentBleControlBinding panel = child(BleControlFragment.class).getBinding();
        until(() -> panel.btnBleAction.isShown() && app.getString(R.string.main_ble_not_connected).contentEquals(panel.btnBleAction.getText())); // the switch shows the panel (a fragment transaction)
        panel.btnBleAction.performClick();
        until(() -> ApiErrorCodes.getErrorMessage(100100).equals(toast()));

        // The car's key feature, which nothing in the app sets (the key part's KeyJobsTest sets it so too).
        BaseApplication.getInstance().getAppComponent().getPreferenceStore().setMode(1);
        pause(); // past the button's double-click guard
        try {
            panel.btnBleAction.performClick();
        } catch (NullPointerException stop) { // the first start in a process; later ones find the SDK still initialising
            assertEquals("com.quariria.key.crypto.CipherHelper.<init>", stop.getStackTrace()[1].getClassName() + "." + stop.getStackTrace()[1].getMethodName());
        }
        assertEquals(app.getString(R.string.main_ble_initializing_hint), panel.btnBleAction.getText().toString());
    }
}
