// Stands in for the minified androidx.compose.ui.util.d of the app's build: the Kotlin standard library's
// compareValues, which the minifier moved into this package. a(x, y) compares two nullable Comparables (null
// first), handing on to kotlin.comparisons.ComparisonsKt.compareValues.
package androidx.compose.ui.util;

import kotlin.comparisons.ComparisonsKt;

public final class d {
    private d() {
    }

    public static <T extends Comparable<?>> int a(T x, T y) {
        return ComparisonsKt.compareValues(x, y);
    }
}
