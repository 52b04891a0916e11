/*
 * Turns scroll-change callbacks from a view's tree observer into an Observable of that view's
 * scroll offsets. Each subscription made on the main thread creates a Listener, hands it to the
 * observer as its disposable, then registers it; disposing it unregisters it.
 */
package com.evtetec.view.rx

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewTreeObserver
import com.jakewharton.rxbinding3.internal.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class ViewScrollObservable (private val view: View) : Observable<ViewScrollObservable.ScrollEvent>() {
    @SuppressLint("RestrictedApi")
    override fun subscribeActual(observer: Observer<in ScrollEvent>) {
        // checkMainThread gates the subscription; off the main thread it hands the observer an
        // error and nothing is registered.
        if(!checkMainThread(observer)) {
            return
        }

        val listener = Listener(view, observer)
        // The observer receives the disposable before registration, so it can dispose before any
        // event arrives.
        observer.onSubscribe(listener)
        view.viewTreeObserver.addOnScrollChangedListener(listener)
    }

    class Listener(private val view: View, private val observer: Observer<in ScrollEvent>) : MainThreadDisposable(), ViewTreeObserver.OnScrollChangedListener {
        override fun onDispose() {
            view.viewTreeObserver.removeOnScrollChangedListener(this)
        }

        /**
         * Tree-level callback: it fires for scrolls anywhere in the tree, yet reports this view's
         * own offsets.
         */
        override fun onScrollChanged() {
            // Drops callbacks that arrive after disposal.
            if(!isDisposed) {
                observer.onNext(ScrollEvent(view.scrollX, view.scrollY))
            }
        }
    }

    data class ScrollEvent(val x: Int, val y: Int)
}
