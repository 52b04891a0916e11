/*
 * Sealed hierarchy of player UI events, so a when over PlayerUIEvent can be exhaustive.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

sealed class PlayerUIEvent : TelxEvent {
    object PlayerBound : PlayerUIEvent()
    object SessionPaused: PlayerUIEvent()
    data class PictureInPictureChangedEvent(val inPiP: Boolean): PlayerUIEvent()
}
