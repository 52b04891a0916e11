package com.evtetec.mediaplayer.player.cast

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.helper.app.DrawableHelper
import com.evtetec.log.DevLog
import com.evtetec.mediaplayer.cast.mediaLoadOptions
import com.evtetec.mediaplayer.cast.toMediaInfo
import com.evtetec.mediaplayer.data.ChromecastPlaybackEvent
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.player.cast.controls.ChromecastVideoOnDemandControls
import com.evtetec.player.data.MediaData
import com.evtetec.player.data.MediaPlaybackData
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController

import io.reactivex.subjects.BehaviorSubject

import org.json.JSONException

/**
 * class for Playing media on Chromecast
 */
class ChromecastEngine(
    private val activity: AppCompatActivity,
    private val remoteMediaClient: RemoteMediaClient,
    private val vodCastFragmentView: View,
    private val playerControlResources: PlayerControlResources,
    private val mediaData: MediaData,
    private val drawableHelper: DrawableHelper
) {

    /**
     * Subject for cast media events
     */
    private val chromeCastEngineSubject: BehaviorSubject<ChromecastPlaybackEvent> = BehaviorSubject.create()

    /**
     * handles control composition for cast media(video only)
     */
    private var castVideoOnDemandControls: ChromecastVideoOnDemandControls? = null

    /**
     * The callback is registered once per engine and unregistered when the activity is destroyed.
     */
    init {
        registerRemoteMediaClient()
    }

    /**
     * provides the currently cast media info
     */
    private fun currentCastMediaInfo(): MediaInfo? = remoteMediaClient.mediaInfo

    /**
     * loads remote cast media
     */
    private fun loadCastMedia(mediaInfo: MediaInfo, mediaLoadOptions: MediaLoadOptions) {
        if (shouldLoadMedia(mediaInfo)) {
            remoteMediaClient.load(mediaInfo, mediaLoadOptions)
        }
    }

    /**
     * Should only load cast media if:
     * The provided media is not the media currently being cast
     * No media is currently being cast
     */
    private fun shouldLoadMedia(mediaInfo: MediaInfo): Boolean {
        // Loads when the media differs from what is cast, or when the receiver is idle, so the
        // same item can be reloaded after it ends. A null content id is compared as an empty
        // string on both sides.
        return !sameMediaCasted(mediaInfo.contentId ?: "") || noMediaIsCasted()
    }

    /**
     * Provides status if media using this android device is being casted currently,
     * using the castURL string to determine this
     */
    private fun sameMediaCasted(providedMediaUrl: String): Boolean =
        providedMediaUrl == currentCastMediaInfo()?.let { it.contentId ?: "" }

    /**
     * provides whether the remote player is idle, i.e. no media is being cast
     */
    private fun noMediaIsCasted() = MediaStatus.PLAYER_STATE_IDLE == remoteMediaClient.playerState

    /**
     * Registers The remote state of the Chromecast session
     */
    private fun registerRemoteMediaClient() {
        val callback = object : RemoteMediaClient.Callback() {

            // Any preload status update is reported as preload complete; the subject replays the
            // latest event to new subscribers.
            override fun onPreloadStatusUpdated() {
                chromeCastEngineSubject.onNext(ChromecastPlaybackEvent.ChromecastPreLoadComplete)
            }

            override fun onStatusUpdated() {
                // Buffering, paused and playing are only logged; no event is emitted for them.
                val playerState: Int? = remoteMediaClient.mediaStatus?.playerState
                when {
                    playerState == MediaStatus.PLAYER_STATE_BUFFERING -> {
                        DevLog.debug("Cast state : --> $playerState")
                    }
                    playerState == MediaStatus.PLAYER_STATE_PAUSED -> {
                        DevLog.debug("Cast state :  --> $playerState")
                    }
                    playerState == MediaStatus.PLAYER_STATE_PLAYING -> {
                        DevLog.debug("Cast state : --> $playerState")
                    }
                }

                // Reads the client's player state rather than the nullable mediaStatus above, so
                // idle teardown still runs when mediaStatus is null.
                if (MediaStatus.PLAYER_STATE_IDLE == remoteMediaClient.playerState) {
                    disposeAndHideControls()
                }
            }
        }
        remoteMediaClient.registerCallback(callback)
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (Lifecycle.Event.ON_DESTROY == event) {
                remoteMediaClient.unregisterCallback(callback)
            }
        })
    }

    /**
     * The controls field is cleared after dispose, so a later inflateControls rebuilds them.
     */
    fun disposeAndHideControls() {
        castVideoOnDemandControls?.dispose()
        castVideoOnDemandControls = null

        hideControls()
    }

    fun inflateControls() {
        // Controls are built and bound once until disposed; repeated calls are no-ops.
        if (null == castVideoOnDemandControls) {
            castVideoOnDemandControls = ChromecastVideoOnDemandControls(
                activity,
                mediaData,
                remoteMediaClient,
                UIMediaController(activity),
                playerControlResources,
                drawableHelper
            ).also {
                it.bind(vodCastFragmentView)
                it.showDefaults()
            }
        }
    }

    /**
     * toMediaInfo or mediaLoadOptions may throw JSONException, which propagates to the caller.
     */
    @Throws(JSONException::class)
    fun loadMedia(mediaData: MediaData, mediaPlaybackData: MediaPlaybackData) {
        loadCastMedia(
            toMediaInfo(mediaData),
            mediaLoadOptions(mediaPlaybackData)
        )
    }

    fun showControls() {
        vodCastFragmentView.show()
    }

    fun hideControls() {
        vodCastFragmentView.gone()
    }

}
