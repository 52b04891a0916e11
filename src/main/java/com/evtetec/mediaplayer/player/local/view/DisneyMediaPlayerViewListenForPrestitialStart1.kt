/*
 * An ad-event listener whose invoke ignores every event and returns Unit.
 */
package com.evtetec.mediaplayer.player.local.view

import com.evtetec.ads.DisneyAdEvent

private object DisneyMediaPlayerViewListenForPrestitialStart1 : (DisneyAdEvent) -> Unit {
    override fun invoke(event: DisneyAdEvent) = Unit
}
