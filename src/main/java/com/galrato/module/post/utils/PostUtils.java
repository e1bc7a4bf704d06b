package com.galrato.module.post.utils;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.blankj.utilcode.util.LogUtils;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.db.entity.PostCardItem;
import com.galrato.basemodule.data.network.model.post.Comment;
import com.galrato.basemodule.ui.ToastHelper;
import com.galrato.module.post.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class PostUtils {

    /**
     * A comment whose topStatus is 1 gets a TOP icon span over the placeholder "top", followed by
     * its content. Any other status returns the content unchanged.
     */
    public static CharSequence buildCommentContent(Comment comment) {
        boolean top = comment.getTopStatus() == 1;
        if (top) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // The icon is sized from the sp_15 dimension, not from a TextView.
            // getDimensionPixelOffset already returns an int, so ceil has no effect, and the +1
            // matches PostLabel's icon sizing.
            int iconWidth = (int) Math.ceil(BaseApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.sp_15)) + 1;
            Drawable drawable = BaseApplication.getInstance().getResources().getDrawable(R.mipmap.ic_post_label_top);
            drawable.setBounds(0, 0, iconWidth, iconWidth);
            ImageSpan imageSpan = new PostLabel.CenteredImageSpan(drawable
                    , BaseApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_5));
            int length = ssb.length();
            ssb.append("top");
            ssb.setSpan(imageSpan, length, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(comment.getCommentContent());
            return ssb;
        } else {
            return comment.getCommentContent();
        }
    }

    public static void copyToClipboard(Context context, CharSequence copyText, boolean isShowToast) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "simple_text" is the clip's label, not its content.
        cm.setPrimaryClip(ClipData.newPlainText("simple_text", copyText));
        if (isShowToast) {
            ToastHelper.showShortToast(context, context.getString(R.string.dialog_copy_text_toast_success));
        }
    }

    /*
    千以下，如109；千以上，如1.3k；百万以上用M
     */
    public static String formatCount(long count) {
        if (count <= 0) {
            return "0";
        }
        int unitCount = 1000;
        // digitGroups is the whole number of thousands exponents: 999 gives 0, 1300 gives 1, and
        // 2,500,000 gives 2.
        int digitGroups = (int) (Math.log(count) / Math.log(unitCount));
        if (digitGroups == 0) {
            return String.valueOf(count);
        }
        String[] units = new String[]{"", "k", "M"};
        // The cap at 2 keeps billions in M. For example, 5,000,000,000 gives 5000 and then
        // "5000M".
        digitGroups = Math.min(digitGroups, units.length - 1);
        return formatScaledCount(count / Math.pow(unitCount, digitGroups),
                units[digitGroups]);
    }

    public static String formatScaledCount(double count, String unit) {
        DecimalFormat formatter = new DecimalFormat();
        // Below 10, exactly one decimal is kept, so 1000 becomes "1.0k". From 10 up no decimals
        // are kept, so 12,345 becomes "12k". FLOOR means 1999 becomes "1.9k", never "2.0k".
        if (count < 10) {
            formatter.setMinimumFractionDigits(1);
            formatter.setMaximumFractionDigits(1);
        } else {
            formatter.setMaximumFractionDigits(0);
        }
        // Grouping is off so large scaled values print without separators. The decimal separator
        // still follows the default locale.
        formatter.setGroupingUsed(false);
        formatter.setRoundingMode(RoundingMode.FLOOR);
        return formatter.format(count) + unit;
    }

    public static String wrapHashtag(String hashtagContent) {
        // Null or empty input gives "". "tag" becomes "#tag#". A lone "#" both starts and ends
        // with # and is returned unchanged.
        if (TextUtils.isEmpty(hashtagContent)) return "";
        if (!hashtagContent.startsWith("#")) {
            hashtagContent = "#" + hashtagContent;
        }
        if (!hashtagContent.endsWith("#")) {
            hashtagContent = hashtagContent + "#";
        }
        return hashtagContent;
    }

    public static String formatReadLabel(int readCount, int actionType) {
        // Only actionType 1 uses the participation suffix; every other value uses the reading
        // suffix.
        if (actionType == 1) {
            return readCount + "参与";
        } else {
            return readCount + "阅读";
        }
    }

    public static boolean isContentUri(String path) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && path != null && path.startsWith("content://");
    }

    /**
     * content:// 路径通过 ContentResolver 检查，其它路径检查本地文件是否存在。
     */
    public static boolean fileExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // A content URI counts as existing when the resolver can open it for reading. The
        // descriptor is closed in finally whether or not the open succeeded.
        if (isContentUri(path)) {
            AssetFileDescriptor afd = null;
            try {
                afd = BaseApplication.getInstance().getContentResolver().openAssetFileDescriptor(Uri.parse(path), "r");
                return true;
            } catch (FileNotFoundException e) {
                LogUtils.d("uri is not exists. path = " + path);
                return false;
            } finally {
                if (afd != null) {
                    try {
                        afd.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Any other path is checked as a local file.
            return new File(path).exists();
        }
    }

    /**
     * Returns true only when a running process at foreground importance has the app's own process
     * name. A null manager or a null process list gives false.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = null;
        if (activityManager != null) {
            runningAppProcessInfoList = activityManager.getRunningAppProcesses();
        }
        if (runningAppProcessInfoList != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfoList) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    if (processInfo.processName.equals(context.getApplicationInfo().processName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = conn.getActiveNetworkInfo();
            // A null context gives false. Otherwise an active network must exist and report itself
            // available.
            return networkInfo != null && networkInfo.isAvailable();
        }
        return false;
    }

    public static boolean hasVideo(PostCardItem cardItem) {
        if (cardItem == null) {
            return false;
        }
        // Either a video URL or a video id is enough.
        return !TextUtils.isEmpty(cardItem.getVideoUrl()) || !TextUtils.isEmpty(cardItem.getVideoId());
    }

    public static Uri toUri(String url) {
        // Null gives Uri.EMPTY.
        if (url == null) {
            return Uri.EMPTY;
        }
        if (!(url.startsWith("file://") || url.startsWith("http") || PostUtils.isContentUri(url))) {
            return Uri.parse("file://" + url);
        }
        return Uri.parse(url);
    }

}
