/*
 * Callback that reports whether a file operation succeeded, together with the resulting file.
 */
package media.player;

import java.io.File;

public interface OnFileResultListener {

    void result(boolean isSuc, File file);
}
