package com.galrato.module.settings;

import static com.galrato.module.login.LoginJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import backend.BackendServer;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.login.LoginJobsTest;
import com.galrato.module.settings.viewmodel.AddressSetViewModel;
import com.galrato.module.settings.viewmodel.ClearAccountViewModel;
import com.galrato.module.settings.viewmodel.DeviceManageViewModel;
import com.galrato.module.settings.viewmodel.LoginPwdConViewModel;
import com.galrato.module.settings.viewmodel.OperationPwdViewModel;
import com.galrato.module.settings.viewmodel.SettingFragmentViewModel;
import com.galrato.module.settings.viewmodel.SoftUpdateViewModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.disposables.CompositeDisposable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings and account jobs through their view models, signed in as the seeded user, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    private BackendServer server;
    private DataManager dataManager;
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.fresh();
        AppSpState.getInstance().clearUserSession();
        AppSpState.getInstance().setAppStartUserAgreement(true);
        BaseApplication.getInstance().initSdks();
        dataManager = BaseApplication.getInstance().getAppComponent().getDataManager();
        LoginJobsTest.signIn(dataManager, "Passw0rd!");
        user = server.store.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /** Job 11: the new login password must meet the rule; the current one goes first. */
    @Test
    public void loginPasswordChanges() throws Exception {
        LoginPwdConViewModel model = new LoginPwdConViewModel(dataManager, new CompositeDisposable());
        model.newPassword.setValue("short");
        model.submitNewPassword();
        assertEquals(model.getString(R.string.set_register_pwd_error), model.getErrorMsg());
        model.newPassword.setValue("N3wPass99");
        model.confirmPassword.setValue("Passw0rd!");
        model.submitNewPassword();
        await(() -> model.modified.getValue());
        assertEquals("N3wPass99", user.get("password").getAsString());
        user.addProperty("password", "Passw0rd!");
    }

    /** Job 12: the control password is set with an SMS code checked first. */
    @Test
    public void controlPasswordSetBySms() throws Exception {
        OperationPwdViewModel model = new OperationPwdViewModel(dataManager, new CompositeDisposable());
        model.requestVerifyCode();
        await(() -> model.countDownStatus.getValue() == 10);
        String code = server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString();
        model.verifyCode(code);
        await(() -> model.codeVerified.getValue());
        model.setOperationPwd("135790");
        await(() -> model.pwdSetSuccess.getValue());
        assertEquals("135790", user.get("controlPassword").getAsString());
    }

    /** Job 13: the login devices list shows this device first; renaming it reaches the server. */
    @Test
    public void loginDeviceRenamed() throws Exception {
        DeviceManageViewModel model = new DeviceManageViewModel(dataManager, new CompositeDisposable());
        model.loadDeviceList();
        await(() -> model.deviceList.getValue() != null);
        model.selectedDevice = model.currentDevice;
        model.renameDevice("My phone");
        await(() -> "My phone".equals(model.deviceName.getValue()));
        assertEquals("My phone", user.getAsJsonArray("devices").get(0).getAsJsonObject().get("aliasName").getAsString());
    }

    /** Job 15: the saved home address shows, and deleting it removes it on the server. */
    @Test
    public void homeAddressShownAndDeleted() throws Exception {
        user.add("home", JsonParser.parseString("{\"address\":\"1 Harbour Road\",\"name\":\"Home\"}"));
        AddressSetViewModel model = new AddressSetViewModel(dataManager, new CompositeDisposable());
        model.loadAddresses();
        await(() -> "1 Harbour Road".equals(model.homeAddress.getValue()));
        model.deleteHomeAddress();
        await(() -> !user.has("home") && !"1 Harbour Road".equals(model.homeAddress.getValue()));
    }

    /** Job 10: the update screen finds the newer release; the auto-download switch is kept. */
    @Test
    public void updateCheckFindsTheNewerRelease() throws Exception {
        SoftUpdateViewModel model = new SoftUpdateViewModel(dataManager, new CompositeDisposable());
        model.checkUpdate();
        await(() -> !model.newestVersion.getValue());
        assertEquals("2.3.0", model.newVersionName.getValue());
        model.setAutoUpdate(false);
        assertFalse(new SoftUpdateViewModel(dataManager, new CompositeDisposable()).autoDownload.getValue());
    }

    /** Job 9: signing out ends the session on the server and here. */
    @Test
    public void signOutEndsTheSession() throws Exception {
        String token = dataManager.getToken();
        new SettingFragmentViewModel(dataManager, new CompositeDisposable()).signOut();
        await(() -> !server.store.getAsJsonObject("sessions").has(token));
        await(() -> !dataManager.isLoggedIn());
    }

    /** Job 14: cancelling the account removes it on the server. */
    @Test
    public void accountCancelled() throws Exception {
        ClearAccountViewModel model = new ClearAccountViewModel(dataManager, new CompositeDisposable());
        model.clearAccount();
        await(() -> model.cleared.getValue());
        assertEquals(model.getString(R.string.set_clear_account_success), model.getErrorMsg());
        assertFalse(server.store.getAsJsonArray("users").contains(user));
        server.store.getAsJsonArray("users").add(user);
    }
}
