/*
 * Wraps another request body so that writing it reports upload progress to a Handler. writeTo
 * routes the inner body through a counting sink. Each write passes the running byte count to
 * sendProgress, which turns it into a whole-batch percentage using ImageUploader's static totals
 * and posts it as a MSG_PROGRESS message with the percent in arg1.
 */
package com.galrato.basemodule.utils.update;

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
    public static final int MSG_PROGRESS = 1;

    private final RequestBody body;

    private final Handler handler;

    public ProgressRequestBody(@NonNull File file, @NonNull Handler handler) {
        // A file given directly is sent as multipart/form-data.
        this.body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        this.handler = handler;
    }

    public ProgressRequestBody(@NonNull RequestBody body, @NonNull Handler handler) {
        this.body = body;
        this.handler = handler;
    }

    /**
     * 传递数据上传进度
     */
    public static void reportProgress(ProgressRequestBody progressBody, long hasWrittenLen, long totalLen, boolean hasFinish) {
        progressBody.sendProgress(hasWrittenLen, totalLen, hasFinish);
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            public long bytesWritten = 0L;
            public long totalBytes = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is read on the first write from this body's contentLength, which asks
                // the inner body.
                if (totalBytes == 0) {
                    totalBytes = contentLength();
                }

                bytesWritten += byteCount;
                // The part counts as finished when the bytes written equal its length.
                reportProgress(ProgressRequestBody.this, bytesWritten, totalBytes, bytesWritten == totalBytes);
            }
        };
    }

    private void sendProgress(long hasWrittenLen, long totalLen, boolean hasFinish) {
        // Example: parts of 300 and 700 bytes give totalBytes 1000; once the first finishes,
        // uploadedBytes is 300, so 350 bytes into the second gives (350 + 300) * 100 / 1000 = 65.
        int progress = (int) ((hasWrittenLen + ImageUploader.uploadedBytes) * 100 / ImageUploader.totalBytes);
        Message message = Message.obtain();
        message.what = MSG_PROGRESS;
        message.arg1 = progress;
        handler.sendMessage(message);
        if (hasFinish) {
            // Adding the finished part's length lets the next part's percentages start where this
            // one ended.
            ImageUploader.uploadedBytes += totalLen;
        }
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The wrapping sink is built on each call's sink, so a body written again (a redirect or a
        // retry) goes to the live request, counted from zero.
        BufferedSink bufferedSink = Okio.buffer(wrapSink(sink));
        body.writeTo(bufferedSink);
        // Flushing pushes the buffered bytes through the counting sink, so the last chunk is
        // reported before writeTo returns.
        bufferedSink.flush();
    }
}
