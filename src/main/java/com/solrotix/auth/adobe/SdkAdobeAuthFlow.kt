package com.solrotix.auth.adobe

import com.solrotix.auth.adobe.core.AdobeAuthStore
import com.solrotix.auth.adobe.core.AdobeAuthorizationState
import com.solrotix.auth.adobe.core.AuthorizationState
import com.solrotix.auth.adobe.core.ProviderUrlProvider
import com.solrotix.auth.adobe.core.handler.LogoUrlBuilder
import com.solrotix.auth.adobe.core.model.AdobeMetadata
import com.solrotix.auth.adobe.core.model.Provider
import com.solrotix.auth.adobe.core.model.SessionState2
import com.solrotix.auth.adobe.core.repository.AdobeConfig
import com.solrotix.auth.adobe.core.repository.AdobePassRepository
import com.solrotix.auth.adobe.sdk.AdobeAuthManager
import com.solrotix.auth.adobe.sdk.AdobeAuthenticationStatus
import com.solrotix.coroutines.AppCoroutineDispatchers
import com.solrotix.logging.Loggable
import com.solrotix.logging.makeLogTag
import com.solrotix.watchespn.sdk.auth.AffiliateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * The Adobe auth store over the access enabler that [adobeAuthManager] listens to. The state starts signed
 * out; the provider lookups and logo URLs of the functions below come from [accountRepository] and
 * [serviceConfigHandler].
 */
class SdkAdobeAuthFlow(
    val adobeAuthManager: AdobeAuthManager,
    val providerUrlProvider: ProviderUrlProvider,
    val authorizationConfigRepository: AdobeConfig,
    val accountRepository: AdobePassRepository,
    val appCoroutineDispatchers: AppCoroutineDispatchers,
    val coroutineScope: CoroutineScope,
) : AdobeAuthStore, Loggable {

    val mutableState = MutableStateFlow(AdobeAuthorizationState())

    override val state: StateFlow<AdobeAuthorizationState> = mutableState

    val serviceConfigHandler = LogoUrlBuilder(
        authorizationConfigRepository.logoServiceUrl,
        authorizationConfigRepository.configPartner,
        authorizationConfigRepository.configPlatform,
        authorizationConfigRepository.stitcherUrl,
    )

    /**
     * Reads the authentication status the access enabler last reported: a provider it names as signed
     * in is stored through [AuthStatusFlow]; any other answer leaves the state as it is.
     */
    override fun dispatch(event: SessionState2): Flow<Unit> = flow {
        val status = adobeAuthManager.state.first().authenticationStatus
        val mvpdId = (status as? AdobeAuthenticationStatus.LoggedIn)?.mvpdId
        if (mvpdId != null) {
            AuthStatusFlow(mvpdId to status)
        }
        emit(Unit)
    }
}

/**
 * Returns a flow that emits true whenever a provider is present and false otherwise.
 */
fun SdkAdobeAuthFlow.checkAuthenticationStatus(flow: Flow<Provider?>): Flow<Boolean> = ProviderPresenceFlow(flow)

/**
 * Each collection collects the source once more; nothing is cached or shared between collectors.
 */
internal class ProviderPresenceFlow(private val source: Flow<Provider?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ProviderPresenceCollector(collector))
    }

    private class ProviderPresenceCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<Provider?> {
        override suspend fun emit(value: Provider?) {
            // A null provider maps to false, so repeated null emissions each produce another false
            // rather than being dropped.
            collector.emit(value != null)
        }
    }
}

/**
 * Returns a flow that emits true whenever the metadata value is not empty.
 */
fun SdkAdobeAuthFlow.getHomeAuthenticated(adobeMetadata: Flow<AdobeMetadata>): Flow<Boolean> =
    HomeAuthenticatedFlow(adobeMetadata)

internal class HomeAuthenticatedFlow(private val source: Flow<AdobeMetadata>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(HomeAuthenticatedCollector(collector))
    }

    private class HomeAuthenticatedCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<AdobeMetadata> {
        override suspend fun emit(value: AdobeMetadata) {
            // Only emptiness is checked, so a blank string of spaces still counts as
            // authenticated.
            collector.emit(value.msUserMetadataResult.length > 0)
        }
    }
}

/**
 * Returns a flow that emits the metadata value of each emitted metadata.
 */
fun SdkAdobeAuthFlow.getTTL(adobeMetadata: Flow<AdobeMetadata>): Flow<String> = TtlFlow(adobeMetadata)

private class TtlFlow(private val source: Flow<AdobeMetadata>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(TtlCollector(collector))
    }

    private class TtlCollector(
        private val collector: FlowCollector<String>
    ) : FlowCollector<AdobeMetadata> {
        override suspend fun emit(value: AdobeMetadata) {
            // Emits the same msUserMetadataResult string that HomeAuthenticatedFlow tests,
            // including an empty one.
            collector.emit(value.msUserMetadataResult)
        }
    }
}

/**
 * Returns a flow that emits the metadata value of each emitted metadata.
 */
fun SdkAdobeAuthFlow.getPackageId(adobeMetadata: Flow<AdobeMetadata>): Flow<String> =
    PackageIdFlow(adobeMetadata)

private class PackageIdFlow(private val source: Flow<AdobeMetadata>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(PackageIdCollector(collector))
    }

    private class PackageIdCollector(
        private val collector: FlowCollector<String>
    ) : FlowCollector<AdobeMetadata> {

        override suspend fun emit(value: AdobeMetadata) {
            // Emits the same msUserMetadataResult string as TtlFlow, so both flows give identical
            // values for the same source.
            collector.emit(value.msUserMetadataResult)
        }
    }
}

/**
 * Returns a flow that emits the metadata value of each emitted metadata.
 */
fun SdkAdobeAuthFlow.getUpstreamUserId(adobeMetadata: Flow<AdobeMetadata>): Flow<String> =
    UpstreamUserIdFlow(adobeMetadata)

private class UpstreamUserIdFlow(private val source: Flow<AdobeMetadata>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(UpstreamUserIdCollector(collector))
    }

    private class UpstreamUserIdCollector(
        private val collector: FlowCollector<String>
    ) : FlowCollector<AdobeMetadata> {
        override suspend fun emit(value: AdobeMetadata) {
            // Emits the same msUserMetadataResult string as TtlFlow and PackageIdFlow.
            collector.emit(value.msUserMetadataResult)
        }
    }
}

/**
 * Returns a flow that emits Unit for every list emitted by the source.
 */
fun SdkAdobeAuthFlow.refresh(flow: Flow<List<*>>): Flow<Unit> = RefreshFlow(flow)

private class RefreshFlow(private val source: Flow<List<*>>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(RefreshCollector(collector))
    }

    private class RefreshCollector(
        private val collector: FlowCollector<Unit>
    ) : FlowCollector<List<*>> {
        override suspend fun emit(value: List<*>) {
            // The list contents, including an empty list, are ignored; each upstream emission maps
            // to one Unit.
            collector.emit(Unit)
        }
    }
}

/**
 * Fetches the information of the provider named by the pair's first value and stores
 * a TVE authenticated state for it.
 */
suspend fun SdkAdobeAuthFlow.AuthStatusFlow(state: Pair<String, *>) {
    // Only the pair's first value is read; the second value is never used.
    AuthStatusUpdater(this).update(state)
}

/**
 * Returns the flow built for the provider named by the pair's first value.
 */
fun SdkAdobeAuthFlow.providerStatusFlow(state: Pair<String, *>): Flow<Provider> =
    ProviderStatusFlowBuilder(this).build(state.first)

/**
 * Uses the owner's repository, config handler and state holder, so it has no state of its own and
 * may be created per call.
 */
private class AuthStatusUpdater(private val owner: SdkAdobeAuthFlow) {
    suspend fun update(state: Pair<String, *>) {
        // The returned tag is discarded, so this call has no effect on the state written below.
        owner.makeLogTag()
        val providerName = state.first
        // This call suspends, so the state write only happens once the provider lookup returns; if
        // the lookup throws, the state is left as it was.
        val provider = owner.accountRepository.fetchProviderInformationByProvider(providerName)
        // Only the fields named here change, and the read of state.value and the write are
        // separate steps, so a write by another path in between is overwritten by this copy.
        owner.mutableState.value = owner.state.value.copy(
            isAuthenticated = true,
            authorizationState = AuthorizationState.TVE_AUTHENTICATED,
            selectedProvider = providerName,
            affiliateData = AffiliateData(
                provider.logos?.mobile.run { if (isNullOrEmpty()) "${owner.serviceConfigHandler.affiliateLogoServiceUrl}$providerName.png" else this },
                "",
                owner.serviceConfigHandler.buildLogoUrl(providerName, provider, true),
                "",
                owner.serviceConfigHandler.buildLogoUrl(providerName, provider, false),
                provider.websiteUrl ?: "",
                provider.name ?: "",
                providerName,
                provider.adobeId ?: "",
                "",
                provider.analyticsId ?: ""
            )
        )
    }
}

private class ProviderStatusFlowBuilder(private val owner: SdkAdobeAuthFlow) {
    /**
     * The flow is cold: each collection runs a fresh fetch and emits exactly one provider, so two
     * collectors cause two lookups.
     */
    fun build(providerName: String): Flow<Provider> = flow {
        emit(owner.accountRepository.fetchProviderInformationByProvider(providerName))
    }
}
