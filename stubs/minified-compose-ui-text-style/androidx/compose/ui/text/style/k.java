// Stands in for the minified class androidx.compose.ui.text.style.k of a minified build (a holder of
// merged Kotlin collection helpers). Only the member that the app's code calls.
package androidx.compose.ui.text.style;

import java.util.List;

public final class k {
    private k() {
    }

    /** A list holding the one element, as kotlin.collections.listOf(element). */
    public static <T> List<T> h(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
