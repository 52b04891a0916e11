package com.solrotix.framework.media

import android.app.Activity
import android.view.View

import com.fentatia.player.exo.sdk4.SDK4ExoPlaybackEngine
import com.solrotix.fantasy.media.dss.espn.view.DssPlayerView
import com.solrotix.watchespn.sdk.Airing

import java.util.HashMap

/**
 * Interface used to grab data from the activity for initializing the event listener.
 */
interface DssAuthDataListener {
    val activity: Activity
    val parentView: View
    val dssEngine: SDK4ExoPlaybackEngine
    /**
     * Nullable because an activity may have no airing to describe; callers must check before use.
     */
    val airing: Airing?
    val analyticsMap: HashMap<String, String>
    /**
     * Nullable, so the view may be absent when player events are subscribed.
     */
    val dssPlayerView: DssPlayerView?
    fun subscribeToPlayerEvents()
}
