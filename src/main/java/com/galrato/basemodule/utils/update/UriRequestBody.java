package com.galrato.basemodule.utils.update;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.galrato.basemodule.base.BaseApplication;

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

public class UriRequestBody extends RequestBody {
    private final String uri;
    private final MediaType mediaType;
    private long length = 0;
    private File file;

    public UriRequestBody(MediaType mediaType, final String uri) {
        // Null or empty paths are rejected here with NullPointerException.
        if (TextUtils.isEmpty(uri)) {
            throw new NullPointerException();
        }
        this.uri = uri;
        this.mediaType = mediaType;
        // Only plain paths get a File, and their length is known at once; content URIs keep file
        // null and length 0 until contentLength queries it.
        if (!isContentUri(uri)) {
            File file = this.file = new File(uri);
            length = file.length();
        }
    }

    /**
     * Opens a new stream on the content URI.
     */
    private InputStream openStream() throws IOException {
        return BaseApplication.getInstance().getContentResolver().openInputStream(Uri.parse(uri));
    }

    /**
     * 是否是content协议的路径
     */
    public static boolean isContentUri(String uri) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && uri != null && uri.startsWith("content://");
    }

    @Override
    public long contentLength() throws IOException {
        // A content URI's length is queried from the content resolver; -1 marks a length the
        // provider cannot report.
        if (length == 0 && file == null) {
            AssetFileDescriptor descriptor = BaseApplication.getInstance().getContentResolver()
                    .openAssetFileDescriptor(Uri.parse(uri), "r");
            length = descriptor == null ? -1 : descriptor.getLength();
            if (descriptor != null) {
                descriptor.close();
            }
        }
        return length;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(@NotNull BufferedSink bufferedSink) throws IOException {
        Source source = null;
        try {
            // A file gets a fresh source on each write; so does a content URI, whose stream
            // closing the source also closes.
            if (file != null) {
                source = Okio.source(file);
            } else {
                source = Okio.source(openStream());
            }
            bufferedSink.writeAll(source);
            bufferedSink.flush();
        } finally {
            if (source != null) {
                Util.closeQuietly(source);
            }
        }
    }
}
