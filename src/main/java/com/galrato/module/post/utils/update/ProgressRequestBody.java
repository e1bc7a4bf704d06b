/*
 * Wraps a request body so that bytes written to the network feed an overall percentage across all
 * images of an upload. writeTo puts a counting ForwardingSink around the sink, and each write
 * calls sendProgress. sendProgress adds ImageUploader.completedBytes, divides by
 * ImageUploader.totalBytes and posts MSG_PROGRESS with the percent in arg1. When a part's count
 * reaches its length, that length is added to completedBytes so the next part continues from
 * there.
 */
package com.galrato.module.post.utils.update;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    /**
     * The only message code the uploader's handler acts on.
     */
    public static final int MSG_PROGRESS = 1;

    private final RequestBody delegate;
    private final Handler progressHandler;

    /**
     * Used to wrap existing {@link RequestBody} object, progress will be calculated when upload.
     *
     * @param delegate {@link RequestBody} object
     */
    public ProgressRequestBody(@NonNull RequestBody delegate, @NonNull Handler handler) {
        this.delegate = delegate;
        progressHandler = handler;
    }

    /**
     * Used to wrap existing {@link File}.
     */
    public ProgressRequestBody(@NonNull File file, @NonNull Handler handler) {
        // Wrapping a File sends it with the content type multipart/form-data.
        delegate = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        progressHandler = handler;
    }

    public static void reportProgress(final ProgressRequestBody body, final long hasWrittenLen, final long totalLen, final boolean hasFinish) {
        body.sendProgress(hasWrittenLen, totalLen, hasFinish);
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            public long bytesWritten = 0L;

            public long totalLength = 0L;

            @Override
            public void write(@NonNull Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is read on the first write. A length of 0 is read again on each
                // write.
                if (totalLength == 0) {
                    totalLength = contentLength();
                }

                bytesWritten += byteCount;

                // A part counts as finished only when its count equals its length exactly, so a
                // part of unknown length (-1) never adds to completedBytes.
                reportProgress(ProgressRequestBody.this, bytesWritten, totalLength, bytesWritten == totalLength);
            }
        };
    }

    private void sendProgress(long hasWrittenLen, long totalLen, boolean hasFinish) {
        // Example: parts of 300 and 700 bytes give a total of 1000. After the first part is done
        // and 150 bytes of the second are written, (300 + 150) * 100 / 1000 = 45.
        int progress = (int) ((ImageUploader.completedBytes + hasWrittenLen) * 100 / ImageUploader.totalBytes);
        Message message = Message.obtain();
        message.what = MSG_PROGRESS;
        message.arg1 = progress;
        progressHandler.sendMessage(message);
        if (hasFinish) {
            // totalLen is added only once, on the write that completes the part.
            ImageUploader.completedBytes += totalLen;
        }
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        // The counting sink is built on each call's sink, so a body written again (a redirect or a
        // retry) goes to the live request, counted from zero.
        BufferedSink progressSink = Okio.buffer(wrapSink(sink));
        delegate.writeTo(progressSink);
        // The flush pushes out bytes still held in the buffered wrapper. Without it the last chunk
        // would not reach the sink and would not be counted.
        progressSink.flush();
    }
}
