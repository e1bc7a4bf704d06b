/*
 * Stand-in for donkingliang's ImageSelector (its library is not served): start hands the choice
 * to the system's image picker, with the count and the already-selected paths as extras; the
 * caller reads the chosen paths from the result's SELECT_RESULT list.
 */
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";
    public static final String MAX_SELECT_COUNT = "max_select_count";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean useCamera = true;
        private boolean single;
        private int maxSelectCount;
        private boolean canPreview = true;
        private ArrayList<String> selected = new ArrayList<>();

        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public ImageSelectorBuilder setSelected(ArrayList<String> selected) {
            this.selected = selected == null ? new ArrayList<>() : selected;
            return this;
        }

        public ImageSelectorBuilder canPreview(boolean canPreview) {
            this.canPreview = canPreview;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            // Unlike the library, which opens its own selection screen, this stub asks the
            // system's content picker; useCamera and canPreview are kept but never read, and the
            // count goes only as an extra.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single && maxSelectCount != 1);
            intent.putExtra(MAX_SELECT_COUNT, maxSelectCount);
            intent.putStringArrayListExtra(SELECT_RESULT, selected);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
