/*
 * Hands out a player of type V, reusing one from a bounded stack before building a new one.
 * fetchMediaPlayer pops the most recently cached player and calls the subclass's createMediaPlayer
 * only when the stack is empty. Callers return players through addToCache.
 */
package com.evtetec.mediaplayer.player

import android.app.Activity
import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.data.PlayerConfiguration
import com.evtetec.mediaplayer.telx.VideoPlayerSummaryEventBuilder
import com.evtetec.mediaplayer.telx.VideoSummaryEventBuilder

public abstract class MediaPlayerProvider<V>(
    playerCacheSize: Int
) {
    private val playerCache = LimitedCapacityStack<V>(playerCacheSize)
    private fun playerFromCache(): V? {
        return playerCache.pop()
    }

    public fun fetchMediaPlayer(
        context: Activity,
        playerConfiguration: PlayerConfiguration,
        courier: Courier,
        videoSummaryEventBuilder: VideoSummaryEventBuilder,
        videoPlayerSummaryEventBuilder: VideoPlayerSummaryEventBuilder
    ): V {
        // A cached player ignores every argument passed here and keeps the setup it was built
        // with.
        return playerFromCache() ?: createMediaPlayer(
            context,
            playerConfiguration,
            courier,
            videoSummaryEventBuilder,
            videoPlayerSummaryEventBuilder
        )
    }

    /**
     * Returns false and drops the player once playerCacheSize players are already stored.
     */
    public fun addToCache(mediaPlayer: V): Boolean {
        return playerCache.push(mediaPlayer)
    }

    public abstract fun createMediaPlayer(
        activity: Activity,
        playerConfiguration: PlayerConfiguration,
        courier: Courier,
        videoSummaryEventBuilder: VideoSummaryEventBuilder,
        videoPlayerSummaryEventBuilder: VideoPlayerSummaryEventBuilder
    ): V
}
