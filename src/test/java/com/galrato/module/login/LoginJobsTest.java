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
import com.galrato.module.login.ui.ForgetPwdActivity;
import com.galrato.module.login.ui.SetPwdActivity;
import com.galrato.module.login.ui.login.CaptchaLoginFragment;
import com.galrato.module.login.viewmodel.CaptchaLoginFragmentViewModel;
import com.galrato.module.login.viewmodel.ForgetPwdViewModel;
import com.galrato.module.login.viewmodel.PasswordLoginViewModel;
import com.galrato.module.login.viewmodel.SetNewPwdViewModel;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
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
        server = BackendServer.fresh();
        AppSpState.getInstance().clearUserSession();
        AppSpState.getInstance().setAppStartUserAgreement(true); // the user has consented, as PrivacyActivity records
        BaseApplication.getInstance().initSdks();
        dataManager = BaseApplication.getInstance().getAppComponent().getDataManager();
    }

    public static void await(Supplier<Boolean> done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.get(); i++) { // gives up after about 30 s
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer reached the screen", done.get());
    }

    /** Job 5: the password screen's login signs in at the login host, loads the profile and logs in at the portal. */
    @Test
    public void passwordLoginEndsLoggedIn() throws Exception {
        assertEquals("Please enter your password", signIn(dataManager, null).getErrorMsg());
        signIn(dataManager, "Passw0rd!");
        assertNotNull(server.last("mobilex/party/login"));
        assertEquals("13800000001", dataManager.getAccount());
        assertTrue(dataManager.getToken().length() > 0);
    }

    /** Signs in as the seeded user through the password screen's view model (no password: only the empty-field check). */
    public static PasswordLoginViewModel signIn(DataManager dataManager, String password) throws Exception {
        SPUtils.getInstance().put("sp_login_mobile", "13800000001");
        PasswordLoginViewModel model = new PasswordLoginViewModel(dataManager, new CompositeDisposable());
        model.password.setValue(password);
        model.login2();
        if (password != null) {
            await(() -> Boolean.TRUE.equals(dataManager.getUserProperty().isLoginData().getValue()));
        }
        return model;
    }

    private String smsCode() {
        return server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString();
    }

    /** Job 4: the SMS screen asks for a code, signs in with it, loads the profile, logs in at the portal and closes. */
    @Test
    public void smsLoginEndsLoggedIn() throws Exception {
        SPUtils.getInstance().put("sp_login_mobile", "13800000001");
        CaptchaLoginFragmentViewModel model = new CaptchaLoginFragmentViewModel(dataManager, new CompositeDisposable());
        AtomicBoolean closed = new AtomicBoolean();
        model.setEventListener(new CaptchaLoginFragment().new FinishHandler() {
            @Override public void finishActivity() { closed.set(true); }
        });
        model.loginWithCaptcha("");
        assertEquals("Please enter the verification code", model.getErrorMsg());

        AtomicInteger sent = new AtomicInteger(); // opening the screen asks for a code, requestCaptcha asks again
        model.buttonState.observeForever(state -> sent.addAndGet(state == 10 ? 1 : 0));
        model.requestCaptcha();
        await(() -> sent.get() == 2); // both answers in, so the server holds the second code
        model.loginWithCaptcha(smsCode());
        await(closed::get);
        assertEquals(Boolean.TRUE, dataManager.getUserProperty().isLoginData().getValue());
        assertNotNull(server.last("mobilex/party/login"));
    }

    /** Job 7: forgot password checks the SMS code, opens the new-password screen, which sets the password. */
    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        SPUtils.getInstance().put("sp_login_mobile", "13800000001");
        ForgetPwdViewModel forget = new ForgetPwdViewModel(dataManager, new CompositeDisposable());
        AtomicBoolean next = new AtomicBoolean();
        forget.setEventListener(new ForgetPwdActivity().new ForgetPwdEventListener() {
            @Override public void onNextStep() { next.set(true); }
        });
        forget.sendCode();
        await(() -> forget.buttonState.getValue() == 10 && !forget.getLoading().getValue());
        forget.captcha.setValue("000000".equals(smsCode()) ? "111111" : "000000");
        forget.verifyCode();
        await(() -> !forget.getLoading().getValue()); // the refusal has landed
        assertTrue(!next.get());
        forget.captcha.setValue(smsCode());
        forget.verifyCode();
        await(next::get);

        SetNewPwdViewModel set = new SetNewPwdViewModel(dataManager, new CompositeDisposable());
        AtomicBoolean updated = new AtomicBoolean();
        set.setEventListener(new SetPwdActivity().new SetPwdClickHandler() {
            @Override public void onPasswordUpdated() { updated.set(true); }
        });
        set.password.setValue("N3wPass!");
        set.confirmPassword.setValue("Other1!");
        set.submitNewPassword(forget.captcha.getValue());
        assertEquals("The two passwords differ", set.getErrorMsg());
        set.confirmPassword.setValue("N3wPass!");
        set.submitNewPassword(forget.captcha.getValue());
        await(updated::get);
        JsonObject user = server.store.getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("N3wPass!", user.get("password").getAsString());
        user.addProperty("password", "Passw0rd!");
    }
}
