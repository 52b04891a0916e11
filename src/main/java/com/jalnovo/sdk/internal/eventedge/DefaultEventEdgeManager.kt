/*
 * Coordinates one messaging edge session on top of a connection manager: it builds outbound
 * envelopes, dispatches inbound events and relays acknowledgements and validation results.
 * Outbound messages pass a suspended/outbound check, are wrapped with session and category data
 * once a token and session resolve, and are then queued on the connection manager. Inbound events
 * go to a registered internal callback for their type, or are forwarded or queued for subscribed
 * types. The suspended flag starts true and is cleared by a completed resume or by any connection
 * type other than none. Suspend waits for the latest send and subscription change before it
 * persists state, and sends wait for the latest resume.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.configuration.eventedge.EnvelopeCategoryConfiguration
import com.jalnovo.sdk.eventedge.AcknowledgementsAvailable
import com.jalnovo.sdk.eventedge.ConnectionType
import com.jalnovo.sdk.eventedge.EventFilter
import com.jalnovo.sdk.eventedge.MessageEnqueueStatus
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.internal.eventedge.eventedge.EventEdgeConfiguration
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.ReceivedStatus
import com.jalnovo.sdk.internal.eventedge.messages.events.WeaponXFeatureFlagInitEvent
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults
import com.jalnovo.sdk.internal.events.RawEmitter
import com.jalnovo.sdk.internal.plugin.GlimpseEventBufferExtension
import com.jalnovo.sdk.internal.plugin.QOEEventBufferExtension
import com.jalnovo.sdk.internal.plugin.TelemetryManagerExtension
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.session.SdkFeatureFlag
import com.jalnovo.sdk.internal.session.SessionInfoUpdater
import com.jalnovo.sdk.internal.sockets.DynamicAdapterFactory
import com.jalnovo.sdk.internal.sockets.EdgeMoshi
import com.jalnovo.sdk.internal.sockets.processors.AgeVerificationEventProcessor
import com.jalnovo.sdk.internal.sockets.processors.ExchangeRefreshTokenEventProcessor
import com.jalnovo.sdk.internal.sockets.processors.TokenRefreshEventProcessor
import com.jalnovo.sdk.internal.telemetry.DustEventBuffer
import com.jalnovo.sdk.internal.telemetry.TelemetryManager
import com.jalnovo.sdk.internal.telemetry.ValidationEventResponse
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.plugin.ExtensionRegistry
import com.jalnovo.sdk.session.EventEmitter
import com.jalnovo.sdk.session.SessionInfoExtension
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

import io.reactivex.Completable
import io.reactivex.Single

import java.util.UUID

import javax.inject.Provider
import javax.inject.Inject

import kotlin.Pair

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.rxCompletable

import org.joda.time.DateTime

/**
 * Implements EventEdgeManager by delegating transport to EventEdgeConnectionManager. It keeps the
 * suspend, subscription and queueing state itself.
 */
internal class DefaultEventEdgeManager @Inject constructor(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val eventEdgeConnectionManager: EventEdgeConnectionManager,
    private val tokenRefreshEventProcessor: TokenRefreshEventProcessor,
    private val exchangeRefreshTokenEventProcessor: ExchangeRefreshTokenEventProcessor,
    private val ageVerificationEventProcessor: AgeVerificationEventProcessor,
    val sessionReferenceTable: SessionReferenceTable,
    val envelopeStorage: EnvelopeStorage,
    val configurationProvider: RxConfigurationProvider,
    private val sessionInfoProvider: Provider<SessionInfoExtension>,
    private val accessTokenProvider: AccessTokenProvider,
    private val sessionInfoUpdater: SessionInfoUpdater,
    private val extensionRegistry: ExtensionRegistry
) : EventEdgeManager {

    /**
     * Resolved from the extension registry on first access rather than at construction, so the
     * extension only has to be registered by the time telemetry is first needed.
     */
    private val telemetryManager : TelemetryManager by lazy {
        extensionRegistry.getExtension(TelemetryManagerExtension::class.java).instance
    }

    /**
     * The cast throws ClassCastException on first access if the registered instance is not a
     * DustEventBuffer.
     */
    private val glimpseBuffer: DustEventBuffer by lazy {
        extensionRegistry.getExtension(GlimpseEventBufferExtension::class.java).instance as DustEventBuffer
    }

    /**
     * Same lazy lookup and cast as glimpseBuffer, for the QOE extension.
     */
    private val qoeBuffer: DustEventBuffer by lazy {
        extensionRegistry.getExtension(QOEEventBufferExtension::class.java).instance as DustEventBuffer
    }

    /**
     * The factory is registered on DynamicAdapterFactory itself, not on this instance.
     */
    override fun addJsonAdapterFactory(factory: JsonAdapter.Factory) {
        DynamicAdapterFactory.registerFactory(factory)
    }

    //region Validation
    override val onValidationResultsAvailable: RawEmitter<ValidationResults> = eventEdgeConnectionManager.onValidationResultsAvailable

    /**
     * Maps both pqoe categories to the QOE buffer's channel and both glimpse categories to the
     * Glimpse buffer's channel. Results for any other category yield null and are dropped. The
     * first matching result triggers the lazy buffer lookup.
     */
    init {
        onValidationResultsAvailable.addEventHandler {
            when (it.envelopeCategory) {
                "urn:pqoe:fasttrack" -> qoeBuffer.validateEventsChannel
                "urn:pqoe:default" -> qoeBuffer.validateEventsChannel
                "urn:glimpse:default" -> glimpseBuffer.validateEventsChannel
                "urn:glimpse:fasttrack" -> glimpseBuffer.validateEventsChannel
                else -> null
            }?.run {
                emitValidationResultsToChannel(it, this)
            }
        }
    }

    /**
     * Converts a [ValidationResults] coming from the EventEdgeSDK into multiple [ValidationEventResponse]
     * and emits these events into the provided [SendChannel]. This is a best effort
     * process since the response body may not be deserializable.
     *
     * @param results the [ValidationResults] you wish to emit into the [SendChannel]
     * @param channel the channel you wish to receive these new Events as they are produced from the conversion
     */
    fun emitValidationResultsToChannel(results: ValidationResults, channel: SendChannel<in ValidationEventResponse>) {
        // Any exception thrown while deserializing the body lands in recover. getOrNull yields
        // null only if recover itself throws, in which case nothing is sent.
        val validationEventResponseList = runCatching {
            EdgeMoshi.deserialize<List<ValidationEventResponse>>(
                results.validationResponse?.body ?: "",
                Types.newParameterizedType(List::class.java, ValidationEventResponse::class.java)
            )
        }.recover {
            // A missing response or status code counts as a failure. For example, 204 gives
            // success true and 500 gives false.
            val success = results.validationResponse?.statusCode in 200..299
            val errorMessage = results.validationResponse?.body ?: ""
            // Uses the first event's type as the name, with a fallback when the batch has no
            // events.
            val eventName = results.batch.events.firstOrNull()?.type ?: ""
            // Can't do anything about this; emitting a simple ValidationEventResponse indicates an
            // unknown problem server-side
            listOf(
                ValidationEventResponse(
                    success,
                    errorMessage,
                    eventName,
                    null,
                    null,
                    null,
                    null)
            )
        }.getOrNull()
        // Blocks the calling thread until every response has been sent. Because send suspends
        // while the channel is full, a full channel stalls the validation handler.
        runBlocking {
            validationEventResponseList?.forEach {
                channel.send(it)
            }
        }
    }

    /**
     * Checks whether validation should be sent for this category.
     *
     * An override for the category is used when present; otherwise the category's validationEnabled
     * from the cached configuration; otherwise false.
     */
    fun isCategoryValidationEnabled(envelopeCategory: String): Boolean {
        // An override wins even when it is false. For example, override false with config true
        // yields false. Without an override, a category absent from combinedEnvelopes also yields
        // false.
        return validationOverrides[envelopeCategory]
            ?: configurationProvider.cachedConfiguration?.services?.eventEdge?.envelope?.combinedEnvelopes?.find { it.name == envelopeCategory }?.validationEnabled
            ?: false
    }

    //endregion

    private var reservedTypes = mutableMapOf<String, (MessageEnvelope) -> Unit>()
    /**
     * Exposes the live mutable map through a read-only type, so later registrations are visible to
     * callers.
     */
    override fun getReservedTypes(): Map<String, (MessageEnvelope) -> Unit> = reservedTypes

    /**
     * Volatile so writes from connection-type handlers, suspend and resume are visible to threads
     * calling sendMessage. Starting true blocks sending and subscribing until resume completes or
     * a connection type other than none is reported.
     */
    @Volatile private var suspended: Boolean = true
    /**
     * Set once a subscription completes. Until then, forwarded events are held in queuedEvents
     * instead of being emitted.
     */
    private var listening = false

    /**
     * One-shot guard so the feature flag event is sent at most once per instance.
     */
    private var hasReportedFeatureFlags = false

    /**
     * Per-category validation settings that take precedence over the configuration.
     */
    private val validationOverrides = mutableMapOf<String, Boolean>()

    /**
     * Holds events for subscribed types that arrived before any subscription completed.
     * getQueuedEvents returns this live list, and nothing here clears it.
     */
    private val queuedEvents = mutableListOf<MessageEnvelope>()
    override val onEventsAvailable = RawEmitter<List<MessageEnvelope>>()

    override fun getQueuedEvents(): List<MessageEnvelope> {
        return queuedEvents
    }

    /**
     * Each holds only the most recent operation of its kind, cached and with errors swallowed. A
     * newer call replaces the older one, so earlier in-flight work is no longer awaited.
     */
    private var activeSendMessage: Completable = Completable.complete()
    private var activeSubOrUnsub: Completable = Completable.complete()
    private var activeResume: Completable = Completable.complete()

    /**
     * A reserved-type callback takes precedence. invoke returns Unit, which is non-null, so the
     * elvis branch runs only when no callback exists. Otherwise, only types in forwardUrns pass;
     * each is emitted as a single-element list, or queued before listening. Types that are neither
     * reserved nor subscribed are dropped.
     */
    private val messageHandler = { msgs: List<MessageEnvelope> ->
        for (msg in msgs) {
            reservedTypes[msg.type]?.run {
                invoke(msg)
            } ?: run {
                if (forwardUrns.contains(msg.type)) {
                    if (listening) {
                        onEventsAvailable.emit(listOf(msg))
                    } else {
                        queuedEvents.add(msg)
                    }
                }
            }
        }
    }

    /**
     * Declared after messageHandler, which is safe because the lambda reads the set only when
     * invoked.
     */
    private val forwardUrns = mutableSetOf<String>()

    //region connection changes
    override val onConnectionTypeChanged: EventEmitter<ConnectionType> = eventEdgeConnectionManager.onConnectionTypeChanged

    /**
     * Read live from the connection manager on every access.
     */
    override val connectionType: ConnectionType
        get() = eventEdgeConnectionManager.connectionType
    //endregion

    //region Event handling
    override val onExternalAcknowledgementAvailable = RawEmitter<AcknowledgementsAvailable>()

    override val onInternalAcknowledgementAvailable = RawEmitter<ReceivedAcknowledgement>()

    /**
     * The flag is set before sending, so a failed send is not retried. Errors are swallowed.
     * resume calls this only after clearing suspended, so the send is not rejected as suspended.
     */
    private fun reportFeatureFlagUsage() {
        if (hasReportedFeatureFlags) {
            return
        }
        hasReportedFeatureFlags = true

        sendMessage(
            WeaponXFeatureFlagInitEvent(
                configurationProvider.bootstrapConfiguration.activitySessionId,
                SdkFeatureFlag.featureFlagsForReporting
            ),
            null,
            "urn:dss:dust:ash",
            true
        ).subscribe({}, {/*do nothing*/})
    }

    /**
     * Internal acknowledgements are emitted one at a time. External ones are grouped into a single
     * event that is skipped when empty.
     */
    private fun handleAcks(acks: AcknowledgementsFinalized) {
        acks.internal.forEach {
            onInternalAcknowledgementAvailable.emit(it)
        }

        if (acks.external.isNotEmpty()) {
            onExternalAcknowledgementAvailable.emit(AcknowledgementsAvailable(acks.external))
        }
    }

    /**
     * Runs after reservedTypes, messageHandler and handleAcks are initialized, because Kotlin
     * initializes in declaration order. Moving this block above them would register null handlers.
     */
    init {
        // Token Refresh
        registerInternalOperation("urn:dss:event:edge:sdk:token:refresh") {
            tokenRefreshEventProcessor.process(it)
        }

        // Exchange Refresh Token
        registerInternalOperation("urn:dss:event:offDeviceLogin:refresh:v2") {
            exchangeRefreshTokenEventProcessor.process(it)
        }

        registerInternalOperation("urn:dss:event:age-verification:redeem:completed") {
            ageVerificationEventProcessor.process(it)
        }
        registerInternalOperation("urn:dss:event:age-verification:redeem:errored") {
            ageVerificationEventProcessor.process(it)
        }
        registerInternalOperation("urn:dss:event:age-verification:request:completed") {
            ageVerificationEventProcessor.process(it)
        }
        registerInternalOperation("urn:dss:event:age-verification:request:errored") {
            ageVerificationEventProcessor.process(it)
        }

        eventEdgeConnectionManager.onEventsAvailable.also {
            it.addEventHandler(messageHandler)
        }

        eventEdgeConnectionManager.onAcknowledgementsFinalized.also {
            it.addEventHandler(this::handleAcks)
        }

        // Any connection type other than none clears suspended, even before resume completes. A
        // type of none does not set it back.
        eventEdgeConnectionManager.onConnectionTypeChanged.also {
            it.addEventHandler {
                if (it != ConnectionType.none)
                    suspended = false
            }
        }
    }

    /**
     * The suspended/outbound check and the validation flags are evaluated when this is called, not
     * on subscription. A call made while suspended therefore yields sdkUndeliverable even if the
     * pending resume later completes.
     */
    override fun sendMessage(message: MessageData, outboundSubject: String?, envelopeCategory: String, sdkGenerated: Boolean): Single<MessageEnqueueStatus> {

        val bootStrapCanOutbound = configurationProvider.cachedConfiguration?.services?.eventEdge?.envelope?.outboundEnabled == true
        val canSendValidation = configurationProvider.cachedConfiguration?.services?.eventEdge?.envelope?.validationAllowed == true
        val validationEnabled = isCategoryValidationEnabled(envelopeCategory)

        // This transaction is used for the token and session lookups. The send itself obtains a
        // separate transaction from the provider.
        val transaction = transactionProvider.get()

        // The same UUID serves as both acknowledgement id and status id. The error reads
        // "EventEdge suspended" when suspended, and "outbound disabled" when only outbound is
        // disabled.
        val returnVal = if (suspended || !bootStrapCanOutbound) {
            val id = UUID.randomUUID().toString()

            Single.just(MessageEnqueueStatus(ReceivedAcknowledgement(
                id, ReceivedStatus.sdkUndeliverable,
                error = if(suspended) "EventEdge suspended" else "outbound disabled"), id))
        } else {

            // Waits for both the access token and the session to resolve. An error from either
            // fails the send.
            val zippedSessionInfoAndAccessToken = Single.zip(
                accessTokenProvider.getAccessToken(transaction),
                sessionInfoProvider.get().getSession(transaction)
            ) { token, session -> Pair(token, session) }

            // With outboundSubject "a=b", the subject becomes the placeholder prefix, then a
            // comma, then "a=b". The session id from the updater is preferred over the session's
            // own id. A category absent from combinedEnvelopes is sent as "misc".
            zippedSessionInfoAndAccessToken.flatMap { (accessToken, session) ->
                Single.just(
                    QueueReadyMessage(
                        MessageEnvelope(
                            data = message,
                            id = UUID.randomUUID().toString(),
                            type = message.urn,
                            schemaUrl = message.schemaUrl,
                            source = configurationProvider.bootstrapConfiguration.socketSource(),
                            time = DateTime(),
                            // Default outbound subject injecting SDK session Id and Profile Id
                            subject = if (outboundSubject == null) {
                                "sessionId={sdkSessionIdSubject}{profileIdSubject}"
                            } else
                                "sessionId={sdkSessionIdSubject}{profileIdSubject}," + outboundSubject
                        ),
                        sessionId = sessionInfoUpdater.getSessionId(accessToken) ?: session.sessionId,
                        envelopeCategory = if (configurationProvider.cachedConfiguration?.services?.eventEdge?.envelope
                                ?.combinedEnvelopes?.map { it.name }
                                ?.contains(envelopeCategory) == true
                        ) envelopeCategory else "misc",
                        sdkGenerated = sdkGenerated
                    )
                ).flatMap { msg ->
                    eventEdgeConnectionManager.sendMessage(transactionProvider.get(), msg ).doOnSuccess {
                        // Session references are counted only for messages enqueued without error,
                        // so the table tracks messages actually queued.
                        if (it.enqueueError == null)
                            sessionReferenceTable.addOrIncrement(msg.sessionId, accessToken)
                    }.doAfterTerminate {
                        // Runs after success or error. Validation needs both the global
                        // validationAllowed flag and the category's flag, as captured at call
                        // time.
                        if (validationEnabled && canSendValidation) {
                            eventEdgeConnectionManager.validate(msg)
                        }
                    }
                }
            }.cache().also {
                // cache makes the send run once, even though both the caller and a later suspend
                // may subscribe. Because cache is lazy, the send starts on whichever subscribes
                // first. Errors are swallowed so they do not fail suspend.
                activeSendMessage = it.ignoreElement().onErrorComplete()
            }
        }

        // Waits for the latest resume, ignoring its errors, before the send begins. The
        // already-rejected Single is delayed the same way.
        return activeResume.andThen(returnVal)
    }

    override fun subscribe(transaction: ServiceTransaction, filter: EventFilter): Completable {
        // Same as subscribeOrFail, but completes normally on any error.
        return subscribeOrFail(transaction, filter).onErrorComplete()
    }

    /**
     * While suspended, it fails immediately without contacting the connection manager. The type is
     * added to forwardUrns, and listening is set, only after the subscription completes.
     */
    override fun subscribeOrFail(transaction: ServiceTransaction, filter: EventFilter): Completable {
        val returning = when {
            suspended -> Completable.error(IllegalStateException("EventEdge is suspended"))

            else -> eventEdgeConnectionManager
                .subscribe(transaction, filter)
                .doOnComplete {
                    forwardUrns.add(filter.type)
                    listening = true
                }
        }.cache()

        // Recorded so suspend waits for this change. Errors are swallowed so a failed subscribe
        // does not fail suspend.
        activeSubOrUnsub = returning.onErrorComplete()

        return returning
    }

    override fun unsubscribe(transaction: ServiceTransaction, filter: EventFilter): Completable {
        return unsubscribeOrFail(transaction, filter).onErrorComplete()
    }

    /**
     * On completion the type leaves forwardUrns, so later events of that type are dropped. Events
     * already queued stay queued.
     */
    override fun unsubscribeOrFail(transaction: ServiceTransaction, filter: EventFilter): Completable {
        val returning = when {
            suspended -> Completable.error(IllegalStateException("EventEdge is suspended"))
            else -> eventEdgeConnectionManager
                .unsubscribe(transaction, filter).doOnComplete { forwardUrns.remove(filter.type) }
        }.cache()

        activeSubOrUnsub = returning.onErrorComplete()

        return returning
    }

    /**
     * While suspended, it completes without flushing anything.
     */
    override fun sendAllMessagesImmediately(envelopeCategory: String): Completable {
        if (suspended) {
            return Completable.complete()
        }
        return eventEdgeConnectionManager.sendAllMessagesImmediately(envelopeCategory)
    }

    /**
     * Category configs are rebuilt first, so the combinedEnvelopes filter below sees the merged
     * categories. suspended is cleared only after the connection manager resumes successfully.
     */
    override fun resume(): Completable {
        val returning = updateCategoryConfigs()
            .flatMap { config ->
                restoreFromStorage().flatMap {
                    // Keeps only stored categories still present in combinedEnvelopes. For
                    // example, stored {A, B} with configured {A} resumes with only A.
                    val updatedCloseState = it.envelopes.mapNotNull { entry ->
                        config.envelope.combinedEnvelopes.find { category -> category.name == entry.key }?.let { category ->
                            entry.key to entry.value
                        }
                    }.toMap().let { ConnectionClosedState(it) }
                    // Blocks the thread running this flatMap until unrelated session references
                    // are removed. The removal is given the filtered state.
                    runBlocking {
                        sessionReferenceTable.removeUnrelated(updatedCloseState)
                    }
                    eventEdgeConnectionManager.resume(transactionProvider.get(), updatedCloseState)
                }
            }
            .ignoreElement()
            .doOnComplete {
                suspended = false
                reportFeatureFlagUsage()
            }.cache()

        // Recorded so later sendMessage calls wait for it. Errors are swallowed so a failed resume
        // does not fail those sends.
        activeResume = returning.onErrorComplete()

        return returning
    }

    /**
     * Sets suspended immediately, even if the returned Single is never subscribed, so new sends
     * and subscriptions are rejected from this point on.
     */
    override fun suspend(): Single<ConnectionClosedState> {
        suspended = true

        //Wait for active operations to finalize
        return activeSendMessage.mergeWith(activeSubOrUnsub).andThen(
            eventEdgeConnectionManager.suspend().flatMap {
                // rxCompletable wraps the suspending finalizeTable call as a Completable in the
                // chain. The same closed state is returned after persisting.
                persistToStorage(ConnectionClosedState(it)).andThen(rxCompletable {
                    sessionReferenceTable.finalizeTable()
                }).andThen(Single.fromCallable { ConnectionClosedState(it) })
            }
        )
    }
    //endregion

    //region private
    override fun registerInternalOperation(eventUrn: String, callback: (MessageEnvelope) -> Unit) {
        // Registering a URN that already has a callback replaces the earlier callback.
        reservedTypes[eventUrn] = callback
    }

    /**
     * Only categories whose configuration has canPersist true are saved. Categories missing from
     * combinedEnvelopes are dropped. For example, {A: persist, B: not} saves only A.
     */
    override fun persistToStorage(connectionClosedState: ConnectionClosedState): Completable {
        return configurationProvider.getConfiguration(transactionProvider.get())
            .map { it.services.eventEdge.envelope }
            .flatMapCompletable { envelopeConf ->
                // Get all categories with canPersist = true
                val envelopesMap = connectionClosedState.envelopes.filter { msgs ->
                    // Get the category configuration for this message group
                    val config = envelopeConf.combinedEnvelopes.find { it.name == msgs.key }
                    // Return true if category exists and has canPersist = true
                    config?.canPersist == true
                }
                envelopeStorage.saveEnvelopes(envelopesMap)
            }
    }

    /**
     * Retrieves all pending messages from storage
     */
    override fun restoreFromStorage(): Single<ConnectionClosedState> {
        // When outbound is disabled, returns an empty state without reading storage.
        return configurationProvider.getServiceConfiguration(transactionProvider.get()) { eventEdge }
            .flatMap {
                if (!it.envelope.outboundEnabled) {
                    return@flatMap Single.just(ConnectionClosedState(mapOf()))
                }
                // Storage contents are filtered by the telemetry migration flag before being
                // wrapped.
                envelopeStorage.loadEnvelopes()
                    .zipWith(telemetryManager.dustMigrationFlagValue) { envelopes, telemetryFlag ->
                        removeDisabledMigrationCategories(envelopes, telemetryFlag)
                    }
                    .map { ConnectionClosedState(it) }
            }
    }

    /**
     * Removes specific event categories if migration is disabled.
     */
    fun removeDisabledMigrationCategories(categories: Map<String, List<QueueReadyMessage>>, isMigrationEnabled: Boolean): Map<String, List<QueueReadyMessage>> {
        // With migration disabled, the four pqoe/glimpse categories are removed and "misc" is
        // kept. With migration enabled, everything is kept.
        return categories.filter { (category, _) ->
            // If migration is disabled and the category is one of the migrated ones,
            // we exclude it by returning false.
            val shouldExclude = !isMigrationEnabled && category in setOf(
                "urn:pqoe:default", "urn:glimpse:default",
                "urn:pqoe:fasttrack", "urn:glimpse:fasttrack"
            )
            !shouldExclude
        }
    }

    /**
     * Builds EnvelopeConfiguration.combinedEnvelopes from the configured categories, a default "misc" category
     * and the categories from the bootstrap client settings that are not already present.
     */
    fun updateCategoryConfigs(): Single<EventEdgeConfiguration> {
        // Order matters. Configured categories come first, then "misc", then bootstrap categories
        // whose names are not yet present, so a bootstrap "misc" is skipped. Only bootstrap
        // entries are checked for duplicate names.
        val categories = mutableListOf<EnvelopeCategoryConfiguration>()
        val updatedConfig = configurationProvider.getServiceConfiguration(transactionProvider.get()) { eventEdge }.flatMap { config ->
            Single.fromCallable {
                categories.addAll(config.envelope.categories?.values ?: listOf())
                categories.add(EnvelopeCategoryConfiguration(
                    "misc",
                    config.envelope.bufferDefaults,
                    false
                ))
                configurationProvider.bootstrapConfiguration.eventEdgeClientSettings?.envelopeCategoryConfigurations?.forEach {
                    //Add a new category if there isn't already a matching config
                    if(!categories.any { category ->  category.name == it.value.name}) {
                        categories.add(it.value)
                    }
                }
                // combinedEnvelopes is assigned on the configuration object fetched from the
                // provider, and that object is returned to resume.
                config.envelope.combinedEnvelopes = categories
                config
            }
        }
        return updatedConfig
    }
}
