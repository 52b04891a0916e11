/*
 * Wraps every OkHttp response body in an OkHttpProgressResponseBody built from the request URL,
 * the original body and a new DispatchingProgressListener. When that listener is notified, it logs
 * download start and completion and passes each finished download's byte count and duration to the
 * shared ConnectionClassManager as a bandwidth sample.
 */
package com.solrotix.network.interceptor;

import android.util.Log;

import com.facebook.network.connectionclass.ConnectionClassManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadProgressInterceptor implements Interceptor {

    private static String TAG = DownloadProgressInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();

        // The request goes down the chain first, and only the returned response is rebuilt, so
        // status and headers carry over and just the body is replaced.
        Response originalResponse = chain.proceed(request);
        return originalResponse.newBuilder()
                .body(new OkHttpProgressResponseBody(request.url(), originalResponse.body(), new DispatchingProgressListener()))
                .build();
    }

    private static class DispatchingProgressListener implements ResponseProgressListener {

        @Override
        public void onDownloadComplete(long fullLength, long timeFor) {
            Log.d(TAG, "Stopped image download:: fullLength: " + fullLength + "; totalTime: " + timeFor);
            // Zero or negative durations are logged but are not recorded as bandwidth samples.
            if (timeFor > 0) {
                ConnectionClassManager.getInstance().addBandwidth(fullLength, timeFor);
            }
        }

        @Override
        public void onStartDownload() {
            Log.d(TAG, "Starting image download");
        }
    }
}
