package com.galrato.library.pki;

import static com.galrato.module.login.LoginJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.blankj.utilcode.util.DeviceUtils;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.spState.AppSpState;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import security.KeyStoreConfig;

/** Job 5 of the PKI part: the device certificate check that MainActivity starts once it may use the storage. */
@RunWith(RobolectricTestRunner.class)
public class PkiCertJobsTest {

    /**
     * With no certificate stored, the client asks the PKI host for one by subject and applies for one.
     * The SDK stopped at its licence, so it makes no P10: the host refuses and nothing is imported.
     */
    @Test
    public void missingCertificateIsAppliedForAndStopsAtTheLicence() throws Exception {
        BackendServer server = BackendServer.fresh();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppSpState.getInstance().setAppStartUserAgreement(true);
        BaseApplication.getInstance().initSdks();

        // as MainActivity.checkStore does with the permission granted
        BaseApplication.getInstance().getAppComponent().pluginLaunch().initialize();
        await(() -> ShadowLog.getLogsForTag(PkiCertManager2.TAG).stream()
                .filter(l -> l.msg.startsWith("pkiCertRequest error, code: 2")).count() == 2);

        assertEquals("CN=" + DeviceUtils.getUniqueDeviceId() + ",OU=APP,O=JMEV_GSE,C=CN",
                server.last("pki/certQuery").param("subject"));
        BackendServer.Call apply = server.last("pki/certApply");
        assertNull(apply.param("userP10"));
        assertEquals("p7b", apply.param("certFormat"));
        assertEquals(0, server.store.getAsJsonObject("pkiCerts").size());
        assertFalse(new File(KeyStoreConfig.getClientBksPath()).exists());
    }
}
