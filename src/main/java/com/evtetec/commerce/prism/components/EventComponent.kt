package com.evtetec.commerce.prism.components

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
