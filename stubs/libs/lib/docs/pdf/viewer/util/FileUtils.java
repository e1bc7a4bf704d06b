/*
 * Stand-in for the lib.docs.pdf viewer kit (a repackaged PDF viewer with its catalogue and
 * preview screens; not served), written from this app's calls: copies an asset to the cache folder so it can be opened as a file.
 */
package lib.docs.pdf.viewer.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public static File fileFromAsset(Context context, String assetName) throws IOException {
        File out = new File(context.getCacheDir(), assetName + "-pdfview.pdf");
        if (assetName.contains("/")) {
            out.getParentFile().mkdirs();
        }
        try (InputStream in = context.getAssets().open(assetName); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
        }
        return out;
    }
}
