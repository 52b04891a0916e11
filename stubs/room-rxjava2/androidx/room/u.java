// Stands in for Room's RxJava 2 support (androidx.room:room-rxjava2, not served): its minified
// androidx.room.u, the function of RxRoom.createObservable that answers each table-change signal
// with the query's Maybe, so that every change runs the query again.
package androidx.room;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

public final class u<T> implements Function<Object, MaybeSource<T>> {

    private final Maybe<T> maybe;

    public u(Maybe<T> maybe) {
        this.maybe = maybe;
    }

    @Override
    public MaybeSource<T> apply(Object signal) {
        return maybe;
    }
}
