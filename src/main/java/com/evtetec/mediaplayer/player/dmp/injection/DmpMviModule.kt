/*
 * Supplies the MVI bindings for the player screen: the StartVideo intent it starts with, an empty
 * default view state, the source that feeds that intent into the cycle, the router, and a stream
 * of lifecycle intents. The InitialIntent qualifier carries the intent from provideInitialIntent
 * into provideInitialIntentSource.
 */
package com.evtetec.mediaplayer.player.dmp.injection

import androidx.lifecycle.ViewModelStoreOwner

import com.evtetec.dependencyinjection.AndroidMviCycleInitialIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.MviCycleConnectInitialIntentSourceFactory
import com.evtetec.mediaplayer.fullscreen.dmp.router.DmpRouter
import com.evtetec.mediaplayer.player.dmp.view.DmpIntent
import com.evtetec.mediaplayer.player.dmp.view.DmpView
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpViewModel
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpViewState
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.player.data.PlayableMediaContent

import io.reactivex.Observable

class DmpMviModule :
    AndroidMviModule<DmpIntent, DmpViewState, DmpView, DmpViewModel>(),
    AndroidMviCycleInitialIntentSourceModule<DmpIntent> {

    /**
     * Qualified with InitialIntent so it becomes the intent injected into
     * provideInitialIntentSource. adUnit is unqualified, and DmpViewModelModule supplies an empty
     * string for it when the argument is absent.
     */
    @InitialIntent
    fun provideInitialIntent(playableMediaContent: PlayableMediaContent, adUnit: String): DmpIntent =
        DmpIntent.StartVideo(playableMediaContent, adUnit)

    /**
     * Becomes defaultViewState for the view model built in DmpViewModelModule.
     */
    fun provideDefaultViewState() = DmpViewState()

    /**
     * Scoped to MviScope, so one source is shared within the scope. The module passes itself to
     * the factory along with the store owner and the initial intent.
     */
    @MviScope
    override fun provideInitialIntentSource(
        viewModelStoreOwner: ViewModelStoreOwner,
        @InitialIntent initialIntent: DmpIntent
    ): Observable<DmpIntent> = MviCycleConnectInitialIntentSourceFactory.createMviCycleConnectInitialIntentSource(
        this,
        viewModelStoreOwner,
        initialIntent
    )

    /**
     * Exposes the concrete DmpRouter wherever the MviRouter type is requested.
     */
    fun provideRouter(router: DmpRouter): MviRouter = router

    // Only lifecycle state changes (start, stop, pause, resume) are forwarded as intents.
    fun provideLifecycleObservable(relay: LifecycleEventRelay): Observable<DmpIntent> =
        relay
            .events(LifecycleEvent::class.java)
            .filter { event ->
                event == LifecycleEvent.Stop || event == LifecycleEvent.Start
                        || event == LifecycleEvent.Pause || event == LifecycleEvent.Resume
            }
            .map { event ->
                when (event) {
                    is LifecycleEvent.Stop -> DmpIntent.LifecycleStop
                    is LifecycleEvent.Start -> DmpIntent.LifecycleStart
                    is LifecycleEvent.Pause -> DmpIntent.LifecyclePause
                    is LifecycleEvent.Resume -> DmpIntent.LifecycleResume
                    else -> error("Unsupported event: $event")
                }
            }
}
