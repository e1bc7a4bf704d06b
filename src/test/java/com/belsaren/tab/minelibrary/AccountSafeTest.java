package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.AccountSafeActivity;
import com.belsaren.tab.minelibrary.activity.ChangePassSuccessActivity;
import com.belsaren.tab.minelibrary.activity.SettingActivity;
import com.galrato.basemodule.FrameworkScreens;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.login.ui.ForgetPwdActivity;
import com.galrato.module.login.ui.LoginActivity;
import com.galrato.module.login.ui.SetPwdActivity;
import com.galrato.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account security's change-password opens the forgot-password screen under its own title; the SMS code
 *  sent to the account's phone opens the set-password screen, which stores the new password; the password-changed
 *  page that follows ends the session on the server, says the password changed, and its "Sign in again" opens the
 *  sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeTest {
    @Test
    public void changePasswordThroughTheSmsCode() throws Exception {
        BackendServer server = MeScreens.signIn();
        MainActivity main = MeScreens.meTab();
        main.findViewById(R.id.iv_setting).performClick();
        SettingActivity settings = MeScreens.next(SettingActivity.class);
        MeScreens.row(settings.findViewById(R.id.rv_setting), settings.getString(R.string.item_accountsafe)).performClick();
        AccountSafeActivity safe = MeScreens.next(AccountSafeActivity.class);
        MeScreens.shows(safe.findViewById(R.id.main_back), "Back");
        safe.getBinding().changePassText.performClick();
        ForgetPwdActivity forget = MeScreens.next(ForgetPwdActivity.class);
        assertEquals("修改密码", forget.getBinding().titleText.getText().toString());

        forget.getBinding().getCodeText.performClick();
        MeScreens.await(() -> server.store.getAsJsonObject("smsCodes").has("13800000001"));
        forget.getBinding().captchaEditText.setText(server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString());
        Thread.sleep(600); // the button drops taps within 500 ms of the last
        forget.getBinding().nextText.performClick();
        SetPwdActivity set = MeScreens.next(SetPwdActivity.class);
        String session = AppSpState.getInstance().getLoginAccessToken();
        assertTrue(server.store.getAsJsonObject("sessions").has(session));
        set.getBinding().passwordInput.setText("N3wPass!");
        set.getBinding().captchaInput.setText("N3wPass!");
        set.getBinding().pwdLoginText.performClick();
        MeScreens.await(set::isFinishing);
        assertEquals("N3wPass!", server.store.getAsJsonArray("users").get(0).getAsJsonObject().get("password").getAsString());
        ChangePassSuccessActivity done = MeScreens.next(ChangePassSuccessActivity.class);
        MeScreens.await(() -> !server.store.getAsJsonObject("sessions").has(session)); // the server session is gone
        assertNotNull(FrameworkScreens.find(done.getWindow().getDecorView(), "Password changed"));
        FrameworkScreens.touch(FrameworkScreens.find(done.getWindow().getDecorView(), "Sign in again"));
        assertTrue(done.isFinishing());
        MeScreens.next(LoginActivity.class); // the sign-in screen opens
    }
}
