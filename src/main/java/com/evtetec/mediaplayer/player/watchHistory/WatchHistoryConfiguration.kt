/*
 * Watch-history settings: an on/off switch, the auth and non-auth file names, and the per-file id
 * cap.
 */
package com.evtetec.mediaplayer.player.watchHistory

data class WatchHistoryConfiguration(
    val enableWatchHistory: Boolean,
    val nonAuthWatchedVideosFileName: String = "WatchHistoryNonAuthVideos.json",
    val authWatchedVideosFileName: String = "WatchHistoryAuthVideos.json",
    val maxVideoStorageCount: Int = 25
)
