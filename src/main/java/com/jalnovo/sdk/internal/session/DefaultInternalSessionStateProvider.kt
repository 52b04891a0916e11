/*
 * Holds the session state in a replaying stream that is seeded from storage when the provider is
 * built, and writes each new state to storage before publishing it. Both setters read the previous
 * state, store the new one and publish it under one lock, so storage and subscribers see changes
 * in the same order. setInternalSessionState lets a storage failure escape before anything is
 * published, while safeSetInternalSessionState logs the failure and publishes anyway.
 * updateAccessTokenBlocking turns a token into an access context and goes through
 * setInternalSessionState.
 */
package com.jalnovo.sdk.internal.session

import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.content.GraphQlToken
import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration
import com.jalnovo.sdk.internal.core.Storage
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.token.AccessContext
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Provider

/**
 * Keeps the [InternalSessionState] in memory and its access context in [storage], written with
 * [converter] under a key of the client ([BootstrapConfiguration.clientIdHeaderValue]), so that a
 * restart begins from the stored context and another client's context is never read. When the
 * state leaves an account's session (logged out, expired or failed after being logged in), the
 * session info of that account is cleared.
 */
internal class DefaultInternalSessionStateProvider(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val storage: Storage,
    bootstrapConfiguration: BootstrapConfiguration,
    private val sessionInfoUpdater: SessionInfoUpdater,
    private val converter: Converter
) : InternalSessionStateProvider {

    /**
     * Must be declared before states, because loadStoredState reads it while states is
     * initialized.
     */
    private val storageKey = "$STORAGE_KEY_PREFIX${bootstrapConfiguration.clientIdHeaderValue}"

    private val states: BehaviorSubject<InternalSessionState> =
        BehaviorSubject.createDefault(loadStoredState())

    /**
     * Initializing is only a fallback for the case where the subject holds no value.
     */
    override val currentInternalSessionState: InternalSessionState
        get() = states.value ?: InternalSessionState.Initializing

    override fun watchInternalSessionState(): Observable<InternalSessionState> = states.hide()

    @Synchronized
    override fun setInternalSessionState(state: InternalSessionState) {
        val previous = currentInternalSessionState
        // A failing save throws here, so the state is not published and the session info is not
        // cleared.
        store(state)
        changeState(previous, state)
    }

    @Synchronized
    override fun safeSetInternalSessionState(state: InternalSessionState) {
        val previous = currentInternalSessionState
        try {
            store(state)
        } catch (e: Exception) {
            transactionProvider.get().logError(this, "SessionStateNotStored", e.message)
        }
        changeState(previous, state)
    }

    @Synchronized
    override fun updateAccessTokenBlocking(
        transaction: ServiceTransaction,
        token: GraphQlToken?,
        region: String?
    ): AccessContext {
        val current = currentInternalSessionState
        // Without a new token the current access context stays.
        if (token == null) {
            // A null token with no held context throws IllegalArgumentException.
            return requireNotNull(current.accessContext) { "No access token was given and none is held." }
        }
        // A null region keeps the current one: a current region "eu" with a null region gives a
        // context in "eu".
        val accessContext = token.toAccessContext(region ?: current.accessContext?.region.orEmpty())
        // The new token keeps the login status: LoggedIn stays LoggedIn, and any other state
        // becomes LoggedOut.
        val state = if (current is InternalSessionState.LoggedIn) {
            InternalSessionState.LoggedIn(accessContext)
        } else {
            InternalSessionState.LoggedOut(accessContext)
        }
        transaction.logEvent(this, "AccessContextUpdated", "TransactionId: ${transaction.id}")
        setInternalSessionState(state)
        return accessContext
    }

    private fun changeState(previous: InternalSessionState, state: InternalSessionState) {
        // Session info is cleared only when the state leaves LoggedIn. LoggedIn to LoggedIn keeps
        // it, and LoggedOut to Initializing never clears it.
        if (previous is InternalSessionState.LoggedIn && state !is InternalSessionState.LoggedIn) {
            sessionInfoUpdater.clear()
        }
        states.onNext(state)
    }

    private fun store(state: InternalSessionState) {
        // Any state other than LoggedIn or LoggedOut removes the entry, so a restart after such a
        // state begins at Initializing.
        when (state) {
            is InternalSessionState.LoggedIn ->
                storage.save(storageKey, StoredSessionState(state.accessContext, true), StoredSessionState::class.java, converter)
            is InternalSessionState.LoggedOut ->
                storage.save(storageKey, StoredSessionState(state.accessContext, false), StoredSessionState::class.java, converter)
            else -> storage.remove(storageKey)
        }
    }

    private fun loadStoredState(): InternalSessionState =
        try {
            storage.get(storageKey, StoredSessionState::class, StoredSessionState::class.java, converter)
                ?.toInternalSessionState()
                ?: InternalSessionState.Initializing
        } catch (e: Exception) {
            // An unreadable entry is logged and the provider starts at Initializing instead of
            // failing its construction.
            transactionProvider.get().logError(this, "SessionStateNotLoaded", e.message)
            InternalSessionState.Initializing
        }

    private companion object {
        const val STORAGE_KEY_PREFIX = "sessionState_"
    }
}
