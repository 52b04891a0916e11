// Stands in for RxJava 2's minified io.reactivex.internal.operators.observable.k1: the source observable with its
// identity hidden, handing on to Observable.hide().
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class k1<T> extends Observable<T> {

    private final ObservableSource<T> source;

    public k1(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.wrap(source).hide().subscribe(observer);
    }
}
