/*
 * Draws one bitmap at the canvas origin with a shared Paint, and reports the bitmap's size as both
 * its intrinsic and its minimum size. Width and height are read once in the constructor. As a
 * result, setBitmap changes what is drawn and what getBitmap returns, but not the reported size.
 */
package app.image2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

public class BitmapPaintDrawable extends Drawable implements BitmapProvider {
    public Bitmap bitmap;
    public int height;
    public Paint paint;
    public int width;

    public BitmapPaintDrawable(Resources resources, InputStream stream) {
        // BitmapFactory returns null when the stream cannot be decoded, and the other constructor
        // turns that into a 0 by 0 drawable.
        this(BitmapFactory.decodeStream(stream));
    }

    public BitmapPaintDrawable(Bitmap source) {
        bitmap = source;
        if (source != null) {
            width = source.getWidth();
            height = bitmap.getHeight();
        } else {
            width = 0;
            height = 0;
        }

        paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap current = bitmap;
        // A null or recycled bitmap draws nothing, because drawing a recycled bitmap would throw
        // inside the canvas.
        if (current != null && !current.isRecycled()) {
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        }

    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getMinimumHeight() {
        return height;
    }

    @Override
    public int getMinimumWidth() {
        return width;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public Paint getPaint() {
        return paint;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    public void setAntiAlias(boolean antiAlias) {
        paint.setAntiAlias(antiAlias);
        // Only this setter requests a redraw. Changes to alpha and the color filter show on the
        // next draw, whenever that happens.
        invalidateSelf();
    }

    public void setBitmap(Bitmap source) {
        bitmap = source;
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }
}
