// Stands in for a minified holder of the Kotlin standard library's array helpers (the name the shipped
// build gave it); u(element, array) is IntArray.contains, and hands on to kotlin.collections.ArraysKt.
package androidx.compose.foundation.lazy.layout;

public final class c1 {
    private c1() {
    }

    /** Whether the array holds the element. */
    public static boolean u(int element, int[] array) {
        return kotlin.collections.ArraysKt.contains(array, element);
    }
}
