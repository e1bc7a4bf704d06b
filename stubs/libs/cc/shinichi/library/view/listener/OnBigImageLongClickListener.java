/* Stand-in for ImagePreview's long-press callback (cc.shinichi ImagePreview is not served). */
package cc.shinichi.library.view.listener;

import android.app.Activity;
import android.view.View;

public interface OnBigImageLongClickListener {
    boolean onLongClick(Activity activity, View view, int position);
}
