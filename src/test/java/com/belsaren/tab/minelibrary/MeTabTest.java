package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.model.MineMainViewModel;
import com.blankj.utilcode.util.Utils;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.di.component.DaggerApplicationComponent;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import di.module.AppModule;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the Me tab's view model loads the signed-in user's profile, then, from the cached profile, the points balance. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void profileCountsAndPoints() throws Exception {
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        BackendServer server = BackendServer.fresh();
        server.store.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("integral", 120);
        LoginApi login = RetrofitManager.getInstance().createService(LoginApi.class);
        login.getSmsCode("13800000001").blockingFirst();
        Map<String, String> form = new HashMap<>();
        form.put("mobile", "13800000001");
        form.put("smsCode", server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString());
        AppSpState.getInstance().setLoginAccessToken(login.toSmsLogin(form).blockingFirst().getData().getAccess_token());
        DataManager data = DaggerApplicationComponent.builder().appModule(new AppModule(BaseApplication.getInstance())).build().getRepository();
        data.setLoginStatus(1);

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        MineMainViewModel tab = new MineMainViewModel(data, null, new CompositeDisposable());
        tab.setRefreshLayout(new SmartRefreshLayout(screen));
        tab.loadUserProfile();
        await(() -> "Alex Driver".equals(tab.nickname.getValue()));
        assertEquals("Alex Driver", tab.nickname.getValue());

        tab.loadUserProfile();
        await(() -> "积分120".equals(tab.integralText.getValue()));
        assertEquals("积分120", tab.integralText.getValue());
    }
}
