// Stands in for RxJava 2's minified io.reactivex.internal.operators.observable.u: the items of the source that pass
// the predicate, handing on to the served ObservableFilter.
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Predicate;

public final class u<T> extends Observable<T> {

    private final ObservableSource<T> source;
    private final Predicate<? super T> predicate;

    public u(ObservableSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        new ObservableFilter<T>(source, predicate).subscribe(observer);
    }
}
