// Stands in for the minified androidx.core.text.c of the app's build, a holder of merged helper code:
// b() hands out a new publish subject (RxJava's minified io.reactivex.subjects.e), as androidx.media3.session.n0.b() does.
package androidx.core.text;

import io.reactivex.subjects.e;

public final class c {

    private c() {
    }

    public static <T> e<T> b() {
        return new e<>();
    }
}
