package com.galrato.module.mine;

import com.galrato.basemodule.FrameworkScreens;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.galrato.module.mine.databinding.DialogFeedbackContactBinding;
import com.galrato.module.mine.databinding.DialogFeedbackContactNameBinding;
import com.galrato.module.mine.databinding.DialogFeedbackDescriptionBinding;
import com.galrato.module.mine.databinding.FragmentFeedbackBinding;
import com.galrato.module.mine.databinding.ItemCommonProblemBinding;
import com.galrato.module.mine.databinding.ItemFeedbackHistoryBinding;
import com.galrato.module.mine.databinding.ItemFeedbackPictureBinding;
import com.galrato.module.mine.ui.feedback.CommonProblemFragment;
import com.galrato.module.mine.ui.feedback.FeedbackDetailFragment;
import com.galrato.module.mine.ui.feedback.FeedbackFragment;
import com.galrato.module.mine.ui.feedback.FeedbackHistoryFragment;
import com.galrato.module.mine.ui.feedback.HelpFeedbackActivity;
import com.galrato.module.mine.ui.feedback.ProblemDetailActivity;
import com.galrato.module.mine.ui.feedback.ServiceCustomerActivity;
import com.google.gson.JsonArray;
import com.galrato.module.mine.databinding.DialogEditCodeBinding;
import com.galrato.module.mine.databinding.DialogEditPhoneBinding;
import com.galrato.module.mine.databinding.FragmentBindCarByPhoneBinding;
import com.galrato.module.mine.ui.bind.BindCarByPhoneFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.galrato.module.mine.databinding.ItemMessageListBinding;
import com.galrato.module.mine.databinding.LayoutMessageTabBinding;
import com.galrato.module.mine.ui.message.MessageDetailActivity;
import com.galrato.module.mine.ui.message.MessagePageFragment;
import com.galrato.module.mine.ui.message.MyMessageActivity;
import com.galrato.module.mine.databinding.DialogEditAcountBinding;
import com.galrato.module.mine.databinding.DialogEditBirthdayBinding;
import com.galrato.module.mine.databinding.DialogEditRemarksBinding;
import com.galrato.module.mine.databinding.DialogEditAuthorizeContentBinding;
import com.galrato.module.mine.ui.person.dialog.AuthorizeContentFragment;
import com.galrato.module.mine.databinding.ItemVehicleAuthorizeListBinding;
import com.galrato.module.mine.ui.vehicle.ShareActivity;
import com.belsaren.tab.carlibrary.activity.bind.BindCarResultFragment;
import com.belsaren.tab.carlibrary.activity.bind.EditUnBindCodeDialogFragment;
import com.belsaren.tab.carlibrary.activity.bind.UnBindCarActivity;
import com.belsaren.tab.carlibrary.activity.bind.UnBindCarHeGeFragment;
import com.belsaren.tab.carlibrary.activity.bind.UnBindCarPhoneFragment;
import com.belsaren.tab.carlibrary.activity.bind.UnBindCarSelectFragment;
import com.belsaren.tab.carlibrary.activity.bind.UnBindCarXingFragment;
import com.galrato.basemodule.data.network.model.GarageBean;
import com.galrato.module.mine.ui.vehicle.VehicleAuthorizeAddActivity;
import com.galrato.module.mine.ui.vehicle.VehicleAuthorizeAddFragment;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.galrato.basemodule.utils.PermissionGroups;
import com.galrato.library.netty.NettyService;
import com.galrato.library.netty.NettyService2;
import com.galrato.module.mine.databinding.DialogEditBindCertificateBinding;
import com.galrato.module.mine.databinding.DialogEditBindVinBinding;
import com.galrato.module.mine.databinding.FragmentBindCarHostBinding;
import com.galrato.module.mine.ui.ble.BleCalibrationActivity;
import com.galrato.module.mine.ui.ble.BleRepairActivity;
import com.galrato.module.mine.ui.ble.BleSetActivity;
import com.galrato.module.mine.ui.bind.BindCarActivity;
import com.galrato.module.mine.ui.bind.BindCarByHegeFragment;
import com.galrato.module.mine.ui.bind.BindCarByScanSuccessFragment;
import com.galrato.module.mine.ui.bind.BindCarHostFragment;
import com.galrato.module.mine.ui.bind.IviScanActivity;
import org.robolectric.shadows.ShadowDialog;
import com.quariria.key.crypto.CipherHelper;
import vehicle.ServiceHost;
import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galrato.basemodule.ui.verify.ControlPasswordActivity;
import com.galrato.module.mine.databinding.DialogEditNickNameBinding;
import com.galrato.module.mine.databinding.ItemMineGarageBinding;
import com.galrato.module.mine.ui.MineFragment;
import com.galrato.module.mine.ui.person.EditAvatarFragment;
import com.galrato.module.mine.ui.person.MyPersonActivity;
import com.galrato.module.mine.ui.person.PersonalInfoFragment;
import com.galrato.module.mine.ui.person.MoreInfoFragment;
import com.galrato.module.mine.ui.person.ProvinceActivity;
import com.galrato.module.mine.ui.person.ProvinceFragment;
import com.galrato.module.mine.databinding.DialogEditEmergencyBinding;
import com.galrato.module.mine.databinding.DialogEditGenderBinding;
import com.galrato.module.mine.databinding.DialogEditPersonNameBinding;
import com.galrato.module.mine.databinding.DialogEditSignatureBinding;
import com.galrato.module.mine.ui.person.dialog.NickNameDialogFragment;
import com.galrato.module.mine.ui.vehicle.ModifyLicenseActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import java.lang.reflect.Method;
import android.view.LayoutInflater;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.login.UserBean;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.model.LoginBean;
import com.galrato.basemodule.data.network.model.MessageListBean;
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
import com.galrato.module.mine.viewmodel.BindCarByPhoneViewModel;
import com.galrato.module.mine.viewmodel.HelpFeedbackViewModel;
import com.galrato.module.mine.viewmodel.MessagePageViewModel;
import com.galrato.module.mine.viewmodel.MessagePushViewModel;
import com.galrato.module.mine.viewmodel.MineFragmentViewModel;
import com.galrato.module.mine.viewmodel.MyMessageViewModel;
import com.galrato.module.mine.viewmodel.MyPersonViewModel;
import com.galrato.module.mine.viewmodel.MyVehicleViewModel;


import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.robolectric.android.controller.ActivityController;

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
        BaseApplication.getInstance().initSdks(); // as the consent screen does
        app = BaseApplication.getInstance().getAppComponent();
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
        data.setServerList(bean.getPkiserverList());
        data.setVin(bean.getVin());
        data.setAccount("13800000001");
        data.setBleFlag(bean.isBleFlag(), true);
        data.setLoginStatus(1);
        AppSpState.getInstance().setUserCarOwner(true); // LoginManager's owner check at login: the seeded user owns a car
    }

    private static <T> T await(Supplier<T> value) {
        T got = null;
        for (int i = 0; i < 500 && (got = value.get()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull("no answer reached the screen", got);
        return got;
    }

    private static Application ctx() {
        return ApplicationProvider.getApplicationContext();
    }

    /** The next intent the screen starts for a result with this action, passing over the others (permission requests). */
    private static Intent started(Activity screen, String action) {
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (action.equals(next.getAction())) {
                return next;
            }
        }
        return null;
    }

    /** The next screen the app starts (waiting for the answers that decide it). */
    private static Intent next(Activity from, Class<?> expected) {
        Intent next = await(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(expected.getName(), next.getComponent() != null ? next.getComponent().getClassName() : next.getAction());
        return next;
    }

    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        A screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static JsonObject car(String vin) {
        for (JsonElement car : BackendServer.start().store.getAsJsonArray("vehicles")) {
            if (vin.equals(car.getAsJsonObject().get("vin").getAsString())) {
                return car.getAsJsonObject();
            }
        }
        return null;
    }

    /** The Me page (hosted as the app reaches it, by its route) lists the garage; a tap on the car asks for the
     *  control password first and, once it is confirmed, opens the vehicle page. */
    private MyVehicleActivity openMyVehicle() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment page = (MineFragment) ARouter.getInstance().build("/vehicle/mine_fragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ViewPager garage = page.getBinding().viewPagerGarage;
        await(() -> garage.getChildCount() > 0 ? true : null);
        ItemMineGarageBinding car = DataBindingUtil.getBinding(garage.getChildAt(0));
        assertEquals("LGAEZ0000TEST0001", car.mItem.getVin());
        car.ivGarageVehicle.performClick();
        Intent password = next(host, ControlPasswordActivity.class);
        assertEquals(host.getString(R.string.mine_fragment_garage_see_head_tip), password.getStringExtra("ControlTitleStr"));
        shadowOf(host).receiveResult(password, Activity.RESULT_OK, new Intent().putExtra("ControlPwdResult", true));
        Intent vehicle = next(host, MyVehicleActivity.class);
        return open(MyVehicleActivity.class, vehicle);
    }

    /** From the Me page to the car's page, which shows the car's real-name state and asks again from its
     *  row; then its plate through the plate keyboard: a plate the
     *  form's pattern refuses is not sent, a valid one is saved on the server and shown; then its unbind button, through the car
     *  tab's unbind flow by the engine number (turned while on the engine page, the flow starts again at the methods with its
     *  step bar on step one), unbinds it on the server and the result page shows it done. */
    @Test
    public void mePageOpensTheCarAndSetsItsPlate() throws Exception {
        car("LGAEZ0000TEST0001").addProperty("realNameState", 2);
        MyVehicleActivity vehicle = openMyVehicle();
        assertEquals("LGAEZ0000TEST0001", vehicle.getBinding().tvCurVin.getText().toString());
        assertNotNull(com.belsaren.tab.minelibrary.MeScreens.text(vehicle.getWindow().getDecorView(), "Back")); // the back button's word
        assertEquals("A12345", vehicle.getBinding().tvCurLicense.getText().toString());
        await(() -> vehicle.getString(R.string.mine_fragment_real_name_authenticationed).contentEquals(vehicle.getBinding().tvAuthVin.getText()) ? true : null);
        car("LGAEZ0000TEST0001").addProperty("realNameState", 3);
        vehicle.getBinding().tvAuthTitle.performClick(); // the real-name row asks again
        await(() -> vehicle.getString(R.string.mine_fragment_real_name_authentication_cancel).contentEquals(vehicle.getBinding().tvAuthVin.getText()) ? true : null);

        vehicle.getBinding().viewLicense.performClick();
        ModifyLicenseActivity plate = open(ModifyLicenseActivity.class, next(vehicle, ModifyLicenseActivity.class));
        Method keys = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        keys.setAccessible(true);
        KeyboardView.OnKeyboardActionListener keyboard = (KeyboardView.OnKeyboardActionListener) keys.invoke(plate.getBinding().keyboardView);
        plate.getBinding().editLicense1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (char c : "1A54321B".toCharArray()) {
            keyboard.onKey(c, null);
        }
        plate.getBinding().btnConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\u8f66\u724c\u683c\u5f0f\u4e0d\u5bf9", com.belsaren.tab.minelibrary.MeScreens.toast()); // the form's message
        assertFalse("a plate without a province is not sent", plate.isFinishing());
        assertEquals("A12345", car("LGAEZ0000TEST0001").get("licenseNo").getAsString());

        plate.getBinding().editLicense1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        keyboard.onKey('\u7ca4', null);
        pause();
        plate.getBinding().btnConfirm.performClick();
        await(() -> plate.isFinishing() ? true : null);
        assertEquals("\u7ca4A54321B", car("LGAEZ0000TEST0001").get("licenseNo").getAsString());
        assertEquals("only the valid plate was sent", 1, BackendServer.start().count("mobilex/vehicle/customLicenseNo"));
        assertEquals("\u7ca4A54321B", vehicle.getBinding().tvCurLicense.getText().toString());

        assertEquals("Unbind vehicle", vehicle.getBinding().bindButton.getText().toString());
        vehicle.getBinding().bindButton.performClick(); // unbinding goes on in the car tab's flow
        Intent unbind = next(vehicle, com.belsaren.tab.carlibrary.activity.bind.UnBindCarActivity.class);
        assertEquals("LGAEZ0000TEST0001", unbind.<com.galrato.basemodule.data.network.model.GarageBean>getParcelableExtra("VEHICLE_BEAN_TAG").getVin());
        // turned while on the engine page, the flow starts again at the methods, its step bar on step one
        org.robolectric.android.controller.ActivityController<UnBindCarActivity> turned = Robolectric.buildActivity(UnBindCarActivity.class, unbind).setup();
        await(() -> shown(turned.get(), UnBindCarSelectFragment.class)).getBinding().layoutRoot.getChildAt(0).performClick();
        await(() -> shown(turned.get(), com.belsaren.tab.carlibrary.activity.bind.UnBindCarFaDongFragment.class));
        turned.recreate();
        await(() -> shown(turned.get(), UnBindCarSelectFragment.class));
        assertEquals("the step bar is not on step one", "1", turned.get().getBinding().stepView.getDatabind().step1.getText().toString());
        // ... by the car's engine number: the method page's first row, the engine page's form, the server unbinds
        com.belsaren.tab.carlibrary.activity.bind.UnBindCarActivity flow = open(com.belsaren.tab.carlibrary.activity.bind.UnBindCarActivity.class, unbind);
        await(() -> shown(flow, com.belsaren.tab.carlibrary.activity.bind.UnBindCarSelectFragment.class)).getBinding().layoutRoot.getChildAt(0).performClick();
        com.belsaren.tab.carlibrary.activity.bind.UnBindCarFaDongFragment first = await(() -> shown(flow, com.belsaren.tab.carlibrary.activity.bind.UnBindCarFaDongFragment.class));
        com.galrato.basemodule.FrameworkScreens.touchWord(com.galrato.basemodule.FrameworkScreens.find(first.getBinding().getRoot(), "Back")); // the engine page's Back, by its word: back to the methods
        pause();
        await(() -> shown(flow, com.belsaren.tab.carlibrary.activity.bind.UnBindCarSelectFragment.class)).getBinding().layoutRoot.getChildAt(0).performClick();
        com.belsaren.tab.carlibrary.activity.bind.UnBindCarFaDongFragment engine = await(() -> shown(flow, com.belsaren.tab.carlibrary.activity.bind.UnBindCarFaDongFragment.class));
        engine.getBinding().etVin.setText("EZM000001");
        pause();
        engine.getBinding().tvConfirm.performClick();
        assertEquals("EZM000001", await(() -> BackendServer.start().last("mobilex/customer/fdjunbindVehicle")).param("engineNum"));
        com.belsaren.tab.carlibrary.activity.bind.BindCarResultFragment result = await(() -> shown(flow, com.belsaren.tab.carlibrary.activity.bind.BindCarResultFragment.class));
        assertEquals(View.VISIBLE, result.getBinding().layoutSuccess.getVisibility());
        assertEquals("\u89e3\u7ed1\u6210\u529f", result.getBinding().tvSuccessTitle.getText().toString());
        assertFalse("the failure's title shows beside the success", result.getBinding().tvFailTitle.isShown());
        assertFalse(BackendServer.start().store.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("vins").toString().contains("LGAEZ0000TEST0001"));
        result.getBinding().btnSuccessAction.performClick();
        assertTrue("the result's action closes the unbinding", flow.isFinishing());
    }

    /** The unbinding turned while the SMS code dialog its method page opens shows: the flow comes back on its method page. */
    @Test
    public void unbindCodeDialogOpenWhenTheScreenTurns() throws Exception {
        MyVehicleActivity vehicle = openMyVehicle();
        vehicle.getBinding().bindButton.performClick();
        ActivityController<UnBindCarActivity> flow = Robolectric.buildActivity(UnBindCarActivity.class, next(vehicle, UnBindCarActivity.class)).setup();
        UnBindCarSelectFragment methods = await(() -> shown(flow.get(), UnBindCarSelectFragment.class));
        new EditUnBindCodeDialogFragment(methods.viewModel).showNow(methods.getParentFragmentManager(), "UnbindCertificate");
        UnBindCarActivity again = flow.recreate().get();
        await(() -> shown(again, UnBindCarSelectFragment.class));
    }

    /** The car tab's other unbind methods from the car page's unbind button: by the driving licence (a photo from
     *  the album, sent for review), by the certificate (a number the form's check refuses gets its message; the car's own
     *  unbinds it), and by the owner's phone (the SMS code sent to it unbinds the second car). */
    @Test
    public void unbindByLicenceCertificateAndPhone() throws Exception {
        JsonObject owner = BackendServer.start().store.getAsJsonArray("users").get(0).getAsJsonObject();
        JsonArray vins = new JsonArray();
        vins.add("LGAEZ0000TEST0001");
        vins.add("LGAEZ0000TEST0002");
        owner.add("vins", vins);
        MyVehicleActivity vehicle = openMyVehicle();
        vehicle.getBinding().bindButton.performClick();
        Intent unbind = next(vehicle, UnBindCarActivity.class);
        shadowOf(ctx()).grantPermissions(PermissionGroups.CAMERA_STORAGE_PERMISSIONS);

        UnBindCarActivity flow = open(UnBindCarActivity.class, unbind);
        await(() -> shown(flow, UnBindCarSelectFragment.class)).getBinding().layoutRoot.getChildAt(2).performClick();
        UnBindCarXingFragment licence = await(() -> shown(flow, UnBindCarXingFragment.class));
        assertTrue("the photo's control is not drawn", licence.getBinding().imgCamera.getHeight() > 0);
        licence.getBinding().imgCamera.performClick();
        Intent album = await(() -> started(flow, Intent.ACTION_GET_CONTENT));
        File photo = File.createTempFile("licence", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 7, 8, 9});
        shadowOf(flow).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await(() -> licence.viewModel.getMobileText().getValue());
        unnamedTappable(licence.getBinding().getRoot(), licence.getBinding().imgCamera).performClick(); // submit
        await(() -> shown(flow, BindCarResultFragment.class));
        assertEquals("2", owner.getAsJsonArray("examines").get(0).getAsJsonObject().get("bindType").getAsString());
        com.galrato.basemodule.FrameworkScreens.touchWord(com.galrato.basemodule.FrameworkScreens.find((View) flow.getBinding().backImage.getParent(), "Back")); // the title bar's Back, by its word
        assertTrue(flow.isFinishing());

        UnBindCarActivity byCertificate = open(UnBindCarActivity.class, unbind);
        await(() -> shown(byCertificate, UnBindCarSelectFragment.class)).getBinding().layoutCertificate.getChildAt(0).performClick();
        UnBindCarHeGeFragment certificate = await(() -> shown(byCertificate, UnBindCarHeGeFragment.class));
        assertSame(certificate.getBinding().actionText, com.belsaren.tab.minelibrary.MeScreens.text(certificate.getBinding().getRoot(), "Submit"));
        assertNotNull("the certificate's reference control shows", certificate.getBinding().imageView.getDrawable());
        certificate.getBinding().etVin.setText("100050000000001");
        certificate.getBinding().actionText.performClick();
        assertEquals(flow.getString(R.string.mine_bind_certificate_error), ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast()
                .getView().findViewById(com.galrato.basemodule.R.id.toast_text)).getText().toString());
        certificate.getBinding().etVin.setText("HGZ030000000001");
        pause();
        certificate.getBinding().actionText.performClick();
        assertEquals(View.VISIBLE, await(() -> shown(byCertificate, BindCarResultFragment.class)).getBinding().layoutSuccess.getVisibility());
        assertEquals("[\"LGAEZ0000TEST0002\"]", owner.getAsJsonArray("vins").toString());

        // the second car bound again by phone and SMS with another number: the garage gives that number to send the code to
        data.sendVerifyCode("13900000002", false).blockingGet();
        data.bindVehicleByPhone("LGAEZ0000TEST0002", "13900000002", BackendServer.start().store.getAsJsonObject("smsCodes")
                .get("13900000002").getAsString(), AppSpState.getInstance().getLoginAccessToken()).blockingGet();
        GarageBean second = data.getMyGarage().blockingGet().getData().get(0);
        UnBindCarActivity byPhone = open(UnBindCarActivity.class, new Intent(unbind).putExtra("VEHICLE_BEAN_TAG", second));
        await(() -> shown(byPhone, UnBindCarSelectFragment.class)).getBinding().layoutRoot.getChildAt(1).performClick();
        UnBindCarPhoneFragment phone = await(() -> shown(byPhone, UnBindCarPhoneFragment.class));
        assertEquals(phone.getString(R.string.string_bind_car_phone_get_code), phone.getBinding().hintText.getText().toString());
        phone.getBinding().hintText.performClick(); // sends the code to the phone the car was bound with
        await(() -> Boolean.TRUE.equals(phone.viewModel.codeSent.getValue()) ? true : null);
        assertEquals(2, BackendServer.start().count("mobilex/customer/sendCheckCode/13900000002")); // the bind's code and this one
        phone.getBinding().etCode.setText(BackendServer.start().store.getAsJsonObject("smsCodes").get("13900000002").getAsString());
        assertTrue("the code's field is squeezed out", phone.getBinding().etCode.getHeight() > 0);
        phone.getBinding().actionText.performClick(); // Submit
        assertEquals(View.VISIBLE, await(() -> shown(byPhone, BindCarResultFragment.class)).getBinding().layoutSuccess.getVisibility());
        assertEquals(0, owner.getAsJsonArray("vins").size());
    }

    /** On the profile the nickname dialog refuses a nickname with symbols with the profile's own message and saves
     *  a valid one; the emergency contact refuses a short number with its message and saves a phone; its "more" page
     *  saves the name, gender, birthday and signature from their dialogs and the region the region screen answers. */
    @Test
    public void profileEditedOnItsPages() throws Exception {
        MyPersonActivity person = open(MyPersonActivity.class, new Intent(ctx(), MyPersonActivity.class));
        PersonalInfoFragment info = await(() -> shown(person, PersonalInfoFragment.class));
        await(() -> BackendServer.start().last("mobilex/customer/getBaseInfo"));
        await(() -> Boolean.TRUE.equals(info.viewModel.getLoading().getValue()) ? null : true);
        info.getBinding().tvNicknameTitle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NickNameDialogFragment dialog = (NickNameDialogFragment) info.getChildFragmentManager().findFragmentByTag("EditNickName");
        DialogEditNickNameBinding form = DataBindingUtil.getBinding(dialog.requireView());
        assertTrue("the buttons have room for their words", form.cancelButton.getWidth() > 0 && form.confirmButton.getWidth() > 0);
        form.nameEditText.setText("Alex!!");
        form.confirmButton.performClick();
        assertEquals("Please enter a nickname", info.viewModel.getErrorMsg());
        assertTrue("the dialog stays open", dialog.isAdded());
        form.nameEditText.setText("Alex2");
        pause();
        form.confirmButton.performClick();
        JsonObject user = BackendServer.start().store.getAsJsonArray("users").get(0).getAsJsonObject();
        await(() -> user.has("nickName") && "Alex2".equals(user.get("nickName").getAsString()) ? true : null);
        await(() -> "Alex2".equals(info.viewModel.nickName.getValue()) ? true : null);

        info.getBinding().tvEmergencyTitle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogEditEmergencyBinding emergency = DataBindingUtil.getBinding(info.getChildFragmentManager().findFragmentByTag("EditEmergency").requireView());
        assertTrue("the dialog has room for its buttons", emergency.btnConfirm.getWidth() > 0);
        emergency.etEmergency.setText("1380");
        emergency.btnConfirm.performClick();
        assertEquals(person.getString(R.string.mine_person_emergency_hint), info.viewModel.getErrorMsg());
        emergency.etEmergency.setText("13800000009");
        pause();
        emergency.btnConfirm.performClick();
        await(() -> user.has("urgentLinkman") && "13800000009".equals(user.get("urgentLinkman").getAsString()) ? true : null);

        info.getBinding().tvMoreTitle.performClick();
        MoreInfoFragment more = await(() -> shown(person, MoreInfoFragment.class));
        more.getBinding().tvNameTitle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogEditPersonNameBinding name = DataBindingUtil.getBinding(more.getChildFragmentManager().findFragmentByTag("EditPersonName").requireView());
        name.nameEditText.setText("Alex");
        FrameworkScreens.touch(name.confirmButton);
        more.getBinding().tvGenderTitle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogEditGenderBinding gender = DataBindingUtil.getBinding(more.getChildFragmentManager().findFragmentByTag("EditGender").requireView());
        FrameworkScreens.touch(gender.cbFemale); // a touch on a box picks its row
        assertTrue("female alone is ticked", gender.cbFemale.isChecked() && !gender.cbMale.isChecked() && !gender.cbSecret.isChecked());
        FrameworkScreens.touch(com.belsaren.tab.minelibrary.MeScreens.text(gender.getRoot(), person.getString(R.string.mine_person_gender_male))); // the row's word
        assertTrue("male alone is ticked", gender.cbMale.isChecked() && !gender.cbFemale.isChecked() && !gender.cbSecret.isChecked());
        FrameworkScreens.touch(gender.btnConfirm);
        more.getBinding().tvBirthdayTitle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogEditBirthdayBinding birthday = DataBindingUtil.getBinding(more.getChildFragmentManager().findFragmentByTag("EditBirthday").requireView());
        birthday.btnConfirm.performClick();
        more.getBinding().tvSignatureTitle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogEditSignatureBinding signature = DataBindingUtil.getBinding(more.getChildFragmentManager().findFragmentByTag("EditSignature").requireView());
        signature.etSignature.setText("Drive safe");
        FrameworkScreens.touch(signature.btnConfirm);
        more.getBinding().tvRegionTitle.performClick();
        Intent region = next(person, ProvinceActivity.class);
        ProvinceActivity place = open(ProvinceActivity.class, region);
        assertTrue("the back and the located place's row show their words", com.belsaren.tab.minelibrary.MeScreens.text(place.getBinding().titleLayout, place.getString(R.string.find_back)) != null
                && com.belsaren.tab.minelibrary.MeScreens.text(place.getBinding().selectedLayout, place.getString(R.string.mine_region_current_location)) != null);
        FrameworkScreens.touch(((RecyclerView) place.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView()).getChildAt(0)); // a province
        touchBack(place.getBinding().titleLayout); // back to the provinces
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("a touch on the region's Back word returns to the provinces", place.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ProvinceFragment);
        pause();
        FrameworkScreens.touch(((RecyclerView) place.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView()).getChildAt(0)); // the province again
        FrameworkScreens.touch(((RecyclerView) place.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView()).getChildAt(0)); // its first city
        String picked = shadowOf(place).getResultIntent().getStringExtra("regionCityName");
        assertEquals("\u6c5f\u897f\u7701  \u5357\u660c\u5e02", picked); // the first province and city of the app's list, as the screen shows them
        shadowOf(person).receiveResult(region, 202, shadowOf(place).getResultIntent());
        await(() -> String.valueOf(user.get("realName")).equals("\"Alex\"") && String.valueOf(user.get("gender")).equals("1")
                && String.valueOf(user.get("sign")).equals("\"Drive safe\"") && user.has("district") && picked.equals(user.get("district").getAsString())
                && user.has("birthday") && user.get("birthday").getAsString().equals(more.viewModel.birthday.getValue()) ? true : null);
        touchBack(more.getBinding().clTitle);
        PersonalInfoFragment back = await(() -> shown(person, PersonalInfoFragment.class)); // the more page's Back returns to the profile
        touchBack(back.getBinding().clTitle);
        assertTrue("the profile's Back closes it", person.isFinishing());
    }

    /** The profile's "more" page turned while its birthday dialog shows: the dialog comes back and its date is still saved. */
    @Test
    public void birthdayDialogKeptWhenTheScreenTurns() {
        ActivityController<MyPersonActivity> screen = Robolectric.buildActivity(MyPersonActivity.class, new Intent(ctx(), MyPersonActivity.class)).setup();
        await(() -> shown(screen.get(), PersonalInfoFragment.class)).getBinding().tvMoreTitle.performClick();
        await(() -> shown(screen.get(), MoreInfoFragment.class)).getBinding().tvBirthdayTitle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MoreInfoFragment more = await(() -> shown(screen.recreate().get(), MoreInfoFragment.class));
        DialogEditBirthdayBinding birthday = DataBindingUtil.getBinding(more.getChildFragmentManager().findFragmentByTag("EditBirthday").requireView());
        birthday.btnConfirm.performClick(); // the picker starts at today
        JsonObject user = BackendServer.start().store.getAsJsonArray("users").get(0).getAsJsonObject();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        await(() -> user.has("birthday") && today.equals(user.get("birthday").getAsString()) ? true : null);
    }

    /** The profile turned while its nickname and emergency dialogs show: both come back and still save. */
    @Test
    public void profileDialogsKeptWhenTheScreenTurns() throws Exception {
        ActivityController<MyPersonActivity> screen = Robolectric.buildActivity(MyPersonActivity.class, new Intent(ctx(), MyPersonActivity.class)).setup();
        PersonalInfoFragment info = await(() -> shown(screen.get(), PersonalInfoFragment.class));
        info.getBinding().tvNicknameTitle.performClick();
        info.getBinding().tvEmergencyTitle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PersonalInfoFragment again = await(() -> shown(screen.recreate().get(), PersonalInfoFragment.class));
        await(() -> Boolean.TRUE.equals(again.viewModel.getLoading().getValue()) ? null : true);
        DialogEditNickNameBinding nick = DataBindingUtil.getBinding(again.getChildFragmentManager().findFragmentByTag("EditNickName").requireView());
        DialogEditEmergencyBinding emergency = DataBindingUtil.getBinding(again.getChildFragmentManager().findFragmentByTag("EditEmergency").requireView());
        nick.nameEditText.setText("Alex2");
        nick.confirmButton.performClick();
        emergency.etEmergency.setText("13800000009");
        emergency.btnConfirm.performClick();
        JsonObject user = BackendServer.start().store.getAsJsonArray("users").get(0).getAsJsonObject();
        await(() -> String.valueOf(user.get("nickName")).equals("\"Alex2\"") && String.valueOf(user.get("urgentLinkman")).equals("\"13800000009\"") ? true : null);
    }

    /** The profile's "more" page turned while its name, gender and signature dialogs show: all come back and still save. */
    @Test
    public void moreInfoDialogsKeptWhenTheScreenTurns() {
        ActivityController<MyPersonActivity> screen = Robolectric.buildActivity(MyPersonActivity.class, new Intent(ctx(), MyPersonActivity.class)).setup();
        await(() -> shown(screen.get(), PersonalInfoFragment.class)).getBinding().tvMoreTitle.performClick();
        MoreInfoFragment more = await(() -> shown(screen.get(), MoreInfoFragment.class));
        more.getBinding().tvNameTitle.performClick();
        more.getBinding().tvGenderTitle.performClick();
        more.getBinding().tvSignatureTitle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MoreInfoFragment again = await(() -> shown(screen.recreate().get(), MoreInfoFragment.class));
        DialogEditPersonNameBinding name = DataBindingUtil.getBinding(again.getChildFragmentManager().findFragmentByTag("EditPersonName").requireView());
        DialogEditGenderBinding gender = DataBindingUtil.getBinding(again.getChildFragmentManager().findFragmentByTag("EditGender").requireView());
        DialogEditSignatureBinding signature = DataBindingUtil.getBinding(again.getChildFragmentManager().findFragmentByTag("EditSignature").requireView());
        name.nameEditText.setText("Alex");
        FrameworkScreens.touch(name.confirmButton);
        FrameworkScreens.touch(gender.cbFemale);
        FrameworkScreens.touch(gender.btnConfirm);
        signature.etSignature.setText("Drive safe");
        FrameworkScreens.touch(signature.btnConfirm);
        JsonObject user = BackendServer.start().store.getAsJsonArray("users").get(0).getAsJsonObject();
        await(() -> String.valueOf(user.get("realName")).equals("\"Alex\"") && String.valueOf(user.get("gender")).equals("0")
                && String.valueOf(user.get("sign")).equals("\"Drive safe\"") ? true : null);
    }

    /** The region screen recreated (the phone turned) still takes a province and then its city. */
    @Test
    public void regionPickedAfterTheScreenIsRecreated() {
        ProvinceActivity place = Robolectric.buildActivity(ProvinceActivity.class,
                new Intent(ctx(), ProvinceActivity.class).putExtra("regionCityName", "")).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        FrameworkScreens.touch(((RecyclerView) place.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView()).getChildAt(0)); // a province
        shadowOf(Looper.getMainLooper()).idle();
        FrameworkScreens.touch(((RecyclerView) place.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView()).getChildAt(0)); // its first city
        assertNotNull("the city answers the region", shadowOf(place).getResultIntent());
        assertEquals("\u6c5f\u897f\u7701  \u5357\u660c\u5e02", shadowOf(place).getResultIntent().getStringExtra("regionCityName"));
    }

    /** The fragment of this type the screen's navigation host shows. */
    private static <F extends Fragment> F shown(FragmentActivity screen, Class<F> type) {
        for (Fragment host : screen.getSupportFragmentManager().getFragments()) {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed()) {
                    return type.cast(f);
                }
            }
        }
        return null;
    }

    private static void pause() throws InterruptedException {
        Thread.sleep(900); // a button ignores a second tap within 0.8 s
    }

    /** The user refuses for good the permissions the screen asked for: the text of the settings prompt that follows. */
    private static String refuseAskedPermission(FragmentActivity screen) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, android.content.pm.PackageManager.PERMISSION_DENIED);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(pub.devrel.easypermissions.AppSettingsDialogHolderActivity.class.getName(), settings.getComponent().getClassName());
        Robolectric.buildActivity(pub.devrel.easypermissions.AppSettingsDialogHolderActivity.class, settings).setup();
        Dialog prompt = ShadowDialog.getLatestDialog();
        String text = ((TextView) prompt.findViewById(android.R.id.message)).getText().toString();
        prompt.dismiss();
        return text;
    }

    /** From the profile to the avatar page: with the photos permission refused the page shows its own settings
     *  prompt; allowed, the camera's shot (through the app's file provider) goes to the cropper, and a picture from the
     *  album goes to the cropper, the cropped file is compressed and uploaded, and the profile keeps the URL that serves it. */
    @Test
    public void avatarFromTheAlbumCroppedAndUploaded() throws Exception {
        MyPersonActivity person = open(MyPersonActivity.class, new Intent(ctx(), MyPersonActivity.class));
        PersonalInfoFragment info = await(() -> shown(person, PersonalInfoFragment.class));
        info.getBinding().clAvatar.performClick();
        touchBack(await(() -> shown(person, EditAvatarFragment.class)).getBinding().titleLayout);
        assertSame("the avatar page's Back returns to the profile", info, await(() -> shown(person, PersonalInfoFragment.class)));
        pause();
        info.getBinding().clAvatar.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditAvatarFragment shown = (EditAvatarFragment) info.getParentFragmentManager().getPrimaryNavigationFragment();
        EditAvatarFragment avatar = shown != null ? shown : (EditAvatarFragment) info.getParentFragmentManager().getFragments().get(info.getParentFragmentManager().getFragments().size() - 1);
        // The mistake: the photos permission refused. The page asks for it; refused for good, its own settings prompt shows.
        avatar.getBinding().takePhotoText.performClick(); // the view the first commit's binding wires to onAlbumClick
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(person.getString(R.string.permission_picture_setting), refuseAskedPermission(person));

        shadowOf(ctx()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        avatar.getBinding().albumText.performClick(); // wired to onCameraClick: the shot goes to the app's file provider
        Intent camera = await(() -> started(person, android.provider.MediaStore.ACTION_IMAGE_CAPTURE));
        Uri shot = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("com.galrato.ezoom.fileProvider", shot.getAuthority());
        File shotFile = new File(ctx().getCacheDir(), shot.getLastPathSegment());
        Files.write(shotFile.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 7});
        shadowOf(person).receiveResult(camera, Activity.RESULT_OK, null);
        Intent cropShot = await(() -> shadowOf(person).getNextStartedActivity());
        assertEquals(Uri.fromFile(shotFile), cropShot.getParcelableExtra("com.yalantis.ucrop.InputUri"));
        pause();
        avatar.getBinding().takePhotoText.performClick();
        Intent album = await(() -> started(person, Intent.ACTION_GET_CONTENT));
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File picked = File.createTempFile("picked", ".jpg");
        Files.write(picked.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(person).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = await(() -> shadowOf(person).getNextStartedActivity());
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        Uri cropped = crop.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        Files.write(new File(cropped.getPath()).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 4, 5, 6});
        shadowOf(person).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", cropped));
        String url = await(() -> info.viewModel.avatarUrl.getValue() != null && info.viewModel.avatarUrl.getValue().startsWith("http") ? info.viewModel.avatarUrl.getValue() : null);
        assertEquals(url, data.getUrl());
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8, 4, 5, 6}, in.readAllBytes());
        }
    }

    /** The profile recreated (the phone turned) while the camera is open: the camera's shot still goes to the cropper. */
    @Test
    public void avatarShotAfterTheScreenIsRecreated() throws Exception {
        org.robolectric.android.controller.ActivityController<MyPersonActivity> screen =
                Robolectric.buildActivity(MyPersonActivity.class, new Intent(ctx(), MyPersonActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> shown(screen.get(), PersonalInfoFragment.class)).getBinding().clAvatar.performClick();
        shadowOf(ctx()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        await(() -> shown(screen.get(), EditAvatarFragment.class)).clickHandler.onCameraClick(); // the page's camera action
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = await(() -> shadowOf(screen.get()).getNextStartedActivityForResult());
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri shot = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        File shotFile = new File(ctx().getCacheDir(), shot.getLastPathSegment());
        Files.write(shotFile.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 7});
        MyPersonActivity again = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(again).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        Intent crop = await(() -> shadowOf(again).getNextStartedActivity());
        assertEquals(Uri.fromFile(shotFile), crop.getParcelableExtra("com.yalantis.ucrop.InputUri"));
    }

    /** The message centre (as the car tab's message entry opens it) opens the push screen from its settings icon;
     *  the flow notice is on; turning it off is saved on the server, and the screen opened again reads it back off while
     *  the other notices stay on. The rows show for the notices the car's authorization list names, which the main
     *  screen loads at sign-in. */
    @Test
    public void pushSwitchKeptAcrossRestarts() {
        ARouter.getInstance().build("/vehicle/message_activity").navigation();
        MyMessageActivity centre = open(MyMessageActivity.class, shadowOf(ctx()).getNextStartedActivity());
        centre.viewModel.loadVehicleConfig(data.getVin()); // as MainActivity does for the signed-in owner
        centre.getBinding().ivMessageSet.performClick();
        Intent toPush = next(centre, MessagePushActivity.class);
        MessagePushActivity screen = open(MessagePushActivity.class, toPush);
        BackendServer server = BackendServer.start();
        await(() -> server.last("mobilex/customerConfig/getConfig"));
        await(() -> Boolean.TRUE.equals(screen.viewModel.getLoading().getValue()) ? null : true);
        assertTrue(screen.getBinding().switchFlawPush.isChecked());
        await(() -> screen.getBinding().switchFlawPush.isShown() ? true : null);
        screen.getBinding().switchFlawPush.setPressed(true);
        screen.getBinding().switchFlawPush.performClick();
        JsonObject user = server.store.getAsJsonArray("users").get(0).getAsJsonObject();
        await(() -> user.has("config") && !user.getAsJsonObject("config").get("flowNotice").getAsBoolean() ? true : null);
        await(() -> Boolean.TRUE.equals(screen.viewModel.getLoading().getValue()) ? null : true);

        MessagePushActivity again = open(MessagePushActivity.class, toPush);
        await(() -> again.getBinding().switchFlawPush.isChecked() ? null : true);
        assertTrue("other notices stay on", again.getBinding().switchOtaUpdate.isChecked());
        touchBack(again.getBinding().titleLayout);
        assertTrue("a touch on the push screen's Back word goes back", again.isFinishing());
        touchBack(centre.getBinding().clTitle);
        assertTrue("a touch on the message centre's Back word goes back", centre.isFinishing());
    }

    /** From the car's page to its key sharing. The car's offline-Bluetooth flag (bleFlag, kept at sign-in) sends
     *  shares through the server: the new-share page takes a note and an end day from its dialogs, refuses a share to
     *  the owner's own number with its message, shares to another phone; the list shows the share, and a tap cancels it
     *  once confirmed. */
    @Test
    public void shareKeyFromTheCarPage() throws Exception {
        MyVehicleActivity vehicle = openMyVehicle();
        ActivityMyVehicleBinding page = vehicle.getBinding();
        unnamedTappable(page.getRoot(), page.ivBack, page.viewLicense, page.tvAuthTitle, page.viewBleSet, page.bindButton).performClick();
        ShareActivity share = open(ShareActivity.class, next(vehicle, ShareActivity.class));
        assertNotNull("the share list shows its title", FrameworkScreens.find(share.getBinding().clTitle, share.getString(R.string.mine_share_title)));
        FrameworkScreens.touch(com.belsaren.tab.minelibrary.MeScreens.text(share.getBinding().clTitle, share.getString(R.string.mine_authorize_add))); // the add icon and its word
        Intent toAdd = next(share, VehicleAuthorizeAddActivity.class);
        VehicleAuthorizeAddActivity add = open(VehicleAuthorizeAddActivity.class, toAdd);
        VehicleAuthorizeAddFragment form = await(() -> shown(add, VehicleAuthorizeAddFragment.class));
        assertEquals("LGAEZ0000TEST0001", form.viewModel.vehicleId.getValue());
        assertTrue(form.viewModel.isOffline);
        View formPage = form.getBinding().getRoot();
        assertNotNull("the new-share page shows its title", FrameworkScreens.find(form.getBinding().clTitle, add.getString(R.string.mine_authorize_add)));
        assertNotNull("the shared key's row shows its label", FrameworkScreens.find(form.getBinding().clItemsAuthorizeContent, add.getString(R.string.mine_share_content)));
        touchWord(formPage, add.getString(R.string.mine_share_note)); // the note row, by its word
        DialogEditRemarksBinding note = DataBindingUtil.getBinding(((DialogFragment) form.getChildFragmentManager().findFragmentByTag("EditRemarks")).requireView());
        note.etRemarks.setText("Weekend");
        FrameworkScreens.touch(note.btnConfirm);
        touchWord(formPage, add.getString(R.string.mine_share_end)); // the end-date row
        DialogEditBirthdayBinding day = DataBindingUtil.getBinding(((DialogFragment) form.getChildFragmentManager().findFragmentByTag("EditBirthday")).requireView());
        day.btnConfirm.performClick(); // the picker starts at today, the first day it offers
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), form.viewModel.endDate.getValue());
        for (String mobile : new String[]{"13800000001", "13800000002"}) {
            touchWord(formPage, add.getString(R.string.mine_bind_row_phone)); // the phone row
            DialogEditAcountBinding phone = DataBindingUtil.getBinding(((DialogFragment) form.getChildFragmentManager().findFragmentByTag("EditAcount")).requireView());
            phone.etAcount.setText(mobile);
            FrameworkScreens.touch(phone.btnConfirm);
            touchWord(formPage, add.getString(R.string.mine_feedback_submit)); // the submit, by its word
            if (mobile.equals(data.getAccount())) {
                assertEquals("\u4e0d\u80fd\u5206\u4eab\u7ed9\u81ea\u5df1\u54e6", form.viewModel.getErrorMsg()); // not to yourself
            }
            pause();
        }
        JsonArray shares = BackendServer.start().store.getAsJsonArray("shares");
        await(() -> add.isFinishing() ? true : null);
        assertEquals("13800000002", shares.get(0).getAsJsonObject().get("shareMobile").getAsString());
        assertEquals("Weekend", shares.get(0).getAsJsonObject().get("remark").getAsString());
        assertEquals("the owner's own number was refused first", 1, shares.size());
        assertEquals("the owner's own number never reached the server", 1, BackendServer.start().count("mobilex/digitalkey/checkDigitalKey"));

        shadowOf(share).receiveResult(toAdd, Activity.RESULT_OK, null);
        RecyclerView list = share.getBinding().recyclerView;
        await(() -> list.getChildCount() == 1 ? true : null);
        ItemVehicleAuthorizeListBinding item = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("13800000002", item.getItem().getShareMobile());
        swipeLeft(item.swipeFence); // the row's menu: its cancel
        FrameworkScreens.touch(com.belsaren.tab.minelibrary.MeScreens.text(item.llDelete, share.getString(R.string.mine_share_cancel)));
        ShadowDialog.getLatestDialog().findViewById(com.galrato.basemodule.R.id.tv_confirm).performClick();
        await(() -> shares.get(0).getAsJsonObject().get("keyStatus").getAsInt() == 8 ? true : null);
        await(() -> list.getChildCount() == 0 ? true : null);
        touchBack(share.getBinding().clTitle);
        assertTrue("a touch on the share list's Back word goes back", share.isFinishing());
    }

    /** The new-share page turned while its phone, note and shared-key dialogs show: all come back and still fill the share. */
    @Test
    public void shareDialogsKeptWhenTheScreenTurns() {
        ActivityController<VehicleAuthorizeAddActivity> screen = Robolectric.buildActivity(VehicleAuthorizeAddActivity.class,
                new Intent(ctx(), VehicleAuthorizeAddActivity.class).putExtra("vin", "LGAEZ0000TEST0001").putExtra("mac", "")).setup();
        VehicleAuthorizeAddFragment form = await(() -> shown(screen.get(), VehicleAuthorizeAddFragment.class));
        touchWord(form.getBinding().getRoot(), form.getString(R.string.mine_bind_row_phone));
        touchWord(form.getBinding().getRoot(), form.getString(R.string.mine_share_note));
        new AuthorizeContentFragment(form.viewModel).show(form.getChildFragmentManager(), "EditAuthorizeContent"); // as its page shows it
        shadowOf(Looper.getMainLooper()).idle();
        VehicleAuthorizeAddFragment again = await(() -> shown(screen.recreate().get(), VehicleAuthorizeAddFragment.class));
        DialogEditAcountBinding phone = DataBindingUtil.getBinding(again.getChildFragmentManager().findFragmentByTag("EditAcount").requireView());
        DialogEditRemarksBinding note = DataBindingUtil.getBinding(again.getChildFragmentManager().findFragmentByTag("EditRemarks").requireView());
        DialogEditAuthorizeContentBinding content = DataBindingUtil.getBinding(again.getChildFragmentManager().findFragmentByTag("EditAuthorizeContent").requireView());
        phone.etAcount.setText("13800000002");
        FrameworkScreens.touch(phone.btnConfirm);
        note.etRemarks.setText("Weekend");
        FrameworkScreens.touch(note.btnConfirm);
        FrameworkScreens.touch(content.tvOta);
        FrameworkScreens.touch(content.btnConfirm);
        assertEquals("13800000002", again.viewModel.phone.getValue());
        assertEquals("Weekend", again.viewModel.remark.getValue());
        assertEquals(Integer.valueOf(0), again.viewModel.shareType.getValue());
    }

    /** Customer service: the Me page's (by its route) customer-service entry opens its page, whose Back goes back. */
    @Test
    public void customerServiceFromTheMePage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment page = (MineFragment) ARouter.getInstance().build("/vehicle/mine_fragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.getBinding().viewServiceCustomer.performClick();
        ServiceCustomerActivity service = open(ServiceCustomerActivity.class, next(host, ServiceCustomerActivity.class));
        touchBack(service.getWindow().getDecorView());
        assertTrue("the customer service's Back closes it", service.isFinishing());
    }

    /** FAQ: the common-problem page lists the server's problems; a tap opens the problem's solution. No screen
     *  of the app hosts the page, so it is hosted here as the app hosts its other pages. */
    @Test
    public void faqListAndDetail() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonProblemFragment faq = new CommonProblemFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, faq).commitNow();
        RecyclerView list = faq.getBinding().recyclerView;
        await(() -> list.getChildCount() == 2 ? true : null);
        ItemCommonProblemBinding first = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("How do I bind my car?", first.tvTitle.getText().toString());
        first.clContent.performClick();
        ProblemDetailActivity detail = open(ProblemDetailActivity.class, next(host, ProblemDetailActivity.class));
        assertTrue(detail.getBinding().solutionText.getText().toString().startsWith("Open Me, tap Bind a car"));
        touchBack(detail.getWindow().getDecorView());
        assertTrue("the solution's Back closes it", detail.isFinishing());
    }

    /** Feedback: from the Me page's feedback entry, the form refuses a submission without a category (its own
     *  message), then takes a category and detail type, a description, an address, a contact, a name, a photo from the
     *  album and the app's logs; the server keeps the text, the photo and the zipped logs; the history lists it and
     *  its detail shows the description. The form's hotline button asks to dial the hotline, its Back closes it. */
    @Test
    public void feedbackWithPhotoAndLogsThenHistoryAndDetail() throws Exception {
        File logs = ctx().getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS);
        Files.write(new File(logs, "app.xlog").toPath(), "log line".getBytes());
        HelpFeedbackActivity help = open(HelpFeedbackActivity.class, new Intent(ctx(), HelpFeedbackActivity.class));
        FeedbackFragment form = await(() -> shown(help, FeedbackFragment.class));
        FragmentFeedbackBinding page = form.getBinding();
        await(() -> form.viewModel.getPrimaryTypes().getValue());
        assertEquals("the hotline button shows its word", form.getString(R.string.mine_bind_call_hotline), page.btnCommit.getText().toString());
        page.btnCommit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull("it asks to dial the hotline", com.belsaren.tab.minelibrary.MeScreens.text(ask.getWindow().getDecorView(), form.getString(R.string.mine_bind_consumer_hotline)));
        ask.dismiss();
        List<View> unnamed = new ArrayList<>();
        collect(page.getRoot(), unnamed);
        unnamed.removeAll(List.of(page.btnCommit, page.clAddress, page.clCar, page.clContact, page.clDescription, page.clName,
                page.clScene, page.ivBack, page.switchLog, page.tvMyFeedback));
        View submit = unnamed.stream().filter(v -> v instanceof android.widget.Button).findFirst().get();
        View detailType = unnamed.stream().filter(v -> v.getClass() == androidx.constraintlayout.widget.ConstraintLayout.class).findFirst().get();
        submit.performClick();
        assertEquals("\u8bf7\u9009\u62e9\u4e1a\u52a1\u7c7b\u522b", ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(com.galrato.basemodule.R.id.toast_text)).getText().toString());

        page.clScene.performClick(); // wired to pickDetailType: the categories
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        await(() -> form.viewModel.getSecondaryTypes().getValue() != null && !form.viewModel.getSecondaryTypes().getValue().isEmpty() ? true : null);
        shadowOf(Looper.getMainLooper()).idle();
        detailType.performClick(); // wired to pickBusinessType: the detail types
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("CAR_KEY", form.viewModel.getSecondaryType().getValue().getTypeCode());

        page.clDescription.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFeedbackDescriptionBinding text = DataBindingUtil.getBinding(form.getChildFragmentManager().findFragmentByTag("Description").requireView());
        text.descriptionEdit.setText("The key does not unlock the car");
        FrameworkScreens.touch(com.belsaren.tab.minelibrary.MeScreens.text(text.getRoot(), form.getString(R.string.mine_feedback_description_confirm))); // its confirm, by its word
        page.clContact.performClick(); // wired to showAddressPicker: province, city, county
        for (int i = 0; i < 3; i++) {
            shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        }
        page.clAddress.performClick(); // wired to showContactDialog
        shadowOf(Looper.getMainLooper()).idle();
        DialogFeedbackContactBinding contact = DataBindingUtil.getBinding(form.getChildFragmentManager().findFragmentByTag("Contact").requireView());
        contact.etContact.setText("13800000001");
        FrameworkScreens.touch(contact.btnConfirm);
        page.clName.performClick(); // wired to showContactNameForm
        shadowOf(Looper.getMainLooper()).idle();
        DialogFeedbackContactNameBinding name = DataBindingUtil.getBinding(form.getChildFragmentManager().findFragmentByTag("ContactName").requireView());
        name.etContact.setText("Alex");
        FrameworkScreens.touch(name.btnConfirm);

        shadowOf(ctx()).grantPermissions(PermissionGroups.CAMERA_STORAGE_PERMISSIONS);
        await(() -> page.recyclerPicture.getChildCount() > 0 ? true : null);
        ((ItemFeedbackPictureBinding) DataBindingUtil.getBinding(page.recyclerPicture.getChildAt(0))).ivPicAdd.performClick();
        Intent album = await(() -> started(help, Intent.ACTION_GET_CONTENT));
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(help).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        page.switchLog.performClick();
        assertTrue(page.switchLog.isChecked());
        pause();
        submit.performClick();
        JsonArray saved = BackendServer.start().store.getAsJsonArray("feedback");
        await(() -> saved.size() == 1 ? true : null);
        JsonObject item = saved.get(0).getAsJsonObject();
        assertEquals("The key does not unlock the car", item.get("content").getAsString());
        assertEquals("CAR_KEY", item.get("detail").getAsString());
        assertEquals(2, item.getAsJsonArray("fileList").size());
        assertTrue(item.getAsJsonArray("fileList").toString().contains("temp.zip"));

        FrameworkScreens.touch(await(() -> com.belsaren.tab.minelibrary.MeScreens.text(help.getWindow().getDecorView(), "\u67e5\u770b\u6211\u7684\u53cd\u9988"))); // the success prompt's "view my feedback"
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the prompt closes
        FeedbackHistoryFragment history = await(() -> shown(help, FeedbackHistoryFragment.class));
        await(() -> history.getBinding().recyclerHistory.getChildCount() == 1 ? true : null);
        ItemFeedbackHistoryBinding row = DataBindingUtil.getBinding(history.getBinding().recyclerHistory.getChildAt(0));
        assertEquals("\u54a8\u8be2-Vehicle", row.tvTitle.getText().toString()); // the tab's kind and the category, by name
        FrameworkScreens.touch(row.tvDescription); // the row's description: the row opens its detail
        FeedbackDetailFragment detail = await(() -> shown(help, FeedbackDetailFragment.class));
        await(() -> "The key does not unlock the car".contentEquals(detail.getBinding().tvDescriptionFill.getText()) ? true : null);
        assertEquals("Vehicle", detail.getBinding().tvSceneName.getText().toString());
        assertEquals("Key", detail.getBinding().tvSceneNameMing.getText().toString());
        String region = detail.getBinding().tvAddressPhone.getText().toString();
        assertTrue(region, !region.isBlank() && !region.contains("null"));
        assertEquals(item.get("problemCode").getAsString(), detail.getBinding().tvQuestionName.getText().toString());
        assertEquals("Feedback number", detail.getBinding().tvQuestion.getText().toString()); // the row's title names the number it shows
        touchBack(detail.getBinding().clTitle);
        assertSame("the detail's Back returns to the history", history, await(() -> shown(help, FeedbackHistoryFragment.class)));
        touchBack(history.getBinding().clTitle);
        assertSame("the history's Back returns to the form", form, await(() -> shown(help, FeedbackFragment.class)));
        touchBack(form.getBinding().clTitle);
        assertTrue("the form's Back closes the feedback", help.isFinishing());
    }

    /** The feedback form turned while its description, contact and name dialogs show: all three come back and still fill the form. */
    @Test
    public void feedbackDialogsKeptWhenTheScreenTurns() {
        ActivityController<HelpFeedbackActivity> screen = Robolectric.buildActivity(HelpFeedbackActivity.class, new Intent(ctx(), HelpFeedbackActivity.class)).setup();
        FragmentFeedbackBinding page = await(() -> shown(screen.get(), FeedbackFragment.class)).getBinding();
        page.clDescription.performClick();
        page.clAddress.performClick(); // wired to showContactDialog
        page.clName.performClick(); // wired to showContactNameForm
        shadowOf(Looper.getMainLooper()).idle();
        HelpFeedbackActivity turned = screen.recreate().get();
        FeedbackFragment form = await(() -> shown(turned, FeedbackFragment.class));
        DialogFeedbackDescriptionBinding text = DataBindingUtil.getBinding(form.getChildFragmentManager().findFragmentByTag("Description").requireView());
        text.descriptionEdit.setText("The key does not unlock the car");
        FrameworkScreens.touch(com.belsaren.tab.minelibrary.MeScreens.text(text.getRoot(), form.getString(R.string.mine_feedback_description_confirm)));
        DialogFeedbackContactBinding contact = DataBindingUtil.getBinding(form.getChildFragmentManager().findFragmentByTag("Contact").requireView());
        contact.etContact.setText("13800000001");
        FrameworkScreens.touch(contact.btnConfirm);
        DialogFeedbackContactNameBinding name = DataBindingUtil.getBinding(form.getChildFragmentManager().findFragmentByTag("ContactName").requireView());
        name.etContact.setText("Alex");
        FrameworkScreens.touch(name.btnConfirm);
        assertEquals("The key does not unlock the car", form.viewModel.description.getValue());
        assertEquals("13800000001", form.viewModel.photo.getValue());
        assertEquals("Alex", form.viewModel.phone.getValue());
    }

    /** The car tab's message entry (its route) opens the message centre; the vehicle tab's badge counts its
     *  unread message; opening that message shows its detail and clears the badge; a long press starts editing, and the
     *  message picked is deleted once the delete is confirmed, on the server too. */
    @Test
    public void messagesOnTheirScreen() throws Exception {
        ARouter.getInstance().build("/vehicle/message_activity").navigation();
        Intent route = shadowOf(ctx()).getNextStartedActivity();
        assertEquals(MyMessageActivity.class.getName(), route.getComponent().getClassName());
        MyMessageActivity centre = open(MyMessageActivity.class, route);
        LayoutMessageTabBinding vehicleTab = DataBindingUtil.getBinding(centre.getBinding().tabLayout.getTabAt(1).getCustomView());
        await(() -> "1".contentEquals(vehicleTab.messageCount.getText()) ? true : null);
        centre.getBinding().tabLayout.getTabAt(1).select();
        MessagePageFragment page = await(() -> messagePage(centre, 2));
        RecyclerView list = page.getBinding().recyclerView;
        await(() -> list.getChildCount() == 2 ? true : null);
        ItemMessageListBinding unread = null, other = null;
        for (int i = 0; i < 2; i++) {
            ItemMessageListBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            if (row.unreadImage.getVisibility() == View.VISIBLE) {
                unread = row;
            } else {
                other = row;
            }
        }
        assertTrue("the unread row shows its dot", unread.unreadImage.getDrawable() != null && unread.unreadImage.getWidth() > 0);
        String title = unread.titleText.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        centre.getBinding().viewPager.computeScroll(); // the pages' slide to the tab ends on a drawn frame (none is drawn here)
        FrameworkScreens.touch(unread.titleText); // the row's title: the row opens the message
        MessageDetailActivity detail = open(MessageDetailActivity.class, next(centre, MessageDetailActivity.class));
        assertEquals(title, detail.getBinding().titleText.getText().toString());
        touchBack(detail.getWindow().getDecorView());
        assertTrue("the message's Back closes it", detail.isFinishing());
        await(() -> vehicleTab.messageCount.getVisibility() != View.VISIBLE || "0".contentEquals(vehicleTab.messageCount.getText()) ? true : null);

        String kept = unread.titleText.getText().toString(), deleted = other.titleText.getText().toString();
        other.contentLayout.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog before = ShadowDialog.getLatestDialog();
        assertEquals("Delete", page.getBinding().tvDelete.getText().toString());
        page.getBinding().tvDelete.performClick(); // delete with none picked: the page's check opens no prompt
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, ShadowDialog.getLatestDialog());
        pause();
        FrameworkScreens.touch(row(list, deleted).deleteCheckBox); // the edit mode's box picks the row
        page.getBinding().tvDelete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(com.galrato.basemodule.R.id.tv_confirm).performClick();
        await(() -> list.getChildCount() == 1 ? true : null);
        assertEquals(kept, ((ItemMessageListBinding) DataBindingUtil.getBinding(list.getChildAt(0))).titleText.getText().toString());
        assertFalse(BackendServer.start().store.getAsJsonArray("messages").toString().contains(deleted));
    }

    /** The message row with this title. */
    private static ItemMessageListBinding row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ItemMessageListBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            if (title.contentEquals(row.titleText.getText())) {
                return row;
            }
        }
        return null;
    }

    /** The message centre's page of this type, once its list has come. */
    private static MessagePageFragment messagePage(MyMessageActivity centre, int type) {
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessagePageFragment && f.requireArguments().getInt("type") == type
                    && ((MessagePageFragment) f).viewModel.messages.getValue() != null) {
                return (MessagePageFragment) f;
            }
        }
        return null;
    }

    private static String error(com.galrato.basemodule.base.BaseViewModel model) {
        return await(() -> model.getErrorMsg().isEmpty() ? null : model.getErrorMsg());
    }

    /** On the bind screen the scanner's code opens the scanned car's page; binding it, the owner's first car,
     *  makes it the current car and asks to set the control password, whose "set" opens the account settings on the
     *  operation password. */
    @Test
    public void bindByQrCode() throws Exception {
        JsonObject owner = BackendServer.start().store.getAsJsonArray("users").get(0).getAsJsonObject();
        owner.add("vins", new JsonArray()); // an owner with no car yet
        owner.remove("vin");
        BindCarActivity bind = open(BindCarActivity.class, new Intent(ctx(), BindCarActivity.class));
        BindCarHostFragment host = await(() -> shown(bind, BindCarHostFragment.class));
        shadowOf(ctx()).grantPermissions(PermissionGroups.CAMERA_STORAGE_PERMISSIONS);
        scanArea(host.getBinding()).performClick();
        Intent scanner = next(bind, IviScanActivity.class);
        shadowOf(bind).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "")); // a scan that read nothing
        await(() -> bind.getString(R.string.mine_bind_fail).equals(com.belsaren.tab.minelibrary.MeScreens.toast()) ? true : null);
        pause();
        scanArea(host.getBinding()).performClick();
        scanner = next(bind, IviScanActivity.class);
        String code = Base64.getEncoder().encodeToString("LGAEZ0000TEST0002#1".getBytes());
        shadowOf(bind).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        touchBack(await(() -> shown(bind, BindCarByScanSuccessFragment.class)).getBinding().getRoot());
        assertSame("a touch on the scanned car's Back word returns to the methods", host, await(() -> shown(bind, BindCarHostFragment.class)));
        pause();
        scanArea(host.getBinding()).performClick();
        scanner = next(bind, IviScanActivity.class);
        shadowOf(bind).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        BindCarByScanSuccessFragment scanned = await(() -> shown(bind, BindCarByScanSuccessFragment.class));
        assertEquals("LGAEZ0000TEST0002", scanned.viewModel.vin.getValue());
        assertTrue("the Back shows its picture, the hotline its word", scanned.getBinding().backIcon.getDrawable() != null && scanned.getBinding().backIcon.getWidth() > 0
                && bind.getString(R.string.mine_bind_call_hotline).contentEquals(scanned.getBinding().phoneText.getText()));
        FrameworkScreens.touch(scanned.getBinding().btnBind);
        android.app.AlertDialog setPassword = await(() -> (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        setPassword.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent settings = await(() -> shadowOf(ctx()).getNextStartedActivity());
        assertEquals(com.galrato.module.settings.ui.account.MyAccountSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertTrue(settings.getBooleanExtra("operationPwd", false));
        assertTrue(bind.isFinishing());
        assertEquals("LGAEZ0000TEST0002", data.getVin());
        assertTrue(BackendServer.start().store.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("vins").toString().contains("LGAEZ0000TEST0002"));
    }

    /** VIN and certificate: on the bind screen's certificate page a number the form's check refuses
     *  stays out of the form, one that is not the car's is refused by the server with its message, and the car's
     *  own (stubs/host/vehicle/car.json) binds it; the page's hotline asks first; with the phone permission refused the
     *  settings prompt shows and nothing is dialled, allowed it dials the number. */
    @Test
    public void bindByCertificateOnTheScreenAndCallTheHotline() throws Exception {
        BindCarActivity bind = open(BindCarActivity.class, new Intent(ctx(), BindCarActivity.class));
        BindCarHostFragment host = await(() -> shown(bind, BindCarHostFragment.class));
        host.getBinding().clPhoneArea.performClick(); // the binding wires this area to onHegeClick
        touchBack(await(() -> shown(bind, BindCarByHegeFragment.class)).getBinding().getRoot());
        assertSame("a touch on the certificate page's Back word returns to the methods", host, await(() -> shown(bind, BindCarHostFragment.class)));
        pause();
        host.getBinding().clPhoneArea.performClick();
        BindCarByHegeFragment page = await(() -> shown(bind, BindCarByHegeFragment.class));

        assertTrue("the Back shows its picture", page.getBinding().titleBackIcon.getDrawable() != null && page.getBinding().titleBackIcon.getWidth() > 0);
        FrameworkScreens.touch(com.belsaren.tab.minelibrary.MeScreens.text(page.getBinding().getRoot(), bind.getString(R.string.mine_bind_call_hotline))); // the mistake: the phone permission refused shows the settings prompt
        shadowOf(Looper.getMainLooper()).idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), bind.getString(R.string.mine_service_tel_dial));
        assertEquals(bind.getString(com.galrato.basemodule.R.string.permission_call_setting), refuseAskedPermission(bind));
        assertNull(started(bind, Intent.ACTION_CALL));
        pause();
        page.getBinding().phoneText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ctx()).grantPermissions(Manifest.permission.CALL_PHONE);
        Dialog ask = ShadowDialog.getLatestDialog();
        clickText(ask.getWindow().getDecorView(), bind.getString(R.string.mine_service_tel_dial));
        Intent call = await(() -> started(bind, Intent.ACTION_CALL));
        assertEquals("tel:" + bind.getString(R.string.mine_bind_consumer_hotline), call.getDataString());

        FrameworkScreens.touch(com.belsaren.tab.minelibrary.MeScreens.text(page.getBinding().getRoot(), bind.getString(R.string.mine_bind_row_vin))); // the VIN row
        DialogEditBindVinBinding vin = DataBindingUtil.getBinding(((DialogFragment) page.getChildFragmentManager().findFragmentByTag("EditVin")).requireView());
        vin.etVin.setText("LGAEZ0000TEST0002");
        FrameworkScreens.touch(vin.btnConfirm);
        assertEquals("LGAEZ0000TEST0002", page.viewModel.vin.getValue());

        FrameworkScreens.touch(com.belsaren.tab.minelibrary.MeScreens.text(page.getBinding().getRoot(), bind.getString(R.string.mine_bind_row_certificate))); // the certificate row
        DialogFragment certificateDialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("EditCertificate");
        DialogEditBindCertificateBinding certificate = DataBindingUtil.getBinding(certificateDialog.requireView());
        FrameworkScreens.touch(com.belsaren.tab.minelibrary.MeScreens.text(certificate.getRoot(), bind.getString(R.string.mine_bind_certificate_where))); // the "?" and its word
        assertTrue("the certificate's sample shows", ShadowDialog.getLatestDialog() != certificateDialog.getDialog() && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        certificate.etCertificate.setText("100050000000001");
        certificate.btnConfirm.performClick();
        assertNull("a number the check refuses stays out", page.viewModel.certificate.getValue());
        assertEquals(bind.getString(R.string.mine_bind_certificate_error), com.belsaren.tab.minelibrary.MeScreens.toast());
        certificate.etCertificate.setText("100050000000000");
        pause();
        certificate.btnConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.getBinding().bindButton.performClick();
        assertEquals("the certificateNo does not match the car", await(() -> page.viewModel.getErrorMsg().isEmpty() ? null : page.viewModel.getErrorMsg()));
        assertFalse(bind.isFinishing());

        page.getBinding().hegeLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        certificate = DataBindingUtil.getBinding(((DialogFragment) page.getChildFragmentManager().findFragmentByTag("EditCertificate")).requireView());
        certificate.etCertificate.setText("HGZ0X0000000002");
        pause();
        certificate.btnConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pause();
        page.getBinding().bindButton.performClick();
        await(() -> bind.isFinishing() ? true : null);
        assertEquals("LGAEZ0000TEST0002", data.getVin());
    }

    /** The bind screen turned on its certificate page while the certificate and VIN dialogs show: both come back and still fill the form. */
    @Test
    public void certificatePageDialogsKeptWhenTheScreenTurns() {
        ActivityController<BindCarActivity> screen = Robolectric.buildActivity(BindCarActivity.class, new Intent(ctx(), BindCarActivity.class)).setup();
        await(() -> shown(screen.get(), BindCarHostFragment.class)).getBinding().clPhoneArea.performClick();
        BindCarByHegeFragment page = await(() -> shown(screen.get(), BindCarByHegeFragment.class));
        page.getBinding().hegeLayout.performClick();
        FrameworkScreens.touch(com.belsaren.tab.minelibrary.MeScreens.text(page.getBinding().getRoot(), screen.get().getString(R.string.mine_bind_row_vin)));
        BindCarActivity turned = screen.recreate().get();
        BindCarByHegeFragment again = await(() -> shown(turned, BindCarByHegeFragment.class));
        DialogEditBindVinBinding vin = DataBindingUtil.getBinding(((DialogFragment) again.getChildFragmentManager().findFragmentByTag("EditVin")).requireView());
        vin.etVin.setText("LGAEZ0000TEST0002");
        FrameworkScreens.touch(vin.btnConfirm);
        DialogEditBindCertificateBinding certificate = DataBindingUtil.getBinding(((DialogFragment) again.getChildFragmentManager().findFragmentByTag("EditCertificate")).requireView());
        certificate.etCertificate.setText("HGZ0X0000000002");
        FrameworkScreens.touch(certificate.btnConfirm);
        assertEquals("LGAEZ0000TEST0002", again.viewModel.vin.getValue());
        assertEquals("HGZ0X0000000002", again.viewModel.certificate.getValue());
    }

    /** The scan area: the bound view the binding keeps to itself (slot 4), the one tappable view it does not name. */
    private static View scanArea(FragmentBindCarHostBinding page) {
        return unnamedTappable(page.getRoot(), page.clBackArea, page.clPhoneArea, page.mergeIvBack, page.tvPhone);
    }

    /** A finger's swipe to the left across the row. */
    private static void swipeLeft(View row) {
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float y = at[1] + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + row.getWidth() - 10, y, 0));
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, at[0] + row.getWidth() / 2f, y, 0));
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, at[0] + 10, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the word "Back" shown under root as a finger would (the word itself, not its picture). */
    private static void touchBack(View root) {
        TextView back = FrameworkScreens.find(root, "Back");
        assertNotNull("the Back shows its word", back);
        FrameworkScreens.touch(back);
    }

    /** Touches this word shown under root as a finger would. */
    private static void touchWord(View root, String word) {
        TextView shown = FrameworkScreens.find(root, word);
        assertNotNull("\"" + word + "\" shows", shown);
        FrameworkScreens.touch(shown);
    }

    /** The one tappable view under root that is none of the named ones (a bound view its binding keeps private). */
    private static View unnamedTappable(View root, View... named) {
        List<View> tappable = new ArrayList<>();
        collect(root, tappable);
        tappable.removeAll(List.of(named));
        assertEquals(1, tappable.size());
        return tappable.get(0);
    }

    private static void collect(View view, List<View> tappable) {
        if (view.hasOnClickListeners()) {
            tappable.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), tappable);
            }
        }
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The key SDK started as the car tab's BLE panel starts it (BleControlViewModel.registerCallbacks), signed in with
     *  the car's key feature: the first start in a process stops at the SDK's hidden-name site (README, Digital key);
     *  later ones find the SDK still initialising. */
    private void startKeySdk() {
        data.setMode(1); // the car's key feature, which nothing in the app sets (the key part's tests set it so too)
        try {
            app.getBluetoothComponent().getKeyManager().watchState(new com.galrato.library.bluetooth.ResultCallback() {
                public void onSuccess() {}
                public void onFailure(String msg) {}
            });
        } catch (NullPointerException stop) {
            assertEquals(CipherHelper.class.getName(), stop.getStackTrace()[1].getClassName());
        }
    }

    /** For a car whose series keeps its switches in the key SDK (EV3), the key SDK started first as the
     *  car tab's BLE panel starts it (its start stops at the SDK's hidden-name site, README, Digital key, and leaves the
     *  SDK initialising). From the car's page to its BLE key settings: with a key shared on the server, deleting the key
     *  is refused with the page's own message; the leave-lock and auto-unlock switches go to the SDK, whose answer (not
     *  initialised) the page shows, and the switches stay; with no share, deleting goes to the SDK, which stops at the
     *  same site, and the page keeps the key. The calibration screen's three steps go to the SDK's calibrator, which
     *  finds no calibration data kept and asks the app to calibrate; the last one shows the screen's completion dialog,
     *  whose confirm closes it. */
    @Test
    public void bleKeySettingsAndCalibration() throws Exception {
        new ServiceHost<>(NettyService.class, "com.galrato.library.netty.service");
        car("LGAEZ0000TEST0001").addProperty("vehicleSeriesName", "EV3");
        startKeySdk();
        JsonArray shares = BackendServer.start().store.getAsJsonArray("shares");
        JsonObject shared = new JsonObject();
        shared.addProperty("id", 1);
        shared.addProperty("vin", "LGAEZ0000TEST0001");
        shared.addProperty("shareMobile", "13800000002");
        shared.addProperty("keyStatus", 2);
        shares.add(shared);
        MyVehicleActivity vehicle = openMyVehicle();
        vehicle.getBinding().viewBleSet.performClick();
        Intent toBle = next(vehicle, BleSetActivity.class);
        BleSetActivity withShare = open(BleSetActivity.class, toBle);
        assertEquals(withShare.getString(R.string.mine_ble_auto_unlock_ev3), withShare.getBinding().tvLockUnlock.getText().toString());
        android.view.View repair = withShare.getBinding().viewRepair; // the last row has room on the page
        assertTrue(repair.getHeight() > 0 && repair.getBottom() <= withShare.getBinding().getRoot().getHeight());
        await(() -> withShare.viewModel.getHasSharedKeys() ? true : null);
        withShare.getBinding().btnDelete.performClick();
        assertEquals("\u4f60\u5b58\u5728\u5206\u4eab\u7684\u94a5\u5319\uff0c\u8bf7\u5148\u5220\u9664\u5206\u4eab\u94a5\u5319\uff01", withShare.viewModel.getErrorMsg());

        String notStarted = "1010 setAutoUnlockAndRemind setProfile The SDK is not initialised";
        boolean leave = withShare.getBinding().switchLeave.isChecked();
        withShare.getBinding().viewLeave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(notStarted, com.belsaren.tab.minelibrary.MeScreens.toast());
        assertEquals(leave, withShare.getBinding().switchLeave.isChecked());
        org.robolectric.shadows.ShadowToast.reset();
        boolean unlock = withShare.getBinding().switchUnlock.isChecked();
        withShare.getBinding().viewUnlock.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(notStarted, com.belsaren.tab.minelibrary.MeScreens.toast());
        assertEquals(unlock, withShare.getBinding().switchUnlock.isChecked());

        shares.remove(0);
        BleSetActivity ble = open(BleSetActivity.class, toBle);
        RuntimeException stop = assertThrows(RuntimeException.class, () -> ble.getBinding().btnDelete.performClick());
        assertEquals(CipherHelper.class.getName(), stop.getStackTrace()[0].getClassName()); // the hidden-name site
        assertFalse(ble.viewModel.getKeyDeleted().getValue());
        assertFalse(ble.isFinishing());

        ble.getBinding().viewCalibration.performClick();
        BleCalibrationActivity calibration = open(BleCalibrationActivity.class, next(ble, BleCalibrationActivity.class));
        for (int step : new int[]{R.string.mine_ble_calibrate_step1, R.string.mine_ble_calibrate_step2, R.string.mine_ble_calibrate_step3}) {
            assertEquals(ble.getString(step), calibration.getBinding().tvCalibrateStep.getText().toString());
            pause();
            calibration.getBinding().btnCalibrate.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(ble.getString(R.string.mine_ble_calibrate_complete),
                ((TextView) done.findViewById(com.galrato.basemodule.R.id.tv_confirm_msg)).getText().toString());
        done.findViewById(com.galrato.basemodule.R.id.btn_confirm).performClick();
        assertTrue(calibration.isFinishing());
        ble.getBinding().viewCalibration.performClick();
        BleCalibrationActivity again = open(BleCalibrationActivity.class, next(ble, BleCalibrationActivity.class));
        touchBack(again.getWindow().getDecorView());
        assertTrue("the calibration's Back closes it", again.isFinishing());

        FrameworkScreens.touch(ble.getBinding().viewRepair);
        BleRepairActivity repairPage = open(BleRepairActivity.class, next(ble, BleRepairActivity.class));
        touchBack(repairPage.getWindow().getDecorView());
        assertTrue("the repair page's Back closes it", repairPage.isFinishing());
        touchBack(ble.getWindow().getDecorView());
        assertTrue("a touch on the key settings' Back word goes back", ble.isFinishing());
    }

    /** For a car whose shares go through the key SDK (no offline BLE keys), the new-share
     *  page first checks that the owner's key is enabled; it is not, so the page offers to activate it, and the activation
     *  goes to the SDK, which refuses before its start (1010, behind CipherHelper): the page says so and nothing is shared.
     *  The SDK is started first, as the car tab starts it (without a start the check stops at once in VehicleActivator). */
    @Test
    public void bleKeyShareAsksToActivateTheKey() throws Exception {
        car("LGAEZ0000TEST0001").addProperty("bleFlag", false);
        data.setBleFlag(false, true); // as the sign-in keeps it for such a car
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        startKeySdk();
        MyVehicleActivity vehicle = openMyVehicle();
        ActivityMyVehicleBinding page = vehicle.getBinding();
        unnamedTappable(page.getRoot(), page.ivBack, page.viewLicense, page.tvAuthTitle, page.viewBleSet, page.bindButton).performClick();
        ShareActivity share = open(ShareActivity.class, next(vehicle, ShareActivity.class));
        share.getBinding().ivAdd.performClick();
        VehicleAuthorizeAddActivity add = open(VehicleAuthorizeAddActivity.class, next(share, VehicleAuthorizeAddActivity.class));
        VehicleAuthorizeAddFragment form = await(() -> shown(add, VehicleAuthorizeAddFragment.class));
        assertFalse(form.viewModel.isOffline);
        form.getBinding().btnEditDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.galrato.basemodule.R.id.tv_confirm).performClick();
        String shown = await(() -> com.belsaren.tab.minelibrary.MeScreens.toast()); // the SDK's message
        assertTrue(shown, shown.startsWith("1010 activate2 enableSecureKey"));
        assertEquals(0, BackendServer.start().store.getAsJsonArray("shares").size());
        touchBack(form.getBinding().clTitle);
        assertTrue("the new-share page's Back closes it", add.isFinishing());
        assertFalse(vehicle.isFinishing());
        touchBack(vehicle.getWindow().getDecorView());
        assertTrue("a touch on the car page's Back word goes back", vehicle.isFinishing());
    }

    /** Auto-unlock: the car's series goes over the vehicle link. The key settings page finds the link down (no car
     *  tab here), starts it and says so; once it is up, turning the auto-unlock switch sets the car's near and far
     *  settings, and the switch and the page's message show the car's answer; opened again, the page reads the setting
     *  back from the car (turned off there meanwhile). */
    @Test
    public void autoUnlockSwitchOverTheVehicleLink() throws Exception {
        ServiceHost<NettyService> link = new ServiceHost<>(NettyService.class, "com.galrato.library.netty.service");
        VehicleServer.Car car = VehicleServer.start().car("LGAEZ0000TEST0001");
        try {
            MyVehicleActivity vehicle = openMyVehicle();
            vehicle.getBinding().viewBleSet.performClick();
            Intent toBle = next(vehicle, BleSetActivity.class);
            BleSetActivity ble = open(BleSetActivity.class, toBle);
            assertEquals(ble.getString(com.galrato.basemodule.R.string.base_net_error), ble.viewModel.getErrorMsg());
            await(() -> {
                link.deliver();
                return VehicleServer.start().loginCertificates.isEmpty() ? null : true;
            });
            assertFalse(ble.getBinding().switchUnlock.isChecked());
            ble.getBinding().viewUnlock.performClick();
            await(() -> ble.getBinding().switchUnlock.isChecked() ? true : null);
            assertEquals(ble.getString(R.string.ble_set_open), ble.viewModel.getErrorMsg());
            assertEquals(1, car.near);
            assertEquals(1, car.aloof);

            synchronized (car) {
                car.near = 0;
                car.aloof = 0;
            }
            BleSetActivity again = open(BleSetActivity.class, toBle);
            await(() -> again.getBinding().switchUnlock.isChecked() ? null : true);
        } finally {
            NettyService2.getInstance().onServiceDestroy();
        }
    }

    /** Phone and SMS code: on the bind screen's phone page the VIN and phone dialogs fill the form (a short
     *  phone number is refused with the form's message), the code dialog sends the SMS code, and its code binds the car,
     *  which becomes the current car and closes the bind screen. */
    @Test
    public void bindByPhoneAndSmsCodeOnTheScreen() throws Exception {
        BindCarActivity left = open(BindCarActivity.class, new Intent(ctx(), BindCarActivity.class));
        touchBack(await(() -> shown(left, BindCarHostFragment.class)).getBinding().mergeClTitle);
        assertTrue("a touch on the bind screen's Back word closes it", left.isFinishing());
        BindCarActivity bind = open(BindCarActivity.class, new Intent(ctx(), BindCarActivity.class));
        BindCarHostFragment host = await(() -> shown(bind, BindCarHostFragment.class));
        assertNotNull(com.belsaren.tab.minelibrary.MeScreens.text(host.getBinding().clBackArea, "Phone and SMS code"));
        assertNotNull(com.belsaren.tab.minelibrary.MeScreens.text(host.getBinding().mergeClTitle, "Back")); // the page's back button's word
        assertTrue("two Backs show, or the hotline is off the screen", host.getBinding().tvPhone.getGlobalVisibleRect(new android.graphics.Rect())
                && com.obdelin.findlibrary.Screens.all(bind.getWindow().getDecorView(), TextView.class).stream().filter(t -> "Back".contentEquals(t.getText())).count() == 1);
        host.getBinding().clBackArea.performClick(); // the binding wires this area to onPhoneClick
        touchBack(await(() -> shown(bind, BindCarByPhoneFragment.class)).getBinding().getRoot());
        assertSame("a touch on the phone page's Back word returns to the methods", host, await(() -> shown(bind, BindCarHostFragment.class)));
        pause();
        host.getBinding().clBackArea.performClick();
        BindCarByPhoneFragment page = await(() -> shown(bind, BindCarByPhoneFragment.class));
        FragmentBindCarByPhoneBinding form = page.getBinding();

        assertTrue("the Back shows its picture, the hotline its word", form.backButton.getDrawable() != null && form.backButton.getWidth() > 0
                && bind.getString(R.string.mine_bind_call_hotline).contentEquals(form.phoneText.getText()));
        FrameworkScreens.touch(com.belsaren.tab.minelibrary.MeScreens.text(form.getRoot(), bind.getString(R.string.mine_bind_row_vin))); // the VIN row, wired to onEditVin
        DialogFragment vinDialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("EditVin");
        DialogEditBindVinBinding vin = DataBindingUtil.getBinding(vinDialog.requireView());
        FrameworkScreens.touch(com.belsaren.tab.minelibrary.MeScreens.text(vin.getRoot(), bind.getString(R.string.mine_bind_vin_where))); // the "?" and its word
        assertTrue("the VIN's place on the car shows", ShadowDialog.getLatestDialog() != vinDialog.getDialog() && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        vin.etVin.setText("LGAEZ0000TEST0002");
        FrameworkScreens.touch(vin.btnConfirm);
        FrameworkScreens.touch(com.belsaren.tab.minelibrary.MeScreens.text(form.getRoot(), bind.getString(R.string.mine_bind_row_phone))); // the phone row, wired to onEditPhone
        DialogEditPhoneBinding phone = DataBindingUtil.getBinding(((DialogFragment) page.getChildFragmentManager().findFragmentByTag("EditPhone")).requireView());
        phone.vinEditText.setText("1380000");
        FrameworkScreens.touch(phone.confirmButton);
        assertEquals(bind.getString(R.string.login_hint_phone_error), page.viewModel.getErrorMsg());
        phone.vinEditText.setText("13800000001");
        pause();
        FrameworkScreens.touch(phone.confirmButton);
        assertEquals("13800000001", page.viewModel.phone.getValue());

        FrameworkScreens.touch(com.belsaren.tab.minelibrary.MeScreens.text(form.getRoot(), bind.getString(R.string.mine_bind_row_code))); // the code row
        DialogEditCodeBinding code = DataBindingUtil.getBinding(((DialogFragment) page.getChildFragmentManager().findFragmentByTag("EditCode")).requireView());
        FrameworkScreens.touch(code.txtCode);
        await(() -> page.viewModel.codeSent.getValue() ? true : null);
        code.etVin.setText(BackendServer.start().store.getAsJsonObject("smsCodes").get("13800000001").getAsString());
        FrameworkScreens.touch(code.btnConfirm);
        assertTrue(form.btnBind.isEnabled());
        FrameworkScreens.touch(form.btnBind);
        await(() -> bind.isFinishing() ? true : null);
        assertEquals("LGAEZ0000TEST0002", data.getVin());
    }

    /** A user with no car yet (not a car owner) binds one on the phone page with its SMS code: the bound car, which the
     *  bind's answer already made the current one, is the garage's default, and as a first binding the page asks to set
     *  the control password, whose Cancel closes the bind screen. */
    @Test
    public void bindFirstCarByPhoneAsksToSetTheControlPassword() throws Exception {
        JsonObject owner = BackendServer.start().store.getAsJsonArray("users").get(0).getAsJsonObject();
        owner.add("vins", new JsonArray()); // a user with no car yet
        owner.remove("vin");
        AppSpState.getInstance().setUserCarOwner(false);
        BindCarActivity bind = open(BindCarActivity.class, new Intent(ctx(), BindCarActivity.class));
        await(() -> shown(bind, BindCarHostFragment.class)).getBinding().clBackArea.performClick();
        BindCarByPhoneFragment page = await(() -> shown(bind, BindCarByPhoneFragment.class));
        page.viewModel.vin.setValue("LGAEZ0000TEST0002");
        page.viewModel.phone.setValue("13800000001");
        page.viewModel.sendVerifyCode();
        await(() -> page.viewModel.codeSent.getValue() ? true : null);
        page.viewModel.certificate.setValue(BackendServer.start().store.getAsJsonObject("smsCodes").get("13800000001").getAsString());
        FrameworkScreens.touch(page.getBinding().btnBind);
        android.app.AlertDialog setPassword = await(() -> (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(setPassword.isShowing());
        setPassword.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> bind.isFinishing() ? true : null);
        assertEquals("LGAEZ0000TEST0002", data.getVin());
    }

    /** The bind screen turned on its phone page while the VIN, phone and code dialogs show: all three come back and still fill the form. */
    @Test
    public void phonePageDialogsKeptWhenTheScreenTurns() {
        ActivityController<BindCarActivity> screen = Robolectric.buildActivity(BindCarActivity.class, new Intent(ctx(), BindCarActivity.class)).setup();
        await(() -> shown(screen.get(), BindCarHostFragment.class)).getBinding().clBackArea.performClick();
        BindCarByPhoneFragment page = await(() -> shown(screen.get(), BindCarByPhoneFragment.class));
        page.viewModel.vin.setValue("LGAEZ0000TEST0001"); // the code row opens once the form has a VIN and a phone
        page.viewModel.phone.setValue("13800000001");
        for (int row : new int[]{R.string.mine_bind_row_vin, R.string.mine_bind_row_phone, R.string.mine_bind_row_code}) {
            FrameworkScreens.touch(com.belsaren.tab.minelibrary.MeScreens.text(page.getBinding().getRoot(), screen.get().getString(row)));
        }
        BindCarActivity turned = screen.recreate().get();
        BindCarByPhoneFragment again = await(() -> shown(turned, BindCarByPhoneFragment.class));
        DialogEditBindVinBinding vin = DataBindingUtil.getBinding(((DialogFragment) again.getChildFragmentManager().findFragmentByTag("EditVin")).requireView());
        vin.etVin.setText("LGAEZ0000TEST0002");
        FrameworkScreens.touch(vin.btnConfirm);
        DialogEditPhoneBinding phone = DataBindingUtil.getBinding(((DialogFragment) again.getChildFragmentManager().findFragmentByTag("EditPhone")).requireView());
        phone.vinEditText.setText("13800000002");
        FrameworkScreens.touch(phone.confirmButton);
        DialogEditCodeBinding code = DataBindingUtil.getBinding(((DialogFragment) again.getChildFragmentManager().findFragmentByTag("EditCode")).requireView());
        code.etVin.setText("123456");
        FrameworkScreens.touch(code.btnConfirm);
        assertEquals("LGAEZ0000TEST0002", again.viewModel.vin.getValue());
        assertEquals("13800000002", again.viewModel.phone.getValue());
        assertEquals("123456", again.viewModel.certificate.getValue());
    }
}
