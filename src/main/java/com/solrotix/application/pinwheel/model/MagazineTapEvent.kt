/*
 * Pairs a tapped lead card with the kind of tap, and wraps itself as a card-tapped event.
 */
package com.solrotix.application.pinwheel.model

import com.evtetec.pinwheel.data.PinwheelCardEvent
import com.solrotix.application.pinwheel.model.data.LeadCardData

data class MagazineTapEvent(val data: LeadCardData, val tapType: MagazineTapType) {
    fun cardEvent() = PinwheelCardEvent.CardTappedEvent(this)
}
