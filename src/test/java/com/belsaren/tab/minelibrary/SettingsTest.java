package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.AboutActivity;
import com.belsaren.tab.minelibrary.activity.SettingActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.update.UpdateDialog;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: from the Me tab's gear the settings screen's About page checks the version (the newer one is offered), then logs out: the server ends the session and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void versionCheckThenLogout() throws Exception {
        BackendServer server = MeScreens.signIn();
        String token = AppSpState.getInstance().getLoginAccessToken();
        MainActivity main = MeScreens.meTab();
        main.findViewById(R.id.iv_setting).performClick();
        SettingActivity settings = MeScreens.next(SettingActivity.class);

        MeScreens.row(settings.findViewById(R.id.rv_setting), settings.getString(R.string.item_about)).performClick();
        AboutActivity about = MeScreens.next(AboutActivity.class);
        MeScreens.row(about.getBinding().settingList, about.getString(R.string.item_version)).performClick();
        Application app = ApplicationProvider.getApplicationContext();
        MeScreens.await(() -> shadowOf(app).getLatestPopupWindow() instanceof UpdateDialog); // the seed has a newer version
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());

        assertTrue(server.store.getAsJsonObject("sessions").has(token));
        settings.getBinding().loginButton.performClick();
        MeScreens.tapPopup(R.id.fl_ok_view);
        MeScreens.await(settings::isFinishing);
        assertFalse(server.store.getAsJsonObject("sessions").has(token));
        assertNotNull(server.last("jmev/ucenter/loginOut"));
        assertFalse(BaseApplication.getInstance().getAppComponent().getDataManager().isLoggedIn());
    }
}
