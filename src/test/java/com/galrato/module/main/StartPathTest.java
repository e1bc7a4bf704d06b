package com.galrato.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.bean.StartPageAdBean;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.di.component.ApplicationComponent;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.login.LoginJobsTest;
import com.galrato.module.main.fragment.MallWebFragment;
import com.galrato.module.main.activity.AdActivity;
import com.galrato.module.main.activity.PrivacyActivity;
import com.galrato.module.main.activity.SplashActivity;
import com.galrato.module.main.viewmodel.MainViewModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start path's jobs (issue 5, jobs 1-3) through its screens and the view model the main screen drives, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.fresh();
        AppSpState.getInstance().clearUserSession();
        AppSpState.getInstance().setAppStartUserAgreement(true); // the user has consented, as PrivacyActivity records
        BaseApplication.getInstance().initSdks();
    }

    /** The next screen a screen starts (waiting for the answers that decide it). */
    private static Intent next(Class<? extends Activity> expected) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        LoginJobsTest.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void set(String name, Object value) throws Exception {
        Field field = BaseApplication.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(BaseApplication.getInstance(), value);
    }

    /** Job 1: a new user gets the consent screen; agreeing stores it and starts the SDKs; Splash syncs the time and loads the start ad: none opens the main screen, one the ad screen. */
    @Test
    public void consentThenSplashLoadsTheStartAd() throws Exception {
        AppSpState.getInstance().setAppStartUserAgreement(false);
        set("sdksStarted", false); // a new user's start has begun no SDK
        set("appComponent", null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent consent = next(PrivacyActivity.class);
        Robolectric.buildActivity(PrivacyActivity.class, consent).setup().get().findViewById(R.id.tv_ok_view).performClick();
        next(MainActivity.class);
        assertTrue(AppSpState.getInstance().getAppStartUserAgreement());
        assertNotNull(BaseApplication.getInstance().getAppComponent());

        JsonObject ad = server.store.getAsJsonArray("ads").get(0).getAsJsonObject().deepCopy();
        ad.addProperty("advertisePositionCode", 19);
        server.store.getAsJsonArray("ads").add(ad);
        server.requests.clear();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(ad.get("advertiseName").getAsString(), next(AdActivity.class).<StartPageAdBean>getParcelableExtra("key_start_page_bean_value").getAdvertiseName());
        LoginJobsTest.await(() -> server.last("timestamp") != null);
        assertEquals("19", server.last("baseinfo/advertise/getAdvertiseByPageCode").param("pageCode"));
    }

    private MainViewModel signedInMainViewModel() throws Exception {
        ApplicationComponent app = BaseApplication.getInstance().getAppComponent();
        LoginJobsTest.signIn(app.getDataManager(), "Passw0rd!");
        return new MainViewModel(app.getDataManager(), new CompositeDisposable(), app.getPkiManager(),
                app.getNettyClient(), app.getBluetoothComponent());
    }

    /** Job 2: the main screen's session work: update check, car-owner check, unread messages, control flags, garage and bind results. */
    @Test
    public void mainScreenSessionWork() throws Exception {
        JsonObject examine = new JsonObject();
        examine.addProperty("vin", "LGAEZ0000TEST0001");
        JsonArray examines = new JsonArray();
        examines.add(examine);
        server.store.getAsJsonArray("users").get(0).getAsJsonObject().add("examines", examines);
        MainViewModel model = signedInMainViewModel();
        model.refreshStatus();
        model.requestAboutMe();
        model.loadConfig();
        AtomicReference<Boolean> garage = new AtomicReference<>();
        model.loadGarageList(garage::set);
        model.loadExamineList();
        LoginJobsTest.await(() -> model.getPasswordEnabled().getValue() && model.getExamineList().getValue() != null
                && server.last("message/msg/getNoReadMsgByUser") != null && server.last("mobilex/customerConfig/getConfig") != null
                && server.last("baseinfo/setting/getAndroidVersionByVersionCode") != null);
        assertTrue(AppSpState.getInstance().getUserCarOwner());
        assertEquals("LGAEZ0000TEST0001", model.getExamineList().getValue().get(0).getVin());
        assertNotNull(server.last("mobilex/customer/allgarage"));
    }

    /** Job 3: the mall tab asks for the mall's address, the user agrees to its terms, and the mall page opens it. */
    @Test
    public void mallTabOpensTheMallPage() throws Exception {
        MainViewModel model = signedInMainViewModel();
        model.loadMallWebUrl();
        LoginJobsTest.await(() -> model.getMallAuth().getValue() != null);
        assertEquals(0, (int) model.getMallAuth().getValue().getAuthStatus());
        model.agreeMall2();
        LoginJobsTest.await(() -> model.getMallAuth().getValue().getAuthStatus() == 1);
        String url = model.getMallAuth().getValue().getUrl();
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MallWebFragment.Companion.newInstance(url), "mall").commitNow();
        WebView page = screen.findViewById(R.id.web_view);
        assertEquals(server.baseUrl() + "mall/index.html", shadowOf(page).getLastLoadedUrl());
    }
}
