package com.evtetec.dmp

interface PlaybackSession {

    /**
     * Every String parameter is required and has no default; only the Boolean flags and extras can
     * be left out. Being a data class, equality and copy() cover all listed properties, extras
     * included.
     */
    data class AdobeParameters(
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
        val useStaging: Boolean = false,
        val enable: Boolean = false,
        val duration: Int,
        val isLive: Boolean = false,
        val isLiveSubscriber: Boolean = false,
        val assetName: String,
        val viewerId: String,
        val startType: String,
        val contentType: String,
        val streamUrl: String,
        val networkConnectionType: String,
        val extras: Map<String, String> = emptyMap()
    ) {
        // Written out by hand, so a property added to the constructor shows up here only if it is
        // also added to this string; every field is printed as is, including viewerId, deviceAdId
        // and the visitor ids.
        override fun toString(): String {
            return "AdobeParameters(cpId=$cpId, deviceAppname=$deviceAppname, deviceAdId=$deviceAdId, " +
                    "mediaSport=$mediaSport, mediaLeague=$mediaLeague, analyticsReportSuite=$analyticsReportSuite, " +
                    "analyticsTrackingServer=$analyticsTrackingServer, mediaAssetId=$mediaAssetId, " +
                    "mediaChannel=$mediaChannel, mediaDayPart=$mediaDayPart, mediaEpisode=$mediaEpisode, " +
                    "mediaFirstAirDate=$mediaFirstAirDate, mediaGenre=$mediaGenre, mediaId=$mediaId, " +
                    "mediaLength=$mediaLength, mediaName=$mediaName, mediaNetwork=$mediaNetwork, " +
                    "mediaOriginator=$mediaOriginator, mediaPassMvpd=$mediaPassMvpd, " +
                    "mediaPlayerName=$mediaPlayerName, mediaResume=$mediaResume, mediaSdkVersion=$mediaSdkVersion, " +
                    "mediaSeason=$mediaSeason, mediaShow=$mediaShow, mediaShowType=$mediaShowType, " +
                    "visitorAamLocationHint=$visitorAamLocationHint, " +
                    "visitorMarketingCloudOrgId=$visitorMarketingCloudOrgId, " +
                    "visitorMarketingCloudUserId=$visitorMarketingCloudUserId, " +
                    "mediaAdPlayerName=$mediaAdPlayerName, useStaging=$useStaging, enable=$enable, " +
                    "duration=$duration, isLive=$isLive, isLiveSubscriber=$isLiveSubscriber, " +
                    "assetName=$assetName, viewerId=$viewerId, startType=$startType, contentType=$contentType, " +
                    "streamUrl=$streamUrl, networkConnectionType=$networkConnectionType, extras=$extras)"
        }
    }

    /**
     * Only playerLocation, isOfflinePlayback and the two maps have defaults; a null playerLocation
     * is allowed and is the default.
     */
    data class ConvivaInitParameters(
        val assetName: String,
        val playerLocation: String? = null,
        val prt: ConvivaPartner,
        val sessionId: String,
        val startType: String,
        val viewerId: String,
        val isOfflinePlayback: Boolean = false,
        val anonymizedOverrides: Map<String, String> = emptyMap(),
        val extras: Map<String, String> = emptyMap()
    )

    /**
     * Callers should read value rather than name, because the two differ, for example ESPN_TVE
     * carries "espntve" and ESPN_COM carries "espn_com".
     */
    enum class ConvivaPartner(val value: String) {
        ESPN("espn"),
        ESPN_TVE("espntve"),
        ESPN_COM("espn_com"),
        DISNEY("disney"),
        LAUNCHPAD("launchpad"),
        STAR("star"),
        DMED("dmed")
    }

    /**
     * ESPN is the only brand, and its value, "espn", is the same string ConvivaPartner.ESPN
     * carries.
     */
    enum class AppBrand(val value: String) {
        ESPN("espn")
    }

    /**
     * The bands are split at 18: UNDER_18 holds ages below 18 and ABOVE_AND_18 holds 18 itself and
     * above. NOT_APPLICABLE covers the case where neither band is used.
     */
    enum class AgeBand {
        UNDER_18,
        ABOVE_AND_18,
        NOT_APPLICABLE
    }
}
