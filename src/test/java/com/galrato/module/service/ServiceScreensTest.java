package com.galrato.module.service;

import com.galrato.basemodule.FrameworkScreens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.core.app.ApplicationProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.galrato.module.service.databinding.ItemFenceListBinding;
import com.galrato.module.service.ui.fence.FenceListFragment;
import com.galrato.module.service.ui.fence.MyFenceActivity;

import backend.BackendServer;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.login.UserBean;
import com.blankj.utilcode.util.Utils;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.module.service.databinding.ActivityEcologyActivateBinding;
import com.galrato.module.service.databinding.ActivityFlowServiceBinding;
import com.galrato.module.service.databinding.ActivityVehicleCheckBinding;
import com.galrato.module.service.ui.activate.EcologyActivateActivity;
import com.galrato.module.service.ui.check.VehicleCheckActivity;
import com.galrato.module.service.ui.repair.RepairMainActivity;
import com.galrato.module.service.ui.traffic.FlowServiceActivity;
import com.galrato.module.service.ui.traffic.TrafficLimitDialogFragment;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Service jobs through their own screens (fences, tracks, analysis, traffic, health check, maintenance, eco service), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServiceScreensTest {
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
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
        assertTrue("no answer reached the screen", done.getAsBoolean());
    }

    /** Follows a route of the car tab's service grid (ARouter, as its items do) and opens the screen it starts. */
    private static <A extends android.app.Activity> A open(String path, Class<A> type) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).navigation();
        android.content.Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return "";
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return text(toast.getView().findViewById(com.galrato.basemodule.R.id.toast_text));
    }

    /** The eco-service screen offers activation; ticking the terms and pressing activate shows the end date, kept on the server; for a car not bound to the user the server's message shows. */
    @Test
    public void ecoServiceActivatesOnItsScreenAndRefusesAForeignCar() throws Exception {
        EcologyActivateActivity screen = Robolectric.buildActivity(EcologyActivateActivity.class).setup().get();
        ActivityEcologyActivateBinding b = screen.getBinding();
        await(() -> server.last("mobilex/vehicle/queryEndTime/" + vin) != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, b.clActivate.getVisibility());
        assertEquals("I agree to the Privacy Policy", text(b.cbRead) + text(b.tvPolicyLink)); // the terms box and the policy link read their words
        FrameworkScreens.touch(b.tvPolicyLink);
        android.app.Activity policy = Robolectric.buildActivity(com.galrato.module.service.ui.activate.PolicyLinkActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        FrameworkScreens.touchBack(policy.getWindow().getDecorView()); // the policy page's Back
        assertTrue(policy.isFinishing());
        assertFalse(b.btnActivate.isEnabled());
        b.cbRead.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(b.btnActivate.isEnabled());
        b.btnActivate.performClick();
        await(() -> b.clAlready.getVisibility() == View.VISIBLE);
        assertFalse(b.btnActivate.isShown()); // the terms box and activate go with their group
        assertNotNull(server.store.getAsJsonArray("vehicles").get(0).getAsJsonObject().get("ecoEndTime"));
        assertTrue(text(b.tvEndDay), text(b.tvEndDay).matches(".*36[45].*"));
        FrameworkScreens.touchBack(screen.getWindow().getDecorView());
        assertTrue(screen.isFinishing());

        data.setVin("LNOTMYCAR00000000");
        Robolectric.buildActivity(EcologyActivateActivity.class).setup();
        await(() -> "this car is not bound to your account".equals(toast()));
    }

    /** The traffic screen shows the car's data card; a new warning ceiling set in its limit sheet is kept by the server and shown; for a car not bound to the user the server's message shows. */
    @Test
    public void trafficScreenShowsTheCardAndKeepsANewCeiling() throws Exception {
        FlowServiceActivity screen = Robolectric.buildActivity(FlowServiceActivity.class).setup().get();
        ActivityFlowServiceBinding b = screen.getBinding();
        String msisdn = server.store.getAsJsonObject("msisdn").get(vin).getAsString();
        await(() -> msisdn.equals(text(b.tvFlowCardValue)));
        await(() -> text(b.tvLimitPercent).endsWith("%"));
        String shown = String.join(" ", start.StartApp.Host.texts(screen.getWindow().getDecorView()));
        assertTrue(shown, shown.matches("Back Data plan Daily Monthly Data card number " + msisdn + " Yesterday \\S+ MB Data used Usage alert \\d+% About data usage Data usage")); // the title, each value beside its word
        b.tvLimitPercent.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TrafficLimitDialogFragment sheet = (TrafficLimitDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("limit");
        View sheetView = sheet.requireView();
        ((android.widget.SeekBar) sheetView.findViewById(R.id.seek_bar_limit)).setProgress(50);
        sheetView.findViewById(R.id.btn_confirm).performClick();
        await(() -> "50%".equals(text(b.tvLimitPercent)));
        FlowServiceActivity again = Robolectric.buildActivity(FlowServiceActivity.class).setup().get();
        await(() -> "50%".equals(text(again.getBinding().tvLimitPercent)));
        FrameworkScreens.touchBack(again.getWindow().getDecorView());
        assertTrue(again.isFinishing());

        data.setVin("LNOTMYCAR00000000");
        Robolectric.buildActivity(FlowServiceActivity.class).setup();
        await(() -> "this car is not bound to your account".equals(toast()));
    }

    /** The traffic screen turned while its description and limit sheets show: both come back, the description with the card's number and closing on its button, the limit's new ceiling still kept by the server. */
    @Test
    public void trafficSheetsKeptWhenTheScreenTurns() throws Exception {
        org.robolectric.android.controller.ActivityController<FlowServiceActivity> open = Robolectric.buildActivity(FlowServiceActivity.class).setup();
        String msisdn = server.store.getAsJsonObject("msisdn").get(vin).getAsString();
        await(() -> msisdn.equals(text(open.get().getBinding().tvFlowCardValue)) && text(open.get().getBinding().tvLimitPercent).endsWith("%"));
        open.get().getBinding().tvDescription.performClick();
        open.get().getBinding().tvLimitPercent.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FlowServiceActivity again = open.recreate().get();
        View description = again.getSupportFragmentManager().findFragmentByTag("description").requireView();
        assertTrue(text(description.findViewById(R.id.service_description)).contains(msisdn));
        description.findViewById(R.id.btn_confirm).performClick();
        View sheet = again.getSupportFragmentManager().findFragmentByTag("limit").requireView();
        ((android.widget.SeekBar) sheet.findViewById(R.id.seek_bar_limit)).setProgress(50);
        sheet.findViewById(R.id.btn_confirm).performClick();
        com.google.gson.JsonObject user = server.store.getAsJsonArray("users").get(0).getAsJsonObject();
        await(() -> {
            synchronized (server.store) { // the server thread writes the config while this reads it
                if (!String.valueOf(user.get("config")).contains("\"flowCeiling\":50")) return false;
            }
            return again.getSupportFragmentManager().findFragmentByTag("description") == null;
        });
    }

    /** The maintenance screen, from the grid's route, shows the car and the mileage of its last service; its appointment page gets the user's mobile and car from the kept settings. */
    @Test
    public void maintenanceScreenShowsTheLastService() throws Exception {
        data.setAccount("13800000001");
        RepairMainActivity screen = open("/service/service_repair", RepairMainActivity.class);
        await(() -> text(screen.getBinding().tvTip).contains("4800"));
        assertEquals(vin, text(screen.getBinding().carVin));
        assertEquals("Service booking", text(screen.getBinding().btnAdd)); // the booking row's word
        FrameworkScreens.touch(screen.getBinding().clBtnAdd); // a finger on the booking row
        String page = shadowOf(screen).getNextStartedActivity().getStringExtra("url");
        assertTrue(page, page.contains("mobile=13800000001&") && page.endsWith("&vin=" + vin));
        FrameworkScreens.touchBack(screen.getWindow().getDecorView());
        assertTrue(screen.isFinishing());
    }

    /** The health-check screen, opened with no record kept, runs a check that lists the seeded tyre warning; reopening it shows the kept record without a new check; for a car not bound to the user the server's message shows. */
    @Test
    public void healthCheckScreenFindsTheTyreWarningAndKeepsTheRecord() throws Exception {
        VehicleCheckActivity screen = Robolectric.buildActivity(VehicleCheckActivity.class).setup().get();
        ActivityVehicleCheckBinding b = screen.getBinding();
        await(() -> b.errorList.getAdapter() != null && b.errorList.getAdapter().getItemCount() > 0);
        await(() -> !data.getUserCheck(data.getUserId() + "", vin).map(c -> c.getCheckTime()).subscribeOn(Schedulers.io()).onErrorReturnItem("").blockingGet().isEmpty());
        String time = text(b.timestampText);
        Object lastCheck = server.last("mobilexservice/vehicle/inspect/" + vin);
        VehicleCheckActivity again = Robolectric.buildActivity(VehicleCheckActivity.class).setup().get();
        await(() -> time.equals(text(again.getBinding().timestampText)));
        assertEquals(View.VISIBLE, again.getBinding().errorList.getVisibility());
        assertSame(lastCheck, server.last("mobilexservice/vehicle/inspect/" + vin));
        FrameworkScreens.touchBack(again.getWindow().getDecorView());
        assertTrue(again.isFinishing());

        data.setVin("LNOTMYCAR00000000");
        Robolectric.buildActivity(VehicleCheckActivity.class).setup();
        await(() -> "this car is not bound to your account".equals(toast()));
    }

    private static <F> F shown(androidx.fragment.app.FragmentActivity screen, Class<F> type) {
        androidx.fragment.app.Fragment host = screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (androidx.fragment.app.Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The first line the map draws (the route). */
    @SuppressWarnings("unchecked")
    static com.amap.api.maps.model.Polyline routeLine(com.amap.api.maps.AMap map) throws Exception {
        java.lang.reflect.Field drawn = com.amap.api.maps.AMap.class.getDeclaredField("polylines"); // the lines the map draws
        drawn.setAccessible(true);
        return ((java.util.List<com.amap.api.maps.model.Polyline>) drawn.get(map)).get(0);
    }

    private static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** The fence screen lists the user's fence; its switch turns it off and its delete removes it, on the server too. */
    @Test
    public void fenceScreenSwitchesOffAndDeletesAFence() throws Exception {
        MyFenceActivity screen = Robolectric.buildActivity(MyFenceActivity.class).setup().get();
        await(() -> shown(screen, FenceListFragment.class) != null);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && row(list, 0) != null);
        ItemFenceListBinding fence = DataBindingUtil.getBinding(row(list, 0));
        assertEquals(server.store.getAsJsonArray("fences").get(0).getAsJsonObject().get("fenceName").getAsString(), text(fence.tvName));
        assertTrue(fence.switchFence.isChecked());
        assertTrue("the row's tap area has no room", fence.clContent.getHeight() > 0);
        assertTrue("the row's delete control has no room", fence.llDelete.getHeight() > 0);
        fence.switchFence.performClick();
        await(() -> server.store.getAsJsonArray("fences").get(0).getAsJsonObject().get("fenceIsUse").getAsInt() == 0);
        fence.llDelete.performClick();
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, server.store.getAsJsonArray("fences").size());
        FrameworkScreens.touchBack(screen.getWindow().getDecorView()); // the list's "Back" leaves the fence screen
        assertTrue(screen.isFinishing());
    }

    /** Adding a fence: the fence screen's add button opens the new fence's page; its address page centres the fence on the phone's location; the next step's confirm asks for a name (an empty one gets the page's own message) and the named fence is kept by the server and listed. */
    @Test
    public void fenceScreenAddsAFenceAtThePhonesLocation() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(com.galrato.basemodule.utils.PermissionGroups.FIXED_LOCATION_PERMISSIONS);
        android.location.LocationManager lm = app.getSystemService(android.location.LocationManager.class);
        shadowOf(lm).setLocationEnabled(true);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(23.1291);
        here.setLongitude(113.2644);
        shadowOf(lm).simulateLocation(here);
        MyFenceActivity screen = Robolectric.buildActivity(MyFenceActivity.class).setup().get();
        await(() -> shown(screen, FenceListFragment.class) != null && screen.findViewById(R.id.recycler_view) != null);
        assertEquals("Add", text(DataBindingUtil.<com.galrato.module.service.databinding.LayoutFenceMineBinding>findBinding(screen.findViewById(R.id.recycler_view)).ivAdd)); // the add control's word
        DataBindingUtil.<com.galrato.module.service.databinding.LayoutFenceMineBinding>findBinding(screen.findViewById(R.id.recycler_view)).ivAdd.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.galrato.module.service.databinding.FragmentAddFenceBinding add = shown(screen, com.galrato.module.service.ui.fence.add.AddFenceFragment.class).getBinding();
        assertEquals("Entering", text(((android.view.ViewGroup) add.cbDriveInto.getParent()).getChildAt(0))); // the enter box's word, in its row
        assertEquals("Address", text(add.clSetAddress.getChildAt(0))); // the address row's title, in its row
        FrameworkScreens.touchBack(screen.getWindow().getDecorView()); // the new fence's "Back" returns to the list
        await(() -> shown(screen, FenceListFragment.class) != null && screen.findViewById(R.id.recycler_view) != null);
        DataBindingUtil.<com.galrato.module.service.databinding.LayoutFenceMineBinding>findBinding(screen.findViewById(R.id.recycler_view)).ivAdd.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        add = shown(screen, com.galrato.module.service.ui.fence.add.AddFenceFragment.class).getBinding();
        add.clSetDuration.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.galrato.module.service.databinding.DialogFenceWeekBinding week = DataBindingUtil.findBinding(screen.getSupportFragmentManager().findFragmentByTag("week").requireView());
        assertEquals("Sunday", text(((android.view.ViewGroup) week.cbWeek1.getParent()).getChildAt(0))); // the first day box's word, in its row
        week.clWeek1.performClick(); // every day is ticked: a tap on Sunday unticks its box
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(week.cbWeek1.isChecked());
        week.btnCancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown(screen, com.galrato.module.service.ui.fence.add.AddFenceFragment.class).getBinding().clSetAddress.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.galrato.module.service.ui.fence.add.SetFenceAddressFragment map = shown(screen, com.galrato.module.service.ui.fence.add.SetFenceAddressFragment.class);
        await(() -> map.getMViewModel().fenceLatitude != 0);
        com.galrato.module.service.databinding.FragmentSetFenceAddressBinding pin = map.getBinding();
        float zoom = pin.mapView.getMap().getCameraPosition().zoom;
        FrameworkScreens.touch(pin.enlargeButton); // the map's zoom and my-place controls answer a finger
        assertEquals(zoom + 1, pin.mapView.getMap().getCameraPosition().zoom, 0.01);
        FrameworkScreens.touch(pin.lessButton);
        FrameworkScreens.touch(pin.myLocationButton);
        assertEquals(16, pin.mapView.getMap().getCameraPosition().zoom, 0.01);
        FrameworkScreens.touch(pin.searchContainer); // the search row opens the address search
        assertEquals(com.galrato.module.map.ui.address.SetAddressActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        ServiceScreensHubTest.besideItsWord(pin.backButton); // the back picture beside "Back", not under it
        FrameworkScreens.touchBack(screen.getWindow().getDecorView());
        shown(screen, com.galrato.module.service.ui.fence.add.AddFenceFragment.class).getBinding().clSetAddress.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pin = shown(screen, com.galrato.module.service.ui.fence.add.SetFenceAddressFragment.class).getBinding();
        FrameworkScreens.touch(pin.confirmButton);
        shown(screen, com.galrato.module.service.ui.fence.add.AddFenceFragment.class).getBinding().btnNextStep.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FrameworkScreens.touch(shown(screen, com.galrato.module.service.ui.fence.add.AddFenceToDoFragment.class).getBinding().clThenPhone); // the text-message row opens the numbers page
        com.galrato.module.service.databinding.FragmentSetFencePhoneBinding numbers = shown(screen, com.galrato.module.service.ui.fence.add.SetFencePhoneFragment.class).getBinding();
        FrameworkScreens.touch(numbers.addSetButton); // a second number's row shows, and its remove control takes it away
        assertTrue(numbers.phoneContainer2.isShown());
        FrameworkScreens.touch(numbers.phoneReduceButton2);
        assertFalse(numbers.phoneContainer2.isShown());
        FrameworkScreens.touchBack(screen.getWindow().getDecorView()); // the numbers page's "Back"
        FrameworkScreens.touch(shown(screen, com.galrato.module.service.ui.fence.add.AddFenceToDoFragment.class).getBinding().clConditionInfo); // the condition row leads back to the conditions
        shown(screen, com.galrato.module.service.ui.fence.add.AddFenceFragment.class).getBinding().btnNextStep.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FrameworkScreens.touchBack(screen.getWindow().getDecorView()); // the to-do page's "Back" returns to the conditions
        shown(screen, com.galrato.module.service.ui.fence.add.AddFenceFragment.class).getBinding().btnNextStep.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View complete = shown(screen, com.galrato.module.service.ui.fence.add.AddFenceToDoFragment.class).getBinding().btnSetComplete;
        complete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.getSupportFragmentManager().findFragmentByTag("fencePhone").requireView().findViewById(R.id.btn_confirm).performClick();
        await(() -> screen.getString(R.string.service_fence_set_name_hint).equals(toast()));
        Thread.sleep(850); // the button's debounce
        complete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View name = screen.getSupportFragmentManager().findFragmentByTag("fencePhone").requireView();
        ((TextView) name.findViewById(R.id.et_name)).setText("Office");
        name.findViewById(R.id.btn_confirm).performClick();
        await(() -> server.store.getAsJsonArray("fences").size() == 2);
        com.google.gson.JsonObject fence = server.store.getAsJsonArray("fences").get(1).getAsJsonObject();
        assertEquals("Office", fence.get("fenceName").getAsString());
        assertEquals(23.13, fence.get("fenceLatitude").getAsDouble(), 0.01); // kept in WGS-84, a few hundred metres off the map's point
        await(() -> shown(screen, FenceListFragment.class) != null);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    /** Editing a fence and adding one from a scene: a listed fence opens its edit page, which refuses an empty name with its own message and saves a new one on the server; for a car of the model offered scenes, the recommended tab's "off work" scene adds a fence of that name that warns on leaving. */
    @Test
    public void fenceScreenEditsAFenceAndAddsASceneFence() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(com.galrato.basemodule.utils.PermissionGroups.FIXED_LOCATION_PERMISSIONS);
        shadowOf(app.getSystemService(android.location.LocationManager.class)).setLocationEnabled(true);
        BaseApplication.getInstance().getAppComponent().preferenceStore().setVehicleModel("GSE"); // the model offered the scenes (no code keeps a model yet)
        MyFenceActivity screen = Robolectric.buildActivity(MyFenceActivity.class).setup().get();
        await(() -> shown(screen, FenceListFragment.class) != null);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && row(list, 0) != null);
        DataBindingUtil.<ItemFenceListBinding>getBinding(row(list, 0)).clContent.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FrameworkScreens.touchBack(screen.getWindow().getDecorView()); // the edit page's "Back" returns to the list
        RecyclerView again = screen.findViewById(R.id.recycler_view);
        await(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 1 && row(again, 0) != null);
        DataBindingUtil.<ItemFenceListBinding>getBinding(row(again, 0)).clContent.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FrameworkScreens.touch(shown(screen, com.galrato.module.service.ui.fence.edit.EditFenceFragment.class).getBinding().clConditionInfo); // the condition row opens the conditions page
        FrameworkScreens.touchBack(screen.getWindow().getDecorView()); // the conditions page's "Back" returns to the edit page
        FrameworkScreens.touch(shown(screen, com.galrato.module.service.ui.fence.edit.EditFenceFragment.class).getBinding().clConditionInfo);
        java.util.function.Supplier<com.galrato.module.service.databinding.FragmentEditFenceConditionBinding> when = () -> shown(screen, com.galrato.module.service.ui.fence.edit.EditFenceConditionFragment.class).getBinding();
        boolean leaving = when.get().cbDriveOut.isChecked();
        FrameworkScreens.touch(when.get().clDriveOut);
        assertEquals(!leaving, when.get().cbDriveOut.isChecked());
        FrameworkScreens.touch(when.get().clSetAddress); // the address row opens the map, whose controls answer a finger
        com.galrato.module.service.databinding.FragmentEditFenceAddressBinding pin = shown(screen, com.galrato.module.service.ui.fence.edit.EditFenceAddressFragment.class).getBinding();
        float zoom = pin.mapView.getMap().getCameraPosition().zoom;
        FrameworkScreens.touch(pin.lessImage);
        assertEquals(zoom - 1, pin.mapView.getMap().getCameraPosition().zoom, 0.01);
        ServiceScreensHubTest.besideItsWord(pin.backImage); // the back picture beside "Back", not under it
        FrameworkScreens.touchBack(screen.getWindow().getDecorView());
        FrameworkScreens.touch(when.get().clSetAddress);
        pin = shown(screen, com.galrato.module.service.ui.fence.edit.EditFenceAddressFragment.class).getBinding();
        FrameworkScreens.touch(pin.confirmImage);
        FrameworkScreens.touch(when.get().ivConfirm);
        FrameworkScreens.touch(shown(screen, com.galrato.module.service.ui.fence.edit.EditFenceFragment.class).getBinding().clThenPhone); // the text-message row opens the numbers page
        com.galrato.module.service.databinding.FragmentEditFencePhoneBinding numbers = shown(screen, com.galrato.module.service.ui.fence.edit.EditFencePhoneFragment.class).getBinding();
        FrameworkScreens.touch(numbers.ivAddSet); // a second number's row shows, and its remove control takes it away
        assertTrue(numbers.clPhone2.isShown());
        FrameworkScreens.touch(numbers.etPhoneReduce2);
        assertFalse(numbers.clPhone2.isShown());
        FrameworkScreens.touchBack(screen.getWindow().getDecorView()); // the numbers page's "Back"
        com.galrato.module.service.databinding.FragmentEditFenceBinding edit = shown(screen, com.galrato.module.service.ui.fence.edit.EditFenceFragment.class).getBinding();
        edit.etName.setText("");
        FrameworkScreens.touch(edit.ivConfirm);
        await(() -> screen.getString(R.string.service_fence_set_name_hint).equals(toast()));
        edit.etName.setText("Home and garden");
        Thread.sleep(850); // the button's debounce
        FrameworkScreens.touch(edit.ivConfirm);
        com.google.gson.JsonObject fence = server.store.getAsJsonArray("fences").get(0).getAsJsonObject();
        await(() -> "Home and garden".equals(fence.get("fenceName").getAsString()));

        await(() -> shown(screen, FenceListFragment.class) != null);
        java.util.function.Supplier<com.galrato.module.service.databinding.LayoutFenceRecommendBinding> scenes = () -> {
            if (shown(screen, FenceListFragment.class) == null) return null;
            androidx.viewpager.widget.ViewPager pages = shown(screen, FenceListFragment.class).getBinding().viewPager; // the list's pager as shown now
            for (int i = 0; i < pages.getChildCount(); i++) {
                if (DataBindingUtil.getBinding(pages.getChildAt(i)) instanceof com.galrato.module.service.databinding.LayoutFenceRecommendBinding) {
                    return DataBindingUtil.getBinding(pages.getChildAt(i));
                }
            }
            return null;
        };
        await(() -> scenes.get() != null); // the recommended scenes, the first tab
        FrameworkScreens.touch(scenes.get().offWorkLayout); // the scene's row, by its word
        await(() -> shown(screen, com.galrato.module.service.ui.fence.add.AddSceneFragment.class) != null);
        FrameworkScreens.touchBack(screen.getWindow().getDecorView()); // the scene page's "Back" returns to the scenes
        await(() -> scenes.get() != null);
        FrameworkScreens.touch(scenes.get().offWorkLayout);
        await(() -> shown(screen, com.galrato.module.service.ui.fence.add.AddSceneFragment.class) != null);
        FrameworkScreens.touch(shown(screen, com.galrato.module.service.ui.fence.add.AddSceneFragment.class).getBinding().clThenPhone); // the text-message row opens the numbers page
        FrameworkScreens.touch(shown(screen, com.galrato.module.service.ui.fence.add.SetFencePhoneFragment.class).getBinding().backButton);
        shown(screen, com.galrato.module.service.ui.fence.add.AddSceneFragment.class).getBinding().btnAdd.performClick();
        await(() -> server.store.getAsJsonArray("fences").size() == 2);
        com.google.gson.JsonObject scene = server.store.getAsJsonArray("fences").get(1).getAsJsonObject();
        assertEquals(screen.getString(R.string.service_scene_off_work_default), scene.get("fenceName").getAsString());
        assertEquals(1, scene.get("leaveReminder").getAsInt());
        assertEquals(0, scene.get("enterReminder").getAsInt());
    }

    /** The analysis screen, from the grid's route, on its month tab charts one bar group per driving day of this month, as the server counts them. */
    @Test
    public void analysisScreenChartsTheMonthsDrivingDays() throws Exception {
        com.galrato.module.service.ui.analysis.AnalysisActivity screen = open("/service/service_analysis", com.galrato.module.service.ui.analysis.AnalysisActivity.class);
        screen.getBinding().tabLayout.getTabAt(1).select();
        await(() -> screen.getMViewModel().getMonthAnalyses().getValue() != null);
        int days = screen.getMViewModel().getMonthAnalyses().getValue().size();
        assertTrue(days > 0);
        com.github.mikephil.charting.charts.CombinedChart chart = screen.findViewById(R.id.chart_month);
        await(() -> chart.getData() != null && chart.getData().getXMax() >= days - 1);
        for (String word : new String[] {"About fatigue driving", "Earlier", "Later"}) ServiceScreensHubTest.coversItsWord(ServiceScreensHubTest.controlOf(screen.getWindow().getDecorView(), word)); // the tip and the chart's scroll controls
        FrameworkScreens.touchBack(screen.getWindow().getDecorView());
        assertTrue(screen.isFinishing());
    }

    /** The track screen lists this month's tracks; in edit mode its delete with none chosen does nothing, one chosen is deleted after the confirm, on the server too; another opens on the map, where its route line toggles off while the map stays. */
    @Test
    public void trackScreenDeletesAChosenTrackAndTogglesARoute() throws Exception {
        com.galrato.module.service.ui.track.MyTrackActivity screen = Robolectric.buildActivity(com.galrato.module.service.ui.track.MyTrackActivity.class).setup().get();
        await(() -> shown(screen, com.galrato.module.service.ui.track.TrackListFragment.class) != null);
        com.galrato.module.service.ui.track.TrackListFragment months = shown(screen, com.galrato.module.service.ui.track.TrackListFragment.class);
        int month = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
        com.galrato.module.service.ui.track.TrackPageFragment page = null;
        for (androidx.fragment.app.Fragment f : months.getChildFragmentManager().getFragments()) {
            com.galrato.module.service.ui.track.TrackPageFragment p = (com.galrato.module.service.ui.track.TrackPageFragment) f;
            if (p.getTrackViewModel().getMonth() == month) page = p;
        }
        RecyclerView list = page.getBinding().recyclerView;
        await(() -> list.getAdapter().getItemCount() > 1 && row(list, 0) != null);
        assertEquals("Back", text(((android.view.ViewGroup) screen.findViewById(R.id.iv_back).getParent()).getChildAt(1))); // the list's buttons show their words
        assertEquals("More", text(((android.view.ViewGroup) screen.findViewById(R.id.iv_edit).getParent()).getChildAt(1)));
        ServiceScreensHubTest.coversItsWord(screen.findViewById(R.id.iv_edit));
        assertFalse(page.getBinding().tvDelete.isShown()); // the edit bar's controls show only in edit mode
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = page.getBinding().refreshLayout;
        long asked = server.count("mobilexservice/vehicle/getVehicleDrivingTrack/" + vin);
        com.belsaren.tab.minelibrary.MeScreens.pull(pull, false); // pulled down
        await(() -> server.count("mobilexservice/vehicle/getVehicleDrivingTrack/" + vin) > asked && pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        int shown = list.getAdapter().getItemCount();
        int kept = server.store.getAsJsonArray("tracks").size();
        com.galrato.module.service.databinding.ItemTrackListBinding first = DataBindingUtil.getBinding(row(list, 0));
        assertTrue(first.tvStartTime.isShown() && !first.tvStartTime2.isShown() && !first.tvEndTime2.isShown()); // the row shows its date and time once: the grid's pair stays in its hidden group
        first.clContent.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getBinding().tvDelete.isShown() && page.getBinding().tvSelectAll.isShown());
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        page.getBinding().tvDelete.performClick(); // none chosen yet: nothing to confirm
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, org.robolectric.shadows.ShadowDialog.getLatestDialog());
        Thread.sleep(850); // the button's debounce
        DataBindingUtil.<com.galrato.module.service.databinding.ItemTrackListBinding>getBinding(row(list, 0)).llDel.performClick();
        page.getBinding().tvDelete.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.galrato.basemodule.R.id.tv_confirm).performClick();
        await(() -> list.getAdapter().getItemCount() == shown - 1);
        assertEquals(kept - 1, server.store.getAsJsonArray("tracks").size());

        DataBindingUtil.<com.galrato.module.service.databinding.ItemTrackListBinding>getBinding(row(list, 0)).clContent.performClick();
        await(() -> shown(screen, com.galrato.module.service.ui.track.TrackDetailFragment.class) != null);
        com.galrato.module.service.databinding.FragmentTrackDetailBinding map = shown(screen, com.galrato.module.service.ui.track.TrackDetailFragment.class).getBinding();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(vin, text(map.tvLicense));
        com.amap.api.maps.AMap shownMap = map.mapView.getMap();
        com.amap.api.maps.model.LatLng whole = shownMap.getCameraPosition().target;
        shownMap.moveCamera(com.amap.api.maps.CameraUpdateFactory.newLatLng(new com.amap.api.maps.model.LatLng(0, 0)));
        FrameworkScreens.touch(((android.view.ViewGroup) map.ivTrackStart.getParent()).getChildAt(1)); // a finger on "Whole route" fits the route again
        assertEquals(whole.latitude, shownMap.getCameraPosition().target.latitude, 1e-9);
        com.amap.api.maps.model.Polyline route = routeLine(map.mapView.getMap());
        assertTrue(route.isVisible());
        FrameworkScreens.touch(FrameworkScreens.find(map.getRoot(), "Route line")); // a finger on the route toggle's word
        assertFalse(route.isVisible());
        assertEquals(View.VISIBLE, map.mapView.getVisibility());
        FrameworkScreens.touchBack(screen.getWindow().getDecorView()); // the map page's "Back" returns to the list
        assertNotNull(shown(screen, com.galrato.module.service.ui.track.TrackListFragment.class));
    }

    /** Charging history: from its route, this month's page lists the car's charging records of the month, a page at a time (the list's next page when pulled up); a pull down asks the server again. */
    @Test
    public void chargingHistoryListsTheMonthsRecordsAndPagesOn() throws Exception {
        com.google.gson.JsonArray kept = server.store.getAsJsonArray("charging");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        for (int i = 0; i < 6; i++) { // more records this month than a page holds
            com.google.gson.JsonObject more = kept.get(0).getAsJsonObject().deepCopy();
            more.addProperty("id", 100 + i);
            more.addProperty("startTime", today);
            more.addProperty("chargeTime", 50 + i);
            kept.add(more);
        }
        String month = today.substring(0, 7);
        long records = java.util.stream.StreamSupport.stream(kept.spliterator(), false).filter(c -> c.getAsJsonObject().get("startTime").getAsString().startsWith(month)).count();
        com.galrato.module.service.ui.charging.ChargingHistoryActivity screen = open("/service/service_charging_history_activity", com.galrato.module.service.ui.charging.ChargingHistoryActivity.class);
        await(() -> page(screen) != null);
        assertEquals("More", text(((android.view.ViewGroup) screen.findViewById(R.id.iv_edit).getParent()).getChildAt(1)));
        ServiceScreensHubTest.coversItsWord(screen.findViewById(R.id.iv_edit));
        com.galrato.module.service.ui.charging.ChargingPageFragment thisMonth = page(screen);
        RecyclerView list = thisMonth.getBinding().recyclerView;
        await(() -> list.getAdapter().getItemCount() == com.galrato.module.service.viewmodel.ChargingHistoryViewModel.PAGE_SIZE);
        com.galrato.module.service.databinding.ItemTrackListBinding newest = DataBindingUtil.getBinding(row(list, 0));
        assertEquals("00:50", text(newest.tvTime)); // 50 minutes of charging
        assertFalse(thisMonth.getBinding().tvSelectAll.isShown()); // the edit bar's controls show only in edit mode
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = thisMonth.getBinding().refreshLayout;
        com.belsaren.tab.minelibrary.MeScreens.pull(pull, true); // pulled up at the list's end
        await(() -> list.getAdapter().getItemCount() == records && pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);

        long asked = server.count("mobilexservice/vehicle/charging");
        com.belsaren.tab.minelibrary.MeScreens.pull(pull, false); // pulled down
        await(() -> server.count("mobilexservice/vehicle/charging") > asked);
        FrameworkScreens.touchBack(screen.getWindow().getDecorView());
        assertTrue(screen.isFinishing());
    }

    /** The charging history's page of this month (its last tab), among the screen's fragments and theirs. */
    private static com.galrato.module.service.ui.charging.ChargingPageFragment page(androidx.fragment.app.FragmentActivity screen) {
        java.util.Deque<androidx.fragment.app.Fragment> all = new java.util.ArrayDeque<>(screen.getSupportFragmentManager().getFragments());
        while (!all.isEmpty()) {
            androidx.fragment.app.Fragment f = all.pop();
            if (f instanceof com.galrato.module.service.ui.charging.ChargingPageFragment
                    && ((com.galrato.module.service.ui.charging.ChargingPageFragment) f).getChargingViewModel().getMonth() == java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1) {
                return (com.galrato.module.service.ui.charging.ChargingPageFragment) f;
            }
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** Report: the track screen's month report shows this month's number of drives, counted by the server. */
    @Test
    public void trackScreenShowsTheMonthsReport() throws Exception {
        com.galrato.basemodule.utils.spState.AppSpState.getInstance().setUserInfo(new com.belsaren.bean.find.UserInfoBean()); // kept by the Me tab on the main screen, whose avatar the report shows
        com.galrato.module.service.ui.track.MyTrackActivity screen = Robolectric.buildActivity(com.galrato.module.service.ui.track.MyTrackActivity.class).setup().get();
        await(() -> shown(screen, com.galrato.module.service.ui.track.TrackListFragment.class) != null);
        shown(screen, com.galrato.module.service.ui.track.TrackListFragment.class).getBinding().tvToMonthReport.performClick();
        await(() -> shown(screen, com.galrato.module.service.ui.track.TrackReportFragment.class) != null);
        com.galrato.module.service.viewmodel.TrackReportViewModel report = shown(screen, com.galrato.module.service.ui.track.TrackReportFragment.class).getMViewModel();
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
        long drives = java.util.stream.StreamSupport.stream(server.store.getAsJsonArray("tracks").spliterator(), false).filter(t -> t.getAsJsonObject().get("startDriveTime").getAsString().startsWith(month)).count();
        await(() -> (drives + "次").equals(report.driveCountText.getValue()));
        FrameworkScreens.touchBack(screen.getWindow().getDecorView()); // the report's "Back", then the list's, which leaves the screen
        FrameworkScreens.touchBack(screen.getWindow().getDecorView());
        assertTrue(screen.isFinishing());
    }

    /** Day and range reports and the replay: from the track list, the day report for a day picked in its sheet counts that day's drive; the range sheet's confirm with only a start picked does nothing; its last-ten-days choice reports those days' drives and their longest, whose card opens its map page, where the replay moves the car along the route. */
    @Test
    public void trackScreenReportsADayAndARangeAndReplaysTheLongestDrive() throws Exception {
        com.galrato.basemodule.utils.spState.AppSpState.getInstance().setUserInfo(new com.belsaren.bean.find.UserInfoBean()); // kept by the Me tab on the main screen, whose avatar the report shows
        com.galrato.module.service.ui.track.MyTrackActivity screen = Robolectric.buildActivity(com.galrato.module.service.ui.track.MyTrackActivity.class).setup().get();
        await(() -> shown(screen, com.galrato.module.service.ui.track.TrackListFragment.class) != null);
        shown(screen, com.galrato.module.service.ui.track.TrackListFragment.class).getBinding().tvToDayReport.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, -2); // one drive that day, 138.4 km
        ((android.widget.DatePicker) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.date_picker))
                .updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DATE));
        await(() -> shown(screen, com.galrato.module.service.ui.track.TrackReportFragment.class) != null);
        com.galrato.module.service.databinding.FragmentTrackReportBinding report = shown(screen, com.galrato.module.service.ui.track.TrackReportFragment.class).getBinding();
        await(() -> "1次".equals(text(report.tvTotalCount)));
        assertEquals("138.4km", text(report.tvTotalMileage));
        FrameworkScreens.touch(report.ivBack); // a finger on "Back"

        await(() -> shown(screen, com.galrato.module.service.ui.track.TrackListFragment.class) != null);
        shown(screen, com.galrato.module.service.ui.track.TrackListFragment.class).getBinding().tvToSelfReport.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog range = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.DatePicker) range.findViewById(R.id.date_picker)).updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DATE));
        range.findViewById(R.id.sure).performClick(); // no end picked yet
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(range.isShowing());
        range.findViewById(R.id.tenDay).performClick();
        await(() -> shown(screen, com.galrato.module.service.ui.track.TrackReportFragment.class) != null);
        com.galrato.module.service.databinding.FragmentTrackReportBinding tenDays = shown(screen, com.galrato.module.service.ui.track.TrackReportFragment.class).getBinding();
        await(() -> "4次".equals(text(tenDays.tvTotalCount)) && "140.1km".equals(text(tenDays.tvMaxMileageValue)));

        FrameworkScreens.touch(tenDays.tvMaxMileageValue); // a finger on the longest drive's distance
        await(() -> shown(screen, com.galrato.module.service.ui.track.TrackDetailFragment.class) != null);
        com.galrato.module.service.databinding.FragmentTrackDetailBinding map = shown(screen, com.galrato.module.service.ui.track.TrackDetailFragment.class).getBinding();
        shadowOf(Looper.getMainLooper()).idle(); // the map loads and draws the route
        assertEquals("Replay", text(map.ivTrackMoving));
        FrameworkScreens.touch(map.ivTrackMoving);
        await(() -> shown(screen, com.galrato.module.service.ui.track.TrackMoveFragment.class) != null);
        com.galrato.module.service.databinding.FragmentTrackMoveBinding replay = shown(screen, com.galrato.module.service.ui.track.TrackMoveFragment.class).binding;
        shadowOf(Looper.getMainLooper()).idle();
        FrameworkScreens.touch(((android.view.ViewGroup) replay.ivTrackPlay.getParent()).getChildAt(1)); // a finger on "Play / pause"
        await(() -> replay.seekBarTrack.getProgress() >= 10); // the car is a tenth of the way along
        replay.ivTrackPlay.performClick(); // pauses
        int paused = replay.seekBarTrack.getProgress();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(paused, replay.seekBarTrack.getProgress());
        FrameworkScreens.touchBack(screen.getWindow().getDecorView()); // the replay's "Back" returns to the map page
        assertNotNull(shown(screen, com.galrato.module.service.ui.track.TrackDetailFragment.class));
    }

    /** Day tab: the analysis screen opens on today's figures; a day picked in the picker the day tab's "Expand" opens relabels the tab and shows that day's rank and energy use, as the server computes them. */
    @Test
    public void analysisScreenShowsAPickedDaysFigures() throws Exception {
        com.galrato.module.service.ui.analysis.AnalysisActivity screen = open("/service/service_analysis", com.galrato.module.service.ui.analysis.AnalysisActivity.class);
        await(() -> screen.getMViewModel().getDayAnalysis().getValue() != null);
        com.galrato.module.service.databinding.FragmentAnalysisDayBinding dayPage = null;
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.galrato.module.service.ui.analysis.AnalysisDayFragment) dayPage = ((com.galrato.module.service.ui.analysis.AnalysisDayFragment) f).getBinding();
        }
        TextView rank = dayPage.tvFirst, energy = dayPage.tvThird;
        assertEquals("0名", text(rank)); // no drive today
        for (String word : new String[] {"About short drives", "About peak hours", "About late night"}) ServiceScreensHubTest.coversItsWord(ServiceScreensHubTest.controlOf(dayPage.getRoot(), word)); // each tip's picture under its word
        com.galrato.module.service.databinding.LayoutAnalysisTabItemBinding tab = DataBindingUtil.getBinding(screen.getBinding().tabLayout.getTabAt(0).getCustomView());
        FrameworkScreens.touchWord(FrameworkScreens.find(tab.getRoot(), "Expand")); // the day tab's Expand, its picture under its word, opens the day picker
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(picker != null && picker.isShowing());
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, -2); // one drive that day: 43% of the battery over 138.4 km
        int[] wheels = {com.bigkoo.pickerview.R.id.year, com.bigkoo.pickerview.R.id.month, com.bigkoo.pickerview.R.id.day};
        int[] values = {day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1, day.get(java.util.Calendar.DATE)};
        for (int i = 0; i < 3; i++) {
            com.contrarywind.view.WheelView wheel = picker.findViewById(wheels[i]);
            wheel.setCurrentItem(wheel.getAdapter().indexOf(values[i]));
            wheel.onItemSelected();
        }
        picker.findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        await(() -> "1名".equals(text(rank)));
        assertEquals(new java.text.SimpleDateFormat("MM-dd").format(day.getTime()), text(tab.tvTab));
        assertTrue(text(energy), text(energy).startsWith("31.1"));
    }

    /** The analysis screen turned on its month tab: both pages come back on the screen's figures, the month's chart of the month so far and today's rank. */
    @Test
    public void analysisPagesKeptWhenTheScreenTurns() throws Exception {
        org.robolectric.android.controller.ActivityController<com.galrato.module.service.ui.analysis.AnalysisActivity> open = Robolectric.buildActivity(com.galrato.module.service.ui.analysis.AnalysisActivity.class).setup();
        open.get().getBinding().tabLayout.getTabAt(1).select();
        await(() -> open.get().getMViewModel().getMonthAnalyses().getValue() != null);
        int days = open.get().getMViewModel().getMonthAnalyses().getValue().size();
        com.galrato.module.service.ui.analysis.AnalysisActivity again = open.recreate().get();
        com.github.mikephil.charting.charts.CombinedChart chart = again.findViewById(R.id.chart_month);
        await(() -> chart.getData() != null && chart.getData().getXMax() >= days - 1); // the month so far, as before the turn
        TextView rank = ((com.galrato.module.service.ui.analysis.AnalysisDayFragment) again.getSupportFragmentManager().findFragmentByTag("f0")).getBinding().tvFirst;
        await(() -> "0名".equals(text(rank))); // no drive today
    }

    /** Day tab: the figures the day page binds show the day's answer once it comes (no drive today: 0%, not "--"). */
    @Test
    public void analysisDayPageBindsTheAnsweredFigures() throws Exception {
        com.galrato.module.service.ui.analysis.AnalysisActivity screen = open("/service/service_analysis", com.galrato.module.service.ui.analysis.AnalysisActivity.class);
        await(() -> screen.getMViewModel().getDayAnalysis().getValue() != null);
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.galrato.module.service.ui.analysis.AnalysisDayFragment) {
                TextView energy = ((com.galrato.module.service.ui.analysis.AnalysisDayFragment) f).getBinding().tvSixth;
                await(() -> (screen.getMViewModel().getDayAnalysis().getValue().getEnergy() + "%").equals(text(energy)));
                return;
            }
        }
        org.junit.Assert.fail("no day page");
    }

    /** The add-driver screen lists the user's drivers and adds one typed in; a mobile number of the wrong length shows the server's message; a listed driver is removed after the confirm. */
    @Test
    public void driverScreenAddsADriverAndRefusesAShortNumber() throws Exception {
        com.galrato.module.service.ui.carmanager.DriverAddDriverActivity screen = Robolectric.buildActivity(com.galrato.module.service.ui.carmanager.DriverAddDriverActivity.class).setup().get();
        com.galrato.module.service.databinding.ActivityDriverAddDriverBinding b = screen.getBinding();
        await(() -> b.rvDriverList.getAdapter().getItemCount() == 1);
        b.etDriverName.setText("Li Lei");
        b.etDriverPhone.setText("13900000002");
        b.btnAddDriver.performClick();
        await(() -> b.rvDriverList.getAdapter().getItemCount() == 2);
        assertEquals(2, server.store.getAsJsonArray("drivers").size());
        b.etDriverPhone.setText("139");
        Thread.sleep(800); // the button's debounce
        b.btnAddDriver.performClick();
        await(() -> "enter the driver's name and an 11-digit mobile number".equals(toast()));

        assertEquals("Remove", text(row(b.rvDriverList, 1).findViewById(R.id.tv_remove))); // the row's remove control reads its word
        row(b.rvDriverList, 1).findViewById(R.id.tv_remove).performClick(); // the added driver, after its confirm
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.galrato.basemodule.R.id.tv_confirm).performClick();
        await(() -> b.rvDriverList.getAdapter().getItemCount() == 1);
        assertEquals(1, server.store.getAsJsonArray("drivers").size());
        FrameworkScreens.touchBack(screen.getWindow().getDecorView());
        assertTrue(screen.isFinishing());
    }

    /** 300N flow: the 300N OTA screen finds the car's task; its new-version page shows the task's version and notes, withdraws a booking of that task and starts the install, which the server records. */
    @Test
    public void ota300NShowsTheTaskAndStartsItsInstall() throws Exception {
        org.robolectric.android.controller.ActivityController<com.galrato.module.service.ui.ota.MyVehicleOtaActivity300N> open = Robolectric.buildActivity(com.galrato.module.service.ui.ota.MyVehicleOtaActivity300N.class).setup();
        com.galrato.module.service.ui.ota.MyVehicleOtaActivity300N screen = open.get();
        try {
            com.galrato.module.service.databinding.FragmentVehicleOtaFragment300NBinding ota = shown(screen, com.galrato.module.service.ui.ota.VehicleOtaFragment300N.class).getBinding();
            await(() -> ota.clNew.getVisibility() == View.VISIBLE);
            assertEquals(screen.getString(R.string.service_ota_find_new_version), text(ota.tvVersionHint));
            await(() -> "V2.4.0".equals(text(ota.tvNewVersionValue))); // the task's version
            assertEquals("Car type", text(((android.view.ViewGroup) ota.tvVehicleType.getParent()).getChildAt(0))); // the car type's label
            ServiceScreensHubTest.coversItsWord(ota.ivOtaSet);

            FrameworkScreens.touch(ota.tvNewVersionValue); // a finger on the new version
            com.galrato.module.service.databinding.FragmentNewVersionFragment300NBinding page = shown(screen, com.galrato.module.service.ui.ota.NewVersionFragment300N.class).getBinding();
            ServiceScreensHubTest.coversItsWord(page.backImage);
            assertTrue(text(page.logContentText), text(page.logContentText).startsWith("V2.4.0: "));
            page.cancelSubscribeButton.performClick(); // withdraws a booked install of the task found
            await(() -> server.last("third/ota/appSubscribeUpgrade") != null);
            assertEquals("301", server.last("third/ota/appSubscribeUpgrade").param("taskId"));
            await(() -> server.last("third/carinfo/getOtaTaskStatus") != null); // asked once on opening the page
            Object opened = server.last("third/carinfo/getOtaTaskStatus");
            page.versionActionButton.performClick();
            com.google.gson.JsonObject task = server.store.getAsJsonArray("otaTasks").get(0).getAsJsonObject();
            await(() -> task.has("status") && task.get("status").getAsInt() == 2);
            await(() -> page.versionActionButton.getVisibility() != View.VISIBLE);
            await(() -> server.last("third/carinfo/getOtaTaskStatus") != opened); // the page's one-shot state query after confirming, before the screen goes
        } finally {
            open.pause().stop().destroy(); // ends the page's polling timer, also when a check fails
        }
    }
}
