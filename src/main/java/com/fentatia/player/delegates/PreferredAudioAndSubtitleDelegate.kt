/*
 * Saves the latest selected tracks as preferences each time the selected tracks change, with the
 * subscription made on the IO scheduler.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerPreferences
import com.fentatia.player.tracks.TrackList
import io.reactivex.schedulers.Schedulers

/**
 * Controller Delegate in charge of using the latest audio and subtitle options selected.
 */
@SuppressLint("CheckResult")
class PreferredAudioAndSubtitleDelegate(
    val events: PlayerEvents,
    val preferences: PlayerPreferences
) : ControllerDelegate {

    init {
        events.onSelectedTracksChanged()
            .subscribeOn(Schedulers.io())
            .subscribe { onTracksChanged(it) }
    }

    fun onTracksChanged(trackList: TrackList): Unit = with(trackList) {
        // Only the first audio and subtitle tracks are recorded, and an empty audio list leaves
        // the saved audio language unchanged.
        audioTracks.firstOrNull()?.let { preferences.preferredAudioLanguage = it.languageCode }
        // Having no selected subtitle track counts as captions being turned off.
        if (subtitleTracks.isEmpty()) {
            preferences.setCaptionsEnabled(false)
        } else {
            preferences.preferredSubtitleLanguage = subtitleTracks.firstOrNull()?.languageCode
            preferences.setCaptionsEnabled(true)
        }
    }
}
