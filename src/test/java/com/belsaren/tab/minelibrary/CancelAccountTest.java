package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.AccountSafeActivity;
import com.belsaren.tab.minelibrary.activity.CancleAccountActivity;
import com.belsaren.tab.minelibrary.activity.CancleAccountByPhoneActivity;
import com.belsaren.tab.minelibrary.activity.CancleAccountFailActivity;
import com.belsaren.tab.minelibrary.activity.CancleAccountSuccessActivity;
import com.belsaren.tab.minelibrary.activity.SettingActivity;
import com.galrato.module.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings, account security, cancel the account: with a car bound the check refuses, its reasons screen's Back
 *  returns to account security; without, the check passes, the SMS code is sent; a wrong code keeps the account with
 *  the server's message, the sent code cancels it and the success screen opens. */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountTest {
    @Test
    public void wrongCodeKeepsAccountSentCodeCancelsIt() throws Exception {
        BackendServer server = MeScreens.signIn();
        MainActivity main = MeScreens.meTab();
        main.findViewById(R.id.iv_setting).performClick();
        SettingActivity settings = MeScreens.next(SettingActivity.class);
        MeScreens.row(settings.findViewById(R.id.rv_setting), settings.getString(R.string.item_accountsafe)).performClick();
        AccountSafeActivity safe = MeScreens.next(AccountSafeActivity.class);
        safe.getBinding().cancelAccountText.performClick();
        CancleAccountActivity terms = MeScreens.next(CancleAccountActivity.class);
        MeScreens.shows(terms.findViewById(R.id.main_back), "Back");
        JsonObject user = server.store.getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("vin", "LJ1EFAUU0J7000001"); // a bound car holds the account back: the reasons screen opens
        terms.getBinding().cancelAccountText.performClick();
        CancleAccountFailActivity fail = MeScreens.next(CancleAccountFailActivity.class);
        MeScreens.shows(fail.findViewById(R.id.main_back), "Back");
        fail.findViewById(R.id.main_back).performClick();
        assertTrue(fail.isFinishing() && terms.isFinishing() && !safe.isFinishing()); // back to account security
        user.remove("vin");
        Thread.sleep(900); // a second tap on the entry, not a double tap (it drops taps within 800 ms)
        safe.getBinding().cancelAccountText.performClick();
        terms = MeScreens.next(CancleAccountActivity.class);
        terms.getBinding().cancelAccountText.performClick();
        CancleAccountByPhoneActivity byPhone = MeScreens.next(CancleAccountByPhoneActivity.class);

        server.store.getAsJsonObject("smsCodes").remove("13800000001");
        byPhone.getBinding().getCodeText.performClick();
        MeScreens.await(() -> byPhone.viewModel.buttonState.getValue() == 10); // sent: the button counts down
        byPhone.getBinding().captchaInput.setText("000000".equals(code(server)) ? "111111" : "000000");
        byPhone.getBinding().nextText.performClick();
        MeScreens.tapPopup(R.id.fl_ok_view);
        MeScreens.await(() -> "wrong SMS code".equals(MeScreens.toast()));
        assertEquals(1, server.store.getAsJsonArray("users").size());
        assertNull(shadowOf((Application) ApplicationProvider.getApplicationContext()).peekNextStartedActivity()); // no success screen

        byPhone.getBinding().captchaInput.setText(code(server));
        Thread.sleep(600); // the popup's confirm drops taps within 500 ms of the last
        byPhone.getBinding().nextText.performClick();
        MeScreens.tapPopup(R.id.fl_ok_view);
        MeScreens.next(CancleAccountSuccessActivity.class);
        assertEquals(0, server.store.getAsJsonArray("users").size());
    }

    @Test
    public void confirmTicksTheReadBox() throws Exception {
        MeScreens.signIn();
        CancleAccountActivity terms = Robolectric.buildActivity(CancleAccountActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(terms.getBinding().checkBox.isChecked());
        terms.getBinding().cancelAccountText.performClick();
        MeScreens.await(() -> terms.getBinding().checkBox.isChecked()); // the model's loading20 reaches the box
    }

    private static String code(BackendServer server) {
        return server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString();
    }
}
