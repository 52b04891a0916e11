/*
 * Wires the bet sheet's MVI cycle: the fragment's arguments bundle yields an EspnBetSheet, which
 * becomes the initial OpenEspnBetSheet intent fed through the initial-intent source, while dialog
 * cancellations and configuration changes from the system event relay are mapped into further
 * intents. The module also provides a router over the injected handler, a courier that wraps the
 * parent courier with the context builder's output, and a preferences store. Scoped bindings such
 * as the context builder are single per subcomponent, so the courier shares its builder with any
 * other consumer in that scope.
 */
package com.evtetec.espnbetsheet.injection

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.courier.BuilderContextCourier
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.AndroidMviCycleInitialIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.FragmentArguments
import com.evtetec.dependencyinjection.MviCycleConnectInitialIntentSourceFactory
import com.evtetec.espnbetsheet.ARGUMENT_ESPN_BET
import com.evtetec.espnbetsheet.EspnBetContext
import com.evtetec.espnbetsheet.EspnBetSheetContextBuilder
import com.evtetec.espnbetsheet.EspnBetSheetHandler
import com.evtetec.espnbetsheet.model.EspnBetSheet
import com.evtetec.espnbetsheet.router.EspnBetSheetRouter
import com.evtetec.espnbetsheet.sharedpreferences.EspnBetPreferences
import com.evtetec.espnbetsheet.view.EspnBetIntent
import com.evtetec.espnbetsheet.view.EspnBetView
import com.evtetec.espnbetsheet.viewmodel.EspnBetViewModel
import com.evtetec.espnbetsheet.viewmodel.EspnBetViewState
import com.evtetec.helper.app.PreferenceRepository
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.mvi.relay.DialogCancelled
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.telx.dependencyinjection.CourierNode
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import io.reactivex.Observable

private const val COURIER_ESPN_BET = "COURIER_ESPN_BET"
/**
 * This name is public so that code outside this file can provide the parent courier that
 * provideEspnBetCourier requires.
 */
const val PARENT_COURIER_ESPN_BET = "PARENT_COURIER_ESPN_BET"

@Module
class EspnBetMviModule :
    AndroidMviModule<EspnBetIntent, EspnBetViewState, EspnBetView, EspnBetViewModel>(),
    AndroidMviCycleInitialIntentSourceModule<EspnBetIntent> {

    @MviScope
    @Provides
    fun provideRouter(handler: EspnBetSheetHandler): MviRouter {
        // One router per scope, created over whatever is bound as EspnBetSheetHandler.
        return EspnBetSheetRouter(handler)
    }

    @Provides
    fun provideDefaultViewState(): EspnBetViewState? {
        // Starts with no sheet loaded and dark mode off, until the initial intent arrives.
        return EspnBetViewState(null, isDarkModeEnabled = false)
    }

    @InitialIntent
    @Provides
    fun provideInitialIntent(betSheet: EspnBetSheet): EspnBetIntent {
        return EspnBetIntent.OpenEspnBetSheet(betSheet)
    }

    @Provides
    fun provideEspnBetSheet(@FragmentArguments arguments: Bundle): EspnBetSheet {
        // Android 13+ offers the type-safe lookup; older versions use the deprecated one.
        val espnBetSheet = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(ARGUMENT_ESPN_BET, EspnBetSheet::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<EspnBetSheet>(ARGUMENT_ESPN_BET)
        }
        // A missing argument fails here with an IllegalArgumentException naming the key, so the
        // initial intent never receives null.
        return requireNotNull(espnBetSheet) { "Missing required argument: $ARGUMENT_ESPN_BET" }
    }

    @MviScope
    @CourierNode(COURIER_ESPN_BET)
    @Provides
    fun provideEspnBetCourier(@CourierNode(PARENT_COURIER_ESPN_BET) parent: Courier, contextBuilder: EspnBetSheetContextBuilder): Courier {
        // The context is built inside the lambda rather than once here, so each invocation reads
        // the builder's current origin.
        return BuilderContextCourier(parent) {
            contextBuilder.build()
        }
    }

    /**
     * Scoped so that every injection within one subcomponent gets the same builder that the
     * courier reads from.
     */
    @MviScope
    @Provides
    fun provideEspnBetSheetContextBuilder(): EspnBetSheetContextBuilder {
        return EspnBetSheetContextBuilder()
    }

    /**
     * Pass cancel events into the middleware.
     */
    @Provides
    @IntoSet
    fun provideDialogCancelledObservable(relay: SystemEventRelay): Observable<EspnBetIntent> {
        // Each DialogCancelled event becomes a Dismiss intent, and the event's contents are
        // ignored.
        return relay.events(DialogCancelled::class.java)
            .map<EspnBetIntent> {
                EspnBetIntent.Dismiss
            }
    }

    /**
     * Pass configuration change events into the middleware.
     */
    @Provides
    @IntoSet
    fun provideConfigurationChangedObservable(relay: SystemEventRelay): Observable<EspnBetIntent> {
        // Keeps the new Configuration from the event so that the intent can carry it.
        return relay.events(ConfigurationChanged::class.java)
            .map<EspnBetIntent> {
                EspnBetIntent.ConfigurationChanged(it.configuration)
            }
    }

    /**
     * One preferences store per scope, backed by a PreferenceRepository built from the application
     * and a fixed repository name.
     */
    @MviScope
    @Provides
    fun provideEspnBetPreferences(dependencies: EspnBetDependencies): EspnBetPreferences =
        EspnBetPreferences(
            preferenceRepository = PreferenceRepository(
                dependencies.application,
                "com.melrolio.fantasyservice.espnBet.espnBetPreferenceRepository",
            )
        )

    /**
     * Scoped so that one initial-intent source is built per subcomponent; the factory receives
     * this module, the view model store owner and the OpenEspnBetSheet intent.
     */
    @MviScope
    override fun provideInitialIntentSource(
        viewModelStoreOwner: ViewModelStoreOwner,
        @InitialIntent initialIntent: EspnBetIntent,
    ): Observable<EspnBetIntent> {
        return MviCycleConnectInitialIntentSourceFactory.createMviCycleConnectInitialIntentSource(
            this,
            viewModelStoreOwner,
            initialIntent
        )
    }
}
