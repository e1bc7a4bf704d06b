package com.galrato.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.login.UserBean;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.model.LoginBean;
import com.galrato.basemodule.data.network.model.MessageListBean;
import com.galrato.basemodule.di.component.ApplicationComponent;
import com.galrato.basemodule.di.component.DaggerApplicationComponent;
import com.galrato.basemodule.data.network.model.ReqLogin;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.mine.viewmodel.HelpFeedbackViewModel;
import com.galrato.module.mine.viewmodel.MessagePageViewModel;
import com.galrato.module.mine.viewmodel.MessagePushViewModel;
import com.galrato.module.mine.viewmodel.MineFragmentViewModel;
import com.galrato.module.mine.viewmodel.MyMessageViewModel;
import com.galrato.module.mine.viewmodel.MyVehicleViewModel;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import di.module.AppModule;
import vehicle.VehicleServer;

/** Me part's view models (jobs 1 and 11) against the backend stand-in, signed in as the seeded owner. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    private ApplicationComponent app;
    private DataManager data;

    @Before
    public void signIn() {
        BackendServer.fresh();
        VehicleServer.start();
        // The component initSdks builds (its MMKV.initialize needs Android's libmmkv, which the JVM lacks).
        app = DaggerApplicationComponent.builder().appModule(new AppModule(BaseApplication.getInstance())).build();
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
    }

    private static <T> T await(Supplier<T> value) {
        for (int i = 0; i < 500 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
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

    /** Job 11: a push switch turned off is kept by the server and read back by the next screen. */
    @Test
    public void pushSwitchKeptAcrossRestarts() {
        MessagePushViewModel push = new MessagePushViewModel(data, new CompositeDisposable());
        push.flow.setValue(null);
        push.setFlow(false);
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

    /** Job 6: the vehicle page sets the car's own plate (mobilex/vehicle/customLicenseNo); for a car not
     *  bound to the owner the server's refusal is shown and the plate stays. */
    @Test
    public void vehiclePageSetsThePlate() {
        MyVehicleViewModel car = new MyVehicleViewModel(data, app.getBluetoothComponent(), new CompositeDisposable());
        car.vin.setValue("LGAEZ0000TEST0001");
        car.updateLicensePlate("A12345");
        assertTrue(await(() -> car.isLicenseUpdated.getValue() ? true : null));
        assertEquals("A12345", car.licensePlate.getValue());
        assertEquals("A12345", BackendServer.start().store.getAsJsonArray("vehicles").get(0).getAsJsonObject().get("licenseNo").getAsString());

        MyVehicleViewModel other = new MyVehicleViewModel(data, app.getBluetoothComponent(), new CompositeDisposable());
        other.vin.setValue("LGAEZ0000TEST0099");
        other.updateLicensePlate("B54321");
        assertEquals("this car is not bound to your account", await(() -> other.getErrorMsg().isEmpty() ? null : other.getErrorMsg()));
        assertFalse(other.isLicenseUpdated.getValue());
    }
}
