package com.solrotix.disney.media.player.viewmodel

import com.fentatia.player.delegates.ResultMapFunction
import com.solrotix.disney.media.player.analytics.actions.QuadrantStateEvent
import com.solrotix.disney.media.player.analytics.actions.PlaybackPhase

private fun DisneyMediaPlayerViewModel.handleMultiviewZoneSelected(selectedZone: PlayerIntent.MultiviewZoneSelected) {
    with(this.multiviewManager) {
        // These analytics calls are skipped when analytics is null, but the fixed play location is
        // still set.
        this.analytics?.updateSessionInfo(ResultMapFunction(4))
        this.analyticsAppDataCallback.setPlayLocation("player:multiview:<1>")
        analytics?.trackAction(QuadrantStateEvent.FullScreenState(PlaybackPhase.START, 0))
    }
}
