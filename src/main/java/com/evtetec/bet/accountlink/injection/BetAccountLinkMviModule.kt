/*
 * Wires the account-link screen's MVI cycle from the fragment's arguments. The content Bundle is
 * parsed once into BetAccountLinkContent, which then feeds both the initial Initialize intent and
 * the default view state; both share one content value. Configuration-change events from
 * SystemEventRelay become ConfigurationChanged intents, and the handler is wrapped into the MVI
 * router. The initial intent, the module and the ViewModelStoreOwner go to the shared connect
 * factory, which produces the cycle's intent source.
 */
package com.evtetec.bet.accountlink.injection

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.bet.accountlink.ARGUMENT_BET_ACCOUNT_LINK_CONTENT
import com.evtetec.bet.accountlink.BetAccountLinkHandler
import com.evtetec.bet.accountlink.model.BetAccountLinkContent
import com.evtetec.bet.accountlink.router.BetAccountLinkRouter
import com.evtetec.bet.accountlink.view.BetAccountLinkIntent
import com.evtetec.bet.accountlink.view.BetAccountLinkView
import com.evtetec.bet.accountlink.viewmodel.BetAccountLinkViewModel
import com.evtetec.bet.accountlink.viewmodel.BetAccountLinkViewState
import com.evtetec.dependencyinjection.AndroidMviCycleInitialIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.FragmentArguments
import com.evtetec.dependencyinjection.MviCycleConnectInitialIntentSourceFactory
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.mvi.relay.SystemEventRelay
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import io.reactivex.Observable

@Module
class BetAccountLinkMviModule :
    AndroidMviModule<BetAccountLinkIntent, BetAccountLinkViewState, BetAccountLinkView, BetAccountLinkViewModel>(),
    AndroidMviCycleInitialIntentSourceModule<BetAccountLinkIntent> {

    @Provides
    fun provideBetAccountLinkContent(@FragmentArguments arguments: Bundle): BetAccountLinkContent {
        // API 33 and above uses the typed getParcelable overload; older versions fall back to the
        // untyped one, which infers the class from the type argument.
        val content = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(ARGUMENT_BET_ACCOUNT_LINK_CONTENT, BetAccountLinkContent::class.java)
        } else {
            arguments.getParcelable<BetAccountLinkContent>(ARGUMENT_BET_ACCOUNT_LINK_CONTENT)
        }
        // A null result means the arguments were not set through createBetAccountLinkFragment or
        // lack this key, so creation fails early instead of producing a screen without content.
        return content
            ?: throw IllegalArgumentException(
                "Missing required argument: ARGUMENT_BET_ACCOUNT_LINK_CONTENT"
            )
    }

    @Provides
    @InitialIntent
    fun provideInitialIntent(betContent: BetAccountLinkContent): BetAccountLinkIntent {
        // Wraps the same content that seeds the default view state, so the first intent and the
        // starting state agree.
        return BetAccountLinkIntent.Initialize(betContent)
    }

    @Provides
    @MviScope
    fun provideRouter(handler: BetAccountLinkHandler): MviRouter {
        // The router is scoped to MviScope, so one instance wrapping the handler serves the whole
        // subcomponent.
        return BetAccountLinkRouter(handler)
    }

    /**
     * IntoSet adds this stream to the injected set of intent sources; each relayed
     * ConfigurationChanged event yields one intent that carries its new Configuration.
     */
    @Provides
    @IntoSet
    fun provideConfigurationChangedObservable(
        relay: SystemEventRelay
    ): Observable<BetAccountLinkIntent> =
        relay.events(ConfigurationChanged::class.java)
            .map { BetAccountLinkIntent.ConfigurationChanged(it.configuration) }

    @Provides
    fun provideDefaultViewState(
        betContent: BetAccountLinkContent,
        activityHelper: ActivityHelper
    ): BetAccountLinkViewState {
        // The starting state combines the current night-mode value read from ActivityHelper with
        // the fragment's content.
        return BetAccountLinkViewState(
            activityHelper.nightMode(),
            betContent
        )
    }

    @MviScope
    @Provides
    override fun provideInitialIntentSource(
        viewModelStoreOwner: ViewModelStoreOwner,
        @InitialIntent initialIntent: BetAccountLinkIntent
    ): Observable<BetAccountLinkIntent> {
        // Passes this module, the ViewModelStoreOwner and the initial intent to the shared
        // factory, which builds the cycle's intent source.
        return MviCycleConnectInitialIntentSourceFactory.createMviCycleConnectInitialIntentSource(
            this,
            viewModelStoreOwner,
            initialIntent
        )
    }
}
