/*
 * Turns a list of media sources passed in the launching intent into an intent for the fullscreen
 * player, starts that intent and then closes itself. onCreate reads the extras and first
 * configures the watch graph API from feature config. It then resolves only the first source:
 * authenticated sources go through a deep-link airing lookup, and unauthenticated ones go through
 * the video repository, with optional fallback data. Each step is a lazy Rx stage, so nothing runs
 * until onCreate subscribes. A resolved intent is launched; an error shows a closing dialog; an
 * empty result sends a warning and finishes.
 */
package com.evtetec.mediaplayer.gateway

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.evtetec.common.DeviceInfo
import com.evtetec.courier.Courier
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.log.DevLog
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.data.PlaylistRequestParams
import com.evtetec.mediaplayer.data.toMediaData
import com.evtetec.mediaplayer.fullscreen.dmp.createFullscreenDmpIntent
import com.evtetec.mediaplayer.playlist.toggle.MediaFeatures
import com.evtetec.mediaplayer.telx.InitVideoCreationEvent
import com.evtetec.mediaplayer.telx.VideoCreationCancelledEvent
import com.evtetec.mediaplayer.telx.VideoCreationFailedEvent
import com.evtetec.mediaplayer.telx.VideoCreationMediaDataAcquiredEvent
import com.evtetec.player.data.AuthenticatedMediaSource
import com.evtetec.player.data.AuthenticatedPlayback
import com.evtetec.player.data.AuthorizationType
import com.evtetec.player.data.MediaData
import com.evtetec.player.data.MediaSource
import com.evtetec.player.data.PlayLocation
import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.player.data.UnauthenticatedMediaSource
import com.evtetec.player.data.UnauthenticatedPlayback
import com.evtetec.player.data.toMediaData
import com.evtetec.player.data.withArticleSource
import com.evtetec.telx.dependencyinjection.CourierNode
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.telx.event.WarningEvent
import com.melrolio.fantasyservice.cuentoconfig.model.WatchApi
import com.melrolio.fantasyservice.video.VideoRepository
import com.solrotix.api.watch.graph.AiringsCallback
import com.solrotix.api.watch.graph.WatchGraphAPI
import com.solrotix.model.componentfeed.Item
import com.solrotix.watchespn.sdk.Airing
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import retrofit2.HttpException

class MediaGatewayActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var mediaFeatures: MediaFeatures
    @Inject
    lateinit var videoService: VideoRepository
    @Inject
    @CourierNode("COURIER_MEDIA_GATEWAY")
    lateinit var courier: Courier
    @Inject
    lateinit var dialogHelper: DialogHelper
    @Inject
    lateinit var deviceInfo: DeviceInfo
    @Inject
    lateinit var watchGraphApi: WatchGraphAPI

    /**
     * Assigned in onCreate and disposed in onDestroy, so a pending lookup is cut off if the
     * activity goes away before an intent is resolved.
     */
    private lateinit var disposable: Disposable
    /**
     * These four values come from the extras in onCreate, before the chain is subscribed.
     * createFullscreenPlayerIntent reads them into PlaylistRequestParams.
     */
    private var adUnit: String? = null
    private var sportId: String? = null
    private var rosterPlayerIds: List<String> = emptyList()
    private var playbackOrigin: String = "content:fantasy_playlist_c2c_feed"

    // region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_gateway)

        // A missing location extra becomes PlayLocation.NewsFeed. The init event gets the first
        // source, or null when the list is empty.
        val location: PlayLocation = intent.playLocationExtra()
        rosterPlayerIds = intent.getStringArrayListExtra("argument_roster_player_ids") ?: emptyList()
        playbackOrigin = intent.getStringExtra("argument_playback_origin") ?: "content:fantasy_playlist_c2c_feed"
        sportId = intent.getStringExtra("argument_sport_id")
        adUnit = intent.getStringExtra("argument_ad_unit")
        val mediaSources = intent.videosAuthIntentExtras()
        courier.send(InitVideoCreationEvent(mediaSources.firstOrNull(), location))

        // The media lookup starts only after the watch graph API is configured. A resolved intent
        // is started. Any error goes to the dialog. Completing with no intent means nothing was
        // playable and goes to warnExtraMediaSources.
        disposable = initializeWatchGraphApi().andThen(playFirstMediaSource(mediaSources, location))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose { courier.send(VideoCreationCancelledEvent) }
            .subscribe(
                { startPlaybackIntent(it) },
                { onCreateError(it) },
                { warnExtraMediaSources(mediaSources) }
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any in-flight configuration or lookup so its callbacks do not act on a destroyed
        // activity.
        disposable.dispose()
    }
    // endregion

    /**
     * Called when no playable intent could be resolved from the media sources.
     */
    fun warnExtraMediaSources(mediaSources: List<MediaSource>) {
        // Reached through the completion path. Examples: an empty source list, a video API
        // response with empty content, or a first item with no usable video. An empty response
        // does not trigger the fallback, because filter yields an empty Maybe rather than an
        // error.
        courier.send(
            WarningEvent("Cannot forward intent to play a video, extra mediaSources: $mediaSources")
        )
        finish()
    }

    /**
     * Reports the failure twice, once as a video-creation event and once as a generic error. The
     * activity stays open until the dialog closes it.
     */
    private fun onCreateError(throwable: Throwable) {
        courier.send(VideoCreationFailedEvent(throwable))
        courier.send(ErrorEvent(throwable))
        displayErrorDialog(throwable)
    }

    private fun displayErrorDialog(throwable: Throwable) {
        // Only a retrofit HttpException picks the HTTP message. Every other throwable, including
        // the auth-type and airing errors, gets the playback message.
        val msg =
            if (isHttpError(throwable)) R.string.error_generic_http_error
            else R.string.error_generic_video_playback
        // The cancel action reuses the positive button's click handler, so dismissing the dialog
        // closes the activity just as the button does.
        dialogHelper.showDialog(
            message = msg,
            style = R.style.AlertDialogThemeMaterial,
            positiveButton = dialogHelper.positiveButtonToCloseActivity,
            cancelAction = { it: DialogInterface ->
                dialogHelper.positiveButtonToCloseActivity.action.onClick(it, DialogInterface.BUTTON_POSITIVE)
            }
        )
    }

    private fun isHttpError(ex: Throwable) =
        ex is HttpException

    private fun Intent.playLocationExtra(): PlayLocation {
        // API 33 and later use the typed overload, while older versions use the untyped one.
        val playLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableExtra("argument_play_location", PlayLocation::class.java)
        } else {
            getParcelableExtra<PlayLocation>("argument_play_location")
        }
        // Falls back to NewsFeed when the extra is absent.
        return  playLocation?: PlayLocation.NewsFeed
    }

    private fun Intent.videosAuthIntentExtras(): List<MediaSource> {
        // Same version split as playLocationExtra.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.getParcelableArrayListExtra("argument_videos_auth", MediaSource::class.java)
        } else {
            this.getParcelableArrayListExtra<MediaSource>("argument_videos_auth")
        }
        // A missing extra gives an empty list, which playFirstMediaSource treats as having no
        // sources.
        return data?: emptyList()
    }


    /**
     * Only the first source is played; the rest become the playlist content. For example, [A, B,
     * C] plays A and passes [B, C]. An empty list, or a first entry of another subtype, sends a
     * failure event and completes empty.
     */
    private fun playFirstMediaSource(mediaSources: List<MediaSource>, playLocation: PlayLocation): Maybe<Intent> {
        val first = mediaSources.firstOrNull()
        val rest = mediaSources.drop(1)
        return when(first) {
            is AuthenticatedMediaSource -> initiateAuthenticatedPlayback(first, rest, playLocation)
            is UnauthenticatedMediaSource -> initiateUnauthenticatedPlayback(first, rest, playLocation)
            else -> {
                courier.send(
                    VideoCreationFailedEvent(IllegalArgumentException("No mediaSources available in intent extras bundle"))
                )
                Maybe.empty()
            }
        }
    }

    private fun initiateUnauthenticatedPlayback(
        mediaSource: UnauthenticatedMediaSource,
        mediaSources: List<MediaSource>,
        playLocation: PlayLocation
    ): Maybe<Intent> {

        // The fallback is read up front so the error handler can use it. It may be null.
        val playerFallbackMediaData = mediaSource.fallbackMediaData
        // onErrorResumeNext comes after flatMap, so it also catches errors from building the
        // intent. With fallback data, any such error becomes a fallback intent. Without it, the
        // error is rethrown to onCreateError.
        return requestVideoApi(mediaSource.videoId)
            .flatMap { items ->
                playerIntentOnValidData(items, mediaSource, mediaSources, playLocation)
            }
            .onErrorResumeNext { ex: Throwable ->
                playerFallbackMediaData?.let {
                    fallback(it, mediaSources, playLocation, ex).toMaybe()
                } ?: throw ex
            }
    }

    /**
     * Asks for a single id and keeps only the content list. Empty content turns into an empty
     * Maybe, not an error.
     */
    private fun requestVideoApi(videoId: String): Maybe<List<Item>> {
        return videoService.loadVideos(listOf(videoId))
            .map { it.content }
            .filter { it.isNotEmpty() }
    }

    private fun fallback(
        fallbackData: MediaData,
        mediaSources: List<MediaSource>,
        playLocation: PlayLocation,
        throwable: Throwable
    ): Single<Intent> {
        // Carries the original error as the warning's cause before building playback from the
        // fallback data.
        courier.send(WarningEvent("Falling back to cinco video data", throwable))
        val playerContent = UnauthenticatedPlayback(fallbackData)
        courier.send(VideoCreationMediaDataAcquiredEvent(fallbackData, playerContent.authorizationType))
        return createFullscreenPlayerIntent(playerContent, mediaSources, playLocation)
    }

    fun playerIntentOnValidData(itemList: List<Item>, mediaSource: UnauthenticatedMediaSource, mediaSources: List<MediaSource>, playLocation: PlayLocation): Maybe<Intent> {

        // Only the first item is used. The source article name comes from the fallback's tracking
        // data and is null when there is none. A null at any step leaves mediaData null.
        val mediaData =
            itemList
            .firstOrNull()
            ?.video
            ?.toMediaData()
            ?.withArticleSource(mediaSource.fallbackMediaData?.trackingData?.sourceArticleName)

        return if(mediaData!=null) {
            val playerContent = UnauthenticatedPlayback(mediaData)
            courier.send(VideoCreationMediaDataAcquiredEvent(mediaData, playerContent.authorizationType))

            // The acquired event is sent before the intent Single is subscribed, so it precedes
            // the analytics config fetch.
            createFullscreenPlayerIntent(playerContent, mediaSources, playLocation).toMaybe()
        } else Maybe.empty()
    }

    // region authenticated playback

    private fun initiateAuthenticatedPlayback(
        mediaSource: AuthenticatedMediaSource,
        mediaSources: List<MediaSource>,
        playLocation: PlayLocation
    ): Maybe<Intent> =
        getAiringsFromDeepLink(mediaSource.contentUrl)
            .flatMap { airing ->
                handleAuthenticatedAiring(airing, mediaSources, playLocation)
            }

    /**
     * Adapts the callback API to a Maybe that succeeds with the first airing. An empty airing list
     * and a failure callback both become errors, and the failure message may be null.
     */
    private fun getAiringsFromDeepLink(deeplink: String): Maybe<Airing> = Maybe.create { emitter ->
        watchGraphApi.getAiringsFromDeepLink(
            deeplink,
            object : AiringsCallback {
                override fun onSuccess(airings: List<Airing>) {
                    if (airings.isNotEmpty()) {
                        emitter.onSuccess(airings.first())
                    } else {
                        emitter.onError(Throwable("MediaGatewayActivity Failed to get airings"))                    }
                }

                override fun onFailure(errorMessage: String?) {
                    DevLog.error("MediaGatewayActivity cannot initiate AuthenticatedPlayback, message: $errorMessage")
                    emitter.onError(Throwable(errorMessage))
                }
            },
            false
        )
    }

    private fun createAuthenticatedIntent(
        airing: Airing,
        mediaSources: List<MediaSource>,
        playLocation: PlayLocation,
        authorizationType: AuthorizationType
    ): Maybe<Intent> {
        val playerContent = AuthenticatedPlayback(airing, authorizationType)
        // Converts the Single to a Maybe so it fits the flatMap in initiateAuthenticatedPlayback.
        return createFullscreenPlayerIntent(playerContent, mediaSources, playLocation).toMaybe()
    }

    private fun handleAuthenticatedAiring(
        airing: Airing,
        mediaSources: List<MediaSource>,
        playLocation: PlayLocation
    ): Maybe<Intent> {
        // Only airings that allow open auth are played, with type OPEN. Any other airing fails the
        // chain, which leads to the playback error dialog.
        return if (airing.canOpenAuth()) {
            val authorizationType = AuthorizationType.OPEN
            val intentMaybe = createAuthenticatedIntent(airing, mediaSources, playLocation, authorizationType)
            courier.send(VideoCreationMediaDataAcquiredEvent(airing.toMediaData(), authorizationType))
            intentMaybe
        } else {
            Maybe.error<Intent>(Exception("Dmp does not support Direct or Mvpd auth content"))
        }
    }

    private fun initializeWatchGraphApi(): Completable {
        // Both feature values must succeed. If either fails, the Completable errors and the media
        // lookup never starts.
        return Single.zip(
            mediaFeatures.videoEnvironment(), mediaFeatures.watchGraphConfig(),
            { videoEnvironment: String, watchGraphConfig: WatchApi ->
                val serviceUrl = if (videoEnvironment == "QA") {
                    watchGraphConfig.serviceUrlQa
                } else {
                    watchGraphConfig.serviceUrl
                }
                // The configure result is discarded by ignoreElement, so only completion or
                // failure matters downstream. The device type is "TABLET" or "HANDSET" from the
                // tablet flag.
                watchGraphApi.configure(
                    serviceUrl,
                    watchGraphConfig.apiKey,
                    if (deviceInfo.tablet) "TABLET" else "HANDSET",
                    null,
                    watchGraphConfig.shieldApiKey,
                    false,
                    true,
                    false,
                    false,
                )
            }
        ).ignoreElement()
    }
    // endregion

    fun startPlaybackIntent(intent: Intent) {
        startActivity(intent)
        // Finishing after the launch takes this gateway off the back stack, so returning from the
        // player does not land on it.
        finish()
    }


    /**
     * Fetches the analytics config first, then builds the intent inside map. authenticatedContent
     * is true only for AuthenticatedPlayback, and contentId is the playback's id.
     */
    private fun createFullscreenPlayerIntent(
        playableMediaContent: PlayableMediaContent,
        mediaSources: List<MediaSource> = emptyList(),
        playLocation: PlayLocation = PlayLocation.NewsFeed
    ): Single<Intent> =
        mediaFeatures.configAnalytics().map { configAnalytics ->
            val intent = createFullscreenDmpIntent(
                context = applicationContext,
                playableMediaContent = playableMediaContent,
                playlistContent = mediaSources,
                playLocation = playLocation,
                playlistRequestParams = PlaylistRequestParams(
                    contentId = playableMediaContent.id,
                    rosterPlayerIds = rosterPlayerIds,
                    playbackOrigin = playbackOrigin,
                    sportId = sportId,
                    authenticatedContent = playableMediaContent is AuthenticatedPlayback
                ),
                adUnit = adUnit,
                configAnalytics = configAnalytics
            )
            return@map intent
        }
}
