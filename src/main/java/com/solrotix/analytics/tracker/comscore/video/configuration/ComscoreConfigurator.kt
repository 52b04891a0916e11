/*
 * Keeps one tracker's ComScore streaming state. It binds a streaming-analytics instance to a
 * content id and attaches its state listener, sends airing or VOD metadata, registers the
 * publisher once, and hands the instance back to the pool on release. SDK calls go to the main
 * thread through runOnMain while fields change on the calling thread, so a scheduled call can run
 * after later field updates.
 */
package com.solrotix.analytics.tracker.comscore.video.configuration

import android.content.Context
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.comscore.streaming.StreamingAnalytics
import com.solrotix.analytics.app.publisher.ComscoreConfigPublisherData
import com.solrotix.analytics.app.publisher.PlaybackPublisherData
import com.solrotix.analytics.event.video.AiringMetadata
import com.solrotix.analytics.event.video.VodMetadata
import com.solrotix.analytics.tracker.comscore.video.formatter.createAiringMetadata
import com.solrotix.analytics.tracker.comscore.video.formatter.createVodMetadata
import com.solrotix.analytics.tracker.comscore.video.pool.StreamingAnalyticsPool
import com.solrotix.logging.Loggable
import com.solrotix.logging.makeLogTag
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ComscoreConfigurator(
    private val context: Context,
    private val coroutineScope: CoroutineScope
) : Loggable {
    /**
     * Receives the metadata. It is set by bindContentId or taken from analyticsPool by the
     * playback starter, and release does not clear it.
     */
    @JvmField
    var streamingAnalytics: StreamingAnalytics? = null
    var metadataSent = false
    var playerState = 0
    /**
     * The playback starter takes and removes an entry whose key matches the event.
     */
    val analyticsPool = ConcurrentHashMap<String, StreamingAnalytics>()
    val startRequested = AtomicBoolean(false)
    /**
     * Last airing or clip id handled; sendAiringMetadata skips repeats of it.
     */
    private var contentId = ""
    var currentId: String = ""

    companion object {
        @JvmField
        val started = AtomicBoolean(false)
    }

    @JvmField
    val listener = ComScoreListenerAdapter(this)

    fun bindContentId(contentId: String) {
        // Rebinding to the id that is already bound does nothing, which keeps one instance and one
        // listener registration per content.
        if (streamingAnalytics != null && currentId == contentId) return

        currentId = contentId
        // Captured now because the field may change again before the main-thread block runs.
        val previous = streamingAnalytics
        streamingAnalytics = StreamingAnalyticsPool.getAnalytics(contentId)
        val current = streamingAnalytics

        runOnMain {
            previous?.removeListener(listener)
            // Removing first keeps the listener from being attached twice to current if it was
            // already registered there.
            current?.removeListener(listener)
            current?.addListener(listener)
        }
    }

    fun release() {
        val sa = streamingAnalytics
        val id = currentId

        // Detach the listener on the main thread.
        runOnMain { sa?.removeListener(listener) }

        // Return to pool
        if (id.isNotEmpty()) {
            StreamingAnalyticsPool.release(id)?.let { StreamingAnalyticsPool.idleQueue.offer(it) }
        }

        // Reset local state
        metadataSent = false
        currentId = ""
        contentId = ""
        // Lets the next configurePublisher call register again.
        startRequested.set(false)
    }

    override val logTag: String
        get() {
            return makeLogTag()
        }

    fun configurePublisher(
        comScoreId: String,
        userConsent: String?,
        enabled: Boolean,
        sendUserConsent: Boolean
    ) {
        // The flag is set before the enabled and existing-configuration checks, so a disabled or
        // already-configured call still uses up the one attempt.
        if (startRequested.getAndSet(true)) {
            return
        }
        makeLogTag()
        if (!enabled) return
        val configs = Analytics.getConfiguration()
        val existing = configs.getPublisherConfiguration(comScoreId)
        if (existing != null) {
            return
        }
        val labelMap = HashMap<String, String>()
        // Consent becomes the cs_ucfr persistent label only when sending is allowed and the value
        // is non-empty.
        if (sendUserConsent && !userConsent.isNullOrEmpty()) {
            labelMap["cs_ucfr"] = userConsent
        }
        val pubConfig = PublisherConfiguration.Builder()
            .publisherId(comScoreId)
            .persistentLabels(labelMap)
            .build()
        runOnMain { Analytics.getConfiguration().addClient(pubConfig) }
    }

    fun sendAiringMetadata(
        comscoreConfigPublisherData: ComscoreConfigPublisherData,
        playbackPublisherData: PlaybackPublisherData,
        airingMetadata: AiringMetadata
    ) {
        makeLogTag()

        // Two calls with airingId "A1" send metadata once. A null airingId never equals the stored
        // string, so it sends metadata on every call.
        if (this.contentId != airingMetadata.airingId) {
            val cid = airingMetadata.airingId ?: ""
            this.contentId = cid

            val idForPool = airingMetadata.contentId ?: cid
            bindContentId(idForPool)

            val contentMetadata = createAiringMetadata(
                comscoreConfigPublisherData.platform,
                comscoreConfigPublisherData.appName,
                comscoreConfigPublisherData.id,
                airingMetadata,
                playbackPublisherData.duration.invoke(),
                comscoreConfigPublisherData.c4
            )
            makeLogTag()
            // The block reads streamingAnalytics when it runs, and metadataSent is set before that
            // happens.
            runOnMain { streamingAnalytics?.setMetadata(contentMetadata) }
            metadataSent = true
        } else {
            makeLogTag()
        }
    }

    fun sendVodMetadata(
        comscoreConfigPublisherData: ComscoreConfigPublisherData,
        playbackPublisherData: PlaybackPublisherData,
        vodMetadata: VodMetadata?
    ) {
        makeLogTag()
        // VOD metadata has no repeat check. The "vod-" prefix pools clip "123" as "vod-123", which
        // keeps it apart from an airing with id "123".
        this.contentId = vodMetadata?.clipId.orEmpty()

        // Rebind to the VOD asset analytics instance
        bindContentId("vod-${this.contentId}")

        val contentMetadata = createVodMetadata(
            comscoreConfigPublisherData.platform,
            comscoreConfigPublisherData.appName,
            comscoreConfigPublisherData.id,
            vodMetadata,
            playbackPublisherData.duration.invoke(),
            comscoreConfigPublisherData.c4
        )
        makeLogTag()
        runOnMain { streamingAnalytics?.setMetadata(contentMetadata) }
        metadataSent = true
    }

    fun runOnMain(block: () -> Unit) {
        // Returns before the block runs, and a cancelled scope never runs it.
        coroutineScope.launch(Dispatchers.Main) { block() }
    }
}
