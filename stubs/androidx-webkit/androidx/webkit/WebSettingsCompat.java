// Stands in for androidx.webkit.WebSettingsCompat (androidx.webkit is not served): the dark-mode settings, handing
// on to the framework WebSettings members that do the same work.
package androidx.webkit;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;

public final class WebSettingsCompat {

    public static final int FORCE_DARK_OFF = WebSettings.FORCE_DARK_OFF;
    public static final int FORCE_DARK_AUTO = WebSettings.FORCE_DARK_AUTO;
    public static final int FORCE_DARK_ON = WebSettings.FORCE_DARK_ON;

    private WebSettingsCompat() {
    }

    @SuppressLint("NewApi")
    public static void setAlgorithmicDarkeningAllowed(WebSettings settings, boolean allow) {
        settings.setAlgorithmicDarkeningAllowed(allow);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public static void setForceDark(WebSettings settings, int forceDarkMode) {
        settings.setForceDark(forceDarkMode);
    }
}
