// Stands in for RxJava 2's minified io.reactivex.internal.operators.observable.f0: the source observable without its
// first item (a behaviour subject's current value, a sensor's first reading), handing on to Observable.skip(1).
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class f0<T> extends Observable<T> {

    private final ObservableSource<T> source;

    public f0(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.wrap(source).skip(1).subscribe(observer);
    }
}
