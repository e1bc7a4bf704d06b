package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.model.MineSettingViewModel;
import com.blankj.utilcode.util.Utils;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.spState.AppSpState;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the settings screen's model checks the version, then logs out: the server ends the session. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void versionCheckThenLogout() throws Exception {
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        BackendServer server = BackendServer.fresh();
        AppSpState.getInstance().setAppStartUserAgreement(true);
        BaseApplication.getInstance().initSdks(); // ARouter and the application component, as the app starts them
        LoginApi login = RetrofitManager.getInstance().createService(LoginApi.class);
        login.getSmsCode("13800000001").blockingFirst();
        Map<String, String> form = new HashMap<>();
        form.put("mobile", "13800000001");
        form.put("smsCode", server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString());
        String token = login.toSmsLogin(form).blockingFirst().getData().getAccess_token();
        AppSpState.getInstance().setLoginAccessToken(token);

        MineSettingViewModel settings = new MineSettingViewModel(null, new CompositeDisposable());
        settings.checkVersion();
        await(() -> settings.latestVersion.getValue() != null);
        assertNotNull(settings.latestVersion.getValue());

        assertTrue(server.store.getAsJsonObject("sessions").has(token));
        settings.requestOAuthLogin();
        await(() -> Boolean.TRUE.equals(settings.loggedIn.getValue()));
        assertTrue(settings.loggedIn.getValue());
        assertFalse(server.store.getAsJsonObject("sessions").has(token));
    }
}
