/*
 * Static data-binding adapters that layouts reach by attribute name. They start or stop the check
 * animation, load avatar and rounded track images through Glide, color and fill the custom check
 * progress bar, rebuild a LinearLayout of text rows from a list, and show or hide the OTA version
 * and progress views. Each method acts only on the view passed in and keeps no state between
 * calls, so the result depends on the latest bound values alone.
 */
package com.galrato.module.service.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.check.CheckProgressBar;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ServiceBindingAdapters {
    /**
     * 车辆检测loading
     *
     * @param imageView
     * @param isloading
     */
    @BindingAdapter(value = {"checkLoading"})
    public static void setCheckLoading(ImageView imageView, boolean isloading) {
        // Each time true is bound the image is shown and the animation restarts. False clears the
        // animation before hiding, so no animation keeps running on a gone view.
        if (isloading) {
            imageView.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(imageView.getContext(), R.anim.service_checking_bg_anim);
            LinearInterpolator lin = new LinearInterpolator();
            // The linear interpolator runs the animation at constant speed with no easing at
            // either end.
            animation.setInterpolator(lin);
            imageView.startAnimation(animation);
        } else {
            imageView.clearAnimation();
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Both attributes are required, so the binding applies only where a layout sets avatarUrl and
     * avatarDefault together.
     */
    @BindingAdapter(value = {"avatarUrl", "avatarDefault"},requireAll = true)
    public static void loadAvatar(ImageView imageView, String imageUrl, Drawable avatarDefault) {

        // This uses the application context, so the request is not tied to the hosting screen's
        // lifecycle. circleCrop shapes the loaded image, and the default drawable is shown until
        // the image arrives.
        Glide.with(BaseApplication.getInstance())
                .load(imageUrl)
                .circleCrop()
                .placeholder(avatarDefault).into(imageView);

    }

    /**
     * 检测进度
     *
     * @param progressBar
     * @param checkScore
     * @param checkState
     */
    @BindingAdapter(value = {"checkScore", "checkPassed"}, requireAll = true)
    public static void setCheckProgress(CheckProgressBar progressBar, int checkScore, boolean checkState) {
        // Passed and failed results each use one color for both background and progress, so the
        // bar reads as a single tone.
        if (checkState) {
            progressBar.setBgColor(Color.parseColor("#2878B9"));
            progressBar.setProgressColor(Color.parseColor("#2878B9"));
        } else {
            progressBar.setBgColor(Color.parseColor("#EE7474"));
            progressBar.setProgressColor(Color.parseColor("#EE7474"));
        }
        // The max is fixed at 100, so checkScore is set on a 0 to 100 scale, for example 80 of
        // 100.
        progressBar.setMaxNum(100);
        progressBar.setProgressNum(checkScore);
    }

    /**
     * 设置容器子view
     *
     * @param linearLayout
     * @param itemStr
     */
    @BindingAdapter(value = {"checkSubItems"})
    public static void setCheckSubItems(LinearLayout linearLayout, List<String> itemStr) {
        // Children are cleared first so that binding a new list never duplicates rows. A null or
        // empty list leaves the container empty.
        linearLayout.removeAllViews();
        if (itemStr != null && itemStr.size() > 0) {
            for (String s : itemStr) {
                TextView itemTv = new TextView(linearLayout.getContext());
                // setTextSize with one argument uses sp units, so the text follows the user's font
                // scale.
                itemTv.setTextSize(12);
                itemTv.setText(s);
                itemTv.setTextColor(Color.parseColor("#99020c23"));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // dp2px turns 12 dp into pixels for the current density, giving each row its top
                // spacing.
                params.topMargin = ConvertUtils.dp2px(12);
                linearLayout.addView(itemTv, params);

            }
        }
    }

    @BindingAdapter(value = "trackImageFromUrl")
    public static void loadTrackImage(ImageView imageView, String imageUrl) {
        // A null or empty URL leaves the view unchanged, so a recycled view keeps any earlier
        // image.
        if (!TextUtils.isEmpty(imageUrl)) {
            // The corners use radius 16 with margin 0 on all four sides. CenterCrop runs first, so
            // rounding is applied to the cropped image.
            RoundedCornersTransformation transformation = new RoundedCornersTransformation(16, 0, RoundedCornersTransformation.CornerType.ALL);
            MultiTransformation multi = new MultiTransformation<>(new CenterCrop(), transformation);
            Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .apply(RequestOptions.bitmapTransform(multi))
                    .into(imageView);
        }
    }



    /**
     * ota内容不为空显示，为空隐藏
     * @param preferenceVersionView
     * @param curVersion
     */
    @BindingAdapter(value = "otaCurrentVersion")
    public static void setOtaCurrentVersion(TextView preferenceVersionView, String curVersion) {
        // Hidden when the version is null or empty. Otherwise the text is the resource label, a
        // colon, then the version.
        if (TextUtils.isEmpty(curVersion)) {
            preferenceVersionView.setVisibility(View.GONE);
        } else {
            preferenceVersionView.setVisibility(View.VISIBLE);
            preferenceVersionView.setText(preferenceVersionView.getResources().getString(R.string.service_ota_cur_version) + ":" + curVersion);
        }
    }

    /**
     * 通过进度显示隐藏ProgressBar
     * @param progressBar
     * @param otaState
     */
    @BindingAdapter(value = "otaProgress")
    public static void setOtaProgress(ProgressBar progressBar, int otaState) {
        // Only these two state values show the bar. Every other value uses INVISIBLE, which keeps
        // the bar's space so the surrounding layout does not shift.
        if (otaState == 257 || otaState == 260) {
            progressBar.setVisibility(View.VISIBLE);
        }else {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @BindingAdapter(value = "otacurrentVersion")
    public static void setOtaVersionVisibility(ConstraintLayout layout, String curVersion) {
        // The literal "--" is handled like a missing version and hides the whole layout. This
        // attribute name differs from otaCurrentVersion only in letter case, and the two target
        // different view types.
        if (TextUtils.isEmpty(curVersion) || curVersion.equals("--")) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter(value = "trackImageFromUrlWithEmpty")
    public static void loadTrackImageWithEmpty(ImageView imageView, String imageUrl) {
        // Loads the same way as loadTrackImage under a second attribute name. With no URL the view
        // is left unchanged.
        if (!TextUtils.isEmpty(imageUrl)) {
            RoundedCornersTransformation transformation = new RoundedCornersTransformation(16, 0, RoundedCornersTransformation.CornerType.ALL);
            MultiTransformation multi = new MultiTransformation<>(new CenterCrop(), transformation);
            Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .apply(RequestOptions.bitmapTransform(multi))
                    .into(imageView);
        }
    }
}
