/*
 * Drives SIMID interactive creatives from ad-insertion and playback events and relays the
 * renderer's replies. Ready insertion assets register instream creatives as Scheduled and send
 * Initialize. Resolve replies arriving through sendSIMID move a creative to Initialized and then
 * Started. Break-content start, progress and end events send Start, TimeUpdate and AdStopped
 * messages. Every outgoing message is encoded and handed to all subscribed listeners. The creative
 * map, the current started id and the two millisecond counters are the state shared across these
 * paths, and a break end resets all of it.
 */
package com.evtetec.dmp.internal.simid

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.sgai.interactive.InteractiveAd
import com.evtetec.dxc.simid.AdStoppedCode
import com.evtetec.dxc.simid.CloseButtonSupport
import com.evtetec.dxc.simid.EnvironmentData
import com.evtetec.dxc.simid.Message
import com.evtetec.dxc.simid.Message.CreativeMessage
import com.evtetec.dxc.simid.Message.MediaMessage.TimeUpdateMediaMessage
import com.evtetec.dxc.simid.Message.PlayerMessage.AdStoppedPlayerMessage
import com.evtetec.dxc.simid.Message.PlayerMessage.InitializePlayerMessage
import com.evtetec.dxc.simid.Message.PlayerMessage.StartCreativePlayerMessage
import com.evtetec.dxc.simid.Message.ResponseMessage
import com.evtetec.dxc.simid.MessageArgs.AdStoppedArgs
import com.evtetec.dxc.simid.MessageArgs.InitializeArgs
import com.evtetec.dxc.simid.MessageArgs.TimeUpdateArgs
import com.evtetec.dxc.simid.NavigationSupport
import com.evtetec.dxc.simid.SIMIDListener
import com.evtetec.dxc.simid.SIMIDProvider
import com.evtetec.dxc.simid.SIMIDSender
import com.evtetec.dxc.simid.SkippableState
import com.evtetec.dxc.simid.encode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.r0
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicLong
import logcat.LogPriority
import logcat.logcat

/**
 * Acts as both ends of the SIMID channel: renderer messages come in through sendSIMID, and player
 * messages go out to listeners. fireBeacons receives the tracking URLs together with the ad offset
 * in milliseconds at which they fired.
 */
internal class DefaultSIMIDProvider(
    private val scope: CoroutineScope,
    private val sgaiEventFlow: Flow<SgaiEvent>,
    private val events: Flow<PlaybackSessionEvent>,
    private val fireBeacons: (List<String>, Long) -> Unit,
) : SIMIDProvider, SIMIDSender {

    /**
     * Status is mutable so resolve handling can advance a creative in place, without replacing the
     * map entry.
     */
    internal data class State(
        val ad: InteractiveAd,
        var status: Status,
    )

    internal enum class Status {
        Scheduled,
        Initialized,
        Started,
    }

    /**
     * A copy-on-write set, so sendMessageToRenderer can iterate it while subscribeSIMID adds
     * listeners. Adding the same listener twice keeps only one entry.
     */
    private val listeners: MutableSet<SIMIDListener> = CopyOnWriteArraySet()
    /**
     * getAndIncrement returns the old value, so the first message id is 1 and each later id is one
     * higher.
     */
    private val messageId = AtomicLong(1)

    /**
     * This is null in three cases: no creative has started, the started id has already left the
     * map, or that creative's status is not Started.
     */
    private val activeStartedSimidState: State?
        get() = currentStartedCreativeId
            ?.let { creativeIdToState[it] }
            ?.takeIf { it.status == Status.Started }

    private var currentStartedCreativeId: String? = null

    /**
     * Every Initialize message sends this same environment.
     */
    private val environmentData = EnvironmentData(
        supportedApiVersions = true,
        supportsPip = true,
        supportsSkipping = false,
        skippableState = SkippableState.NotSkippable,
        reportedSimidVersion = "1.0.0",
        creativeParameters = null,
        navigationSupport = NavigationSupport.NotSupported,
        closeButtonSupport = CloseButtonSupport.PlayerHandles,
    )

    private fun currentTimestamp(): ULong = System.currentTimeMillis().toULong()

    internal val creativeIdToState: MutableMap<String, State> = mutableMapOf()

    /**
     * Holds the summed durations of the break contents already ended in this break. It is
     * subtracted from the playhead to get the offset inside the current ad.
     */
    private var pastViewedDuration: Long = 0
    /**
     * Holds the last offset sent in a TimeUpdate. It is also the time passed to fireBeacons for
     * tracking reports.
     */
    private var lastAdOffsetMsFromBreakProgress: Long = 0

    /**
     * Both collections start as soon as the object is built, each in its own coroutine on scope.
     */
    init {
        scope.launch {
            events.collect(::onPlaybackSessionEvent)
        }
        scope.launch {
            sgaiEventFlow.collect(::onSgaiEvent)
        }
    }

    override fun sendSIMID(message: String) {
        scope.launch {
            decodeMessage(message).also {
                logcat(LogPriority.VERBOSE) { "Received SIMID message: $it" }
            }.let { decoded ->
                when (decoded) {
                    is ResponseMessage.ResolveMessage -> {
                        // A resolve does not say which request it answers. The code infers that
                        // from the creative's status: Scheduled means Initialize succeeded, and
                        // Initialized means Start succeeded. A resolve for an unknown id, or for a
                        // creative that has already started, is ignored.
                        creativeIdToState[decoded.creativeId]
                            ?.let { creativeState ->
                                when (creativeState.status) {
                                    Status.Scheduled -> onInitSuccess(creativeState, decoded)
                                    Status.Initialized -> onStartSuccess(creativeState, decoded)
                                    else -> Unit
                                }
                            }
                    }
                    is CreativeMessage.ReportTrackingCreativeMessage -> {
                        creativeIdToState[decoded.creativeId]
                            .let {
                                if (it == null) {
                                    logcat(LogPriority.WARN) {
                                        "ReportTrackingCreative message received for unknown creativeId ${decoded.creativeId}"
                                    }
                                    // This exits the whole launched coroutine, so no beacon lookup
                                    // happens for an unknown creative.
                                    return@launch
                                } else it
                            }
                            .ad
                            .getBeaconUrls(decoded.args.trackingUris)
                            .let { urls ->
                                if (urls.isNotEmpty()) {
                                    // The beacons are stamped with the offset from the most recent
                                    // break progress. That offset is 0 if no progress event has
                                    // arrived since the content started.
                                    fireBeacons(urls, lastAdOffsetMsFromBreakProgress)
                                } else {
                                    logcat(LogPriority.WARN) {
                                        "No tracking urls detected. Uris received: ${decoded.args.trackingUris}"
                                    }
                                }
                            }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Returns this provider as the sender, so the subscriber can reply to it through sendSIMID.
     */
    override fun subscribeSIMID(listener: SIMIDListener): SIMIDSender {
        listeners.add(listener)
        return this
    }

    private fun onInitSuccess(creativeState: State, message: ResponseMessage.ResolveMessage) {
        creativeState.status = Status.Initialized
        logcat(LogPriority.DEBUG) { "creative: ${message.creativeId} is initialized" }
    }

    private fun onStartSuccess(creativeState: State, message: ResponseMessage.ResolveMessage) {
        creativeState.status = Status.Started
        // The new creative still replaces the current one. The warning is only logged.
        this.currentStartedCreativeId?.let {
            logcat(LogPriority.WARN) {
                "DXC creative started while another DXC creative is already active. current: $currentStartedCreativeId, incoming: ${message.creativeId}"
            }
        }
        this.currentStartedCreativeId = message.creativeId
        logcat(LogPriority.DEBUG) { "creative: ${message.creativeId} has started" }
    }

    private fun onPlaybackSessionEvent(event: PlaybackSessionEvent) {
        when (event) {
            is PlaybackSessionEvent.BreakContentStartedEvent -> onBreakContentStartedEvent(event)
            is PlaybackSessionEvent.BreakContentEndedEvent -> onBreakContentEndedEvent(event)
            is PlaybackSessionEvent.BreakEndedEvent -> onBreakEndedEvent(event)
            is PlaybackSessionEvent.BreakProgressEvent -> onBreakProgressEvent(event)
            else -> Unit
        }
    }

    private fun onSgaiEvent(event: SgaiEvent) {
        when (event) {
            is SgaiEvent.InsertionAssetsReadyEvent -> onInsertionAssetsReadyEvent(event)
            else -> Unit
        }
    }

    private fun onInsertionAssetsReadyEvent(event: SgaiEvent.InsertionAssetsReadyEvent) {
        // mapNotNull drops assets that have no interactive ad, and an empty result launches
        // nothing.
        event.assetSessionList.mapNotNull { it.asset.interactiveAd }
            .let { ads ->
                if (ads.isNotEmpty()) {
                    // A coroutine is needed because toInitMessage suspends while it decodes the
                    // creative's dml.
                    scope.launch {
                        // Only instream DXC creatives are driven over SIMID
                        ads.filter { it.subClass == ".InstreamDxcCreative" }
                            .forEach { ad ->
                                creativeIdToState[ad.creativeId] = State(ad, Status.Scheduled)
                                // The state is stored before Initialize is sent, so the renderer's
                                // resolve finds the creative as Scheduled.
                                sendMessageToRenderer(ad.toInitMessage())
                            }
                    }
                }
            }
    }

    private fun onBreakContentStartedEvent(event: PlaybackSessionEvent.BreakContentStartedEvent) {
        lastAdOffsetMsFromBreakProgress = 0L
        // This looks up a creative by the break content id matched against ad.mediaId. Start is
        // sent whatever the creative's current status is.
        getStateByBreakContentId(event.breakContent.id)?.let { adState ->
            logcat(LogPriority.DEBUG) { "sending Start message for creativeId: ${adState.ad.creativeId}" }
            sendMessageToRenderer(adState.ad.toStartMessage())
        }
    }

    private fun onBreakContentEndedEvent(event: PlaybackSessionEvent.BreakContentEndedEvent) {
        // This is added before the lookup, so content with no interactive creative still counts
        // toward the offset. For example, after two 15000 ms contents end, pastViewedDuration is
        // 30000.
        pastViewedDuration += event.breakContent.durationMs
        getStateByBreakContentId(event.breakContent.id)?.let { adState ->
            logcat(LogPriority.DEBUG) { "sending AdStopped message for creativeId: ${adState.ad.creativeId}" }
            sendMessageToRenderer(adState.ad.toAdStoppedMessage())

            // The current id is cleared only if this creative is the one that started. In every
            // case the creative is removed from the map afterwards.
            if (currentStartedCreativeId == adState.ad.creativeId) {
                currentStartedCreativeId = null
            } else {
                logcat(LogPriority.WARN) {
                    "Break Content event does not match expected creative id; Expected: $currentStartedCreativeId received ${adState.ad.creativeId}"
                }
            }
            creativeIdToState.remove(adState.ad.creativeId)
        }
    }

    private fun onBreakEndedEvent(event: PlaybackSessionEvent.BreakEndedEvent) {
        // Ending the break drops every creative and resets the offsets, whatever state each
        // creative was in.
        creativeIdToState.clear()
        pastViewedDuration = 0
        lastAdOffsetMsFromBreakProgress = 0
        currentStartedCreativeId = null
    }

    private fun onBreakProgressEvent(event: PlaybackSessionEvent.BreakProgressEvent) {
        // Time updates go only to a creative whose status is Started.
        activeStartedSimidState?.let { state ->
            val adOffset = event.contextPlayheadPosition - pastViewedDuration
            lastAdOffsetMsFromBreakProgress = adOffset
            sendMessageToRenderer(state.ad.toTimeUpdateMessage(adOffset))
        }
    }

    /**
     * If several creatives share a mediaId, this returns the first one found in the map's value
     * order.
     */
    private fun getStateByBreakContentId(breakContentId: String) =
        creativeIdToState.values.firstOrNull { it.ad.mediaId == breakContentId }

    private suspend fun decodeMessage(message: String) = withContext(r0.a) { Message.decode(message) }

    private suspend fun decodeJsonObject(json: String) =
        withContext(r0.a) { com.evtetec.dxc.simid.decodeJsonObject(json) }

    /**
     * xWrapper carries the creative's dml string decoded as a JSON object.
     */
    private suspend fun InteractiveAd.toInitMessage() = InitializePlayerMessage(
        creativeId = creativeId,
        messageId = newMessageId(),
        timestamp = currentTimestamp(),
        args = InitializeArgs(
            environmentData = environmentData,
            xWrapper = decodeJsonObject(dml),
        ),
    )

    private fun InteractiveAd.toStartMessage() = StartCreativePlayerMessage(
        creativeId = creativeId,
        messageId = newMessageId(),
        timestamp = currentTimestamp(),
    )

    /**
     * The offset is converted to ULong for TimeUpdateArgs.
     */
    private fun InteractiveAd.toTimeUpdateMessage(mediaTime: Long) = TimeUpdateMediaMessage(
        creativeId = creativeId,
        messageId = newMessageId(),
        timestamp = currentTimestamp(),
        args = TimeUpdateArgs(mediaTime.toULong()),
    )

    /**
     * The stop code is always AutoClose.
     */
    private fun InteractiveAd.toAdStoppedMessage() = AdStoppedPlayerMessage(
        creativeId = creativeId,
        messageId = newMessageId(),
        timestamp = currentTimestamp(),
        args = AdStoppedArgs(adStoppedCode = AdStoppedCode.AutoClose),
    )

    /**
     * This returns at once. Encoding and delivery run in a new coroutine on scope, and every
     * listener receives the same encoded string.
     */
    private fun sendMessageToRenderer(message: Message) {
        scope.launch {
            withContext(r0.a) { encode(message) }.let { content ->
                listeners.forEach { it.acceptSIMID(content) }
            }
        }
    }

    /**
     * AtomicLong keeps ids unique even when several coroutines build messages at the same time.
     */
    private fun newMessageId(): ULong = messageId.getAndIncrement().toULong()
}
