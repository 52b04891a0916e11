/*
 * Sets up Conviva analytics for one playback by building a configuration from the media item's
 * Conviva tracking data and the airing, then binding it to the player's event stream. Calling
 * setupConviva fills the two nullable fields that release later uses to unbind. If setupConviva
 * was never called, release does nothing.
 */
package com.solrotix.framework.media.conviva

import android.content.Context

import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer
import com.fentatia.player.bindings.Bindings
import com.fentatia.player.exo.conviva.ConvivaBindings
import com.fentatia.player.exo.conviva.ConvivaConfiguration
import com.fentatia.sdk4.media.MediaAnalyticsKey
import com.fentatia.sdk4.media.MediaItem
import com.conviva.api.ContentMetadata
import com.solrotix.fantasy.inapppurchase.ConfigManagerProvider
import com.solrotix.vod.R
import com.solrotix.watchespn.sdk.Airing

import io.reactivex.disposables.Disposable

/**
 * A delegate for handling the setup of Conviva
 */
class ConvivaDelegate(private val context: Context,
                      private val playerEvents: PlayerEvents,
                      private val player: VideoPlayer) {
    private var disposable: Disposable? = null
    private var bindings: ConvivaBindings? = null

    fun setupConviva(mediaItem: MediaItem, airing: Airing) {
        val convivaConfiguration = createConvivaConfiguration()
        // Casts the Conviva tracking data to a string map without checking its type.
        val tracking = mediaItem.getTrackingData(MediaAnalyticsKey.CONVIVA) as Map<String, String>
        setupConvivaConfiguration(convivaConfiguration, updateTrackingMap(tracking, airing), airing)
        bindings = ConvivaBindings(context, player, convivaConfiguration)
        // Keeps the subscription so release can dispose it.
        disposable = playerEvents.bind(bindings as Bindings)
    }

    private fun createConvivaConfiguration(): ConvivaConfiguration {
        val convivaID = ConfigManagerProvider.getInstance().paywallManager.convivaID
        // A config value of exactly "{}" counts as no ID, so the fallback key is used instead.
        return if (convivaID == "{}") {
            // Fallback Conviva key when none is configured
            ConvivaConfiguration("CONVIVA_CUSTOMER_KEY_PLACEHOLDER")
        } else {
            ConvivaConfiguration(convivaID)
        }
    }

    private fun setupConvivaConfiguration(convivaConfiguration: ConvivaConfiguration, tracking: Map<String, String>, airing: Airing) {
        val contentId = getContentID(airing)
        val defaultResource = context.getString(R.string.app_name)
        convivaConfiguration.setContentMetaData(tracking, contentId, defaultResource)
        // The two nulls and -1 are passed as is; an airing with no duration reports 0.
        convivaConfiguration.setExtraMetaData(getStreamType(airing.live()), null, null, -1, getDuration(airing))
    }

    private fun getDuration(airing: Airing) : Long = airing.duration?.toLong() ?: 0

    private fun getStreamType(isLive: Boolean): ContentMetadata.StreamType {
        return if (isLive) {
            ContentMetadata.StreamType.LIVE
        } else {
            ContentMetadata.StreamType.VOD
        }
    }

    private fun getContentID(airing: Airing): String {
        // For example, name "Final" and id "7" give "Final - 7", which is also used as assetName.
        return airing.name + " - " + airing.id
    }

    private fun updateTrackingMap(tracking: Map<String, String>, airing: Airing): Map<String, String> {
        // Works on a copy, so the caller's map is unchanged. Existing assetName or ver entries are
        // overwritten.
        val trackingMap = tracking.toMutableMap()

        trackingMap["assetName"] = getContentID(airing)
        trackingMap["ver"] = "6.4.2"

        return trackingMap.toMap()
    }

    /**
     * Disposes the event subscription first, then stops the bindings.
     */
    fun release() {
        disposable?.dispose()
        bindings?.onLifecycleStop()
    }
}
