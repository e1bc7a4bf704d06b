package com.galrato.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.di.component.ApplicationComponent;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.login.LoginJobsTest;
import com.galrato.module.main.fragment.MallWebFragment;
import com.galrato.module.main.presenter.AdPresenter;
import com.galrato.module.main.viewmodel.MainViewModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import contract.AdView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start path's jobs (issue 5, jobs 1-3) through the presenter and view model its screens drive, against the backend stand-in. */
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

    /** Job 1: Splash syncs the server time and loads the start ads; with none for the start page it goes on to the main screen. */
    @Test
    public void splashSyncsTimeAndFindsNoStartAd() throws Exception {
        AtomicReference<BaseArrayResponse<StartPageAdBean>> ads = new AtomicReference<>();
        AdPresenter presenter = new AdPresenter(new AdView() {
            @Override public void onStartPageAdResult(BaseArrayResponse<StartPageAdBean> result) { ads.set(result); }
            @Override public void showError(String e) { }
            @Override public void showLoading(boolean isShow) { }
        });
        presenter.syncServiceTime();
        presenter.loadAds(false);
        LoginJobsTest.await(() -> ads.get() != null && server.last("timestamp") != null);
        assertTrue("no ad for the start page", ads.get().getData().isEmpty());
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
