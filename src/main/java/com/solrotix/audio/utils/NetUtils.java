package com.solrotix.audio.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Map;

public class NetUtils {

    private static final String TAG = "NetUtils";

    /**
     * Makes a get request using the passed in {@code urlString}.
     * Returns null if the url is invalid, the status is not OK or memory runs out.
     *
     * @param urlString Url to retrieve data from.
     * @param headers    Headers to be added to the request. (Optional)
     * @return the response body, or null
     */
    public static String getStringFromUrl(final String urlString, final Map<String, String> headers) throws IOException {
        String string = null;
        if (urlString != null) {
            final URL url = parseUrl(urlString);
            if (url != null) {
                HttpURLConnection connection = null;
                InputStream in = null;
                try {
                    connection = generateConnectionToUrl(url, headers);
                    final int response = connection.getResponseCode();
                    switch (response) {
                        default: {
                            in = null;
                            break;
                        }
                        case HttpURLConnection.HTTP_OK: {
                            in = connection.getInputStream();
                            break;
                        }
                    }
                    if (in != null) {
                        // The body is decoded as UTF-8 whatever charset the server declares.
                        string = new String(getByteArrayFromStream(in), "UTF-8");
                    }
                } catch (final OutOfMemoryError oom) {
                    // Triggering explicit GC. Though this will NOT avoid the Exception,
                    // this might resolve problems on subsequent actions.
                    System.gc();
                } finally {
                    // Stream and connection are released even when reading fails or memory runs
                    // out.
                    if (in != null) {
                        in.close();
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }
        return string;
    }

    /**
     * Opens a configured GET connection to given url.
     *
     * @param url Url to be used.
     * @param headers    Headers to be added to the request. (Optional)
     */
    private static HttpURLConnection generateConnectionToUrl(final URL url, final Map<String, String> headers) throws IOException {
        final HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // A stalled read fails after 10 seconds and connecting after 15, both surfacing as
        // IOException.
        conn.setReadTimeout(10000 /* milliseconds */);
        conn.setConnectTimeout(15000 /* milliseconds */);
        conn.setRequestMethod("GET");
        conn.setDoInput(true);
        if (headers != null) {
            for (final String key : headers.keySet()) {
                conn.setRequestProperty(key, headers.get(key));
            }
        }
        return conn;
    }

    public static byte[] getByteArrayFromStream(final InputStream is) throws IOException {
        int len;
        int size = 1024;
        byte[] buf;

        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        buf = new byte[size];
        // Reads until end of stream in 1024-byte chunks; the whole body is held in memory, so
        // large responses can run out of memory.
        while ((len = is.read(buf, 0, size)) != -1) {
            bos.write(buf, 0, len);
        }
        buf = bos.toByteArray();
        return buf;
    }
    /**
     * Retrieves the headers required to make a request.
     *
     * @param context context to work with.
     * @return currently always null; no extra headers are sent.
     */
    public static Map<String, String> getHeadersForRequest(final Context context) {
        return null;
    }
    /**
     * Makes a get request, logging and swallowing any {@link IOException}.
     *
     * @param url to process request on.
     * @param headers   to pass, optional.
     * @return returns the response from the server, or null
     */
    public static String makeRequest(final String url, final Map<String, String> headers) {
        String response = null;
        if (TextUtils.isEmpty(url)) {
            return null;
        } else {
            try {
                response = getStringFromUrl(url, headers);
            } catch (final MalformedURLException e) {
                Log.e(TAG, "Failed to receive from url: " + String.valueOf(url) + " with headers: "
                        + (headers != null && headers.size() > 0 ? headers.toString() : ""));
            } catch (final IOException e) {
                Log.e(TAG, "Failed to receive from url: " + String.valueOf(url) + " with headers: "
                        + (headers != null && headers.size() > 0 ? headers.toString() : ""));

            }
            return response;
        }
    }

    /**
     * Creates {@link URL} from {@link String}.
     *
     * Every character that is not allowed in one or more parts of an URL is
     * escaped.
     *
     * @param urlString This arg {@code toString()}-ed by the method.
     * @return <code>null</code> if something went wrong.
     */
    private static URL parseUrl(final String urlString) {
        try {
            final URL url = new URL(String.valueOf(urlString));
            final URI uri = new URI(url.getProtocol(), url.getAuthority(), url.getPath(), url.getQuery(), url.getRef());

            return uri.toURL();
        } catch (final MalformedURLException e) {
              Log.e(TAG, "Invalid Url: " + urlString);
        } catch (final URISyntaxException e) {
                Log.e(TAG, "Invalid Url: " + urlString);
        }
        return null;
    }
}
