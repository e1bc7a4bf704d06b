/*
 * Stand-in for Matisse (com.zhihu.android:matisse is not served), written from this app's
 * calls: the chooser's settings. forResult hands the choice to the system's image picker
 * (ACTION_GET_CONTENT for the chosen types, several at once when more than one may be chosen);
 * Matisse.obtainPathResult reads the files it returns.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

/**
 * Of all these settings, forResult reads only the MIME types and maxSelectable; the theme,
 * capture, countable, span, orientation, thumbnail scale, image engine, original and preview flags
 * are stored and never used, whereas Matisse applies them to its own chooser screen.
 */
public final class SelectionCreator {
    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    public int themeId;
    public boolean capture;
    public boolean countable;
    public CaptureStrategy captureStrategy;
    public int maxSelectable = 1;
    public int spanCount = 3;
    public int orientation;
    public float thumbnailScale = 0.5f;
    public ImageEngine imageEngine;
    public boolean originalEnable;
    public boolean showPreview = true;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator theme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        capture = enable;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy strategy) {
        captureStrategy = strategy;
        return this;
    }

    /**
     * Stores any value, including zero or a negative one, where Matisse rejects a maximum below
     * one with an IllegalArgumentException; here such a value only turns off multiple selection.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    /**
     * Accepts a span below one without complaint, unlike Matisse, which throws
     * IllegalArgumentException for it.
     */
    public SelectionCreator spanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        originalEnable = enable;
        return this;
    }

    public SelectionCreator showPreview(boolean showPreview) {
        this.showPreview = showPreview;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] names = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType t : mimeTypes) {
            names[i++] = t.toString();
        }
        intent.setType(names.length == 1 ? names[0] : "image/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, names);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        Fragment fragment = matisse.fragment;
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            Activity activity = matisse.activity;
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
