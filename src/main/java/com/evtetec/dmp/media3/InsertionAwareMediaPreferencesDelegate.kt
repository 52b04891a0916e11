/*
 * Applies audio and subtitle preferences to the player while tracking whether a content insertion
 * is playing. Outside an insertion, applyMediaPreferences sends preferences straight to the
 * player. During one, it sends them only if a supported current audio or text track matches a
 * requested language; otherwise it stores them as a pending intent. A coroutine collecting
 * BreakEndedEvent from the shared event flow then hands that pending intent to the player, and
 * clear drops both stored values.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer

import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.internal.PlaybackSessionDelegate
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.logcat

class InsertionAwareMediaPreferencesDelegate(
    private val playerProvider: Provider<ExoPlayer?>,
    sessionScope: CoroutineScope,
    events: MutableSharedFlow<PlaybackSessionEvent>
) : PlaybackSessionDelegate {
    /**
     * Holds the preferences most recently handed to the player, whether applied directly, merged
     * or applied after a break.
     */
    private var lastAppliedToTrackSelector: MediaPreferencesInfo = MediaPreferencesInfo()
    /**
     * Stores preferences deferred during an insertion; null means nothing is waiting.
     */
    private var pendingUserIntent: MediaPreferencesInfo? = null

    init {
        // Once a break ends, apply any preferences deferred during the insertion.
        sessionScope.launch {
            events.filterIsInstance<PlaybackSessionEvent.BreakEndedEvent>()
                .collect {
                    // If no player is available when a break ends, the pending intent stays stored
                    // until a later break end or clear.
                    playerProvider.get()?.let { player ->
                        applyPendingMediaPreferences { pending ->
                            player.applyMediaPreferences(pending)
                        }
                    }
                }
        }
    }

    /**
     * Applies the provided [MediaPreferencesInfo] to the [ExoPlayer], taking into account any
     * insertion edge cases for audio and subtitles. If the user has selected a "preview" track, we
     * need to be careful not to apply that to the [ExoPlayer] during the insertion.
     *
     * @param preferences audio and subtitle preferences to be applied.
     * @param previousMediaPreferences previously applied audio & subtitle preferences.
     */
    fun applyMediaPreferences(
        preferences: MediaPreferencesInfo,
        previousMediaPreferences: MediaPreferencesInfo
    ) {
        // With no player, the call does nothing and leaves the pending intent as it was.
        playerProvider.get()?.let { player ->
            if (player.isPlayingInsertion.not()) {
                // Dropping the pending intent here stops a later break end from overwriting this
                // newer choice with an older one.
                pendingUserIntent = null
                player.applyMediaPreferences(preferences)
                lastAppliedToTrackSelector = preferences
            } else {
                val tracksContainAudioPreview = hasLanguageInTracksByType(
                    player,
                    preferences.audio.languagePriorityList,
                    C.TRACK_TYPE_AUDIO
                )
                // The text check runs only when audio finds no match. Example: audio ["fr"], text
                // ["de"], with only an "en" audio track, gives false for both, so the preferences
                // are deferred.
                val doesNotContainPreviewTrack =
                    tracksContainAudioPreview || hasLanguageInTracksByType(
                        player,
                        preferences.timedText.languagePriorityList,
                        C.TRACK_TYPE_TEXT
                    )

                if (doesNotContainPreviewTrack.not()) {
                    // A newer deferred call replaces any earlier pending intent.
                    pendingUserIntent = preferences

                    logcat(LogPriority.INFO) {
                        "deferring media preferences while " +
                            "playing an insertion until main content resumes: " +
                            "audio: ${preferences.audio} or subtitles: ${preferences.timedText}"
                    }
                } else {
                    // Only audio and timedText come from the new preferences; any other fields
                    // keep the values from previousMediaPreferences.
                    val mediaPreferences = previousMediaPreferences.copy(
                        audio = preferences.audio,
                        timedText = preferences.timedText
                    )
                    player.applyMediaPreferences(mediaPreferences)
                    lastAppliedToTrackSelector = mediaPreferences
                    pendingUserIntent = null

                    logcat(LogPriority.INFO) {
                        "applying media preferences while " +
                            "playing an insertion: " +
                            "audio: ${preferences.audio} or subtitles: ${preferences.timedText}"
                    }
                }
            }
        }
    }

    /**
     * @param applyToTrackSelector allows implementer to re-apply pending changes from user
     * to the [ExoPlayer]
     */
    fun applyPendingMediaPreferences(
        applyToTrackSelector: (MediaPreferencesInfo) -> Unit
    ) {
        // Returns early when nothing is pending, so repeated break ends apply nothing.
        val preferences = pendingUserIntent ?: return
        // The intent is cleared before the callback runs, so it is consumed even if the callback
        // throws.
        pendingUserIntent = null
        logcat(LogPriority.INFO) {
            "Apply pending changes from user after insertion has " +
                "ended: audio: ${preferences.audio} or subtitles: ${preferences.timedText}"
        }
        applyToTrackSelector(preferences)
        lastAppliedToTrackSelector = preferences
    }

    override fun clear() {
        // After clear, a break end finds nothing pending and applies nothing.
        lastAppliedToTrackSelector = MediaPreferencesInfo()
        pendingUserIntent = null
    }
}
