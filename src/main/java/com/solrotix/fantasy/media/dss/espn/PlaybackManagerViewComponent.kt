/*
 * Looks up the player's thumbnail, video container, play button, progress and bug views from one
 * parent view once, at construction, so callers reach them as fields.
 */
package com.solrotix.fantasy.media.dss.espn

import android.view.View
import com.solrotix.fantasy.lm.R
import com.solrotix.widgets.GlideCombinerImageView
import com.solrotix.widgets.IconView

class PlaybackManagerViewComponent(playerParentView: View) {

    var thumbnailView: GlideCombinerImageView = playerParentView.findViewById(R.id.image_view)
    val playerContainer: View = playerParentView.findViewById(R.id.videoContainer)
    val playButtonContainer: View = playerParentView.findViewById(R.id.play_button_container)
    /**
     * Searched inside the play button container, not the whole parent view.
     */
    val playButton: IconView = playButtonContainer.findViewById(R.id.play_button)
    val progressView: View = playerParentView.findViewById(R.id.progressBar)
    val bugView: View = playerParentView.findViewById(R.id.bugView)

}
