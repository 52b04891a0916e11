/*
 * Appends the j1.i text form of a packed color, then a suffix, to the builder.
 */
package androidx.compose.foundation;

public final class q2 {

    public static void a(long color, String suffix, StringBuilder builder) {
        builder.append((Object) androidx.compose.ui.graphics.j1.i(color));
        builder.append(suffix);
    }
}
