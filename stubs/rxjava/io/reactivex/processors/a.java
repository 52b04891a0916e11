// Stands in for RxJava 2's minified io.reactivex.processors.a: a processor that keeps the latest item for new
// subscribers, handing on to BehaviorProcessor. Only the members that the app's code calls.
package io.reactivex.processors;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class a<T> extends FlowableProcessor<T> {

    private final BehaviorProcessor<T> delegate = BehaviorProcessor.create();

    /** Pushes {@code value} to the subscribers (onNext). */
    public void r(T value) {
        delegate.onNext(value);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        delegate.subscribe(subscriber);
    }

    @Override
    public void onSubscribe(Subscription s) {
        delegate.onSubscribe(s);
    }

    @Override
    public void onNext(T t) {
        delegate.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        delegate.onError(t);
    }

    @Override
    public void onComplete() {
        delegate.onComplete();
    }

    @Override
    public boolean hasSubscribers() {
        return delegate.hasSubscribers();
    }

    @Override
    public boolean hasThrowable() {
        return delegate.hasThrowable();
    }

    @Override
    public boolean hasComplete() {
        return delegate.hasComplete();
    }

    @Override
    public Throwable getThrowable() {
        return delegate.getThrowable();
    }
}
