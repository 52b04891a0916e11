// Stands in for the minified androidx.compose.material.e1 of the app's build: a helper of the consent SDK
// (com.lansano.otpublishers) that the minifier moved into this package. a(value) reads a stored "true"/"false"
// flag such as OT_ENABLE_MULTI_PROFILE, handing on to Boolean.parseBoolean (null and other text: false).
package androidx.compose.material;

public final class e1 {
    private e1() {
    }

    public static boolean a(String value) {
        return Boolean.parseBoolean(value);
    }
}
