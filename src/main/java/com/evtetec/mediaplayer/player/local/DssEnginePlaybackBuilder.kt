/*
 * Extends the SDK4ExoPlaybackEngine builder so that it installs a DssMediaSourceCreator, which is
 * given drmInfoDelegate, the Widevine DRM session manager and the data source factory, before the
 * engine is built.
 */
package com.evtetec.mediaplayer.player.local

import android.app.Activity
import android.os.Handler

import com.fentatia.player.PlayerView
import com.fentatia.player.config.PlaybackEngineConfig
import com.fentatia.player.exo.framework.AdaptiveMediaSourceEvents
import com.fentatia.player.exo.sdk4.SDK4ExoPlaybackEngine
import com.fentatia.sdk4.media.adapters.exoplayer.WidevineDrmSessionManager

import j.l.b.c.a0.b.b
import j.l.b.c.j0.j_2

import java.net.CookieManager

class DssEnginePlaybackBuilder(
    appName: String,
    activity: Activity,
    config: PlaybackEngineConfig,
    playerView: PlayerView,
    val drmInfoDelegate: DssDrmInfoDelegate
) :
    SDK4ExoPlaybackEngine.Builder(appName, activity, config, playerView) {

    fun build(dataFactory: b, bandwidthMeter: j_2): SDK4ExoPlaybackEngine {
        setDataSourceFactory(dataFactory, bandwidthMeter)
        // This must run before the creator is made below, which casts drmManager to
        // WidevineDrmSessionManager and throws if it is any other type.
        addDrmSessionManager()
        setDrmMultiSession(true)

        // A missing handler falls back to a new Handler, and missing media source events fall back
        // to events wrapped in AdaptiveMediaSourceEvents.
        mediaSourceCreator = DssMediaSourceCreator(
            drmInfoDelegate,
            drmManager as WidevineDrmSessionManager,
            dataFactory,
            handler ?: Handler(),
            PlayerEventAdapter(events),
            mediaSourceEvents ?: AdaptiveMediaSourceEvents(events),
            allowChunkelessPreparation
        )
        return super.build()
    }

    /**
     * Returns this with the subclass type, so a chained call can still reach build(dataFactory,
     * bandwidthMeter).
     */
    override fun setCookieManager(manager: CookieManager): DssEnginePlaybackBuilder {
        super.setCookieManager(manager)
        return this
    }
}
