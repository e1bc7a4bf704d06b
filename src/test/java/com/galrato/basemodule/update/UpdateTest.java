package com.galrato.basemodule.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ProgressBar;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.galrato.basemodule.FrameworkScreens;
import com.galrato.basemodule.R;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.dialog.UpdateDownloadDialog;
import com.galrato.basemodule.utils.PermissionGroups;
import com.galrato.module.login.LoginJobsTest;
import com.galrato.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: the main screen's update check offers the newer version; the user downloads it from the stand-in and is asked to install. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @Test
    public void theUpdatePromptDownloadsThePackageAndOffersToInstallIt() throws Exception {
        BackendServer server = FrameworkScreens.start();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(PermissionGroups.STORAGE_PERMISSIONS); // the user allowed storage before
        BaseApplication.processType = 1; // the start screen has run
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        LoginJobsTest.await(() -> server.last("baseinfo/setting/getAndroidVersionByVersionCode") != null);
        FrameworkScreens.shown("2.3.0");
        FrameworkScreens.shown("New map and faster key unlock");
        FrameworkScreens.shown(main.getString(R.string.update_dialog_update)).performClick();

        FrameworkScreens.shown("安装文件下载完成，是否立即安装");
        assertNotNull(server.last("download/ezoom-2.3.0.apk"));
        UpdateDownloadDialog progress = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            progress = d instanceof UpdateDownloadDialog ? (UpdateDownloadDialog) d : progress;
        }
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.pb)).getProgress());

        FrameworkScreens.shown("安装").performClick();
        Intent install = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            install = Intent.ACTION_VIEW.equals(next.getAction()) ? next : install;
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
