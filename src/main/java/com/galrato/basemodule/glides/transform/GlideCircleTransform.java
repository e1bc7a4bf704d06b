/*
 * Crops a Glide bitmap to a centered circle and can stroke a colored ring around it. transform
 * passes the source to createCircleBitmap, which cuts the centered square and paints it through a
 * shader as a filled circle. It paints into a pooled ARGB_8888 bitmap, or a new one when the pool
 * has none, then draws the ring only when borderPaint exists. The Context-only constructor leaves
 * borderWidth at 0 and borderPaint null, so it gives a plain circle.
 */
package com.galrato.basemodule.glides.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 圆形裁剪转换，可带描边
 */
public class GlideCircleTransform extends BitmapTransformation {
    private float borderWidth;
    private Paint borderPaint;

    public GlideCircleTransform(Context context) {
    }

    /**
     * 处理原始bitmap
     *
     * @param pool   BitmapPool
     * @param source 原始bitmap
     * @return 圆形bitmap，source 为空时返回 null
     */
    private Bitmap createCircleBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // Example: a 200x300 source with borderWidth 8 gives diameter 200 - 4 = 196, left (200 -
        // 196) / 2 = 2 and top (300 - 196) / 2 = 52. The casts below truncate these to whole
        // pixels.
        float diameter = Math.min(source.getWidth(), source.getHeight()) - borderWidth / 2;
        float left = (source.getWidth() - diameter) / 2;
        float top = (source.getHeight() - diameter) / 2;
        Bitmap selectedBitmap = Bitmap.createBitmap(source, (int) left, (int) top, (int) diameter, (int) diameter);
        // The target is one pixel larger than the truncated diameter on each side, for example
        // 197x197 for a 196.0 diameter.
        Bitmap circleBitmap = pool.get((int) diameter + 1, (int) diameter + 1, Bitmap.Config.ARGB_8888);
        if (circleBitmap == null) {
            circleBitmap = Bitmap.createBitmap((int) diameter + 1, (int) diameter + 1, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(circleBitmap);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(selectedBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        //裁剪
        canvas.drawCircle(diameter / 2, diameter / 2, diameter / 2, paint);

        if (borderPaint != null) {
            //描边
            canvas.drawCircle(diameter / 2, diameter / 2, diameter / 2 - borderWidth / 2 + 0.8f, borderPaint);
        }
        return circleBitmap;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return createCircleBitmap(pool, toTransform);
    }

    public String getClassName() {
        return getClass().getName();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    public GlideCircleTransform(Context context, int borderWidth, int borderColor) {
        // borderWidth is a dimension resource id, not pixels; getDimensionPixelSize turns it into
        // pixels, which are also used as the stroke width below.
        this.borderWidth = context.getResources().getDimensionPixelSize(borderWidth);
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(this.borderWidth);
    }
}
