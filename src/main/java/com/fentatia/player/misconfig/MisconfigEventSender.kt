/*
 * Compares pairs of configuration values and reports each mismatch once as a misconfiguration
 * event over the session's socket. checkAndReportInconsistencies runs a per-property check. A
 * mismatch goes to sendMisConfigEvent, which drops repeats using an in-memory set and stamps the
 * current time. sendMisConfigSocketEvent then wraps the event in an envelope and sends it once the
 * session Single emits. Sending is fire-and-forget: errors are logged and then discarded.
 */
package com.fentatia.player.misconfig

import com.fentatia.player.stream.config.DeviceProfile
import com.fentatia.player.stream.config.DeviceProperties
import com.fentatia.player.stream.config.StreamConfig
import com.fentatia.player.stream.config.StreamConfigStore
import com.fentatia.player.subtitle.TextRendererType
import com.fentatia.player.util.DateTimeFormatDefaults
import com.jalnovo.sdk.Session
import com.jalnovo.sdk.sockets.EdgeEnvelope
import com.squareup.moshi.Types
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

class MisconfigEventSender @Inject
internal constructor(private val isDebug: Boolean,
            private val sessionOnce: Single<Session>,
            private val deviceProfile: DeviceProfile,
            private val streamConfigStore: StreamConfigStore) {

    // Dedup keys are the property name joined directly to both values' strings with no separator,
    // e.g. "readTimeoutMs" + 8000 + 10000 gives "readTimeoutMs800010000". Entries are only ever
    // added, so a key suppresses repeats for this instance's lifetime.
    val mismatchErrorCache: MutableSet<String> = mutableSetOf()

    // Computed once at construction and attached unchanged to every event.
    private val deviceProperties: DeviceProperties = deviceProfile.toDeviceProperties()

    // Built once from the lowercased market and the device type; used as the source of every
    // envelope.
    private val sourceString: String = "urn:dss:source:sdk:android:${deviceProfile.profileData.market.lowercase()}" +
            ":${deviceProfile.profileData.deviceType}"

    private fun checkAndReportInconsistency(eventExpectation: Pair<Any?, Any?>,
                                                  mismatchedProperty: String) {
        // The first element is the btmp side and the second the client side, matching the "Btmp:"
        // and "client:" labels in the log.
        val btmp = eventExpectation.first
        val client = eventExpectation.second
        // if what you ask for gets ignored because it doesnt exist
        if (btmp == null && client != null || client != null && btmp != client) {
            sendMisConfigEvent(mismatchedProperty,
                    btmp ?: "not set",
                    client ?: "not set",
                    streamConfig.matchedRulesIndices.toString() ?: "no config")
        }
    }

    // Re-read from the store on every access, so the rule indices sent are those current when the
    // mismatch is found.
    private val streamConfig: StreamConfig
        get() = streamConfigStore.streamConfig()

    // Each parameter pairs the btmp value with the client value. The checks run in the listed
    // order, so events for one call go out in that order.
    fun checkAndReportInconsistencies(textRendererType: Pair<TextRendererType, TextRendererType>,
                                      tunneledPlayback: Pair<Boolean, Boolean>,
                                      connectTimeoutMs: Pair<Long, Long>,
                                      readTimeoutMs: Pair<Long, Long>,
                                      writeTimeoutMs: Pair<Long, Long>,
                                      completionTimeoutMs: Pair<Long, Long>,
                                      minDurationForQualityIncreaseMs: Pair<Int, Int>,
                                      bitrateHistoryDurationMs: Pair<Int, Int>,
                                      minDurationToRetainAfterDiscardMs: Pair<Int, Int>,
                                      bandwidthFraction: Pair<Float, Float>,
                                      minTimeBetweenBufferReevaluationMs: Pair<Long, Long>,
                                      HDCPFailureRetryLimit: Pair<Int, Int>,
                                      recoverableHDCPErrorRetryTimeout: Pair<Long, Long>,
                                      decoderFailureRetryLimit: Pair<Int, Int>,
                                      decoderRetryDelayMs: Pair<Long, Long>,
                                      revertPlaybackQualityRestrictionsDelayMs: Pair<Long, Long>,
                                      sessionRestartTimeoutRetryLimit: Pair<Int, Int>) {
        checkAndReportInconsistency(textRendererType, "textRendererType")
        checkAndReportInconsistency(tunneledPlayback, "tunneledPlayback")
        checkAndReportInconsistency(connectTimeoutMs, "connectTimeoutMs")
        checkAndReportInconsistency(readTimeoutMs, "readTimeoutMs")
        checkAndReportInconsistency(writeTimeoutMs, "writeTimeoutMs")
        checkAndReportInconsistency(completionTimeoutMs, "completionTimeoutMs")
        checkAndReportInconsistency(minDurationForQualityIncreaseMs, "minDurationForQualityIncreaseMs")
        checkAndReportInconsistency(bitrateHistoryDurationMs, "bitrateHistoryDurationMs")
        checkAndReportInconsistency(minDurationToRetainAfterDiscardMs, "minDurationToRetainAfterDiscardMs")
        checkAndReportInconsistency(bandwidthFraction, "bandwidthFraction")
        checkAndReportInconsistency(minTimeBetweenBufferReevaluationMs, "minTimeBetweenBufferReevaluationMs")
        checkAndReportInconsistency(HDCPFailureRetryLimit, "HDCPFailureRetryLimit")
        checkAndReportInconsistency(recoverableHDCPErrorRetryTimeout, "recoverableHDCPErrorRetryTimeout")
        checkAndReportInconsistency(decoderFailureRetryLimit, "decoderFailureRetryLimit")
        checkAndReportInconsistency(decoderRetryDelayMs, "decoderRetryDelayMs")
        checkAndReportInconsistency(revertPlaybackQualityRestrictionsDelayMs, "revertPlaybackQualityRestrictionsDelayMs")
        checkAndReportInconsistency(sessionRestartTimeoutRetryLimit, "sessionRestartTimeoutRetryLimit")
    }

    fun sendMisConfigEvent(mismatchedProperty: String, btmpValue: Any, clientValue: Any, matchedRulesIndicies: String) {
        val aggregatedMismatchString = mismatchedProperty + btmpValue + clientValue
        // The log line is written before the cache check, so repeats still appear in the log,
        // prefixed "[Cached]".
        val cacheWarning = if (mismatchErrorCache.contains(aggregatedMismatchString)) "[Cached]" else ""
        Timber.d("$cacheWarning MisConfig Event $mismatchedProperty Btmp: $btmpValue client: $clientValue")
        if (mismatchErrorCache.contains(aggregatedMismatchString)) {
            return
        }

        // The key is recorded before sending, so a failed send is not retried for the same
        // mismatch.
        mismatchErrorCache.add(aggregatedMismatchString)

        val nowString: String = DateTimeFormatDefaults.ISO_INSTANT_COLON.print(System.currentTimeMillis())

        // doOnError logs the failure, and the empty error consumer stops RxJava from passing it to
        // its global error handler. The returned Disposable is not kept.
        sendMisConfigSocketEvent(MisConfigEvent(nowString,
                mismatchedProperty,
                btmpValue.toString(),
                clientValue.toString(),
                matchedRulesIndicies,
                deviceProperties))
                .doOnError(Timber::e)
                .subscribe({}, {})
    }

    // The Completable is cold: nothing is sent until it is subscribed. The envelope, with its
    // random id, is built at call time, so every subscription to the same Completable sends the
    // same id.
    fun sendMisConfigSocketEvent(data: MisConfigEvent): Completable {

        val envelope = EdgeEnvelope<MisConfigEvent>(data,
                id = UUID.randomUUID().toString(),
                type = MISMATCH_EVENT,
                schemaUrl = SCHEMA_URL,
                source = sourceString)

        if (isDebug) {
            Timber.tag("MisConfigEventSender").d(envelope.toString())
        }

        // Waits for the session Single; if that Single errors, the returned Completable errors and
        // nothing is sent.
        return sessionOnce.flatMapCompletable { session: Session ->
            val socketApi = session.socketApi
            // The subject is set inside the lambda, so it is applied only once a session is
            // available and just before sending.
            envelope.subject = "sessionId={sdkSessionIdSubject}{profileIdSubject}"
            // The parameterized type restores the generic argument, which type erasure removes at
            // runtime, so Moshi can serialize the payload type inside the envelope.
            socketApi.sendMessage(envelope, Types.newParameterizedType(EdgeEnvelope::class.java, MisConfigEvent::class.java))
        }
    }

    private companion object {
        const val MISMATCH_EVENT: String = "urn:dss:event:media:client:player:remote:config:misconfiguration"
        const val SCHEMA_URL: String = "https://git.example/schema-registry/schema-registry/blob/master/dss/event/media/client/player/misconfiguration.oas2.yaml"
    }
}
