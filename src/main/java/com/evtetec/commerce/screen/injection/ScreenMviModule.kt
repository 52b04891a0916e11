/*
 * Supplies the screen's MVI wiring. It reads the screen from the fragment arguments and turns it
 * into the initializing intent, and the same parsed screen also yields the style. System events
 * are mapped into exit and update intents, and the router and variant resolver are bound here too.
 * The initial intent source is built by the shared factory from this module, the view model store
 * owner and the initial intent.
 */
package com.evtetec.commerce.screen.injection

import com.evtetec.dependencyinjection.MviCycleConnectInitialIntentSourceFactory
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.commerce.screen.ARGUMENT_SCREEN
import com.evtetec.commerce.screen.router.ScreenRouter
import com.evtetec.commerce.screen.view.Screen
import com.evtetec.commerce.screen.view.ScreenIntent
import com.evtetec.commerce.screen.view.ScreenView
import com.evtetec.commerce.screen.viewmodel.ScreenViewModel
import com.evtetec.commerce.screen.viewmodel.ScreenViewState
import com.evtetec.commerce.variant.ModuleVariantResolver
import com.evtetec.dependencyinjection.AndroidMviCycleInitialIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.FragmentArguments
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.relay.DialogCancelled
import com.evtetec.mvi.relay.NewIntent
import com.evtetec.mvi.relay.SystemEventRelay
import io.reactivex.Observable

class ScreenMviModule : AndroidMviModule<ScreenIntent, ScreenViewState, ScreenView, ScreenViewModel>(),
    AndroidMviCycleInitialIntentSourceModule<ScreenIntent> {

    /**
     * Reads the screen parcel with the typed call on API 33 and later and with the deprecated
     * untyped call before that. A missing entry throws, so the fragment must carry the screen
     * bundled the way createScreenFragment does.
     */
    fun provideScreen(@FragmentArguments arguments: Bundle): Screen {
        val screen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(ARGUMENT_SCREEN, Screen::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Screen>(ARGUMENT_SCREEN)
        }
        return screen
            ?: throw IllegalArgumentException("Missing required argument: $ARGUMENT_SCREEN")
    }

    /**
     * Starting state before any result arrives: an empty string, an empty list and another empty
     * string.
     */
    fun provideDefaultViewState() = ScreenViewState("", emptyList(), "")

    @MviScope
    fun provideRouter(router: ScreenRouter): MviRouter = router

    /**
     * Derives the style from the screen parsed out of the arguments, so the view is built with the
     * style the fragment was created for.
     */
    fun provideScreenStyle(initialScreen: Screen) = initialScreen.style

    fun provideModuleVariantResolver(sourceSets: Set<@JvmSuppressWildcards Observable<Map<String, Any>>>): ModuleVariantResolver =
        ModuleVariantResolver(sourceSets)

    @InitialIntent
    fun provideInitialIntent(initialScreen: Screen): ScreenIntent {
        return ScreenIntent.Initialize(initialScreen)
    }

    /**
     * The body hands on to the shared initial intent source factory; the MviScope annotation makes
     * one source shared within the cycle.
     */
    @MviScope
    override fun provideInitialIntentSource(
        viewModelStoreOwner: ViewModelStoreOwner,
        @InitialIntent initialIntent: ScreenIntent
    ): Observable<ScreenIntent> =
        MviCycleConnectInitialIntentSourceFactory.createMviCycleConnectInitialIntentSource(this, viewModelStoreOwner, initialIntent)

    /**
     * Turns each dialog cancel event into an Exit intent, and the cast widens it to the intent
     * type the stream needs.
     */
    fun provideDismissRelayObservable(relay: SystemEventRelay) = relay.events(DialogCancelled::class.java)
        .map { _ -> ScreenIntent.Exit as ScreenIntent }

    /**
     * A new intent carrying a screen parcel yields one Update intent. One without it yields an
     * empty stream, so that event produces nothing.
     */
    fun provideOnNewIntentObservable(relay: SystemEventRelay): Observable<ScreenIntent> =
        relay.events(NewIntent::class.java).flatMap { newIntent ->
            val intent = newIntent.intent
            val newScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(ARGUMENT_SCREEN, Screen::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Screen>(ARGUMENT_SCREEN)
            }
            newScreen?.let { screen ->
                Observable.just(ScreenIntent.Update(screen) as ScreenIntent)
            } ?: Observable.empty<ScreenIntent>()
        }
}
