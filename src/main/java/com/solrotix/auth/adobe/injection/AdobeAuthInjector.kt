/*
 * Gathers, through constructor injection, the context, scope, configuration, dispatchers, event
 * listener, V2 flag and a provider of V2AdobeAuthUseCase, and exposes them as properties. The
 * account repository and ProviderUrlProvider are not stored as properties. They are captured only
 * by the lazy AdobeAuthStore, which passes them with this injector to BreadcrumbDeferredCall on
 * first read.
 */
package com.solrotix.auth.adobe.injection

import android.content.Context
import com.evtetec.telx.breadcrumb.BreadcrumbDeferredCall
import com.solrotix.auth.adobe.core.AdobeAuthStore
import com.solrotix.auth.adobe.core.ProviderUrlProvider
import com.solrotix.auth.adobe.core.observability.AuthEventListener
import com.solrotix.auth.adobe.core.repository.AdobeConfig
import com.solrotix.auth.adobe.core.repository.AdobePassRepository
import com.solrotix.auth.adobe.domain.usecase.V2AdobeAuthUseCase
import com.solrotix.coroutines.AppCoroutineDispatchers
import com.solrotix.logging.Loggable
import com.solrotix.logging.makeLogTag
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class AdobeAuthInjector @Inject constructor(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val authorizationConfigRepository: AdobeConfig,
    val appCoroutineDispatchers: AppCoroutineDispatchers,
    accountRepository: AdobePassRepository,
    dataPrivacyComplianceManager: ProviderUrlProvider,
    val observabilityListener: AuthEventListener,
    val enableV2Flow: Boolean,
    val v2AdobeAuthFlowProvider: Provider<V2AdobeAuthUseCase>
) : Loggable {

    /**
     * Kotlin's default lazy is synchronized, so the call runs once even under concurrent first
     * reads, and later reads return the cached result. The cast is to a nullable type, so a null
     * result stays null, while any other non-AdobeAuthStore result throws ClassCastException.
     */
    val lazyAccessEnablerSdk: Lazy<AdobeAuthStore?> = lazy {
        BreadcrumbDeferredCall(this, dataPrivacyComplianceManager, accountRepository, 1).invoke() as AdobeAuthStore?
    }

    /**
     * Computed again by makeLogTag on every read rather than stored.
     */
    override val logTag: String
        get() = makeLogTag()
}
