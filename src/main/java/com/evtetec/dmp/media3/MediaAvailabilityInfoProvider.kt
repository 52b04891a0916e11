/*
 * Reports which video, audio and timed-text tracks the player offers, and keeps the last
 * main-content result so it can still be reported while an insertion plays. mediaAvailability
 * reads the player directly for main content and caches the result. During an insertion it reuses
 * the cache, or builds it from the HLS multivariant playlist, with the given preferences applied.
 * updateMediaAvailabilityInfoForMainContent refreshes the cache outside insertions, and clear
 * drops it.
 */
package com.evtetec.dmp.media3

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsManifest
import com.evtetec.dmp.AudioAvailabilityInfo
import com.evtetec.dmp.MediaAvailabilityInfo
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.TimedTextAvailabilityInfo
import com.evtetec.dmp.VideoAvailabilityInfo

class MediaAvailabilityInfoProvider {

    private var lastMainContent: MediaAvailabilityInfo? = null
    val emptyMediaAvailabilityInfo = EMPTY

    fun clear() {
        lastMainContent = null
    }

    fun ExoPlayer.fetchInfoFromManifest(): MediaAvailabilityInfo {
        // A manifest that is not HLS, or one with no multivariant playlist, yields EMPTY.
        return (currentManifest as? HlsManifest)?.multivariantPlaylist?.let {
            it.toMediaAvailabilityInfo()
        } ?: emptyMediaAvailabilityInfo
    }

    fun mediaAvailability(player: ExoPlayer?, mediaPreferencesInfo: MediaPreferencesInfo): MediaAvailabilityInfo {
        // A null player yields EMPTY and leaves the cache untouched.
        return player?.let {
            val mainContent = lastMainContent
            if (player.isPlayingInsertion) {
                if (mainContent != null) {
                    mainContent.withUserSelectionFromPreferences(mediaPreferencesInfo)
                } else {
                    // The value cached here already has the preferences applied.
                    player.fetchInfoFromManifest().withUserSelectionFromPreferences(mediaPreferencesInfo).also { newMainContent ->
                        lastMainContent = newMainContent
                    }
                }
            } else {
                player.mediaAvailabilityInfo().also { availability ->
                    lastMainContent = availability
                }
            }
        } ?: emptyMediaAvailabilityInfo
    }

    fun updateMediaAvailabilityInfoForMainContent(player: ExoPlayer) {
        if (!player.isPlayingInsertion) {
            lastMainContent = player.mediaAvailabilityInfo()
        }
    }

    companion object {
        /** No video, audio or timed-text tracks: what is reported before a manifest is read. */
        val EMPTY = MediaAvailabilityInfo(
            video = VideoAvailabilityInfo(emptyList()),
            audio = AudioAvailabilityInfo(emptyList(), emptyList()),
            timedText = TimedTextAvailabilityInfo(emptyList())
        )
    }
}
