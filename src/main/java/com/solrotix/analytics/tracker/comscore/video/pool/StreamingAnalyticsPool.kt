package com.solrotix.analytics.tracker.comscore.video.pool

import com.comscore.streaming.StreamingAnalytics
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Pool of [StreamingAnalytics] instances, bound to content IDs.
 *
 * ## How it works
 *
 * 1. [ensureInitialized] creates one `StreamingAnalytics`, offers it to the idle
 *    queue and starts the "ComScore-Pool-Init" background thread, once.
 * 2. When a player needs analytics, call [getAnalytics]:
 *    - If there is already an active instance for this contentId, return it.
 *    - Otherwise poll and register an idle instance.
 *    - If the idle queue is empty, create a `StreamingAnalytics()` inline.
 *
 * ## Thread safety
 *
 * - [idleQueue] is a [ConcurrentLinkedQueue] — lock-free `poll()` / `offer()`.
 * - [analyticsByContentId] is a [ConcurrentHashMap].
 */
object StreamingAnalyticsPool {

    /**
     * Pool of idle, ready-to-use [StreamingAnalytics] instances.
     */
    @JvmField
    val idleQueue = ConcurrentLinkedQueue<StreamingAnalytics>()

    /**
     * Active analytics bound to a specific content ID.
     *
     * Key = contentId string.  Value = [StreamingAnalytics] currently
     * used by that contentId's playback session.
     *
     * Lifecycle:
     * - Populated on first [getAnalytics] call for a contentId.
     * - Reused on subsequent calls for the same contentId.
     */
    private val analyticsByContentId = ConcurrentHashMap<String, StreamingAnalytics>()

    // ── Singleton init ───────────────────────────────────────────────────

    /**
     * Guards [ensureInitialized]; ensures the init thread starts exactly once.
     *
     * Set to `true` once the background init thread is launched. Double-checked
     * locking with [lock] ensures only one init thread is created even if
     * multiple tracker instances are created concurrently.
     */
    @Volatile
    private var initStarted = false

    /** Set by [StreamingAnalyticsPreloader] once its warm-up has run, whether or not every instance was made. */
    @JvmField
    @Volatile
    var filled = false

    /** When set, [ensureInitialized] does nothing. */
    @Volatile
    private var released = false

    /** Lock guarding pool initialization and content ID registration. */
    private val lock = Any()

    /**
     * Emits `true` after [ensureInitialized] sets [initStarted].
     */
    private val initFlow = kotlinx.coroutines.flow.MutableStateFlow(false)

    /** Observe if the pool background init loop started. */
    val initStateFlow: kotlinx.coroutines.flow.StateFlow<Boolean> = initFlow

    // ── Public API ───────────────────────────────────────────────────────

    /**
     * Starts the pool warm-up (safe to call multiple times — only runs once).
     *
     * The first instance is created on the calling thread; the
     * "ComScore-Pool-Init" thread is then started as a daemon.
     */
    fun ensureInitialized() {
        // This unlocked read skips the lock once init has started or the pool is released; the
        // check inside the lock repeats it.
        if (released || initStarted) return
        synchronized(lock) {
            // This second check stops two threads that both passed the unlocked read from each
            // seeding the pool and starting a thread.
            if (initStarted) return
            // One instance is queued on the calling thread, so the first getAnalytics call finds
            // it without waiting for the background thread.
            val test = StreamingAnalytics()
            idleQueue.offer(test)

            // The flag is set before the thread starts, so observers of initStateFlow can see true
            // before any warm-up has run.
            initStarted = true
            initFlow.value = true
            // Further warm-up runs on a daemon background thread
            Thread(StreamingAnalyticsPreloader(),"ComScore-Pool-Init").apply {
                // As a daemon, the warm-up thread does not keep the process alive.
                isDaemon = true
                start()
            }
        }
    }

    /**
     * Returns a [StreamingAnalytics] for [contentId].
     *
     * - If there is already an active instance for this [contentId], returns it — no SDK allocation.
     * - Otherwise: takes an idle instance and registers it for [contentId].
     *
     * No lock/mutex in the hot path (except first-time registration).
     *
     * If the pool is empty, falls back to inline `StreamingAnalytics()` creation.
     *
     * **Does NOT reset** the analytics.
     */
    fun getAnalytics(contentId: String): StreamingAnalytics {
        // Trigger lazy init (no-op if already started)
        ensureInitialized()

        // Fast path: existing instance for this content
        val existing = analyticsByContentId[contentId]
        // Instances are never taken out of the map here, so a contentId keeps the same instance
        // for the life of the process.
        if (existing != null) return existing

        // Slow path: claim (synchronized only for check-then-put)
        synchronized(lock) {
            // Double-check after acquiring lock (another thread may have inserted)
            analyticsByContentId[contentId]?.let { return it }

            // Get from pool or create fallback if necessary
            val fromPool = idleQueue.poll()
                ?: if (released) StreamingAnalytics() else StreamingAnalytics()

            // The put happens under the lock, so each contentId is bound to exactly one instance.
            analyticsByContentId[contentId] = fromPool

            return fromPool
        }
    }

    /**
     * Unbinds [contentId] from its instance and returns that instance, or null when none was bound;
     * the caller decides whether it goes back to [idleQueue].
     */
    fun release(contentId: String): StreamingAnalytics? = analyticsByContentId.remove(contentId)
}
