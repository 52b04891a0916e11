/*
 * Turns messages from the events SDK into typed channel and airing updates, delivered through
 * eventFlow. A subscribe call records an EventFilter and launches the SDK subscription. The init
 * block collects the SDK's incoming envelopes and passes them to onIncomingEvents, which matches
 * them against those recorded filters, parses their JSON by event type and emits the results. The
 * eventFilters set is shared between subscribing, incoming-event matching and release. release
 * unsubscribes and clears every recorded filter, while cancelJobs stops the two collectors started
 * at construction.
 */
package com.evtetec.dmp.internal.eventedge

import com.jalnovo.sdk.events.EventFilter
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.events.MessageEnvelope
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.asLog
import logcat.logcat

internal class EventEdgeClient(
    private val scope: CoroutineScope,
    private val eventsSdk: EventsSdk,
) {

    /**
     * Created on first use by either adapter below, and both adapters share this instance with
     * DateTimeAdapter registered.
     */
    private val moshi: Moshi by lazy {
        Moshi
            .Builder()
            .add(DateTimeAdapter())
            .build()
    }
    internal val channelUpdateJsonAdapter by lazy {
        moshi.adapter(ChannelUpdate::class.java)
    }
    internal val airingUpdateJsonAdapter by lazy {
        moshi.adapter(AiringUpdate::class.java)
    }

    /**
     * With no replay and two extra buffer slots, tryEmit never suspends; a collector more than two
     * events behind loses the oldest one, and an event emitted with no collector is discarded.
     */
    private val _eventFlow =
        MutableSharedFlow<EventEdgeEvent>(
            extraBufferCapacity = 2,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    val eventFlow: Flow<EventEdgeEvent> = _eventFlow

    /**
     * Filters are compared by equality, so a repeated subscribe with the same subject and type is
     * ignored.
     */
    private val eventFilters = mutableSetOf<EventFilter>()
    private val jobs = mutableListOf<Job>()

    init {
        logcat { "events sdk using connection type: ${eventsSdk.connectionType}" }
        // Both jobs run in the given scope and are kept so cancelJobs can cancel them.
        jobs +=
            scope.launch {
                eventsSdk.onConnectionTypeChanged.collect {
                    logcat { "connection type changed: $it" }
                }
            }
        jobs +=
            scope.launch {
                eventsSdk.onEventsAvailable.collect { messageEnvelopes ->
                    onIncomingEvents(messageEnvelopes)
                }
            }
    }

    private fun onIncomingEvents(events: List<MessageEnvelope>) {
        // Only subjects are compared here, so an envelope passes if its subject matches any
        // recorded filter, whatever its type; the when below then picks a parser by type.
        val subjectsFilters =
            eventFilters.mapNotNull { eventFilter ->
                eventFilter.subject
            }
        events
            .filter { subjectsFilters.contains(it.subject) }
            .mapNotNull { messageEnvelope ->
                try {
                    // Data that is not a String throws a ClassCastException, caught below, so that
                    // envelope is logged and skipped.
                    val data = messageEnvelope.data as String
                    val eventType = messageEnvelope.type

                    // Unknown types and a null result from fromJson both yield null, which
                    // mapNotNull drops.
                    when (eventType) {
                        "urn:dss:event:edge:cmp:channelstate" -> {
                            val channelUpdate = channelUpdateJsonAdapter.fromJson(data)
                            channelUpdate?.let {
                                EventEdgeEvent.ChannelUpdateEvent(it)
                            }
                        }

                        "urn:dss:event:edge:cmp:airingstate" -> {
                            val airingUpdate = airingUpdateJsonAdapter.fromJson(data)
                            airingUpdate?.let {
                                EventEdgeEvent.AiringUpdateEvent(it)
                            }
                        }

                        else -> {
                            null
                        }
                    }
                } catch (e: Exception) {
                    logcat(LogPriority.ERROR) { "Failed to parse event message: $messageEnvelope" + e.asLog() }
                    null
                }
            }.forEach { event ->
                logcat { "onIncomingEvents: $event" }
                // The result is not checked, because with DROP_OLDEST tryEmit always returns true.
                _eventFlow.tryEmit(event)
            }
    }

    internal fun cancelJobs() {
        jobs.forEach {
            it.cancel()
        }
    }

    fun release() {
        logcat { "clearing events sdk subscriptions" }
        // A separate scope runs the unsubscribe calls on IO apart from the given scope, and it
        // cancels itself once the set is cleared.
        val unsubscribeScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        unsubscribeScope.launch {
            eventFilters.forEach { eventFilter ->
                eventsSdk.unsubscribe(eventFilter)
            }
            eventFilters.clear()
            unsubscribeScope.cancel()
        }
    }

    fun subscribeToAiringUpdate(alid: String) {
        // For example, alid "abc" gives the subject "broadcast:alid=abc", which incoming envelope
        // subjects must equal.
        val subject = "broadcast:alid=${alid}"
        val eventFilter = EventFilter(subject, "urn:dss:event:edge:cmp:airingstate")
        if (eventFilters.contains(eventFilter)) {
            logcat { "already subscribed to AiringUpdate for alid: $alid" }
            return
        }
        // The filter is recorded before the SDK subscription completes, so a matching envelope
        // that arrives meanwhile already passes the subject check.
        eventFilters.add(eventFilter)
        scope.launch {
            eventsSdk.subscribe(eventFilter)
        }
    }

    fun subscribeToChannelUpdate(channelId: String) {
        // Built like the airing filter, so channelId "7" gives the subject
        // "broadcast:channelId=7".
        val subject = "broadcast:channelId=$channelId"
        val eventFilter = EventFilter(subject, "urn:dss:event:edge:cmp:channelstate")
        if (eventFilters.contains(eventFilter)) {
            logcat { "already subscribed to ChannelUpdate for channelId: $channelId" }
            return
        }
        eventFilters.add(eventFilter)
        scope.launch {
            eventsSdk.subscribe(eventFilter)
        }
    }
}
