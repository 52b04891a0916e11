/*
 * Supplies the objects the player screen's MVI cycle needs. These are the default view state, an
 * Initialize intent, intents mapped from lifecycle events, the player provider, the fragment
 * helper, the router and the closed-caption collaborators. provideInitialIntent takes a
 * BtmpFragmentHelper, which provideDssFragmentPlayerHelper builds from the activity, fragment,
 * provider, qualified courier and event builders. Of the providers here, only the player provider
 * and the DRM delegate are annotated with MviScope.
 */
package com.evtetec.mediaplayer.player.btmp.injection

import android.view.accessibility.CaptioningManager
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.AndroidMviCycleInitialIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mediaplayer.fullscreen.btmp.router.BtmpRouter
import com.evtetec.mediaplayer.player.btmp.BtmpFragment
import com.evtetec.mediaplayer.player.btmp.BtmpProvider
import com.evtetec.mediaplayer.player.btmp.DssDrmInfoDelegate
import com.evtetec.mediaplayer.player.btmp.closedcaption.ClosedCaptionActionProvider
import com.evtetec.mediaplayer.player.btmp.closedcaption.ClosedCaptionsManager
import com.evtetec.mediaplayer.player.btmp.view.BtmpIntent
import com.evtetec.mediaplayer.player.btmp.view.BtmpView
import com.evtetec.mediaplayer.player.btmp.viewmodel.BtmpViewModel
import com.evtetec.mediaplayer.player.btmp.viewmodel.BtmpViewState
import com.evtetec.mediaplayer.player.btmp.viewmodel.PlayerState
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
import com.solrotix.dss.player.bam.BamMediaPlaybackManager
import com.solrotix.dss.player.btmp.manager.BtmpVideoPlaybackManager
import com.solrotix.dss.player.manager.VideoPlaybackManager
import io.reactivex.Observable

class BtmpMviModule : AndroidMviModule<BtmpIntent, BtmpViewState, BtmpView, BtmpViewModel>(),
    AndroidMviCycleInitialIntentSourceModule {

    /**
     * Exposes the view's own interceptor rather than creating a new one.
     */
    fun provideSystemEventReceptor(view: BtmpView): SystemEventInterceptor = view.systemEventInterceptor

    @MviScope
    fun provideDssMediaPlayerProvider(
        videoPlaybackManager: VideoPlaybackManager,
        bamMediaPlaybackManager: BamMediaPlaybackManager
    ): BtmpProvider {
        // The cast throws ClassCastException if the injected VideoPlaybackManager is not a
        // BtmpVideoPlaybackManager.
        return BtmpProvider(videoPlaybackManager as BtmpVideoPlaybackManager, bamMediaPlaybackManager)
    }

    fun provideDefaultViewState(): BtmpViewState {
        // Fields in order: a null first value, an unauthenticated playback built from media id
        // "-1" and two empty strings with default playback data, IDLE player state, and false.
        return BtmpViewState(
            null,
            UnauthenticatedPlayback(MediaData("-1", "", ""), MediaPlaybackData()),
            PlayerState.IDLE,
            false
        )
    }

    @MviScope
    fun provideDssDrmInfoDelegate(): DssDrmInfoDelegate {
        return DssDrmInfoDelegate()
    }

    /**
     * Only the Start, Stop, Pause and Resume lifecycle events pass the filter; every other event
     * is dropped. Stop and Pause become intents that carry the activity helper, while Start and
     * Resume map to intents that take no arguments.
     */
    fun provideLifecycleObservable(
        relay: LifecycleEventRelay,
        activityHelper: ActivityHelper
    ): Observable<BtmpIntent> {
        return relay
            .events(LifecycleEvent::class.java)
            .filter { e -> e == LifecycleEvent.Stop
                    || e == LifecycleEvent.Start
                    || e == LifecycleEvent.Pause
                    || e == LifecycleEvent.Resume }
            .map {
               // The else branch throws IllegalStateException inside map, which RxJava turns into
               // an error signal on the returned stream.
               when (it) {
                    is LifecycleEvent.Stop -> BtmpIntent.LifecycleStop(activityHelper)
                    is LifecycleEvent.Start -> BtmpIntent.LifecycleStart
                    is LifecycleEvent.Pause -> BtmpIntent.LifecyclePause(activityHelper)
                    is LifecycleEvent.Resume -> BtmpIntent.LifecycleResume
                    else -> error("Unsupported event: $it")
                }
            }
    }

    /**
     * The courier is the one qualified by COURIER_MEDIA_PLAYER; the helper later passes it on to
     * the provider and to BtmpAdManager.
     */
    fun provideDssFragmentPlayerHelper(
        activity: AppCompatActivity,
        btmpFragment: BtmpFragment,
        btmpProvider: BtmpProvider,
        @CourierNode(COURIER_MEDIA_PLAYER) courier: Courier,
        videoSummaryEventBuilder: VideoSummaryEventBuilder,
        videoPlayerSummaryEventBuilder: VideoPlayerSummaryEventBuilder
    ): BtmpFragmentHelper = BtmpFragmentHelper(activity, btmpFragment, btmpProvider, courier,
        videoSummaryEventBuilder, videoPlayerSummaryEventBuilder)

    @InitialIntent
    fun provideInitialIntent(
        initialMediaData: PlayableMediaContent,
        btmpFragmentHelper: BtmpFragmentHelper
    ): BtmpIntent = BtmpIntent.Initialize(initialMediaData, btmpFragmentHelper)

    /**
     * Exposes the concrete BtmpRouter under the generic MviRouter type.
     */
    fun provideRouter(router: BtmpRouter): MviRouter = router

    fun provideClosedCaptionsManager(
        activity: AppCompatActivity,
        videoPlaybackManager: VideoPlaybackManager
    ): ClosedCaptionsManager {
        return ClosedCaptionsManager(activity, videoPlaybackManager)
    }

    fun provideClosedCaptionActionProvider(activity: AppCompatActivity, closedCaptionsManager: ClosedCaptionsManager): ClosedCaptionActionProvider {
        return ClosedCaptionActionProvider(activity, closedCaptionsManager)
    }

    /**
     * Returns true only when the system CaptioningManager is available and reports captions
     * enabled; a null service gives false.
     */
    fun provideCaptioningManager(activity: AppCompatActivity): Boolean {
        return activity.getSystemService(CaptioningManager::class.java)?.isEnabled == true
    }
}
