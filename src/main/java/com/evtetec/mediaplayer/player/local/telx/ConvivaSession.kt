/*
 * Builds a Conviva analytics configuration for one airing and binds it to the player's event
 * stream until released. initialize merges the media item's Conviva tracking data with an asset
 * name and a version entry. It then picks the customer id and sets content and extra metadata.
 * Finally it creates the bindings and subscribes them to playerEvents. Both results are kept in
 * fields so release can dispose the subscription and stop the bindings. Calling release before
 * initialize does nothing, because both fields are still null.
 */
package com.evtetec.mediaplayer.player.local.telx

import android.content.Context

import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer
import com.fentatia.player.exo.conviva.ConvivaBindings
import com.fentatia.player.exo.conviva.ConvivaConfiguration
import com.fentatia.sdk4.media.MediaAnalyticsKey
import com.fentatia.sdk4.media.MediaItem
import com.conviva.api.ContentMetadata
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.local.injection.DisneyMediaPlayerViewHelpers
import com.solrotix.watchespn.sdk.Airing

import io.reactivex.disposables.Disposable

class ConvivaSession constructor(
        private val context: Context,
        private val playerEvents: PlayerEvents,
        private val player: VideoPlayer,
        private val viewHelpers: DisneyMediaPlayerViewHelpers,
        private val convivaId: String?) {

    /**
     * Null until initialize assigns them; release reads both through safe calls.
     */
    private var disposable: Disposable? = null
    private var bindings: ConvivaBindings? = null

    /**
     * Joins name and id with " - ", so name "Game" and id 42 give "Game - 42". The result serves
     * as both the assetName tracking entry and the metadata content id.
     */
    private fun contentId(airing: Airing): String {
        return "${airing.name} - ${airing.id}"
    }

    /**
     * Non-String values are dropped. The two pairs added last replace any same-keyed entries that
     * came from the media item.
     */
    private fun convivaTrackingData(mediaItem: MediaItem, airing: Airing): Map<String, String> {
        return mediaItem.getTrackingData(MediaAnalyticsKey.CONVIVA)
                .mapNotNull { if (it.value is String) (it.key to it.value as String) else null }
                .toMap()
                .plus(KEY_ASSET_NAME to contentId(airing))
                .plus(KEY_VERSION to "development-SNAPSHOT")
    }

    private fun createConvivaConfiguration(): ConvivaConfiguration {
        // A null, empty or whitespace-only convivaId falls back to the string resource.
        return ConvivaConfiguration(convivaId.takeUnless { it.isNullOrBlank() }
                ?: viewHelpers.stringHelper.retrieve(R.string.conviva_dss_id))
    }

    private fun duration(airing: Airing): Long {
        // A missing duration is reported as 0.
        return airing.duration ?: 0
    }

    private fun setupConvivaConfiguration(configuration: ConvivaConfiguration, convivaTrackingData: Map<String, String>, airing: Airing) {
        configuration.run {
            setContentMetaData(convivaTrackingData,
                    contentId(airing),
                    viewHelpers.stringHelper.retrieve(R.string.app_name))

            setExtraMetaData(streamType(airing), null, null, -1, duration(airing))
        }
    }

    private fun streamType(airing: Airing): ContentMetadata.StreamType {
        // The airing's live flag alone chooses between LIVE and VOD.
        return if (airing.live()) ContentMetadata.StreamType.LIVE else ContentMetadata.StreamType.VOD
    }

    internal fun initialize(mediaItem: MediaItem, airing: Airing) {
        val convivaConfiguration = createConvivaConfiguration()
        setupConvivaConfiguration(convivaConfiguration, convivaTrackingData(mediaItem, airing), airing)

        bindings = ConvivaBindings(context, player, convivaConfiguration)
        // bindings was assigned on the line above, so the non-null assertion holds. The returned
        // Disposable is what release disposes.
        disposable = playerEvents.bind(bindings!!)
    }

    internal fun release() {
        // Stops event delivery first, then tells the bindings the lifecycle has stopped.
        disposable?.dispose()
        bindings?.onLifecycleStop()
    }
}
