package com.galrato.basemodule.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.preference.PreferenceStoreImpl;

import com.galrato.basemodule.data.db.AppDatabase;
import com.galrato.basemodule.data.db.AppDataSourceImpl;

import com.blankj.utilcode.util.Utils;
import com.galrato.basemodule.data.preference.PreferenceStore;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Login state, customer id and token are kept under one name each, as ApiServiceProvider reads them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginStateStoreTest {

    @Test
    public void valuesSetThroughDataManagerAreReadUnderEveryNameTheCallersUse() {
        Application app = ApplicationProvider.getApplicationContext();
        Utils.init(app);
        // The remote side is not reached by these calls.
        DataManager dataManager = new AppDataManager(new AppDataSourceImpl(AppDatabase.buildDatabase(app)),
                new PreferenceStoreImpl(new Gson()), null);
        dataManager.setCustomerId(1001);
        dataManager.setToken("portal-token");
        dataManager.setLoginStatus(1);
        dataManager.setVin("LGAEZ0000TEST0001");

        assertEquals(1001, dataManager.getUserId());
        assertEquals(1001, dataManager.getThemeIndex());
        assertEquals("portal-token", dataManager.getToken());
        assertTrue(dataManager.isLoggedIn());
        assertEquals("LGAEZ0000TEST0001", dataManager.getVin());
        // The vehicle link and the request headers read the store under its other names.
        PreferenceStore store = new PreferenceStoreImpl(new Gson());
        assertEquals(1001, store.getThemeIndex());
        assertEquals("portal-token", store.getVersionName());
        assertEquals(1, store.getCrashCount());
        assertEquals("LGAEZ0000TEST0001", store.getTimezone());
    }
}
