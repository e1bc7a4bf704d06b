/*
 * Static helpers that load an image from a url, path or resource id into an ImageView through
 * Glide. Each method builds one request chain with Glide.with(context).load(...), sets options,
 * and ends with into(view), which starts the asynchronous load. The methods differ only in the
 * options they set: a thumbnail fraction, placeholder ids for loading, failure and null input, the
 * disk cache mode, and crop or corner transforms. No state is shared between calls.
 */
package app.image.glide;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.galrato.basemodule.R;
import com.galrato.basemodule.glides.transform.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * glide 图片加载类
 */

public class GlideImageLoader {

    /**
     * thumbnail(0.2f) first shows the same image at 20% of the target size, so a 500×500 view gets
     * a 100×100 preview before the full image. The error id is shown on failure, the placeholder
     * while loading, and the fallback when url is null.
     */
    public static void loadThumbnailImage(Context mContext, String url, ImageView mImageView) {  //异步加载网络图片
        int placeholder_default_png = R.mipmap.icon_default_load_one_img;
        // The one placeholder id goes to error, placeholder and fallback alike. This chain differs from
        // loadPlaceholderImage only by the centerCrop() call.
        Glide.with(mContext)
                .load(url)//②.load()：后接图片路径，可以是网络地址，也可以是SD路径
                .thumbnail(0.2f)
                .error(placeholder_default_png)
                .placeholder(placeholder_default_png)
                .fallback(placeholder_default_png)
                .centerCrop()
                .into(mImageView);//⑤.into()：最后接的是图片显示的ImageView
    }

    /**
     * Sets no placeholder, error or fallback id, so the view shows none of these while loading, on
     * failure or for a null url.
     */
    public static void loadImage(Context mContext, String url, ImageView mImageView) {  //异步加载网络图片
        Glide.with(mContext)
                .load(url)
                .thumbnail(0.2f)
                .into(mImageView);
    }

    /**
     * circleCrop() cuts the image to a circle. The same avatar id covers loading, failure and a
     * null url. loadDefaultAvatar builds the same chain.
     */
    public static void loadAvatar(Context mContext, String url, ImageView mImageView) {  //异步加载用户网络头像
        int placeholder_default_png = R.mipmap.icon_default_avatar;
        Glide.with(mContext)
                .load(url)
                .error(placeholder_default_png)
                .placeholder(placeholder_default_png)
                .fallback(placeholder_default_png)
                .circleCrop()
                .into(mImageView);
    }

    /**
     * Asks the server for a smaller webp copy by adding a query string to the url, then shows a
     * 25% thumbnail before the full image.
     */
    public static void loadWebpImage(Context mContext, String url, ImageView mImageView) {

        String images_url = url;

        // A null or blank url is passed on unchanged, so the query is added only to a real path.
        // For example, "a.jpg" becomes "a.jpg?x-oss-process=image/quality,Q_50/format,webp".
        if (StringUtils.isNotBlank(url)){
            images_url = url + "?x-oss-process=image/quality,Q_50/format,webp";
        }
        int load_default_png = R.mipmap.icon_default_load_one_img;
        // No placeholder id is set here, only error and fallback. DiskCacheStrategy.RESOURCE
        // caches the decoded, transformed result rather than the original download.
        Glide.with(mContext)
                .load(images_url)
                .thumbnail(0.25f)
                .error(load_default_png)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fallback(load_default_png)
                .centerCrop()
                .into(mImageView);
    }

    public static void loadShapeRoundedImage(Context context, String iconPath, ImageView imageView) {
        // The list order is the order handed to MultiTransformation: CenterCrop first, then RoundedCornersTransformation(4, 0). loadRadiusImage
        // builds the same list, so keep both in step.
        List transformations = new ArrayList<>();
        transformations.add(new CenterCrop());
        transformations.add(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(4, 0));
        MultiTransformation<android.graphics.Bitmap> centerCropRoundCornerTransform = new MultiTransformation<>(transformations);
        // A drawable rather than a mipmap is used for loading, failure and a null path alike.
        int loadingRadiusResId = R.drawable.shape_user_info_img_bg_view;
        Glide.with(context)
                .load(iconPath)
                .thumbnail(0.2F)
                .transform(centerCropRoundCornerTransform)
                .error(loadingRadiusResId)
                .placeholder(loadingRadiusResId)
                .fallback(loadingRadiusResId)
                .into(imageView);
    }

    /**
     * Takes a resource id rather than a url, passed to load(Integer) instead of load(String).
     */
    public static void loadResourceImage(Context mContext, int iconPath, ImageView mImageView) {
        // The no-data image is used for all three cases, unlike the load-image id used by the url
        // methods.
        int placeholder_default_png = R.mipmap.icon_no_date_view;
        Glide.with(mContext)
                .load(iconPath)
                .thumbnail(0.2f)
                .error(placeholder_default_png)
                .placeholder(placeholder_default_png)
                .fallback(placeholder_default_png)
                .into(mImageView);
    }

    /**
     * Same as loadThumbnailImage but without centerCrop(), so the view's own scale type decides
     * the fit.
     */
    public static void loadPlaceholderImage(Context mContext, String url, ImageView mImageView) {  //异步加载网络图片
        int placeholder_default_png = R.mipmap.icon_default_load_one_img;
        Glide.with(mContext)
                .load(url)//②.load()：后接图片路径，可以是网络地址，也可以是SD路径
                .thumbnail(0.2f)
                .error(placeholder_default_png)
                .placeholder(placeholder_default_png)
                .fallback(placeholder_default_png)
                .into(mImageView);//⑤.into()：最后接的是图片显示的ImageView
    }

    /**
     * Same chain and ids as loadAvatar.
     */
    public static void loadDefaultAvatar(Context mContext, String url, ImageView mImageView) {  //异步加载用户网络头像
        int placeholder_default_png = R.mipmap.icon_default_avatar;
        Glide.with(mContext)
                .load(url)
                .error(placeholder_default_png)
                .placeholder(placeholder_default_png)
                .fallback(placeholder_default_png)
                .circleCrop()
                .into(mImageView);
    }

    // 加载头像，圆形展示
    public static void loadCircleAvatar(Context mContext, String url, ImageView mImageView) {
        // The circle comes from GlideCircleTransform, given the context, the R.dimen.dp_2
        // dimension id and white, instead of circleCrop().
        int placeholder_default_png = R.mipmap.icon_default_avatar;
        Glide.with(mContext)
                .load(url)
                .error(placeholder_default_png)
                .placeholder(placeholder_default_png)
                .fallback(placeholder_default_png)
                .transform(new GlideCircleTransform(mContext, R.dimen.dp_2, Color.WHITE))
                .into(mImageView);
    }

    // 加载图片，圆角展示
    public static void loadRadiusImage(Context mContext, String url, int radius, ImageView imageView) {
        // Same transform list as loadShapeRoundedImage, but with the given radius and no placeholder ids set.
        List transformations = new ArrayList<>();
        transformations.add(new CenterCrop());
        // radius goes to RoundedCornersTransformation as the corner radius in pixels, with a
        // margin of 0. CenterCrop runs first, so the corners are rounded on the cropped image.
        transformations.add(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(radius, 0));
        MultiTransformation centerCropRoundCornerTransform = new MultiTransformation<>(transformations);
        Glide.with(mContext)
                .load(url)
                .transform(centerCropRoundCornerTransform)
                .into(imageView);
    }
}
