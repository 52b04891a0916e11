/*
 * Static helpers for combining modifiers, folding a long into a running hash, and appending four
 * parts to a StringBuilder.
 */
package androidx.compose.foundation;

public final class n {

    /* Combines two modifiers, skipping the empty companion. */
    public static androidx.compose.ui.k a(androidx.compose.ui.k first, androidx.compose.ui.k second) {
        // Compares by reference against k.a.a; only that exact instance is dropped.
        return second == androidx.compose.ui.k.a.a ? first : new androidx.compose.ui.g(first, second);
    }

    public static int b(int hash, int multiplier, long value) {
        // Adds the x.a result for value to the running hash, then multiplies by multiplier.
        return (kotlin.x.a(value) + hash) * multiplier;
    }

    public static void c(int number, String prefix, String middle, String suffix, StringBuilder builder) {
        // The order is prefix, middle, number, suffix; the number goes after middle.
        builder.append(prefix);
        builder.append(middle);
        builder.append(number);
        builder.append(suffix);
    }
}
