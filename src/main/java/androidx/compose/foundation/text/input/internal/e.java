/*
 * Static helper that hands the given int to the consumer's accept method.
 */
package androidx.compose.foundation.text.input.internal;

import java.util.function.IntConsumer;

public final class e {
    public static void a(IntConsumer intConsumer, int i) {
        intConsumer.accept(i);
    }
}
