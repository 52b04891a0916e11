package com.solrotix.disney.media.player.features.subtitles

import android.app.Application
import android.content.Context
import android.view.accessibility.CaptioningManager
import com.solrotix.media.init.CaptionPreferences
import javax.inject.Inject

class SubtitleSettings @Inject constructor(
    application: Application,
    val subtitlePreferenceSelector: CaptionPreferences
) {
    /**
     * The cast fails if the platform returns null for the captioning service.
     */
    val captioningManager: CaptioningManager =
        application.getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager
}
