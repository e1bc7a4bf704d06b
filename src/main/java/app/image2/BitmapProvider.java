/*
 * Lets callers obtain the bitmap behind an object, such as a drawable.
 */
package app.image2;

import android.graphics.Bitmap;

public interface BitmapProvider {
    Bitmap getBitmap();
}
