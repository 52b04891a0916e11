package com.solrotix.network.interceptor;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Passes a response body through unchanged while timing its download: the listener hears of the start
 * at the first read and of the bytes read and the time taken once the body is exhausted.
 */
public class OkHttpProgressResponseBody extends ResponseBody {

    private static final String TAG = OkHttpProgressResponseBody.class.getSimpleName();

    private final HttpUrl url;
    private final ResponseBody responseBody;
    private final ResponseProgressListener progressListener;
    private BufferedSource bufferedSource;

    public OkHttpProgressResponseBody(HttpUrl url, ResponseBody responseBody, ResponseProgressListener progressListener) {
        this.url = url;
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // One counting source per body, so every caller reads through the same count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            private long totalBytesRead = 0L;
            private long startTime = -1L;
            private boolean completed = false;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                if (startTime < 0) {
                    startTime = SystemClock.elapsedRealtime();
                    Log.d(TAG, "Download started: " + url);
                    progressListener.onStartDownload();
                }
                long bytesRead = super.read(sink, byteCount);
                if (bytesRead == -1) {
                    // Exhausted: reported once, with the bytes read and the time since the first read.
                    if (!completed) {
                        completed = true;
                        progressListener.onDownloadComplete(totalBytesRead, SystemClock.elapsedRealtime() - startTime);
                    }
                } else {
                    totalBytesRead += bytesRead;
                }
                return bytesRead;
            }
        };
    }
}
