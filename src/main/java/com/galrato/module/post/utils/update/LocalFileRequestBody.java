package com.galrato.module.post.utils.update;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.text.TextUtils;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.module.post.utils.PostUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LocalFileRequestBody extends RequestBody {
    private final String path;
    private final MediaType mediaType;

    private File file;
    private long cachedLength = 0;

    public LocalFileRequestBody(MediaType mediaType, String path) {
        if (TextUtils.isEmpty(path)) {
            throw new NullPointerException("path cannot be null");
        }
        this.path = path;
        this.mediaType = mediaType;
        // Plain paths take their length from the file right away.
        if (!PostUtils.isContentUri(path)) {
            file = new File(path);
            cachedLength = file.length();
        }
    }

    @Override
    public long contentLength() throws IOException {
        // A zero length for a URI means its length is not yet known, so it is queried from the
        // content resolver here; -1 marks a length the provider cannot report.
        if (cachedLength == 0 && file == null) {
            AssetFileDescriptor descriptor = BaseApplication.getInstance().getContentResolver()
                    .openAssetFileDescriptor(Uri.parse(path), "r");
            cachedLength = descriptor == null ? -1 : descriptor.getLength();
            if (descriptor != null) {
                descriptor.close();
            }
        }
        return cachedLength;
    }

    @Override
    @Nullable
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(@NotNull BufferedSink sink) throws IOException {
        Source source = null;
        try {
            // Files get a fresh source on every call. URIs get a fresh stream on every call
            // as well, and it is closed after this write.
            if (file != null) {
                source = Okio.source(file);
            } else {
                InputStream inputStream = BaseApplication.getInstance().getContentResolver().openInputStream(Uri.parse(path));
                source = Okio.source(inputStream);
            }
            sink.writeAll(source);
            sink.flush();
        } finally {
            if (source != null) {
                Util.closeQuietly(source);
            }
        }
    }
}
