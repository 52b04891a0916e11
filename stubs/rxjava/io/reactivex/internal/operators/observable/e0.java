// Stands in for RxJava 2's minified io.reactivex.internal.operators.observable.e0: a Single of the first item of the
// source observable (an error if it completes empty), handing on to Observable.firstOrError().
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class e0<T> extends Single<T> {

    private final ObservableSource<T> source;

    public e0(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Observable.wrap(source).firstOrError().subscribe(observer);
    }
}
