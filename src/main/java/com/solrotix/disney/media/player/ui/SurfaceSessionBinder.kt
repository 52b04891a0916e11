package com.solrotix.disney.media.player.ui

import android.view.SurfaceView
import com.solrotix.disney.media.player.viewmodel.PlayerIntent
import com.solrotix.media.init.PlaybackSessionControl

/**
 * Binds the player's surface view to the playback session, then tells the player the surface is
 * bound; it is the update block of the surface's AndroidView.
 */
internal class SurfaceSessionBinder(
    private val playbackSession: PlaybackSessionControl,
    private val onEvent: (PlayerUiEvent) -> Unit
) : (SurfaceView) -> Unit {
    override fun invoke(surfaceView: SurfaceView) {
        playbackSession.setSurfaceView(surfaceView)
        onEvent(PlayerIntent.SurfaceBind)
    }
}
