// Stands in for RxJava 2's minified io.reactivex.internal.operators.observable.g0: hides the identity of its
// source (a subject stays unreachable to the subscriber), handing on to the served ObservableHide.
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class g0<T> extends Observable<T> {

    private final ObservableSource<T> source;

    public g0(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        new ObservableHide<T>(source).subscribe(observer);
    }
}
