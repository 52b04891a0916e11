// Stands in for RxJava 2's minified io.reactivex.internal.operators.observable.c1: an Observable that emits what its
// source emits, handing the subscription on to the source through Observable.wrap().
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class c1<T> extends Observable<T> {

    private final ObservableSource<T> source;

    public c1(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.wrap(source).subscribe(observer);
    }
}
