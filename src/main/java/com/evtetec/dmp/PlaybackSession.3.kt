/*
 * Declares what a playback session must offer: closing with a numeric code and optional error
 * text, reporting errors, and marking the start and end of a seek. It also nests a settings data
 * class and an interface for objects that can supply a BIF base URL.
 */
package com.evtetec.dmp

// The nested AdobeParameters data class holds the Adobe analytics and media parameters
// for a playback session.
interface PlaybackSession {

    /**
     * The error is nullable, so a session can be closed without any error text.
     */
    fun close(number: Int, error: String?)

    fun error(error: String, msg: String)
    /**
     * The two-argument overload leaves any closing decision to the implementation.
     */
    fun error(error: String, msg: String, forceClose: Boolean)

    /**
     * Only the start call carries the seek target; completion reports no position.
     */
    fun trackSeekStart(to: Int)
    fun trackSeekComplete()

    /**
     * Every field is non-null and required, and extras holds any keys beyond the fixed ones.
     */
    data class AdobeParameters constructor (
        val cpId: String,
        val deviceAppname: String,
        val deviceAdId: String,
        val mediaSport: String,
        val mediaLeague: String,
        val analyticsReportSuite: String,
        val analyticsTrackingServer: String,
        val mediaAssetId: String,
        val mediaChannel: String,
        val mediaDayPart: String,
        val mediaEpisode: String,
        val mediaFirstAirDate: String,
        val mediaGenre: String,
        val mediaId: String,
        val mediaLength: String,
        val mediaName: String,
        val mediaNetwork: String,
        val mediaOriginator: String,
        val mediaPassMvpd: String,
        val mediaPlayerName: String,
        val mediaResume: String,
        val mediaSdkVersion: String,
        val mediaSeason: String,
        val mediaShow: String,
        val mediaShowType: String,
        val visitorAamLocationHint: String,
        val visitorMarketingCloudOrgId: String,
        val visitorMarketingCloudUserId: String,
        val mediaAdPlayerName: String,
        val useStaging: Boolean,
        val enable: Boolean,
        val duration: Int,
        val isLive: Boolean,
        val isLiveSubscriber: Boolean,
        val assetName: String,
        val viewerId: String,
        val startType: String,
        val contentType: String,
        val streamUrl: String,
        val networkConnectionType: String,
        val extras: Map<String, String>)

    /**
     * The base URL may be null.
     */
    interface BifSynced {
        fun getBifBaseUrl(): String?
    }

}
