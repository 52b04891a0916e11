/*
 * Wires the error screen's MVI cycle. It reads the error code, description, type, configuration
 * and result from the fragment's argument Bundle and folds most of them into the default
 * ErrorViewState. It also supplies the router. Intents come from three sources: Initialize when
 * the cycle starts, configuration changes from the system relay, and Retry on each resume when the
 * configuration is retryable.
 */
package com.evtetec.brand.errorview.injection

import android.os.Build
import android.os.Bundle

import androidx.lifecycle.ViewModelStoreOwner

import com.evtetec.brand.errorview.ErrorDependencies
import com.evtetec.brand.errorview.ErrorFragmentConfiguration
import com.evtetec.brand.errorview.ErrorName
import com.evtetec.brand.errorview.router.ErrorRouter
import com.evtetec.brand.errorview.view.ErrorIntent
import com.evtetec.brand.errorview.view.ErrorView
import com.evtetec.brand.errorview.viewmodel.ErrorViewModel
import com.evtetec.brand.errorview.viewmodel.ErrorViewState
import com.evtetec.dependencyinjection.AndroidMviCycleInitialIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.FragmentArguments
import com.evtetec.dependencyinjection.MviCycleConnectInitialIntentSourceFactory
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.relay.SystemEventRelay

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class ErrorViewMviModule : AndroidMviModule<ErrorIntent, ErrorViewState, ErrorView, ErrorViewModel>(), AndroidMviCycleInitialIntentSourceModule<ErrorIntent> {

    /**
     * The router is built only from fields of ErrorDependencies: the activity as context, plus its
     * connectivity service, router handler and courier.
     */
    @MviScope
    fun provideErrorRouter(dependencies: ErrorDependencies): MviRouter =
        ErrorRouter(
            context = dependencies.activity,
            connectivityService = dependencies.connectivityService,
            handler = dependencies.errorRouterHandler,
            courier = dependencies.courier
        )

    /**
     * A missing key and a stored null both fail fast with IllegalArgumentException, so null never
     * reaches the view state.
     */
    fun provideErrorCode(@FragmentArguments arguments: Bundle): String {
        val errorCode: String? = arguments.getString("ARGUMENT_ERROR_CODE")
        return errorCode
                ?: throw IllegalArgumentException("Missing required argument ARGUMENT_ERROR_CODE")
    }

    /**
     * Follows the same fail-fast rule as provideErrorCode, applied to the description string.
     */
    fun provideErrorDescription(
        @FragmentArguments
        arguments: Bundle
    ): String {
        val errorDescription: String? = arguments.getString("ARGUMENT_ERROR_DESCRIPTION")
        return errorDescription
            ?: throw IllegalArgumentException("Missing required argument ARGUMENT_ERROR_DESCRIPTION")
    }

    /**
     * On API 33 (Tiramisu) and above, the class-typed getParcelable is used; older releases use
     * the deprecated untyped overload. A null from either branch reaches the elvis and throws.
     */
    fun provideErrorType(@FragmentArguments arguments: Bundle): ErrorName =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("ARGUMENT_ERROR_TYPE", ErrorName::class.java)
        }
        else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<ErrorName>("ARGUMENT_ERROR_TYPE")
        } ?: throw IllegalArgumentException("Missing required argument ARGUMENT_ERROR_TYPE")

    /**
     * Uses the same version split as provideErrorType, but a missing configuration throws with a
     * generic message that does not name the key.
     */
    fun provideErrorFragmentConfiguration(@FragmentArguments arguments: Bundle): ErrorFragmentConfiguration {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("ARGUMENT_ERROR_CONFIGURATION", ErrorFragmentConfiguration::class.java)
        }
        else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<ErrorFragmentConfiguration>("ARGUMENT_ERROR_CONFIGURATION")
        } ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Bundle.getInt yields 0 when ARGUMENT_ERROR_RESULT is absent, so this never throws, and an
     * unset result looks the same as a stored 0.
     */
    fun provideErrorResult(@FragmentArguments arguments: Bundle): Int {
        return arguments.getInt("ARGUMENT_ERROR_RESULT")
    }

    /**
     * darkMode is the only field taken from the configuration here. The state receives
     * description, type, code, the nullable play-services result and that flag, in this order.
     */
    fun provideDefaultViewState(
        errorDescription: String,
        initializationError: ErrorName,
        errorCode: String,
        playServicesResult: Int?,
        errorFragmentConfiguration: ErrorFragmentConfiguration
    ): ErrorViewState =
        ErrorViewState(
            errorDescription,
            initializationError,
            errorCode,
            playServicesResult,
            errorFragmentConfiguration.darkMode
        )

    /**
     * The InitialIntent qualifier makes this the value injected into provideInitialIntentSource
     * below.
     */
    @InitialIntent
    fun provideInitialIntent(): ErrorIntent = ErrorIntent.Initialize

    /**
     * Each ConfigurationChanged system event becomes a ConfigurationChanged intent carrying the
     * new configuration.
     */
    fun provideConfigurationChangedObservable(
        relay: SystemEventRelay
    ): Observable<ErrorIntent> =
        relay.events<ConfigurationChanged>(ConfigurationChanged::class.java)
            .map { ErrorIntent.ConfigurationChanged(it.configuration) }

    fun provideLifecycleObservable(
        relay: LifecycleEventRelay,
        errorFragmentConfiguration: ErrorFragmentConfiguration
    ): Observable<ErrorIntent> {
        val events = relay.events<LifecycleEvent>(LifecycleEvent::class.java)
        // Only resume events are considered; each one requests a retry when the error is retryable
        val resumeEvents = events.filter(Predicate<LifecycleEvent> { it == LifecycleEvent.Resume })
        // serialize delivers the relay's events downstream one at a time, and flatMapMaybe drops
        // an event whose Maybe is empty. For example, if retryable is true and the screen resumes
        // twice, two Retry intents are emitted; if retryable is false, none are.
        return resumeEvents.serialize().flatMapMaybe(
            Function<LifecycleEvent, MaybeSource<ErrorIntent>> {
                if (errorFragmentConfiguration.retryable) Maybe.just(ErrorIntent.Retry) else Maybe.empty()
            }
        )
    }

    // Uses the default initial intent source of the MVI cycle, scoped to the MVI cycle
    @MviScope
    override fun provideInitialIntentSource(
        viewModelStoreOwner: ViewModelStoreOwner,
        @InitialIntent initialIntent: ErrorIntent
    ): Observable<ErrorIntent> =
        MviCycleConnectInitialIntentSourceFactory.createMviCycleConnectInitialIntentSource(
            this,
            viewModelStoreOwner,
            initialIntent
        )
}
