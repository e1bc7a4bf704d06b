package com.galrato.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.blankj.utilcode.util.SPUtils;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.login.viewmodel.PasswordLoginViewModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login jobs through the login screens' view models, in the real application, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private BackendServer server;
    private DataManager dataManager;

    @Before
    public void setUp() {
        server = BackendServer.start();
        AppSpState.getInstance().clearUserSession();
        AppSpState.getInstance().setAppStartUserAgreement(true); // the user has consented, as PrivacyActivity records
        BaseApplication.getInstance().initSdks();
        dataManager = BaseApplication.getInstance().getAppComponent().getDataManager();
    }

    static void await(Supplier<Boolean> done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.get(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer reached the screen", done.get());
    }

    /** Job 5: the password screen's login signs in at the login host, loads the profile and logs in at the portal. */
    @Test
    public void passwordLoginEndsLoggedIn() throws Exception {
        SPUtils.getInstance().put("sp_login_mobile", "13800000001");
        PasswordLoginViewModel model = new PasswordLoginViewModel(dataManager, new CompositeDisposable());
        model.login2();
        assertEquals("Please enter your password", model.getErrorMsg());

        model.password.setValue("Passw0rd!");
        model.login2();
        await(() -> Boolean.TRUE.equals(dataManager.getUserProperty().isLoginData().getValue()));
        assertNotNull(server.last("mobilex/party/login"));
        assertEquals("13800000001", dataManager.getAccount());
        assertTrue(dataManager.getToken().length() > 0);
    }
}
