/*
 * Exercises ImageUploadHelper's single-file upload against BackendServer, checking the progress
 * dialog's text from 0% to 100% and the bytes stored under the returned OSS key. A second test
 * sends the base URL through a local HttpServer that answers 307, so the upload has to be sent
 * again to the redirect target. redirectingFront changes a system property that the test's finally
 * block restores.
 */
package com.galrato.basemodule.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import com.galrato.basemodule.FrameworkScreens;
import com.galrato.basemodule.utils.compress.UploadProgressDialog;
import com.galrato.module.login.LoginJobsTest;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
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
        // Fills 300 KiB with i * 31 cut to a byte, so index 9 gives 279, stored as 23; any byte
        // lost or reordered in transit shows up in the final comparison.
        byte[] jpeg = new byte[300 * 1024];
        for (int i = 0; i < jpeg.length; i++) {
            jpeg[i] = (byte) (i * 31);
        }
        File picture = new File(screen.getCacheDir(), "avatar.jpg");
        Files.write(picture.toPath(), jpeg);

        AtomicReference<String> uploaded = new AtomicReference<>();
        // The cast picks the single-upload listener type for the method reference, whose argument,
        // the uploaded key, is kept for the checks below.
        new ImageUploadHelper(screen).setSuccessListener((ImageUploadHelper.SingleUploadListener) uploaded::set)
                .uploadPaths(picture.getAbsolutePath());
        // Read right after the call, the latest dialog has to be the helper's progress dialog,
        // still at 0%.
        UploadProgressDialog progress = (UploadProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("正在上传 0%", progress.progressText.getText().toString());

        // The success listener fires after the upload completes, apart from the test's own flow,
        // so the test polls for the key.
        LoginJobsTest.await(() -> uploaded.get() != null);
        assertEquals("正在上传 100%", progress.progressText.getText().toString());
        assertFalse(progress.isShowing());
        assertTrue(uploaded.get(), uploaded.get().startsWith("oss/") && uploaded.get().endsWith("avatar.jpg"));
        // The backend keeps each OSS file Base64-encoded under its key in ossFiles; decoding has
        // to give back the original bytes.
        assertArrayEquals(jpeg, Base64.getDecoder().decode(server.store.getAsJsonObject("ossFiles").get(uploaded.get()).getAsString()));
    }

    /** An upload host that answers with a temporary redirect has the app send the picture again, whole, where it points. */
    @Test
    public void aRedirectedUploadSendsThePictureAgain() throws Exception {
        BackendServer server = FrameworkScreens.start();
        HttpServer front = redirectingFront(server);
        try {
            FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            byte[] jpeg = new byte[64 * 1024];
            for (int i = 0; i < jpeg.length; i++) {
                jpeg[i] = (byte) (i * 31);
            }
            File picture = new File(screen.getCacheDir(), "avatar.jpg");
            Files.write(picture.toPath(), jpeg);

            AtomicReference<String> uploaded = new AtomicReference<>();
            // The fail listener records the error so the wait below also ends on failure rather
            // than only on success.
            AtomicReference<Throwable> failed = new AtomicReference<>();
            new ImageUploadHelper(screen).setSuccessListener((ImageUploadHelper.SingleUploadListener) uploaded::set)
                    .setFailListener(new ImageUploadHelper.UploadFailListener() {
                        @Override
                        public boolean onFail(Throwable error) {
                            failed.set(error);
                            return false;
                        }

                        @Override
                        public boolean onCancel() {
                            return false;
                        }
                    })
                    .uploadPaths(picture.getAbsolutePath());

            LoginJobsTest.await(() -> uploaded.get() != null || failed.get() != null);
            // No recorded error means the redirect was followed rather than reported as a failure.
            assertNull(failed.get());
            assertArrayEquals(jpeg, Base64.getDecoder().decode(server.store.getAsJsonObject("ossFiles").get(uploaded.get()).getAsString()));
        } finally {
            // Restores the backend's own base URL, undoing redirectingFront's setting even when an
            // assertion failed.
            System.setProperty(BackendServer.BASE_URL_PROPERTY, server.baseUrl());
            front.stop(0);
        }
    }

    /** A host the app's base URL now names, answering every request with a temporary redirect (307) to the same path on the stand-in; the test puts the setting back and stops it. */
    public static HttpServer redirectingFront(BackendServer server) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        HttpServer front = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        front.createContext("/", exchange -> {
            // The whole request body is consumed before the reply is sent, so the reply does not
            // arrive while the client is still sending the picture.
            exchange.getRequestBody().readAllBytes();
            // The request URI starts with a slash and baseUrl ends with one, so substring(1) drops
            // the duplicate: /oss/x becomes baseUrl + oss/x.
            exchange.getResponseHeaders().set("Location", server.baseUrl() + exchange.getRequestURI().toString().substring(1));
            // A 307 status keeps the method and body on redirect, and a length of -1 sends no
            // response body.
            exchange.sendResponseHeaders(307, -1);
            exchange.close();
        });
        front.start();
        // From here on, the app's requests go to this front until the property is put back.
        System.setProperty(BackendServer.BASE_URL_PROPERTY, "http://127.0.0.1:" + front.getAddress().getPort() + "/");
        return front;
    }
}
