/*
 * Turns an airing plus ad-tracking values into a MediaDescriptor for playback. It pairs the
 * airing's source URL with its id and takes the media preferences from the view.
 */
package com.evtetec.mediaplayer.player.local.view

import com.jalnovo.sdk.media.AssetInsertionStrategy
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaLocator
import com.jalnovo.sdk.media.MediaLocatorType
import com.solrotix.watchespn.sdk.Airing

/**
 * Holds the airing and view so that a pipeline can supply only the ad-tracking map.
 */
private class DisneyMediaPlayerViewBuildMediaDescriptor1(private val airing: Airing,
                        private val view: DisneyMediaPlayerView) :
        Function1<Map<String, String>, MediaDescriptor> {
    override fun invoke(adTracking: Map<String, String>): MediaDescriptor {
        // The ad-tracking map is passed through unchanged, and the insertion strategy is always
        // ADPARTNER.
        return MediaDescriptor(
                MediaLocator(MediaLocatorType.url, airing.sourceUrl()),
                ContentIdentifier.fromStringId(airing.id),
                AssetInsertionStrategy.ADPARTNER,
                adTracking,
                mediaPreferences = view.mediaPreferences
        )
    }

}
