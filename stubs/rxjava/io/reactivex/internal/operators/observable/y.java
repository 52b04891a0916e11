// Stands in for RxJava 2's minified io.reactivex.internal.operators.observable.y: maps each item of the source to a
// MaybeSource and merges their successes, handing on to Observable.flatMapMaybe().
package io.reactivex.internal.operators.observable;

import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

public final class y<T, R> extends Observable<R> {

    private final ObservableSource<T> source;
    private final Function<? super T, ? extends MaybeSource<? extends R>> mapper;

    public y(ObservableSource<T> source, Function<? super T, ? extends MaybeSource<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        Observable.wrap(source).<R>flatMapMaybe(mapper).subscribe(observer);
    }
}
