/*
 * Builds the parameters for one playback session from either a live or linear Airing or a VOD
 * item. The sealed base class holds the fields both kinds share. Each subclass maps its source
 * object into those fields inside the superclass constructor call, deriving stream type, multiview
 * layout and privacy opt-out strings. Airing sessions carry ad identity parameters, while VOD
 * sessions carry unauthenticated ad parameters instead. Missing source text falls back to empty
 * strings, which airingDetailMetadata then drops.
 */
package com.solrotix.disney.media.player.viewmodel

import com.evtetec.dmp.PlaybackSession.ConvivaPartner
import com.evtetec.dmp.PlaybackSession.Multiview
import com.evtetec.dmp.PlaybackSession.ProgramType
import com.evtetec.dmp.PlaybackSession.StreamType
import com.solrotix.disney.media.player.data.VodContentRepository
import com.solrotix.media.init.ad.AdIdentityParameters
import com.solrotix.media.init.ad.AdParameters
import com.solrotix.media.init.unauth.MediaSessionUnauthParams
import com.solrotix.watchespn.sdk.Airing
import com.solrotix.watchespn.sdk.VOD

/**
 * Parameters describing a playback session, built either from an [Airing] or from a [VOD].
 */
sealed class MediaSessionParams(
    val adobeRss: String?,
    val playbackId: String,
    val authTypes: List<String>,
    val adParams: AdParameters,
    val language: String,
    val leagueName: String,
    val sportName: String,
    val sessionId: String?,
    val programType: ProgramType,
    val convivaPartner: ConvivaPartner,
    val unauthParams: MediaSessionUnauthParams?,
    val adIdentity: AdIdentityParameters?,
    val startType: String,
    val description: String,
    val name: String,
    val live: Boolean,
    val contentTag: String?,
    val streamType: StreamType,
    val feedType: String,
    val subscriptionTier: String?,
    val hasDvr: Boolean,
    val networkName: String,
    val multiview: Multiview
) {

    /**
     * Kotlin's default lazy is synchronized, so the metadata map is built once, on first access to
     * value, and reused afterwards.
     */
    val lazyMetadata = lazy {
        Metadata(
            metadata = airingDetailMetadata()
        )
    }

    /**
     * The session's details under the keys the video trackers' metadata uses where they share
     * one; empty values are left out.
     */
    fun airingDetailMetadata(): Map<String, String> = mapOf(
        "Title" to name,
        "Description" to description,
        "League" to leagueName,
        "Sport" to sportName,
        "NetworkName" to networkName,
        "Live" to live.toString(),
        "PlaybackID" to playbackId,
    ).filterValues { it.isNotEmpty() }

    /**
     * Construction throws IllegalArgumentException when the airing has no playback ID, so callers
     * must handle a failed build. The program type is always SPORTS and unauthParams is always
     * null.
     */
    class AiringSessionParams(
        dmpAdParameters: AdParameters,
        sessionId: String?,
        startType: String,
        prt: ConvivaPartner,
        val airing: Airing,
        contentTag: String?,
        subscriptionTier: String?,
        heartbeatSessionId: String?,
        hasDvr: Boolean
    ) : MediaSessionParams(
        adobeRss = airing.adobeRSS,
        playbackId = airing.playbackId() ?: throw IllegalArgumentException("Playback ID is null"),
        authTypes = airing.authTypes,
        adParams = dmpAdParameters,
        language = airing.language,
        leagueName = airing.leagueName() ?: "",
        sportName = airing.sportName() ?: "",
        sessionId = sessionId,
        programType = ProgramType.SPORTS,
        convivaPartner = prt,
        unauthParams = null,
        adIdentity = AdIdentityParameters(
            swid = dmpAdParameters.swid(),
            tcString = dmpAdParameters.tcString(),
            additionalConsent = dmpAdParameters.additionalConsent(),
            when (dmpAdParameters.hasPrivacyOptOut()) {
                /**
                 * The opt-out flag is a nullable Boolean: true gives "YES", false gives "NO", and
                 * null falls through else to null.
                 */
                true -> "YES"
                false -> "NO"
                else -> null
            }
        ),
        startType = startType,
        description = airing.shortName ?: "",
        name = airing.name ?: "",
        live = airing.live(),
        contentTag = contentTag,
        streamType = if (airing.type != "LIVE") {
            // Stream type is chosen in order. A type other than exactly "LIVE" gives VOD. A live
            // airing whose networkType is not exactly "linear" gives EVENT. A live linear re-air
            // gives LINEAR_REAIR. For example, type "LIVE", networkType "linear" and isReAir false
            // end at LINEAR.
            StreamType.VOD
        } else if (airing.networkType != "linear") {
            StreamType.EVENT
        } else if (airing.isReAir) {
            StreamType.LINEAR_REAIR
        } else {
            StreamType.LINEAR
        },
        feedType = airing.feedType ?: "",
        subscriptionTier = subscriptionTier,
        hasDvr = hasDvr,
        networkName = airing.networkName(),
        multiview = when (airing.multiviewAirings?.size) {
            // Only 2, 3 or 4 multiview airings pick a layout; a null list or any other count, such
            // as 1 or 5, gives NA.
            2 -> Multiview.TWO_SIDE_BY_SIDE
            3 -> Multiview.THREE_INVERTED_TRIANGLE
            4 -> Multiview.FOUR_BOX
            else -> Multiview.NA
        }
    ) {
        init {
            // The game id string is computed but not used
            airing.gameId?.toString()
        }
    }

    /**
     * The shield API key is fetched from the repository while the object is being constructed. The
     * fixed values are SHORT_FORM, ESPN_COM, not live and no DVR. Because networkName is "N/A"
     * rather than empty, airingDetailMetadata keeps NetworkName for every VOD.
     */
    class VodSessionParams(
        dmpAdParameters: AdParameters,
        sessionId: String?,
        startType: String,
        mediaWatchProvider: VodContentRepository,
        val vod: VOD,
        contentTag: String?,
        subscriptionTier: String?,
        heartbeatSessionId: String?,
        isAutoplay: Boolean,
        cutl: Boolean,
        isMuted: Boolean,
        placement: String?,
    )
        : MediaSessionParams(
        adobeRss = null,
        playbackId = vod.normalSource.authorizationUrl,
        authTypes = emptyList(),
        adParams = dmpAdParameters,
        language = vod.language ?: "",
        leagueName = vod.league?.name ?: "",
        sportName = vod.trackingSportName() ?: "",
        sessionId = sessionId,
        programType = ProgramType.SHORT_FORM,
        convivaPartner = ConvivaPartner.ESPN_COM,
        unauthParams = vodDetailParams(dmpAdParameters, mediaWatchProvider.watchGraphApi.getShieldApiKey(), vod, isAutoplay, cutl, isMuted),
        adIdentity = null,
        startType = startType,
        description = vod.description ?: "",
        name = vod.name ?: "",
        live = false,
        contentTag = contentTag,
        streamType = StreamType.VOD,
        feedType = "",
        subscriptionTier = subscriptionTier,
        hasDvr = false,
        networkName = "N/A",
        multiview = Multiview.NA
    )
}

/**
 * Flattens ad parameters into strings for an unauthenticated session. A missing app version,
 * limited-ad-tracking value or ad unit becomes "". Booleans become "true" or "false". Context is
 * "cutl" only when cutl is set and null otherwise, and ageBand is its name or null.
 */
private fun vodDetailParams(
    dmpAdParameters: AdParameters,
    shieldApiKey: String,
    vod: VOD,
    isAutoplay: Boolean,
    cutl: Boolean,
    isMuted: Boolean
): MediaSessionUnauthParams = MediaSessionUnauthParams(
    apiKey = shieldApiKey,
    swid = dmpAdParameters.swid(),
    appVersion = dmpAdParameters.appVersion ?: "",
    deviceAdId = dmpAdParameters.deviceAdid(),
    userAgent = dmpAdParameters.userAgent,
    limitedAdTracking = dmpAdParameters.limitedAdTracking() ?: "",
    adUnit = dmpAdParameters.adUnit() ?: "",
    isAutoplay = isAutoplay.toString(),
    descriptionUrl = vod.links.web,
    tcString = dmpAdParameters.tcString(),
    additionalConsent = dmpAdParameters.additionalConsent(),
    context = if (cutl) "cutl" else null,
    testGroup = vod.ad.testGroup,
    privacyOptOut = when (dmpAdParameters.hasPrivacyOptOut()) {
        // The same YES, NO or null mapping as the airing path, with the null case written as its
        // own branch.
        true -> "YES"
        false -> "NO"
        null -> null
    },
    isMuted = isMuted.toString(),
    ageBand = dmpAdParameters.ageBand()?.name
)
