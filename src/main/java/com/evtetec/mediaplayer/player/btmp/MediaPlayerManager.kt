package com.evtetec.mediaplayer.player.btmp

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.fentatia.player.SeekSource
import com.fentatia.player.config.PlayerViewParameters
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.player.btmp.closedcaption.ClosedCaptionActionProvider
import com.evtetec.mediaplayer.player.btmp.controls.DisneyMediaControlsComposite
import com.evtetec.mediaplayer.player.btmp.injection.BtmpViewHelpers
import com.evtetec.player.data.PlayableMediaContent
import com.solrotix.dss.player.bam.BamMediaPlaybackManager
import com.solrotix.dss.player.btmp.manager.VideoPlaybackManager
import com.solrotix.dss.player.view.DssPlayerView
import io.reactivex.disposables.CompositeDisposable

/**
 * Ten seconds, the default jump amount.
 */
private const val DEFAULT_JUMP_MS = 10_000L

interface MediaPlayerManager {

    fun lifecycleStart()

    /**
     * hasVideoStarted tells the manager whether playback already began before this attach.
     */
    fun attach(
        activity: AppCompatActivity,
        lifecycleOwner: LifecycleOwner,
        playerView: DssPlayerView,
        hasVideoStarted: Boolean
    )

    fun detach(activity: AppCompatActivity, playerView: DssPlayerView)

    fun lifecycleStop()

    fun lifecycleDestroy()

    fun play(playableMediaContent: PlayableMediaContent, playbackUrl: Uri)

    fun getVideoPlaybackManager(): VideoPlaybackManager

    fun clear()

    fun getBamMediaPlaybackManager(): BamMediaPlaybackManager

    fun pause()

    fun paused(): Boolean

    fun stop()

    fun stopped(): Boolean

    fun resume()

    fun seekTo(millis: Long, seekSource: SeekSource)

    fun seekForward(millis: Long)

    fun seekBack(millis: Long)

    fun closedCaptions(enabled: Boolean)

    /**
     * Mutable flag for the host to mark an orientation change in progress.
     */
    var orientationChange: Boolean

    fun shouldAutoplay(): Boolean

    fun volume(): Float

    fun getPlaying(): Boolean

    fun getBuffering(): Boolean

    fun getCompositeDisposable(): CompositeDisposable

    /**
     * Defaults to ten seconds; implementations may override.
     */
    fun getDefaultJumpMs(): Long = DEFAULT_JUMP_MS

    fun getCurrentPositionMilliseconds(): Long

    fun getPlayerEvents(): PlayerEventAdapter

    fun getPrepared(): Boolean

    fun getDurationMilliseconds(): Long

    /**
     * Nullable; null when no media is set or it has been cleared.
     */
    fun getCurrentPlayableMediaContent(): PlayableMediaContent?

    fun setCurrentPlayableMediaContent(mediaToBePlayed: PlayableMediaContent?)

    /**
     * Nullable counterpart to the current media, set alongside play.
     */
    fun getCurrentPlaybackUri(): Uri?

    fun setCurrentPlaybackUri(playbackUrl: Uri?)

    fun getPlayerViewParameters(): PlayerViewParameters?

    fun getTelxMediaEventsListener(): TelxMediaEventsListener

    fun createControls(
        playerControlResources: PlayerControlResources,
        viewHelpers: BtmpViewHelpers,
        closedCaptionActionProvider: ClosedCaptionActionProvider,
        playableMediaContent: PlayableMediaContent
    ): DisneyMediaControlsComposite
}
