/*
 * Bundles one snapshot of player, viewing and authorization state into an immutable value that
 * callers build once and pass around whole.
 */
package com.evtetec.dtci.cuento.telx.media

/**
 * Only the last two parameters have defaults, so omitting them gives "none" and no disabled kits.
 */
data class MediaPlayerContext(
        val bingeCount: Int,
        val orientation: String,
        val savedListContent: Boolean,
        val isMuted: Boolean,
        val pathAuth: Boolean,
        val mvpd: String,
        val startType: StartTypes,
        val playerName: String,
        val playerVersion: String,
        val origin: String,
        val adobePlayerName: String,
        val authorized: Boolean,
        val player: String,
        val videoResolution: String,
        val isPictureInPictureMode: Boolean,
        val isLiveVideo: Boolean,
        val mediaPageViewType: String = "none",
        val disabledKits: DisabledKits? = null
)
