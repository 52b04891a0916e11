// Stands in for RxJava 2's minified io.reactivex.internal.operators.observable.h1: the source subscribed to on the
// given scheduler, handing on to the served ObservableSubscribeOn.
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

public final class h1<T> extends Observable<T> {

    private final ObservableSource<T> source;
    private final Scheduler scheduler;

    public h1(ObservableSource<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        new ObservableSubscribeOn<T>(source, scheduler).subscribe(observer);
    }
}
