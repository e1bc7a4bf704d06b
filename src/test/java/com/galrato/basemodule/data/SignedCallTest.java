/*
 * Runs three requests through RetrofitManager and the data manager against a BackendServer that is
 * made fresh before each test. The first test signs in by SMS and stores the token, then checks
 * the headers the server recorded on a timestamp call. The second makes the timestamp reply fail
 * without an error code and reads the toast. The third starts the app and reads a typed reply's
 * code.
 */
package com.galrato.basemodule.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.login.UserBean;
import com.belsaren.tab.minelibrary.MeScreens;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.Utils;
import com.galrato.basemodule.FrameworkScreens;
import com.galrato.basemodule.api.BaseApi;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.ezoom.MyApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Calls signed by SignInterceptor reach the backend stand-in through the base URL setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignedCallTest {
    /**
     * Replaced in setUp, so store contents and recorded calls never carry over between tests.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        // The blankj utilities get the application before any request, and a new server is made
        // after that.
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        server = BackendServer.fresh();
    }

    @Test
    public void smsLoginThenSignedCallCarriesTheTokenAndAValidSignature() {
        LoginApi login = RetrofitManager.getInstance().createService(LoginApi.class);
        // blockingFirst waits for the reply on the test thread, so the server has stored the SMS
        // code before the next line reads it.
        assertTrue(login.getSmsCode("13800000001").blockingFirst().getResult());
        String code = server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString();
        Map<String, String> form = new HashMap<>();
        form.put("mobile", "13800000001");
        form.put("smsCode", code);
        BaseNetResponse<UserBean> reply = login.toSmsLogin(form).blockingFirst();
        assertTrue(reply.getResult());
        // Storing the token here is what puts it in the accessToken header of the next call.
        AppSpState.getInstance().setLoginAccessToken(reply.getData().getAccess_token());

        BaseNetResponse<Object> time = RetrofitManager.getInstance().createService(BaseApi.class)
                .getServiceTimestamp().blockingFirst();
        assertTrue(time.getResult());
        assertTrue(time.getSystemTimeMillis() > 0);
        // last returns the most recent recorded call to this path, so the headers below are the
        // ones the server really received.
        BackendServer.Call call = server.last("timestamp");
        String token = reply.getData().getAccess_token();
        assertEquals(token, call.header("accessToken"));
        assertNull("the host marker is not sent on", call.header("httpHeaders"));
        assertEquals("3", call.header("accessChannel"));
        // The signature is the MD5 hex of token, consumer key, timestamp, nonce and sign secret,
        // joined in that order. It is recomputed from the received headers, so changing either the
        // order or a header name breaks the match.
        assertEquals(EncryptUtils.encryptMD5ToString(token + BackendServer.CONSUMER_KEY + call.header("timestamp")
                + call.header("nonce") + BackendServer.SIGN_SECRET), call.header("signature"));
    }

    /** A failed reply that names no error code shows the server's message, as one with a code does. */
    @Test
    public void failedReplyWithoutAnErrorCodeShowsTheServersMessage() {
        // The timestamp endpoint now answers with result false and an errorMessage, but with no
        // error code field.
        server.raw("timestamp", call -> "{\"result\":false,\"errorMessage\":\"Service busy\"}");
        // The observer's callbacks are posted to the main looper, so nothing happens until that
        // looper is idled.
        RetrofitManager.getInstance().createService(BaseApi.class).getServiceTimestamp()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Object>>(null) { });
        // Idling runs the error handling, so the toast exists when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Service busy", MeScreens.toast());
    }

    /** The data manager's typed request reads the portal's reply. */
    @Test
    @Config(application = MyApplication.class)
    public void typedRequestReadsThePortalReply() {
        // This test runs under MyApplication, and start reaches the data manager through
        // BaseApplication.getInstance().
        FrameworkScreens.start();
        HttpResult<Object> reply = BaseApplication.getInstance().getAppComponent().getDataManager()
                .typedRequest("mobilex/city/selectPro", Object.class).blockingGet();
        // blockingGet waits for the single result of the portal path before its code is compared.
        assertEquals(HttpResult.SUCCESS_CODE, reply.getCode());
    }
}
