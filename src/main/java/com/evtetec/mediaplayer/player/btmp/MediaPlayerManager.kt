/*
 * Defines what a player manager offers its screen: lifecycle forwarding, attaching to and
 * detaching from a view, starting content, transport controls, state queries, and building the
 * control set for a content item. The implementation in BtmpManager ties attach and detach to
 * clearing its subscriptions, and starts position tracking from play. Skipping uses defaultJumpMs,
 * which defaults to 10 seconds here; fastForward and rewind are extensions that move by that
 * amount through seekForward and seekBack. PlaybackSeeker derives a jump length from
 * playerViewParameters for implementations that override defaultJumpMs with it.
 */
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
import java.util.concurrent.TimeUnit
import com.evtetec.player.data.PlayableMediaContent
import com.solrotix.dss.player.bam.BamMediaPlaybackManager
import com.solrotix.dss.player.btmp.manager.VideoPlaybackManager
import com.solrotix.dss.player.view.DssPlayerView
import io.reactivex.disposables.CompositeDisposable

/**
 * 10000 ms, i.e. 10 seconds; used only by the default getter of defaultJumpMs.
 */
private const val DEFAULT_JUMP_MS = 10_000L

interface MediaPlayerManager {

    fun lifecycleStart()

    fun attach(
        activity: AppCompatActivity,
        lifecycleOwner: LifecycleOwner,
        playerView: DssPlayerView?,
        hasVideoStarted: Boolean
    )

    fun detach(activity: AppCompatActivity, playerView: DssPlayerView?)

    fun lifecycleStop()

    fun lifecycleDestroy()

    fun play(playableMediaContent: PlayableMediaContent, playbackUrl: Uri?)

    val videoPlaybackManager: VideoPlaybackManager

    fun clear()

    val bamMediaPlaybackManager: BamMediaPlaybackManager

    fun pause()

    fun paused(): Boolean

    fun stop()

    fun stopped(): Boolean

    fun resume()

    fun seekTo(millis: Long, seekSource: SeekSource)

    fun seekForward(millis: Long)

    fun seekBack(millis: Long)

    fun closedCaptions(enabled: Boolean)

    var orientationChange: Boolean

    fun shouldAutoplay(): Boolean

    fun volume(): Float

    val playing: Boolean

    val buffering: Boolean

    val compositeDisposable: CompositeDisposable

    val defaultJumpMs: Long get() = DEFAULT_JUMP_MS

    val currentPositionMilliseconds: Long

    val playerEvents: PlayerEventAdapter

    val prepared: Boolean

    val durationMilliseconds: Long

    var currentPlayableMediaContent: PlayableMediaContent?

    var currentPlaybackUri: Uri?

    val playerViewParameters: PlayerViewParameters?

    val telxMediaEventsListener: TelxMediaEventsListener

    fun createControls(
        playerControlResources: PlayerControlResources,
        viewHelpers: BtmpViewHelpers,
        closedCaptionActionProvider: ClosedCaptionActionProvider,
        playableMediaContent: PlayableMediaContent
    ): DisneyMediaControlsComposite
}

/**
 * The skip controls jump by the player's jump amount; a manager without player parameters jumps by the player's
 * default amount.
 */
object PlaybackSeeker {
    /**
     * Example: jumpAmountSeconds 15 gives 15000 ms.
     */
    fun seekMillis(mediaPlayerManager: MediaPlayerManager): Long =
        TimeUnit.SECONDS.toMillis((mediaPlayerManager.playerViewParameters ?: PlayerViewParameters()).jumpAmountSeconds.toLong())
}

/**
 * Example: with a 10000 ms jump at 30000 ms, this seeks to 40000; rewind from the same point seeks
 * to 20000.
 */
fun MediaPlayerManager.fastForward() = seekForward(defaultJumpMs)

fun MediaPlayerManager.rewind() = seekBack(defaultJumpMs)
