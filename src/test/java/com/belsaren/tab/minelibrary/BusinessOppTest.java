package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.model.BusinessOppViewModel;
import com.blankj.utilcode.util.Utils;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 10: a clerk's business-opportunity screen lists today's opportunity the clerk follows up. */
@RunWith(RobolectricTestRunner.class)
public class BusinessOppTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void todaysOpportunities() throws Exception {
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        BackendServer server = BackendServer.fresh();
        LoginApi login = RetrofitManager.getInstance().createService(LoginApi.class);
        login.getSmsCode("13800000001").blockingFirst();
        Map<String, String> form = new HashMap<>();
        form.put("mobile", "13800000001");
        form.put("smsCode", server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString());
        AppSpState.getInstance().setLoginAccessToken(login.toSmsLogin(form).blockingFirst().getData().getAccess_token());
        JsonObject oppty = new JsonObject();
        oppty.addProperty("opptyId", 3);
        oppty.addProperty("userName", "Kim Buyer");
        oppty.addProperty("followUserId", server.store.getAsJsonArray("clerks").get(0).getAsJsonObject().get("systemUserId").getAsInt());
        oppty.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        server.store.add("opptys", new JsonArray());
        server.store.getAsJsonArray("opptys").add(oppty);

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        BusinessOppViewModel opps = new BusinessOppViewModel(null, new CompositeDisposable());
        opps.initTopList(screen, new RecyclerView(screen));
        RecyclerView list = new RecyclerView(screen);
        opps.initOppList(screen, list);
        opps.initPresenter();
        await(() -> opps.getTaskData().getValue() != null);
        assertFalse(opps.getEmptyState().getValue());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Kim Buyer", opps.getTaskData().getValue().getList().get(0).getUserName());
    }
}
