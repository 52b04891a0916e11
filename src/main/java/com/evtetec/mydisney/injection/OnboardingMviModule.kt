/*
 * Supplies the onboarding MVI pieces: the router, a default OnboardingViewState and two intent
 * streams. The initial source starts the cycle with OnboardingIntent.Initialize. The factory
 * connects it using this module and the ViewModelStoreOwner. Configuration changes reach the cycle
 * as OnboardingIntent.ConfigurationChanged, but only when the fragment configuration enables the
 * dark mode feature.
 */
package com.evtetec.mydisney.injection

import androidx.lifecycle.ViewModelStoreOwner

import com.evtetec.dependencyinjection.AndroidMviCycleInitialIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.MviCycleConnectInitialIntentSourceFactory
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.mydisney.configuration.OnboardingFragmentConfiguration
import com.evtetec.mydisney.view.OnboardingIntent
import com.evtetec.mydisney.view.OnboardingView
import com.evtetec.mydisney.viewmodel.OnboardingRouter
import com.evtetec.mydisney.viewmodel.OnboardingViewModel
import com.evtetec.mydisney.viewmodel.OnboardingViewState

import io.reactivex.Observable

class OnboardingMviModule : AndroidMviModule<OnboardingIntent, OnboardingViewState, OnboardingView, OnboardingViewModel>(),
    AndroidMviCycleInitialIntentSourceModule<OnboardingIntent> {

    /**
     * Exposes the injected OnboardingRouter under the general MviRouter type, one per MVI scope.
     */
    @MviScope
    fun provideRouter(router: OnboardingRouter): MviRouter = router

    fun provideDefaultViewState() = OnboardingViewState()

    @MviScope
    override fun provideInitialIntentSource(
        viewModelStoreOwner: ViewModelStoreOwner,
        @InitialIntent initialIntent: OnboardingIntent
    ): Observable<OnboardingIntent> =
        MviCycleConnectInitialIntentSourceFactory.createMviCycleConnectInitialIntentSource(
            this,
            viewModelStoreOwner,
            initialIntent
        )

    @InitialIntent
    fun provideInitialIntent(): OnboardingIntent {
        return OnboardingIntent.Initialize
    }

    /**
     * With darkModeFeatureEnabled false, the stream is empty and completes at once, so
     * configuration changes produce no intents. With it true, each ConfigurationChanged relay
     * event maps to exactly one intent.
     */
    fun provideConfigurationChangedObservable(
        relay: SystemEventRelay,
        configuration: OnboardingFragmentConfiguration
    ): Observable<OnboardingIntent> =
        if (configuration.darkModeFeatureEnabled) {
            relay.events(ConfigurationChanged::class.java)
                .map(::toConfigurationIntent)
        } else {
            Observable.empty()
        }

    companion object {
        /**
         * Wraps the event's Configuration in OnboardingIntent.ConfigurationChanged by passing it
         * to that constructor.
         */
        private fun toConfigurationIntent(changed: ConfigurationChanged): OnboardingIntent =
            changed.configuration.let(OnboardingIntent::ConfigurationChanged)
    }
}
