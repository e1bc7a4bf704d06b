/*
 * Reads an app asset fully into a UTF-8 string, logging and returning "" when the read fails with
 * an IOException.
 */
package com.quariria.key.util;

import android.content.Context;

import com.quariria.key.components.implementation.log.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class AssetReader {
    private AssetReader() {
    }

    /**
     * The text of an asset file, or "" when it cannot be read.
     */
    public static String read(Context context, String name) {
        // try-with-resources closes the asset stream on both the normal path and the failure path.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies 4096-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // Decoding waits until all bytes are gathered, so a multibyte UTF-8 character split
            // across two chunks still decodes whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtils.e("AssetReader", "read " + name + " failed: " + e);
            return "";
        }
    }
}
