// Stands in for the minified androidx.media3.session.n0 of the app's build: its b() hands out a new publish subject.
package androidx.media3.session;

import io.reactivex.subjects.PublishSubject;

public final class n0 {

    private n0() {
    }

    public static <T> PublishSubject<T> b() {
        return PublishSubject.create();
    }
}
