package com.galrato.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.galrato.basemodule.FrameworkScreens;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.login.ui.CaptchaLoginActivity;
import com.galrato.module.login.ui.ForgetPwdActivity;
import com.galrato.module.login.ui.LoginActivity;
import com.galrato.module.login.ui.SetPwdActivity;
import com.galrato.module.login.ui.login.CaptchaLoginFragment;
import com.galrato.module.login.ui.login.PasswordLoginFragment;
import com.galrato.module.login.viewmodel.PasswordLoginViewModel;
import com.galrato.module.login.viewmodel.VerifyLoginViewModel;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Login jobs through the login screens, in the real application, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private BackendServer server;
    private DataManager dataManager;

    @Before
    public void setUp() throws Exception {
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

    /** The toast the user saw last. */
    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** Waits out a button's debounce (it reads the wall clock). */
    public static void pastDebounce() throws InterruptedException {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Thread.sleep(BindingAdapters.DebouncedClickListener.DEBOUNCE_INTERVAL + 100);
    }

    /** The login screen: the number typed, its SMS-code or password button tapped (refused until the agreement is ticked) opens the login screen of that kind. */
    private CaptchaLoginActivity loginScreen(boolean byCode) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        for (View icon : new View[] {login.getBinding().toHomeIcon, login.getBinding().clearIcon}) { // each icon shows its word laid over it
            View word = ((ViewGroup) icon.getParent()).getChildAt(1);
            assertTrue(word instanceof TextView && ((TextView) word).getText().length() > 0 && word.getWidth() > 0 && word.getWidth() == icon.getWidth());
        }
        login.getBinding().phoneInput.setText("13800000001");
        Button button = byCode ? login.getBinding().codeButton : login.getBinding().passwordButton;
        button.performClick();
        assertEquals(login.getString(R.string.login_notselected_error), toast());
        login.getBinding().agreeCheckBox.performClick();
        pastDebounce();
        button.performClick();
        assertTrue(toast(), login.isFinishing());
        return Robolectric.buildActivity(CaptchaLoginActivity.class, started(CaptchaLoginActivity.class)).setup().get();
    }

    /** The screen the app started last (it must be of this class). */
    private static Intent started(Class<?> screen) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static PasswordLoginFragment passwordPage(CaptchaLoginActivity screen) {
        return (PasswordLoginFragment) screen.getSupportFragmentManager().findFragmentById(R.id.main_layout);
    }

    /** The password screen refuses an empty password, then signs in at the login host, loads the profile, logs in at the portal and closes. */
    @Test
    public void passwordLoginEndsLoggedIn() throws Exception {
        CaptchaLoginActivity left = loginScreen(false);
        FrameworkScreens.touchBack(left.getWindow().getDecorView());
        assertEquals(LoginActivity.class.getName(), started(LoginActivity.class).getComponent().getClassName()); // its Back returns to the login screen
        assertTrue(left.isFinishing());
        CaptchaLoginActivity screen = loginScreen(false);
        PasswordLoginFragment page = passwordPage(screen);
        page.getBinding().tvPwdLogin.performClick();
        assertEquals("Please enter your password", toast());
        page.getBinding().etLoginPassword.setText("Passw0rd!");
        pastDebounce();
        page.getBinding().tvPwdLogin.performClick();
        await(screen::isFinishing);
        assertEquals(Boolean.TRUE, dataManager.getUserProperty().isLoginData().getValue());
        assertNotNull(server.last("mobilex/party/login"));
        assertEquals("13800000001", dataManager.getAccount());
        assertTrue(dataManager.getToken().length() > 0);
    }

    /** With the phone's number known, the login screen signs in with one key as it opens (key config, the SDK stand-in's token, profile, portal login) and closes. */
    @Test
    public void oneKeyLoginEndsLoggedIn() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number("13800000001");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await(login::isFinishing);
        assertNotNull(server.last("jmev/ucenter/flashLogin"));
        assertNotNull(server.last("mobilex/party/login"));
        assertEquals(Boolean.TRUE, dataManager.getUserProperty().isLoginData().getValue());
    }

    /** One-key login on a SIM whose number is not known: the one-key login fails with the screen's message, and the login screen stays for a code or password. */
    @Test
    public void oneKeyLoginWithoutNumberStays() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await(() -> ShadowToast.getLatestToast() != null && "登录失败，请重试".equals(toast()));
        assertFalse(login.isFinishing());
        assertNull(server.last("jmev/ucenter/flashLogin"));
    }

    /** Signs in as the seeded user through the password screen's view model (no password: only the empty-field check). */
    public static PasswordLoginViewModel signIn(DataManager dataManager, String password) throws Exception {
        SPUtils.getInstance().put("sp_login_mobile", "13800000001");
        PasswordLoginViewModel model = new PasswordLoginViewModel(dataManager, new CompositeDisposable());
        model.password.setValue(password);
        model.login();
        if (password != null) {
            await(() -> Boolean.TRUE.equals(dataManager.getUserProperty().isLoginData().getValue()));
        }
        return model;
    }

    private String smsCode() {
        return server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString();
    }

    /** The SMS screen asks for a code as it opens; the code typed in signs in, loads the profile, logs in at the portal and closes. */
    @Test
    public void smsLoginEndsLoggedIn() throws Exception {
        CaptchaLoginActivity screen = loginScreen(true);
        CaptchaLoginFragment page = (CaptchaLoginFragment) screen.getSupportFragmentManager().findFragmentById(R.id.main_layout);
        await(() -> page.viewModel.buttonState.getValue() == 10); // the code is sent, the countdown runs
        page.getBinding().inputCodeView.setText(smsCode());
        await(screen::isFinishing);
        assertEquals(Boolean.TRUE, dataManager.getUserProperty().isLoginData().getValue());
        assertNotNull(server.last("mobilex/party/login"));
        assertEquals("1001", JPushInterface.getAlias());
    }

    /** Forgot password, from the password page: the code sent and typed in (none typed is refused) opens the new-password screen, which refuses two passwords that differ and sets the new one; back on the password page the new one signs in. */
    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        CaptchaLoginActivity screen = loginScreen(false);
        passwordPage(screen).getBinding().tvForgetPwd.performClick();
        ForgetPwdActivity left = Robolectric.buildActivity(ForgetPwdActivity.class, started(ForgetPwdActivity.class)).setup().get();
        FrameworkScreens.touchBack(left.getWindow().getDecorView());
        assertTrue(left.isFinishing()); // its Back returns to the password page
        pastDebounce();
        passwordPage(screen).getBinding().tvForgetPwd.performClick();
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, started(ForgetPwdActivity.class)).setup().get();
        forget.getBinding().getCodeText.performClick();
        await(() -> forget.viewModel.buttonState.getValue() == 10);
        forget.getBinding().nextText.performClick();
        assertEquals("Please enter the verification code", toast());
        forget.getBinding().captchaEditText.setText(smsCode());
        pastDebounce();
        forget.getBinding().nextText.performClick();
        await(forget::isFinishing);

        Intent setPage = started(SetPwdActivity.class);
        SetPwdActivity leftSet = Robolectric.buildActivity(SetPwdActivity.class, setPage).setup().get();
        FrameworkScreens.touchBack(leftSet.getWindow().getDecorView());
        assertTrue(leftSet.isFinishing()); // its Back closes it, nothing set
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class, setPage).setup().get();
        set.getBinding().passwordInput.setText("N3wPass!");
        set.getBinding().captchaInput.setText("Other1!");
        set.getBinding().pwdLoginText.performClick();
        assertEquals("The two passwords differ", toast());
        set.getBinding().captchaInput.setText("N3wPass!");
        pastDebounce();
        set.getBinding().pwdLoginText.performClick();
        await(set::isFinishing);
        JsonObject user = server.store.getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("N3wPass!", user.get("password").getAsString());
        passwordPage(screen).getBinding().etLoginPassword.setText("N3wPass!");
        passwordPage(screen).getBinding().tvPwdLogin.performClick();
        await(screen::isFinishing);
        assertEquals(Boolean.TRUE, dataManager.getUserProperty().isLoginData().getValue());
        user.addProperty("password", "Passw0rd!");
    }

    /** Forgot password with the code typed with a space after it: the new-password screen refuses a confirmation that lacks the password's last space, then sets the new password with the code that was checked. */
    @Test
    public void forgotPasswordWithASpaceAfterTheCode() throws Exception {
        SPUtils.getInstance().put("sp_login_mobile", "13800000001");
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        forget.getBinding().getCodeText.performClick();
        await(() -> forget.viewModel.buttonState.getValue() == 10);
        forget.getBinding().captchaEditText.setText(smsCode() + " ");
        forget.getBinding().nextText.performClick();
        await(forget::isFinishing);
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class, started(SetPwdActivity.class)).setup().get();
        set.getBinding().passwordInput.setText("N3wPass! ");
        set.getBinding().captchaInput.setText("N3wPass!");
        set.getBinding().pwdLoginText.performClick();
        assertEquals("The two passwords differ", toast());
        set.getBinding().passwordInput.setText("N3wPass!");
        pastDebounce();
        set.getBinding().pwdLoginText.performClick();
        await(set::isFinishing);
        JsonObject user = server.store.getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("N3wPass!", user.get("password").getAsString());
        user.addProperty("password", "Passw0rd!");
    }

    /** The code-login page's model (its screen's layout lacks the agreement box, so the page does not open here) with a password kept on the phone: the number field starts with the last number, not with that password. */
    @Test
    public void codeLoginPageDoesNotShowTheKeptPassword() throws Exception {
        dataManager.setPassword("Passw0rd!");
        VerifyLoginViewModel model = new VerifyLoginViewModel(dataManager, new CompositeDisposable());
        assertEquals(dataManager.getLastAccount(), model.phone.getValue());
    }
}
