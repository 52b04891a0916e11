package com.evtetec.commerce.prism.components

import android.net.Uri

import com.evtetec.commerce.screen.view.ScreenEvent
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData

import io.reactivex.Observable

interface EventComponent {
    val event: ScreenEvent?

    fun toComponentActionObservable(
        data: ComponentData<*>,
        eventDetail: String? = null,
    ): Observable<ComponentAction> = event?.let {
        // Emits exactly one action built from the event's URI; without an event the stream never
        // emits and never completes.
        Observable.just(ComponentAction(Uri.parse(it.originalUri), data, eventDetail))
    } ?: Observable.never()

    /**
     * Wraps the detail as standard component data and passes no event detail.
     */
    fun toComponentActionObservable(detail: CommerceComponentDetail): Observable<ComponentAction> =
        toComponentActionObservable(ComponentData.Standard(detail), null)
}
