/*
 * Keeps up to MAX_CACHE_SIZE player coordinators in an LRU cache, keyed by media id or, for inline
 * home-feed players, by the playID query parameter of the first content URL.
 * getDssVideoCoordinator returns a cached coordinator only when pooling is on and that coordinator
 * is ready to resume; otherwise subclasses build one through createCoordinator and it is cached.
 * heroKey follows the key of the hero player through key updates and is cleared when that entry is
 * evicted. Evicted coordinators are destroyed by the cache itself.
 */
package com.solrotix.fantasy.media.dss.espn

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.util.LruCache

import com.solrotix.android.media.model.PlayerQueueState
import com.solrotix.android.media.model.PlayerViewType
import com.solrotix.fantasy.media.dss.espn.watch.VodActivityViews

/**
 * Pool of reusable player coordinators, cached by the key of the media they play.
 */
abstract class AbstractDssCoordinatorPool<T : AbstractDssVideoPlayerCoordinator> {

    private val cache = CoordinatorLruCache<Any, T>(MAX_CACHE_SIZE)
    /**
     * Holds the cache key of the most recent HOME_FEED_HERO coordinator. It is reset to an empty
     * string when that key is evicted.
     */
    var heroKey: String? = ""
        private set
    private var canPoolPlayer = false

    /**
     * Gets a [AbstractDssVideoPlayerCoordinator] from the pool when pooling is enabled and the cached
     * player is ready to resume; otherwise a new player is created and cached.
     */
    fun getDssVideoCoordinator(
        callerActivity: Activity,
        vodActivityViews: VodActivityViews,
        playerViewType: PlayerViewType,
        mediaData: MediaData,
        dssCaptionsListener: DssCaptionsListener? = null,
        playerStateListener: DssPlayerStateListener? = null,
        playerQueueState: PlayerQueueState? = null
    ): T {
        val isHomeFeedInline = playerViewType == PlayerViewType.HOME_FEED_INLINE
        // The reuse lookup runs only while this flag is true.
        if (canPoolPlayer) {

            cache[getCachedKey(mediaData, isHomeFeedInline)]
                ?.run {
                    // A cached coordinator that is not ready stays in the cache until the put
                    // below replaces it under the same key.
                    if (isPlayerReadyToResume) {
                        updatePlayerParentView(callerActivity, vodActivityViews, mediaData, playerViewType)
                        return this
                    }
                }
        }

        // The hero key is recorded only when a new coordinator is created, not when a pooled one
        // is reused.
        if (playerViewType == PlayerViewType.HOME_FEED_HERO) {
            heroKey = getCachedKey(mediaData, isHomeFeedInline)
        }

        return createCoordinator(
            callerActivity,
            vodActivityViews,
            playerViewType,
            dssCaptionsListener,
            playerStateListener,
            playerQueueState
        ).also { cache.put(getCachedKey(mediaData, isHomeFeedInline), it) }
    }

    abstract fun createCoordinator(
        callerActivity: Activity,
        vodActivityViews: VodActivityViews,
        playerViewType: PlayerViewType,
        dssCaptionsListener: DssCaptionsListener? = null,
        playerStateListener: DssPlayerStateListener? = null,
        playerQueueState: PlayerQueueState? = null
    ): T

    /**
     * Moves a cached coordinator to the new media's key and returns true. It returns false when
     * the old key has no entry or both keys are equal. Keys here are always computed as
     * non-inline, so they are plain media ids. Example: ids "1" to "2" with "1" cached moves the
     * entry, and heroKey follows if it was "1".
     */
    fun updateCoordinatorKey(oldMediaData: MediaData, newMediaData: MediaData): Boolean {
        val oldId = getCachedKey(oldMediaData, false)
        val newId = getCachedKey(newMediaData, false)
        if ((cache[oldId] != null) && oldId != newId) {
            if (oldId == heroKey) {
                heroKey = newId
            }
            cache.put(newId, cache.remove(oldId))
            return true
        }
        return false
    }

    /**
     * Example: for an inline player whose first content URL ends in "?playID=abc", the key is
     * "abc". If there is no URL, an empty URL, a missing playID or an empty playID, the key falls
     * back to mediaData.id.
     */
    private fun getCachedKey(mediaData: MediaData, isHomeFeedInline: Boolean) =
        if (isHomeFeedInline) {
            getPlayId(mediaData)?.let {
                if (it.isNotEmpty()) {
                    it
                } else {
                    mediaData.id
                }
            } ?: run {
                mediaData.id
            }
        } else {
            mediaData.id
        }

    /**
     * Only the first content URL is inspected. An empty list or an empty first URL yields null.
     */
    private fun getPlayId(mediaData: MediaData): String? {
        val mediaPlaybackData = mediaData.mediaPlaybackData
        val contentUrls = mediaPlaybackData.contentUrls
        var contentUri: Uri? = null
        if (contentUrls.size > 0) {
            val contentUrl = contentUrls[0]
            if (!TextUtils.isEmpty(contentUrl)) {
                contentUri = Uri.parse(contentUrl)
            }
        }
        return contentUri?.getQueryParameter("playID")
    }

    /**
     * Custom LruCache that calls destroy when a Player is evicted.
     */
    private inner class CoordinatorLruCache<K, V: AbstractDssVideoPlayerCoordinator>(maxSize: Int) : LruCache<K, V>(maxSize) {

        override fun entryRemoved(evicted: Boolean, key: K, oldValue: V, newValue: V?) {
            super.entryRemoved(evicted, key, oldValue, newValue)
            // Only LRU evictions destroy the coordinator. Entries removed by remove() or replaced
            // by put() arrive with evicted false, so moving a key in updateCoordinatorKey keeps
            // the player alive.
            if (evicted) {
                if (key == heroKey) {
                    heroKey = ""
                }
                oldValue.coordinatorLifeCycleDestroy(true)
            }
        }
    }
}
