package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.model.CreateTestDriveSheetViewModel;
import com.belsaren.tab.minelibrary.model.TestDriveSheetListViewModel;
import com.blankj.utilcode.util.Utils;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 11: a clerk books a test drive for a lead; without a car type the server refuses, with one the lead's sheet list shows it. */
@RunWith(RobolectricTestRunner.class)
public class TestDriveSheetTest {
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
    public void bookThenList() throws Exception {
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        BackendServer server = BackendServer.fresh();
        LoginApi login = RetrofitManager.getInstance().createService(LoginApi.class);
        login.getSmsCode("13800000001").blockingFirst();
        Map<String, String> form = new HashMap<>();
        form.put("mobile", "13800000001");
        form.put("smsCode", server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString());
        AppSpState.getInstance().setLoginAccessToken(login.toSmsLogin(form).blockingFirst().getData().getAccess_token());
        JsonObject lead = new JsonObject();
        lead.addProperty("leadId", 7);
        server.store.add("leads", new JsonArray());
        server.store.getAsJsonArray("leads").add(lead);

        CreateTestDriveSheetViewModel book = new CreateTestDriveSheetViewModel(null, new CompositeDisposable());
        book.testDriveDate.setValue(System.currentTimeMillis());
        book.submitTestDrive(1, 7);
        await(() -> "Choose a car type and a date".equals(toast()));
        assertEquals("Choose a car type and a date", toast());
        assertEquals(null, book.submitSuccess.getValue());

        book.carTypeId.setValue(1);
        book.submitTestDrive(1, 7);
        await(() -> Boolean.TRUE.equals(book.submitSuccess.getValue()));
        assertEquals(Boolean.TRUE, book.submitSuccess.getValue());

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        TestDriveSheetListViewModel sheets = new TestDriveSheetListViewModel(null, new CompositeDisposable());
        RecyclerView list = new RecyclerView(screen);
        sheets.setupRecycler(screen, list);
        sheets.loadWithWork(7, 1);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
