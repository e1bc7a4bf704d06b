/*
 * Data-binding adapters for layout attributes: a drawable or URL image on an ImageView,
 * HTML-formatted text on a TextView, and an android:onClick adapter that wraps each listener in an
 * 800 ms debouncer.
 */
package com.galrato.basemodule.ui.view;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

public class BindingAdapters {


    @BindingAdapter("imageRes")
    public static void setImageRes(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    @BindingAdapter("imageFromUrl")
    public static void loadImageFromUrl(ImageView imageView, String url) {
        // On a null or empty URL nothing is loaded, and the view keeps whatever drawable it
        // already shows.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }

    @BindingAdapter("htmlText")
    public static void setHtmlText(TextView textView, String htmlText) {
        // Null clears the text; any other string is parsed into styled spans.
        textView.setText(htmlText == null ? null : Html.fromHtml(htmlText));
    }



    @BindingAdapter("android:onClick")
    public static void setDebouncedOnClick(View view, View.OnClickListener listener) {
        // Each binding makes a new wrapper with its own timer, so rebinding starts the debounce
        // window afresh; a null listener removes the click listener.
        view.setOnClickListener(listener == null ? null : new DebouncedClickListener(listener));
    }

    // The same android:onClick adapter under the names the modules' bindings call it by.
    public static void setOnClick(View view, View.OnClickListener listener) {
        setDebouncedOnClick(view, listener);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        setDebouncedOnClick(view, listener);
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        setDebouncedOnClick(view, listener);
    }

    public static void bindClickListener(View view, View.OnClickListener listener) {
        setDebouncedOnClick(view, listener);
    }


    /**
     * Forwards a click only if more than DEBOUNCE_INTERVAL ms have passed since the last forwarded
     * click; dropped clicks do not move the window.
     */
    public static class DebouncedClickListener implements View.OnClickListener {
        private View.OnClickListener delegate; // 原始的点击监听器
        private long lastClickTime = 0;
        public static final long DEBOUNCE_INTERVAL = 800; // 防抖时间间隔，单位毫秒

        public DebouncedClickListener(View.OnClickListener listener) {
            this.delegate = listener;
        }

        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            // Example: a click forwarded at t, then one at t+500 is dropped (500 is not > 800),
            // and one at t+900 goes through. lastClickTime starts at 0, so the first click always
            // passes.
            if (currentTime - lastClickTime > DEBOUNCE_INTERVAL) {
                lastClickTime = currentTime;
                delegate.onClick(v); // 调用原始的点击监听器逻辑
            }
        }
    }


}
