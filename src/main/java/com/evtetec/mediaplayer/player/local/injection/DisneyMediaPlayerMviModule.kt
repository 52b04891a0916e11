/*
 * Provides the bindings for the player screen's MVI cycle: default view state, fragment helper,
 * player provider, caption flag, router, system event interceptor and closed-caption objects.
 * Lifecycle events from LifecycleEventRelay are narrowed to start, stop, pause and resume and
 * mapped to player intents. The initial intent carries the playable content and the fragment
 * helper into the view model. The caption setting is provided as a plain Boolean and passed to the
 * fragment helper, which applies it to the player on each full attach.
 */
package com.evtetec.mediaplayer.player.local.injection

import android.view.accessibility.CaptioningManager

import androidx.appcompat.app.d_2
import androidx.core.content.a_2

import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.AndroidMviCycleInitialIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mediaplayer.fullscreen.router.DisneyMediaPlayerRouter
import com.evtetec.mediaplayer.player.closedcaption.ClosedCaptionActionProvider
import com.evtetec.mediaplayer.player.closedcaption.ClosedCaptionsManager
import com.evtetec.mediaplayer.player.local.DisneyMediaPlayerFragment
import com.evtetec.mediaplayer.player.local.DisneyMediaPlayerProvider
import com.evtetec.mediaplayer.player.local.DssDrmInfoDelegate
import com.evtetec.mediaplayer.player.local.view.DisneyMediaPlayerIntent
import com.evtetec.mediaplayer.player.local.view.DisneyMediaPlayerView
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerViewModel
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerViewState
import com.evtetec.mediaplayer.player.local.viewmodel.PlayerState
import com.evtetec.mediaplayer.telx.VideoPlayerSummaryEventBuilder
import com.evtetec.mediaplayer.telx.VideoSummaryEventBuilder
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.relay.SystemEventInterceptor
import com.evtetec.player.data.MediaData
import com.evtetec.player.data.MediaPlaybackData
import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.player.data.UnauthenticatedPlayback
import com.evtetec.telx.dependencyinjection.CourierNode
import com.solrotix.dss.player.manager.o
import com.solrotix.dss.player.manager.v

import io.reactivex.Observable

/**
 * These are the courier node and telemetry session set qualifiers. COURIER_MEDIA_PLAYER and
 * TELX_SESSION_MEDIA_PLAYER_SET are also used by DisneyMediaPlayerSessionModule.
 */
const val COURIER_MEDIA_PLAYER: String = "COURIER_MEDIA_PLAYER"
const val PARENT_COURIER_MEDIA_PLAYER: String = "PARENT_COURIER_MEDIA_PLAYER"
const val PURCHASE_PROVIDER_NAME: String = "purchaseProvider"
const val TELX_SESSION_MEDIA_PLAYER_SET: String = "TELX_SESSION_MEDIA_PLAYER_SET"

class DisneyMediaPlayerMviModule : AndroidMviModule<DisneyMediaPlayerIntent, DisneyMediaPlayerViewState, DisneyMediaPlayerView, DisneyMediaPlayerViewModel>(), AndroidMviCycleInitialIntentSourceModule {

    /**
     * One DssDrmInfoDelegate per MviScope.
     */
    @MviScope
    fun provideDssDrmInfoDelegate(): DssDrmInfoDelegate = DssDrmInfoDelegate()

    /**
     * Starting state of the view model: idle and not playing, holding unauthenticated content
     * whose media id is "-1" and whose name and duid are empty.
     */
    fun provideDefaultViewState(): DisneyMediaPlayerViewState =
        DisneyMediaPlayerViewState(
            null,
            playableMediaContent = UnauthenticatedPlayback(MediaData(id = "-1", name = "", duid = ""), MediaPlaybackData()),
            playerState = PlayerState.IDLE,
            isPlaying = false
        )

    /**
     * The Boolean parameter is the caption flag bound by provideCaptioningManager. The courier is
     * the one qualified as COURIER_MEDIA_PLAYER, which DisneyMediaPlayerSessionModule builds.
     */
    fun provideDssFragmentPlayerHelper(activity: d_2,
                                       disneyMediaPlayerFragment: DisneyMediaPlayerFragment,
                                       disneyMediaPlayerProvider: DisneyMediaPlayerProvider,
                                       captioningManagerEnabled: Boolean,
                                       @CourierNode(COURIER_MEDIA_PLAYER) courier: Courier,
                                       videoSummaryEventBuilder: VideoSummaryEventBuilder,
                                       videoPlayerSummaryEventBuilder: VideoPlayerSummaryEventBuilder): DisneyMediaPlayerFragmentHelper {
        return DisneyMediaPlayerFragmentHelper(activity, disneyMediaPlayerFragment, disneyMediaPlayerProvider, captioningManagerEnabled, courier, videoSummaryEventBuilder, videoPlayerSummaryEventBuilder)
    }

    @MviScope
    fun provideDssMediaPlayerProvider(videoPlaybackManager: v): DisneyMediaPlayerProvider {
        // The cast throws ClassCastException at runtime if the injected instance is not an o.
        return DisneyMediaPlayerProvider(videoPlaybackManager as o)
    }

    /**
     * Returns the isEnabled flag of the object looked up for CaptioningManager, and false when
     * that lookup yields null.
     */
    fun provideCaptioningManager(activity: d_2): Boolean {
        with(a_2.j(activity, CaptioningManager::class.java)) {
            this?.let {
                return it.isEnabled
            }
        }

        return false
    }

    fun provideLifecycleObservable(relay: LifecycleEventRelay, activityHelper: ActivityHelper): Observable<DisneyMediaPlayerIntent> {
        // Stop and Pause map to intents that carry the ActivityHelper, while Start and Resume
        // carry nothing. Every other event is filtered out before mapping, so the throwing else
        // branch only guards the when.
        return relay.events(LifecycleEvent::class.java)
            .filter { it == LifecycleEvent.Stop || it == LifecycleEvent.Start || it == LifecycleEvent.Pause || it == LifecycleEvent.Resume }
            .map {
                when(it) {
                    is LifecycleEvent.Stop -> DisneyMediaPlayerIntent.LifecycleStop(activityHelper)
                    is LifecycleEvent.Start -> DisneyMediaPlayerIntent.LifecycleStart
                    is LifecycleEvent.Pause -> DisneyMediaPlayerIntent.LifecyclePause(activityHelper)
                    is LifecycleEvent.Resume -> DisneyMediaPlayerIntent.LifecycleResume
                    else -> throw IllegalStateException("Unsupported event: $it")
                }
            }
    }

    /**
     * Marked as the cycle's initial intent; Initialize hands the playable content and the fragment
     * helper to the view model.
     */
    @InitialIntent
    fun provideInitialIntent(initialMediaData: PlayableMediaContent, disneyMediaPlayerFragmentHelper: DisneyMediaPlayerFragmentHelper): DisneyMediaPlayerIntent {
        return DisneyMediaPlayerIntent.Initialize(initialMediaData, disneyMediaPlayerFragmentHelper)
    }

    /**
     * Exposes DisneyMediaPlayerRouter as the cycle's MviRouter.
     */
    fun provideRouter(router: DisneyMediaPlayerRouter): MviRouter = router

    /**
     * Takes the interceptor from the view; DisneyMediaPlayerDependencies exposes it through
     * getSystemEventInterceptor.
     */
    fun provideSystemEventReceptor(view: DisneyMediaPlayerView) : SystemEventInterceptor = view.getSystemEventInterceptor()

    /**
     * The action provider takes the manager bound by provideClosedCaptionsManager.
     */
    fun provideClosedCaptionActionProvider(activity: d_2, closedCaptionsManager: ClosedCaptionsManager): ClosedCaptionActionProvider {
        return ClosedCaptionActionProvider(activity, closedCaptionsManager)
    }

    fun provideClosedCaptionsManager(activity: d_2, videoPlaybackManager: v): ClosedCaptionsManager {
        return ClosedCaptionsManager(activity, videoPlaybackManager)
    }
}
