// Stands in for RxJava 2's minified io.reactivex.internal.operators.observable.r: a Single of the first item of the
// source observable, or of the given default item if the source completes empty, handing on to
// Observable.first(defaultItem).
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class r<T> extends Single<T> {

    private final ObservableSource<T> source;
    private final T defaultItem;

    public r(ObservableSource<T> source, T defaultItem) {
        this.source = source;
        this.defaultItem = defaultItem;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Observable.wrap(source).first(defaultItem).subscribe(observer);
    }
}
