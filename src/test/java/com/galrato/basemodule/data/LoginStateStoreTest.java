package com.galrato.basemodule.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.preference.PreferenceStoreImpl;

import com.blankj.utilcode.util.Utils;
import com.galrato.basemodule.data.preference.PreferenceStore;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 2: login state, customer id and token are kept under one name each, as ApiServiceProvider reads them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginStateStoreTest {

    @Test
    public void loginStateCustomerIdAndTokenReadBackAndClearTogether() {
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        PreferenceStore written = new PreferenceStoreImpl(new Gson());
        written.setLoggedIn(true);
        written.setUserId(1001);
        written.setToken("portal-token");
        written.setAutoDownload(2);

        PreferenceStore read = new PreferenceStoreImpl(new Gson());
        assertTrue(read.isLoggedIn());
        assertEquals(1001, read.getUserId());
        assertEquals("portal-token", read.getToken());
        assertEquals(2, read.getDownloadMode());

        read.clearLoginInfo();
        assertFalse(written.isLoggedIn());
        assertEquals("", written.getToken());
    }
}
