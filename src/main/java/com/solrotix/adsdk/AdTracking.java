/*
 * Sends a tracking ping as a GET request on a new background thread, so the caller never waits; a
 * null URL makes no request.
 */
package com.solrotix.adsdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.solrotix.sharedcomponents.R;

import java.net.HttpURLConnection;
import java.net.URL;

class AdTracking {

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void pingTrackingUrl(final Context context, final String urlString, final boolean debug) {
        new Thread() {
            public void run() {
                HttpURLConnection urlConnection = null;
                try {
                    URL url;
                    if (urlString != null) {
                        url = new URL(urlString.trim());
                        urlConnection = (HttpURLConnection) url.openConnection();
                        urlConnection.setReadTimeout(10000 /* milliseconds */);
                        urlConnection.setConnectTimeout(15000 /* milliseconds */);
                        urlConnection.setRequestMethod("GET");
                        urlConnection.setDoInput(true);
                        // Only the status code is read, which is enough to send the request; the
                        // body is ignored and the connection is closed in finally.
                        urlConnection.getResponseCode();
                    }
                } catch (Exception e) {
                    // Any failure, including a malformed URL, is dropped silently unless debug is
                    // set, in which case an error dialog shows the URL.
                    if (debug) {
                        AdUtils.showErrorDialog(context, context.getResources().getString(R.string.failed_to_ping_tracking_title), context.getResources().getString(R.string.failed_to_ping_tracking_message), urlString);
                    }
                } finally {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }
        }.start();
    }
}
