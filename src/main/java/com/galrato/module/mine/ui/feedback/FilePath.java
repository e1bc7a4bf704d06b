/*
 * Wraps a path string and classifies it once, in the constructor. hasPath then only tests the
 * stored type.
 */
package com.galrato.module.mine.ui.feedback;

import android.text.TextUtils;

public class FilePath {
    public static final int TYPE_PATH = 1;
    public static final int TYPE_EMPTY = 2;

    private String path;
    private int type;



    public FilePath(String path) {
        this.path = path;
        // TextUtils.isEmpty is true for both null and "", so either gives TYPE_EMPTY. A string of
        // spaces, such as " ", counts as TYPE_PATH.
        if (TextUtils.isEmpty(path)) {
            this.type = TYPE_EMPTY;
        } else {
            this.type = TYPE_PATH;
        }
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public boolean hasPath() {
        return type == TYPE_PATH;
    }
}
