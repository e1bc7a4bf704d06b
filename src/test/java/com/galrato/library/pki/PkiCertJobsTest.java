package com.galrato.library.pki;

import static com.galrato.module.login.LoginJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.blankj.utilcode.util.DeviceUtils;
import com.galrato.basemodule.FrameworkScreens;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.module.main.MainActivity;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import security.KeyStoreConfig;

/** Two PKI jobs from the main screen: the SDK start, and the device certificate check that waits for the storage permission. */
@RunWith(RobolectricTestRunner.class)
public class PkiCertJobsTest {

    /**
     * The main screen explains and asks for the storage permission; once the user allows it, the client asks the PKI
     * host for the device's certificate by subject and applies for one. The SDK stopped at its licence, so it makes no
     * P10: the host refuses and nothing is imported.
     */
    @Test
    public void missingCertificateIsAppliedForAndStopsAtTheLicence() throws Exception {
        BackendServer server = FrameworkScreens.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BaseApplication.processType = 1; // the start screen has run
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ShadowLog.getLogsForTag("d").stream().anyMatch(l -> l.msg.equals("pki sdk 初始化失败")));

        FrameworkScreens.shown("使用权限说明");
        FrameworkScreens.shown("确定").performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission(); // the system's prompt
        assertEquals(MainActivity.STORAGE_REQUEST_CODE, asked.requestCode);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(asked.requestedPermissions);
        // checkCertValid also needs writing, which the prompt asks for up to Android 10 (SDK 35 asks for reading only)
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int[] allowed = new int[asked.requestedPermissions.length];
        Arrays.fill(allowed, PackageManager.PERMISSION_GRANTED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, allowed);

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
