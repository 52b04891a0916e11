/*
 * Acts as a Factory that builds one of two objects from two injected providers, chosen by type.
 */
package com.solrotix.disney.media.player.analytics.providers

import com.jalnovo.sdk.internal.graphql.GraphQlClient
import com.solrotix.dss.core.session.EspnSessionApi
import com.solrotix.dss.orchestration.usecase.CreateConsentTokenUseCase
import dagger.internal.Factory
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

private const val BROKER = 0
class ProviderSwitch(private val primaryProvider: Factory<*>, private val secondaryProvider: Provider<*>, private val type: Int) : Factory<Any> {
    override fun get(): Any {
        // BROKER (0) yields a DefaultAnalyticsBrokerProvider and needs a CoroutineDispatcher and a
        // CoroutineScope. Any other value yields a CreateConsentTokenUseCase from a GraphQlClient
        // and an EspnSessionApi. If a provider returns any other type, the cast throws
        // ClassCastException.
        when(type) {
            BROKER -> {
                val primary = primaryProvider.get() as CoroutineDispatcher
                val secondary = secondaryProvider.get() as CoroutineScope
                return DefaultAnalyticsBrokerProvider(primary, secondary)
            }
            else -> {
                val primary = primaryProvider.get() as GraphQlClient
                val secondary = secondaryProvider.get() as EspnSessionApi
                return CreateConsentTokenUseCase(primary, secondary)
            }
        }
    }

}
