package com.galrato.basemodule.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import com.galrato.basemodule.FrameworkScreens;
import com.galrato.basemodule.utils.compress.UploadProgressDialog;
import com.galrato.module.login.LoginJobsTest;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A picture goes up to the stand-in's OSS path with the progress dialog, as the profile screen uploads an avatar. */
@RunWith(RobolectricTestRunner.class)
public class ImageUploadTest {
    @Test
    public void aPictureGoesUpWithItsProgressDialog() throws Exception {
        BackendServer server = FrameworkScreens.start();
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        byte[] jpeg = new byte[300 * 1024];
        for (int i = 0; i < jpeg.length; i++) {
            jpeg[i] = (byte) (i * 31);
        }
        File picture = new File(screen.getCacheDir(), "avatar.jpg");
        Files.write(picture.toPath(), jpeg);

        AtomicReference<String> uploaded = new AtomicReference<>();
        new ImageUploadHelper(screen).setSuccessListener((ImageUploadHelper.SingleUploadListener) uploaded::set)
                .uploadPaths(picture.getAbsolutePath());
        UploadProgressDialog progress = (UploadProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("正在上传 0%", progress.progressText.getText().toString());

        LoginJobsTest.await(() -> uploaded.get() != null);
        assertEquals("正在上传 100%", progress.progressText.getText().toString());
        assertFalse(progress.isShowing());
        assertTrue(uploaded.get(), uploaded.get().startsWith("oss/") && uploaded.get().endsWith("avatar.jpg"));
        assertArrayEquals(jpeg, Base64.getDecoder().decode(server.store.getAsJsonObject("ossFiles").get(uploaded.get()).getAsString()));
    }
}
