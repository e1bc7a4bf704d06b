package com.galrato.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.login.UserBean;
import com.blankj.utilcode.util.Utils;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.main.presenter.AdPresenter;
import com.galrato.module.main.presenter.CarOwnerPresenter;

import contract.AdView;
import contract.CarOwnerView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Start path (job 1) and the main screen's car-owner check (job 2), through the presenters those screens drive. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartPathTest {
    private BackendServer server;

    @Before
    public void setUp() {
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        server = BackendServer.fresh();
        AppSpState.getInstance().clearUserSession(); // SPUtils keeps its store across tests: start signed out
    }

    private static void await(AtomicReference<?> ref) throws InterruptedException {
        for (int i = 0; i < 3000 && ref.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer reached the screen", ref.get());
    }

    /** Splash syncs the server time and loads the start ads; with none for the start page it goes on to the main screen. */
    @Test
    public void splashSyncsTimeAndFindsNoStartAd() throws Exception {
        AtomicReference<Object> ads = new AtomicReference<>();
        AdPresenter presenter = new AdPresenter(new AdView() {
            @Override public void onStartPageAdResult(BaseArrayResponse<StartPageAdBean> result) { ads.set(result == null ? "failed" : result); }
            @Override public void showError(String e) { }
            @Override public void showLoading(boolean isShow) { }
        });
        presenter.syncServiceTime();
        presenter.loadAds(false);
        await(ads);
        BaseArrayResponse<?> result = (BaseArrayResponse<?>) ads.get();
        assertTrue(result.getResult());
        assertTrue("no ad for the start page", result.getData().isEmpty());
        assertEquals("19", server.last("baseinfo/advertise/getAdvertiseByPageCode").param("pageCode"));
        for (int i = 0; i < 3000 && server.last("timestamp") == null; i++) Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Math.abs(AppSpState.getInstance().getServerTimeDifference()) < 60_000);
    }

    /** A signed-in user with a bound car is stored as a car owner; signed out, the check fails and stores no owner. */
    @Test
    public void carOwnerCheckStoresTheAnswer() throws Exception {
        AtomicReference<Boolean> owner = new AtomicReference<>();
        CarOwnerView view = new CarOwnerView() {
            @Override public void onCarOwnerChecked(Boolean carOwner) { owner.set(carOwner); }
            @Override public void showError(String e) { }
            @Override public void showLoading(boolean isShow) { }
        };
        new CarOwnerPresenter(view).checkCarOwner();
        await(owner);
        assertFalse(owner.get());
        assertFalse(AppSpState.getInstance().getUserCarOwner());

        LoginApi login = RetrofitManager.getInstance().createService(LoginApi.class);
        login.getSmsCode("13800000001").blockingFirst();
        Map<String, String> form = new HashMap<>();
        form.put("mobile", "13800000001");
        form.put("smsCode", server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString());
        BaseNetResponse<UserBean> reply = login.toSmsLogin(form).blockingFirst();
        AppSpState.getInstance().setLoginAccessToken(reply.getData().getAccess_token());
        owner.set(null);
        new CarOwnerPresenter(view).checkCarOwner();
        await(owner);
        assertTrue(owner.get());
        assertTrue(AppSpState.getInstance().getUserCarOwner());
    }
}
