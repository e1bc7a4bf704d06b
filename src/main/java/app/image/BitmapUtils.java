/*
 * Static helpers for Android bitmaps. They fit a view's height to an aspect ratio; scale, crop,
 * round, rotate and fade bitmaps; decode files and resources with a sample size chosen from file
 * length or pixel bounds; read EXIF rotation; resolve a Uri to a filesystem path through the
 * "_data" column; and save JPEG files under a size cap. The class holds no fields, so every call
 * is independent. scaleToFrame chains calcScaleRatio into scaleByRatio, decodeFileWithLimit builds
 * on fileExists and getFileSize, and getPathFromUri picks a lookup by Uri authority and then calls
 * queryDataColumn. Several methods return null on failure instead of throwing.
 */
package app.image;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.FileUtils2;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class BitmapUtils {
	/**
	 * 调整View的长宽比
	 * @param v View
	 * @param width View理想宽度
	 * @param height View理想高度
	 * @param w 为0时按屏幕宽度计算，否则按View当前宽度计算
	 */
	public static void adjustViewHeight(View v, float width, float height, int w) {
		// Passing false means only the view's own margins are subtracted in the screen-width
		// branch, never the parent's.
		adjustViewHeightWithMargin(v, width, height, w, false);
	}

	/**
	 * Sets the layout height so that content width to content height equals width to height, then
	 * adds vertical padding. If w is 0, content width is the screen width minus the view's padding
	 * and margins, and also minus the parent's margins and padding when calPrtMargin is true. Any
	 * other w only selects v.getWidth(); its value is not used.
	 */
	public static void adjustViewHeightWithMargin(View v, float width,
			float height, int w, boolean calPrtMargin) {
		if (v == null) {
			return;
		}
		ViewGroup.LayoutParams vlp = v.getLayoutParams();
		ViewGroup vgrp = null;
		ViewGroup.LayoutParams vgl = null;
		// With calPrtMargin set, the parent must be a ViewGroup with MarginLayoutParams, because
		// both casts are unchecked. The parent is read before the null check on the view's own
		// params.
		if (calPrtMargin) {
			vgrp = (ViewGroup) v.getParent();
			vgl = vgrp.getLayoutParams();
		}
		if (null == vlp) {
			return;
		}
		int viewW;
		if (0 == w) {
			viewW = ScreenUtils.getScreenWidth() - v.getPaddingLeft() - v.getPaddingRight();
			if (vlp instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams temLp = (ViewGroup.MarginLayoutParams) vlp;
				viewW -= (temLp.leftMargin + temLp.rightMargin);
				// The parent's margins and padding are subtracted only when the view's own params
				// are margin params.
				if (calPrtMargin) {
					temLp = (ViewGroup.MarginLayoutParams) vgl;
					viewW -= (temLp.leftMargin + temLp.rightMargin + vgrp.getPaddingLeft() + vgrp.getPaddingRight());
				}
			}
		} else {
			// Before layout, getWidth() is 0, which leaves the height equal to the vertical
			// padding alone.
			viewW = v.getWidth() - v.getPaddingLeft() - v.getPaddingRight();
		}

		// Example: screen width 1080, no padding, margins 20 and 20, ratio 16:9 gives viewW 1040
		// and height round(9 * 65) = 585.
		vlp.height = Math.round(height * ((float) viewW / width))
				+ v.getPaddingTop() + v.getPaddingBottom();
		v.setLayoutParams(vlp);
	}

	/**
	 * 调整View的长宽比
	 * @param v View
	 * @param width View理想宽度
	 * @param height View理想高度
	 */
	public static void adjustViewHeightAuto(View v, float width, float height) {
		// An unmeasured view reports width 0, which routes to the screen-width branch. A measured
		// view uses its own width.
		adjustViewHeight(v, width, height, v.getWidth());
	}

	/**
	 * 调整View的长宽比
	 * @param v View
	 * @param width View理想宽度
	 * @param height View理想高度
	 */
	public static void adjustViewHeightByWidth(View v, float width,
			float height, boolean calPrtMargin) {
		// As in adjustViewHeightAuto, a width of 0 before layout switches to the screen-width
		// calculation, here with parent margins included when requested.
		adjustViewHeightWithMargin(v, width, height, v.getWidth(), calPrtMargin);
	}

	/**
	 * 按比例缩放图片以适应框架
	 * @param image 图片
	 * @param w View宽度
	 * @param h View高度
	 */
	public static Bitmap scaleToFrame(Bitmap image, float w, float h) {
		// calcScaleRatio takes the smaller per-axis ratio, so the whole image fits inside the
		// frame. Example: 2000x1000 into a 500x500 frame gives 0.25 and a 500x250 result.
		if (image != null) {
			return scaleByRatio(image, calcScaleRatio(image.getWidth(),
					image.getHeight(), w, h));
		}
		return null;
	}

	/**
	 * 将Base64字符串解码为Bitmap
	 */
	public static Bitmap base64ToBitmap(String base64Data) {
		Bitmap bitmap = null;
		try {
			// Input that is not valid Base64 throws IllegalArgumentException, which is caught.
			// Bytes that are not an image make decodeByteArray return null. Either way the method
			// returns null.
			byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 获取某个文件的大小，以byte为单位.
	 * 
	 * @param sFile
	 *            文件名
	 * @return 字节数
	 */
	public static int getFileSize(String sFile) {
		// The size comes from available() on a freshly opened local FileInputStream, which reports
		// the bytes still to be read, meaning the whole file. A null path, a missing file or an
		// IOException all give 0.
		int iLen = 0;
		if (null == sFile) {
			return 0;
		}

		if (fileExists(sFile)) {
			try {
				File oFile = new File(sFile);
				InputStream oInStream = new FileInputStream(oFile);
				iLen = oInStream.available();
				oInStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return iLen;
	}

	/**
	 * 根据比例缩放bitmap
	 */
	public static Bitmap scaleBitmap(Bitmap b, float scale) {
		Matrix matrix = new Matrix();
		int srcWidth = b.getWidth();
		int srcHeight = b.getHeight();
		// The same factor is applied to both axes and filtering is on. Example: scale 0.5 turns
		// 800x600 into 400x300.
		matrix.postScale(scale, scale);
		return Bitmap.createBitmap(b, 0, 0, srcWidth, srcHeight, matrix, true);
	}

	/**
	 * 按照屏幕高度缩放照片
	 */
	public static Bitmap scaleToHeight(Bitmap b, float h) {
		Matrix matrix = new Matrix();
		int srcWidth = b.getWidth();
		int srcHeight = b.getHeight();
		// The factor comes from the target height and is also applied to width, so the aspect
		// ratio is kept. Example: 400x800 with h 1600 gives factor 2 and 800x1600.
		float scaleHeight = h / b.getHeight();
		matrix.postScale(scaleHeight, scaleHeight);// 长和宽放大缩小的比例
		return Bitmap.createBitmap(b, 0, 0, srcWidth, srcHeight, matrix,
				true);// 根据缩放比例生成新的图片
	}

	/**
	 * 按照屏幕宽度缩放照片
	 * @param b 图片
	 * @param w 宽
	 * @return
	 */
	public static Bitmap scaleToWidth(Bitmap b, float w) {
		Matrix matrix = new Matrix();
		int srcWidth = b.getWidth();
		int srcHeight = b.getHeight();
		// Example: 1000x500 with w 250 gives factor 0.25 and 250x125.
		float scaleWidth = w / b.getWidth();
		matrix.postScale(scaleWidth, scaleWidth);// 长和宽放大缩小的比例
		return Bitmap.createBitmap(b, 0, 0, srcWidth, srcHeight, matrix,
				true);// 根据缩放比例生成新的图片
	}

	/**
	 * 按屏幕尺寸等比例缩放图片
	 */
	public static Bitmap scaleToScreen(Bitmap b, float screanWidth,
			float screanHight) {
		Matrix matrix = new Matrix();
		int srcWidth = b.getWidth();
		int srcHeight = b.getHeight();
		int rh = 0;
		// Only images wider than the screen are scaled down and possibly cropped. Narrower or
		// equal images go to the branch below and are scaled up, or left unchanged, to screen
		// width with no crop.
		if (srcWidth > screanWidth) {
			float scaleWidth = screanWidth / b.getWidth();
			float imgHeight = srcHeight * scaleWidth;

			if (imgHeight > screanHight) {
				// The crop offset is 1.5 times the excess scaled height, converted to source rows.
				// For example, 1440x3000 on a 720x1280 screen gives scale 0.5, scaled height 1500,
				// rh 660, and source rows 660 to 3000 are kept. rh is kept below srcHeight.
				rh = (int) ((imgHeight - screanHight) * 1.5 / scaleWidth);
				rh = Math.min(rh, srcHeight - 1);
			}
			matrix.postScale(scaleWidth, scaleWidth);// 长和宽放大缩小的比例
			return Bitmap.createBitmap(b, 0, rh, srcWidth, srcHeight - rh,
					matrix, true);// 根据缩放比例生成新的图片
		}

		// 原图片尺寸小于屏幕尺寸时将其放大至屏幕宽度
		float scaleHeight = screanWidth / (float) srcWidth;
		// Although named for height, this factor is width-based. Example: a 360 wide image on a
		// 720 wide screen gets factor 2 on both axes.
		matrix.postScale(scaleHeight, scaleHeight);// 长和宽放大缩小的比例
		return Bitmap.createBitmap(b, 0, 0, srcWidth, srcHeight,
				matrix, true);// 根据缩放比例生成新的图片
	}

	/**
	 * 将图片裁剪为正方形
	 * @param bitmap
	 * @return
	 */
	public static Bitmap cropToSquare(Bitmap bitmap) {
		int h = bitmap.getHeight();
		int w = bitmap.getWidth();
		if (h == w) {
			return bitmap;// 已经是正方形，不用裁了
		}
		// Takes a centered square. Example: 1200x800 gives side 800, retX 200, retY 0. If
		// createBitmap throws, null is returned.
		int wh = h > w ? w : h;// 裁切后所取的正方形区域边长
		int retX = w > h ? (w - h) / 2 : 0;// 基于原图，取正方形左上角x坐标
		int retY = w > h ? 0 : (h - w) / 2;
		Bitmap bmp = null;
		try {
			bmp = Bitmap.createBitmap(bitmap, retX, retY, wh, wh);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bmp;
	}

	/**
	 * 裁剪图片为指定比例
	 * @param bitmap
	 * @param dstWidth
	 * @param dstHeght
	 * @return
	 */
	public static Bitmap cropToRatio(Bitmap bitmap, float dstWidth,
			float dstHeght) {
		int h = bitmap.getHeight();
		int w = bitmap.getWidth();

		Bitmap bmp = null;
		double srcRatio = w / (double) h;
		double dstRatio = dstWidth / (double) dstHeght;
		// Exact double comparison, so only identical ratios skip the crop and return the input
		// instance itself.
		if (srcRatio == dstRatio) {
			return bitmap;// 图片比例与裁切要求一致，不用裁了
		}

		int targetW, targetH;
		int retX, retY;// 基于原图，取裁切区域左上角坐标

		// A wider source keeps its full height and trims both sides. A taller source keeps its
		// full width and trims top and bottom. Example: 1000x500 to 1:1 gives srcRatio 2, targetW
		// 500, retX 250.
		if (srcRatio > dstRatio) {
			targetH = h;
			targetW = (int) (h * dstRatio);
			retX = (w - targetW) / 2;
			retY = 0;
		} else {
			targetW = w;
			targetH = (int) (w / dstRatio);
			retX = 0;
			retY = (h - targetH) / 2;
		}
		try {
			bmp = Bitmap.createBitmap(bitmap, retX, retY, targetW, targetH);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bmp;
	}

	// 将Drawable转化为Bitmap
	public static Bitmap drawableToBitmap(Drawable drawable) {
		// Precondition: the drawable must be a BitmapDrawable. Any other Drawable fails the cast
		// with ClassCastException.
		return ((BitmapDrawable) drawable).getBitmap();
	}

	/**
	 * 根据文件大小压缩解码图片
	 **/
	public static Bitmap decodeFileCompressed(String filePath) {
		Bitmap b = null;

		BitmapFactory.Options option = new BitmapFactory.Options();
		File f = new File(filePath);
		// Thresholds are tested from largest down, so the first match wins. Example: a 3.5 MiB
		// file gets 6. Files of 512 KiB or less keep the default, which decodes at full size. A
		// missing file has length 0 and so also decodes unsampled, and decodeFile then returns
		// null.
		if (f.length() > 1024 * 1024 * 5)// 5M
		{
			option.inSampleSize = 10; // 缩小为1/10
		} else if (f.length() > 1024 * 1024 * 4)// 4M
		{
			option.inSampleSize = 8; // 缩小为1/8
		} else if (f.length() > 1024 * 1024 * 3)// 3M
		{
			option.inSampleSize = 6; // 缩小为1/6
		} else if (f.length() > 1024 * 1024 * 2)// 2M
		{
			option.inSampleSize = 4; // 缩小为1/4
		} else if (f.length() > 1024 * 1024 * 1)// 1M
		{
			option.inSampleSize = 2; // 缩小为1/2
		} else if (f.length() > 1024 * 512) {
			option.inSampleSize = 2; // 缩小为1/2
		}
		option.inPurgeable = true;

		b = BitmapFactory.decodeFile(f.getPath(), option);

		return b;
	}

	/**
	 * 解码图片文件，图片解码大小由图片大小确定
	 * @param filePath
	 * @return
	 */
	public static Bitmap decodeFileAdaptive(String filePath) {
		Bitmap bits = null;
		File f = new File(filePath);
		BitmapFactory.Options option = new BitmapFactory.Options();
		// Files under 300 KiB decode at full size, under 800 KiB at 3, under 1 MiB at 4, and
		// anything larger at 10. Example: 600 KiB gives 3.
		if (f.length() < 20 * 1024)// 20k
		{
			option.inSampleSize = 1;
		} else if (f.length() < 50 * 1024)// 50k
		{
			option.inSampleSize = 1;
		} else if (f.length() < 300 * 1024)// 300k
		{
			option.inSampleSize = 1;
		} else if (f.length() < (long) (800 * 1024)) // 800k
		{
			option.inSampleSize = 3;
		} else if (f.length() < 1024 * 1024)// 1M
		{
			option.inSampleSize = 4;
		} else {
			option.inSampleSize = 10;
		}
		bits = BitmapFactory.decodeFile(f.getPath(), option);
		return bits;
	}

	/**
	 * 获取文件路径(SDK)
	 */
	public static String getPathFromUri(Context context, Uri uri) {
		// Returns "" for a null context or uri, and for document Uris no branch resolves. It can
		// return null when queryDataColumn finds no row. Document Uris on API 19 and up are
		// resolved by authority. Other Uris use the path for the file scheme, or else query the
		// "_data" column directly.
		String filePath = "";
		if (context == null || uri == null) {
			return filePath;
		}
		if (Build.VERSION.SDK_INT >= 19
				&& DocumentsContract.isDocumentUri(context, uri)) {
			String docId = DocumentsContract.getDocumentId(uri);
			if (isExternalStorageDocument(uri)) {
				// The document id is split at ':' into volume and relative path. Only the primary
				// volume is mapped under the external storage directory; any other volume leaves
				// "".
				String[] split = docId.split(":");
				if (split.length >= 2) {
					if ("primary".equalsIgnoreCase(split[0])) {
						filePath = Environment.getExternalStorageDirectory()
								+ "/" + split[1];
					}
				}
			} else if (isDownloadsDocument(uri)) {
				// The downloads document id must parse as a long. A non-numeric id is caught and
				// leaves "".
				try {
					Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://"
							+ "downloads" + "/" + "public_downloads"), Long.valueOf(docId));
					filePath = queryDataColumn(context,contentUri, null, null);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			} else if (isMediaDocument(uri)) {
				// Media document ids are type:id. The id is bound as the _id selection argument. A
				// type other than image, video or audio leaves contentUri null and the result "".
				String[] split = docId.split(":");
				if (split.length >= 2) {
					String type = split[0];
					Uri contentUri = null;
					if ("image".equals(type)) {
						contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
					} else if ("video".equals(type)) {
						contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
					} else if ("audio".equals(type)) {
						contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
					}
					String selection = "_id=?";
					String[] selectionArgs = new String[] { split[1] };
					if (contentUri != null) {
						filePath = queryDataColumn(context,contentUri, selection,
								selectionArgs);
					}
				}
			}
		} else {
			if ("file".equalsIgnoreCase(uri.getScheme())) {
				filePath = uri.getPath();
			} else {
				filePath = queryDataColumn(context, uri, null, null);
			}
		}

		return filePath;
	}

	/**
	 * 按照比例根据文件流对图片进行缩放再加载
	 */
	public static Bitmap decodeScaledFile(String pathName) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first pass reads only the dimensions. The second decodes pixels with a sample size
		// that brings landscape images toward 720 wide and others toward 1280 tall. Example:
		// 4000x3000 gives 4000 / 720 = 5.55, truncated to 5. A 1000x1500 image gives 1.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, opts);
		int ow = opts.outWidth;
		int oh = opts.outHeight;
		int inSamSize = 1;
		if (ow > oh && ow > 720) {
			inSamSize = (int) ((float) ow / 720f);
		} else if (ow <= oh && oh > 1280) {
			inSamSize = (int) ((float) oh / 1280f);
		}
		if (inSamSize <= 0) {
			inSamSize = 1;
		}
		opts.inSampleSize = inSamSize;

		// RGB_565 uses two bytes per pixel and drops alpha.
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		opts.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(pathName, opts);
	}

	/**
	 * Projects only "_data" and returns its value from the first row, or null when there is no
	 * cursor or no row. A provider without that column makes getColumnIndexOrThrow throw
	 * IllegalArgumentException out to the caller. The cursor is closed in finally either way.
	 */
	private static String queryDataColumn(Context context, Uri contentUri,
			String selection, String[] selectionArgs) {
		Cursor cursor = null;
		String column = "_data";
		String[] projection = { column };
		String str = null;
		try {
			cursor = context.getContentResolver().query(contentUri, projection,
					selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				int column_index = cursor.getColumnIndexOrThrow(column);
				str = cursor.getString(column_index);
			}
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return str;
	}

	/**
	 * Each of these three checks compares the Uri authority exactly with one system documents
	 * provider authority. A null authority gives false.
	 */
	private static boolean isExternalStorageDocument(Uri uri) {
		return "com.android.externalstorage.documents".equals(uri
				.getAuthority());
	}

	private static boolean isDownloadsDocument(Uri uri) {
		return "com.android.providers.downloads.documents".equals(uri
				.getAuthority());
	}

	private static boolean isMediaDocument(Uri uri) {
		return "com.android.providers.media.documents".equals(uri
				.getAuthority());
	}
	
	/**
	 * 圆角矩形
	 * @param bitmap
	 * @param roundPX
	 * @param width 圆形图片宽度
	 * @param height 圆形图片高度
	 * @return
	 */
	public static Bitmap roundCorners(Bitmap bitmap, float roundPX, float width,
			float height, boolean topLeftRound, boolean topRightRound,
			boolean bottomLeftRound, boolean bottomRightRound) {
		Bitmap output = null;
		try {
			// Returns null when the size is invalid, for example width or height under 1 after the
			// int cast, or when memory runs out.
			output = Bitmap.createBitmap((int) width, (int) height,
					Bitmap.Config.ARGB_8888);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return null;
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			System.gc();
			return null;
		}
		Canvas canvas = new Canvas(output);

		final int color = 0xff424242;
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		final RectF rectF = new RectF(0, 0, width, height);

		// Clearing to transparent keeps everything outside the mask transparent after compositing.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);

		canvas.drawRoundRect(rectF, roundPX, roundPX, paint);
		// Each quadrant rectangle covers one corner's arc, so filling it squares off any corner
		// whose flag is false.
		if (!topLeftRound) {
			canvas.drawRect(0, 0, width / 2, height / 2, paint);
		}
		if (!topRightRound) {
			canvas.drawRect(width / 2, 0, width, height / 2, paint);
		}
		if (!bottomLeftRound) {
			canvas.drawRect(0, height / 2, width / 2, height, paint);
		}
		if (!bottomRightRound) {
			canvas.drawRect(width / 2, height / 2, width, height, paint);
		}

		// SRC_IN keeps the source colors only where the mask is opaque. The mask color contributes
		// only its alpha.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		final Matrix m = new Matrix();
		// Each axis is scaled separately, so the aspect ratio is not kept. Example: 200x100 into
		// 100x100 scales by 0.5 and 1.
		m.postScale(width / bitmap.getWidth(), height / bitmap.getHeight());
		canvas.drawBitmap(bitmap, m, paint);

		return output;

	}
	
	/**
	 * 按文件大小上限解码图片
	 * 
	 * @param pathName
	 * @param fileMaxSize
	 * @return
	 */
	public static Bitmap decodeFileWithLimit(String pathName, int fileMaxSize) {
		int inSampleSize = 1;
		Bitmap bits = null;

		if (null == pathName) {
			return bits;
		}
		if (false == fileExists(pathName)) {
			return bits;
		}
		try {
			int iFileSize = getFileSize(pathName);
			// A file no larger than fileMaxSize bytes decodes at full size. A fileMaxSize of 0
			// with a non-empty file throws ArithmeticException at the division below, which is
			// caught and gives null.
			if (iFileSize <= fileMaxSize) {
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inJustDecodeBounds = false;
				bits = BitmapFactory.decodeFile(pathName, opts);
			} else {
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inJustDecodeBounds = true;
				// 计算压缩比
				float ratio = iFileSize / fileMaxSize;
				bits = BitmapFactory.decodeFile(pathName, opts);
				opts.inJustDecodeBounds = false;

				// This works out to about sqrt(1 / ratio) and is then inverted. Example: ratio 5
				// gives sqrt(0.2) = 0.447, inverted 2.236, so inSampleSize 2. Ratio 2 gives 1.414,
				// which stays 1 because only values from 1.5 up to 2 are raised to 2.
				double sqrtRatio = Math.sqrt((int) (opts.outWidth
						* opts.outHeight / ratio)
						/ (float) (opts.outWidth * opts.outHeight));
				if (sqrtRatio != 0) {
					sqrtRatio = 1 / sqrtRatio;
				} else {
					sqrtRatio = 1.0;
				}
				if (sqrtRatio > 1.0) {
					inSampleSize = (int) sqrtRatio;
				}
				if (sqrtRatio >= 1.5 && sqrtRatio < 2.0) {
					inSampleSize = 2;
				}

				opts.inSampleSize = inSampleSize;
				// 根据所需要的inSampleSize，加载图片
				bits = BitmapFactory.decodeFile(pathName, opts);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bits;
	}

	// 设置图片透明度(number为百分比)
	public static Bitmap applyAlpha(Bitmap sourceImg, int number) {
		int[] argb = new int[sourceImg.getWidth() * sourceImg.getHeight()];
		sourceImg.getPixels(argb, 0, sourceImg.getWidth(), 0, 0,
				sourceImg.getWidth(), sourceImg.getHeight());
		// Converts a percent to 0 to 255 with integer math. Example: 50 gives 127. Every pixel's
		// own alpha is replaced, not multiplied, and a new ARGB_8888 bitmap is returned.
		number = number * 255 / 100;
		for (int i = 0; i < argb.length; i++) {
			argb[i] = (number << 24) | (argb[i] & 0x00ffffff);
		}
		sourceImg = Bitmap.createBitmap(argb, sourceImg.getWidth(),
				sourceImg.getHeight(), Bitmap.Config.ARGB_8888);
		return sourceImg;
	}

	public static boolean fileExists(String filePath) {
		File myFile = new File(filePath);

		// File.exists() is also true for directories, which saveBitmap relies on for its save
		// folder.
		if (myFile.exists()) // 判断文件是否存在
		{
			return true;
		}
		return false;
	}

	/**
	 * 解码图片文件,根据资源ID
	 */
	public static Bitmap decodeResourceNoScale(Resources res, int id) {
		Bitmap bits = null;
		BitmapFactory.Options option = new BitmapFactory.Options();
		// inScaled false keeps the resource's stored pixel size whatever the screen density.
		option.inScaled = false;
		option.inPreferredConfig = Bitmap.Config.RGB_565;

		bits = BitmapFactory.decodeResource(res, id, option);

		return bits;
	}

	/**
	 * 获取exif的方向(通过文件路径或者通过URI)
	 */
	@SuppressLint("NewApi")
	public static int getExifRotation(String filePath) {
		int angle = 0;
		InputStream inputStream = null;
		try {
			ExifInterface exif = null;
			// Content Uri strings are read through the application's content resolver. Anything
			// else is treated as a file path.
			if(FileUtils2.isContentUri(filePath)){
				inputStream = BaseApplication.getInstance().getContentResolver()
						.openInputStream(Uri.parse(filePath));
				exif = new ExifInterface(inputStream);
			}else{
				exif = new ExifInterface(filePath);
			}
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);

			// Only the three pure rotation tags map to an angle. Flips, transposes, a missing tag
			// or an IOException give 0.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				angle = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				angle = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				angle = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (null != inputStream) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return angle;
	}

	/**
	 * 主要是在显示原图时用以旋转图片
	 * @param degree 要旋转的角度
	 * @param b 旋转的bitmap
	 * @return
	 */
	public static Bitmap rotateBitmap(int degree, Bitmap b) {
		Matrix matrix = new Matrix();
		// createBitmap fits the output to the rotated bounds. Example: 90 degrees on 400x300 gives
		// 300x400.
		matrix.postRotate(degree);// 旋转angle度
		b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix,
				true); // 生成新的图片
		return b;
	}

	/**
	 * 根据资源ID解码并旋转图片
	 * @param context 上下文
	 * @param resId 图片资源ID
	 * @param degree 要旋转的角度
	 * @return
	 */
	public static Bitmap rotateResourceBitmap(Context context, int resId,
			int degree) {
		// Decodes with density scaling, unlike decodeResourceNoScale. The resource must decode to
		// a bitmap for the rotation below.
		Bitmap dBits = BitmapFactory.decodeResource(context.getResources(),
				resId);
		Bitmap b = dBits;
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);// 旋转angle度
		b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix,
				true); // 生成新的图片
		return b;
	}

	/**
	 * 保存图片文件
	 * @param bimap 要保存的图片
	 * @param existPicName 已存在网路图片局部地址
	 * @param savePath 保存的图片路径
	 * @param fileMaxSize 允许保存文件的最大大小
	 * @return
	 */
	public static String saveBitmap(Bitmap bimap, String existPicName,
			String savePath, int fileMaxSize) {
		String strPicFileName = "";
		if (null == bimap || null == savePath) {
			return null;
		}
		// The random UUID name is kept unless existPicName contains '/'. Then the segment after
		// the last '/' is used, and an existing file of that name is replaced.
		String strTempFileName = UUID.randomUUID().toString() + ".jpg";

		if (false == TextUtils.isEmpty(existPicName)) {
			if (existPicName.contains("/")) {
				String[] files = existPicName.split("/");
				if (files.length > 0) {
					strTempFileName = files[files.length - 1];
				}
			}
		}
		if (savePath.endsWith("/")) {
			strPicFileName = savePath + strTempFileName;
		} else {
			strPicFileName = savePath + "/" + strTempFileName;
		}

		try {
			// mkdir creates only the last directory level.
			if (!fileExists(savePath))
				new File(savePath).mkdir();
			
			File picFile = new File(strPicFileName);
			if (picFile.exists()) {
				picFile.delete();
				picFile.createNewFile();
			}

			ByteArrayOutputStream os = new ByteArrayOutputStream();

			// fileMaxSize here is in KiB, unlike the byte limit in decodeFileWithLimit. Quality
			// drops by 10 until the in-memory JPEG is under the limit. Example: 350 KiB at 100 and
			// 280 KiB at 90 with a limit of 300 stops at 90. If quality reaches 0, the loop exits
			// and the file is written at quality 0.
			int options = 100;
			bimap.compress(Bitmap.CompressFormat.JPEG, options, os);
			while (os.toByteArray().length / 1024 >= fileMaxSize) {
				options -= 10;
				os.reset();
				if (options <= 0) {
					break;
				}
				bimap.compress(Bitmap.CompressFormat.JPEG, options, os);
			}

			BufferedOutputStream stream = new BufferedOutputStream(
					new FileOutputStream(picFile));
			// The bitmap is encoded again straight to the file at the chosen quality. The returned
			// path is the full file path, or "" after any exception.
			bimap.compress(Bitmap.CompressFormat.JPEG, options, stream);
			stream.flush();
			stream.close();

			os.flush();
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
			strPicFileName = "";
		}
		return strPicFileName;
	}

	/**
	 * 根据比例对图像尺寸做出调整
	 */
	public static Bitmap scaleByRatio(Bitmap bitmap, float ratio) {
		// A ratio of exactly 1 returns the same instance. Otherwise sizes are truncated, for
		// example 1000x750 at 0.3 gives 300x225. Sizes that truncate to 0 throw
		// IllegalArgumentException and give null.
		if (ratio != 1) {
			int fitW = (int) (bitmap.getWidth() * ratio);
			int fitH = (int) (bitmap.getHeight() * ratio);
			try {
				bitmap = Bitmap.createScaledBitmap(bitmap, fitW, fitH, true);
			} catch (IllegalArgumentException e) {// 给出的宽度、高度或源位图不能创建新的Bitmap
				e.printStackTrace();
				return null;
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				System.gc();
				return null;
			}
		}
		return bitmap;
	}

	/**
	 * 比率计算，在兼顾图片原始比率的同时，适配框架的长宽
	 * @param w1 图片宽度
	 * @param h1 图片高度
	 * @param w2 框架宽度
	 * @param h2 框架高度
	 */
	public static float calcScaleRatio(float w1, float h1, float w2, float h2) {
		float ratio = 1;
		// A zero image dimension leaves ratio 1. Example: an 800x600 image in a 400x400 frame
		// gives rateX 0.5 and rateY 0.667, so 0.5. A ratio of zero or less, from a zero or
		// negative frame, is replaced by 1.
		if (0 != w1 && 0 != h1) {
			float rateX = w2 / w1;
			float rateY = h2 / h1;

			ratio = rateX < rateY ? rateX : rateY;
		}
		return ratio > 0 ? ratio : 1;
	}
}
