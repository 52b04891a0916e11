/*
 * Routes session program events by subtype. An ended program goes to volumeEvents when a series id
 * is set, and to playbackStateEvents when it is not. A started program launches a
 * start-from-beginning intent, runs the watch use case and refreshes Conviva telemetry. An
 * authorize event runs the session use case, and any other subtype is ignored.
 */
package com.solrotix.disney.media.player.viewmodel

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionEvent

private suspend fun DisneyMediaPlayerViewModel.handleProgramEvents(event: PlaybackSessionEvent.ProgramEvent) {
    if (event is PlaybackSessionEvent.ProgramEndedEvent) {
        // The series id is read once, at the moment the event arrives, not observed.
        if (this.playerState.seriesIdFlow.value != null) {
            this.playerState.volumeEvents.emit(event)
        } else {
            this.playerState.playbackStateEvents.emit(event)
        }
    } else if (event is PlaybackSessionEvent.ProgramStartedEvent) {
        val program = event.program
        this.imaAdapter.launchIntent(handleStartFromBeginning(program))
        // Each use case gets a copy of the selected airing, or null when none is selected.
        watchUseCase.execute(
            program,
            this.playerState.selectedAiringState.value?.copy(),
        )

        // Telemetry is refreshed only once a new program has started
        this.playerState.videoIdFlow.value?.let { airingExtras ->
            val airingToPlay = airingExtras.airingToPlay
            // Skipped when c is null; the whole block is skipped when videoIdFlow holds null.
            this.sessionHolder.c?.updateTelemetryParameters(
                PlaybackSession.TelemetryParameters(
                    PlaybackSession.ConvivaUpdateParameters(
                        leagueName = airingToPlay.leagueName(),
                        sportName = airingToPlay.sportName(),
                        customMetadata = mapOf("Conviva.assetName" to airingToPlay.name),
                    ),
                ),
            )
        }
    } else if (event is PlaybackSessionEvent.ProgramAuthorizeEvent) {
        sessionUseCase.execute(
            event.program,
            this.playerState.selectedAiringState.value?.copy(),
        )
    }
}
