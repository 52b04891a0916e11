/*
 * Keeps the latest session entitlements as a set that is refetched only on request. The refresh
 * method pushes a signal into refreshEvents, and the upstream flow turns each signal into a call
 * to fetchDssSessionEntitlements. That call queries the data source, records a success or failure
 * signpost and stores a tracking string in SharedPreferences. It yields the fetched set, or an
 * empty set on failure. The shared upstream feeds both a StateFlow that starts empty and a
 * SharedFlow with no replay, and the entitlements property reads the state's current value.
 */
package com.solrotix.entitlements

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.solrotix.dss.core.error.ErrorClassifier
import com.solrotix.framework.insights.signpostmanager.SignpostManager
import com.solrotix.framework.insights.signpostmanager.trackWithDefaults
import com.solrotix.observability.constant.event.DssEntitlementsEvent
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

@Instrumented
@SuppressLint("LongLogTag")
class DefaultSessionEntitlementsRepository @Inject constructor(
    coroutineScope: CoroutineScope,
    private val dssSessionEntitlementsDataSource: DssSessionEntitlementsDataSource,
    private val signpostManager: SignpostManager,
    private val errorApi: ErrorClassifier,
    private val sharedPreferences: SharedPreferences,
) : SessionEntitlementsRepository, SessionEntitlementsRefresher {

    /**
     * With one extra buffer slot and DROP_OLDEST, emitting never suspends, and a burst of refresh
     * calls during a running fetch collapses into at most one pending refetch.
     */
    private val refreshEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // Every refresh request fetches the DSS session entitlements again.
    private val upstream = flow {
            // This collect never ends, so the flow never completes, and signals are handled one at
            // a time, in order.
            refreshEvents.collect {
                emit(fetchDssSessionEntitlements())
            }
        }.shareIn(
        coroutineScope,
        SharingStarted.Eagerly,
        0,
    )

    /**
     * StateFlow skips equal values, so a refetch that returns the same set does not notify state
     * collectors again.
     */
    private val sharedEntitlements = upstream.stateIn(
        coroutineScope,
        SharingStarted.Eagerly,
        emptySet<String>(),
    )

    override val entitlementsState: StateFlow<Set<String>> = sharedEntitlements

    /**
     * Because this is a second sharing of upstream, unlike entitlementsState it passes on every
     * fetch result, including repeats, but only to collectors already subscribed.
     */
    override val entitlementsFlow: SharedFlow<Set<String>> = upstream.shareIn(
        coroutineScope,
        SharingStarted.Eagerly,
        0,
    )

    /**
     * Gives a synchronous snapshot that is empty before the first successful fetch and after any
     * failed one.
     */
    override val entitlements: Set<String> get() = sharedEntitlements.value

    override fun refresh() {
        refreshEvents.tryEmit(Unit)
    }

    private suspend fun fetchDssSessionEntitlements(): Set<String> {
        val result = dssSessionEntitlementsDataSource.getEntitlements()
        // Because the failure branch returns, the elvis right side runs only when exceptionOrNull
        // is null, which is the success case.
        result.exceptionOrNull()?.let { throwable ->
            LogInstrumentation.e(TAG, "fetchDssSessionEntitlements failure", throwable)
            // Prefers the classifier's code; if that is empty it falls back to the exception
            // message, or to an empty string when the message is null.
            val errorMessage = errorApi.getErrorCode(throwable).ifEmpty { throwable.message ?: "" }
            val signpostExtras =
                linkedMapOf<String, Any>("reason" to errorMessage)
            signpostManager.trackWithDefaults(
                EVENT_DSS_REFRESH_FAILURE,
                signpostExtras,
            )
            // A failure replaces the previous set with an empty one and leaves the stored tracking
            // string unchanged.
            return emptySet()
        } ?: checkNotNull(result.getOrNull()).let { entitlementsResponse ->
            val espnPlusEntitlement = entitlementsResponse.contains("ESPN_PLUS")
            // When the checked entitlement is present, the stored value keeps its trailing space;
            // any other response, even an empty one, stores an empty string, overwriting the
            // earlier value.
            val entitlementString = if (espnPlusEntitlement) "espn+ " else ""
            sharedPreferences.edit().putString("entitlementTrackingString", entitlementString).apply()
            // For example, a set of A and B logs "A, B", and an empty set logs "No entitlements".
            val message = entitlementsResponse.joinToString(", ").ifEmpty { "No entitlements" }
            LogInstrumentation.d(TAG, "fetchDssSessionEntitlements success: $message")
            val signpostExtras = linkedMapOf<String, Any>("message" to message)
            signpostManager.trackWithDefaults(
                EVENT_DSS_REFRESH_SUCCESS,
                signpostExtras,
            )
            return entitlementsResponse
        }
    }

    private companion object {
        private const val TAG = "SessionEntitlementsRepository"
        private val EVENT_DSS_REFRESH_SUCCESS = DssEntitlementsEvent.DSS_ENTITLEMENTS_REFRESH_SUCCESS
        private val EVENT_DSS_REFRESH_FAILURE = DssEntitlementsEvent.DSS_ENTITLEMENTS_REFRESH_FAILURE
    }
}
