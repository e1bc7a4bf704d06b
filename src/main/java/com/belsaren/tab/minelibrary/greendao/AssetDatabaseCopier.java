package com.belsaren.tab.minelibrary.greendao;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a database shipped in the assets (such as area.db, the regions) to the app's database
 * folder on the first start, where it is opened like any other database. A copy already there
 * is kept.
 */
public final class AssetDatabaseCopier {
    private AssetDatabaseCopier() {
    }

    public static void copyDatabase(Context context, String name) {
        File target = context.getDatabasePath(name);
        if (target.exists()) {
            return;
        }
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            target.delete();
            e.printStackTrace();
        }
    }
}
