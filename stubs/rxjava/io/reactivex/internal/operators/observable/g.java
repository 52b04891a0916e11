// Stands in for RxJava 2's minified io.reactivex.internal.operators.observable.g: an Observable made from an
// ObservableOnSubscribe, handing on to the served ObservableCreate. F(scheduler) is the minified subscribeOn().
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

public final class g<T> extends Observable<T> {

    private final ObservableOnSubscribe<T> source;

    public g(ObservableOnSubscribe<T> source) {
        this.source = source;
    }

    public h1<T> F(Scheduler scheduler) {
        return new h1<T>(this, scheduler);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        new ObservableCreate<T>(source).subscribe(observer);
    }
}
