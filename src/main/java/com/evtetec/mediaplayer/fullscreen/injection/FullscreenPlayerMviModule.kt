/*
 * Supplies the fullscreen player's MVI wiring by reading the extras written by
 * createFullscreenPlayerIntent and turning them into the Initialize intent that starts the cycle.
 * Relayed system events, namely orientation requests, menu loads and up presses, become
 * observables for the view model. Each extra reader uses the class-typed getter on API 33 and
 * above and the untyped one below, falling back to a default where one is given. The router is
 * exposed as MviRouter and built from the fullscreen activity's courier node.
 */
package com.evtetec.mediaplayer.fullscreen.injection

import android.os.Build
import android.os.Bundle

import androidx.lifecycle.t0

import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.AndroidMviCycleInitialIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.IntentExtras
import com.evtetec.dependencyinjection.d_2
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.data.PlaylistRequestParams
import com.evtetec.mediaplayer.fullscreen.router.FullscreenPlayerRouter
import com.evtetec.mediaplayer.fullscreen.view.FullscreenPlayerIntent
import com.evtetec.mediaplayer.fullscreen.view.FullscreenPlayerView
import com.evtetec.mediaplayer.fullscreen.viewmodel.FullscreenPlayerViewModel
import com.evtetec.mediaplayer.fullscreen.viewmodel.FullscreenPlayerViewState
import com.evtetec.mediaplayer.telx.MediaPlayerContextBuilder
import com.evtetec.mvi.MviIntent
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

import io.reactivex.Observable

class FullscreenPlayerMviModule :
    AndroidMviModule<FullscreenPlayerIntent, FullscreenPlayerViewState, FullscreenPlayerView, FullscreenPlayerViewModel>(),
    AndroidMviCycleInitialIntentSourceModule {

    fun provideConfigurationChangedObservable(relay: SystemEventRelay): Observable<FullscreenPlayerIntent> {
        // Each RequestedOrientation relayed by FullscreenPlayerActivity, including ones sent after
        // destruction, becomes a player intent carrying the same orientation and destroyed flag.
        return relay.events<RequestedOrientation>().map { FullscreenPlayerIntent.RequestedOrientation(it.orientation, it.isActivityDestroyed) }
    }

    fun providePlaylistContent(@IntentExtras arguments: Bundle): ArrayList<MediaSource> {
        // A missing list becomes an empty ArrayList, so Initialize never receives a null playlist;
        // the key must match ARGUMENT_PLAYLIST_VIDEO_IDS.
        return when (Build.VERSION.SDK_INT >= 33) {
            true -> arguments.getParcelableArrayList(
                "argument_playlist_video_ids",
                MediaSource::class.java
            )
            false -> arguments.getParcelableArrayList("argument_playlist_video_ids")
        } ?: arrayListOf()

    }

    fun providePlayLocation(@IntentExtras arguments: Bundle): PlayLocation {
        // Without this extra the location falls back to PlayLocation.NewsFeed.
        return when (Build.VERSION.SDK_INT >= 33) {
            true -> arguments.getParcelable(
                "argument_fullscreen_play_location", PlayLocation
                ::class.java
            )
            false -> arguments.getParcelable("argument_fullscreen_play_location")
        } ?: PlayLocation.NewsFeed

    }

    /**
     * Returns null when the extra is absent; provideInitialIntent then throws, so launching
     * without content fails at startup.
     */
    fun provideMediaContent(@IntentExtras arguments: Bundle): PlayableMediaContent? {
        return when (Build.VERSION.SDK_INT >= 33) {
            true -> arguments.getParcelable(
                "argument_playable_media_content",
                PlayableMediaContent::class.java
            )
            false -> arguments.getParcelable("argument_playable_media_content")
        }
    }

    /**
     * May be null and is passed unchanged into Initialize.
     */
    fun providePlaylistRequestParams(@IntentExtras arguments: Bundle): PlaylistRequestParams? {
        return when (Build.VERSION.SDK_INT >= 33) {
            true -> arguments.getParcelable(
                "argument_playlist_request_params",
                PlaylistRequestParams::class.java
            )
            false -> arguments.getParcelable("argument_playlist_request_params")
        }
    }

    /**
     * Exposes the fullscreen router as the generic MviRouter under MviScope.
     */
    @MviScope
    fun provideRouter(router: FullscreenPlayerRouter): MviRouter {
        return router
    }

    fun provideRouterFullscreenActivity(
        childViewModelProvider: TagFragmentViewModelProvider<String>,
        @CourierNode(COURIER_FULLSCREEN_PLAYER_ACTIVITY) courier: Courier
    ): FullscreenPlayerRouter {
        return FullscreenPlayerRouter(childViewModelProvider, courier)
    }

    fun provideOnMenuFinishLoadObservable(relay: SystemEventRelay): Observable<OnMenuFinishLoad> =
        relay.events<OnMenuFinishLoad>()

    fun provideUpNavigationPressedObservable(relay: SystemEventRelay): Observable<UpNavigationPressed> =
        relay.events<UpNavigationPressed>()

    /**
     * Control icons: pause and play drawables, with the stop drawable shown once playback ends.
     */
    fun provideControlResourceProvider(): PlayerControlResources = PlayerControlResources(
        pauseDrawableId = R.drawable.player_button_pause,
        playDrawableId = R.drawable.player_button_play,
        endDrawableId = R.drawable.player_button_stop
    )

    @InitialIntent
    fun provideInitialIntent(
        playableMediaContent: PlayableMediaContent? = null,
        playlistSource: ArrayList<MediaSource>,
        playLocation: PlayLocation,
        playlistRequestParams: PlaylistRequestParams?,
        mediaPlayerContextBuilder: MediaPlayerContextBuilder
    ): FullscreenPlayerIntent {
        // Content is the only required input; an empty playlist and null request parameters still
        // produce an Initialize intent.
        if(playableMediaContent != null) {
            return FullscreenPlayerIntent.Initialize(playableMediaContent, playlistSource, playlistRequestParams).apply {
                // The play location is set on the context builder while the intent is built,
                // before the intent is returned.
                mediaPlayerContextBuilder.playLocation(playLocation)
            }
        } else {
            // Raised during initial intent creation, so a caller that omits the content extra
            // makes the screen fail to start.
            throw IllegalArgumentException("MediaInfo of video or the videos ids are required")
        }
    }

    override fun provideInitialIntentSource(
        lifecycleOwner: t0,
        intent: MviIntent
    ): Observable<*> {
        // Passes this module, the lifecycle owner and the intent to d_2.a and returns its
        // Observable unchanged.
        return d_2.a(this, lifecycleOwner, intent)
    }
}
