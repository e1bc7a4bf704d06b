package image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads an image by URL, showing a fifth-size copy first. */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void loadThumbnailImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).thumbnail(0.2f).into(imageView);
    }
}
