/*
 * Turns the launch extras Bundle into typed bindings and wires the MVI cycle's inputs.
 * provideInitialIntent merges the media content, playlist and request params into an Initialize
 * intent, and provideInitialIntentSource connects that intent to the cycle within MVI scope.
 * Configuration changes arriving on SystemEventRelay are mapped into intents and added to the
 * multibound intent set, while up-navigation events are exposed unchanged for the view. Each
 * Bundle reader uses the typed getParcelable on API 33 and above and the untyped overload below
 * it. Missing extras fall back to defaults, except media content and config analytics, which make
 * provisioning throw.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.AndroidMviCycleInitialIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.IntentExtras
import com.evtetec.dependencyinjection.MviCycleConnectInitialIntentSourceFactory
import com.evtetec.mediaplayer.data.PlaylistRequestParams
import com.evtetec.mediaplayer.fullscreen.dmp.ARGUMENT_FULLSCREEN_AD_UNIT
import com.evtetec.mediaplayer.fullscreen.dmp.ARGUMENT_FULLSCREEN_CONFIG_ANALYTICS
import com.evtetec.mediaplayer.fullscreen.dmp.ARGUMENT_FULLSCREEN_PLAY_LOCATION
import com.evtetec.mediaplayer.fullscreen.dmp.ARGUMENT_PLAYABLE_MEDIA_CONTENT
import com.evtetec.mediaplayer.fullscreen.dmp.ARGUMENT_PLAYLIST_REQUEST_PARAMS
import com.evtetec.mediaplayer.fullscreen.dmp.ARGUMENT_PLAYLIST_VIDEO_IDS
import com.evtetec.mediaplayer.fullscreen.dmp.router.FullscreenDmpRouter
import com.evtetec.mediaplayer.fullscreen.dmp.view.FullscreenDmpIntent
import com.evtetec.mediaplayer.fullscreen.dmp.view.FullscreenDmpView
import com.evtetec.mediaplayer.fullscreen.dmp.viewmodel.FullscreenDmpViewModel
import com.evtetec.mediaplayer.fullscreen.dmp.viewmodel.FullscreenDmpViewState
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.mvi.relay.UpNavigationPressed
import com.evtetec.mvi.viewmodel.TagFragmentViewModelProvider
import com.evtetec.player.data.MediaSource
import com.evtetec.player.data.PlayLocation
import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.telx.dependencyinjection.CourierNode
import com.melrolio.fantasyservice.cuentoconfig.model.ConfigAnalytics
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import io.reactivex.Observable

@Module
class FullscreenDmpMviModule : AndroidMviModule<FullscreenDmpIntent, FullscreenDmpViewState, FullscreenDmpView, FullscreenDmpViewModel>(),
    AndroidMviCycleInitialIntentSourceModule<FullscreenDmpIntent> {

    /**
     * Throws IllegalArgumentException when no PlayableMediaContent extra is present, so starting
     * the activity without it fails during injection. The playlist may be empty and the request
     * params may be null.
     */
    @Provides
    @InitialIntent
    fun provideInitialIntent(
        playableMediaContent: PlayableMediaContent? = null,
        playlistSource: ArrayList<MediaSource>,
        playlistRequestParams: PlaylistRequestParams?
    ): FullscreenDmpIntent {
        return playableMediaContent?.let {
            FullscreenDmpIntent.Initialize(it, playlistSource, playlistRequestParams)
        } ?: throw IllegalArgumentException("MediaInfo of video or the videos ids are required")
    }

    /**
     * Exposes the router as MviRouter, and the MviScope keeps it to a single instance per
     * component.
     */
    @Provides
    @MviScope
    fun provideRouter(router: FullscreenDmpRouter): MviRouter = router

    /**
     * The router receives the tag-keyed child view-model provider, the activity courier and the ad
     * unit, which is empty when the extra was absent.
     */
    @Provides
    fun provideFullscreenDmpRouter(
        childViewModelProvider: TagFragmentViewModelProvider<String>,
        @CourierNode(COURIER_FULLSCREEN_PLAYER_ACTIVITY) courier: Courier,
        adUnit: String
    ): FullscreenDmpRouter =
        FullscreenDmpRouter(childViewModelProvider, courier, adUnit)

    // Connects the initial intent to the MVI cycle so that the source is provided within the MVI scope.
    @Provides
    @MviScope
    override fun provideInitialIntentSource(viewModelStoreOwner: ViewModelStoreOwner, @InitialIntent initialIntent: FullscreenDmpIntent): Observable<FullscreenDmpIntent> =
        MviCycleConnectInitialIntentSourceFactory.createMviCycleConnectInitialIntentSource(this, viewModelStoreOwner, initialIntent)

    @Provides
    @IntoSet
    fun provideConfigurationChangedObservable(relay: SystemEventRelay): Observable<FullscreenDmpIntent> {
        return relay.events(ConfigurationChanged::class.java)
            .map(::toConfigurationIntent)
    }

    /**
     * This binding is unscoped, so each injection calls relay.events again. FullscreenDmpView
     * receives the stream.
     */
    @Provides
    fun provideUpNavigationPressedObservable(relay: SystemEventRelay): Observable<UpNavigationPressed> =
        relay.events(UpNavigationPressed::class.java)

    /**
     * The return type is nullable, so a missing extra reaches provideInitialIntent as null rather
     * than failing here.
     */
    @Provides
    fun provideMediaContent(@IntentExtras arguments: Bundle): PlayableMediaContent? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(ARGUMENT_PLAYABLE_MEDIA_CONTENT, PlayableMediaContent::class.java)
        } else {
            arguments.getParcelable(ARGUMENT_PLAYABLE_MEDIA_CONTENT)
        }
    }

    /**
     * A missing list becomes a new empty ArrayList, which keeps the playlist passed to Initialize
     * non-null.
     */
    @Provides
    fun providePlaylistContent(@IntentExtras arguments: Bundle): ArrayList<MediaSource> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelableArrayList(ARGUMENT_PLAYLIST_VIDEO_IDS, MediaSource::class.java)
        } else {
            arguments.getParcelableArrayList<MediaSource>(ARGUMENT_PLAYLIST_VIDEO_IDS)
        } ?: ArrayList()
    }

    /**
     * Defaults to PlayLocation.NewsFeed when the extra is missing, and FullscreenDmpResultFactory
     * receives this value.
     */
    @Provides
    fun providePlayLocation(@IntentExtras arguments: Bundle): PlayLocation {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(ARGUMENT_FULLSCREEN_PLAY_LOCATION, PlayLocation::class.java)
        } else {
            arguments.getParcelable<PlayLocation>(ARGUMENT_FULLSCREEN_PLAY_LOCATION)
        } ?: PlayLocation.NewsFeed
    }

    /**
     * A missing or null extra yields an empty string, which both the router and the view receive.
     */
    @Provides
    fun provideAdUnit(@IntentExtras arguments: Bundle): String {
        val adUnit = arguments.getString(ARGUMENT_FULLSCREEN_AD_UNIT)
        return adUnit ?: ""
    }

    /**
     * Throws IllegalArgumentException naming the key when the extra is missing, and this also
     * fails the result factory that depends on it.
     */
    @Provides
    fun provideConfigAnalytics(@IntentExtras arguments: Bundle): ConfigAnalytics {
        val configAnalytics = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(ARGUMENT_FULLSCREEN_CONFIG_ANALYTICS, ConfigAnalytics::class.java)
        } else {
            arguments.getParcelable<ConfigAnalytics>(ARGUMENT_FULLSCREEN_CONFIG_ANALYTICS)
        }
        return configAnalytics
            ?: throw IllegalArgumentException("Missing required argument: $ARGUMENT_FULLSCREEN_CONFIG_ANALYTICS")
    }

    /**
     * The return type is nullable, and the value goes into the Initialize intent as-is.
     */
    @Provides
    fun providePlaylistRequestParams(@IntentExtras arguments: Bundle): PlaylistRequestParams? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(
                ARGUMENT_PLAYLIST_REQUEST_PARAMS,
                PlaylistRequestParams::class.java
            )
        } else {
            arguments.getParcelable(ARGUMENT_PLAYLIST_REQUEST_PARAMS)
        }
    }

    /**
     * Only the Configuration is copied from the relay event into the screen's own intent type.
     */
    private fun toConfigurationIntent(configurationChanged: ConfigurationChanged): FullscreenDmpIntent =
        FullscreenDmpIntent.ConfigurationChanged(configurationChanged.configuration)
}
