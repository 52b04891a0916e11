// Stands in for androidx.webkit.WebResourceErrorCompat (androidx.webkit is not served): the error of a WebView load,
// read from the platform's WebResourceError.
package androidx.webkit;

import android.webkit.WebResourceError;

public class WebResourceErrorCompat {
    private final WebResourceError error;

    WebResourceErrorCompat(WebResourceError error) {
        this.error = error;
    }

    public int getErrorCode() {
        return error.getErrorCode();
    }

    public CharSequence getDescription() {
        return error.getDescription();
    }

    @Override
    public String toString() {
        return "WebResourceErrorCompat{errorCode=" + error.getErrorCode() + ", description=" + error.getDescription() + "}";
    }
}
