/*
 * Builds playback media preferences from the Android captioning service, the device locale and a
 * stored app switch. Audio puts any requested language ahead of the preferred languages. Timed
 * text uses the same preferred list, enabled by the system or app switch.
 */
package com.solrotix.media.init

import android.app.Application
import android.content.Context
import android.view.accessibility.CaptioningManager
import com.evtetec.dmp.AudioPreferencesInfo
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.TimedTextPreferencesInfo
import javax.inject.Inject

class CaptionPreferences @Inject constructor(
    val application: Application
) {

    private val captioningManager: CaptioningManager? =
        application.getSystemService(Context.CAPTIONING_SERVICE) as? CaptioningManager


    /** Returns [MediaPreferencesInfo] built from [audioLanguage] with OS captioning settings applied. */
    fun buildMediaPreferences(audioLanguage: String?): MediaPreferencesInfo {
        val audioPrefs = if (audioLanguage != null) {
            // Example: audioLanguage "fr" with preferred ["de", "fr"] gives ["fr", "de"], since
            // distinct keeps first occurrences.
            AudioPreferencesInfo(languagePriorityList = (listOf(audioLanguage) + getPreferredLanguages()).distinct())
        } else {
            AudioPreferencesInfo()
        }

        // The run block is evaluated only when the system switch is off or the manager is null, so
        // the stored preference never disables captions.
        val captionsEnabled = captioningManager?.isEnabled == true || run {
            val prefs = application.getSharedPreferences("captions_preference_name", Context.MODE_PRIVATE)
            prefs.getBoolean("captions_global_switch_preference", false)
        }
        val timedTextPrefs = TimedTextPreferencesInfo(
            enabled = captionsEnabled,
            languagePriorityList = getPreferredLanguages(),
        )

        return MediaPreferencesInfo(
            audio = audioPrefs,
            timedText = timedTextPrefs,
        )
    }

    /** Caption and device languages without nulls, minus [LanguageCodes.supportedLanguages], without duplicates. */
    fun getPreferredLanguages(): List<String> {
        val defaultLanguage = application.resources.configuration.locale.language
        val captionLanguage = captioningManager?.locale?.language

        // Caption locale precedes device locale; caption "en" and device "fr" yield ["fr"],
        // because "en" is in the removed list.
        return listOfNotNull(captionLanguage, defaultLanguage)
            .minus(LanguageCodes.supportedLanguages)
            .distinct()
    }
}
