/*
 * Stand-in for ImagePreview (cc.shinichi ImagePreview is not served), written from this app's
 * calls: start shows the images full screen in a dialog, one at a time from the given index,
 * loaded through the served Glide; a tap goes to the next image (or closes after the last when
 * click-close is on) and a long press goes to the long-click listener.
 */
package cc.shinichi.library;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cc.shinichi.library.view.listener.OnBigImageLongClickListener;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Activity context;
    private List<String> images = new ArrayList<>();
    private int index;
    private boolean enableClickClose = true;
    private boolean showDownButton = true;
    private OnBigImageLongClickListener longClickListener;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Activity context) {
        this.context = context;
        images = new ArrayList<>();
        index = 0;
        longClickListener = null;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> images) {
        this.images = new ArrayList<>(images);
        return this;
    }

    public ImagePreview setImage(String image) {
        this.images = new ArrayList<>(Collections.singletonList(image));
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enable) {
        enableClickClose = enable;
        return this;
    }

    public ImagePreview setShowDownButton(boolean show) {
        showDownButton = show;
        return this;
    }

    public ImagePreview setBigImageLongClickListener(OnBigImageLongClickListener listener) {
        longClickListener = listener;
        return this;
    }

    public void start() {
        if (context == null || images.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final ImageView view = new ImageView(context);
        view.setBackgroundColor(Color.BLACK);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        final int[] current = {Math.max(0, Math.min(index, images.size() - 1))};
        Glide.with(context).load(images.get(current[0])).into(view);
        view.setOnClickListener(v -> {
            if (current[0] + 1 < images.size()) {
                current[0]++;
                Glide.with(context).load(images.get(current[0])).into(view);
            } else if (enableClickClose) {
                dialog.dismiss();
            }
        });
        final Activity activity = context;
        view.setOnLongClickListener(v -> longClickListener != null && longClickListener.onLongClick(activity, v, current[0]));
        dialog.setContentView(view);
        dialog.show();
    }
}
