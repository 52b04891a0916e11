/*
 * Collects the debug settings' event flow, passing each event to dispatchEvent.
 */
package com.solrotix.disney.media.player.viewmodel

import com.solrotix.mvi.MviViewModel

private suspend fun DisneyMediaPlayerViewModel.collectDebugEvents(
    mvi: MviViewModel<DisneyMediaPlayerViewState>
) {
    debugSettings?.events?.collect(::dispatchEvent)
}
