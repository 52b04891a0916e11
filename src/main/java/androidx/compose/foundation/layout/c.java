/*
 * Returns 0 for every input. The factor (1 + -1.0f) is zero, so size 200 gives round(0 * 100) = 0
 * in either direction.
 */
package androidx.compose.foundation.layout;

import kotlin.jvm.functions.Function2;

public final class c implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        int size = (Integer) first;
        androidx.compose.ui.unit.p layoutDirection = (androidx.compose.ui.unit.p) second;
        return Math.round((1 + -1.0f) * ((size + 0) / 2.0f));
    }
}
