/*
 * Builds Adobe media trackers. Each call writes the player name and a fixed app version into
 * MobileCore's configuration, creates a Media tracker for the channel marked as not downloaded
 * content, and wraps it in AdobeExperienceV2PlatformTracker.
 */
package com.solrotix.watchespn.sdk

import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import com.adobe.marketing.mobile.MobileCore

private const val VALUE_ADOBE_MEDIA_SDK_VERSION = "3"

class ExperiencePlatformAdobeV2HeartbeatTrackerProvider: AdobeHeartbeatTrackerProvider {
    override fun provideAdobeTracker(playerName: String, channelName: String): AdobeTracker {
        MobileCore.updateConfiguration(mapOf("media.appVersion" to VALUE_ADOBE_MEDIA_SDK_VERSION,
            "media.playerName" to playerName))

        val adobeParams = mapOf<String, Any?>("config.channel" to channelName,
            "config.downloadedcontent" to false,)
        val tracker: MediaTracker = Media.createTracker(adobeParams)
        return AdobeExperienceV2PlatformTracker(tracker)
    }

}
