/*
 * A lifecycle observer that, on create, builds a route selector for the live video, live audio and
 * remote playback categories. It registers a callback with the application's MediaRouter on start
 * and removes it on stop. mediaRouterSelector reads a lateinit field, so it throws if it is called
 * before onCreate has run.
 */
package com.evtetec.mediaplayer.cast

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter

/**
 * ChromecastMediaRouter is responsible for Chromecast integration
 */
class ChromecastMediaRouter(val context: Application) : DefaultLifecycleObserver {
    private val mediaRouter = MediaRouter.getInstance(context)
    private lateinit var mediaRouteSelector: MediaRouteSelector
    private lateinit var routerCallback: MediaRouter.Callback

    /**
     * returns [MediaRouteSelector] necessary for Chromecast integration
     */
    fun mediaRouterSelector(): MediaRouteSelector = mediaRouteSelector

    override fun onCreate(owner: LifecycleOwner) {
        mediaRouteSelector = MediaRouteSelector.Builder().apply {
            addControlCategory("android.media.intent.category.LIVE_VIDEO")
            addControlCategory("android.media.intent.category.LIVE_AUDIO")
            addControlCategory("android.media.intent.category.REMOTE_PLAYBACK")
        }.build()

        routerCallback = RouterCallback()
    }

    override fun onStart(owner: LifecycleOwner) {
        mediaRouter.addCallback(mediaRouteSelector, routerCallback, 4)
    }

    override fun onStop(owner: LifecycleOwner) {
        mediaRouter.removeCallback(routerCallback)
    }

    /**
     * Overrides nothing, so route events reach it but are ignored.
     */
    class RouterCallback : MediaRouter.Callback()
}
