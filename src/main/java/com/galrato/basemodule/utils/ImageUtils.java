package com.galrato.basemodule.utils;

import android.content.Context;
import android.widget.ImageView;

/** CommonUtil's image loading under the name the parking screen uses. */
public final class ImageUtils {

    private ImageUtils() {
    }

    public static void loadImage(Context context, String url, int placeholderId, ImageView imageView) {
        CommonUtil.loadImage(context, url, placeholderId, imageView);
    }
}
