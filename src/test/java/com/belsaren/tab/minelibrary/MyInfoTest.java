package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.bean.find.UserInfoBean;
import com.belsaren.tab.minelibrary.model.MineMyInfoViewModel;
import com.blankj.utilcode.util.Utils;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the my-info screen's model starts from the cached profile and saves a new nickname and the uploaded avatar. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void editNicknameAndAvatar() throws Exception {
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        BackendServer server = BackendServer.fresh();
        LoginApi login = RetrofitManager.getInstance().createService(LoginApi.class);
        login.getSmsCode("13800000001").blockingFirst();
        Map<String, String> form = new HashMap<>();
        form.put("mobile", "13800000001");
        form.put("smsCode", server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString());
        AppSpState.getInstance().setLoginAccessToken(login.toSmsLogin(form).blockingFirst().getData().getAccess_token());
        UserInfoBean cached = new UserInfoBean();
        cached.setNickname("Alex Driver");
        AppSpState.getInstance().setUserInfo(cached);

        MineMyInfoViewModel info = new MineMyInfoViewModel(null, new CompositeDisposable());
        assertEquals("Alex Driver", info.nickname.getValue());
        info.nickname.setValue("Alex R.");
        info.photo.setValue("https://oss.example/avatar.jpg"); // what the avatar upload hands back
        info.submitUserInfo();
        await(() -> info.saved.getValue());
        JsonObject user = server.store.getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("Alex R.", user.get("nickName").getAsString());
        assertEquals("https://oss.example/avatar.jpg", user.get("photo").getAsString());
        assertEquals("Alex R.", AppSpState.getInstance().getUserInfo().getNickname());
    }
}
