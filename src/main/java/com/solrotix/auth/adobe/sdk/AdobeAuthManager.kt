/*
 * Keeps a shared stream of authentication and authorization state, fed by events that the
 * state-holder delegate publishes into a shared flow. The state flow starts from the delegate's
 * current statuses and folds each auth event through reduce. It runs upstream on the main
 * dispatcher and is shared eagerly in the given scope with a replay of one. Reduce also reports
 * provider changes and failures to the observability listener, while observeToken relays per-key
 * metadata from the delegate.
 */
package com.solrotix.auth.adobe.sdk

import android.content.Context
import com.solrotix.auth.adobe.core.observability.AuthEventListener
import com.solrotix.auth.adobe.core.repository.AdobeConfig
import com.solrotix.coroutines.AppCoroutineDispatchers
import com.solrotix.logging.Loggable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn

class AdobeAuthManager(
    private val context: Context,
    private val authorizationConfigRepository: AdobeConfig,
    private val coroutineScope: CoroutineScope,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val observabilityListener: AuthEventListener,
) : Loggable {

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, so only events
     * after the eager sharing starts reach reduce.
     */
    private val events = MutableSharedFlow<Any>()
    private val stateHolder =
        EspnAccessEnablerDelegate(
            events,
            coroutineScope,
        )
    val state: Flow<AdobeAuthState> =
        flow {
            // The seed is never emitted on its own; the first emission comes with the first event,
            // and the seed is only the base that reduce updates.
            var current = AdobeAuthState(
                authenticationStatus = stateHolder.getAuthenticationStatus(),
                authorizationStatus = stateHolder.getAuthorizationStatus(),
            )
            events.filterIsInstance<AdobeAuthEvent>().collect { event ->
                current = reduce(current, event)
                emit(current)
            }
        }.catch {
            // After any upstream error the listener is told and the upstream ends, so the shared
            // flow keeps its last replayed state and gets no further updates.
            observabilityListener.onAuthFailed("Adobe Library Error")
        }
            .flowOn(appCoroutineDispatchers.main)
            .shareIn(coroutineScope, SharingStarted.Eagerly, replay = 1)
            .filter { it.authenticationStatus != null }
            // every collector first receives the current status
            .onStart {
                // This sits downstream of the filter, so the value is sent even when its
                // authentication status is null, and the replayed state may follow it.
                emit(
                    AdobeAuthState(
                        authenticationStatus = stateHolder.getAuthenticationStatus(),
                        authorizationStatus = stateHolder.getAuthorizationStatus(),
                    ),
                )
            }

    fun observeToken(metadataKey: String): Flow<AdobeMetadataForKeyState> =
        channelFlow {
            // Each metadata state for the key is forwarded in order until the delegate's flow ends
            // or the collector cancels.
            stateHolder.getMetaData(metadataKey).collect { send(it) }
        }.flowOn(appCoroutineDispatchers.main)

    /** Adobe Requestor SDK Reducer **/
    private fun reduce(current: AdobeAuthState, event: AdobeAuthEvent): AdobeAuthState = when (event) {
        is AdobeAuthEvent.AuthenticationStatusChangeEvent -> {
            // mvpdId is null for any status other than LoggedIn, so the listener also receives
            // null on logout.
            val mvpdId = (event.authenticationStatus as? AdobeAuthenticationStatus.LoggedIn)?.mvpdId
            observabilityListener.onProviderChanged(mvpdId)
            // Only the authentication status changes; the previous authorization status is carried
            // over.
            AdobeAuthState(
                authenticationStatus = event.authenticationStatus,
                current.authorizationStatus
            )
        }

        is AdobeAuthEvent.AuthorizationStatusChangeEvent -> current.copy(
            authorizationStatus = event.authorizationStatus
        ).also {
            // Track Failed Auth Event
            if (it.authorizationStatus == adobeEntitlementDeniedIdentifier) {
                // The new status is kept either way; the listener is only told when it equals the
                // denied identifier.
                this@AdobeAuthManager.observabilityListener.onAuthFailed(
                    "Adobe Auth Resource is Denied"
                )
            }
        }

        is AdobeAuthEvent.MetaDataStatusChangeEvent -> current
        is AdobeAuthEvent.AdobeLibraryError -> current.also {
            this@AdobeAuthManager.observabilityListener.onAuthFailed("Adobe Library Error")
        }

        is AdobeAuthEvent.AdobeAccessEnablerFailure.ReinitFailure -> current
    }
}
