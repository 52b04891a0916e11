package com.fentatia.player.session

import android.view.SurfaceView
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.media.PlaybackContext
import com.solrotix.disney.media.player.viewmodel.PlayerIntent
import com.solrotix.media.init.PlaybackSessionControl

/**
 * Shared callback whose behaviour is chosen by [kind]: 0 forwards a [PlaybackContext] to the
 * [SessionStore], any other value binds a [SurfaceView] to the playback session control.
 */
class SessionLambda(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {
    /**
     * When kind is 0, first must be a SessionStore and second a MediaApi. Any other kind takes a
     * nullable PlaybackSessionControl and an intent sender. A wrong argument type throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> SessionStore.handlePlaybackContext(first as SessionStore, second as MediaApi, arg as PlaybackContext)
        else -> {
            val control = first as PlaybackSessionControl?
            val sendIntent = second as Function1<Any?, Any?>
            val surfaceView = arg as SurfaceView
            // With no control, nothing is sent or bound. SurfaceBind is sent before the surface is
            // attached to the control.
            if (control != null) {
                sendIntent.invoke(PlayerIntent.SurfaceBind)
                control.setSurfaceView(surfaceView)
            }
            Unit
        }
    }
}
