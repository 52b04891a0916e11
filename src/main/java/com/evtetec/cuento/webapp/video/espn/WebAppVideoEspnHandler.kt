/*
 * This is the contract the hosting app implements to actually play a video requested by the web
 * app.
 */
package com.evtetec.cuento.webapp.video.espn

import com.evtetec.cuento.webapp.video.espn.model.VideoDataEspn

interface WebAppVideoEspnHandler {
    fun openVideo(videoData: VideoDataEspn)
}
