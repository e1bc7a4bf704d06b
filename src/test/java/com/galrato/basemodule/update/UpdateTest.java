/*
 * Drives the app's update flow under Robolectric against BackendServer, covering the main screen's
 * version check, the settings' new-version page and a package the backend lacks. Each test starts
 * the backend through FrameworkScreens.start. It then polls with LoginJobsTest.await, because the
 * checks and downloads finish after the clicks that start them. The settings tests share
 * downloadFromSettings, which signs in, binds ApkDownloadService by hand and walks the navigation
 * graph through page. The installer hand-off is found by draining the application's
 * started-activity queue for an ACTION_VIEW intent.
 */
package com.galrato.basemodule.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.galrato.basemodule.FrameworkScreens;
import com.galrato.basemodule.R;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.dialog.UpdateDownloadDialog;
import com.galrato.basemodule.utils.PermissionGroups;
import com.galrato.module.login.LoginJobsTest;
import com.galrato.module.main.MainActivity;
import com.galrato.module.settings.databinding.FragmentSoftUpdateBinding;
import com.galrato.module.settings.ui.settings.MySettingsActivity;
import com.galrato.module.settings.ui.settings.SettingsFragment;
import com.galrato.module.settings.ui.settings.update.NewVersionFragment;
import com.galrato.module.settings.ui.settings.update.SoftUpdateFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's update check offers the newer version; the user downloads it from the stand-in and is asked to install. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @Test
    public void theUpdatePromptDownloadsThePackageAndOffersToInstallIt() throws Exception {
        BackendServer server = FrameworkScreens.start();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(PermissionGroups.STORAGE_PERMISSIONS); // the user allowed storage before
        BaseApplication.processType = 1; // the start screen has run
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The prompt follows the version-check request, so the test waits until the backend has
        // logged that path before looking for the prompt's text.
        LoginJobsTest.await(() -> server.last("baseinfo/setting/getAndroidVersionByVersionCode") != null);
        FrameworkScreens.shown("2.3.0");
        FrameworkScreens.shown("New map and faster key unlock");
        android.view.View close = FrameworkScreens.find("2.3.0").getRootView().findViewById(R.id.iv_close); // the prompt's close control reads its word
        assertTrue(start.StartApp.Host.texts((android.view.View) close.getParent()).contains("Close"));
        // Pressing update starts the download; the next text expected is the install question,
        // which comes after the package is complete.
        FrameworkScreens.shown(main.getString(R.string.update_dialog_update)).performClick();

        FrameworkScreens.shown("安装文件下载完成，是否立即安装");
        // Confirms the package request reached the backend at the path the version record gives.
        assertNotNull(server.last("download/ezoom-2.3.0.apk"));
        // Keeps the last UpdateDownloadDialog among all shown dialogs, because the update prompt
        // is in the same list; if none was shown, progress stays null and the next line fails with
        // a NullPointerException.
        UpdateDownloadDialog progress = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            progress = d instanceof UpdateDownloadDialog ? (UpdateDownloadDialog) d : progress;
        }
        // A bar at 100 shows the download was reported in full before the install question
        // appeared.
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.pb)).getProgress());

        FrameworkScreens.touch(FrameworkScreens.shown("安装")); // the alert's confirm, by its word
        // Drains every activity intent started so far and keeps the last ACTION_VIEW one; any
        // other started activities are passed over, and a null install means none reached the
        // installer.
        Intent install = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            install = Intent.ACTION_VIEW.equals(next.getAction()) ? next : install;
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A content URI rather than a file path means the package is shared through a content
        // provider.
        assertEquals("content", install.getData().getScheme()); // the downloaded package
    }

    /** The settings' new-version page downloads the package through ApkDownloadService and hands it to the installer through the app's FileProvider. */
    @Test
    public void theSettingsDownloadIsHandedToTheInstallerThroughTheFileProvider() throws Exception {
        FrameworkScreens.start();
        Application app = ApplicationProvider.getApplicationContext();
        downloadFromSettings(app);

        // A one-element array lets the lambda below store the intent it finds, since captured
        // locals must be effectively final.
        Intent[] install = new Intent[1];
        // Each poll drains the queue again until an ACTION_VIEW intent appears, because the
        // hand-off comes after the download and not during the click.
        LoginJobsTest.await(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                install[0] = Intent.ACTION_VIEW.equals(next.getAction()) ? next : install[0];
            }
            return install[0] != null;
        });
        // The expected URI joins the FileProvider authority, its external_files root, the download
        // folder used under getExternalFilesDir and the file name jmev-android.apk.
        assertEquals("content://com.galrato.ezoom.fileProvider/external_files/download/jmev-android.apk",
                install[0].getData().toString());
        // Runs queued main-looper work so the progress dialog has its final update and dismissal
        // before it is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // The page's progress dialog is picked out by its progress_bar view; get() throws if no
        // shown dialog has one.
        Dialog shown = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.progress_bar) != null).findFirst().get();
        assertEquals("100%", ((TextView) shown.findViewById(R.id.tv_progress)).getText().toString());
        assertFalse(shown.isShowing()); // the page's progress dialog closes once the package is in
        // The saved file begins with the text the backend serves for this version, which shows the
        // response body was written to the file.
        assertTrue(new String(Files.readAllBytes(new File(app.getExternalFilesDir("download"), "jmev-android.apk").toPath()), StandardCharsets.UTF_8).startsWith("EZOOM-APK 2.3.0"));
    }

    /** A package the host does not have (an error status with a body) is not saved as the package nor handed to the installer. */
    @Test
    public void aPackageTheHostLacksIsNotInstalled() throws Exception {
        BackendServer server = FrameworkScreens.start();
        // Points the second version record at a path the backend does not serve, so the download
        // receives an error status.
        server.store.getAsJsonArray("versions").get(1).getAsJsonObject().addProperty("appPath", "missing/ezoom-2.3.0.apk");
        Application app = ApplicationProvider.getApplicationContext();
        ApkDownloadService service = downloadFromSettings(app);

        // Waits for both the request and the end of the service's download, so the checks below do
        // not run while the failure is still being handled.
        LoginJobsTest.await(() -> server.last("missing/ezoom-2.3.0.apk") != null && !service.isDownloading());
        // Flushes main-looper work posted after the failure, so the dialog state checked below is
        // final.
        shadowOf(Looper.getMainLooper()).idle();
        // Every started activity is checked, so any ACTION_VIEW intent among them fails the test.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_VIEW.equals(next.getAction())); // no installer
        }
        // No file in the download folder means the error body was not kept as the package.
        assertFalse(new File(app.getExternalFilesDir("download"), "jmev-android.apk").exists());
        assertFalse(ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.progress_bar) != null).findFirst().get().isShowing());
    }

    /** Signs in, binds ApkDownloadService and presses update on the settings' new-version page; the service has been started. */
    private static ApkDownloadService downloadFromSettings(Application app) throws Exception {
        LoginJobsTest.signIn(BaseApplication.getInstance().getAppComponent().getDataManager(), "Passw0rd!");
        // The service is created directly and registered as the answer to bindService for its
        // component, so the page receives this instance's binder when it binds.
        ApkDownloadService service = Robolectric.buildService(ApkDownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ApkDownloadService.class), service.onBind(null));
        MySettingsActivity screen = Robolectric.buildActivity(MySettingsActivity.class).setup().get();

        ((SettingsFragment) page(screen)).getBinding().updateView.performClick();
        FragmentSoftUpdateBinding update = ((SoftUpdateFragment) page(screen)).getBinding();
        // The soft-update page fills in the new version from a backend request, so the test waits
        // for 2.3.0 before opening the new-version page.
        LoginJobsTest.await(() -> "2.3.0".equals(update.newVersionValue.getText().toString()));
        update.newLayout.performClick();
        ((NewVersionFragment) page(screen)).getBinding().btnUpdate.performClick();
        // Idling lets the button's work queue both the bind and the start intent that are read
        // next.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).getNextStartedService(); // the bind
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1); // Robolectric runs no started service itself
        return service;
    }

    /**
     * Returns the fragment now shown in the settings navigation host; idling first lets the
     * navigation from the previous click take effect, so each call sees the newest page.
     */
    private static Fragment page(MySettingsActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) screen.getSupportFragmentManager()
                .findFragmentById(com.galrato.module.settings.R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
