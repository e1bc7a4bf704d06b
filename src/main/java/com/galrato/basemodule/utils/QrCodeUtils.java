/*
 * Builds a QR code bitmap from a string with ZXing and optionally stamps a logo in its centre.
 * createQrCode encodes with UTF-8, level H error correction and a one-module margin. It turns the
 * BitMatrix into black and white ARGB pixels, then passes the bitmap to overlayLogo when a logo is
 * given. The high error correction level is what keeps the code readable with its centre covered.
 */
package com.galrato.basemodule.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeUtils {
    /*
     * 为二维码添加中间的logo
     * @param target : 待添加logo的二维码图片
     * @param source ： logo图片
     * @return 添加logo后的图片
     */
    private static Bitmap overlayLogo(Bitmap target, Bitmap source) {

        // Returns null for a missing or zero-sized target, and returns the target unchanged for a
        // missing or zero-sized logo. Otherwise it draws both onto a new bitmap, leaving the
        // target itself unmodified.
        Bitmap sourceTmp = null;
        Canvas canvas = null;
        float scale = 1f;

        if (target == null) {
            return null;
        }

        if (source == null) {
            return target;
        }

        int width = target.getWidth();
        int height = target.getHeight();
        int w = source.getWidth();
        int h = source.getHeight();

        //logo缩放到图片宽度的五分之一
        if (width == 0 || height == 0) {
            return null;
        } else if (w == 0 || h == 0) {
            return target;
        } else {
            // The scale makes the logo one fifth of the code's width. For example, a 500px code
            // and a 200px logo give (500 / 5) / 200 = 0.5, so the logo is drawn 100px wide. Height
            // uses the same factor, which keeps the logo's aspect ratio.
            scale = (width * 1.0f / 5) / w;
        }

        //先创建一个空Bitmap
        sourceTmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try {
            // The logo is placed as if unscaled at ((width - w) / 2, (height - h) / 2), i.e.
            // centred. Scaling the canvas about the bitmap centre shrinks it toward that point, so
            // it stays centred.
            canvas = new Canvas(sourceTmp);
            //画出原始图片
            canvas.drawBitmap(target, 0, 0, null);
            //对画布进行缩放
            canvas.scale(scale, scale, width / 2, height / 2);
            //画出logo
            canvas.drawBitmap(source, (width - w) / 2, (height - h) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing failure yields null rather than a partly drawn image.
            sourceTmp = null;
            e.getStackTrace();
        }
        return sourceTmp;
    }

    /**
     * 创建二维码
     *
     * @param content 二维码内容
     * @param width  二维码宽度
     * @param height 二维码高度
     * @return bitmap 生成的二维码
     */
    public static Bitmap createQrCode(String content, int width, int height, Bitmap logoPic) {
        try {
            // Null or empty content returns null without attempting to encode.
            if (content == null || "".equals(content) || content.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //设置二维码容错级别
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 设置边框距
            hst.put(EncodeHintType.MARGIN, 1);
            QRCodeWriter writer = new QRCodeWriter();
            //生成二维码矩阵信息
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hst);
            // Fills pixels row by row: matrix cell (j, i) goes to index i * width + j, opaque
            // black for set modules and opaque white otherwise. For example, with width 200, cell
            // (3, 2) lands at index 403.
            int[] pixels = new int[width * height];
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    if (matrix.get(j, i)) {
                        pixels[i * width + j] = 0xff000000;
                    } else {
                        pixels[i * width + j] = 0xffffffff;
                    }
                }
            }
            //生成二维码图片，格式为带ARGB色的Bitmap
            Bitmap qrCodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            qrCodeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            if (null != logoPic) {
                return overlayLogo(qrCodeBitmap, logoPic);
            }
            return qrCodeBitmap;
        } catch (WriterException e) {
            // Encoding failures are printed and the method returns null, the same result as for
            // empty content.
            e.printStackTrace();
        }
        return null;
    }

}
