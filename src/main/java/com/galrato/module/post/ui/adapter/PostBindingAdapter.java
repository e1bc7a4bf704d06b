/*
 * Data-binding adapters for the post module, each a static method that generated binding code
 * calls when its XML attributes change. They set up a Banner carousel and its line indicator, fill
 * the official badge and shift the name view beside it, attach a reply list to a comment, load
 * rounded images with Glide, and create or update a RecyclerView adapter driven by an
 * ItemBindingConfig. The methods share no state. The Banner and RecyclerView adapters are attached
 * once and later bindings only push new data into them.
 */
package com.galrato.module.post.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galrato.basemodule.data.network.model.post.Comment;
import com.galrato.module.post.R;
import com.galrato.module.post.ui.view.NoScrollListView;
import com.galrato.module.post.viewmodel.PostDetailViewModel;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.List;
import java.util.Objects;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PostBindingAdapter{


    /**
     * Banner 数据绑定
     *
     * @param banner             banner
     * @param data               数据
     * @param bannerImageAdapter 适配器
     * @param <T>                Banner数据
     * @param <VH>               View Holder
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @BindingAdapter(value = {"data", "adapter"}, requireAll = false)
    public static <T, VH extends RecyclerView.ViewHolder> void bindBanner(Banner<T, BannerAdapter<T, VH>> banner, List<T> data, BannerAdapter<T, VH> bannerImageAdapter) {
        // With requireAll false, the binding may run before the adapter attribute is set, so
        // nothing happens until an adapter arrives; after that the data is pushed into it on every
        // call.
        if (bannerImageAdapter == null) return;
        bannerImageAdapter.setDatas(data);

        // The adapter is attached only on the first call, so later bindings refresh the pages
        // through setDatas alone.
        if (banner.getAdapter() == null) {
            banner.setAdapter(bannerImageAdapter);
        }

        // The indicator is rebuilt on every binding. A zero radius gives flat lines, with 100 px
        // normal and selected widths, a 2 dp height and 8 dp margins; normal lines are partly
        // transparent white and the selected line is opaque white.
        banner.setIndicator(new RoundLinesIndicator(banner.getContext()));
        banner.getIndicatorConfig().setRadius(0);
        banner.getIndicatorConfig().setNormalWidth(100);
        banner.getIndicatorConfig().setSelectedWidth(100);
        banner.getIndicatorConfig().setHeight((int) BannerUtils.dp2px(2));
        banner.getIndicatorConfig().setMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(8)));
        banner.getIndicatorConfig().setNormalColor(Color.parseColor("#b2ffffff"));
        banner.getIndicatorConfig().setSelectedColor(Color.parseColor("#ffffff"));
    }

    @BindingAdapter(value = {"bindUserFlgText"}, requireAll = false)
    public static void bindOfficialFlag(TextView flagView, int isOfficial) {
        if (flagView == null) return;
        // The badge text is set only for a positive flag; zero or less leaves the view's existing
        // text as it is.
        if (isOfficial > 0) {
            flagView.setText("官方");
        }
        if (flagView.getParent() instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) flagView.getParent();
            View nameTextView = viewGroup.findViewById(R.id.tv_name);
            if (nameTextView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) nameTextView.getLayoutParams();
                try {
                    // The dp_35 dimension is looked up by name in the app's package. If it is
                    // absent the identifier is 0, the lookup throws, and the catch uses 35 dp
                    // converted by SizeUtils instead.
                    layoutParams.rightMargin = nameTextView.getResources().getDimensionPixelOffset(nameTextView.getResources().getIdentifier("dp_35", "dimen", nameTextView.getContext().getPackageName()));
                } catch (Exception ignore) {
                    layoutParams.rightMargin = SizeUtils.dp2px(35);
                }

                nameTextView.setLayoutParams(layoutParams);
            }
        }
        if (flagView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) flagView.getLayoutParams();
            // A negative left margin of dp_28 pulls the badge left into the right margin just
            // reserved on the name view.
            layoutParams.leftMargin = -flagView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_28);
            flagView.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter(value = {"data", "commentPosition", "listener"}, requireAll = false)
    public static void bindSubComments(NoScrollListView revResponse, Comment comment, int commentPosition, PostDetailViewModel listener) {
        // A comment without replies clears the adapter, so a recycled list view stops showing
        // another comment's replies.
        if (comment.getSubWebComments() == null || comment.getSubWebComments().isEmpty()) {
            revResponse.setAdapter(null);
            return;
        }
        // A position of zero or less is resolved by asking the view model for the comment's index,
        // so position 0 is always looked up again.
        if (commentPosition <= 0) {
            commentPosition = listener.indexOfItem(comment);
        }
        revResponse.setAdapter(new CommentReplyAdapter(revResponse.getContext(), comment.getUser(), comment.getSubWebComments(), commentPosition, listener));
    }

    /**
     * 加载圆角图片
     *
     * @param imageView   IV
     * @param imageUrl    图片链接
     * @param imageCorner 弧度
     * @param errorIcon   加载失败时图片
     * @param placeHolder 预加载图片
     */
    @BindingAdapter(value = {"photo", "corners", "error", "placeholder"}, requireAll = false)
    public static void loadCorneredImage(ImageView imageView, String imageUrl, int imageCorner, Drawable errorIcon, Drawable placeHolder) {
        // Center-crop runs before the corner transform, so the corners are cut on the cropped
        // image that fills the view; the radius goes to the transformation with a zero margin.
        Glide.with(imageView)
                .load(imageUrl)
                .apply(RequestOptions.placeholderOf(placeHolder)
                        .error(errorIcon)
                        .transform(new CenterCrop(), new RoundedCornersTransformation(imageCorner, 0))
                )
                .into(imageView);
    }

    /**
     * 加载圆角图片
     *
     * @param image       IV
     * @param imageUrl    图片链接
     * @param imageCorner 弧度
     * @param needFit     是否按图片比例调整高度
     * @param errorIcon   加载失败时图片
     * @param placeHolder 预加载图片
     */
    @BindingAdapter(value = {"url", "corners", "needFit", "error", "placeholder"}, requireAll = false)
    public static void bindImageUrl(final ImageView image, final String imageUrl, int imageCorner, boolean needFit, Drawable errorIcon, Drawable placeHolder) {
        // The image is loaded as a bitmap into a custom target so its pixel size is known before
        // it is shown; only rounded corners are applied, with no crop.
        Glide.with(image)
                .asBitmap().load(imageUrl)
                .apply(RequestOptions.placeholderOf(placeHolder)
                        .error(errorIcon)
                        .transform(new RoundedCornersTransformation(imageCorner, 0))
                )
                .into(new com.bumptech.glide.request.target.ImageViewTarget<Bitmap>(image) {
                    @Override
                    public void setResource(@Nullable Bitmap bitmap) {
                        // With needFit the view takes its parent's width and its height follows
                        // the bitmap's ratio from the current width: a 1080 px wide view showing
                        // an 800×600 bitmap gets 1080 × 600 / 800 = 810 px.
                        if (needFit && bitmap != null) {
                            ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = image.getWidth() * bitmap.getHeight() / bitmap.getWidth();
                            image.setLayoutParams(layoutParams);
                        }
                        image.setImageBitmap(bitmap);
                    }
                });
    }

    @BindingAdapter({"items", "viewBinding"})
    public static void bindItems(RecyclerView recyclerView, @Nullable List<?> items,
                                 ItemBindingConfig viewBinding) {
        // Unlike the other adapters here, both attributes are required, and a missing config fails
        // at once with a NullPointerException.
        Objects.requireNonNull(viewBinding, "viewBinding is null");
        // Only the first binding, when the view has no adapter, creates one and hands it the
        // items. Once an adapter is set, later bindings hand it the new items.
        if (recyclerView.getAdapter() == null) {
            // The new adapter gets its config before it is attached and filled. An adapter of any
            // other type already on the view is left as it is and receives no items.
            ViewBindingAdapter itemBinding = new ViewBindingAdapter<>();
            itemBinding.setBindingConfig(viewBinding);
            recyclerView.setAdapter(itemBinding);
            itemBinding.setData(items);
        } else if (recyclerView.getAdapter() instanceof ViewBindingAdapter) {
            ((ViewBindingAdapter) recyclerView.getAdapter()).setData(items);
        }
    }
}
