/*
 * A control that, besides the general player bind, can also be bound to an ad player.
 */
package com.evtetec.mediaplayer.player.local.controls

import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.player.local.DisneyMediaAdPlayer

interface DisneyAdPlayerControl : DisneyPlayerControl {
    fun bind(adsPlayer: DisneyMediaAdPlayer, courier: Courier)
}
