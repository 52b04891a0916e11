// Stands in for okhttp-urlconnection's okhttp3.JavaNetCookieJar (the artifact is not served): a CookieJar that keeps
// OkHttp's cookies in a java.net.CookieHandler such as a java.net.CookieManager. It hands on to the minified stand-in
// of the same class, androidx.compose.ui.platform.coreshims.b, which does that work.
package okhttp3;

import androidx.compose.ui.platform.coreshims.b;

import java.net.CookieHandler;
import java.util.List;

public final class JavaNetCookieJar implements CookieJar {

    private final b cookieJar;

    public JavaNetCookieJar(CookieHandler cookieHandler) {
        this.cookieJar = new b(cookieHandler);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieJar.saveFromResponse(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieJar.loadForRequest(url);
    }
}
