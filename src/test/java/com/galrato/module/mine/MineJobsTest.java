package com.galrato.module.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.login.UserBean;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.model.LoginBean;
import com.galrato.basemodule.data.network.model.MessageListBean;
import com.galrato.basemodule.data.network.model.ShareBean;
import com.galrato.basemodule.di.component.ApplicationComponent;
import com.galrato.basemodule.di.component.DaggerApplicationComponent;
import com.galrato.basemodule.data.network.model.ReqLogin;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.mine.databinding.ActivityMessagePushBinding;
import com.galrato.module.mine.databinding.ActivityMessagePushBindingImpl;
import com.galrato.module.mine.databinding.ActivityMyVehicleBinding;
import com.galrato.module.mine.databinding.ActivityMyVehicleBindingImpl;
import com.galrato.module.mine.ui.message.MessagePushActivity;
import com.galrato.module.mine.ui.vehicle.MyVehicleActivity;
import com.galrato.module.mine.viewmodel.BindCarByHegeViewModel;
import com.galrato.module.mine.viewmodel.BindCarByPhoneViewModel;
import com.galrato.module.mine.viewmodel.BindCarByScanViewModel;
import com.galrato.module.mine.viewmodel.HelpFeedbackViewModel;
import com.galrato.module.mine.viewmodel.MessagePageViewModel;
import com.galrato.module.mine.viewmodel.MessagePushViewModel;
import com.galrato.module.mine.viewmodel.MineFragmentViewModel;
import com.galrato.module.mine.viewmodel.MyMessageViewModel;
import com.galrato.module.mine.viewmodel.MyPersonViewModel;
import com.galrato.module.mine.viewmodel.MyVehicleViewModel;
import com.galrato.module.mine.viewmodel.VehicleAuthorizeAddModel;
import com.galrato.module.mine.viewmodel.VehicleSharesViewModel;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import di.module.AppModule;
import vehicle.VehicleServer;

/** Me part's view models against the backend stand-in, signed in as the seeded owner. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    private ApplicationComponent app;
    private DataManager data;

    @Before
    public void signIn() throws Exception {
        BackendServer.fresh();
        VehicleServer.start();
        // The component initSdks builds and keeps (its MMKV.initialize needs Android's libmmkv, which the JVM lacks).
        app = DaggerApplicationComponent.builder().appModule(new AppModule(BaseApplication.getInstance())).build();
        Field kept = BaseApplication.class.getDeclaredField("appComponent");
        kept.setAccessible(true);
        kept.set(BaseApplication.getInstance(), app);
        data = app.getDataManager();
        LoginApi login = RetrofitManager.getInstance().createService(LoginApi.class);
        login.getSmsCode("13800000001").blockingFirst();
        Map<String, String> form = new HashMap<>();
        form.put("mobile", "13800000001");
        form.put("smsCode", BackendServer.start().store.getAsJsonObject("smsCodes").get("13800000001").getAsString());
        BaseNetResponse<UserBean> reply = login.toSmsLogin(form).blockingFirst();
        AppSpState.getInstance().setLoginAccessToken(reply.getData().getAccess_token());
        // What the login part's LoginUtils.saveLoginUser keeps of the portal login.
        ReqLogin request = new ReqLogin();
        request.setToken(reply.getData().getAccess_token());
        LoginBean bean = data.login(request).blockingGet().getData();
        data.setCustomerId(bean.getCustomerId());
        data.setToken(bean.getToken());
        data.setVin(bean.getVin());
        data.setLoginStatus(1);
        AppSpState.getInstance().setUserCarOwner(true); // LoginManager's owner check at login: the seeded user owns a car
    }

    private static <T> T await(Supplier<T> value) {
        for (int i = 0; i < 500 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull("no answer reached the screen", value.get());
        return value.get();
    }

    /** Job 1: the Me page's garage pager lists the owner's cars from mobilex/customer/allgarage. */
    @Test
    public void mePageLoadsTheGarage() {
        MineFragmentViewModel mine = new MineFragmentViewModel(data, app.getBluetoothComponent(), new CompositeDisposable());
        assertEquals("LGAEZ0000TEST0001", await(() -> mine.garageList.getValue()).get(0).getVin());
        assertTrue(mine.hasVehicle());
    }

    /** Job 11: on the push screen's binding the flow switch shows the flow notice, and turning it off saves that
     *  notice: the server keeps it and the next screen reads it back. */
    @Test
    public void pushSwitchKeptAcrossRestarts() {
        MessagePushActivity screen = Robolectric.buildActivity(MessagePushActivity.class).get();
        MessagePushViewModel push = new MessagePushViewModel(data, new CompositeDisposable());
        BaseActivityViewModelInjector.injectViewModel(screen, push);
        ActivityMessagePushBinding binding = new ActivityMessagePushBindingImpl(null,
                LayoutInflater.from(screen).inflate(R.layout.activity_message_push, null));
        binding.setViewModel(push);
        binding.setActivity(screen.getClickHandler());
        binding.executePendingBindings();
        assertTrue(binding.switchFlawPush.isChecked());
        push.flow.setValue(null);
        binding.switchFlawPush.setPressed(true);
        binding.switchFlawPush.performClick();
        assertFalse(await(() -> push.flow.getValue()));

        MessagePushViewModel again = new MessagePushViewModel(data, new CompositeDisposable());
        again.flow.setValue(null);
        again.loadConfig();
        assertFalse(await(() -> again.flow.getValue()));
        assertTrue("other notices stay on", again.allEnabled.getValue());
        push.setFlow(true);
        assertTrue(await(() -> push.flow.getValue() ? true : null));
    }

    /** Job 12: the FAQ lists the common problems; feedback with a photo is saved, then listed and opened;
     *  a description under ten characters is refused with the form's own message. */
    @Test
    public void faqAndFeedbackSubmitListDetail() throws Exception {
        HelpFeedbackViewModel help = new HelpFeedbackViewModel(data, new CompositeDisposable());
        help.loadProblems();
        assertEquals("How do I bind my car?", await(() -> help.problems.getValue()).get(0).getCommonTheme());

        help.description.setValue("  short  ");
        assertFalse(help.validateDescription());
        assertEquals("Please describe the problem in more detail", help.getErrorMsg());

        help.description.setValue("The key does not unlock the car");
        assertTrue(help.validateDescription());
        HashMap<String, String> form = new HashMap<>();
        form.put("content", help.description.getValue());
        form.put("vin", data.getVin());
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        help.getSubmitSuccess().setValue(null);
        help.submitFeedback(form, Collections.singletonList(photo), null);
        assertTrue(await(() -> help.getSubmitSuccess().getValue()));

        help.loadFeedbackList();
        HelpFeedbackViewModel detail = new HelpFeedbackViewModel(data, new CompositeDisposable());
        detail.loadFeedbackDetail(String.valueOf(await(() -> help.feedbackList.getValue()).get(0).id));
        assertEquals("The key does not unlock the car", await(() -> detail.getFeedbackDetail().getValue()).getProblemDesc());
    }

    /** Job 10: the vehicle tab lists its messages; reading an unread one lowers the tab's badge; deleting
     *  needs a selection (the list's own message), then removes the selected message. */
    @Test
    public void messagesListReadAndDelete() {
        MyMessageViewModel centre = new MyMessageViewModel(data, new CompositeDisposable());
        centre.vehicleUnread.setValue(null);
        centre.loadUnreadCount();
        assertEquals(1, (int) await(() -> centre.vehicleUnread.getValue()));
        MessagePageViewModel page = new MessagePageViewModel(data, new CompositeDisposable());
        page.messageType = 2;
        page.myMessageViewModel = centre;
        page.refresh();
        List<MessageListBean.ListBean> list = await(() -> page.messages.getValue());
        assertEquals(2, list.size());
        MessageListBean.ListBean unread = list.get(0).isHaveRead() ? list.get(1) : list.get(0);
        page.markAsRead(unread);
        await(() -> centre.vehicleUnread.getValue() == 0 ? true : null);

        page.deleteSelected();
        assertEquals("Select messages first", page.getErrorMsg());
        unread.setSelected(true);
        page.deleteSelected();
        await(() -> page.deleteSucceeded.getValue() ? true : null);
        page.messages.setValue(null);
        page.refresh();
        list = await(() -> page.messages.getValue());
        assertEquals(1, list.size());
    }

    /** Job 6: the vehicle page sets the car's own plate (mobilex/vehicle/customLicenseNo) and shows it; for a car not
     *  bound to the owner the server's refusal is shown and the plate stays. */
    @Test
    public void vehiclePageSetsThePlate() {
        MyVehicleViewModel car = new MyVehicleViewModel(data, app.getBluetoothComponent(), new CompositeDisposable());
        car.vin.setValue("LGAEZ0000TEST0001");
        car.updateLicensePlate("A54321");
        assertTrue(await(() -> car.isLicenseUpdated.getValue() ? true : null));
        assertEquals("A54321", BackendServer.start().store.getAsJsonArray("vehicles").get(0).getAsJsonObject().get("licenseNo").getAsString());
        ActivityMyVehicleBinding page = new ActivityMyVehicleBindingImpl(null, LayoutInflater.from(
                Robolectric.buildActivity(MyVehicleActivity.class).get()).inflate(R.layout.activity_my_vehicle, null));
        page.setViewModel(car);
        page.executePendingBindings();
        assertEquals("A54321", page.tvCurLicense.getText().toString());

        MyVehicleViewModel other = new MyVehicleViewModel(data, app.getBluetoothComponent(), new CompositeDisposable());
        other.vin.setValue("LGAEZ0000TEST0099");
        other.updateLicensePlate("B54321");
        assertEquals("this car is not bound to your account", await(() -> other.getErrorMsg().isEmpty() ? null : other.getErrorMsg()));
        assertFalse(other.isLicenseUpdated.getValue());
    }

    private static String error(com.galrato.basemodule.base.BaseViewModel model) {
        return await(() -> model.getErrorMsg().isEmpty() ? null : model.getErrorMsg());
    }

    /** Job 2: a nickname with symbols is refused with the profile's own message; a valid one is saved and read back. */
    @Test
    public void profileNicknameSavedAndReadBack() {
        MyPersonViewModel person = new MyPersonViewModel(data, new CompositeDisposable());
        assertFalse(person.updateNickName("Alex!!"));
        assertEquals("Please enter a nickname", person.getErrorMsg());
        assertTrue(person.updateNickName("Alex2"));
        await(() -> "Alex2".equals(data.getName()) ? true : null);
        MyPersonViewModel again = new MyPersonViewModel(data, new CompositeDisposable());
        again.nickName.setValue(null);
        again.loadUserInfo();
        assertEquals("Alex2", await(() -> again.nickName.getValue()));
    }

    /** Job 3: the cropped, compressed avatar is uploaded; the profile keeps the URL that serves it. */
    @Test
    public void avatarUploaded() throws Exception {
        MyPersonViewModel person = new MyPersonViewModel(data, new CompositeDisposable());
        person.avatarUrl.setValue(null);
        File photo = File.createTempFile("avatar", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        person.uploadAvatar(photo);
        String url = await(() -> person.avatarUrl.getValue());
        assertEquals(url, data.getUrl());
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
    }

    /** Job 4: the car screen's QR code binds the car and makes it the current one; an unreadable code is refused. */
    @Test
    public void bindByQrCode() {
        BindCarByScanViewModel scan = new BindCarByScanViewModel(data, app.getBluetoothComponent(), new CompositeDisposable());
        scan.scanCode.setValue("not a code");
        scan.bindByScan();
        assertEquals("QR code not recognised", error(scan));
        scan.scanCode.setValue(Base64.getEncoder().encodeToString("LGAEZ0000TEST0002#1".getBytes()));
        scan.bindByScan();
        assertTrue(await(() -> scan.bindSuccess.getValue()));
        assertEquals("LGAEZ0000TEST0002", data.getVin());
    }

    /** Job 5: by VIN and certificate, a malformed certificate number is refused by the form and one that is not
     *  the car's by the server; by phone, a short VIN is refused, then the SMS code sent binds the car as current. */
    @Test
    public void bindByCertificateThenByPhone() {
        BindCarByHegeViewModel hege = new BindCarByHegeViewModel(data, app.getBluetoothComponent(), new CompositeDisposable());
        hege.vin.setValue("LGAEZ0000TEST0002");
        hege.certificate.setValue("100050000000001");
        hege.bindCar();
        assertEquals("Could not read the certificate", hege.getErrorMsg());
        hege.certificate.setValue("100050000000000");
        hege.bindCar();
        assertFalse(await(() -> hege.bindSuccess.getValue()));
        assertEquals("the certificateNo does not match the car", hege.getErrorMsg());

        BindCarByPhoneViewModel phone = new BindCarByPhoneViewModel(data, app.getBluetoothComponent(), new CompositeDisposable());
        phone.vin.setValue("LGAEZ0000");
        phone.bindCar();
        assertEquals("Invalid VIN", phone.getErrorMsg());
        phone.vin.setValue("LGAEZ0000TEST0002");
        phone.phone.setValue("13800000001");
        phone.sendVerifyCode();
        await(() -> phone.codeSent.getValue() ? true : null);
        phone.certificate.setValue(BackendServer.start().store.getAsJsonObject("smsCodes").get("13800000001").getAsString());
        phone.bindCar();
        assertTrue(phone.getErrorMsg(), await(() -> phone.bindSuccess.getValue()));
        assertEquals("LGAEZ0000TEST0002", data.getVin());
    }

    /** Job 9: with the car offline, a key is shared through the server to a phone for a period with a note, then
     *  listed and cancelled; a short phone number is refused with the form's message. */
    @Test
    public void shareKeyListAndCancel() {
        VehicleAuthorizeAddModel add = new VehicleAuthorizeAddModel(data, app.getBluetoothComponent(), new CompositeDisposable());
        add.isOffline = true;
        add.vehicleId.setValue("LGAEZ0000TEST0001");
        add.phone.setValue("1380000");
        assertFalse(add.validateAndShare());
        assertEquals("Please enter a valid phone number", add.getErrorMsg());
        add.phone.setValue("13800000002");
        add.remark.setValue("Weekend");
        add.endDate.setValue(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 7 * 86400000L)));
        assertTrue(add.validateAndShare());
        assertTrue(await(() -> add.shareComplete.getValue() ? true : null));

        VehicleSharesViewModel shares = new VehicleSharesViewModel(data, app.getBluetoothComponent(), new CompositeDisposable());
        shares.vin.setValue("LGAEZ0000TEST0001");
        shares.setUseNetworkShare(true);
        shares.refreshShareList();
        ShareBean share = await(() -> shares.shareList.getValue()).get(0);
        assertEquals("13800000002", share.getShareMobile());
        shares.cancelShare(share);
        await(() -> shares.shareList.getValue() != null && shares.shareList.getValue().isEmpty() ? true : null);
    }
}
