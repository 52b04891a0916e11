// Stands in for androidx.media3.common.N0, a holder of minified helper code (media3 is not served): a(subject, source)
// gives a subject as a plain Observable, its identity hidden from the subscriber, handing on to Observable.hide().
// The callers pass the same subject twice; the first argument is the receiver that must not be null.
package androidx.media3.common;

import io.reactivex.Observable;

import java.util.Objects;

public final class N0 {

    private N0() {
    }

    public static <T> Observable<T> a(Observable<T> subject, Observable<T> source) {
        Objects.requireNonNull(subject, "subject is null");
        return source.hide();
    }
}
