// Stands in for the minified class androidx.compose.ui.text.android.i0 of a minified build (a holder of merged
// argument checks). Only the members that the app's code calls: null checks.
package androidx.compose.ui.text.android;

public final class i0 {
    private i0() {
    }

    /** Throws IllegalStateException when {@code value} is null. */
    public static void b(Object value) {
        if (value == null) {
            throw new IllegalStateException("Required value was null.");
        }
    }

    /** Throws IllegalArgumentException with {@code message} when {@code value} is null. */
    public static void c(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
