// Stands in for RxJava 2's minified io.reactivex.observers.c: a disposable observer that forwards every signal to
// the observer it wraps, so disposing it cuts the upstream without terminating the wrapped observer.
package io.reactivex.observers;

import io.reactivex.Observer;

public final class c<T> extends DisposableObserver<T> {

    private final Observer<? super T> downstream;

    public c(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }
}
