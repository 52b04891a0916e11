// Stands in for RxJava 2's minified io.reactivex.internal.operators.flowable.r0 (the type that the app's observeOn
// calls return): the source flowable with its items delivered on the given scheduler, handing on to
// Flowable.observeOn().
package io.reactivex.internal.operators.flowable;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class r0<T> extends Flowable<T> {

    private final Publisher<T> source;
    private final Scheduler scheduler;

    public r0(Publisher<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        Flowable.fromPublisher(source).observeOn(scheduler).subscribe(subscriber);
    }
}
