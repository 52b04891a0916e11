// Stands in for the minified androidx.media3.session.n0 of the app's build: its b() hands out a new publish subject.
package androidx.media3.session;

import io.reactivex.subjects.e;

public final class n0 {

    private n0() {
    }

    public static <T> e<T> b() {
        return new e<>();
    }
}
