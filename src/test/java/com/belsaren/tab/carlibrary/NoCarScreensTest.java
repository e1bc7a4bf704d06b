package com.belsaren.tab.carlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.belsaren.tab.carlibrary.activity.CarOrderActivity;
import com.belsaren.tab.carlibrary.activity.CarTestActivity;
import com.belsaren.tab.carlibrary.activity.PreviewCarOrderActivity;
import com.belsaren.tab.carlibrary.activity.VirtualToursActivity;
import com.belsaren.tab.carlibrary.activity.VirtualToursAirActivity;
import com.belsaren.tab.carlibrary.fragment.CarSelectColorFragment;
import com.belsaren.tab.carlibrary.fragment.CarSelectModelFragment;
import com.belsaren.tab.carlibrary.fragment.CarSelectOptionalFragment;
import com.belsaren.tab.carlibrary.fragment.D180CarFragment;
import com.belsaren.tab.carlibrary.fragment.NormalCarFragment;
import com.belsaren.tab.carlibrary.fragment.SmallRadarFragment;
import com.belsaren.tab.carlibrary.fragment.YiFragment;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.base.NoVehicleTabBean;
import com.belsaren.tab.minelibrary.MeScreens;
import com.galrato.basemodule.FrameworkScreens;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.WebUrlProvider;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.basemodule.utils.spState.PermissionSpState;
import com.galrato.basemodule.x5WebView.WebViewX5JSLoadActivity;
import com.galrato.library.netty.NettyService;
import com.galrato.module.main.MainActivity;
import com.galrato.module.post.ui.PostDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import vehicle.ServiceHost;
import vehicle.VehicleServer;

/** The car tab of a user without a car: the showroom's model page, its nearby dealer, the virtual tour it opens. */
@RunWith(RobolectricTestRunner.class)
public class NoCarScreensTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private MainActivity main;
    private BackendServer server;

    /** A user without a car, last seen in Guangzhou, signs in and opens the car tab. */
    @Before
    public void openShowroom() throws Exception {
        VehicleServer.start();
        server = MeScreens.signIn();
        AppSpState.getInstance().setAddMapAddressType("{\"cityName\":\"广州市\",\"initLatitude\":23.14,\"initLongitude\":113.33}");
        new ServiceHost<>(NettyService.class, "com.galrato.library.netty.service");
        BaseApplication.processType = 1; // as the splash screen marks a start from the launcher
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.galrato.module.main.R.id.rb_tab_car_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void forgetPlace() {
        AppSpState.getInstance().setAddMapAddressType(""); // SPUtils keeps it across test classes
        PermissionSpState.getInstance().setWritePermission(0); // the storage question, asked again
    }

    /** The colour of the frame around the picture of the option choice that reads this name. */
    private static int frame(CarSelectOptionalFragment options, String name) {
        View choice = (View) FrameworkScreens.find(MeScreens.row(options.getBinding().optionalRecyclerView, "Wheels"), name).getParent();
        return ((android.graphics.drawable.GradientDrawable) choice.findViewById(R.id.rl_select_optional_bg).getBackground()).getColor().getDefaultColor();
    }

    /** The storage permission's explanation that the main screen raises at start takes every touch: a finger declines it first. */
    private void declineStorageQuestion() {
        View screen = main.getWindow().getDecorView();
        MeScreens.await(() -> FrameworkScreens.find(screen, "取消") != null);
        FrameworkScreens.touch(FrameworkScreens.find(screen, "取消"));
        MeScreens.await(() -> FrameworkScreens.find(screen, "取消") == null);
    }

    /** The first fragment of the given type under the given ones, however deep. */
    private static <T extends Fragment> T find(Iterable<Fragment> fragments, Class<T> type) {
        return find(fragments, type, f -> true);
    }

    /** The first fragment of the given type, and of the kind asked for, under the given ones, however deep. */
    private static <T extends Fragment> T find(Iterable<Fragment> fragments, Class<T> type, Predicate<T> kind) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && kind.test(type.cast(f))) {
                return type.cast(f);
            }
            T inside = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type, kind) : null;
            if (inside != null) {
                return inside;
            }
        }
        return null;
    }

    /** The showroom's page of a model of this type, once the models' list has come. */
    private <T extends Fragment> T modelPage(Class<T> type) {
        return modelPage(type, f -> true);
    }

    /** The showroom's page of a model of this type and kind, once the models' list has come. */
    private <T extends Fragment> T modelPage(Class<T> type, Predicate<T> kind) {
        Object[] page = new Object[1];
        MeScreens.await(() -> (page[0] = find(main.getSupportFragmentManager().getFragments(), type, kind)) != null
                && type.cast(page[0]).getView() != null);
        return type.cast(page[0]);
    }

    /** The showroom shows the model, its special topic with the topic's articles and the dealer nearest to the user; one pull reloads the page. */
    @Test
    public void showroomShowsTheNearestDealer() {
        YiFragment model = modelPage(YiFragment.class);
        View page = model.getView();
        MeScreens.await(() -> MeScreens.text(page, "Tianhe Ezoom Centre") != null);
        assertNotNull(MeScreens.text(page, "1.5 km"));
        MeScreens.await(() -> MeScreens.text(page, "City life") != null && MeScreens.text(page, "Charging at home") != null); // the model's special topic
        assertNotNull(MeScreens.text(page, "All stores")); // the row that lists every store had no word and no height
        View more = ((View) MeScreens.text(page, "City life").getParent()).findViewById(R.id.ll_zone_item_more); // the topic's More opens its page
        MeScreens.shows(more, main.getString(R.string.more));
        declineStorageQuestion();
        more.requestRectangleOnScreen(new android.graphics.Rect(0, 0, more.getWidth(), more.getHeight()), true);
        FrameworkScreens.touch(more);
        assertEquals(32, started(com.obdelin.findlibrary.activity.SpecialTopMoreActivity.class).<RouterBean>getParcelableExtra("router_special_topic_more_type").getRouterId());

        SmartRefreshLayout refresh = model.getBinding().refreshLayout;
        long asked = server.count("baseinfo/area/getCityByCityName");
        MeScreens.pull(refresh, false);
        MeScreens.await(() -> server.count("baseinfo/area/getCityByCityName") == asked + 1 && refresh.getState() == RefreshState.None);
    }

    /** A model of another type: its tab in the showroom opens its page, whose card shows the model's promotions. */
    @Test
    public void secondModelsCardShowsItsPromotions() {
        modelPage(YiFragment.class);
        MeScreens.text(main.getWindow().getDecorView(), "Ezoom Cross").performClick();
        View page = modelPage(SmallRadarFragment.class).getView();
        View promotion = MeScreens.row(page.findViewById(R.id.rv_config), "520 km");
        assertNotNull(MeScreens.text(promotion, "Range"));
        MeScreens.await(() -> MeScreens.text(page, "Tianhe Ezoom Centre") != null); // the page's dealer answer, before the test ends
    }

    /** The two D180 models and a model of another type: their tabs open their pages, whose cards show the model's promotions and the nearest dealer. */
    @Test
    public void d180AndOtherModelsPagesShowTheirCards() {
        View first = modelPage(YiFragment.class).getView();
        MeScreens.await(() -> MeScreens.text(first, "Tianhe Ezoom Centre") != null); // the first page's dealer answer, before the test ends
        for (String[] model : new String[][]{{"Ezoom D180", "4", "7 seats", "Cabin"}, {"Ezoom D180 JX", "6", "Captain seats", "Second row"}}) {
            MeScreens.text(main.getWindow().getDecorView(), model[0]).performClick();
            View d180 = modelPage(D180CarFragment.class, f -> model[1].equals(String.valueOf(
                    f.requireArguments().<NoVehicleTabBean>getParcelable("D180CarFragment").getCarTypeId()))).getView();
            assertNotNull(MeScreens.text(MeScreens.row(d180.findViewById(R.id.rv_config), model[2]), model[3]));
            MeScreens.await(() -> MeScreens.text(d180, "Tianhe Ezoom Centre") != null);
        }

        MeScreens.text(main.getWindow().getDecorView(), "Ezoom Van").performClick();
        View other = modelPage(NormalCarFragment.class).getView();
        assertNotNull(MeScreens.text(MeScreens.row(other.findViewById(R.id.rv_config), "2.5 m³"), "Cargo space"));
        MeScreens.await(() -> MeScreens.text(other, "Tianhe Ezoom Centre") != null);
    }

    /** The start of a screen of the given type that the last tap asked for, skipping the ones the app started before it. */
    private Intent started(Class<?> type) {
        MeScreens.await(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
                shadowOf(app).getNextStartedActivity();
                next = shadowOf(app).peekNextStartedActivity();
            }
            return next != null;
        });
        return shadowOf(app).getNextStartedActivity();
    }

    /** The screen of the given type that the last tap started. */
    private <A extends android.app.Activity> A opened(Class<A> type) {
        A screen = Robolectric.buildActivity(type, started(type)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** By touch: the model page's Order opens the configurator with the model's series picked; a style and its first colour are picked (the colour's
     *  paint article opens), the options step shows the price, a wheel picked adds its markup, the group's article opens, and its Confirm opens the order preview.
     *  The preview's submit opens the order page of the chosen colour; its order starts the series' configurator again and closes the preview and the first one; the new one's Close closes it. */
    @Test
    public void configuratorFromTheShowroom() {
        View page = modelPage(YiFragment.class).getView();
        declineStorageQuestion();
        FrameworkScreens.touchWord(FrameworkScreens.find(page, "Order"));
        CarOrderActivity order = opened(CarOrderActivity.class);
        CarSelectModelFragment styles = find(order.getSupportFragmentManager().getFragments(), CarSelectModelFragment.class);
        FrameworkScreens.touchWord(FrameworkScreens.find(MeScreens.row(styles.getBinding().recyclerView, "Long Range"), "Long Range"));
        CarSelectColorFragment colour = find(order.getSupportFragmentManager().getFragments(), CarSelectColorFragment.class);
        MeScreens.await(() -> "Pearl White".contentEquals(colour.getBinding().tvColorName.getText()));
        assertEquals(2, order.getViewDataBinding().viewPager.getCurrentItem());
        FrameworkScreens.touchWord(FrameworkScreens.find(colour.getView(), "About the paint"));
        assertEquals("103", started(PostDetailActivity.class).getStringExtra("postId"));

        FrameworkScreens.touchWord(FrameworkScreens.find(colour.getView(), "Next"));
        CarSelectOptionalFragment options = find(order.getSupportFragmentManager().getFragments(), CarSelectOptionalFragment.class);
        MeScreens.await(() -> options.getBinding().priceText.getText().toString().contains("129,800"));
        FrameworkScreens.touchWord(FrameworkScreens.find(MeScreens.row(options.getBinding().optionalRecyclerView, "Wheels"), "19-inch sport"));
        MeScreens.await(() -> options.getBinding().priceText.getText().toString().contains("132,800"));
        MeScreens.await(() -> frame(options, "19-inch sport") == 0xFFC81C45 && frame(options, "18-inch alloy") == 0xFFE0E0E0); // the picked choice's frame shows
        FrameworkScreens.touchWord(FrameworkScreens.find(options.getView(), "Learn more"));
        assertEquals("104", started(PostDetailActivity.class).getStringExtra("postId"));
        FrameworkScreens.touch(FrameworkScreens.find(options.getView(), "Confirm"));
        PreviewCarOrderActivity preview = opened(PreviewCarOrderActivity.class);
        MeScreens.await(() -> "Long Range".contentEquals(preview.getViewDataBinding().styleName.getText()));

        preview.getViewDataBinding().submitButton.performClick();
        WebViewX5JSLoadActivity web = opened(WebViewX5JSLoadActivity.class);
        MeScreens.await(() -> shadowOf(web.getBinding().x5WebView).getLastLoadedUrl() != null);
        assertEquals(WebUrlProvider.getCarOrderUrl("2012", "1201"), shadowOf(web.getBinding().x5WebView).getLastLoadedUrl());

        preview.getViewDataBinding().orderButton.performClick();
        Intent restart = started(CarOrderActivity.class);
        RouterBean again = restart.getParcelableExtra("key_car_order_type");
        assertEquals(1, again.getRouterId());
        assertEquals("type_yi_car_order", again.getRouterType());
        MeScreens.await(() -> preview.isFinishing() && order.isFinishing());
        CarOrderActivity second = Robolectric.buildActivity(CarOrderActivity.class, restart).setup().get();
        FrameworkScreens.touchWord(FrameworkScreens.find(second.getWindow().getDecorView(), "Close"));
        assertTrue(second.isFinishing());
    }

    /** An option group the server sends without choices yet shows on the options step, beside the wheels, whose choice still adds its markup. */
    @Test
    public void optionGroupWithoutChoicesShowsInTheConfigurator() {
        synchronized (server.store) {
            server.store.getAsJsonObject("shopCarOptions").getAsJsonObject("12").add("Paint protection", com.google.gson.JsonParser.parseString(
                    "[{\"customizeProjectId\": 202, \"customizeProjectName\": \"Paint protection\", \"childProjects\": []}]"));
        }
        View page = modelPage(YiFragment.class).getView();
        declineStorageQuestion();
        FrameworkScreens.touchWord(FrameworkScreens.find(page, "Order"));
        CarOrderActivity order = opened(CarOrderActivity.class);
        CarSelectModelFragment styles = find(order.getSupportFragmentManager().getFragments(), CarSelectModelFragment.class);
        FrameworkScreens.touchWord(FrameworkScreens.find(MeScreens.row(styles.getBinding().recyclerView, "Long Range"), "Long Range"));
        CarSelectColorFragment colour = find(order.getSupportFragmentManager().getFragments(), CarSelectColorFragment.class);
        MeScreens.await(() -> "Pearl White".contentEquals(colour.getBinding().tvColorName.getText()));
        FrameworkScreens.touchWord(FrameworkScreens.find(colour.getView(), "Next"));
        CarSelectOptionalFragment options = find(order.getSupportFragmentManager().getFragments(), CarSelectOptionalFragment.class);
        MeScreens.await(() -> options.getBinding().priceText.getText().toString().contains("129,800"));
        assertNotNull(MeScreens.row(options.getBinding().optionalRecyclerView, "Paint protection"));
        FrameworkScreens.touchWord(FrameworkScreens.find(MeScreens.row(options.getBinding().optionalRecyclerView, "Wheels"), "19-inch sport"));
        MeScreens.await(() -> options.getBinding().priceText.getText().toString().contains("132,800"));
    }

    /** The model page's virtual tour opens; a control plays and says it worked; charging, not open yet, says so;
     *  its A/C tour raises the temperature shown, and its car test screen opens and closes. */
    @Test
    public void virtualTourFromTheShowroom() {
        View page = modelPage(YiFragment.class).getView();
        MeScreens.text(page, "Virtual tour").performClick();
        MeScreens.await(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            while (next != null && !VirtualToursActivity.class.getName().equals(next.getComponent().getClassName())) {
                shadowOf(app).getNextStartedActivity(); // screens the app started before
                next = shadowOf(app).peekNextStartedActivity();
            }
            return next != null;
        });
        VirtualToursActivity tours = MeScreens.next(VirtualToursActivity.class);
        for (String word : new String[]{"Exit", "Remote", "Bluetooth", "Car test", "Charging", "A/C"}) { // each control's word
            assertNotNull(word, MeScreens.text(tours.getWindow().getDecorView(), word));
        }
        RecyclerView controls = tours.findViewById(R.id.rv_control);
        MeScreens.row(controls, "上锁").performClick();
        MeScreens.await(() -> "上锁成功".equals(MeScreens.toast()));

        tours.findViewById(R.id.ll_charge).performClick();
        assertEquals(app.getString(R.string.function_not_open), MeScreens.toast());

        tours.findViewById(R.id.ll_air_cold).performClick();
        VirtualToursAirActivity air = opened(VirtualToursAirActivity.class);
        air.findViewById(R.id.layout_add).performClick();
        assertEquals("25", ((TextView) air.findViewById(R.id.tv_num)).getText().toString());
        com.galrato.basemodule.FrameworkScreens.touchWord(com.galrato.basemodule.FrameworkScreens.find(air.getWindow().getDecorView(), "Back")); // a finger on the back button's word
        assertTrue(air.isFinishing());
        tours.findViewById(R.id.ll_test).performClick();
        CarTestActivity test = opened(CarTestActivity.class);
        com.galrato.basemodule.FrameworkScreens.touchWord(com.galrato.basemodule.FrameworkScreens.find(test.getWindow().getDecorView(), "Back")); // a finger on the back button's word
        assertTrue(test.isFinishing());
    }

    /** A control past the fourth plays, and the second tab, of four controls, is chosen before it ends; the tour stays open. */
    @Test
    public void virtualTourTabChosenWhileAControlPlays() {
        VirtualToursActivity tours = Robolectric.buildActivity(VirtualToursActivity.class).setup().get();
        RecyclerView controls = tours.findViewById(R.id.rv_control);
        MeScreens.row(controls, "通风").performClick();
        tours.loadControls(1); // the second tab, as its slide ends
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(4, controls.getAdapter().getItemCount());
        assertTrue(!tours.isFinishing());
    }
}
