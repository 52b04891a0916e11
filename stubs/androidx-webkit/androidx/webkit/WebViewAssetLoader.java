// Stands in for androidx.webkit.WebViewAssetLoader (androidx.webkit is not served): serves the app's assets and
// resources to a WebView under a https URL of a chosen domain; each path prefix has a handler that answers the
// rest of the path.
package androidx.webkit;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public final class WebViewAssetLoader {
    private static final String TAG = "WebViewAssetLoader";
    public static final String DEFAULT_DOMAIN = "appassets.androidplatform.net";

    /**
     * Answers a path (the part after the handler's prefix); null when it has nothing for it.
     */
    public interface PathHandler {
        WebResourceResponse handle(String path);
    }

    private static WebResourceResponse response(String path, InputStream stream) {
        return new WebResourceResponse(URLConnection.guessContentTypeFromName(path), null, stream);
    }

    /**
     * Serves files of the app's assets folder.
     */
    public static final class AssetsPathHandler implements PathHandler {
        private final Context context;

        public AssetsPathHandler(Context context) {
            this.context = context;
        }

        @Override
        public WebResourceResponse handle(String path) {
            try {
                return response(path, context.getAssets().open(path));
            } catch (IOException e) {
                Log.e(TAG, "Error opening asset path: " + path, e);
                return new WebResourceResponse(null, null, null);
            }
        }
    }

    /**
     * Serves the app's resources by "type/name.extension" (res/raw/page.html -> raw/page.html).
     */
    public static final class ResourcesPathHandler implements PathHandler {
        private final Context context;

        public ResourcesPathHandler(Context context) {
            this.context = context;
        }

        @Override
        public WebResourceResponse handle(String path) {
            int slash = path.indexOf('/');
            int dot = path.lastIndexOf('.');
            String type = slash > 0 ? path.substring(0, slash) : "";
            String name = path.substring(slash + 1, dot > slash ? dot : path.length());
            int id = context.getResources().getIdentifier(name, type, context.getPackageName());
            try {
                return response(path, context.getResources().openRawResource(id));
            } catch (Resources.NotFoundException e) {
                Log.e(TAG, "Resource not found from the path: " + path, e);
                return new WebResourceResponse(null, null, null);
            }
        }
    }

    private static final class Match {
        final String domain;
        final String prefix;
        final PathHandler handler;

        Match(String domain, String prefix, PathHandler handler) {
            this.domain = domain;
            this.prefix = prefix;
            this.handler = handler;
        }
    }

    private final List<Match> matches;

    private WebViewAssetLoader(List<Match> matches) {
        this.matches = matches;
    }

    /**
     * The response for a URL of the loader's domain whose path starts with a handler's prefix; null for any other
     * URL, which the WebView then loads itself.
     */
    public WebResourceResponse shouldInterceptRequest(Uri url) {
        for (Match match : matches) {
            String path = url.getPath();
            if (!"https".equals(url.getScheme()) || !match.domain.equals(url.getAuthority()) || path == null || !path.startsWith(match.prefix)) {
                continue;
            }
            WebResourceResponse response = match.handler.handle(path.substring(match.prefix.length()));
            if (response != null) {
                return response;
            }
        }
        return null;
    }

    public static final class Builder {
        private String domain = DEFAULT_DOMAIN;
        private final List<String> prefixes = new ArrayList<>();
        private final List<PathHandler> handlers = new ArrayList<>();

        public Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder addPathHandler(String path, PathHandler handler) {
            prefixes.add(path);
            handlers.add(handler);
            return this;
        }

        public WebViewAssetLoader build() {
            List<Match> matches = new ArrayList<>();
            for (int i = 0; i < handlers.size(); i++) {
                matches.add(new Match(domain, prefixes.get(i), handlers.get(i)));
            }
            return new WebViewAssetLoader(matches);
        }
    }
}
