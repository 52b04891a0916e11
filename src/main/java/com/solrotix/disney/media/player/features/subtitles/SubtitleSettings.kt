/*
 * Holds the system CaptioningManager and the caption preferences that the subtitle view model
 * needs. create passes this object and the two player view models to SubtitleViewModelInitializer,
 * which builds the view model from them.
 */
package com.solrotix.disney.media.player.features.subtitles

import android.app.Application
import android.content.Context
import android.view.accessibility.CaptioningManager
import androidx.lifecycle.viewmodel.CreationExtras
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel
import com.solrotix.media.init.CaptionPreferences
import javax.inject.Inject

class SubtitleSettings @Inject constructor(
    application: Application,
    val subtitlePreferenceSelector: CaptionPreferences
) {
    /**
     * Looked up once, when the settings object is built. Every view model that create builds
     * shares this same manager instance.
     */
    val captioningManager: CaptioningManager =
        application.getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager

    /**
     * Builds the subtitle view model on the player's shared flows, these settings and the player's
     * analytics.
     */
    fun create(playerEvents: MediaPlayerViewModel, disneyMediaPlayerViewModel: DisneyMediaPlayerViewModel): SubtitleViewModel =
        SubtitleViewModelInitializer(playerEvents, this, disneyMediaPlayerViewModel).invoke(CreationExtras.Empty)
}
