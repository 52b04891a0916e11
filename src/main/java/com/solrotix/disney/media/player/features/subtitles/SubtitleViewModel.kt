/*
 * Decides whether captions are on and which subtitle track the playback session shows.
 * Construction first reads the stored global caption switch and the system locale. It then creates
 * the MVI store and launches four collectors, for cue events, break events, player init and
 * session state. A ToggleSubtitles intent launches a toggle collector. applyPreferredSubtitle
 * picks a track from the session's timed-text languages. The order matters because Kotlin runs
 * init blocks and property initializers in declaration order, so these fields are set before any
 * collector starts.
 */
package com.solrotix.disney.media.player.features.subtitles

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.view.accessibility.CaptioningManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.evtetec.dmp.PlaybackSessionState
import com.solrotix.disney.media.player.analytics.actions.ActionHandler
import com.solrotix.disney.media.player.viewmodel.PlayerIntent
import com.solrotix.media.init.CaptionPreferences
import com.solrotix.media.init.PlaybackSessionControl
import com.solrotix.mvi.createViewModel
import kotlinx.coroutines.Dispatchers
import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Locale

class SubtitleViewModel(
    initialState: SubtitleViewState,
    cueEventFlow: SharedFlow<PlaybackSessionEvent.CueEvent?>,
    breakEventFlow: SharedFlow<PlaybackSessionEvent?>,
    sessionFlow: StateFlow<PlaybackSessionControl?>,
    savedStateHandle: SavedStateHandle,
    val captioningManager: CaptioningManager,
    val preferredSubtitleLanguageSelector: CaptionPreferences,
    val analyticsActionManager: ActionHandler,
    playbackState: StateFlow<PlaybackSessionState>
) : ViewModel() {

    val sessionFlow: StateFlow<PlaybackSessionControl?> = sessionFlow
    val playbackState: StateFlow<PlaybackSessionState> = playbackState
    /**
     * Null means the switch was never stored, so captionsPreferred then depends on the system
     * captioning setting alone.
     */
    var captionsEnabled: Boolean?
    val systemLocale: Locale
    /**
     * Set at the end of the first init, before mvi exists or any collector is launched.
     */
    var initialized: Boolean

    init {
        val prefs: SharedPreferences = preferredSubtitleLanguageSelector.application.getSharedPreferences("captions_preference_name", Context.MODE_PRIVATE)
        // The contains check keeps "never stored" (null) apart from a stored false.
        captionsEnabled =
            if (prefs.contains("captions_global_switch_preference"))
                prefs.getBoolean("captions_global_switch_preference", false)
            else
                null
        // This is the device locale, read once. Later system locale changes are not seen by this
        // instance.
        systemLocale = Resources.getSystem().configuration.locale
        initialized = true
    }

    /**
     * Whether captions start on: the system captioning setting or the stored switch turns them on.
     */
    val captionsPreferred: Boolean
        get() = captioningManager.isEnabled || captionsEnabled == true

    val mvi = createViewModel(initialState, savedStateHandle, Dispatchers.Default)

    /**
     * Each collector runs in its own launched intent and gets this view model to reach its flows,
     * fields and analytics.
     */
    init {
        mvi.launchIntent { CueEventsCollector(cueEventFlow, this@SubtitleViewModel).collect(this) }
        mvi.launchIntent { PlaybackEventCollector(breakEventFlow, this@SubtitleViewModel).collect() }
        mvi.launchIntent { PlayerInitCollector(this@SubtitleViewModel).collect() }
        mvi.launchIntent { SessionStateCollector(this@SubtitleViewModel).collect(this) }
    }

    /**
     * ToggleSubtitles flips captions on or off; every other intent is left to the other view models.
     */
    fun handleIntent(intent: PlayerIntent) {
        if (intent == PlayerIntent.ToggleSubtitles) {
            // Each toggle intent launches a new collector.
            mvi.launchIntent { ToggleCaptionsCollector(this@SubtitleViewModel).collect(this) }
        }
    }

    /**
     * Disabling clears the text language and stops. With no session, both paths do nothing.
     */
    suspend fun applyPreferredSubtitle(enabled: Boolean) {
        val systemLocaleLocal = systemLocale
        val session = sessionFlow.value
        if (!enabled) {
            session?.setTextLanguage(null)
            return
        }

        // Null when the user chose no captioning locale; both captioning-locale checks then match
        // nothing.
        val captioningManagerLocale = captioningManager.locale
        val timedText = session?.fetchMediaAvailability()?.timedText
        val subtitles = timedText?.languages

        // Example: captioning locale en_US first matches a track tagged "en-US", then one tagged
        // "en". With system locale fr_FR it next tries "fr-FR", then "fr", and otherwise takes the
        // first track. With no tracks, null is passed.
        session?.let {
            // Captioning locale before system locale, full tag before bare language, then the first track.
            val resolved = subtitles?.find { track -> track.language == captioningManagerLocale?.toString()?.replace("_", "-") }
                ?: subtitles?.find { track -> track.language == captioningManagerLocale?.language }
                ?: subtitles?.find { track -> track.language == systemLocaleLocal.toString().replace("_", "-") }
                ?: subtitles?.find { track -> track.language == systemLocaleLocal.language }
                ?: subtitles?.firstOrNull()

            it.setTextLanguage(resolved)
        }
    }
}
