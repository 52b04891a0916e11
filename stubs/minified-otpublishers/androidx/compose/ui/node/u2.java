// Stands in for the minified androidx.compose.ui.node.u2 of the app's build: a logging helper of the consent
// SDK (com.lansano.otpublishers) that the minifier moved into this package. a(text, level, tag, value) logs
// the text followed by the flag's value at the given android.util.Log level, through the SDK's OTLogger.
package androidx.compose.ui.node;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

public final class u2 {
    private u2() {
    }

    public static void a(String text, int level, String tag, boolean value) {
        OTLogger.log(level, tag, text + value);
    }
}
