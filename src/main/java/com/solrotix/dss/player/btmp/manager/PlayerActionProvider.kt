package com.solrotix.dss.player.btmp.manager

import android.content.Context
import androidx.core.view.ActionProvider

/**
 * A menu action of the BTMP player: it acts on the playback manager that it is initialized with.
 */
abstract class PlayerActionProvider(context: Context) : ActionProvider(context) {
    protected lateinit var videoPlaybackManager: VideoPlaybackManager
        private set

    fun initialize(videoPlaybackManager: com.solrotix.dss.player.manager.VideoPlaybackManager) {
        this.videoPlaybackManager = videoPlaybackManager as VideoPlaybackManager
    }
}
