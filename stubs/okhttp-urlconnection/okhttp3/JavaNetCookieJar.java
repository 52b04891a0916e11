// Stands in for okhttp-urlconnection's okhttp3.JavaNetCookieJar (the artifact is not served): a CookieJar that keeps
// OkHttp's cookies in a java.net.CookieHandler such as a java.net.CookieManager.
package okhttp3;

import android.util.Log;

import java.io.IOException;
import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Hands OkHttp's cookies to and from a java.net.CookieHandler as OkHttp's own class does, but
 * writes failures to android.util.Log under TAG instead of OkHttp's platform logger.
 */
public final class JavaNetCookieJar implements CookieJar {

    private static final String TAG = "JavaNetCookieJar";

    private final CookieHandler cookieHandler;

    public JavaNetCookieJar(CookieHandler cookieHandler) {
        this.cookieHandler = cookieHandler;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<String> setCookies = new ArrayList<>();
        for (Cookie cookie : cookies) {
            setCookies.add(cookie.toString());
        }
        try {
            cookieHandler.put(url.uri(), Collections.singletonMap("Set-Cookie", setCookies));
        } catch (IOException e) {
            Log.w(TAG, "Saving cookies failed for " + url.redact(), e);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        Map<String, List<String>> headers;
        try {
            headers = cookieHandler.get(url.uri(), Collections.<String, List<String>>emptyMap());
        } catch (IOException e) {
            Log.w(TAG, "Loading cookies failed for " + url.redact(), e);
            return Collections.emptyList();
        }
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            String key = entry.getKey();
            if (!"Cookie".equalsIgnoreCase(key) && !"Cookie2".equalsIgnoreCase(key)) {
                continue;
            }
            for (String header : entry.getValue()) {
                addCookies(url, header, cookies);
            }
        }
        return Collections.unmodifiableList(cookies);
    }

    /** Splits one request Cookie header ("a=1; b=2") into cookies of the request's host. */
    private static void addCookies(HttpUrl url, String header, List<Cookie> cookies) {
        // Unlike OkHttp's JavaNetCookieJar, names starting with "$" (such as $Version or $Path)
        // are not skipped here and become cookies of their own.
        for (String pair : header.split("[;,]")) {
            String trimmed = pair.trim();
            int equals = trimmed.indexOf('=');
            String name = (equals < 0 ? trimmed : trimmed.substring(0, equals)).trim();
            if (name.isEmpty()) {
                continue;
            }
            String value = equals < 0 ? "" : trimmed.substring(equals + 1).trim();
            if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            cookies.add(new Cookie.Builder().name(name).value(value).domain(url.host()).build());
        }
    }
}
