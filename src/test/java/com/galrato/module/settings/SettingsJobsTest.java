package com.galrato.module.settings;

import static com.galrato.module.login.LoginJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import backend.BackendServer;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import com.galrato.basemodule.FrameworkScreens;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.db.AppDatabase;
import com.galrato.basemodule.data.db.entity.UserVehicleInfoEntity;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.login.LoginJobsTest;
import com.galrato.module.login.ui.LoginActivity;
import com.galrato.module.login.ui.agree.AgreementActivity;
import com.galrato.module.login.ui.agree.UserPolicyActivity;
import com.galrato.module.map.ui.address.SetAddressActivity;
import com.galrato.module.settings.databinding.FragmentForgetOrResetBinding;
import com.galrato.module.settings.ui.account.AccountSecurityFragment;
import com.galrato.module.settings.ui.account.MyAccountSettingActivity;
import com.galrato.module.settings.ui.account.clear.ClearAccountFragment;
import com.galrato.module.settings.ui.account.device.DeviceManageFragment;
import com.galrato.module.settings.ui.account.device.DeviceRemarkDialogFragment;
import com.galrato.module.settings.ui.account.login.LoginForgetOrResetFragment;
import com.galrato.module.settings.ui.account.login.LoginPwdConFragment;
import com.galrato.module.settings.ui.account.login.LoginPwdRestFragment;
import com.galrato.module.settings.ui.account.login.LoginVerifyFragment;
import com.galrato.module.settings.ui.account.operation.OperationProtectFragment;
import com.galrato.module.settings.ui.account.operation.OperationPwdSingleActivity;
import com.galrato.module.settings.ui.account.operation.OperationPwdSingleFragment;
import com.galrato.module.settings.ui.account.operation.OperationPwdFragment;
import com.galrato.module.settings.ui.account.operation.OperationVerifyFragment;
import com.galrato.module.settings.ui.settings.MySettingsActivity;
import com.galrato.module.settings.ui.settings.SettingsFragment;
import com.galrato.module.settings.ui.settings.about.SettingAboutFragment;
import com.galrato.module.settings.ui.settings.address.AddressSetFragment;
import com.galrato.module.settings.ui.settings.update.CurVersionFragment;
import com.galrato.module.settings.ui.settings.update.NewVersionFragment;
import com.galrato.module.settings.ui.settings.update.SoftUpdateFragment;
import com.galrato.module.settings.ui.settings.update.UpdateSettingFragment;
import com.galrato.module.settings.viewmodel.OperationProtectViewModel;
import com.galrato.module.settings.viewmodel.SoftUpdateViewModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings and account jobs through the settings and account screens, signed in as the seeded user, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    private BackendServer server;
    private DataManager dataManager;
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.fresh();
        // Robolectric runs no service: the vehicle link's binding (made as the session starts and ends) is refused
        org.robolectric.Shadows.shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext()).declareActionUnbindable("com.galrato.library.netty.service");
        AppSpState.getInstance().clearUserSession();
        AppSpState.getInstance().setAppStartUserAgreement(true);
        BaseApplication.getInstance().initSdks();
        dataManager = BaseApplication.getInstance().getAppComponent().getDataManager();
        LoginJobsTest.signIn(dataManager, "Passw0rd!");
        user = server.store.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /** The page the settings screen's navigation shows now. */
    @SuppressWarnings("unchecked")
    private <F extends Fragment> F shown(FragmentActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (F) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** From account security the change-password page refuses a new password that breaks the rule, then sets it over the current one. */
    @Test
    public void loginPasswordChanges() throws Exception {
        MyAccountSettingActivity screen = Robolectric.buildActivity(MyAccountSettingActivity.class).setup().get();
        this.<AccountSecurityFragment>shown(screen).getBinding().viewLogin.performClick();
        View byCurrent = ((FragmentForgetOrResetBinding) this.<LoginForgetOrResetFragment>shown(screen).getBinding()).contentLayout;
        assertTrue(com.belsaren.tab.minelibrary.MeScreens.text(byCurrent, screen.getString(R.string.set_login_pwd_by_current)) != null); // the row that opens the current-password page says so
        byCurrent.performClick();
        FrameworkScreens.touchBack(this.<LoginPwdConFragment>shown(screen).getView());
        assertTrue(shown(screen) instanceof LoginForgetOrResetFragment); // its Back returns to the password ways
        LoginJobsTest.pastDebounce();
        ((FragmentForgetOrResetBinding) this.<LoginForgetOrResetFragment>shown(screen).getBinding()).contentLayout.performClick();
        LoginPwdConFragment page = shown(screen);
        page.getBinding().etPwd2.setText("short");
        page.getBinding().btnConfirm.performClick();
        assertEquals(screen.getString(R.string.set_register_pwd_error), LoginJobsTest.toast());
        page.getBinding().etPwd.setText("Passw0rd!");
        page.getBinding().etPwd2.setText("N3wPass99");
        LoginJobsTest.pastDebounce();
        page.getBinding().btnConfirm.performClick();
        await(() -> shown(screen) instanceof AccountSecurityFragment);
        assertEquals("N3wPass99", user.get("password").getAsString());
        user.addProperty("password", "Passw0rd!");
    }

    /** From the login-password page the reset by SMS sends a code; the code typed in opens the new-password page, which refuses a password that breaks the rule, sets the new one and signs out. */
    @Test
    public void loginPasswordResetBySms() throws Exception {
        MyAccountSettingActivity screen = Robolectric.buildActivity(MyAccountSettingActivity.class).setup().get();
        this.<AccountSecurityFragment>shown(screen).getBinding().viewLogin.performClick();
        FrameworkScreens.touchBack(shown(screen).getView());
        assertTrue(shown(screen) instanceof AccountSecurityFragment); // the password ways' Back returns to account security
        LoginJobsTest.pastDebounce();
        this.<AccountSecurityFragment>shown(screen).getBinding().viewLogin.performClick();
        ((FragmentForgetOrResetBinding) this.<LoginForgetOrResetFragment>shown(screen).getBinding()).titleLayout.performClick();
        await(() -> server.store.getAsJsonObject("smsCodes").has("13800000001"));
        String before = server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString();
        FrameworkScreens.touchBack(shown(screen).getView());
        assertTrue(shown(screen) instanceof LoginForgetOrResetFragment); // the code page's Back returns to the password ways
        LoginJobsTest.pastDebounce();
        ((FragmentForgetOrResetBinding) this.<LoginForgetOrResetFragment>shown(screen).getBinding()).titleLayout.performClick();
        LoginVerifyFragment verify = shown(screen);
        await(() -> verify.viewModel.countdownStep.getValue() == 10 && !before.equals(server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString())); // a new code is sent
        verify.getBinding().vcivCode.setText(server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString());
        await(() -> shown(screen) instanceof LoginPwdRestFragment);
        LoginPwdRestFragment page = shown(screen);
        page.getBinding().etPwd.setText("short");
        page.getBinding().btnConfirm.performClick();
        assertEquals(screen.getString(R.string.set_register_pwd_error), LoginJobsTest.toast());
        page.getBinding().etPwd.setText("N3wPass77");
        LoginJobsTest.pastDebounce();
        page.getBinding().btnConfirm.performClick();
        await(() -> "N3wPass77".equals(user.get("password").getAsString()));
        await(() -> !dataManager.isLoggedIn()); // a second later the page ends the session here (left running, it ended the next test's)
        user.addProperty("password", "Passw0rd!");
        FrameworkScreens.touchBack(page.getView());
        assertTrue(shown(screen) instanceof AccountSecurityFragment); // the new-password page's Back returns to account security
    }

    /** Closing the account screen at once after the new password is set still signs out. */
    @Test
    public void loginPasswordResetThenClosed() throws Exception {
        org.robolectric.android.controller.ActivityController<MyAccountSettingActivity> built = Robolectric.buildActivity(MyAccountSettingActivity.class).setup();
        MyAccountSettingActivity screen = built.get();
        this.<AccountSecurityFragment>shown(screen).getBinding().viewLogin.performClick();
        ((FragmentForgetOrResetBinding) this.<LoginForgetOrResetFragment>shown(screen).getBinding()).titleLayout.performClick();
        LoginVerifyFragment verify = shown(screen);
        await(() -> verify.viewModel.countdownStep.getValue() == 10 && server.store.getAsJsonObject("smsCodes").has("13800000001"));
        verify.getBinding().vcivCode.setText(server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString());
        await(() -> shown(screen) instanceof LoginPwdRestFragment);
        LoginPwdRestFragment page = shown(screen);
        page.getBinding().etPwd.setText("N3wPass77");
        LoginJobsTest.pastDebounce();
        page.getBinding().btnConfirm.performClick();
        await(() -> page.viewModel.passwordChanged.getValue());
        built.pause().stop().destroy();
        await(() -> !dataManager.isLoggedIn());
        user.addProperty("password", "Passw0rd!");
    }

    /** The protect page, opened once the control password is confirmed, turns the door-lock switch over at the server and keeps it for the next opening. */
    @Test
    public void protectSwitchKeepsItsValue() throws Exception {
        MyAccountSettingActivity screen = Robolectric.buildActivity(MyAccountSettingActivity.class).setup().get();
        OperationProtectFragment page = protectPage(screen);
        boolean was = page.getBinding().lockSwitch.isChecked();
        page.getBinding().lockSwitch.performClick();
        await(() -> server.last("mobilex/customerConfig/modify") != null && dataManager.isAutoLogin() != was);
        assertEquals(!was, page.getBinding().lockSwitch.isChecked());
        assertEquals(!was, new OperationProtectViewModel(dataManager, new CompositeDisposable()).doorLockProtect.getValue()); // as the page reads it when opened again
        FrameworkScreens.touchBack(page.getView());
        assertTrue(shown(screen) instanceof AccountSecurityFragment); // the protect page's Back returns to account security
    }

    /** Account security's protect row: the control-password screen it starts (driven in ui.verify.ControlPasswordTest) answers confirmed. */
    private OperationProtectFragment protectPage(MyAccountSettingActivity screen) throws Exception {
        this.<AccountSecurityFragment>shown(screen).getBinding().viewProtect.performClick();
        Intent pwd;
        do { // the screen may have started others for a result before (a permission prompt)
            pwd = shadowOf(screen).getNextStartedActivityForResult().intent;
        } while (!pwd.getComponent().getClassName().endsWith("ControlPasswordActivity"));
        shadowOf(screen).receiveResult(pwd, Activity.RESULT_OK, new Intent().putExtra("ControlPwdResult", true));
        await(() -> shown(screen) instanceof OperationProtectFragment);
        return shown(screen);
    }

    /** From account security the control-password page sends an SMS code; the code checked, the password typed is set. */
    @Test
    public void controlPasswordSetBySms() throws Exception {
        MyAccountSettingActivity screen = Robolectric.buildActivity(MyAccountSettingActivity.class).setup().get();
        this.<AccountSecurityFragment>shown(screen).getBinding().viewOperation.performClick();
        FrameworkScreens.touchBack(shown(screen).getView());
        assertTrue(shown(screen) instanceof AccountSecurityFragment); // the code page's Back returns to account security
        for (int visit = 0; visit < 2; visit++) { // the first time the user goes back from the password page
            this.<AccountSecurityFragment>shown(screen).getBinding().viewOperation.performClick();
            OperationVerifyFragment verify = shown(screen);
            String before = String.valueOf(server.store.getAsJsonObject("smsCodes").get("13800000001"));
            verify.getBinding().btnRegetVerify.performClick();
            await(() -> verify.viewModel.countDownStatus.getValue() == 10 && !before.equals(String.valueOf(server.store.getAsJsonObject("smsCodes").get("13800000001")))); // this visit's code is sent
            verify.getBinding().vcivCode.setText(server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString());
            await(() -> shown(screen) instanceof OperationPwdFragment);
            if (visit == 0) {
                FrameworkScreens.touchBack(shown(screen).getView());
                assertTrue(shown(screen) instanceof AccountSecurityFragment); // the password page's Back returns to account security
                LoginJobsTest.pastDebounce();
            }
        }
        this.<OperationPwdFragment>shown(screen).getBinding().vcivPwd.setText("135790");
        await(() -> shown(screen) instanceof AccountSecurityFragment);
        assertEquals("135790", user.get("controlPassword").getAsString());
    }

    /** With no control password yet, the single control-password screen (the car and Me tabs open it by its route) sets the one typed and closes. */
    @Test
    public void controlPasswordFirstSet() throws Exception {
        OperationPwdSingleActivity left = Robolectric.buildActivity(OperationPwdSingleActivity.class).setup().get();
        FrameworkScreens.touchBack(left.getWindow().getDecorView());
        assertTrue(left.isFinishing()); // its Back closes it, nothing set
        OperationPwdSingleActivity screen = Robolectric.buildActivity(OperationPwdSingleActivity.class).setup().get();
        this.<OperationPwdSingleFragment>shown(screen).getBinding().vcivPwd.setText("246810");
        await(screen::isFinishing);
        assertEquals("246810", user.get("controlPassword").getAsString());
    }

    /** From account security the login devices page shows this device; renamed in its sheet, the new name shows and reaches the server. */
    @Test
    public void loginDeviceRenamed() throws Exception {
        JsonObject phone = user.getAsJsonArray("devices").get(0).getAsJsonObject();
        JsonArray devices = new JsonArray(); // another phone signed in before this one (kept first, as recorded)
        devices.add(JsonParser.parseString("{\"id\":9,\"deviceId\":\"old-1\",\"deviceName\":\"Old phone\",\"aliasName\":\"Old phone\",\"loginTime\":\"2026-01-05 08:00:00\"}"));
        devices.add(phone);
        user.add("devices", devices);
        MyAccountSettingActivity screen = Robolectric.buildActivity(MyAccountSettingActivity.class).setup().get();
        this.<AccountSecurityFragment>shown(screen).getBinding().viewDevice.performClick();
        DeviceManageFragment page = shown(screen);
        String name = phone.get("aliasName").getAsString();
        await(() -> page.getBinding().currentDeviceName.getText().toString().contains(name));
        page.getBinding().currentDeviceLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DeviceRemarkDialogFragment sheet = (DeviceRemarkDialogFragment) page.getChildFragmentManager().findFragmentByTag(DeviceRemarkDialogFragment.TAG);
        EditText remark = sheet.getDialog().findViewById(R.id.et_remark);
        assertEquals(name, remark.getText().toString());
        assertTrue(sheet.getDialog().findViewById(R.id.btn_cancel).getWidth() > 0 && sheet.getDialog().findViewById(R.id.btn_confirm).getWidth() > 0); // both buttons have room for their words
        remark.setText(""); // an empty name is refused with the sheet's own message
        sheet.getDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("设备备注不能为空", com.belsaren.tab.minelibrary.MeScreens.toast());
        LoginJobsTest.pastDebounce();
        assertEquals(name, phone.get("aliasName").getAsString()); // nothing was sent
        page.getBinding().currentDeviceLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        remark = sheet.getDialog().findViewById(R.id.et_remark);
        remark.setText("My phone");
        sheet.getDialog().findViewById(R.id.btn_confirm).performClick();
        await(() -> page.getBinding().currentDeviceName.getText().toString().contains("My phone"));
        assertEquals("My phone", phone.get("aliasName").getAsString());
        assertEquals("Old phone", devices.get(0).getAsJsonObject().get("aliasName").getAsString()); // the other phone keeps its name
        FrameworkScreens.touchBack(page.getView());
        assertTrue(shown(screen) instanceof AccountSecurityFragment); // the devices page's Back returns to account security
        FrameworkScreens.touchBack(shown(screen).getView());
        assertTrue(screen.isFinishing()); // account security's Back leaves the account screen
    }

    /** The settings' address page shows the saved home address; deleting it from its sheet removes it on the server; the company address, not set, opens the map's address screen, whose pick shows. */
    @Test
    public void homeAddressShownAndDeleted() throws Exception {
        user.add("home", JsonParser.parseString("{\"address\":\"1 Harbour Road\",\"name\":\"Home\"}"));
        MySettingsActivity screen = Robolectric.buildActivity(MySettingsActivity.class).setup().get();
        this.<SettingsFragment>shown(screen).getBinding().addressView.performClick();
        AddressSetFragment page = shown(screen);
        await(() -> "1 Harbour Road".equals(page.getBinding().tvHomeAddress.getText().toString()));
        page.getBinding().viewHome.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.getSupportFragmentManager().findFragmentByTag("address").getView().findViewById(R.id.tv_delete).performClick();
        await(() -> !user.has("home") && !"1 Harbour Road".equals(page.getBinding().tvHomeAddress.getText().toString()));
        await(() -> !"--".equals(page.getBinding().tvCompanyAddress.getText().toString())); // its load has answered
        page.getBinding().viewCompany.performClick();
        Intent pick;
        do { // the screen may have started others for a result before (a permission prompt)
            pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        } while (!SetAddressActivity.class.getName().equals(pick.getComponent().getClassName()));
        assertTrue(pick.getBooleanExtra("company", false));
        PoiItem place = new PoiItem("p1", new LatLonPoint(23.12, 113.32), "Tower", "8 Pearl Street");
        place.setCityName("Guangzhou");
        place.setAdName("Tianhe");
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("SettingAddress", place));
        await(() -> "GuangzhouTianhe8 Pearl Street".equals(page.getBinding().tvCompanyAddress.getText().toString()));
        FrameworkScreens.touchBack(page.getView());
        assertTrue(shown(screen) instanceof SettingsFragment); // the address page's Back returns to the settings
        FrameworkScreens.touchBack(shown(screen).getView());
        assertTrue(screen.isFinishing()); // the settings' Back leaves them
    }

    /** The login devices page turned while its rename sheet shows: the sheet comes back and its name still reaches the server. */
    @Test
    public void loginDeviceRenameSheetKeptWhenTheScreenTurns() throws Exception {
        JsonObject phone = user.getAsJsonArray("devices").get(0).getAsJsonObject();
        ActivityController<MyAccountSettingActivity> screen = Robolectric.buildActivity(MyAccountSettingActivity.class).setup();
        this.<AccountSecurityFragment>shown(screen.get()).getBinding().viewDevice.performClick();
        DeviceManageFragment page = shown(screen.get());
        await(() -> page.getBinding().currentDeviceName.getText().toString().contains(phone.get("aliasName").getAsString()));
        page.getBinding().currentDeviceLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DeviceManageFragment again = shown(screen.recreate().get());
        DeviceRemarkDialogFragment sheet = (DeviceRemarkDialogFragment) again.getChildFragmentManager().findFragmentByTag(DeviceRemarkDialogFragment.TAG);
        ((EditText) sheet.getDialog().findViewById(R.id.et_remark)).setText("My phone");
        sheet.getDialog().findViewById(R.id.btn_confirm).performClick();
        await(() -> "My phone".equals(phone.get("aliasName").getAsString()));
    }

    /** The address page turned while the company address's sheet shows: the sheet comes back and still deletes the company address. */
    @Test
    public void companyAddressSheetKeptWhenTheScreenTurns() throws Exception {
        user.add("company", JsonParser.parseString("{\"address\":\"8 Pearl Street\",\"name\":\"Office\"}"));
        ActivityController<MySettingsActivity> screen = Robolectric.buildActivity(MySettingsActivity.class).setup();
        this.<SettingsFragment>shown(screen.get()).getBinding().addressView.performClick();
        AddressSetFragment page = shown(screen.get());
        await(() -> "8 Pearl Street".equals(page.getBinding().tvCompanyAddress.getText().toString()));
        page.getBinding().viewCompany.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MySettingsActivity again = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        again.getSupportFragmentManager().findFragmentByTag("address").getView().findViewById(R.id.tv_delete).performClick();
        await(() -> !user.has("company"));
    }

    /** The settings' update page finds the newer release, whose download is refused offline with the page's message (the download itself: UpdateTest); its settings page's auto-download switch is kept. */
    @Test
    public void updateCheckFindsTheNewerRelease() throws Exception {
        MySettingsActivity screen = Robolectric.buildActivity(MySettingsActivity.class).setup().get();
        this.<SettingsFragment>shown(screen).getBinding().updateView.performClick();
        SoftUpdateFragment page = shown(screen);
        await(() -> "2.3.0".equals(page.getBinding().newVersionValue.getText().toString()));
        assertEquals(View.VISIBLE, page.getBinding().newLayout.getVisibility());
        page.getBinding().newLayout.performClick();
        shadowOf(screen.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null); // the phone is offline
        NewVersionFragment newVersion = shown(screen);
        newVersion.getBinding().btnUpdate.performClick();
        assertEquals(screen.getString(R.string.base_net_error), LoginJobsTest.toast());
        assertNull(server.last("download/ezoom-2.3.0.apk"));
        FrameworkScreens.touchBack(newVersion.getView());
        assertTrue(shown(screen) instanceof SoftUpdateFragment); // the new version's Back returns to the update page
        FrameworkScreens.touch(FrameworkScreens.find(shown(screen).getView(), screen.getString(R.string.set_update_cur_version)));
        CurVersionFragment current = shown(screen); // the current-version row: its page names itself and its log, over its picture
        assertNotNull(FrameworkScreens.find(current.getView(), screen.getString(R.string.set_update_cur_version)));
        assertNotNull(FrameworkScreens.find(current.getView(), screen.getString(R.string.set_update_log)));
        ImageView picture = current.getView().findViewById(R.id.iv_update_bg);
        assertTrue(picture.getDrawable() != null && picture.getWidth() > 0 && picture.getHeight() > 0);
        FrameworkScreens.touchBack(current.getView());
        assertTrue(shown(screen) instanceof SoftUpdateFragment);
        this.<SoftUpdateFragment>shown(screen).getBinding().updateSetImage.performClick();
        Switch auto = this.<UpdateSettingFragment>shown(screen).getBinding().switchAuto;
        boolean was = auto.isChecked();
        auto.performClick();
        assertEquals(!was, new SoftUpdateViewModel(dataManager, new CompositeDisposable()).autoDownload.getValue());
        FrameworkScreens.touchBack(shown(screen).getView());
        assertTrue(shown(screen) instanceof SoftUpdateFragment); // the update settings' Back returns to the update page
        FrameworkScreens.touchBack(shown(screen).getView());
        assertTrue(shown(screen) instanceof SettingsFragment); // the update page's Back returns to the settings
    }

    /** The settings page's clear-cache row asks first; confirmed, the cache is emptied and the page says so. */
    @Test
    public void cacheCleared() throws Exception {
        MySettingsActivity screen = Robolectric.buildActivity(MySettingsActivity.class).setup().get();
        java.io.File cached = new java.io.File(screen.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        this.<SettingsFragment>shown(screen).getBinding().clearView.performClick();
        View alert = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.List.of(screen.getString(R.string.set_settings_clear_confirm), "Cancel", "Confirm"), start.StartApp.Host.texts(alert)); // its question, Cancel and Confirm, nothing more
        FrameworkScreens.touch(FrameworkScreens.find(alert, "Cancel"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(cached.exists()); // cancelled, the cache stays
        LoginJobsTest.pastDebounce();
        this.<SettingsFragment>shown(screen).getBinding().clearView.performClick();
        FrameworkScreens.touch(FrameworkScreens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm"));
        assertFalse(cached.exists());
        await(() -> ShadowToast.getLatestToast() != null && screen.getString(R.string.set_settings_clear_complete).equals(LoginJobsTest.toast()));
    }

    /** The settings' about page opens the user agreement and the privacy policy, each the app's own page. */
    @Test
    public void aboutOpensAgreementAndPolicy() throws Exception {
        MySettingsActivity screen = Robolectric.buildActivity(MySettingsActivity.class).setup().get();
        this.<SettingsFragment>shown(screen).getBinding().aboutView.performClick();
        SettingAboutFragment about = shown(screen);
        about.getBinding().agreeView.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), opened.getComponent().getClassName());
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, opened).setup().get();
        assertEquals("file:///android_asset/agreement.html", shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());
        FrameworkScreens.touchBack(agreement.getWindow().getDecorView());
        assertTrue(agreement.isFinishing()); // the agreement's Back closes it
        LoginJobsTest.pastDebounce();
        about.getBinding().policyView.performClick();
        opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserPolicyActivity.class.getName(), opened.getComponent().getClassName());
        UserPolicyActivity policy = Robolectric.buildActivity(UserPolicyActivity.class, opened).setup().get();
        assertEquals("file:///android_asset/policy.html", shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
        FrameworkScreens.touchBack(policy.getWindow().getDecorView());
        assertTrue(policy.isFinishing()); // the policy's Back closes it
        FrameworkScreens.touchBack(about.getView());
        assertTrue(shown(screen) instanceof SettingsFragment); // the about page's Back returns to the settings
    }

    /** On the settings page sign-out asks for a second tap; that one ends the session on the server and here. */
    @Test
    public void signOutEndsTheSession() throws Exception {
        String token = dataManager.getToken();
        MySettingsActivity screen = Robolectric.buildActivity(MySettingsActivity.class).setup().get();
        SettingsFragment page = shown(screen);
        page.getBinding().signOutButton.performClick();
        assertEquals(screen.getString(R.string.set_sign_out_hint), LoginJobsTest.toast());
        assertTrue(server.store.getAsJsonObject("sessions").has(token));
        LoginJobsTest.pastDebounce();
        page.getBinding().signOutButton.performClick();
        await(() -> !server.store.getAsJsonObject("sessions").has(token));
        await(() -> !dataManager.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The account-cancel page clears only once its notice is ticked and the alert confirmed; the account is gone on the server, the session and the car's stored state here. */
    @Test
    public void accountCancelled() throws Exception {
        dataManager.setVin("LGAEZ0000TEST0001");
        UserVehicleInfoEntity car = new UserVehicleInfoEntity();
        car.setUserId(dataManager.getUserId());
        car.setVin("LGAEZ0000TEST0001");
        dataManager.insertUserVehicleInfo(car).subscribeOn(Schedulers.io()).blockingAwait();
        MyAccountSettingActivity screen = Robolectric.buildActivity(MyAccountSettingActivity.class).setup().get();
        shown(screen); // no page of the app links this one: opened by its place in the account graph
        ((NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController().navigate(R.id.clearAccountFragment);
        FrameworkScreens.touchBack(shown(screen).getView());
        assertTrue(shown(screen) instanceof AccountSecurityFragment); // its Back returns to account security
        ((NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController().navigate(R.id.clearAccountFragment);
        ClearAccountFragment page = shown(screen);
        assertFalse(page.getBinding().btnClear.isEnabled());
        page.getBinding().cbRead.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.getBinding().btnClear.performClick();
        FrameworkScreens.touch(FrameworkScreens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm")); // the alert's Confirm, by its word
        await(() -> !server.store.getAsJsonArray("users").contains(user));
        await(() -> !dataManager.isLoggedIn());
        AppDatabase database = AppDatabase.buildDatabase(screen.getApplication());
        await(() -> {
            try (Cursor rows = database.getOpenHelper().getReadableDatabase().query("SELECT * FROM user_vehicleinfo WHERE vin = 'LGAEZ0000TEST0001'")) {
                return rows.getCount() == 0;
            }
        });
        database.close();
        server.store.getAsJsonArray("users").add(user);
    }
}
