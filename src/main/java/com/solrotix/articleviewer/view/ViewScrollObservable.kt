/*
 * Turns a view's ViewTreeObserver scroll-changed callbacks into an Observable of scroll offsets.
 * Each subscription creates one listener that is both the observer's Disposable and the registered
 * callback, so disposing it removes the callback. Subscribing only proceeds when checkMainThread
 * passes, and each event carries the view's current scrollX and scrollY.
 */
package com.solrotix.articleviewer.view

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewTreeObserver
import com.jakewharton.rxbinding3.internal.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class ViewScrollObservable<V : View>(
    private val view: V,
) : Observable<ViewScrollObservable.ScrollEvent>() {

    @SuppressLint("RestrictedApi")
    override fun subscribeActual(observer: Observer<in ScrollEvent>) {
        // The listener is handed to onSubscribe before registration, and it is registered only
        // while the ViewTreeObserver is alive.
        if (checkMainThread(observer)) {
            ScrollEventListener(view, observer).also {
                observer.onSubscribe(it)
                view.viewTreeObserver.takeIf(ViewTreeObserver::isAlive)?.addOnScrollChangedListener(it)
            }
        }
    }

    /**
     * Holds the absolute scroll offsets of the view, not the change since the last event.
     */
    data class ScrollEvent(
        val x: Int,
        val y: Int,
    )

    /**
     * MainThreadDisposable runs onDispose on the main thread, where the listener can be removed.
     */
    private class ScrollEventListener<V : View>(
        private val view: V,
        private val observer: Observer<in ScrollEvent>,
    ) : MainThreadDisposable(), ViewTreeObserver.OnScrollChangedListener {

        override fun onScrollChanged() {
            // Guards against callbacks that arrive after disposal but before removal.
            if (false == isDisposed) {
                ScrollEvent(view.scrollX, view.scrollY).also { observer.onNext(it) }
            }
        }

        /**
         * Removal is skipped when the ViewTreeObserver is no longer alive.
         */
        override fun onDispose() {
            view.viewTreeObserver.takeIf(ViewTreeObserver::isAlive)?.removeOnScrollChangedListener(this)
        }
    }
}
