package com.solrotix.fantasy.injection.webapp.glue

import com.evtetec.cuento.webapp.video.espn.WebAppVideoEspnHandler
import com.evtetec.cuento.webapp.video.espn.model.VideoDataEspn
import com.evtetec.mvi.AndroidMviCycleFacade
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState

/**
 * Video implementation for [WebAppVideoEspnHandler] handling openVideo actions coming from the
 * webapp.
 */
class VideoHandler(
    private val parentMviCycle: AndroidMviCycleFacade<in MainViewIntent, MainActivityViewState>,
) : WebAppVideoEspnHandler {
    /**
     * Opens the video player screen.
     */
    override fun openVideo(videoData: VideoDataEspn) {
        // Forwards the data unchanged; any checks on it happen where the main cycle handles the
        // intent.
        parentMviCycle.consume(MainViewIntent.StartVideo(videoData))
    }
}
