package com.solrotix.disney.media.player.viewmodel

import com.solrotix.disney.media.player.analytics.actions.QuadrantStateEvent
import com.solrotix.disney.media.player.analytics.actions.PlaybackPhase

private fun DisneyMediaPlayerViewModel.handleMultiviewZoneSelected(selectedZone: PlayerIntent.MultiviewZoneSelected) {
    with(this.multiviewManager) {
        // These analytics calls are skipped when analytics is null, but the play location of the
        // selected zone is still set; it counts zones from 1.
        this.analytics?.updateSessionInfo { selectedZone.sessionInfo }
        this.analyticsAppDataCallback.playLocation = "player:multiview:<${selectedZone.focusedZonePosition + 1}>"
        analytics?.trackAction(QuadrantStateEvent.FullScreen(PlaybackPhase.START, selectedZone.focusedZonePosition))
    }
}
