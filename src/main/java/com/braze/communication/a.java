/*
 * Opens an HTTP connection and returns a stream over its response body. It throws for any status
 * outside the 2xx range and unwraps gzip when the response says the body is gzip-encoded.
 */
package com.braze.communication;

import androidx.appcompat.widget.z0;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

public final class a {
    public static final FilterInputStream a(HttpURLConnection httpURLConnection) throws com.braze.exceptions.a, IOException {
        int i = b.b_3;
        httpURLConnection.connect();
        int responseCode = httpURLConnection.getResponseCode();
        // Integer division by 100 keeps only the status class: 204 gives 2 and passes, while 304
        // gives 3 and 404 gives 4, and both of those throw.
        if (responseCode / 100 != 2) {
            // The message names the response code and the request URL.
            throw new com.braze.exceptions.a(z0.b(responseCode, "Bad HTTP response code from Braze: [", "] to url: ")
                    .append(httpURLConnection.getURL()).toString());
        } else if ("gzip".equalsIgnoreCase(httpURLConnection.getContentEncoding())) {
            return new GZIPInputStream(httpURLConnection.getInputStream());
        } else {
            return new BufferedInputStream(httpURLConnection.getInputStream());
        }
    }
}
