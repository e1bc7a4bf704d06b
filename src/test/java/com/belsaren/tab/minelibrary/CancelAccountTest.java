package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.model.MineCancleAccountByPhoneViewModel;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.spState.AppSpState;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 4: cancelling the account by SMS code; a wrong code shows the server's message and keeps the account, the sent code removes it. */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void wrongCodeKeepsAccountSentCodeCancelsIt() throws Exception {
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        BackendServer server = BackendServer.fresh();
        AppSpState.getInstance().setAppStartUserAgreement(true);
        BaseApplication.getInstance().initSdks(); // ARouter and the application component, as the app starts them
        LoginApi login = RetrofitManager.getInstance().createService(LoginApi.class);
        login.getSmsCode("13800000001").blockingFirst();
        Map<String, String> form = new HashMap<>();
        form.put("mobile", "13800000001");
        form.put("smsCode", server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString());
        AppSpState.getInstance().setLoginAccessToken(login.toSmsLogin(form).blockingFirst().getData().getAccess_token());
        SPUtils.getInstance().put("sp_login_mobile", "13800000001");
        server.store.getAsJsonObject("smsCodes").remove("13800000001");

        MineCancleAccountByPhoneViewModel cancel = new MineCancleAccountByPhoneViewModel(null, new CompositeDisposable());
        cancel.sendCode();
        await(() -> cancel.buttonState.getValue() == 10);
        assertEquals(10, (int) cancel.buttonState.getValue());

        cancel.validationCode.setValue("000000".equals(code(server)) ? "111111" : "000000");
        cancel.submitVerificationCode();
        await(() -> "wrong SMS code".equals(toast()));
        assertEquals("wrong SMS code", toast());
        assertEquals(1, server.store.getAsJsonArray("users").size());

        cancel.validationCode.setValue(code(server));
        cancel.submitVerificationCode();
        await(() -> server.store.getAsJsonArray("users").size() == 0);
        assertEquals(0, server.store.getAsJsonArray("users").size());
    }

    private static String code(BackendServer server) {
        return server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString();
    }
}
