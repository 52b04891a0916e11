/*
 * Supplies the fullscreen player's MVI graph from the bundle qualified with @IntentExtras.
 * Playable content, playlist, request params, ad tag and play location are each read from that
 * bundle, using the typed lookup on API 33+ and the older untyped one below it. These values feed
 * the initial intent, which fails when there is no content and otherwise records the play location
 * on the context builder before returning Initialize. The module also binds one router per MVI
 * scope and derives typed observables from the system event relay, with orientation requests
 * mapped to player intents.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection

import android.os.Build
import android.os.Bundle
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.AndroidMviCycleInitialIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.IntentExtras
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.data.PlaylistRequestParams
import com.evtetec.mediaplayer.fullscreen.btmp.router.FullscreenPlayerRouter
import com.evtetec.mediaplayer.fullscreen.btmp.view.FullscreenPlayerIntent
import com.evtetec.mediaplayer.fullscreen.btmp.view.FullscreenPlayerView
import com.evtetec.mediaplayer.fullscreen.btmp.viewmodel.FullscreenPlayerViewModel
import com.evtetec.mediaplayer.fullscreen.btmp.viewmodel.FullscreenPlayerViewState
import com.evtetec.mediaplayer.telx.MediaPlayerContextBuilder
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.relay.OnMenuFinishLoad
import com.evtetec.mvi.relay.RequestedOrientation
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.mvi.relay.UpNavigationPressed
import com.evtetec.mvi.viewmodel.TagFragmentViewModelProvider
import com.evtetec.player.data.MediaSource
import com.evtetec.player.data.PlayLocation
import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.telx.dependencyinjection.CourierNode
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import java.util.ArrayList

const val PARENT_COURIER_FULLSCREEN_PLAYER = "PARENT_COURIER_FULLSCREEN_PLAYER"

@Module
class FullscreenPlayerMviModule : AndroidMviModule<FullscreenPlayerIntent, FullscreenPlayerViewState, FullscreenPlayerView, FullscreenPlayerViewModel>(),
    AndroidMviCycleInitialIntentSourceModule {

    /**
     * Binds the play, pause and stop controls to this module's drawable resources.
     */
    @Provides
    fun provideControlResourceProvider(): PlayerControlResources = PlayerControlResources(
        play = R.drawable.player_button_play,
        pause = R.drawable.player_button_pause,
        stop = R.drawable.player_button_stop
    )

    /**
     * Returns null when the key is absent, and that null then makes provideInitialIntent throw.
     */
    @Provides
    fun provideMediaContent(@IntentExtras arguments: Bundle): PlayableMediaContent? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments.getParcelable("argument_playable_media_content", PlayableMediaContent::class.java)
        else arguments.getParcelable("argument_playable_media_content")

    /**
     * A missing list becomes a new empty ArrayList, so the initial intent always receives a
     * non-null playlist.
     */
    @Provides
    fun providePlaylistContent(@IntentExtras arguments: Bundle): ArrayList<MediaSource> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments.getParcelableArrayList("argument_playlist_video_ids", MediaSource::class.java) ?: ArrayList()
        else arguments.getParcelableArrayList("argument_playlist_video_ids") ?: ArrayList()

    /**
     * May be null; it is passed unchanged into Initialize.
     */
    @Provides
    fun providePlaylistRequestParams(@IntentExtras arguments: Bundle): PlaylistRequestParams? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments.getParcelable("argument_playlist_request_params", PlaylistRequestParams::class.java)
        else arguments.getParcelable("argument_playlist_request_params")

    /**
     * Null when absent; a string needs no class token, so one lookup serves every API level.
     */
    @Provides
    fun provideAdTag(@IntentExtras arguments: Bundle): String? = arguments.getString("argument_fullscreen_ad_tag")

    /**
     * Builds the first intent of the MVI cycle. Example: content present, playlist extra missing,
     * location extra missing gives playLocation(NewsFeed) on the builder and Initialize(content,
     * empty list, params, adTag).
     */
    @InitialIntent
    @Provides
    fun provideInitialIntent(
        playableMediaContent: PlayableMediaContent? = null,
        playlistSource: ArrayList<MediaSource>,
        playLocation: PlayLocation,
        playlistRequestParams: PlaylistRequestParams?,
        adTag: String?,
        mediaPlayerContextBuilder: MediaPlayerContextBuilder
    ): FullscreenPlayerIntent {
        if (playableMediaContent != null) {
            // Set before returning, so from this point the context builder wrapped by the named
            // courier in FullscreenPlayerTelxModule holds the location.
            mediaPlayerContextBuilder.playLocation(playLocation)

            return FullscreenPlayerIntent.Initialize(playableMediaContent,
                playlistSource,
                playlistRequestParams,
                adTag)
        } else {
            // Only the playable content is checked; the playlist is not consulted in this
            // decision.
            throw IllegalArgumentException("MediaInfo of video or the videos ids are required")
        }
    }

    /**
     * Falls back to PlayLocation.NewsFeed when the extra is absent, which keeps this binding
     * non-null.
     */
    @Provides
    fun providePlayLocation(@IntentExtras arguments: Bundle): PlayLocation =
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments.getParcelable("argument_fullscreen_play_location", PlayLocation::class.java)
        else arguments.getParcelable<PlayLocation>("argument_fullscreen_play_location"))
            ?: PlayLocation.NewsFeed

    @Provides
    @MviScope
    fun provideRouter(router: FullscreenPlayerRouter): MviRouter = router

    /**
     * Gives the router the courier qualified with COURIER_FULLSCREEN_PLAYER_ACTIVITY, the one
     * FullscreenPlayerTelxModule builds around the context builder, rather than the parent
     * courier.
     */
    @Provides
    fun provideRouterFullscreenActivity(
        childViewModelProvider: TagFragmentViewModelProvider<String>,
        @CourierNode(COURIER_FULLSCREEN_PLAYER_ACTIVITY) courier: Courier
    ): FullscreenPlayerRouter = FullscreenPlayerRouter(childViewModelProvider, courier)

    /**
     * Each of these streams is taken from the same SystemEventRelay by event class.
     */
    @Provides
    fun provideUpNavigationPressedObservable(relay: SystemEventRelay): Observable<UpNavigationPressed> = relay.events(UpNavigationPressed::class.java)

    @Provides
    fun provideOnMenuFinishLoadObservable(relay: SystemEventRelay): Observable<OnMenuFinishLoad> = relay.events(OnMenuFinishLoad::class.java)

    @Provides
    fun provideConfigurationChangedObservable(relay: SystemEventRelay): Observable<FullscreenPlayerIntent> {
        // The explicit type argument on map widens each element to FullscreenPlayerIntent, so the
        // result matches the declared Observable type. Orientation and the activity-destroyed flag
        // are copied across unchanged.
        return relay.events(RequestedOrientation::class.java)
            .map<FullscreenPlayerIntent> { FullscreenPlayerIntent.RequestedOrientation(it.orientation, it.isActivityDestroyed) }
    }
}
