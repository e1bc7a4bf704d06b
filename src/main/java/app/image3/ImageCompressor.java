/*
 * Shrinks a photo given as a file path or content URI into a cached JPEG near MAX_SIZE_KB and
 * returns its path and size. compressImage drives the work: decodeSampledBitmap reads the bounds,
 * asks computeSampleSize for a downsampling factor and decodes again. The bitmap is then rotated
 * by the nonzero angle BitmapUtils.getExifRotation returns. compressToSize finds a JPEG quality by
 * encoding in memory, and saveBitmap re-encodes at that quality into a new cache file.
 */
package app.image3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.image.BitmapUtils;

import com.blankj.utilcode.util.LogUtils;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.FileUtils2;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class ImageCompressor {
    /**
     * Ceiling in kilobytes, compared after integer division by 1024.
     */
    public static final int MAX_SIZE_KB = 300;

    /**
     * Chooses inSampleSize from the short-to-long side ratio after rounding odd sides up to even.
     * Ratios above 0.5625 step on the long side, so 4000x3000 gives 2 and 1600x1200 gives 1.
     * Ratios in (0.5, 0.5625] use long side / 1280, so 1920x1080 (exactly 0.5625) gives 1.
     */
    private static int computeSampleSize(int width, int height) {
        int origWidth = width;
        int origHeight = height;
        if (origWidth % 2 == 1) {
            origWidth++;
        }
        if (origHeight % 2 == 1) {
            origHeight++;
        }
        int maxContentSize = Math.max(origWidth, origHeight);

        float compressSize = maxContentSize;
        float lengthSize = Math.min(origWidth, origHeight);
        float lengthProportion = lengthSize / compressSize;
        int sampleSize = 1;
        if (lengthProportion <= 1 && lengthProportion > 0.5625) {
            if (maxContentSize < 1664) {
                sampleSize = 1;
            } else if (maxContentSize < 4990) {
                sampleSize = 2;
            } else if (maxContentSize > 4990 && maxContentSize < 10240) {
                sampleSize = 4;
            } else {
                sampleSize = maxContentSize / 1280;
                sampleSize = sampleSize == 0 ? 1 : sampleSize;
            }
        } else if (lengthProportion <= 0.5625 && lengthProportion > 0.5) {
            sampleSize = maxContentSize / 1280;
            sampleSize = sampleSize == 0 ? 1 : sampleSize;
        } else {
            // This equals the short side / 1280 rounded up: 8000x2000 gives ceil(2000 / 1280) = 2.
            sampleSize = (int) Math.ceil((double) maxContentSize / (1280.0 / lengthProportion));
        }
        return sampleSize;
    }

    /**
     * Finds the highest quality, from 100 down in steps of 10, whose in-memory JPEG fits maxSize
     * KB, without writing a file. If 100 gives 900 KB and 70 is the first to give 280 KB, it
     * returns 70; if quality 10 is still too large, it returns 0.
     */
    public static int compressToSize(Bitmap image, int maxSize) {
        ByteArrayOutputStream baos = null;
        int options = 100;
        try {
            baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            int size = baos.toByteArray().length / 1024;
            LogUtils.d("压缩 " + options + ",size=" + size);
            while (size > maxSize) {
                options -= 10;
                baos.reset();
                // The buffer is already reset, so breaking here loses nothing; the caller uses
                // only the returned quality.
                if (options <= 0) {
                    break;
                }
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);
                size = baos.toByteArray().length / 1024;
                LogUtils.d("压缩 " + options + ",size=" + size);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (baos != null)
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return options;
    }

    /**
     * Makes missing parent folders and removes an existing file so the write starts fresh; the
     * results of mkdirs and delete are not checked.
     */
    private static void ensureFreshFile(File file) {
        File dir = file.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * A null bitmap or file, or a negative quality, returns false without touching disk;
     * exceptions from ensureFreshFile are printed and the write still goes ahead.
     */
    public static boolean saveBitmap(Bitmap bitmap, File cach, int quality) {
        boolean isSuccess = false;
        if (bitmap != null && cach != null && quality >= 0) {
            try {
                ensureFreshFile(cach);
            } catch (Exception e) {
                e.printStackTrace();
            }
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(cach));
                LogUtils.d("保存到" + cach);
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                bos.flush();
                isSuccess = true;

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return isSuccess;
    }

    /**
     * The first pass only fills outWidth and outHeight; the second decodes pixels at the computed
     * inSampleSize. Content URIs are reopened for each pass since the first read consumes the
     * stream, and a URI that cannot be opened returns null.
     */
    public static Bitmap decodeSampledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (FileUtils2.isContentUri(path)) {
            try {
                InputStream in = BaseApplication.getInstance().getContentResolver().openInputStream(Uri.parse(path));
                try {
                    BitmapFactory.decodeStream(in, null, options);
                } finally {
                    closeQuietly(in);
                }
            } catch (FileNotFoundException e) {
                return null;
            }
        } else {
            BitmapFactory.decodeFile(path, options);
        }
        int sampleSize = computeSampleSize(options.outWidth,
                options.outHeight);
        options.inSampleSize = sampleSize;
        LogUtils.d("sampleSize=" + sampleSize);
        options.inJustDecodeBounds = false;
        if (FileUtils2.isContentUri(path)) {
            try {
                InputStream in = BaseApplication.getInstance().getContentResolver().openInputStream(Uri.parse(path));
                try {
                    return BitmapFactory.decodeStream(in, null, options);
                } finally {
                    closeQuietly(in);
                }
            } catch (FileNotFoundException e) {
                return null;
            }
        } else {
            return BitmapFactory.decodeFile(path, options);
        }
    }


    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the cache file path with the rotated, downsampled bitmap's width and height, or null
     * if decoding or saving fails; the bitmap is recycled only after a failed save.
     */
    public static ImageInfo compressImage(String sourcePath) {
        Bitmap origin = decodeSampledBitmap(sourcePath);
        if (origin != null) {
            int angle = BitmapUtils.getExifRotation(sourcePath);
            if (angle != 0) {
                origin = BitmapUtils.rotateBitmap(angle, origin);
            }
        }
        if (null != origin) {
            File file = new File(FileUtils2.getCacheDir(BaseApplication.getInstance()), generateFileName(sourcePath));
            int compressQuality = compressToSize(origin, MAX_SIZE_KB);
            if (saveBitmap(origin, file, compressQuality)) {
                return new ImageInfo(file.getPath(), origin.getWidth(), origin.getHeight());

            }
            origin.recycle();
        }
        return null;
    }

    /**
     * Current time in milliseconds followed directly by a random number from 0 to 999, with no
     * extension.
     */
    private static String generateFileName(String name) {
        Random random = new Random();
        int i = random.nextInt(1000);
        return System.currentTimeMillis() + String.valueOf(i);
    }

}
