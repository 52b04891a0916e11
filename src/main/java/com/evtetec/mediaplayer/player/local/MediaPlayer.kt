/*
 * The contract for a local player. It exposes read-only playback state, duration and position in
 * milliseconds, and shared collaborators such as the VideoPlaybackManager, the CompositeDisposable
 * and the telemetry listener. It also declares commands for playback, seeking, captions and
 * lifecycle. Attach and detach both take the hosting activity and the PlayerView, and
 * createControls builds the control composite from the resources, view helpers, caption provider
 * and content.
 */
package com.evtetec.mediaplayer.player.local

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.fentatia.player.SeekSource
import com.fentatia.player.config.PlayerViewParameters
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.player.closedcaption.ClosedCaptionActionProvider
import com.evtetec.mediaplayer.player.local.controls.DisneyMediaControlsComposite
import com.evtetec.mediaplayer.player.local.injection.DisneyMediaPlayerViewHelpers
import com.evtetec.player.data.PlayableMediaContent
import com.solrotix.dss.player.manager.VideoPlaybackManager
import com.solrotix.dss.player.view.PlayerView
import io.reactivex.disposables.CompositeDisposable

interface MediaPlayer {
    val playerEvents: PlayerEventAdapter
    /**
     * Mutable, so both the current Uri and the current content can be changed from outside the
     * play call.
     */
    var currentPlaybackUri: Uri?
    val defaultJumpMs: Long
    val durationMilliseconds: Long
    val currentPositionMilliseconds: Long
    val compositeDisposable: CompositeDisposable
    val videoPlaybackManager: VideoPlaybackManager
    val telxMediaEventsListener: TelxMediaEventsListener
    var currentPlayableMediaContent: PlayableMediaContent?
    var orientationChange: Boolean
    val playerViewParameters: PlayerViewParameters

    /**
     * These three flags are read-only properties, while paused and stopped are exposed as
     * functions.
     */
    val playing: Boolean
    val prepared: Boolean
    val buffering: Boolean

    fun attach(activity: AppCompatActivity, lifecycleOwner: LifecycleOwner, playerView: PlayerView)
    fun detach(activity: AppCompatActivity, playerView: PlayerView)
    fun createControls(
        playerControlResources: PlayerControlResources,
        viewHelpers: DisneyMediaPlayerViewHelpers,
        closedCaptionActionProvider: ClosedCaptionActionProvider,
        playableMediaContent: PlayableMediaContent
    ):
        DisneyMediaControlsComposite

    /**
     * Takes the content and its playback Uri as separate arguments instead of reading them from
     * currentPlayableMediaContent and currentPlaybackUri.
     */
    fun play(playableMediaContent: PlayableMediaContent, playbackUrl: Uri)
    fun stop()
    fun resume()
    fun pause()
    /**
     * The two directional seeks take only a millisecond amount, while seekTo also takes the
     * SeekSource behind the request.
     */
    fun seekBack(millis: Long)
    fun seekForward(millis: Long)
    fun seekTo(millis: Long, seekSource: SeekSource)
    fun paused(): Boolean
    fun stopped(): Boolean
    fun shouldAutoplay(): Boolean
    fun volume(): Float
    /**
     * These lifecycle hooks are declared apart from attach and detach, so an implementation
     * receives the start, stop and destroy events separately.
     */
    fun lifecycleStart()
    fun lifecycleStop()
    fun clear()
    fun lifecycleDestroy()
    fun closedCaptions(enabled: Boolean)
}
