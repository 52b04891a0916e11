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
    ): Observable<ComponentAction> = eventActionObservable(data, eventDetail)

    /**
     * Wraps the detail as standard component data and passes no event detail.
     */
    fun toComponentActionObservable(detail: CommerceComponentDetail): Observable<ComponentAction> =
        detailActionObservable(detail)
}

/**
 * Emits exactly one action built from the event's link; without an event the stream never emits
 * and never completes, so merging it adds nothing.
 */
fun EventComponent.eventActionObservable(
    data: ComponentData<*>,
    eventDetail: String? = null,
): Observable<ComponentAction> = event?.let {
    Observable.just(ComponentAction(Uri.parse(it.link), data, eventDetail))
} ?: Observable.never()

/**
 * Wraps the detail as standard component data and passes no event detail.
 */
fun EventComponent.detailActionObservable(detail: CommerceComponentDetail): Observable<ComponentAction> =
    eventActionObservable(ComponentData.Standard(detail), null)
