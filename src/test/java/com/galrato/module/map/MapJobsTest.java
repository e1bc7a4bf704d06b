package com.galrato.module.map;

import static com.galrato.module.post.PostJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.amap.api.services.core.PoiItem;
import com.galrato.basemodule.FrameworkScreens;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.map.databinding.DialogFavoritiesTimeBinding;
import com.galrato.module.map.databinding.FragmentMapBinding;
import com.galrato.module.map.ui.MapActivity;
import com.galrato.module.map.ui.MapFragment;
import com.galrato.module.map.ui.address.SetAddressActivity;
import com.galrato.module.map.ui.collect.FavoritiesTimeDialogFragment;
import com.galrato.module.map.ui.collect.MapFavoritesActivity;
import com.galrato.module.post.PostJobsTest;
import com.obdelin.findlibrary.Screens;
import com.google.gson.JsonObject;

import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Map jobs through the map screens (one rule through its view model), signed in as the seed user, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {
    private BackendServer server;
    private DataManager dataManager;

    @Before
    public void signIn() {
        server = BackendServer.fresh();
        dataManager = PostJobsTest.signIn(server);
    }

    @After
    public void withdrawConsent() {
        AppSpState.getInstance().setAppStartUserAgreement(false);
    }

    /** On the map screen, the search sheet lists an earlier search and finds a place by keyword; the history's
     *  and the result's "Navigate", with no map app on the phone, say so; picked, the place shows in the detail sheet
     *  (its navigate button says so too), its star collects it on the server and it is kept in the search history. */
    @Test
    public void mapKeywordSearchPickAndCollect() throws Exception {
        dataManager.setLatitude(23.1300); // the fix the location client stores
        dataManager.setLongitude(113.3250);
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        com.galrato.basemodule.data.db.entity.UserSearchEntity earlier = new com.galrato.basemodule.data.db.entity.UserSearchEntity();
        earlier.setUserId(dataManager.getThemeIndex()); // an earlier search, kept in the history
        earlier.setTitle("Tianhe Road Parking");
        earlier.setSnippet("Tianhe Road 88");
        earlier.setLatitude(23.1310);
        earlier.setLongitude(113.3260);
        dataManager.insertUserSearch(earlier).subscribeOn(Schedulers.io()).blockingAwait();
        MapActivity screen = Screens.open(MapActivity.class, new Intent());
        FragmentMapBinding map = ((MapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map_fragment_container)).getBinding();
        Screens.pause();
        Screens.text(screen, screen.getString(R.string.map_search_places)); // the nearby sheet's search box shows its word
        assertTrue(map.clNearby.clNearbySearch.getWidth() > 0 && map.clNearby.clNearbySearch.getHeight() > 0); // and takes a finger
        map.clNearby.clNearbySearch.performClick(); // opens the search sheet
        Screens.await(() -> map.clSearch.rvHistory.getChildCount() == 1);
        touchNavigate(map.clSearch.rvHistory.getChildAt(0)); // the earlier search's navigate word
        Screens.await(() -> screen.getString(R.string.map_navi_map_none).equals(Screens.toast()));
        org.robolectric.shadows.ShadowToast.reset();
        map.clSearch.etSearch.setText("car wash");
        Screens.await(() -> PostJobsTest.shows(screen, "Sparkle Car Wash"));
        touchNavigate((View) PostJobsTest.own(screen, "Sparkle Car Wash").getParent()); // the result's navigate word
        Screens.await(() -> screen.getString(R.string.map_navi_map_none).equals(Screens.toast()));
        org.robolectric.shadows.ShadowToast.reset();
        Screens.tap(screen, "Sparkle Car Wash");
        Screens.await(() -> "Sparkle Car Wash".equals(map.clNearby.tvPoiTitle.getText().toString()));
        assertTrue(Screens.all((View) map.clNearby.ivPhone.getParent(), TextView.class).stream() // the phone button shows its word
                .anyMatch(t -> screen.getString(R.string.map_dial_dial).contentEquals(t.getText()) && t.getWidth() > 0));
        map.clNearby.ivNavi.performClick(); // a user's mistake: no map app on the phone to navigate with
        Screens.await(() -> screen.getString(R.string.map_navi_map_none).equals(Screens.toast()));
        map.clNearby.ivCollect.performClick();
        Screens.await(() -> server.last("mobilexservice/collect/addLocaleCollect") != null);
        assertEquals("Sparkle Car Wash", server.last("mobilexservice/collect/addLocaleCollect").param("title"));
        await(() -> !dataManager.getUserSearches("1001").subscribeOn(Schedulers.io()).blockingGet().isEmpty());
        map.clSearch.tvTire.performClick(); // the search sheet's nearby charging opens the find sheet
        Screens.pause();
        android.widget.ImageView pull = map.clSearchFind.ivFindPull; // its pull handle shows as a bar, as the nearby sheet's
        assertTrue(pull.getGlobalVisibleRect(new android.graphics.Rect()) && pull.getWidth() > 3 * pull.getHeight());
        assertTrue(map.clSearchFind.closeIcon.getWidth() > 0 && Screens.all((View) map.clSearchFind.closeIcon.getParent(), TextView.class).stream() // its close control reads its word
                .anyMatch(t -> screen.getString(R.string.find_close).contentEquals(t.getText()) && t.getWidth() > 0));
    }

    /** A finger on the "Navigate" word of this search row (history or result), which reads its word and takes a finger. */
    private static void touchNavigate(View row) {
        TextView navigate = row.findViewById(R.id.tv_search_navi);
        assertEquals(row.getContext().getString(R.string.map_navigate), navigate.getText().toString());
        assertTrue(navigate.getHeight() >= 48 * row.getResources().getDisplayMetrics().density);
        FrameworkScreens.touch(navigate);
    }

    /** The nearby tabs: located in Guangzhou, the charging tab lists the charging station around; the service
     *  centre tab lists the service centres of the located province (its code from the province list), not others';
     *  a long press on the map adds the parking tab, which lists the parking around the pressed place. */
    @Test
    public void nearbyTabsListChargingAndTheProvincesServiceCentres() throws Exception {
        dataManager.setLatitude(23.1300); // the last fix the app stored
        dataManager.setLongitude(113.3250);
        dataManager.setCityCode(""); // no city known yet
        System.setProperty("amap.location", "23.1300,113.3250"); // the phone's place (the location stand-in's setting)
        try {
            MapActivity screen = Screens.open(MapActivity.class, new Intent());
            com.galrato.module.map.databinding.LayoutMapNearbyBinding nearby = ((MapFragment) screen.getSupportFragmentManager()
                    .findFragmentById(R.id.map_fragment_container)).getBinding().clNearby;
            Screens.await(() -> PostJobsTest.shows(screen, "Zhujiang Charging Station") && "020".equals(dataManager.getCityCode()));
            assertFalse(nearby.ivNavi.isShown()); // no picked place's card beside the lists
            assertTrue(nearby.ivNearbyPull.getWidth() > 0 && nearby.ivNearbyPull.getHeight() > 0 && nearby.ivNearbyPull.getDrawable() != null); // the sheet's pull handle shows
            nearby.tabLayout.getTabAt(1).view.performClick(); // the service centre tab
            Screens.await(() -> PostJobsTest.shows(screen, "Ezoom Service Tianhe") && PostJobsTest.shows(screen, "Ezoom Service Baiyun"));
            assertFalse(PostJobsTest.shows(screen, "Ezoom Service Honggutan") || PostJobsTest.shows(screen, "Zhujiang Charging Station"));
            assertEquals("440000", server.last("mobilex/serving/selectList").param("provinceCode"));

            // a long press on the map (a little beside its centre, the located place) picks that place, shows its card and
            // adds the parking tab, which lists the parking around it
            View map = ((MapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map_fragment_container)).getBinding().mapView;
            float x = map.getWidth() / 2f + 3, y = map.getHeight() / 2f - 3;
            long at = android.os.SystemClock.uptimeMillis();
            map.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
            map.dispatchTouchEvent(MotionEvent.obtain(at, at + 800, MotionEvent.ACTION_UP, x, y, 0));
            Screens.await(() -> nearby.tabLayout.getTabCount() == 3 && nearby.tvPoiTitle.getText().length() > 0);
            assertTrue(nearby.ivNavi.isShown());
            nearby.tabLayout.getTabAt(2).view.performClick(); // the parking tab
            Screens.await(() -> Screens.all(nearby.rvParking, TextView.class).stream().anyMatch(t -> "Tianhe Road Parking".contentEquals(t.getText())));
            Screens.text(screen, screen.getString(R.string.map_close)); // the card's Close shows its word
            assertTrue(nearby.curCloseIcon.getWidth() > 0 && nearby.curCloseIcon.getHeight() > 0); // and takes a finger
            nearby.curCloseIcon.performClick();
            Screens.await(() -> !nearby.ivNavi.isShown() && nearby.tabLayout.getTabCount() == 2); // the card goes, and the parking tab with it
            assertEquals(23.1300, dataManager.getLatitude(), 0); // the nearby lists are around the phone again
        } finally {
            System.clearProperty("amap.location");
        }
    }

    /** A user's mistake: with the phone's location left off, the map asks to turn it on; "Turn on" opens the phone's location settings. */
    @Test
    public void mapAsksToTurnOnLocation() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).setLocationEnabled(false);
        MapActivity screen = Screens.open(MapActivity.class, new Intent());
        Screens.await(() -> Screens.shown(screen).contains(screen.getString(R.string.location_request)));
        Screens.tap(screen, screen.getString(R.string.open));
        Screens.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    /** A favourite place of the signed-in user, collected 60 days ago. */
    private JsonObject favourite() {
        JsonObject place = new JsonObject();
        place.addProperty("id", 900);
        place.addProperty("customerId", 1001);
        place.addProperty("title", "Sparkle Car Wash");
        place.addProperty("latitude", 23.135);
        place.addProperty("longitude", 113.3221);
        place.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT)
                .format(new Date(System.currentTimeMillis() - 60L * 86_400_000L)));
        server.store.getAsJsonArray("favouritePlaces").add(place);
        return place;
    }

    /** On the favourites screen (the map's favourites entry), the time filter "within a month" hides a place
     *  collected 60 days ago and "within half a year" shows it again. */
    @Test
    public void favouritesTimeFilter() throws Exception {
        favourite();
        MapActivity screen = Screens.open(MapActivity.class, new Intent());
        ((MapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map_fragment_container)).getBinding()
                .clSearch.tvParking.performClick(); // the favourites entry
        MapFavoritesActivity favourites = (MapFavoritesActivity) Screens.next(MapFavoritesActivity.class.getName());
        Screens.await(() -> PostJobsTest.shows(favourites, "Sparkle Car Wash"));
        assertTrue(PostJobsTest.shows(favourites, favourites.getString(R.string.map_favourites))); // the page's title
        assertEquals(favourites.getString(R.string.map_collect_time_all), favourites.getBinding().tvTimeSelect.getText().toString());
        pickTime(favourites, 1);
        Screens.await(() -> !PostJobsTest.shows(favourites, "Sparkle Car Wash"));
        assertEquals(favourites.getString(R.string.map_collect_time_month), favourites.getBinding().tvTimeSelect.getText().toString());
        pickTime(favourites, 2);
        Screens.await(() -> PostJobsTest.shows(favourites, "Sparkle Car Wash"));
        FrameworkScreens.touchWord(FrameworkScreens.find(favourites.getWindow().getDecorView(), "Back")); // a finger on the back button's word
        assertTrue(favourites.isFinishing());
    }

    /** The favourites screen turned while its time sheet shows: the sheet comes back and "within a month" still filters. */
    @Test
    public void favouritesTimeSheetKeptWhenTheScreenTurns() throws Exception {
        favourite();
        ActivityController<MapFavoritesActivity> screen = Robolectric.buildActivity(MapFavoritesActivity.class).setup();
        Screens.await(() -> PostJobsTest.shows(screen.get(), "Sparkle Car Wash"));
        Screens.pause();
        screen.get().getBinding().tvTimeSelect.performClick();
        Screens.await(() -> screen.get().getSupportFragmentManager().findFragmentByTag(FavoritiesTimeDialogFragment.TAG) != null);
        MapFavoritesActivity again = screen.recreate().get();
        Screens.pause();
        DialogFavoritiesTimeBinding sheet = DataBindingUtil.getBinding(again.getSupportFragmentManager().findFragmentByTag(FavoritiesTimeDialogFragment.TAG).getView());
        sheet.clMonth.performClick();
        Screens.await(() -> again.getString(R.string.map_collect_time_month).equals(again.getBinding().tvTimeSelect.getText().toString()));
    }

    /** The favourites screen's time button, then this choice of its time sheet (1 within a month, 2 within half a year). */
    private static void pickTime(MapFavoritesActivity favourites, int choice) throws Exception {
        Screens.pause();
        favourites.getBinding().tvTimeSelect.performClick();
        Screens.await(() -> favourites.getSupportFragmentManager().findFragmentByTag(FavoritiesTimeDialogFragment.TAG) != null
                && favourites.getSupportFragmentManager().findFragmentByTag(FavoritiesTimeDialogFragment.TAG).getView() != null);
        DialogFavoritiesTimeBinding sheet = DataBindingUtil.getBinding(
                favourites.getSupportFragmentManager().findFragmentByTag(FavoritiesTimeDialogFragment.TAG).getView());
        Screens.pause();
        View row = choice == 1 ? sheet.clMonth : sheet.clHalfYear; // the row shows its word and takes a finger
        String word = favourites.getString(choice == 1 ? R.string.map_collect_time_month : R.string.map_collect_time_half_year);
        assertTrue(row.getHeight() > 0 && Screens.all(row, TextView.class).stream().anyMatch(t -> word.contentEquals(t.getText())));
        row.performClick();
    }

    /** The map's favourites entry lists my places; a row's star uncollects it and collects it again;
     *  its navigate button offers the installed map apps, and AMap gets the route. */
    @Test
    public void favouritesFromTheMapUncollectAndNavigate() throws Exception {
        JsonObject place = favourite();
        Application app = ApplicationProvider.getApplicationContext();
        for (String[] mapApp : new String[][] {{"com.autonavi.minimap", "AMap"}, {"com.baidu.BaiduMap", "Baidu Maps"}}) {
            PackageInfo info = new PackageInfo();
            info.packageName = mapApp[0];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = mapApp[0];
            info.applicationInfo.nonLocalizedLabel = mapApp[1];
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        MapActivity screen = Screens.open(MapActivity.class, new Intent());
        ((MapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map_fragment_container)).getBinding()
                .clSearch.tvParking.performClick(); // the favourites entry (the binding routes it to onFavoritesClick)
        MapFavoritesActivity favourites = (MapFavoritesActivity) Screens.next(MapFavoritesActivity.class.getName());
        Screens.await(() -> PostJobsTest.shows(favourites, "Sparkle Car Wash"));
        ViewGroup row = (ViewGroup) PostJobsTest.own(favourites, "Sparkle Car Wash").getParent();
        for (int word : new int[] {R.string.map_favourite, R.string.map_navigate}) { // the row's two buttons show their words
            assertTrue(Screens.all(row, TextView.class).stream().anyMatch(t -> favourites.getString(word).contentEquals(t.getText()) && t.getWidth() > 0));
        }
        row.findViewById(R.id.iv_collect).performClick(); // the star
        Screens.await(() -> !server.store.getAsJsonArray("favouritePlaces").contains(place));
        Screens.pause();
        row.findViewById(R.id.iv_collect).performClick();
        Screens.await(() -> server.last("mobilexservice/collect/addLocaleCollect") != null);
        assertEquals("Sparkle Car Wash", server.last("mobilexservice/collect/addLocaleCollect").param("title"));

        row.findViewById(R.id.iv_navi).performClick(); // navigate
        Screens.await(() -> PostJobsTest.shows(favourites, "AMap") || Screens.shown(favourites).contains("Baidu Maps"));
        View sheet = favourites.getSupportFragmentManager().findFragmentByTag("NaviSelect").getView();
        Screens.pause();
        View amap = ((ViewGroup) sheet.findViewById(R.id.tv_amap).getParent()).getChildAt(0); // AMap's icon, in the row of its name
        assertTrue(amap.getWidth() > 0 && amap.hasOnClickListeners());
        amap.performClick();
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertTrue(route.getDataString().startsWith("amapuri://route/plan/?") && route.getDataString().contains("dlat=23.135"));
    }

    /** A favourite uncollected, collected again and uncollected once more is gone from the server. */
    @Test
    public void favouriteCollectedAgainUncollectsAgain() throws Exception {
        favourite();
        MapFavoritesActivity favourites = Screens.open(MapFavoritesActivity.class, new Intent());
        Screens.await(() -> PostJobsTest.shows(favourites, "Sparkle Car Wash"));
        View star = ((ViewGroup) PostJobsTest.own(favourites, "Sparkle Car Wash").getParent()).findViewById(R.id.iv_collect);
        for (int kept : new int[] {0, 1, 0}) {
            Screens.pause();
            star.performClick();
            Screens.await(() -> server.store.getAsJsonArray("favouritePlaces").size() == kept);
        }
    }

    /** The map's "Home" opens the address page (its Back leaves it); a searched place's "set" saves it as home. Picking a fence's
     *  point (the fence pages open the same page with "fenceAddress") hands the place back unsaved. */
    @Test
    public void homeAddressFromTheMapAndFencePoint() throws Exception {
        MapActivity screen = Screens.open(MapActivity.class, new Intent());
        Screens.tap(screen, screen.getString(R.string.map_address_home)); // the map's Home button, by its word
        SetAddressActivity left = (SetAddressActivity) Screens.next(SetAddressActivity.class.getName());
        FrameworkScreens.touchWord(FrameworkScreens.find(left.getWindow().getDecorView(), "Back")); // left by a finger on its Back, then opened again
        assertTrue(left.isFinishing());
        Screens.pause();
        Screens.tap(screen, screen.getString(R.string.map_address_home));
        SetAddressActivity home = (SetAddressActivity) Screens.next(SetAddressActivity.class.getName());
        home.getBinding().etSearch.setText("Tianhe Road");
        Screens.await(() -> PostJobsTest.shows(home, "Tianhe Road Parking"));
        assertTrue(home.getBinding().ivClear.getWidth() > 0 && start.StartApp.Host.texts((View) home.getBinding().ivClear.getParent()).contains(home.getString(R.string.map_search_clear))); // the search's clear control reads its word
        TextView set = (TextView) ((ViewGroup) PostJobsTest.own(home, "Tianhe Road Parking").getParent()).getChildAt(1); // the row's "set"
        assertEquals(home.getString(R.string.map_address_set), set.getText().toString());
        set.performClick();
        Screens.await(() -> home.isFinishing() && server.last("mobilexservice/collect/addHome") != null);
        assertEquals("Tianhe Road Parking", server.last("mobilexservice/collect/addHome").param("title"));

        SetAddressActivity fence = Screens.open(SetAddressActivity.class, new Intent().putExtra("fenceAddress", true));
        fence.getBinding().etSearch.setText("Tianhe Road");
        Screens.await(() -> PostJobsTest.shows(fence, "Tianhe Road Parking"));
        Screens.pause();
        ((ViewGroup) PostJobsTest.own(fence, "Tianhe Road Parking").getParent()).getChildAt(1).performClick();
        Screens.await(fence::isFinishing);
        assertEquals("Tianhe Road Parking", shadowOf(fence).getResultIntent().<PoiItem>getParcelableExtra("SettingAddress").getTitle());
        assertEquals(1, server.count("mobilexservice/collect/addHome"));
    }
}
