/*
 * Appends the h.e text of f, then the suffix, to the caller's builder.
 */
package androidx.compose.foundation;

public final class g0 {

    public static void a(float f, String suffix, StringBuilder builder) {
        builder.append(androidx.compose.ui.unit.h.e(f));
        builder.append(suffix);
    }
}
