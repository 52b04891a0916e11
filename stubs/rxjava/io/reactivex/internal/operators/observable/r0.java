// Stands in for RxJava 2's minified io.reactivex.internal.operators.observable.r0: the source's signals delivered on
// the given scheduler, handing on to the served ObservableObserveOn with observeOn()'s defaults (errors not delayed,
// the default buffer size).
package io.reactivex.internal.operators.observable;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

public final class r0<T> extends Observable<T> {

    private final ObservableSource<T> source;
    private final Scheduler scheduler;

    public r0(ObservableSource<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        new ObservableObserveOn<T>(source, scheduler, false, Flowable.bufferSize()).subscribe(observer);
    }
}
