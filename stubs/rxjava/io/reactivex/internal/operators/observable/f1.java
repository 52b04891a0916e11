// Stands in for RxJava 2's minified io.reactivex.internal.operators.observable.f1: the source observable with its
// calls to the observer serialized, handing on to Observable.serialize().
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class f1<T> extends Observable<T> {

    private final ObservableSource<T> source;

    public f1(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.wrap(source).serialize().subscribe(observer);
    }
}
