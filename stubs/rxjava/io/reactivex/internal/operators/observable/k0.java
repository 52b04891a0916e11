// Stands in for RxJava 2's minified io.reactivex.internal.operators.observable.k0: the source observable without
// consecutive repeats, handing on to Observable.distinctUntilChanged().
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class k0<T> extends Observable<T> {

    private final ObservableSource<T> source;

    public k0(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.wrap(source).distinctUntilChanged().subscribe(observer);
    }
}
