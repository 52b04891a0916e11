// Stands in for androidx.webkit.WebViewFeature (androidx.webkit is not served): whether a WebView feature can be
// used, answered from the platform level at which the framework WebSettings offers it.
package androidx.webkit;

import android.os.Build;

public final class WebViewFeature {

    public static final String FORCE_DARK = "FORCE_DARK";
    public static final String ALGORITHMIC_DARKENING = "ALGORITHMIC_DARKENING";
    public static final String WEB_RESOURCE_ERROR_GET_CODE = "WEB_RESOURCE_ERROR_GET_CODE";
    public static final String WEB_RESOURCE_ERROR_GET_DESCRIPTION = "WEB_RESOURCE_ERROR_GET_DESCRIPTION";

    private WebViewFeature() {
    }

    public static boolean isFeatureSupported(String feature) {
        switch (feature) {
            case ALGORITHMIC_DARKENING:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
            case WEB_RESOURCE_ERROR_GET_CODE:
            case WEB_RESOURCE_ERROR_GET_DESCRIPTION:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
            case FORCE_DARK:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
            default:
                return false;
        }
    }
}
