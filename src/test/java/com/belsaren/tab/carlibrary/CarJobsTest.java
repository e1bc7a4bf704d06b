package com.belsaren.tab.carlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belsaren.tab.carlibrary.activity.pay.AdasSuBuyActivity;
import com.belsaren.tab.carlibrary.activity.pay.PayResultActivity;
import com.belsaren.tab.carlibrary.databinding.ActivityAdasPayResultBinding;
import com.belsaren.tab.carlibrary.databinding.ActivityAdasSuBuyBinding;
import com.galrato.ezoom.wxapi.WXPayEntryActivity;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.login.UserBean;
import com.belsaren.tab.carlibrary.model.AdasViewModel;
import com.belsaren.tab.carlibrary.model.AddEditReserveViewModel;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;
import com.belsaren.tab.carlibrary.model.CarMainViewModel;
import com.belsaren.tab.carlibrary.model.QrLoginViewModel;
import com.belsaren.tab.carlibrary.model.WeatherViewModel;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.model.LoginBean;
import com.galrato.basemodule.data.network.model.ReqLogin;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.library.netty.BaseMessage;
import com.galrato.library.netty.MessageCallback;
import com.galrato.library.netty.NettyService;
import com.galrato.library.netty.NettyService2;

import io.reactivex.disposables.CompositeDisposable;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import backend.BackendServer;
import vehicle.ServiceHost;
import vehicle.VehicleServer;

/** The rules the car screens rest on (the A/C schedule limit, an expired head-unit code, no weather signed out, a wrong engine number, the vehicle link's start once the token is there) and the job whose screens nothing opens (ADAS), through their view models against the backend and vehicle stand-ins, signed in as the seeded owner. */
@RunWith(RobolectricTestRunner.class)
public class CarJobsTest {
    private DataManager data;
    private com.galrato.basemodule.di.component.ApplicationComponent app;

    @Before
    public void signIn() {
        VehicleServer.start();
        BackendServer.fresh();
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
        // What the login part's LoginUtils.saveLoginUser keeps of the portal login (not in the build yet).
        ReqLogin request = new ReqLogin();
        request.setToken(reply.getData().getAccess_token());
        LoginBean bean = data.login(request).blockingGet().getData();
        data.setCustomerId(bean.getCustomerId());
        data.setToken(bean.getToken());
        data.setServerList(bean.getPkiserverList());
        data.setVin(bean.getVin());
        data.setLoginStatus(1);
    }

    /** The screen of the given type the app asked to start last, skipping the ones started before it. */
    private static Intent started(Class<? extends Activity> type) {
        ShadowApplication app = shadowOf((Application) ApplicationProvider.getApplicationContext());
        until(() -> {
            Intent next = app.peekNextStartedActivity();
            while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
                app.getNextStartedActivity();
                next = app.peekNextStartedActivity();
            }
            return next != null;
        });
        return app.getNextStartedActivity();
    }

    private static void until(BooleanSupplier reached) {
        for (int i = 0; i < 500 && !reached.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer reached the screen", reached.getAsBoolean());
    }

    /** At the car's limit of schedules another is refused with the server's message (the screens hide their add button at the limit: CarScreensTest). */
    @Test
    public void acSchedulesStopAtTheCarsLimit() {
        BackendServer.start().store.addProperty("acTaskLimit", 1); // a car that takes one schedule
        AddEditReserveViewModel edit = new AddEditReserveViewModel(data, new CompositeDisposable());
        edit.timeText.setValue("1,2,3,4,5");
        edit.saveResult.setValue(null);
        edit.createTask("05:30");
        until(() -> edit.saveResult.getValue() != null);
        assertTrue(edit.saveResult.getValue());

        edit.saveResult.setValue(null);
        edit.createTask("06:30");
        until(() -> edit.saveResult.getValue() != null);
        assertFalse(edit.saveResult.getValue());
        assertTrue(edit.getErrorMsg(), edit.getErrorMsg().contains("no more than 1"));
    }

    /** A head-unit code the car no longer shows is refused on the login screen with the server's message (a code signs the owner in: CarScreensTest). */
    @Test
    public void qrLoginWithAnExpiredCodeGetsTheServersMessage() {
        QrLoginViewModel qr = new QrLoginViewModel(data, new CompositeDisposable());
        qr.qrCode = "LOGIN-OLD";
        qr.submitQrLogin();
        until(() -> qr.getErrorMsg() != null && !qr.getErrorMsg().isEmpty());
        assertTrue(qr.getErrorMsg(), qr.getErrorMsg().contains("expired"));
        assertFalse(qr.loginSuccess.getValue());
    }

    /** Signed out, the weather screen asks for no weather. */
    @Test
    public void noWeatherWhenSignedOut() {
        data.setLoginStatus(0);
        CompositeDisposable calls = new CompositeDisposable();
        WeatherViewModel out = new WeatherViewModel(data, calls);
        out.loadWeather("440100");
        assertEquals("no request started", 0, calls.size());
        assertNull(out.getWeather().getValue());
    }

    /** The car tab's pages, built for the signed-in owner, are logged without the owner's access token. */
    @Test
    public void tabListLeavesTheAccessTokenOutOfTheLog() {
        String token = AppSpState.getInstance().getLoginAccessToken();
        ShadowLog.clear();
        new CarMainViewModel(data, new CompositeDisposable()).loadViewPageDataList();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, String.valueOf(item.msg).contains(token));
        }
    }

    /** The main screen's try at the vehicle link made before the owner's token is kept starts nothing; its next try, with the token, starts the link, which tells the screen it is connected. */
    @Test
    public void vehicleLinkStartsOnTheTryAfterTheToken() {
        String token = data.getToken();
        data.setToken("");
        ServiceHost<NettyService> link = new ServiceHost<>(NettyService.class, "com.galrato.library.netty.service");
        List<Boolean> connected = new CopyOnWriteArrayList<>();
        MessageCallback screen = new MessageCallback() {
            @Override public void onMessage(BaseMessage baseMsg) { }
            @Override public void onError(int errorCode) { }
            @Override public void onConnectionChanged(boolean isConnected) { connected.add(isConnected); }
            @Override public void onReconnectChanged(boolean isReconnect) { }
        };
        RemoteSdkManager sdk = new RemoteSdkManager();
        sdk.init(screen);
        data.setToken(token);
        sdk.init(screen);
        try {
            CarScreensTest.until(link, () -> connected.contains(true));
        } finally {
            NettyService2.getInstance().onServiceDestroy();
        }
    }

    /** Binding by an engine number that is not the car's is refused with the server's message (binding and unbinding run on their screens: CarScreensTest, MineJobsTest). */
    @Test
    public void bindByAWrongEngineNumberIsRefused() {
        BindCarViewModel bind = new BindCarViewModel(data, app.getBluetoothComponent(), new CompositeDisposable());
        bind.vin.setValue("LGAEZ0000TEST0002");
        bind.bindVehicle("EZM000009");
        until(() -> bind.getResultState().getValue() != null);
        assertEquals(2, bind.getResultState().getValue().getState());
        assertTrue(bind.getResultState().getValue().getErrorMsg().contains("does not match"));
        assertEquals("LGAEZ0000TEST0001", data.getVin());
    }

    /** An ADAS feature is listed and its plans shown; the buy screen (by its route) orders one and hands it to WeChat pay, which leaves it unpaid:
     *  the result screen shows the unpaid state and the order reads NOTPAY; the result's Back and the buy screen's (opened again) leave by a finger on their word. */
    @Test
    public void adasFeatureListedOrderedAndLeftUnpaid() {
        AdasViewModel adas = new AdasViewModel(data, new CompositeDisposable());
        adas.loadShopList();
        until(() -> adas.getShops().getValue() != null);
        adas.setSelectedShop(adas.getShops().getValue().get(0));
        adas.loadAdasList();
        until(() -> adas.getBuyItems().getValue() != null);
        assertEquals(2, adas.getBuyItems().getValue().size());
        adas.loadProduct();
        until(() -> adas.getProduct().getValue() != null);
        ARouter.getInstance().build("/carModule/PATH_CAR_ADAS_BUY").withSerializable("sku", adas.getProduct().getValue().getSkuList().get(0)).navigation();
        AdasSuBuyActivity buy = Robolectric.buildActivity(AdasSuBuyActivity.class, started(AdasSuBuyActivity.class)).setup().get();
        ((ActivityAdasSuBuyBinding) buy.getViewDataBinding()).unfoldImg.performClick(); // submit the order
        Activity paid = Robolectric.buildActivity(WXPayEntryActivity.class, started(WXPayEntryActivity.class)).setup().get();
        assertTrue(paid.isFinishing()); // WeChat's answer handed on
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, started(PayResultActivity.class)).setup().get();
        ActivityAdasPayResultBinding shown = result.getViewDataBinding();
        assertEquals(View.VISIBLE, shown.actionButton1.getVisibility()); // the result screen's not-paid state
        assertEquals(View.GONE, shown.actionButton2.getVisibility());
        assertEquals("Payment result / Amount", shown.mergeTvTitle.getText() + " / " + ((android.widget.TextView) ((android.view.ViewGroup) shown.price.getParent()).getChildAt(0)).getText()); // the page's title, the price's label
        assertTrue(buy.isFinishing());
        Object[] state = new Object[1];
        adas.queryOrderStatus(BackendServer.start().store.getAsJsonObject("adasOrders").keySet().iterator().next(), r -> state[0] = r);
        until(() -> state[0] != null);
        assertEquals("NOTPAY", ((com.galrato.basemodule.data.network.model.OrderState) state[0]).getTradeState());
        com.galrato.basemodule.FrameworkScreens.touchWord(com.galrato.basemodule.FrameworkScreens.find(result.getWindow().getDecorView(), "Back")); // a finger on the result's Back
        assertTrue(result.isFinishing());
        ARouter.getInstance().build("/carModule/PATH_CAR_ADAS_BUY").withSerializable("sku", adas.getProduct().getValue().getSkuList().get(0)).navigation();
        AdasSuBuyActivity again = Robolectric.buildActivity(AdasSuBuyActivity.class, started(AdasSuBuyActivity.class)).setup().get();
        com.galrato.basemodule.FrameworkScreens.touchWord(com.galrato.basemodule.FrameworkScreens.find(again.getWindow().getDecorView(), "Back")); // the buy screen opened again, left by its Back
        assertTrue(again.isFinishing());
    }
}
