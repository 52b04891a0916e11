package com.fentatia.player.tracks

import android.annotation.SuppressLint
import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer
import com.fentatia.player.ads.InterstitialTracks
import javax.inject.Provider
import timber.log.Timber

/**
 * Ad-Aware Track Selector, as a encapsulation of the VideoPlayer.
 */
class AdAwareTrackSelector(
    private val events: PlayerEvents,
    private val player: Provider<VideoPlayer>,
) {

    /**
     * Stores the new track list and logs the player's current language state.
     */
    private fun onNewTrackList(trackList: TrackList) {
        mainContentTrackList = trackList
        val playerState = player.get()
        val playingItem = if (playerState.isPlayingAd()) "insertion" else "main content"
        Timber.d(
            "onNewTrackList while playing $playingItem: audio: ${trackList.audioTracks.size}, " +
                "subtitles: ${trackList.subtitleTracks.size}, preferred audio language: ${playerState.preferredAudioLanguage}, " +
                "selected audio language: ${playerState.selectedAudioLanguage}, " +
                "preferred subtitle language: ${playerState.preferredSubtitleLanguage}, " +
                "closed captions enabled: ${playerState.isClosedCaptionsEnabled}, " +
                "selected subtitle language: ${playerState.selectedSubtitleLanguage}",
        )
    }

    // Save interstitial tracks when available
    val interstitialTracksList: MutableList<InterstitialTracks> = mutableListOf()

    /**
     * Pending tracks that need to be selected when an interstitial session ends.
     * This can happen when a selected track is not available in the current insertion.
     */
    private val pendingTracks = arrayOfNulls<Track>(TRACK_TYPE_COUNT)

    /**
     * While insertion is playing, mainContentTrackList is replaced with insertion tracks.
     */
    private var mainContentTrackList = TrackList()

    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        events.adEvents()
            .onActiveInterstitialSessionChanged()
            .filter { it.value == null } // Session Ended
            .subscribe { onInterstitialSessionEnded() }

        events.adEvents()
            .onInterstitialTracksAvailable()
            .subscribe { interstitialTracksList.add(it) }

        events.onNewTrackList()
            .subscribe { onNewTrackList(it) }
    }

    /**
     * Using the insertion track list saved using the PlayerEvents.AdEvents onInterstitialTracksAvailable event,
     * return true if there is a track in insertion that matches the equivalent [mainContentTrack].
     * Equivalent tracks must have same language code and, if they're subtitles they must have same forced and descriptive flags
     * or, if they're audio tracks, they must have same language code and descriptive flag.
     */
    private fun insertionHasMatchingTrack(
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
        mainContentTrack: Track,
    ): Boolean = interstitialTracksList.firstOrNull {
        // Only the first saved entry for this ad position is used. With no entry, insertionTracks
        // is null and every branch below yields null, so only the Off subtitle case can match.
        it.adGroupIndex == adGroupIndex &&
            it.adIndexInAdGroup == adIndexInAdGroup
    }.let { insertionTracks ->
        when {
            // This check must stay before the subtitle branch so an Off track matches without
            // needing an insertion track list.
            mainContentTrack is OffSubtitleTrack -> {
                // Off subtitle tracks always match.
                true
            }

            mainContentTrack.trackType == TrackType.Subtitle -> {
                insertionTracks?.subtitleTracks?.find {
                    it.isEquivalentTo(mainContentTrack as SubtitleTrack)
                }
            }

            mainContentTrack.trackType == TrackType.Audio -> {
                insertionTracks?.audioTracks?.find {
                    it.isEquivalentTo(mainContentTrack as AudioTrack)
                }
            }

            else -> {
                null
            }
        } != null
    }

    /**
     * Helper methods for isSelected(Track track)
     */
    private fun isAudioTrackSelected(track: AudioTrack): Boolean = player.get().run {
        // Check audio language and descriptive flag
        when (isPlayingAd()) {
            // During an ad the preferred language is compared rather than the selected one, since
            // the selected state then reflects the insertion rather than main content.
            true -> isSelectedAudioLanguage(track, preferredAudioLanguage, isPreferredAudioDescriptive())
            else -> isSelectedAudioLanguage(track, selectedAudioLanguage, isSelectedAudioDescriptive())
        }
    }

    private fun isSelectedAudioLanguage(track: AudioTrack, selectedLanguage: String?, selectedIsDescriptive: Boolean): Boolean =
        selectedIsDescriptive == track.format.isDescriptive() && selectedLanguage?.equals(track.format.language, ignoreCase = true) == true

    private fun isOffSubtitleTrackSelected(): Boolean = player.get().run {
        when (isPlayingAd()) {
            // During an ad, Off counts as selected when no subtitle language is preferred; in main
            // content it depends only on closed captions being disabled.
            true -> preferredSubtitleLanguage == null
            else -> !isClosedCaptionsEnabled
        }
    }

    internal fun isSelectedInVideoPlayer(track: Track): Boolean {
        return when {
            // OffSubtitleTrack is tested before SubtitleTrack so an Off track is never compared by
            // language.
            track is AudioTrack -> isAudioTrackSelected(track)
            track is OffSubtitleTrack -> isOffSubtitleTrackSelected()
            track is SubtitleTrack -> isSubtitleTrackSelected(track)
            track is VideoTrack -> isVideoTrackSelected(track)
            else -> false
        }
    }

    private fun isSubtitleTrackSelected(track: SubtitleTrack): Boolean = player.get().run {
        when {
            isPlayingAd() -> {
                isSelectedSubtitleLanguage(track, preferredSubtitleLanguage, isPreferredSubtitleSDH())
            }

            // With captions disabled in main content no language track is reported selected, even
            // if its language equals the selected one.
            !isClosedCaptionsEnabled -> {
                false
            }

            else -> {
                isSelectedSubtitleLanguage(track, selectedSubtitleLanguage, isSelectedSubtitleSDH())
            }
        }
    }

    private fun isSelectedSubtitleLanguage(track: SubtitleTrack, selectedLanguage: String?, selectedIsSDH: Boolean): Boolean =
        selectedIsSDH == track.format.isDescriptive() && selectedLanguage?.equals(track.languageCode, ignoreCase = true) == true

    private fun isVideoTrackSelected(track: VideoTrack): Boolean =
        track.isAutoQualitySelector()

    private fun notifyTrackSelected() {
        events.trackList(mainContentTrackList)
    }

    private fun notifyTrackSelectionPending(track: Track) {
        events.selectedTrackDelayed(track)
        track.notifyTrackSelectionPending(events)
        notifyTrackSelected()
    }

    private fun onInterstitialSessionEnded() {
        // Pending tracks are applied in TrackType ordinal order, then every slot is cleared, so a
        // track is applied at most once per session end.
        pendingTracks.forEachIndexed { index, track ->
            track?.let {
                Timber.i("selecting a pending track (${track.trackType} - ${track.label}) after the interstitial session has ended")
                track.performSelect(player.get())
            }
            pendingTracks[index] = null
        }
        // Insertion track lists are dropped when the session ends so matches for the next session
        // come only from tracks announced for it.
        interstitialTracksList.clear()
    }

    /**
     * Select a given track in the player.
     * The [track] given must be from the video active in the player.
     */
    fun select(track: Track) {
        val player = player.get()
        Timber.i("selectTrack $track ")
        if (player.isPlayingAd()) {
            when {
                // If the insertion has an equivalent track it is applied now and any older pending
                // selection of that type is discarded, so it cannot override this one when the
                // session ends.
                insertionHasMatchingTrack(player.currentAdGroupIndex, player.currentAdIndexInAdGroup, track) -> {
                    track.performSelect(player)
                    pendingTracks[track.trackType.ordinal] = null
                    notifyTrackSelected()
                }

                else -> {
                    Timber.i("postponing selection of track (${track.trackType} - ${track.label}) until after the interstitial session would end")
                    // One pending slot per track type; a newer request of the same type replaces
                    // the older one.
                    pendingTracks[track.trackType.ordinal] = track
                    notifyTrackSelectionPending(track)
                }
            }
        } else {
            track.performSelect(player)
            notifyTrackSelected()
        }
    }

    /**
     * Check if a given [track] is selected in the current player's state.
     *
     * @return If a selection of the track's type is pending, whether the pending track is the given [track];
     * otherwise whether the given track is selected in the player's current state.
     */
    fun isSelected(track: Track): Boolean = pendingTracks[track.trackType.ordinal]?.let { it == track } ?: isSelectedInVideoPlayer(track)

    private companion object {
        // Sizes pendingTracks so every TrackType ordinal has a slot.
        val TRACK_TYPE_COUNT = TrackType.values().size
    }
}
