// Stands in for RxJava 2's minified io.reactivex.internal.operators.observable.t1: the source disposed of on the
// given scheduler, handing on to the served ObservableUnsubscribeOn. w(scheduler) is the minified observeOn().
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

public final class t1<T> extends Observable<T> {

    private final ObservableSource<T> source;
    private final Scheduler scheduler;

    public t1(ObservableSource<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    public r0<T> w(Scheduler scheduler) {
        return new r0<T>(this, scheduler);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        new ObservableUnsubscribeOn<T>(source, scheduler).subscribe(observer);
    }
}
