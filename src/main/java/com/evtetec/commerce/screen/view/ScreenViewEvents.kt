package com.evtetec.commerce.screen.view

import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.Subject

/**
 * Sends the event into the intent subject on each click of the view; the subscription is added to
 * the holder's disposables, so clearing them on unbind stops it.
 */
fun setupEvents(
    event: ScreenEvent,
    eventView: View,
    intentSubject: Subject<ScreenEvent>,
    compositeDisposable: CompositeDisposable
) {
    compositeDisposable.add(eventView.clicks().subscribe { intentSubject.onNext(event) })
}
