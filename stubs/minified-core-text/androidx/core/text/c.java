// Stands in for the minified androidx.core.text.c of the app's build, a holder of merged helper code:
// b() hands out a new publish subject (RxJava's PublishSubject), as androidx.media3.session.n0.b() does.
package androidx.core.text;

import io.reactivex.subjects.PublishSubject;

public final class c {

    private c() {
    }

    public static <T> PublishSubject<T> b() {
        return PublishSubject.create();
    }
}
