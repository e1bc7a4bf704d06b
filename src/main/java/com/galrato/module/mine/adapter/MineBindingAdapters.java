/*
 * Supplies static data-binding adapters that this module's layouts call through custom attributes
 * to fill image and text views. Images load through Glide: avatars are cropped to a circle, and
 * feedback pictures are centre-cropped and then given rounded corners. The text adapters format
 * millisecond timestamps, swap certain model codes for display text, and fall back to a string
 * resource when a nick name is empty. Each method keeps no state, and generated binding code calls
 * it whenever its attribute's value changes.
 */
package com.galrato.module.mine.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.module.mine.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MineBindingAdapters {

    /**
     * requireAll means this adapter runs only when a layout sets both attributes. The default
     * drawable is the placeholder shown while the load is pending, whereas the avatarUrl2 variant
     * uses its default only as the error drawable.
     */
    @BindingAdapter(value = {"avatarUrl", "avatarDefault"}, requireAll = true)
    public static void loadAvatar(ImageView view, String url, Drawable avatarDefault) {
        // The request is tied to the application object rather than the view's context, so Glide
        // does not scope it to the screen's lifecycle.
        Glide.with(BaseApplication.getInstance())
                .load(url)
                .circleCrop()
                .placeholder(avatarDefault)
                .into(view);
    }

    /**
     * The crop is the same, but no placeholder is set, so the default drawable appears only when
     * the load fails.
     */
    @BindingAdapter(value = {"avatarUrl2", "avatarDefault2"}, requireAll = true)
    public static void loadAvatarWithDefault(ImageView view, String url, Drawable avatarDefault) {
        Glide.with(BaseApplication.getInstance())
                .load(url)
                .circleCrop()
                .error(avatarDefault)
                .into(view);
    }

    /**
     * Formats the millisecond timestamp with a shared date utility, exactly as bindStartTime does.
     */
    @BindingAdapter("endTime")
    public static void bindEndTime(TextView view, long timestamp) {
        view.setText(cn.com.talvevo.mctk.common.util.date.DateUtil.formatMillisAsDateTime(timestamp));
    }

    @BindingAdapter("feedbackPicPath")
    public static void loadFeedbackPic(ImageView view, String path) {
        // 8 is the corner radius and 0 the margin, with all four corners rounded.
        // MultiTransformation applies its transforms in order, so CenterCrop runs before the rounding.
        RoundedCornersTransformation roundedTransformation =
                new RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.ALL);
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(new CenterCrop(), roundedTransformation);
        Glide.with(view.getContext())
                .load(path)
                .apply(RequestOptions.bitmapTransform(multi))
                .into(view);
    }

    /**
     * Only GSE, E300, E180 and D180 are replaced; any other value, including null, is shown as
     * given. For example, "D180" and "E180" both show "EV2".
     */
    @BindingAdapter("newGseText")
    public static void bindNewGseText(TextView view, String vehicleModel) {
        String text = vehicleModel;
        if ("GSE".equals(vehicleModel)) {
            text = "羿";
        } else if ("E300".equals(vehicleModel)) {
            text = "EV3";
        } else if ("E180".equals(vehicleModel) || "D180".equals(vehicleModel)) {
            text = "EV2";
        }
        view.setText(text);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either case shows the default nick name
     * resource.
     */
    @BindingAdapter("nickName")
    public static void bindNickName(TextView view, String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            view.setText(view.getResources().getString(R.string.mine_fragment_default_nick_name));
        } else {
            view.setText(nickName);
        }
    }

    @BindingAdapter("startTime")
    public static void bindStartTime(TextView view, long timestamp) {
        view.setText(cn.com.talvevo.mctk.common.util.date.DateUtil.formatMillisAsDateTime(timestamp));
    }
}
