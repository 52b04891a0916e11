/*
 * Forwards each open-video request from the web app to the injected handler. It adds no logic of
 * its own.
 */
package com.evtetec.cuento.webapp.video.espn

import com.evtetec.cuento.webapp.video.espn.model.VideoDataEspn
import com.evtetec.webapp.core.engine.brains.WebAppBrain

class VideoEspnBrain(
    private val videoHandler: WebAppVideoEspnHandler
) : WebAppBrain() {

    fun openVideoEspn(videoData: VideoDataEspn) {
        videoHandler.openVideo(videoData)
    }
}
