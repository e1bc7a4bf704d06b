/*
 * Opens ControlPasswordActivity through its ARouter route, for a result, from a plain activity.
 * type checks the title, the hidden fingerprint row and the keypad's words, then types digits and
 * reads the result. One test seeds the user's control password at the backend and tries a wrong
 * code and then the right one. The other recreates the activity and counts its fragments.
 */
package com.galrato.basemodule.ui.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galrato.basemodule.FrameworkScreens;
import com.galrato.basemodule.R;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.module.login.LoginJobsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A screen asks for the control password by route; the keypad checks it at the backend and hands the result back. */
@RunWith(RobolectricTestRunner.class)
public class ControlPasswordTest {
    /**
     * Indexed by digit value, so KEYS[3] is tv_num3. Only the characters '0' to '9' map to a key.
     */
    private static final int[] KEYS = {R.id.tv_num0, R.id.tv_num1, R.id.tv_num2, R.id.tv_num3, R.id.tv_num4,
            R.id.tv_num5, R.id.tv_num6, R.id.tv_num7, R.id.tv_num8, R.id.tv_num9};

    /** Opens the check from a caller, as the car and settings screens do, and types the digits. */
    private static ControlPasswordActivity type(String digits) throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // navigation with request code 7 starts the route for a result, so the shadow records the
        // intent among the for-result starts, which the next line takes.
        ARouter.getInstance().build("/base/control_pwd_activity").withString("ControlTitleStr", "unlock the car").navigation(caller, 7);
        Intent asked = shadowOf(caller).getNextStartedActivityForResult().intent;
        // Built from the recorded intent, so the ControlTitleStr extra reaches the title checked
        // below.
        ControlPasswordActivity check = Robolectric.buildActivity(ControlPasswordActivity.class, asked).setup().get();
        assertEquals(check.getString(R.string.base_control_pwd_description2, "unlock the car"),
                ((TextView) check.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("no fingerprint on this device", android.view.View.GONE, check.findViewById(R.id.tv_finger).getVisibility());
        assertTrue("the keypad's close, cancel, forgotten-password and delete controls read their words", start.StartApp.Host.texts(check.getWindow().getDecorView())
                .containsAll(java.util.List.of(check.getString(R.string.base_close), check.getString(R.string.base_cancel), "Forgot password", "Delete")));
        for (char digit : digits.toCharArray()) {
            // digit - '0' turns the character into its index, for example '7' - '0' = 7.
            check.findViewById(KEYS[digit - '0']).performClick();
        }
        // No confirm key is pressed; the activity is expected to finish by itself after the six
        // digits typed by each test.
        LoginJobsTest.await(check::isFinishing);
        boolean loading = false;
        // The loading dialog may already be gone, so every dialog shown so far is scanned. The |=
        // keeps loading true once any dialog matches.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            TextView message = shown.findViewById(R.id.tv_loading_msg);
            loading |= message != null && check.getString(R.string.base_control_loading).contentEquals(message.getText());
        }
        assertTrue("the check shows its loading dialog", loading);
        // RESULT_OK comes back for both right and wrong codes; the outcome is carried in the
        // ControlPwdResult extra instead.
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        return check;
    }

    @Test
    public void theRightPasswordPassesAndAWrongOneIsRefused() throws Exception {
        BackendServer server = FrameworkScreens.start();
        LoginJobsTest.signIn(BaseApplication.getInstance().getAppComponent().getDataManager(), "Passw0rd!");
        // Set after signIn on the first seeded user, so the backend checks typed codes against
        // 135790.
        server.store.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("controlPassword", "135790");

        // Each default is the opposite of the expected value, so a missing extra fails: true for
        // the wrong code, false for the right one.
        assertFalse(shadowOf(type("246801")).getResultIntent().getBooleanExtra("ControlPwdResult", true));
        assertTrue(shadowOf(type("135790")).getResultIntent().getBooleanExtra("ControlPwdResult", false));
        // last is the right-code check, the most recent call, and its parameter shows the typed
        // digits are sent as they are.
        assertEquals("135790", server.last("mobilex/customerConfig/checkControlPassword").param("currentControlPassword"));
    }

    @Test
    public void aRecreatedCheckKeepsOneFingerAndOneKeypad() {
        FrameworkScreens.start();
        // recreate destroys the activity and builds it again from its saved state, which restores
        // its fragments.
        ControlPasswordActivity check = Robolectric.buildActivity(ControlPasswordActivity.class).setup().recreate().get();
        assertEquals(2, check.getSupportFragmentManager().getFragments().size()); // the restored ones, no second pair on top
    }
}
